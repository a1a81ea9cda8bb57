/*
 * Drives a home-screen widget that lists top stories. Each update builds the views from the medium
 * layout, wires the click intents and shows a loader. It then fetches widget data asynchronously
 * and binds the list to TopStoriesMediumWidgetService through a remote adapter. If the fetch fails
 * it falls back to data cached in TopStoriesMediumPreferences, and shows an error view with a
 * refresh link only when nothing usable is cached. A repeating alarm, started in onEnabled and
 * cancelled in onDisabled, rebroadcasts ACTION_APPWIDGET_UPDATE. init must run before any injected
 * field or the disposable container is used.
 */
package no.dn.dn2020.ui.widget

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.RemoteViews

import androidx.annotation.RequiresApi

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import no.dn.dn2020.DNApplication
import no.dn.dn2020.R
import no.dn.dn2020.data.rest.DnRestRepository
import no.dn.dn2020.data.rest.dao.WidgetDao
import no.dn.dn2020.ui.widget.preference.TopStoriesMediumPreferences
import no.dn.dn2020.ui.widget.service.TopStoriesMediumWidgetService
import no.dn.dn2020.usecase.analytics.AnalyticsManager
import no.dn.dn2020.usecase.analytics.AnalyticsModel
import no.dn.dn2020.util.rest.DnDisposableSingleObserver

