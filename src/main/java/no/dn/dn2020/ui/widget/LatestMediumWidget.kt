/*
 * Runs a home-screen widget that shows a list loaded from the REST repository, refreshed on a
 * half-hourly alarm and by a refresh link. onUpdate builds one RemoteViews per widget id, wires
 * the click intents and hands the views to fetchWidgetData. That request then mutates the same
 * views: on success it caches the response and binds the list service; on failure it falls back to
 * the cache or an error view. onReceive turns scheduled alarms and refresh taps into onUpdate
 * calls. init() must run before any injected field is used, because the system creates the
 * provider and nothing injects it at construction.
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
import no.dn.dn2020.ui.widget.preference.LatestMediumPreferences
import no.dn.dn2020.ui.widget.service.LatestMediumWidgetService
import no.dn.dn2020.usecase.analytics.AnalyticsManager
import no.dn.dn2020.usecase.analytics.AnalyticsModel
import no.dn.dn2020.util.rest.DnDisposableSingleObserver

class LatestMediumWidget : AppWidgetProvider() {

    /**
     * Filled only by init(); reading any injected field before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dnRestRepository: DnRestRepository

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var latestMediumPreferences: LatestMediumPreferences

    /**
     * Holds pending request callbacks. init() replaces it once disposed, because RxJava disposes
     * anything added to an already disposed CompositeDisposable at once.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * The callbacks change the same RemoteViews that onUpdate already pushed with the loader
     * showing, so each result has to push the views again itself.
     */
    private fun fetchWidgetData(context: Context, views: RemoteViews, appWidgetId: Int) {
        showLoader(views)
        val widgetData: DnDisposableSingleObserver<WidgetDao> =
            dnRestRepository.getWidgetData("latest", 2,
                object : DnDisposableSingleObserver<WidgetDao>() {
                    override fun onError(exception: Exception) {
                        hideLoader(views)
                        // Fall back to the cached widget data when the request fails
                        val widgetDao = latestMediumPreferences.loadWidgetData()
                        // Cached data counts only when it is present with a non-empty component
                        // list; otherwise the error view is pushed here, since setRemoteAdapter,
                        // which would push, is skipped.
                        if (widgetDao != null && widgetDao.components != null && widgetDao.components!!.isNotEmpty()) {
                            hideErrorView(views)
                            setRemoteAdapter(context, views, appWidgetId)
                        } else {
                            showErrorView(views)
                            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views)
                        }
                    }

                    override fun onSuccess(widgetDao: WidgetDao) {
                        hideLoader(views)
                        hideErrorView(views)
                        // Saved before the list is notified, so the preference store already holds
                        // this response when the data-changed signal goes out.
                        latestMediumPreferences.saveWidgetData(widgetDao)
                        setRemoteAdapter(context, views, appWidgetId)
                    }
                })
        // Registered so a later dispose() from onUpdate drops this callback before it fires.
        compositeDisposable.add(widgetData)
    }

    /**
     * The widget id is the request code. PendingIntent matching ignores extras, so with a shared
     * code two widgets would reuse one intent carrying the first widget's id.
     */
    private fun getPendingIntent(context: Context, id: Int): PendingIntent {
        val intent = Intent(context, LatestMediumWidget::class.java)
        intent.action = "WIDGET_REFRESH"
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_MUTABLE)
    }

    private fun hideErrorView(views: RemoteViews) {
        views.setViewVisibility(R.id.listViewWidget, View.VISIBLE)
        views.setViewVisibility(R.id.errorContainer, View.GONE)
    }

    private fun hideLoader(views: RemoteViews) {
        views.setViewVisibility(R.id.dnLogo, View.VISIBLE)
        views.setViewVisibility(R.id.titleRefresh, View.VISIBLE)
        views.setViewVisibility(R.id.smallLoader, View.GONE)
    }

    /**
     * dnRestRepository serves as the marker for all three injected fields, so injection happens
     * once per provider instance.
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
        // updateAppWidget binds the adapter, then notifyAppWidgetViewDataChanged makes the list
        // reload its data, which picks up the newly saved response.
        views.setRemoteAdapter(R.id.listViewWidget,
            Intent(context, LatestMediumWidgetService::class.java))
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views)
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(
            appWidgetId, R.id.listViewWidget)
    }

    private fun setSpannableString(context: Context, views: RemoteViews) {
        val titleRefresh = context.getString(R.string.refresh_widget)
        val content = SpannableString(titleRefresh)
        // Underlines the whole string, so a 7-character text gets a span from 0 to 7.
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        views.setTextViewText(R.id.titleRefresh, content)
    }

    private fun showErrorView(views: RemoteViews) {
        views.setViewVisibility(R.id.listViewWidget, View.GONE)
        views.setViewVisibility(R.id.errorContainer, View.VISIBLE)
    }

    private fun showLoader(views: RemoteViews) {
        views.setViewVisibility(R.id.dnLogo, View.GONE)
        views.setViewVisibility(R.id.titleRefresh, View.GONE)
        views.setViewVisibility(R.id.smallLoader, View.VISIBLE)
    }

    @RequiresApi(api = Build.VERSION_CODES.S)
    private fun startScheduler(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val myComponentName = ComponentName(context, LatestMediumWidget::class.java)
        val ids = appWidgetManager.getAppWidgetIds(myComponentName)

        val intent = Intent(context, LatestMediumWidget::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        intent.putExtra("WIDGET_SCHEDULED", true)

        val pendingIntent =
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        alarmManager.setRepeating(
            AlarmManager.RTC,
            System.currentTimeMillis(),
            AlarmManager.INTERVAL_HALF_HOUR,
            pendingIntent)
        // The repeating alarm is already set at this point. NEW_TASK is needed because a receiver
        // context is not an Activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            // Ask the user to grant the exact alarm permission
            Intent().also { intent ->
                intent.action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Same component, action and request code 0 as startScheduler; since extras are ignored when
     * matching, this PendingIntent matches the scheduled one, and cancel removes it.
     */
    private fun stopScheduler(context: Context) {
        val intent = Intent(context, LatestMediumWidget::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val pendingIntent =
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE)

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }

    /**
     * clear() rather than dispose() keeps the composite usable for the next fetches.
     */
    fun dispose() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    /**
     * Called when the last instance of this widget is removed. init() is needed because this may
     * be a fresh provider instance that has not been injected.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        init()
        stopScheduler(context)
        // Track app action
        val analyticsModel: AnalyticsModel = AnalyticsModel(context.getString(R.string.key_widget_removed))
        analyticsModel.contextData[context.getString(R.string.key_widget_type)] = context.getString(R.string.key_widget_type_latest_medium)
        analyticsManager.trackAction(analyticsModel)
    }

    @RequiresApi(api = Build.VERSION_CODES.S)
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        init()
        startScheduler(context)
        // Track app action
        val analyticsModel: AnalyticsModel = AnalyticsModel(context.getString(R.string.key_widget_added))
        analyticsModel.contextData[context.getString(R.string.key_widget_type)] = context.getString(R.string.key_widget_type_latest_medium)
        analyticsManager.trackAction(analyticsModel)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Replaces the id list saved when the alarm was scheduled with the current one, so widgets
        // added later also refresh. This is done before super so the base dispatch sees it.
        if (context != null && intent != null && intent.getBooleanExtra("WIDGET_SCHEDULED", false)) {
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, LatestMediumWidget::class.java)))
        }
        super.onReceive(context, intent)
        init()
        val action = intent!!.action
        // A refresh tap updates only the tapped widget; a missing id extra falls back to 0.
        if ("WIDGET_REFRESH" == action && context != null) {
            val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
            onUpdate(context, AppWidgetManager.getInstance(context), intArrayOf(appWidgetId))
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        init()
        // Drops callbacks from earlier fetches in this instance, so stale results do not overwrite
        // the views built below.
        dispose()

        for (appWidgetId in appWidgetIds) {
            // Fresh views per id, because each fetch callback keeps mutating its own instance
            // after this loop.
            val views = RemoteViews(context.packageName, R.layout.widget_latest_medium)
            views.setTextViewText(R.id.category, context.getString(R.string.latest_medium_widget_title))
            setSpannableString(context, views)
            // One shared template with request code 0; list items add their own data through
            // fill-in intents, which requires a mutable PendingIntent.
            val dataIntent = PendingIntent.getBroadcast(
                context,
                0,
                Intent(context, WidgetBroadCastReceiver::class.java),
                PendingIntent.FLAG_MUTABLE)
            views.setPendingIntentTemplate(R.id.listViewWidget, dataIntent)
            views.setOnClickPendingIntent(R.id.titleRefresh, getPendingIntent(context, appWidgetId))
            fetchWidgetData(context, views, appWidgetId)
            // Pushes the loader state right away; the fetch result pushes the final state later.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
