/*
 * Shows a list of top stories in a home-screen widget and keeps it refreshed. When the first
 * instance is added, onEnabled starts a half-hour repeating alarm; each alarm broadcast reaches
 * onReceive, which gets the current widget ids, and the base class then routes it to onUpdate.
 * onUpdate builds fresh RemoteViews for each id and starts an asynchronous fetch. The fetch either
 * stores the result in preferences or falls back to what is already stored, then binds the list to
 * TopStoriesSmallWidgetService. All entry points call init first, because the system creates the
 * provider and field injection must happen lazily; fetch subscriptions share one
 * CompositeDisposable.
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
import android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.RemoteViews


import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import no.dn.dn2020.DNApplication
import no.dn.dn2020.R
import no.dn.dn2020.data.rest.DnRestRepository
import no.dn.dn2020.data.rest.dao.WidgetDao
import no.dn.dn2020.ui.widget.preference.TopStoriesSmallPreferences
import no.dn.dn2020.ui.widget.service.TopStoriesSmallWidgetService
import no.dn.dn2020.usecase.analytics.AnalyticsManager
import no.dn.dn2020.usecase.analytics.AnalyticsModel
import no.dn.dn2020.util.rest.DnDisposableSingleObserver

/**
 * Implementation of App Widget functionality.
 */
class TopStoriesSmallWidget : AppWidgetProvider() {

    /**
     * Holds the in-flight widget data fetches. onUpdate clears it before starting new ones, and
     * init recreates it if it has been disposed.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Filled by init through the root component, not by a constructor, since the system
     * instantiates this receiver.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var dnRestRepository: DnRestRepository

    @Inject
    lateinit var topStoriesSmallPreferences: TopStoriesSmallPreferences

    @SuppressLint("RemoteViewLayout")
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // init must run first so injection has happened and the container is usable. dispose then
        // drops subscriptions left over from an earlier update.
        init()
        dispose()

        // The views are pushed right away with the loader showing. The fetch callbacks push the
        // same views again once data or an error arrives.
        for (widgetId in appWidgetIds) {
            // Construct the RemoteViews object
            val views = RemoteViews(context.packageName, R.layout.top_stories_small_widget)
            setSpannableString(context, views)

            // Intent to get click item events
            views.setPendingIntentTemplate(
                R.id.widget_list_view,
                PendingIntent.getBroadcast(
                    context,
                    0,
                    Intent(context, WidgetBroadCastReceiver::class.java),
                    PendingIntent.FLAG_MUTABLE
                )
            )
            // Clicking the title refreshes the widget
            views.setOnClickPendingIntent(R.id.title, getPendingIntent(context, widgetId))

            // Fetch widget data
            fetchWidgetData(context, views, widgetId)

            // Update widget
            appWidgetManager.updateAppWidget(widgetId, views)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Runs when the first instance of this widget is placed.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        init()

        // Enter relevant functionality for when the first widget is created
        startScheduler(context)

        // POST widget added event
        val analyticsModel = AnalyticsModel(context.getString(R.string.key_widget_added))
        // Tags the event with this widget's type so it can be told apart from other widget kinds.
        analyticsModel.contextData[context.getString(R.string.key_widget_type)] =
            context.getString(R.string.key_widget_type_top_stories_small)
        analyticsManager.trackAction(analyticsModel)
    }

    /**
     * Runs when the last instance is removed; it cancels the alarm that startScheduler set.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        init()
        // Enter relevant functionality for when the last widget is disabled
        stopScheduler(context)

        // POST widget removed event
        val analyticsModel = AnalyticsModel(context.getString(R.string.key_widget_removed))
        analyticsModel.contextData[context.getString(R.string.key_widget_type)] =
            context.getString(R.string.key_widget_type_top_stories_small)
        analyticsManager.trackAction(analyticsModel)

    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The alarm intent carries the ids captured when it was scheduled. Replacing them with the
        // current ids means widgets added later are refreshed too.
        if (context != null && intent != null && intent.getBooleanExtra("WIDGET_SCHEDULED", false)) {
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, TopStoriesSmallWidget::class.java)))
        }
        // For ACTION_APPWIDGET_UPDATE the base class calls onUpdate with EXTRA_APPWIDGET_IDS,
        // which is why the ids are replaced before this call.
        super.onReceive(context, intent)
        init()

        // Handles title taps built by getPendingIntent. If the extra is missing, the id falls back
        // to INVALID_APPWIDGET_ID.
        if ("WIDGET_REFRESH" == intent!!.action && context != null) {
            val widgetId = intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
            onUpdate(context, AppWidgetManager.getInstance(context), intArrayOf(widgetId))
        }
    }

    /*
    * Disposable
    * */
    fun dispose() {
        // clear cancels the subscriptions but keeps the container usable, unlike dispose.
        if (!compositeDisposable.isDisposed)
            compositeDisposable.clear()
    }

    private fun init() {
        // dnRestRepository serves as the marker for whether injection has already been done for
        // this instance.
        if (!::dnRestRepository.isInitialized) {
            //init DI
            DNApplication.instance.rootComponent.inject(this)
        }
        if (compositeDisposable.isDisposed) {
            compositeDisposable = CompositeDisposable()
        }
    }

    /*
    * View toggling
    * */
    private fun showErrorView(rViews: RemoteViews) {
        // The list and the error view are shown one at a time, never together.
        rViews.setViewVisibility(R.id.widget_list_view, View.GONE)
        rViews.setViewVisibility(R.id.errorView, View.VISIBLE)
    }

