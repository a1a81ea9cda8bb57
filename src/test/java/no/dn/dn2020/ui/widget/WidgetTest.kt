package no.dn.dn2020.ui.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import android.widget.TextView
import no.dn.backend.BackendStandIn
import no.dn.dn2020.AppRun
import no.dn.dn2020.AppRun.destination
import no.dn.dn2020.AppRun.waitUntil
import no.dn.dn2020.Backend
import no.dn.dn2020.R
import no.dn.dn2020.ui.MainActivity
import no.dn.dn2020.ui.widget.service.InvestorLargeWidgetService
import no.dn.dn2020.ui.widget.service.InvestorMediumWidgetService
import no.dn.dn2020.ui.widget.service.InvestorSmallWidgetService
import no.dn.dn2020.ui.widget.service.LatestLargeWidgetService
import no.dn.dn2020.ui.widget.service.LatestMediumWidgetService
import no.dn.dn2020.ui.widget.service.LatestSmallWidgetService
import no.dn.dn2020.ui.widget.service.TopStoriesLargeWidgetService
import no.dn.dn2020.ui.widget.service.TopStoriesMediumWidgetService
import no.dn.dn2020.ui.widget.service.TopStoriesSmallWidgetService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLog
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The home-screen widgets on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    @get:Rule
    val backend = Backend()

    private val app = RuntimeEnvironment.getApplication()
    private val widgets = AppWidgetManager.getInstance(app)

    /**
     * A zero title means the kind has no title view to click; only the small top stories kind's
     * title is clicked, in the refresh test. limit is both the number of stories asked from the
     * backend and the number of rows expected.
     */
    private class Kind(
        val provider: Class<out AppWidgetProvider>, val layout: Int, val list: Int, val title: Int,
        val service: Class<out RemoteViewsService>, val type: String, val limit: Int
    )

    private val topStoriesSmall = Kind(TopStoriesSmallWidget::class.java, R.layout.top_stories_small_widget,
        R.id.widget_list_view, R.id.title, TopStoriesSmallWidgetService::class.java, "top_stories", 1)

    private val investorSmall = Kind(InvestorSmallWidget::class.java, R.layout.layout_widget_investor_small, R.id.widget_list, 0,
        InvestorSmallWidgetService::class.java, "investor_stream", 1)

    /**
     * Nine kinds, three each for top stories, latest and investor; small asks for one story,
     * medium for two and large for three, except the large investor widget, which asks for four.
     */
    private val kinds = listOf(
        topStoriesSmall,
        Kind(TopStoriesMediumWidget::class.java, R.layout.widget_top_stories_medium, R.id.remoteViews, 0,
            TopStoriesMediumWidgetService::class.java, "top_stories", 2),
        Kind(TopStoriesLargeWidget::class.java, R.layout.top_story_large_widget_service, R.id.lv_articles, 0,
            TopStoriesLargeWidgetService::class.java, "top_stories", 3),
        Kind(LatestSmallWidget::class.java, R.layout.widget_latest_small, R.id.list_view, 0,
            LatestSmallWidgetService::class.java, "latest", 1),
        Kind(LatestMediumWidget::class.java, R.layout.widget_latest_medium, R.id.listViewWidget, 0,
            LatestMediumWidgetService::class.java, "latest", 2),
        Kind(LatestLargeWidget::class.java, R.layout.latest_dn_large_widget_layout, R.id.widget_large_lv, 0,
            LatestLargeWidgetService::class.java, "latest", 3),
        investorSmall,
        Kind(InvestorMediumWidget::class.java, R.layout.investor_medium_widget_layout, R.id.lvNewsFeed, 0,
            InvestorMediumWidgetService::class.java, "investor_stream", 2),
        Kind(InvestorLargeWidget::class.java, R.layout.investor_large_widget, R.id.widget_list_view, 0,
            InvestorLargeWidgetService::class.java, "investor_stream", 4),
    )

    @Test
    fun eachWidgetShowsTheStoriesOfItsTypeAndSize() {
        AppRun.online()
        // Runs before the first widget is created, so the factories find Picasso ready when their
        // rows load images.
        bringUpPicasso()
        for (kind in kinds) {
            shadowOf(widgets).createWidget(kind.provider, kind.layout)
            val expected = backendTitles(kind.type, kind.limit)
            val rows = waitForRows(kind)
            // The row counts are compared first so the indexed loop below cannot read past the
            // rows; a row only has to contain its title, since its joined texts also hold other
            // texts.
            assertEquals(kind.provider.simpleName, expected.size, rows.size)
            expected.forEachIndexed { i, title ->
                assertTrue("${kind.provider.simpleName} row $i: ${rows[i]}", title in rows[i])
            }
        }
    }

    @Test
    fun aWidgetListIsEmptyUntilItsStoriesAreStored() {
        // No widget is created and nothing is stored in this test, so each factory built straight
        // from its service has no rows.
        for (kind in kinds) assertEquals(kind.provider.simpleName, 0, factory(kind).count)
    }

    @Test
    fun widgetsUpdatedTogetherEachGetTheirStories() {
        AppRun.online()
        // Two ids are created together, and each must hide its loading view; if the update served
        // only one of them, the wait on the other would time out.
        for (id in shadowOf(widgets).createWidgets(topStoriesSmall.provider, topStoriesSmall.layout, 2)) {
            waitUntil("widget $id loaded") { shadowOf(widgets).getViewFor(id).findViewById<View>(R.id.loading_view).visibility == View.GONE }
        }
    }

    @Test
    fun tappedItemOpensTheArticleInTheApp() {
        val activity = AppRun.logIn()
        for (kind in listOf(topStoriesSmall, investorSmall)) {
            val id = shadowOf(widgets).createWidget(kind.provider, kind.layout)
            waitForRows(kind)
            val factory = factory(kind)
            // The provider keeps the click template PendingIntent as the list view's tag, and the
            // test reads it there because no widget host is running.
            val template = shadowOf(widgets).getViewFor(id).findViewById<AdapterView<*>>(kind.list).tag as PendingIntent
            // The id of the first story from the same endpoint; the article opened must end with
            // it.
            val articleId = JSONObject(URL(widgetUrl(kind.type, kind.limit)).readText()).getJSONArray("components")
                .getJSONObject(0).getString("id")

            // Sends the template with the first row's fill-in intent merged in, as a host does on
            // a tap; the row is built off this thread, like Android's binder thread.
            template.send(app, 0, fillInIntent(onBinderThread { factory.getViewAt(0) }))
            waitUntil("the tap reached the receiver") { shadowOf(app).peekNextStartedActivity() != null }
            val open = shadowOf(app).nextStartedActivity
            // The tap has to resolve to MainActivity; its intent is then handed to the logged-in
            // activity as a new intent, which must navigate to the web view fragment with this
            // article.
            assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(open, 0)?.activityInfo?.name)
            activity.newIntent(open)
            waitUntil("the article of ${kind.provider.simpleName}") {
                destination(activity.get()) == R.id.dnWebViewFragment &&
                    activity.get().navController!!.currentBackStackEntry!!.arguments!!.getString("articleId")!!.endsWith(articleId)
            }
        }
        // Tracking is checked once, after both kinds were tapped, by polling the captured log.
        waitUntil("the tap tracked") { tracked("article opened from widget") }
    }

    @Test
    fun refreshReloadsAfterAFailedUpdateShowedTheError() {
        // With the server stopped, the first update fails and the widget must show its error view.
        backend.server.stop()
        val id = shadowOf(widgets).createWidget(topStoriesSmall.provider, topStoriesSmall.layout)
        val view = shadowOf(widgets).getViewFor(id)
        waitUntil("the error") { view.findViewById<View>(R.id.errorView).visibility == View.VISIBLE }

        // The error view stays until the user acts, so a new server is started before the title is
        // clicked to refresh.
        restartBackend()
        view.findViewById<View>(topStoriesSmall.title).performClick()
        // waitForRows joins a row's texts with " | ", so the text before the first separator is
        // the row's first text, which must be the single top story's title.
        assertEquals(backendTitles("top_stories", 1).single(), waitForRows(topStoriesSmall).single().substringBefore(" | "))
    }

    @Test
    fun firstWidgetSchedulesHalfHourlyRefreshAndAsksForExactAlarms() {
        val id = shadowOf(widgets).createWidget(topStoriesSmall.provider, topStoriesSmall.layout)
        val enabled = Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(ComponentName(app, topStoriesSmall.provider))

        // With exact alarms allowed, enabling the provider must schedule one alarm repeating every
        // half hour, firing an update broadcast to this provider that carries the created widget's
        // id.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        app.sendBroadcast(enabled)
        waitUntil("the alarm") { alarms().scheduledAlarms.isNotEmpty() }
        val alarm = alarms().scheduledAlarms.single()
        assertEquals(AlarmManager.INTERVAL_HALF_HOUR, alarm.interval)
        val update = shadowOf(alarm.operation).savedIntent
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, update.action)
        assertEquals(topStoriesSmall.provider.name, update.component!!.className)
        assertTrue(id in update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)!!)

        // the half-hourly refresh is inexact: it is scheduled without the exact alarm permission too
        app.getSystemService(AlarmManager::class.java).cancel(alarm.operation)
        // The earlier alarm is cancelled so single() below counts only what the second broadcast
        // schedules; with exact alarms denied, the provider must also start the request for the
        // exact-alarm setting.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        app.sendBroadcast(enabled)
        waitUntil("the settings request") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(app).nextStartedActivity.action)
        assertEquals(AlarmManager.INTERVAL_HALF_HOUR, alarms().scheduledAlarms.single().interval)
    }

    private fun alarms() = shadowOf(app.getSystemService(AlarmManager::class.java))

    /** Android creates the manifest's providers with the process (Robolectric, when asked): Picasso's gives it its context. */
    private fun bringUpPicasso() {
        // Acquiring the client makes Robolectric create the provider; the client is closed at
        // once, since only the creation matters.
        app.contentResolver.acquireContentProviderClient("${app.packageName}.com.squareup.picasso")!!.close()
    }

    private fun widgetUrl(type: String, limit: Int) = app.getString(R.string.config_base_url) + "widget?type=$type&limit=$limit"

    private fun restartBackend() {
        backend.server = BackendStandIn.start(URL(app.getString(R.string.config_base_url)).port)
    }

    private fun backendTitles(type: String, limit: Int): List<String> {
        // Titles are kept in the order of the components array, so index i lines up with row i of
        // the widget.
        val items = JSONObject(URL(widgetUrl(type, limit)).readText()).getJSONArray("components")
        return (0 until items.length()).map { items.getJSONObject(it).getString("title") }
    }

    /** The factory Android gets from the widget's RemoteViewsService once the provider set its adapter. */
    private fun factory(kind: Kind): RemoteViewsService.RemoteViewsFactory {
        // A fresh service is built on each call, so the factory sees whatever is stored at that
        // moment.
        val service = Robolectric.buildService(kind.service).create().get()
        // onCreate, then onDataSetChanged, as a host calls them, before count or rows are read.
        return service.onGetViewFactory(Intent(app, kind.service)).also { it.onCreate(); it.onDataSetChanged() }
    }

    /** The texts of each row of the widget's list, once its stories are stored. */
    private fun waitForRows(kind: Kind): List<String> {
        var factory: RemoteViewsService.RemoteViewsFactory? = null
        waitUntil("${kind.provider.simpleName} rows") {
            // (its adapter is set once the stories are stored: before that, the factory has nothing to show)
            runCatching { factory = factory(kind); onBinderThread { factory!!.count } }.getOrDefault(0) > 0
        }
        // The rows are built on one helper thread, then inflated here into a FrameLayout parent so
        // their texts can be collected.
        val rows = onBinderThread { (0 until factory!!.count).map { factory!!.getViewAt(it) } }
        return rows.map { texts(it.apply(app, FrameLayout(app))).joinToString(" | ") }
    }

    /** Android asks the factory for its rows on a binder thread (they load their images there). */
    private fun <T> onBinderThread(work: () -> T): T = Executors.newSingleThreadExecutor().run {
        // Each call gets its own single-thread executor, which is always shut down; get() blocks,
        // and an exception thrown by work reaches the caller wrapped in an ExecutionException.
        try { submit(Callable { work() }).get() } finally { shutdown() }
    }

    /**
     * Collects the non-blank texts of visible TextViews depth-first in child order; other leaf
     * views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() && view.visibility == View.VISIBLE }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The fill-in intent of a row's click (the widget host merges it into the list's PendingIntent template). */
    private fun fillInIntent(row: RemoteViews): Intent {
        // Reads the private action list of the RemoteViews by reflection, since the fill-in intent
        // is not exposed.
        val actions = RemoteViews::class.java.getDeclaredField("mActions").apply { isAccessible = true }.get(row) as List<*>
        // Actions without a response or fill-in intent throw inside runCatching and are skipped;
        // firstNotNullOf throws NoSuchElementException if no action has one.
        return actions.firstNotNullOf { action ->
            runCatching {
                val response = action!!.javaClass.getDeclaredField("mResponse").apply { isAccessible = true }.get(action)
                response.javaClass.getDeclaredField("mFillIntent").apply { isAccessible = true }.get(response) as Intent?
            }.getOrNull()
        }
    }

    /**
     * True when any line logged under the analytics tag begins with "Track action", the action
     * name and a space; the space keeps a longer action name that starts the same way from
     * matching.
     */
    private fun tracked(action: String) =
        ShadowLog.getLogsForTag("AdobeExperienceSDK").any { it.msg.startsWith("Track action $action ") }
}
