/*
 * Runs a home-screen widget that shows an investor stream list. Each update builds one RemoteViews
 * layout per widget id. It sends list-item clicks to WidgetBroadCastReceiver and retry clicks back
 * to this provider as a "WIDGET_REFRESH" broadcast, then requests up to four items from the
 * repository. A successful result is saved to preferences and the list is bound to
 * InvestorLargeWidgetService; on failure the saved copy is used if it has components, otherwise an
 * error view is shown. Every entry point calls init() before touching injected fields. Enabling
 * the first instance starts a half-hourly alarm, and disabling the last instance cancels it.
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
import no.dn.dn2020.ui.widget.preference.InvestorLargePreferences
import no.dn.dn2020.ui.widget.service.InvestorLargeWidgetService
import no.dn.dn2020.usecase.analytics.AnalyticsManager
import no.dn.dn2020.usecase.analytics.AnalyticsModel
import no.dn.dn2020.util.rest.DnDisposableSingleObserver

/**
 * Implementation of App Widget functionality.
 */
class InvestorLargeWidget : AppWidgetProvider() {

    /**
     * Filled by the root component inside init(); these stay uninitialised until then, so every
     * callback calls init() first.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var dnRestRepository: DnRestRepository

    @Inject
    lateinit var investorLargePreferences: InvestorLargePreferences

    /**
     * Holds in-flight widget requests; dispose() clears it and init() replaces it if it has been
     * disposed.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Both callbacks change the same views object and push it again, so their result replaces the
     * loader state that onUpdate pushes right after this call.
     */
    private fun fetchWidgetData(context: Context, views: RemoteViews, appWidgetId: Int) {
        showLoader(views)

        val widgetData = dnRestRepository.getWidgetData(
            type = "investor_stream",
            limit = 4,
            object : DnDisposableSingleObserver<WidgetDao>() {
                override fun onError(exception: Exception) {
                    hideLoader(views)
                    val widgetZippedData: WidgetDao? = investorLargePreferences.loadWidgetData()
                    // The safe call plus isNullOrEmpty treats "nothing saved" and "saved with no
                    // components" the same, and both lead to the error view.
                    if (widgetZippedData?.components.isNullOrEmpty()) {
                        showErrorView(views)
                        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views)
                    } else {
                        hideErrorView(views)
                        // Binds the list again without saving anything, so the stored copy from
                        // the last success stays as it is.
                        setRemoteAdapter(context, views, appWidgetId)
                    }
                }

                override fun onSuccess(result: WidgetDao) {
                    hideLoader(views)
                    hideErrorView(views)
                    // Saved before binding, so a later failed request can fall back to this
                    // result.
                    investorLargePreferences.saveWidgetData(result)
                    setRemoteAdapter(context, views, appWidgetId)
                }
            }
        )
        compositeDisposable.add(widgetData)
    }

    /**
     * Using the widget id as the request code keeps one PendingIntent per widget; e.g. widgets 12
     * and 15 get codes 12 and 15, so neither reuses the other's extra.
     */
    private fun getPendingIntent(context: Context, appWidgetId: Int): PendingIntent {
        val intent = Intent(context, InvestorLargeWidget::class.java).apply {
            action = "WIDGET_REFRESH"
            putExtra("appWidgetId", appWidgetId)
        }
        return PendingIntent.getBroadcast(
            context,
            appWidgetId,
            intent,
            PendingIntent.FLAG_MUTABLE
        )
    }

    private fun hideErrorView(views: RemoteViews) {
        views.setViewVisibility(R.id.widget_list_view, View.VISIBLE)
        views.setViewVisibility(R.id.widget_error_view, View.GONE)
    }

    /**
     * The loader and the logo with retry button are shown in turn; showLoader does the reverse of
     * this.
     */
    private fun hideLoader(views: RemoteViews) {
        views.setViewVisibility(R.id.widget_logo, View.VISIBLE)
        views.setViewVisibility(R.id.widget_error_retry_button, View.VISIBLE)
        views.setViewVisibility(R.id.widget_progress_view, View.GONE)
    }

    /**
     * Only dnRestRepository is checked, on the basis that one inject call fills all three fields
     * together.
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
    private fun setRemoteAdapter(context: Context, views: RemoteViews, appWidgetId: Int) {
        //Here we setting the our adapter in listview of the widget
        views.setRemoteAdapter(
            R.id.widget_list_view,
            Intent(context, InvestorLargeWidgetService::class.java)
        )
        // The empty view replaces the list when the adapter reports no items.
        views.setEmptyView(R.id.widget_list_view, R.id.widget_empty_view)
        AppWidgetManager.getInstance(context)
            .updateAppWidget(appWidgetId, views)
        // Asks the bound service's factory to reload its data; updateAppWidget alone does not
        // refresh list contents that are already loaded.
        AppWidgetManager.getInstance(context)
            .notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_list_view)
    }

    private fun setSpannableString(context: Context, views: RemoteViews) {
        val widgetRetry = context.getString(R.string.refresh_widget)
        val spannableString = SpannableString(widgetRetry)
        // Underlines the whole label, from index 0 to its length.
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        views.setTextViewText(R.id.widget_error_retry_button, spannableString)
    }

    private fun showErrorView(views: RemoteViews) {
        views.setViewVisibility(R.id.widget_list_view, View.GONE)
        views.setViewVisibility(R.id.widget_error_view, View.VISIBLE)
    }

    private fun showLoader(views: RemoteViews) {
        views.setViewVisibility(R.id.widget_logo, View.GONE)
        views.setViewVisibility(R.id.widget_error_retry_button, View.GONE)
        views.setViewVisibility(R.id.widget_progress_view, View.VISIBLE)
    }

    // This scheduler helps to update the widget in every 30 min
    // Without permission to schedule exact alarms, the user is sent to the settings screen to grant it
    @Suppress("Deprecation")
    @RequiresApi(Build.VERSION_CODES.S)
    private fun startScheduler(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val thisWidget = ComponentName(context, InvestorLargeWidget::class.java)

        // These ids are fixed when the alarm is set; onReceive replaces them on every scheduled
        // broadcast, so instances added later are still updated.
        val widIds = appWidgetManager.getAppWidgetIds(thisWidget)
        val manualUpdate = Intent(context, InvestorLargeWidget::class.java)
        manualUpdate.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        manualUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widIds)
        // Marks alarm broadcasts so onReceive can tell them apart from system update broadcasts.
        manualUpdate.putExtra("WIDGET_SCHEDULED", true)

        val halfOurPendingIntent =
            PendingIntent.getBroadcast(context, 0, manualUpdate, PendingIntent.FLAG_MUTABLE)

        val widMgr =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // RTC first fires now and repeats every 30 minutes, and it does not wake a sleeping
        // device; since API 19 such repeating alarms are inexact.
        widMgr.setRepeating(
            AlarmManager.RTC,
            System.currentTimeMillis(),
            AlarmManager.INTERVAL_HALF_HOUR,
            halfOurPendingIntent
        )
        // The receiver context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to open the
        // permission screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !widMgr.canScheduleExactAlarms()) {
            val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Builds the intent again with the same component, action and request code 0; PendingIntent
     * matching ignores extras, so it finds the alarm set in startScheduler.
     */
    private fun stopScheduler(context: Context) {
        val manualUpdate = Intent(context, InvestorLargeWidget::class.java)
        manualUpdate.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE

        val halfOurPendingIntent =
            PendingIntent.getBroadcast(context, 0, manualUpdate, PendingIntent.FLAG_MUTABLE)

        val widMgr =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        widMgr.cancel(halfOurPendingIntent)
    }

    /**
     * clear() cancels pending requests but keeps the container usable, unlike dispose(), so later
     * fetches can still be added.
     */
    fun dispose() {
        if (!compositeDisposable.isDisposed) compositeDisposable.clear()
    }

    override fun onDisabled(context: Context) {
        // This is called when the last widget instance of the app widget is deleted from the home screen.
        super.onDisabled(context)
        // Needed before analyticsManager is used, since this instance may not be injected yet.
        init()
        stopScheduler(context)
        analyticsManager.trackAction(
            AnalyticsModel(context.getString(R.string.key_widget_removed))
                .apply {
                    contextData[context.getString(R.string.key_widget_type)] =
                        context.getString(R.string.widget_type_investor_large)
                }
        )
    }

    @RequiresApi(Build.VERSION_CODES.S)
    override fun onEnabled(context: Context) {
        // This is called when the first widget instance of the app widget is placed on the home screen.
        super.onEnabled(context)
        init()
        startScheduler(context)
        analyticsManager.trackAction(
            AnalyticsModel(context.getString(R.string.key_widget_added))
                .apply {
                    contextData[context.getString(R.string.key_widget_type)] =
                        context.getString(R.string.widget_type_investor_large)
                }
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Replaces the ids captured when scheduling with the current ones before super dispatches
        // the update broadcast to onUpdate.
        if (context != null && intent != null && intent.getBooleanExtra("WIDGET_SCHEDULED", false)) {
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, InvestorLargeWidget::class.java)))
        }
        super.onReceive(context, intent)
        init()
        // Retry clicks arrive here; a missing "appWidgetId" extra gives id 0.
        if ("WIDGET_REFRESH" == intent!!.action) {
            if (context != null) {
                val appWidgetId = intent.getIntExtra("appWidgetId", 0)
                onUpdate(context, AppWidgetManager.getInstance(context), intArrayOf(appWidgetId))
            }
        }
    }

    // Sets a click template for the list items and a refresh click on the retry button, then fetches the data for each widget.
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        init()

        // Cancels earlier requests, so their callbacks cannot overwrite the views this pass is
        // building.
        dispose()
        appWidgetIds.forEach { appWidgetId ->
            val views = RemoteViews(context.packageName, R.layout.investor_large_widget).apply {
                setTextViewText(R.id.widget_title, context.getString(R.string.investor_stream_title))
                setSpannableString(context, this)
            }
            // All widgets share request code 0 for this template; each list item adds its own data
            // through fill-in intents.
            val widgetIntent = Intent(context, WidgetBroadCastReceiver::class.java)
            val widgetPendingIntent =
                PendingIntent.getBroadcast(
                    context,
                    0,
                    widgetIntent,
                    PendingIntent.FLAG_MUTABLE
                )
            views.setPendingIntentTemplate(R.id.widget_list_view, widgetPendingIntent)
            views.setOnClickPendingIntent(
                R.id.widget_error_retry_button,
                getPendingIntent(context, appWidgetId)
            )
            fetchWidgetData(context, views, appWidgetId)
            // Pushes the loader state at once; the fetch callback pushes the final state later.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
