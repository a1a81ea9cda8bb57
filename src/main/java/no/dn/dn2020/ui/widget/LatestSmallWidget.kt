/*
 * Runs a home-screen widget that lists the latest articles. Each update builds a RemoteViews per
 * widget, shows a loader and fetches widget data from the REST repository. When the result comes
 * back, it either binds the list to a RemoteViews service or shows an error panel. Fetched data is
 * saved to preferences, and on failure that saved copy decides whether the list stays visible. A
 * repeating alarm, set when the first widget is added, sends a flagged update broadcast that
 * onReceive expands to all current widget ids, while tapping the refresh text refreshes one
 * widget.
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
import no.dn.dn2020.ui.widget.preference.LatestSmallPreferences
import no.dn.dn2020.ui.widget.service.LatestSmallWidgetService
import no.dn.dn2020.usecase.analytics.AnalyticsManager
import no.dn.dn2020.usecase.analytics.AnalyticsModel
import no.dn.dn2020.util.rest.DnDisposableSingleObserver

class LatestSmallWidget : AppWidgetProvider() {

    /**
     * Filled by init through the application's root component; init checks only dnRestRepository
     * to tell whether injection has run, so all three are set together.
     */
    @Inject lateinit var latestSmallPreferences: LatestSmallPreferences
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var dnRestRepository : DnRestRepository

    /**
     * Holds pending fetch subscriptions; dispose clears it at the start of each onUpdate, and init
     * replaces it if it was ever disposed.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    companion object {
        // Action of the refresh text's PendingIntent, matched in onReceive to refresh a single
        // widget.
        private const val REFRESH_ACTION = "WIDGET_REFRESH"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Alarm broadcasts carry the ids captured when the alarm was set; overwriting them with
        // the current ids lets widgets added later be refreshed too.
        if (context != null && intent != null && intent.getBooleanExtra("WIDGET_SCHEDULED", false)) {
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, LatestSmallWidget::class.java)))
        }
        // The base receiver routes standard widget actions, such as the update, to onUpdate and
        // the other callbacks, so the ids replaced above take effect there.
        super.onReceive(context, intent)
        init()
        if (REFRESH_ACTION == intent!!.action && context != null) {
            // A refresh intent without an id falls back to 0.
            val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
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
        // Clearing first cancels fetches still pending from an earlier call on this instance, so
        // their callbacks cannot push views after this update.
        dispose()
        for (appWidgetId in appWidgetIds) {
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_latest_small)
            remoteViews.setTextViewText(R.id.txtHeader, context.getString((R.string.latest_articles)))
            setSpannableString(context, remoteViews)
            // No extras and request code 0, so every widget shares one template for its list rows.
            val clickIntent = Intent(context, WidgetBroadCastReceiver::class.java)
            val clickPendingIntent = PendingIntent.getBroadcast(
                context, 0, clickIntent, PendingIntent.FLAG_MUTABLE
            )

            remoteViews.setPendingIntentTemplate(R.id.list_view, clickPendingIntent)
            // The widget id is the request code, which keeps each widget's refresh PendingIntent
            // distinct, since extras alone do not make PendingIntents differ.
            remoteViews.setOnClickPendingIntent(R.id.txtLatest, getPendingIntent(context, appWidgetId))

            fetchWidgetData(context, remoteViews, appWidgetId)
            // Pushes whatever state the views hold when fetchWidgetData returns, normally the
            // loader; the fetch callbacks push again on the same RemoteViews object.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    @RequiresApi(Build.VERSION_CODES.S)
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        init()
        // The alarm is set once, when the first instance of this widget appears, and a
        // widget-added event tagged with this widget type is tracked.
        startScheduler(context)

        val model = AnalyticsModel(context.getString(R.string.key_widget_added))
        model.contextData[context.getString(R.string.key_widget_type)] = context.getString(
            R.string.widget_type_latest_small
        )
        analyticsManager.trackAction(model)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        init()
        // Runs when the last instance is removed, so the refresh alarm stops with it.
        stopScheduler(context)

        val model = AnalyticsModel(context.getString(R.string.key_widget_removed))
        model.contextData[context.getString(R.string.key_widget_type)] = context.getString(
            R.string.widget_type_latest_small
        )
        analyticsManager.trackAction(model)
    }

    private fun init() {
        // Injection runs at most once per instance; each entry point calls init because the fields
        // are not set at construction.
        if (!::dnRestRepository.isInitialized) {
            DNApplication.instance.rootComponent.inject(this)
        }

        if(compositeDisposable.isDisposed) {
            compositeDisposable = CompositeDisposable()
        }
    }

    fun dispose() {
        if (!compositeDisposable.isDisposed)
            compositeDisposable.clear()
    }

    private fun fetchWidgetData(context: Context, remoteViews: RemoteViews, appWidgetId: Int) {
        showLoader(remoteViews)
        // On success the entity is saved before the adapter is bound; that saved copy is what
        // onError falls back to.
        val disposable =
            dnRestRepository
                .getWidgetData(
                    "latest",
                    1,
                    object : DnDisposableSingleObserver<WidgetDao>() {
                        override fun onSuccess(entity: WidgetDao) {
                            hideLoader(remoteViews)
                            hideErrorView(remoteViews)
                            latestSmallPreferences.saveWidgetData(entity)
                            setRemoteAdapter(context, remoteViews, appWidgetId)
                        }

                        override fun onError(exception: Exception) {
                            hideLoader(remoteViews)
                            val widgetData = latestSmallPreferences.loadWidgetData()
                            // Saved data that is null, has null components or has an empty list
                            // leads to the error panel; at least one component keeps the cached
                            // list shown.
                            if (widgetData != null && widgetData.components?.isNotEmpty() == true) {
                                hideErrorView(remoteViews)
                                setRemoteAdapter(context, remoteViews, appWidgetId)
                            } else {
                                showErrorView(remoteViews)
                                // The error branch binds no adapter, so it pushes the views
                                // itself.
                                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews)
                            }
                        }
                    })
        compositeDisposable.add(disposable)
    }

    /**
     * Calling the AlarmManager.setRepeating() method to start the auto refresh scheduler within widget.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private fun startScheduler(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, LatestSmallWidget::class.java)
        val widgetIds = appWidgetManager.getAppWidgetIds(componentName)

        val intent = Intent(context, LatestSmallWidget::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
        intent.putExtra("WIDGET_SCHEDULED", true)

        val broadcast =
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE)
        val systemService = context.getSystemService(Context.ALARM_SERVICE)
        val alarmManager = systemService as AlarmManager

        // RTC does not wake the device; the first alarm is due immediately, then roughly every
        // thirty minutes, since setRepeating is inexact.
        alarmManager.setRepeating(
            AlarmManager.RTC,
            System.currentTimeMillis(),
            AlarmManager.INTERVAL_HALF_HOUR,
            broadcast
        )
        // When exact alarms are not permitted, the system settings screen for that permission is
        // opened from this non-activity context, hence the new-task flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            val settingIntent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
            settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(settingIntent)
        }
    }

    /**
     * Calling the AlarmManager.cancel() method to stop the auto refresh scheduler within widget.
     */
    private fun stopScheduler(context: Context) {
        // cancel matches by action, component and request code, ignoring extras, so this intent
        // matches the alarm set in startScheduler even without its ids.
        val intent = Intent(context, LatestSmallWidget::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val broadcast =
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE)
        val systemService = context.getSystemService(Context.ALARM_SERVICE)
        val alarmManager = systemService as AlarmManager
        alarmManager.cancel(broadcast)
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun setRemoteAdapter(context: Context, remoteViews: RemoteViews, appWidgetId: Int) {
        val intent =
            Intent(context, LatestSmallWidgetService::class.java)
        // notifyAppWidgetViewDataChanged makes the list reload from the service after fresh data
        // was saved.
        remoteViews.setRemoteAdapter(R.id.list_view, intent)
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews)
        AppWidgetManager
            .getInstance(context)
            .notifyAppWidgetViewDataChanged(appWidgetId, R.id.list_view)
    }

    private fun setSpannableString(context: Context, remoteViews: RemoteViews) {
        val contentUnderline = context.getString(R.string.refresh_widget)
        val spanString = SpannableString(contentUnderline)
        // Underlines the whole refresh label, from index 0 to its length.
        spanString.setSpan(UnderlineSpan(), 0, spanString.length, 0)
        remoteViews.setTextViewText(R.id.txtLatest, spanString)
    }

    private fun getPendingIntent(context: Context, appWidgetId: Int): PendingIntent {
        val refreshIntent = Intent(context, LatestSmallWidget::class.java)
        refreshIntent.action = REFRESH_ACTION
        refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        return PendingIntent.getBroadcast(context, appWidgetId, refreshIntent, PendingIntent.FLAG_MUTABLE)
    }

    private fun showLoader(remoteViews: RemoteViews) {
        // The refresh controls are hidden while loading and shown again by hideLoader in both
        // fetch callbacks.
        remoteViews.setViewVisibility(R.id.refresh_button, GONE)
        remoteViews.setViewVisibility(R.id.txtLatest, GONE)
        remoteViews.setViewVisibility(R.id.loader, VISIBLE)
    }

    private fun hideLoader(remoteViews: RemoteViews) {
        remoteViews.setViewVisibility(R.id.refresh_button, VISIBLE)
        remoteViews.setViewVisibility(R.id.txtLatest, VISIBLE)
        remoteViews.setViewVisibility(R.id.loader, GONE)
    }

    private fun showErrorView(remoteViews: RemoteViews) {
        // The list and the error holder are shown as alternatives, never together, through these
        // two methods.
        remoteViews.setViewVisibility(R.id.list_view, GONE)
        remoteViews.setViewVisibility(R.id.lnr_error_holder, VISIBLE)
    }

    private fun hideErrorView(remoteViews: RemoteViews) {
        remoteViews.setViewVisibility(R.id.list_view, VISIBLE)
        remoteViews.setViewVisibility(R.id.lnr_error_holder, GONE)
    }
}
