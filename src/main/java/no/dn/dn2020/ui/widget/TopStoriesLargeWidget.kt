/*
 * Keeps a home-screen list widget filled with stories that it fetches from the REST repository
 * under the key "top_stories" with a count of 3. Each fetch saves its result to preferences. If a
 * fetch fails, the widget falls back to the saved data, and shows the error view only when nothing
 * usable was saved. Updates come from the system, from a 30-minute repeating alarm set in
 * onEnabled, and from taps on the refresh label, which send a "WIDGET_REFRESH" broadcast back to
 * this class. Every entry point calls init() before it touches the injected fields, and onUpdate
 * clears earlier subscriptions before it starts new fetches.
 */
package no.dn.dn2020.ui.widget

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.AlarmManager.RTC
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_IDS
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Build
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RemoteViews

import androidx.annotation.RequiresApi

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import no.dn.dn2020.DNApplication
import no.dn.dn2020.R
import no.dn.dn2020.data.rest.DnRestRepository
import no.dn.dn2020.data.rest.dao.WidgetDao
import no.dn.dn2020.ui.widget.preference.TopStoriesLargePreferences
import no.dn.dn2020.ui.widget.service.TopStoriesLargeWidgetService
import no.dn.dn2020.usecase.analytics.AnalyticsManager
import no.dn.dn2020.usecase.analytics.AnalyticsModel
import no.dn.dn2020.util.rest.DnDisposableSingleObserver

/**
 * As a BroadcastReceiver, an instance may be created for each broadcast, so dependencies are
 * injected on demand in init() rather than in a constructor.
 */
class TopStoriesLargeWidget : AppWidgetProvider() {

    /**
     * The three injected fields are filled only by init(); reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var topStoriesLargePreferences: TopStoriesLargePreferences

    @Inject
    lateinit var dnRestRepository: DnRestRepository

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Holds the in-flight fetch subscriptions. It is a var so that init() can replace it if it has
     * been disposed.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Switches the views to the loading state, then requests the data. Both callbacks hide the
     * loader again, and each path ends by pushing the views to the widget, either through
     * setRemoteAdapter or directly.
     */
    private fun fetchWidgetData(
        context: Context,
        remoteViews: RemoteViews,
        appWidgetId: Int
    ) {
        showLoader(remoteViews)
        val widgetDataObserver = dnRestRepository.getWidgetData(
            "top_stories",
            3, object :
                DnDisposableSingleObserver<WidgetDao>() {
                override fun onSuccess(widgetDao: WidgetDao) {
                    hideLoader(remoteViews = remoteViews)
                    hideErrorView(remoteViews = remoteViews)
                    // Saving on success is what lets a later failed request fall back to this data
                    // in onError.
                    topStoriesLargePreferences.saveWidgetData(widgetDao)
                    setRemoteAdapter(context, remoteViews, appWidgetId)
                }

                override fun onError(exception: Exception) {
                    hideLoader(remoteViews = remoteViews)
                    // Fall back to the last saved widget data when the request fails
                    val widgetDataJson = topStoriesLargePreferences.loadWidgetData()
                    // A null saved object and an empty components list both count as no data. Only
                    // in that case is the error view shown, and the views must be pushed here
                    // because setRemoteAdapter is skipped.
                    if (widgetDataJson?.components.isNullOrEmpty()) {
                        showErrorView(remoteViews)
                        val appWidgetMgr: AppWidgetManager = AppWidgetManager.getInstance(context)
                        appWidgetMgr.updateAppWidget(appWidgetId, remoteViews)
                    } else {
                        hideErrorView(remoteViews = remoteViews)
                        setRemoteAdapter(context, remoteViews, appWidgetId)
                    }
                }
            }
        )
        // Tracked so that dispose(), called at the start of the next onUpdate, cancels this
        // request if it is still pending.
        compositeDisposable.add(widgetDataObserver)
    }

    /**
     * The widget id is used as the request code because Intent equality ignores extras. With a
     * shared code, every widget would get back the first PendingIntent and refresh that widget's
     * id.
     */
    private fun getPendingIntent(context: Context?, appWidgetId: Int): PendingIntent? {
        val intent = Intent(context, TopStoriesLargeWidget::class.java)
        intent.action = "WIDGET_REFRESH"
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        return PendingIntent.getBroadcast(
            context,
            appWidgetId,
            intent,
            PendingIntent.FLAG_MUTABLE
        )
    }

    private fun hideErrorView(remoteViews: RemoteViews) {
        remoteViews.setViewVisibility(R.id.lv_articles, VISIBLE)
        remoteViews.setViewVisibility(R.id.ll_error, GONE)
    }

    private fun hideLoader(remoteViews: RemoteViews) {
        remoteViews.setViewVisibility(R.id.btn_refresh, VISIBLE)
        remoteViews.setViewVisibility(R.id.btn_lat, VISIBLE)
        remoteViews.setViewVisibility(R.id.pb_loading, GONE)
    }

    /**
     * Whether dnRestRepository is initialised stands in for all three injected fields. A disposed
     * CompositeDisposable disposes anything later added to it, so it is replaced here.
     */
    private fun init() {
        if (!this@TopStoriesLargeWidget::dnRestRepository.isInitialized) {
            DNApplication.instance.rootComponent.inject(this)
        }
        if (compositeDisposable.isDisposed) {
            compositeDisposable = CompositeDisposable()
        }
    }

