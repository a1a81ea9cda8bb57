/*
 * Runs the large "latest" home-screen widget. For each widget id, onUpdate builds a RemoteViews
 * layout, wires the list item click template and the refresh link, and shows a loader. It then
 * asks the repository for widget data. On success the data is cached in preferences and the list
 * is bound to LatestLargeWidgetService; on failure the cached copy is used, or an error panel is
 * shown if there is none. A repeating half-hour alarm rebroadcasts the standard update action; it
 * is started when the first instance is enabled and cancelled when the last is removed. Every
 * entry point calls init first, so injection is done lazily on whichever receiver instance the
 * system creates.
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
import no.dn.dn2020.ui.widget.preference.LatestLargePreferences
import no.dn.dn2020.ui.widget.service.LatestLargeWidgetService
import no.dn.dn2020.usecase.analytics.AnalyticsManager
import no.dn.dn2020.usecase.analytics.AnalyticsModel
import no.dn.dn2020.util.rest.DnDisposableSingleObserver

class LatestLargeWidget : AppWidgetProvider() {

    @Inject
    lateinit var latestLargePreferences: LatestLargePreferences

    @Inject
    lateinit var dnRestRepository: DnRestRepository

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Holds the in-flight fetch subscriptions. It is a var because init swaps in a fresh container
     * once this one is disposed, since a disposed CompositeDisposable immediately disposes
     * anything added to it.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * To update widget with new data
     */
    private fun fetchWidgetData(
        context: Context,
        views: RemoteViews,
        appWidgetId: Int
    ) {
        // The loader is set on the same RemoteViews object that onUpdate pushes right after this
        // call, so the loader shows while the request is pending.
        showLoader(views)
        compositeDisposable.add(
            dnRestRepository.getWidgetData(
                "latest",
                3,
                object : DnDisposableSingleObserver<WidgetDao>() {
                    override fun onSuccess(t: WidgetDao) {
                        hideLoader(views)
                        hideErrorView(views)
                        // The response is cached before binding so that a later failed fetch can
                        // fall back on it in onError.
                        latestLargePreferences.saveWidgetData(t)
                        setRemoteAdapter(context, views, appWidgetId)
                    }

                    override fun onError(e: java.lang.Exception) {
                        hideLoader(views)
                        val datas = latestLargePreferences.loadWidgetData()
                        // The error panel is used only when there is no usable cache, meaning null
                        // or no components. Here just updateAppWidget is called because there is
                        // no list to refresh. Otherwise the previously cached list is rebound.
                        if (datas == null || datas.components.isNullOrEmpty()) {
                            showErrorView(views)
                            AppWidgetManager.getInstance(context)
                                .updateAppWidget(appWidgetId, views)
                        } else {
                            hideErrorView(views)
                            setRemoteAdapter(context, views, appWidgetId)
                        }
                    }
                })
        )
    }

    /**
     * To set pending intent for the widget
     */
    private fun getPendingIntent(context: Context, appWidgetId: Int): PendingIntent {
        // The custom action is caught in onReceive and turned into an onUpdate call for just this
        // widget id.
        val intent = Intent(context, LatestLargeWidget::class.java)
        intent.action = "WIDGET_REFRESH"
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // The widget id is the request code because PendingIntent matching ignores extras. With
        // one shared code, every widget's refresh link would resolve to the same intent and carry
        // a single id.
        return PendingIntent.getBroadcast(
            context, appWidgetId,
            intent, PendingIntent.FLAG_MUTABLE
        )
    }

    /**
     * To hide error view in the widget
     */
    private fun hideErrorView(views: RemoteViews) {
        // This is the inverse of showErrorView: the list is shown and the error panel is hidden.
        views.setViewVisibility(R.id.widget_large_lv, View.VISIBLE)
        views.setViewVisibility(R.id.widget_large_error_rl, View.GONE)
    }

    /**
     * To hide loader in the widget
     */
    private fun hideLoader(views: RemoteViews) {
        // This reverses exactly the three visibility changes made by showLoader.
        views.setViewVisibility(R.id.pbWidgetLarge, View.VISIBLE)
        views.setViewVisibility(R.id.w_latest_more_tv, View.VISIBLE)
        views.setViewVisibility(R.id.w_latest_pb, View.GONE)
    }

    /**
     * To initialize dagger
     */
    private fun init() {
        // Only dnRestRepository is checked, as a proxy for all three injected fields. They are
        // injected together in one inject call.
        if (!::dnRestRepository.isInitialized)
            DNApplication.instance.rootComponent.inject(this)
        if (compositeDisposable.isDisposed) {
            compositeDisposable = CompositeDisposable()
        }
    }

    /**
     * To set adapter for the remote views.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private fun setRemoteAdapter(context: Context, views: RemoteViews, appWidgetId: Int) {
        // Calling notifyAppWidgetViewDataChanged after setting the adapter forces the list to
        // reload even when the adapter intent is unchanged from a previous update.
        views.setRemoteAdapter(
            R.id.widget_large_lv,
            Intent(context, LatestLargeWidgetService::class.java)
        )
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views)
        AppWidgetManager.getInstance(context)
            .notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_large_lv)
    }

    private fun setSpannableString(context: Context, views: RemoteViews) {
        val content = context.getString(R.string.refresh_widget)
        val spannableString = SpannableString(content)
        // The span runs from 0 to the full length, so the whole refresh label is underlined.
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        views.setTextViewText(R.id.w_latest_more_tv, spannableString)
    }

    /**
     * To show error view in the widget
     */
    private fun showErrorView(views: RemoteViews) {
        views.setViewVisibility(R.id.widget_large_lv, View.GONE)
        views.setViewVisibility(R.id.widget_large_error_rl, View.VISIBLE)
    }

    /**
     * To show loader in the widget
     */
    private fun showLoader(views: RemoteViews) {
        views.setViewVisibility(R.id.pbWidgetLarge, View.GONE)
        views.setViewVisibility(R.id.w_latest_more_tv, View.GONE)
        views.setViewVisibility(R.id.w_latest_pb, View.VISIBLE)
    }

    /**
     * To start schedular which triggers the widget update operation.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private fun startScheduler(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // These ids are only a snapshot taken when the alarm is scheduled. onReceive replaces them
        // on each scheduled broadcast, so widgets added later are also updated.
        val ids = appWidgetManager.getAppWidgetIds(
            ComponentName(
                context, LatestLargeWidget::class.java
            )
        )
        val intent = Intent(context, LatestLargeWidget::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        // This flag lets onReceive tell alarm broadcasts apart from system update broadcasts.
        intent.putExtra("WIDGET_SCHEDULED", true)
        // Request code 0 together with this component and action matches the intent built in
        // stopScheduler. Extras are not compared, so cancel finds this alarm.
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, intent,
            PendingIntent.FLAG_MUTABLE
        )

        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC fires first at the current time and then every half hour. It does not wake the
        // device, so while the device sleeps, delivery waits until it is next awake.
        am.setRepeating(
            AlarmManager.RTC, System.currentTimeMillis(),
            AlarmManager.INTERVAL_HALF_HOUR, pendingIntent
        )
        // If exact alarms are not permitted, the system settings screen is opened. NEW_TASK is
        // needed because a receiver's context is not an activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !am.canScheduleExactAlarms()) {
            val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * To stop schedular which triggers the widget update operation.
     */
    private fun stopScheduler(context: Context) {
        val intent = Intent(context, LatestLargeWidget::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, intent,
            PendingIntent.FLAG_MUTABLE
        )

        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        am.cancel(pendingIntent)
    }

    /**
     * To dispose the composite disposable objects.
     */
    fun dispose() {
        if (!compositeDisposable.isDisposed) {
            // clear, unlike dispose, cancels the subscriptions but leaves the container usable for
            // the next fetch.
            compositeDisposable.clear()
        }
    }

    /**
     * When the first widget is placed on a screen we start the update scheduler and track the event
     */
    @RequiresApi(Build.VERSION_CODES.S)
    override fun onEnabled(context: Context) {
        // This runs when the first instance of this widget is placed. The scheduler is shared by
        // all instances, so it is started only here.
        super.onEnabled(context)
        init()
        startScheduler(context)
        val analyticsModel = AnalyticsModel(context.getString(R.string.key_widget_added))
        analyticsModel.contextData[context.getString(R.string.key_widget_type)] =
            context.getString(R.string.widget_type_latest_large)
        analyticsManager.trackAction(analyticsModel)
    }

    /**
     * This runs when the last instance is removed, so the shared alarm is cancelled along with it.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        init()
        stopScheduler(context)
        val analyticsModel = AnalyticsModel(context.getString(R.string.key_widget_removed))
        analyticsModel.contextData[context.getString(R.string.key_widget_type)] =
            context.getString(R.string.widget_type_latest_large)
        analyticsManager.trackAction(analyticsModel)
    }

    /**
     * Callback for intent which was declared previously.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // The ids extra is refreshed before super.onReceive dispatches the update action to
        // onUpdate, so every current widget is included.
        if (context != null && intent != null && intent.getBooleanExtra("WIDGET_SCHEDULED", false)) {
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, LatestLargeWidget::class.java)))
        }
        super.onReceive(context, intent)
        init()
        // A refresh tap carries one widget id, defaulting to 0 when the extra is missing, and
        // updates only that widget.
        if ("WIDGET_REFRESH" == intent!!.action) {
            if (context != null) {
                val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
                onUpdate(context, AppWidgetManager.getInstance(context), intArrayOf(appWidgetId))
            }
        }
    }

    /**
     * When the widget is to be updated with new data or when we need to bind static stuffs into it
     */
    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        init()
        // Fetches still pending from an earlier update on this instance are cancelled before new
        // ones start.
        dispose()
        for (appWidgetId in appWidgetIds) {
            val remoteViews = RemoteViews(context.packageName, R.layout.latest_dn_large_widget_layout)
            remoteViews.setTextViewText(R.id.widget_large_title_tv, context.getString(R.string.featured))
            setSpannableString(context, remoteViews)
            // Request code 0 means every widget shares this list-item click template; item fill-in
            // intents add their own extras.
            remoteViews.setPendingIntentTemplate(
                R.id.widget_large_lv,
                PendingIntent.getBroadcast(
                    context,
                    0,
                    Intent(context, WidgetBroadCastReceiver::class.java),
                    PendingIntent.FLAG_MUTABLE
                )
            )
            remoteViews.setOnClickPendingIntent(
                R.id.w_latest_more_tv,
                getPendingIntent(context, appWidgetId)
            )
            fetchWidgetData(context, remoteViews, appWidgetId)
            // This pushes the loader state right away. The fetch callbacks push the final state
            // later.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
