/*
 * Runs an Android home-screen widget that shows a news list from the "investor_stream" request,
 * caches it and refreshes it every 30 minutes. onEnabled sets a repeating alarm and onDisabled
 * cancels it. Alarm broadcasts and refresh taps pass through onReceive. onUpdate then rebuilds
 * each widget's RemoteViews and calls fetchWidgetData. That call shows the list on success, shows
 * cached data or an error view on failure, and binds the list to InvestorMediumWidgetService.
 * Every entry point calls init first, which injects the lateinit dependencies and replaces a
 * disposed subscription container.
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
import no.dn.dn2020.ui.widget.preference.InvestorMediumPreferences
import no.dn.dn2020.ui.widget.service.InvestorMediumWidgetService
import no.dn.dn2020.usecase.analytics.AnalyticsManager
import no.dn.dn2020.usecase.analytics.AnalyticsModel
import no.dn.dn2020.util.rest.DnDisposableSingleObserver

class InvestorMediumWidget : AppWidgetProvider() {

    companion object {

        /**
         * This equals the framework update action, so the alarm's broadcast is sent on by
         * super.onReceive to onUpdate like a system update.
         */
        private const val APP_WIDGET_ACTION_SCHEDULE_WORKER = "android.appwidget.action.APPWIDGET_UPDATE"

        private const val APP_WIDGET_ID = "appWidgetId"

        private const val APP_WIDGET_IDs = "appWidgetIds"

        /**
         * After toLong, setRepeating uses this as the alarm interval: 30 × 60 × 1000 = 1,800,000.
         */
        private const val FETCH_DELAY = 1800000//millis in 30 mins

        private const val WIDGET_REFRESH = "WIDGET_REFRESH"

    }

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var dnRestRepository: DnRestRepository

    @Inject
    lateinit var investorMediumPreferences: InvestorMediumPreferences

    /**
     * A var so init can replace it once disposed; each fetch adds its subscription here and
     * dispose clears them.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * The same RemoteViews object is changed here and in onUpdate. onUpdate pushes it once at
     * once, with the loader showing, and the async callback pushes it again when the result
     * arrives.
     */
    private fun fetchWidgetData(context: Context, remoteViews: RemoteViews, widgetId: Int) {
        showLoader(remoteViews)
        val disposable = dnRestRepository.getWidgetData(
            "investor_stream",
            2,
            object : DnDisposableSingleObserver<WidgetDao>() {
                override fun onSuccess(widgetDao: WidgetDao) {
                    hideLoader(remoteViews)
                    hideErrorView(remoteViews)
                    // Saved before the adapter is bound, so the reload set off by setRemoteAdapter
                    // reads the new data.
                    investorMediumPreferences.saveWidgetData(widgetDao)
                    setRemoteAdapter(context, remoteViews, widgetId)
                }

                override fun onError(exception: Exception) {
                    hideLoader(remoteViews)
                    // Fall back to cached data when the request fails
                    val widgetDao = investorMediumPreferences.loadWidgetData()
                    if (widgetDao != null) {
                        val components = widgetDao.components
                        if (components != null && components.isNotEmpty()) {
                            hideErrorView(remoteViews)
                            setRemoteAdapter(context, remoteViews, widgetId)
                            return
                        }
                    }
                    showErrorView(remoteViews)
                    // Only the error path pushes here; the other paths push through
                    // setRemoteAdapter.
                    AppWidgetManager.getInstance(context).updateAppWidget(widgetId, remoteViews)
                }
            })
        compositeDisposable.add(disposable)
    }

    /**
     * The widget id is the request code, so each widget gets its own PendingIntent. Intents that
     * differ only in extras would match one PendingIntent, so widgets 12 and 13 would share the id
     * of whichever came last.
     */
    private fun getPendingIntent(context: Context, appWidgetId: Int): PendingIntent {
        val pendingIntent: PendingIntent
        val intent = Intent(context, InvestorMediumWidget::class.java)
        intent.action = WIDGET_REFRESH
        intent.putExtra(APP_WIDGET_ID, appWidgetId)
        pendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_MUTABLE)
        return pendingIntent
    }

    private fun hideErrorView(remoteViews: RemoteViews) {
        remoteViews.setViewVisibility(R.id.lvNewsFeed, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.tvError, View.GONE)
    }

    private fun hideLoader(remoteViews: RemoteViews) {
        remoteViews.setViewVisibility(R.id.ivRefresh, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.tvUpdated, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.pbRefresh, View.GONE)
    }

    /**
     * dnRestRepository stands as the marker for all three injected fields, because one inject call
     * fills them together.
     */
    private fun init() {
        if (!::dnRestRepository.isInitialized) {
            val dnApplication = DNApplication.instance
            val component = dnApplication.rootComponent
            component.inject(this)
        }
        if (compositeDisposable.isDisposed) {
            compositeDisposable = CompositeDisposable()
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun setRemoteAdapter(context: Context, remoteViews: RemoteViews, appWidgetId: Int) {
        // updateAppWidget sends the layout, then notifyAppWidgetViewDataChanged makes the list
        // reload its items.
        remoteViews.setRemoteAdapter(R.id.lvNewsFeed, Intent(context, InvestorMediumWidgetService::class.java))
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews)
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.lvNewsFeed)
    }

    private fun setSpannableString(context: Context, remoteViews: RemoteViews) {
        val textButtonRefresh = context.getString(R.string.refresh_widget)
        val spannableText = SpannableString(textButtonRefresh)
        // The underline spans the whole text, from 0 to its length.
        spannableText.setSpan(UnderlineSpan(), 0, spannableText.length, 0)
        remoteViews.setTextViewText(R.id.tvUpdated, spannableText)
    }

    private fun showErrorView(remoteViews: RemoteViews) {
        remoteViews.setViewVisibility(R.id.lvNewsFeed, View.GONE)
        remoteViews.setViewVisibility(R.id.tvError, View.VISIBLE)
    }

    private fun showLoader(remoteViews: RemoteViews) {
        remoteViews.setViewVisibility(R.id.ivRefresh, View.GONE)
        remoteViews.setViewVisibility(R.id.tvUpdated, View.GONE)
        remoteViews.setViewVisibility(R.id.pbRefresh, View.VISIBLE)
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private fun startScheduler(context: Context) {
        // These ids are captured once; onReceive replaces them on each firing so widgets added
        // later also refresh.
        val allWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, InvestorMediumWidget::class.java))
        val intent = Intent(context, InvestorMediumWidget::class.java)
        intent.action = APP_WIDGET_ACTION_SCHEDULE_WORKER
        intent.putExtra(APP_WIDGET_IDs, allWidgetIds)
        intent.putExtra("WIDGET_SCHEDULED", true)
        // Request code 0, action and target match stopScheduler, and extras are ignored when
        // matching, so cancel finds this alarm.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC with a first time of now fires at once, then about every 30 minutes. It does not
        // wake a sleeping device.
        alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), FETCH_DELAY.toLong(), pendingIntent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            val intent3 = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
            // Starting an activity from a non-activity context needs NEW_TASK.
            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent3)
        }
    }

    private fun stopScheduler(context: Context) {
        val intent = Intent(context, InvestorMediumWidget::class.java)
        intent.action = APP_WIDGET_ACTION_SCHEDULE_WORKER
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }

    /**
     * clear disposes pending subscriptions but keeps the container usable, so later fetches can
     * still be added.
     */
    fun dispose() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    /**
     * Runs when the last instance of this widget is removed, so the shared alarm is cancelled once
     * for all widgets.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        init()
        stopScheduler(context)

        val analyticsModel = AnalyticsModel(context.getString(R.string.key_widget_removed))
        analyticsModel.contextData[context.getString(R.string.key_widget_type)] =
            context.getString(R.string.widget_type_investor_medium)
        analyticsManager.trackAction(analyticsModel)
    }

    @RequiresApi(Build.VERSION_CODES.S)
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        init()
        startScheduler(context)

        val analyticsModel = AnalyticsModel(context.getString(R.string.key_widget_added))
        analyticsModel.contextData[context.getString(R.string.key_widget_type)] =
            context.getString(R.string.widget_type_investor_medium)
        analyticsManager.trackAction(analyticsModel)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Scheduled broadcasts get the current widget ids before super.onReceive dispatches them
        // to onUpdate.
        if (context != null && intent != null && intent.getBooleanExtra("WIDGET_SCHEDULED", false)) {
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, InvestorMediumWidget::class.java)))
        }
        super.onReceive(context, intent)
        init()
        // The !! throws on a null intent. A refresh tap with no id extra falls back to 0.
        if (WIDGET_REFRESH == intent!!.action && context != null) {
            val appWidgetId = intent.getIntExtra(APP_WIDGET_ID, 0)
            onUpdate(context, AppWidgetManager.getInstance(context), intArrayOf(appWidgetId))
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        init()
        // Clearing in-flight requests from a previous update stops a stale callback from
        // overwriting the new views.
        dispose()
        for (appWidgetId in appWidgetIds) {
            val remoteViews = RemoteViews(context.packageName, R.layout.investor_medium_widget_layout) //Defining remoteViews for the widget.
            remoteViews.setTextViewText(R.id.tvWidgetTitle, context.getString(R.string.app_widget_label_investor_medium)) //Setting the title of the widget.
            setSpannableString(context, remoteViews) //Underlining the refresh text.
            // Request code 0 is shared by all widgets. Each list item is expected to supply its
            // own fill-in extras to this template.
            val pendingIntentTemplate = PendingIntent.getBroadcast(context, 0, Intent(context, WidgetBroadCastReceiver::class.java), PendingIntent.FLAG_MUTABLE)
            remoteViews.setPendingIntentTemplate(R.id.lvNewsFeed, pendingIntentTemplate) //Intercepting the click on the items of widget listview
            remoteViews.setOnClickPendingIntent(R.id.tvUpdated, getPendingIntent(context, appWidgetId)) //Handling the click on the refresh text.
            fetchWidgetData(context, remoteViews, appWidgetId)
            // This push happens before the async fetch returns, so the widget shows the loader
            // right away.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
