/*
 * Drives a home-screen widget that shows a list fed by the "investor_stream" request. Every
 * refresh path ends in onUpdate: the half-hour alarm, a tap on the refresh label, and system
 * update broadcasts. For each widget id, onUpdate builds a fresh RemoteViews, shows the loader and
 * starts the request. The request's callback either saves the result to InvestorSmallPreferences
 * and binds the list to InvestorSmallWidgetService, or falls back to saved data, or shows an error
 * text. Each overridden callback calls init first, so the injected fields and the disposable
 * container are ready before use.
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
import no.dn.dn2020.ui.widget.preference.InvestorSmallPreferences
import no.dn.dn2020.ui.widget.service.InvestorSmallWidgetService
import no.dn.dn2020.usecase.analytics.AnalyticsManager
import no.dn.dn2020.usecase.analytics.AnalyticsModel
import no.dn.dn2020.util.rest.DnDisposableSingleObserver

class InvestorSmallWidget : AppWidgetProvider() {
    @Inject
    lateinit var dnRestRepository: DnRestRepository

    @Inject
    lateinit var investorSmallPreferences: InvestorSmallPreferences

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Holds the in-flight widget-data requests; onUpdate clears it before starting new ones, so
     * callbacks from an earlier refresh are dropped.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * The same remoteView gets loader and list changes in the callback, and those changes only
     * reach the screen when updateAppWidget is called again, either in setRemoteAdapter or in the
     * error branch.
     */
    private fun fetchWidgetData(context: Context, remoteView: RemoteViews, appWidgetId: Int) {
        showLoader(remoteView)
        compositeDisposable.add(
            dnRestRepository.getWidgetData("investor_stream", 1,
                object : DnDisposableSingleObserver<WidgetDao>() {
                    override fun onSuccess(widgetDao: WidgetDao) {
                        hideLoader(remoteView)
                        hideErrorView(remoteView)
                        // Saving comes before binding so the list service has the new data stored
                        // when notifyAppWidgetViewDataChanged makes it reload.
                        investorSmallPreferences.saveWidgetData(widgetDao)
                        setRemoteAdapter(context, remoteView, appWidgetId)
                    }

                    override fun onError(exception: Exception) {
                        hideLoader(remoteView)
                        // Fall back to the cached widget data when the request fails
                        val widgetDao = investorSmallPreferences.loadWidgetData()
                        // Only a saved result with at least one component counts as usable; null
                        // or an empty list goes to the error view instead.
                        if (widgetDao != null && widgetDao.components != null && !widgetDao.components.isNullOrEmpty()) {
                            hideErrorView(remoteView)
                            setRemoteAdapter(context, remoteView, appWidgetId)
                        } else {
                            showErrorView(remoteView)
                            val appWidgetManager = AppWidgetManager.getInstance(context)
                            // No adapter is bound on this path, so the error view is pushed
                            // directly.
                            appWidgetManager.updateAppWidget(appWidgetId, remoteView)
                        }
                    }
                })
        )
    }

    private fun getPendingIntent(context: Context, appWidgetId: Int): PendingIntent? {
        val intent = Intent(context, InvestorSmallWidget::class.java)
        intent.action = "WIDGET_REFRESH"
        intent.putExtra("appWidgetId", appWidgetId)
        // Using appWidgetId as the request code keeps one refresh PendingIntent per widget.
        // PendingIntent matching ignores extras, so with a shared code, widget 7 and widget 9
        // would share one intent and its extra. The "appWidgetId" key equals
        // AppWidgetManager.EXTRA_APPWIDGET_ID, which onReceive reads back.
        return PendingIntent.getBroadcast(
            context,
            appWidgetId,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun hideErrorView(remoteView: RemoteViews) {
        remoteView.setViewVisibility(R.id.widget_list, View.VISIBLE)
        remoteView.setViewVisibility(R.id.fetch_error_tv, View.GONE)
    }

    /**
     * This is the inverse of showLoader: the static loader_iv icon and the refresh label come
     * back, and the loader_lav view is hidden.
     */
    private fun hideLoader(remoteView: RemoteViews) {
        remoteView.setViewVisibility(R.id.loader_iv, View.VISIBLE)
        remoteView.setViewVisibility(R.id.tv_refresh, View.VISIBLE)
        remoteView.setViewVisibility(R.id.loader_lav, View.GONE)
    }

    /**
     * Dependencies are injected only once, checked via dnRestRepository. A container that has been
     * disposed cannot accept new disposables, so it is replaced.
     */
    private fun init() {
        if (!this::dnRestRepository.isInitialized) {
            DNApplication.instance.rootComponent.inject(this)
        }
        if (compositeDisposable.isDisposed) {
            compositeDisposable = CompositeDisposable()
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun setRemoteAdapter(context: Context, remoteView: RemoteViews, appWidgetId: Int) {
        remoteView.setRemoteAdapter(
            R.id.widget_list,
            Intent(context, InvestorSmallWidgetService::class.java)
        )
        // Notifying after the update makes the bound list ask its factory for fresh data, not just
        // redraw the old rows.
        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.updateAppWidget(appWidgetId, remoteView)
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_list)
    }

    private fun setSpannableString(context: Context, remoteViews: RemoteViews) {
        val spannableString = SpannableString(context.getString(R.string.refresh_widget))
        // The span covers the whole label, from 0 to its length, so the entire refresh text is
        // underlined.
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        remoteViews.setTextViewText(R.id.tv_refresh, spannableString)
    }

    private fun showErrorView(remoteView: RemoteViews) {
        remoteView.setViewVisibility(R.id.widget_list, View.GONE)
        remoteView.setViewVisibility(R.id.fetch_error_tv, View.VISIBLE)
    }

    private fun showLoader(remoteView: RemoteViews) {
        remoteView.setViewVisibility(R.id.loader_iv, View.GONE)
        remoteView.setViewVisibility(R.id.tv_refresh, View.GONE)
        remoteView.setViewVisibility(R.id.loader_lav, View.VISIBLE)
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private fun startScheduler(context: Context) {
        val widgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, InvestorSmallWidget::class.java)
        val widgetIds = widgetManager.getAppWidgetIds(componentName)
        // The intent carries the ids known now, plus a WIDGET_SCHEDULED flag. When the alarm
        // fires, onReceive uses that flag to swap in the ids that exist then.
        val intent = Intent(context, InvestorSmallWidget::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
        intent.putExtra("WIDGET_SCHEDULED", true)
        val pending = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // Refresh all widgets every 30 minutes
        alarm.setRepeating(
            AlarmManager.RTC,
            System.currentTimeMillis(),
            AlarmManager.INTERVAL_HALF_HOUR,
            pending
        )
        // If exact alarms are not allowed, the system settings screen for granting them is opened.
        // NEW_TASK is needed because a receiver context has no activity task.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarm.canScheduleExactAlarms()) {
            val intent = Intent().apply {
                action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    private fun stopScheduler(context: Context) {
        // This intent has the same component, action and request code 0 as the one in
        // startScheduler. PendingIntent matching ignores extras, so cancel finds and stops the
        // repeating alarm.
        val intent = Intent(context, InvestorSmallWidget::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val pending = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val alarm =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarm.cancel(pending)
    }

    fun dispose() {
        // clear cancels the queued requests but keeps the container usable for later adds.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    /**
     * Called when the last instance of this widget is removed: the alarm is stopped and a removal
     * event is tracked.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        init()

        stopScheduler(context)

        val analyticsModel = AnalyticsModel(context.getString(R.string.key_widget_removed))
        analyticsModel.contextData[context.getString(R.string.key_widget_type)] =
            context.getString(R.string.widget_type_investor_small)
        analyticsManager.trackAction(analyticsModel)
    }

    @RequiresApi(Build.VERSION_CODES.S)
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        init()

        startScheduler(context)

        val analyticsModel = AnalyticsModel(context.getString(R.string.key_widget_added))
        analyticsModel.contextData[context.getString(R.string.key_widget_type)] =
            context.getString(R.string.widget_type_investor_small)
        analyticsManager.trackAction(analyticsModel)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Alarm broadcasts carry the ids from when the alarm was set. Swapping in the current ids
        // before super dispatches the intent to onUpdate means widgets added later are also
        // refreshed.
        if (context != null && intent != null && intent.getBooleanExtra("WIDGET_SCHEDULED", false)) {
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, InvestorSmallWidget::class.java)))
        }
        super.onReceive(context, intent)
        init()
        // intent is dereferenced here even when context was null, so a null intent throws at this
        // point.
        if ("WIDGET_REFRESH" == intent!!.action &&
            context != null
        ) {
            // If the extra is missing, INVALID_APPWIDGET_ID is passed on to onUpdate as the only
            // id.
            val appWidgetId = intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
            onUpdate(context, AppWidgetManager.getInstance(context), intArrayOf(appWidgetId))
        }
    }

    @SuppressLint("RemoteViewLayout")
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        init()
        // Clearing happens once before the loop, so every request started for the ids in this call
        // stays active.
        dispose()
        for (appWidgetId in appWidgetIds) {
            val remoteView =
                RemoteViews(context.packageName, R.layout.layout_widget_investor_small)
            remoteView.setTextViewText(R.id.tv_title, context.getString(R.string.all_widget_title))
            setSpannableString(context, remoteView)
            val intentTemplate =
                Intent(context, WidgetBroadCastReceiver::class.java)
            // FLAG_MUTABLE is needed because list rows fill their own extras into this template
            // when tapped. Those taps go to WidgetBroadCastReceiver.
            val pendingIntentTemplate = PendingIntent.getBroadcast(
                context,
                0,
                intentTemplate,
                PendingIntent.FLAG_MUTABLE
            )
            remoteView.setPendingIntentTemplate(R.id.widget_list, pendingIntentTemplate)
            remoteView.setOnClickPendingIntent(
                R.id.tv_refresh,
                getPendingIntent(context, appWidgetId)
            )
            fetchWidgetData(context, remoteView, appWidgetId)
            // This push shows the loader and the click wiring right away, before the request's
            // callback updates the widget again.
            appWidgetManager.updateAppWidget(appWidgetId, remoteView)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