    /**
     * After the list is bound to the service and the views are pushed,
     * notifyAppWidgetViewDataChanged asks the list to reload. Without it, a list that is already
     * bound can keep its old rows.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private fun setRemoteAdapter(context: Context?, remoteViews: RemoteViews, appWidgetId: Int) {
        remoteViews.setRemoteAdapter(
            R.id.lv_articles, Intent(
                context, TopStoriesLargeWidgetService::class.java
            )
        )
        AppWidgetManager.getInstance(context)
            .updateAppWidget(appWidgetId, remoteViews)
        AppWidgetManager.getInstance(context)
            .notifyAppWidgetViewDataChanged(appWidgetId, R.id.lv_articles)
    }

    private fun setSpannableString(context: Context, remoteViews: RemoteViews) {
        val settingsSpannableString: Spannable =
            SpannableString(context.getString(R.string.refresh_widget))
        // The span covers the whole label, from 0 to its length.
        settingsSpannableString.setSpan(UnderlineSpan(), 0, settingsSpannableString.length, 0)
        remoteViews.setTextViewText(R.id.tv_manage, settingsSpannableString)
    }

    private fun showErrorView(remoteViews: RemoteViews) {
        remoteViews.setViewVisibility(R.id.lv_articles, GONE)
        remoteViews.setViewVisibility(R.id.ll_error, VISIBLE)
    }

    private fun showLoader(remoteViews: RemoteViews) {
        remoteViews.setViewVisibility(R.id.btn_refresh, GONE)
        remoteViews.setViewVisibility(R.id.btn_lat, GONE)
        remoteViews.setViewVisibility(R.id.pb_loading, VISIBLE)
    }

    /**
     * The broadcast carries the widget ids known at scheduling time plus the "WIDGET_SCHEDULED"
     * flag, and onReceive swaps in the current ids when that flag arrives. The alarm first fires
     * now, then every 1800000 ms (30 × 60 × 1000). Being RTC, it does not wake a sleeping device.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private fun startScheduler(context: Context) {
        val widgetIds: IntArray = AppWidgetManager.getInstance(context)
            .getAppWidgetIds(ComponentName(context, TopStoriesLargeWidget::class.java))
        val intent = Intent(context, TopStoriesLargeWidget::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        intent.putExtra(EXTRA_APPWIDGET_IDS, widgetIds)
        intent.putExtra("WIDGET_SCHEDULED", true)
        val pendingIntent =
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Refresh every 30 minutes
        alarmManager.setRepeating(
            RTC,
            System.currentTimeMillis(),
            1800000L,
            pendingIntent
        )
        // Opens the system screen for granting exact alarms. FLAG_ACTIVITY_NEW_TASK is required
        // because a receiver context has no task to start into.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            val intent: Intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
            intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Uses the same component, action and request code 0 as startScheduler. Since Intent matching
     * ignores extras, cancel finds the scheduled alarm even though no ids are added here.
     */
    private fun stopScheduler(context: Context) {
        val intent = Intent(context, TopStoriesLargeWidget::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val pendingIntent =
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }

    /**
     * clear() cancels the current subscriptions but leaves the container usable for the next
     * fetches.
     */
    fun dispose() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    /**
     * Runs when the last instance is removed. init() must come first because analyticsManager is
     * injected there.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        init()
        stopScheduler(context)
        val trackingModel = AnalyticsModel(context.getString(R.string.key_widget_removed))
        trackingModel.contextData.put(
            context.getString(R.string.key_widget_type),
            context.getString(R.string.widget_type_top_stories_large)
        )
        analyticsManager.trackAction(trackingModel)
    }

    @RequiresApi(Build.VERSION_CODES.S)
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        init()
        startScheduler(context)
        val trackingModel = AnalyticsModel(context.getString(R.string.key_widget_added))
        trackingModel.contextData.put(
            context.getString(R.string.key_widget_type),
            context.getString(R.string.widget_type_top_stories_large)
        )
        analyticsManager.trackAction(trackingModel)
    }

    /**
     * For scheduled alarms, the stale ids are replaced before super.onReceive dispatches the
     * update, so widgets added after scheduling are refreshed too.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null && intent != null && intent.getBooleanExtra("WIDGET_SCHEDULED", false)) {
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, TopStoriesLargeWidget::class.java)))
        }
        super.onReceive(context, intent)
        init()
        // The refresh action is handled after super.onReceive. If the extra is missing, id 0 is
        // used.
        if ("WIDGET_REFRESH" == intent!!.action && context != null) {
            val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
            onUpdate(context, AppWidgetManager.getInstance(context), intArrayOf(appWidgetId))
        }
    }

    /**
     * dispose() cancels earlier fetches whose callbacks would still write to their own
     * RemoteViews. Each widget id gets fresh views with the underlined refresh label, a click
     * template for list rows aimed at WidgetBroadCastReceiver, and its own refresh intent.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        init()
        dispose()
        for (appWidgetId in appWidgetIds) {
            val remoteViews = RemoteViews(context.packageName, R.layout.top_story_large_widget_service)
            setSpannableString(context, remoteViews)
            val templateIntent = PendingIntent.getBroadcast(
                context,
                0,
                Intent(context, WidgetBroadCastReceiver::class.java),
                PendingIntent.FLAG_MUTABLE
            )
            remoteViews.setPendingIntentTemplate(
                R.id.lv_articles, templateIntent
            )
            remoteViews.setOnClickPendingIntent(
                R.id.tv_manage, getPendingIntent(context, appWidgetId)
            )
            fetchWidgetData(context, remoteViews, appWidgetId)
            // Pushes the loading state now. The fetch callbacks push the views again when they
            // run.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