    private fun hideErrorView(rViews: RemoteViews) {
        rViews.setViewVisibility(R.id.widget_list_view, View.VISIBLE)
        rViews.setViewVisibility(R.id.errorView, View.GONE)
    }

    /**
     * While loading, the loading view replaces both the icon and the title.
     */
    private fun hideLoader(rViews: RemoteViews) {
        rViews.setViewVisibility(R.id.widget_icon_view, View.VISIBLE)
        rViews.setViewVisibility(R.id.title, View.VISIBLE)
        rViews.setViewVisibility(R.id.loading_view, View.GONE)
    }

    private fun showLoader(rViews: RemoteViews) {
        rViews.setViewVisibility(R.id.widget_icon_view, View.GONE)
        rViews.setViewVisibility(R.id.title, View.GONE)
        rViews.setViewVisibility(R.id.loading_view, View.VISIBLE)
    }

    /*
    * PendingIntents
    * */
    private fun getPendingIntent(context: Context, appWidgetId: Int): PendingIntent {
        val intent = Intent(context, TopStoriesSmallWidget::class.java)
        intent.action = "WIDGET_REFRESH"
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // Using the widget id as request code keeps one PendingIntent per widget, so each keeps
        // its own id extra. For example, widget 7 gets request code 7 and extra 7; with a shared
        // code, the extras of the first intent created would be reused.
        return PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_MUTABLE)
    }

    /*
    * Underlined spannable function
    * */
    private fun setSpannableString(context: Context, rViews: RemoteViews) {
        val text = context.getString(R.string.refresh_widget)
        val spannableString = SpannableString(text)
        // The underline covers the whole text, from 0 to length, with no span flags.
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        rViews.setTextViewText(R.id.title, spannableString)
    }

    /*
    * Alarm scheduler
    * */
    private fun startScheduler(context: Context) {
        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
        val widget = ComponentName(context, TopStoriesSmallWidget::class.java)
        val appWidgetIds: IntArray = appWidgetManager.getAppWidgetIds(widget)
        val intent = Intent(context, TopStoriesSmallWidget::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
        intent.putExtra("WIDGET_SCHEDULED", true)
        // Request code 0, this component and this action match the intent in stopScheduler. Intent
        // matching ignores extras, so cancel finds this alarm.
        val operation = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE)
        val am: AlarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC does not wake the device. The first trigger is now, then every thirty minutes;
        // setRepeating is inexact on modern API levels.
        am.setRepeating(
            AlarmManager.RTC,
            System.currentTimeMillis(),
            AlarmManager.INTERVAL_HALF_HOUR,
            operation
        )
        // On API 31 and above, if exact alarms are not allowed, this opens the system settings
        // screen. FLAG_ACTIVITY_NEW_TASK is required because the context is not an activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !am.canScheduleExactAlarms())
            context.startActivity(Intent(ACTION_REQUEST_SCHEDULE_EXACT_ALARM).run {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
    }

    private fun stopScheduler(context: Context) {
        val intent = Intent(context, TopStoriesSmallWidget::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val operation = PendingIntent.getBroadcast(
            context, 0, intent, PendingIntent.FLAG_MUTABLE
        )
        val am: AlarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        am.cancel(operation)
    }

    /*
    * Fetch widget data
    * */
    private fun fetchWidgetData(context: Context, views: RemoteViews, appWidgetId: Int) {
        // Only changes the views object; it appears on screen when onUpdate calls updateAppWidget
        // right after this returns.
        showLoader(views)

        compositeDisposable.add(
            dnRestRepository.getWidgetData("top_stories", 1, object :
                DnDisposableSingleObserver<WidgetDao>() {
                // Stores the data before binding, so the adapter is bound and notified only after
                // the preferences hold fresh data.
                override fun onSuccess(widgetDao: WidgetDao) {
                    hideLoader(views)
                    hideErrorView(views)
                    topStoriesSmallPreferences.saveWidgetData(widgetDao)
                    setRemoteAdapter(context, views, appWidgetId)
                }

                // Falls back to stored data when it has at least one component. Otherwise the
                // error view is pushed here, because setRemoteAdapter, which would push the views,
                // is not called.
                override fun onError(e: Exception) {
                    hideLoader(views)
                    val local = topStoriesSmallPreferences.loadWidgetData()
                    if (local != null && !local.components.isNullOrEmpty()) {
                        hideErrorView(views)
                        setRemoteAdapter(context, views, appWidgetId)
                    } else {
                        showErrorView(views)
                        val appWidgetManager = AppWidgetManager.getInstance(context)
                        appWidgetManager.updateAppWidget(appWidgetId, views)
                    }
                }
            })
        )
    }

    /*
    * Set remote adapter
    * */
    @SuppressLint("UnspecifiedImmutableFlag")
    private fun setRemoteAdapter(context: Context, views: RemoteViews, appWidgetId: Int) {
        // Binds the list to the service, pushes the views, then asks the list to reload its items
        // with notifyAppWidgetViewDataChanged.
        views.setRemoteAdapter(
            R.id.widget_list_view,
            Intent(context, TopStoriesSmallWidgetService::class.java)
        )
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views)
        AppWidgetManager.getInstance(context)
            .notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_list_view)
    }
}