class TopStoriesMediumWidget: AppWidgetProvider() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var dnRestRepository: DnRestRepository

    @Inject
    lateinit var topStoriesMediumPreferences: TopStoriesMediumPreferences

    /**
     * Holds the pending fetch subscriptions. onUpdate clears it before starting new fetches, so
     * callbacks from an earlier round are dropped.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Callbacks run after onUpdate has already pushed the loader state, and they change the same
     * RemoteViews object. Each branch therefore pushes the views again itself.
     */
    private fun fetchWidgetData(context: Context, views: RemoteViews, appWidgetId: Int) {
        showLoader(views)

        compositeDisposable.add(dnRestRepository.getWidgetData("top_stories", 2, object :
            DnDisposableSingleObserver<WidgetDao>() {
            override fun onSuccess(widgetDao: WidgetDao) {
                hideLoader(views)
                hideErrorView(views)

                // Saves the response before binding the adapter, so a later failed fetch can fall
                // back to it.
                topStoriesMediumPreferences.saveWidgetData(widgetDao)
                setRemoteAdapter(context, views, appWidgetId)
            }

            override fun onError(exception: Exception) {
                hideLoader(views)
                // A non-null DAO with at least one component keeps the list visible. A null DAO,
                // null components or an empty list shows the error view instead.
                val widgetDao = topStoriesMediumPreferences.loadWidgetData()
                if (widgetDao != null && !widgetDao.components.isNullOrEmpty()) {
                    hideErrorView(views)
                    setRemoteAdapter(context, views, appWidgetId)
                } else {
                    showErrorView(views)
                    // This branch skips setRemoteAdapter, so it must push the views here or the
                    // error view would never appear.
                    AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views)
                }
            }
        }))
    }

    // Broadcast that asks this widget to refresh its content
    private fun getPendingIntent(context: Context, appWidgetId: Int): PendingIntent {
        val intent = Intent(context, TopStoriesMediumWidget::class.java)
        intent.action = "WIDGET_REFRESH"
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // The widget id is the request code, so each widget gets its own PendingIntent. Otherwise
        // intents differing only in extras would match, and every widget would reuse the first
        // one's id; for example, widgets 7 and 9 get request codes 7 and 9.
        return PendingIntent.getBroadcast(
            context,
            appWidgetId,
            intent,
            PendingIntent.FLAG_MUTABLE
        )
    }

    private fun hideErrorView(views: RemoteViews) {
        views.setViewVisibility(R.id.remoteViews, View.VISIBLE)
        views.setViewVisibility(R.id.includedError, View.GONE)
    }

    private fun hideLoader(views: RemoteViews) {
        views.setViewVisibility(R.id.background, View.VISIBLE)
        views.setViewVisibility(R.id.dividerTop, View.VISIBLE)
        views.setViewVisibility(R.id.includeLoader, View.GONE)
    }

    /**
     * Injects only once per instance, using dnRestRepository as the marker. It also replaces a
     * disposed container, because a disposed CompositeDisposable immediately disposes anything
     * added to it.
     */
    private fun init() {
        if (!::dnRestRepository.isInitialized) {
            DNApplication.instance.rootComponent.inject(this)
        }
        if (compositeDisposable.isDisposed) {
            compositeDisposable = CompositeDisposable()
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun setRemoteAdapter(context: Context, views: RemoteViews, appWidgetId: Int) {
        // Binds the collection to the service and pushes the views. It then reports that the data
        // changed, so the collection asks the service for its items again and picks up the freshly
        // saved data.
        views.setRemoteAdapter(
            R.id.remoteViews,
            Intent(
                context,
                TopStoriesMediumWidgetService::class.java
            )
        )
        AppWidgetManager.getInstance(context)
            .updateAppWidget(appWidgetId, views)
        AppWidgetManager.getInstance(context)
            .notifyAppWidgetViewDataChanged(appWidgetId, R.id.remoteViews)

    }

    private fun setSpannableString(context: Context, views: RemoteViews) {
        val errorTitle = context.getString(R.string.refresh_widget)
        val errorTitleSS = SpannableString(errorTitle)
        // Underlines the whole text, from index 0 to its length, so the refresh label reads as a
        // link.
        errorTitleSS.setSpan(UnderlineSpan(), 0, errorTitleSS.length, 0)
        views.setTextViewText(R.id.openBrowser, errorTitleSS)
    }

    private fun showErrorView(views: RemoteViews) {
        views.setViewVisibility(R.id.remoteViews, View.GONE)
        views.setViewVisibility(R.id.includedError, View.VISIBLE)
    }

    private fun showLoader(views: RemoteViews) {
        views.setViewVisibility(R.id.background, View.GONE)
        views.setViewVisibility(R.id.dividerTop, View.GONE)
        views.setViewVisibility(R.id.includeLoader, View.VISIBLE)
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private fun startScheduler(context: Context) {
        // These ids are captured when the alarm is scheduled. onReceive swaps in the current ids
        // when the alarm fires, so widgets placed later are updated too.
        val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context,
            TopStoriesMediumWidget::class.java))
        val intent = Intent(context, TopStoriesMediumWidget::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        // Marks the broadcast as coming from the alarm, so onReceive knows to refresh the id list.
        intent.putExtra("WIDGET_SCHEDULED", true)
        val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
            context, 0, intent,
            PendingIntent.FLAG_MUTABLE
        )

        val alarmManager: AlarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // RTC does not wake the device. The first broadcast is due now, and it repeats every
        // 1,800,000 ms, which is 30 minutes.
        alarmManager.setRepeating(
            AlarmManager.RTC, System.currentTimeMillis(), 1800000L, pendingIntent)
        // Opens the exact-alarm settings screen when such alarms are not allowed. NEW_TASK is
        // needed because a receiver has no activity task to start it from.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            val i = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(i)
        }
    }

    private fun stopScheduler(context: Context) {
        val intent = Intent(context, TopStoriesMediumWidget::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        // Matches the alarm's PendingIntent by request code 0, component and action. Extras are
        // not part of intent matching, so the missing ids and flag do not stop the cancel.
        val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
            context, 0, intent,
            PendingIntent.FLAG_MUTABLE
        )

        val alarmManager: AlarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }

    /**
     * clear disposes the current subscriptions but keeps the container usable, so later fetches
     * can still be added.
     */
    fun dispose() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    /**
     * Runs when the last instance of this widget is removed. It stops the alarm and records the
     * removal together with the widget type.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        init()
        stopScheduler(context)
        analyticsManager.trackAction(
            AnalyticsModel(context.getString(R.string.key_widget_removed))
            .apply {
                contextData.put(context.getString(R.string.key_widget_type), context.getString(R.string.widget_type_top_stories_medium))
            })
    }

    @RequiresApi(Build.VERSION_CODES.S)
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        init()
        startScheduler(context)
        analyticsManager.trackAction(
            AnalyticsModel(context.getString(R.string.key_widget_added))
            .apply {
                contextData.put(context.getString(R.string.key_widget_type), context.getString(R.string.widget_type_top_stories_medium))
            })
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Only alarm broadcasts get their id list rewritten, and this happens before super
        // dispatches the update action to onUpdate.
        if (context != null && intent != null && intent.getBooleanExtra("WIDGET_SCHEDULED", false)) {
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, TopStoriesMediumWidget::class.java)))
        }
        super.onReceive(context, intent)
        init()
        // A refresh tap carries a single widget id. If the extra is absent, INVALID_APPWIDGET_ID
        // is passed on as-is.
        if ("WIDGET_REFRESH" == intent!!.action && context != null) {
            val appWidgetId = intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID)
            onUpdate(context, AppWidgetManager.getInstance(context), intArrayOf(appWidgetId))
        }
    }

    override fun onUpdate(context: Context,
                          appWidgetManager: AppWidgetManager,
                          appWidgetIds: IntArray) {
        // init runs first because this can be the first call on a fresh instance. dispose then
        // drops fetches still pending from a previous update.
        init()
        dispose()

        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName,
                R.layout.widget_top_stories_medium)
            setSpannableString(context, views)
            val clickIntentTemplate = Intent(context, WidgetBroadCastReceiver::class.java)
            // One template serves every row of the collection and sends the broadcast to
            // WidgetBroadCastReceiver. FLAG_MUTABLE lets each row's fill-in intent be merged into
            // it.
            val clickPendingIntentTemplate = PendingIntent.getBroadcast(
                context,
                0,
                clickIntentTemplate,
                PendingIntent.FLAG_MUTABLE)
            views.setPendingIntentTemplate(R.id.remoteViews, clickPendingIntentTemplate)
            views.setOnClickPendingIntent(R.id.openBrowser, getPendingIntent(context, appWidgetId))

            // The fetch returns immediately, so the push that follows shows the loader state. The
            // callbacks later push the list or the error view.
            fetchWidgetData(context, views, appWidgetId)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
