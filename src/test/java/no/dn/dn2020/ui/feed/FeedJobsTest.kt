/*
 * Exercises the feed screens end to end under Robolectric. Each test logs in, launches
 * MainActivity with a deep link, waits for the remote feed destination, and then reads the
 * recycler view's rows as pairs of view holder kind and visible texts. The helpers build on each
 * other: open launches and waits, rows and rowView read what is laid out, waitForRows polls rows
 * until a predicate holds and returns a fresh read, and titles and all pick texts or views out of
 * the results. The Backend rule supplies the content, and the error test stops its server and then
 * restarts it.
 */
package no.dn.dn2020.ui.feed

import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.cardview.widget.CardView
import co.lujun.androidtagview.TagContainerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import no.dn.backend.BackendStandIn
import no.dn.dn2020.AppRun
import no.dn.dn2020.AppRun.destination
import no.dn.dn2020.AppRun.idle
import no.dn.dn2020.AppRun.visibleTexts
import no.dn.dn2020.AppRun.waitUntil
import no.dn.dn2020.Backend
import no.dn.dn2020.R
import no.dn.dn2020.Row
import no.dn.dn2020.ui.MainActivity
import no.dn.dn2020.ui.web.DnWebViewFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The feed jobs, each reached as a logged-in user reaches it; the rows as the recycler view shows them. */
@RunWith(RobolectricTestRunner::class)
class FeedJobsTest {
    @get:Rule
    val backend = Backend()

    /**
     * AppRun.launch returns a controller; get() gives the activity it started, using the intent as
     * the launch intent when one is passed.
     */
    private fun launch(intent: Intent? = null): MainActivity = AppRun.launch(intent).get()

    private fun logIn() = AppRun.logIn()

    /** Starts the app with [link] as a deep link, as a link tapped elsewhere does, and waits for its feed. */
    private fun open(link: String): MainActivity {
        // An ACTION_VIEW intent with the parsed uri is how the app receives a link tapped
        // elsewhere. The destination check confirms that the link was routed to the remote feed
        // fragment.
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        waitUntil("the feed of $link") { destination(activity) == R.id.dnRemoteFeedFragment }
        return activity
    }

    /**
     * The !! fails at once if the feed's recycler is not in the current view tree.
     */
    private fun recycler(activity: MainActivity): RecyclerView = activity.findViewById<RecyclerView>(R.id.recycler_feed)!!

    /** The feed's rows as the recycler view lays them out on a tall screen: view holder kind and texts. */
    private fun rows(activity: MainActivity): List<Row> = AppRun.rows(recycler(activity))

    private fun rowView(activity: MainActivity, kind: String): View {
        // The result is dropped: the call is made only so the recycler is laid out before its
        // children are searched below.
        rows(activity)
        val rv = recycler(activity)
        // Only laid-out children are searched, so a row scrolled off screen is not found. The kind
        // is matched by class name, e.g. "LoadMore" picks a LoadMoreViewHolder, and first throws
        // if nothing matches.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { rv.getChildViewHolder(it).javaClass.simpleName == kind + "ViewHolder" }
    }

    private fun waitForRows(activity: MainActivity, what: String, done: (List<Row>) -> Boolean): List<Row> {
        // Rows are read again after the wait, so the caller gets the list as it stands once the
        // predicate has held.
        waitUntil(what) { done(rows(activity)) }
        return rows(activity)
    }

    /**
     * Gives each matching row's texts. For example, titles(rows, "Siste").size counts the Siste
     * rows, and .map { it[1] } takes each row's second text.
     */
    private fun titles(rows: List<Row>, kind: String) = rows.filter { it.first == kind }.map { it.second }

    @Test
    fun nativeFrontPageRendersEachComponentKindAndOpensAnArticle() {
        logIn()
        val activity = open("dnapp://front")
        waitForRows(activity, "the front feed") { rows -> rows.any { it.first == "FantasyFond" } }
        idle(1000) // the ads stand-in answers "no fill" on the main thread
        val rows = rows(activity)
        // A set, so the check is only that each listed kind appears at least once, in any order;
        // the set's text serves as the failure message.
        val kinds = rows.map { it.first }.toSet()
        assertTrue(kinds.toString(), kinds.containsAll(listOf("APlusPriorityFeatureSummary", "ATypeSummary", "BPrioritySummary",
            "BPriorityFeatureSummary", "CFlowBlock", "LiveFeedSummary", "InvestorSwipeSection", "FeatureSwipeSection",
            "DefaultSwipeSection", "SpecialBlock", "HotTopics", "TargetLocation", "DnJob", "InvestorHeader", "InvestorPromo", "FantasyFond")))
        // The first row's texts come in order: the title, the tag label, then the Abonnent label.
        assertEquals(listOf("Norges Bank holder renten uendret – varsler kutt i høst", "Renten", "Abonnent"), rows.first().second)
        assertTrue(rows.any { it.first == "InvestorSwipeSection" && "Fem aksjer analytikerne tror mest på nå" in it.second })
        assertTrue(rows.any { it.first == "SpecialBlock" && "Stortingsvalget 2025" in it.second })
        // the ad slots the stand-in leaves unfilled are taken out of the feed
        assertFalse(kinds.toString(), "DfpAd" in kinds)
        // the home tab is checked for the native front
        assertTrue(activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation)
            .menu.getItem(0).isChecked)

        // Tapping the ATypeSummary row navigates to the web view, and the articleId argument names
        // the article it opened.
        rowView(activity, "ATypeSummary").performClick()
        waitUntil("the article") { destination(activity) == R.id.dnWebViewFragment }
        val args = DnWebViewFragmentArgs.fromBundle(activity.navController!!.currentBackStackEntry!!.arguments!!)
        assertEquals("2-1-1400002", args.articleId)
    }

    @Test
    fun summariesShowTheirArticleImagesAndAVideoItsPlayMark() {
        logIn()
        val activity = open("dnapp://front")
        waitForRows(activity, "the front feed") { rows -> rows.any { it.first == "ATypeSummary" } }
        val image = rowView(activity, "APlusPriorityFeatureSummary").findViewById<ImageView>(R.id.iv_article_image)
        // the stand-in's picture, decoded, under the summary's white title
        waitUntil("the article image") { image.drawable is BitmapDrawable }
        // a video article's summary shows its play mark on the image
        val section = open("dnapp://section/naeringsliv")
        waitForRows(section, "the section feed") { rows -> rows.any { "Havvindprosjekt utsettes med tre år" in it.second } }
        val rv = recycler(section)
        // The check passes if any laid-out child holds a shown play icon with a drawable;
        // mapNotNull skips rows that have no icon view.
        assertTrue((0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<ImageView>(R.id.iv_video_play_icon) }
            .any { it.isShown && it.drawable != null })
    }

    @Test
    fun frontPagePullToRefreshAndScrollToTop() {
        logIn()
        val activity = open("dnapp://front")
        waitForRows(activity, "the front feed") { rows -> rows.any { it.first == "APlusPriorityFeatureSummary" } }
        val srl = activity.findViewById<SwipeRefreshLayout>(R.id.srl_feed)
        // mListener is SwipeRefreshLayout's private refresh listener. Reading it by reflection
        // lets the test call onRefresh the way a pull gesture would, without simulating the drag.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        // isRefreshing is set first, as the gesture would set it, so the wait below ends only when
        // the app turns it off after reloading.
        srl.isRefreshing = true
        (listener.get(srl) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil("the refreshed feed") { !srl.isRefreshing }
        assertEquals("APlusPriorityFeatureSummary", rows(activity).first().first)

        // scrolled down on the window's own screen, tapping the checked home tab again scrolls the feed back to the top
        val rv = recycler(activity)
        val layoutManager = rv.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        // Scrolling to item 15 moves the first visible position above zero, which is asserted
        // before the tab is selected.
        rv.scrollToPosition(15)
        idle(500)
        assertTrue(layoutManager.findFirstVisibleItemPosition() > 0)
        val bottomNavigation = activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation)
        // Setting selectedItemId to the already checked home item stands in for tapping it again;
        // the wait then requires the list to be back at position 0.
        bottomNavigation.selectedItemId = bottomNavigation.menu.getItem(0).itemId
        waitUntil("the top of the feed") { layoutManager.findFirstVisibleItemPosition() == 0 }
    }

    @Test
    fun latestNewsPagesOnLoadMore() {
        logIn()
        val activity = open("dnapp://siste")
        val first = waitForRows(activity, "the latest news") { rows -> rows.any { it.first == "LoadMore" } }
        // The first page holds 10 Siste rows, with the LoadMore row last.
        assertEquals(10, titles(first, "Siste").size)
        assertEquals(listOf("Vis flere artikler"), first.last().second)
        // In a Siste row the title is the second text.
        assertTrue(first[0].second[1] == "Norges Bank holder renten uendret – varsler kutt i høst")

        rowView(activity, "LoadMore").findViewById<View>(R.id.tvLoadMore).performClick()
        val paged = waitForRows(activity, "the second page") { rows -> titles(rows, "Siste").size > 10 }
        val all = titles(paged, "Siste").map { it[1] }
        // Equality with its distinct copy means the second page repeated none of the first page's
        // titles.
        assertEquals(all.distinct(), all)
        // The range means a single load added between 1 and 10 rows; a full second page gives 20.
        assertTrue(all.size in 11..20)
    }

    @Test
    fun editionShowsItsArticlesInItsStyle() {
        logIn()
        val activity = open("dnapp://edition/magazine")
        val rows = waitForRows(activity, "the Magasinet edition") { rows -> rows.any { it.first == "APlusPriorityFeatureSummary" } }
        assertEquals(listOf("Gründeren som satset alt – og vant", "Kunstig intelligens", "Abonnent"), rows.first().second)
        assertTrue(rows.drop(1).all { it.first == "BPriorityFeatureSummary" })
        // the edition style from lookup/edition: dark cards (#1E2A33) with light text
        assertEquals(0xFF1E2A33.toInt(), activity.window.statusBarColor)
        // 0xFF1E2A33 exceeds Int.MAX_VALUE, so Kotlin types the literal as a Long; toInt keeps the
        // same 32 bits as the ARGB int that Android colours use. The card is the first CardView
        // found depth-first inside the row.
        val card = all(rowView(activity, "APlusPriorityFeatureSummary")).filterIsInstance<CardView>().first()
        assertEquals(0xFF1E2A33.toInt(), card.cardBackgroundColor.defaultColor)
        // The title is found by its text prefix, because the card holds several TextViews.
        val title = all(card).filterIsInstance<TextView>().first { it.text.startsWith("Gründeren") }
        assertEquals(Color.WHITE, title.currentTextColor)
    }

    @Test
    fun tagSectionAndAuthorPagesShowTheirArticles() {
        logIn()
        val tagPage = open("dnapp://tag/renter")
        val tag = waitForRows(tagPage, "the tag page") { rows -> rows.size > 2 }
        assertEquals("HeaderLabel" to listOf("Renter"), tag.first())
        // Every row after the header is a BPrioritySummary, and none of them has Renten as its
        // first text.
        assertTrue(tag.drop(1).all { "Renten" != it.second.firstOrNull() && it.first == "BPrioritySummary" })
        assertEquals("Norges Bank holder renten uendret – varsler kutt i høst", tag[1].second[1])
        // The expression ?.isShown == true is false both when the app bar is missing and when it
        // is hidden.
        assertTrue(tagPage.findViewById<View>(R.id.app_bar_layout)?.isShown == true)
        // a summary's tag label opens that tag's page
        all(recycler(tagPage)).filterIsInstance<TextView>().first { it.id == R.id.tv_tag && it.text == "Boligmarkedet" }.performClick()
        // The same activity navigates to the new tag, so waitForRows reads the same recycler until
        // its header names Boligmarkedet.
        val tagged = waitForRows(tagPage, "the label's tag page") { rows -> rows.firstOrNull() == ("HeaderLabel" to listOf("Boligmarkedet")) }
        assertTrue(tagged.any { "Boligprisene stiger for femte måned på rad" in it.second })

        // Each open launches a new activity from its link, and the section and author checks read
        // that activity's feed.
        val section = waitForRows(open("dnapp://section/naeringsliv"), "the section page") { rows ->
            rows.any { "Hydro kutter 500 stillinger i Europa" in it.second } }
        assertEquals("Equinor øker utbyttet etter rekordhøy gassproduksjon", section.first().second[1])

        val author = waitForRows(open("dnapp://author/a-101"), "the author page") { rows -> rows.size > 2 }
        assertEquals("Label" to listOf("Ingrid Solberg"), author.first())
        // The author page lists six BPrioritySummary rows under the author's name label.
        assertEquals(6, titles(author, "BPrioritySummary").size)
    }

    @Test
    fun searchShowsCountResultsFiltersAndNoResult() {
        logIn()
        val activity = open("dnapp://search?equinor")
        val rows = waitForRows(activity, "the search results") { rows -> rows.any { it.first == "SearchResultSummary" } }
        // The SearchCount row comes first with the hit count. Result titles sit at text index 2 of
        // each SearchResultSummary.
        assertEquals("SearchCount" to listOf("3 treff"), rows.first())
        assertEquals(3, titles(rows, "SearchResultSummary").size)
        assertEquals("Equinor øker utbyttet etter rekordhøy gassproduksjon", rows[1].second[2])
        // the app bar's search field holds the query
        assertEquals("equinor", activity.findViewById<EditText>(R.id.et_search_view).text.toString())

        // filter on a section: open "Seksjon", tick an option; the chip shows and the results narrow
        val filters = activity.findViewById<RecyclerView>(R.id.recyclerSearchFilter)
        // A local function, so each call reads the filter list's current children after clicks
        // have rebound them.
        fun filterViews(): List<View> = (0 until filters.childCount).map { filters.getChildAt(it) }
        // The Seksjon filter is found by its first visible text and opened through its
        // tvSearchFilter view.
        filterViews().first { visibleTexts(it).firstOrNull() == "Seksjon" }.findViewById<View>(R.id.tvSearchFilter).performClick()
        idle(500)
        // Options are collected from every filter view's descendants once the half-second idle has
        // let the opened list lay out.
        val options = filterViews().flatMap { all(it) }.filterIsInstance<CheckBox>()
        options.first { it.text.startsWith("Marked") }.performClick()
        // The first row's texts becoming 1 treff marks that the narrowed search has loaded.
        val filtered = waitForRows(activity, "the filtered results") { rows -> rows.firstOrNull()?.second == listOf("1 treff") }
        assertEquals(listOf("Oslo Børs stengte på ny rekord"), titles(filtered, "SearchResultSummary").map { it[2] })
        idle(500)
        // The chips are the tags of each TagContainerLayout; the list's text serves as the failure
        // message.
        val chips = filterViews().flatMap { all(it) }.filterIsInstance<TagContainerLayout>().flatMap { it.tags }
        assertTrue(chips.toString(), chips.any { it.startsWith("Marked") })
        // the chip's cross takes the filter off again
        val container = filterViews().flatMap { all(it) }.filterIsInstance<TagContainerLayout>().first { it.tags.any { t -> t.startsWith("Marked") } }
        // getTagView takes the chip's index within its container's tags.
        val chip = container.getTagView(container.tags.indexOfFirst { it.startsWith("Marked") })
        // A DOWN followed by an UP at x = width - 1, y = 1 is a tap in the chip's top right
        // corner. The count returning to 3 treff shows the filter was removed.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { chip.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, chip.width - 1f, 1f, 0)) }
        waitForRows(activity, "all results again") { rows -> rows.firstOrNull()?.second == listOf("3 treff") }

        val none = waitForRows(open("dnapp://search?zzzq"), "no results") { rows -> rows.isNotEmpty() }
        // A query with no hits gives exactly one row, the count row reading 0 treff, and no result
        // rows.
        assertEquals(listOf("SearchCount" to listOf("0 treff")), none)
    }

    /**
     * Walks the tree depth-first, listing each parent before its children; a leaf returns a
     * one-element list. For example, a card holding two TextViews gives the card, then both texts.
     */
    private fun all(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)

    @Test
    fun feedErrorViewAndRetry() {
        logIn()
        val activity = open("dnapp://siste")
        waitForRows(activity, "the latest news") { rows -> rows.any { it.first == "Siste" } }
        // the backend goes away: the refresh fails and the error view replaces the feed
        backend.server.stop()
        val srl = activity.findViewById<SwipeRefreshLayout>(R.id.srl_feed)
        // The same reflection as in the refresh test triggers the reload. isRefreshing is not set
        // here, because the wait is for the error view instead.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(srl) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil("the error view") { activity.findViewById<View>(R.id.errorViewGeneral)?.isShown == true }
        assertTrue(visibleTexts(activity.findViewById(R.id.errorViewGeneral)).contains("Noe gikk galt"))
        // The feed's rows are cleared while the error view shows.
        assertTrue(rows(activity).isEmpty())
        // it is back: retry loads the feed
        backend.server = BackendStandIn.start(8089)
        // Retry reloads the first page, awaited as exactly 10 Siste rows, after which the error
        // view is no longer shown.
        activity.findViewById<View>(R.id.btnRetry).performClick()
        waitForRows(activity, "the feed again") { rows -> rows.count { it.first == "Siste" } == 10 }
        assertFalse(activity.findViewById<View>(R.id.errorViewGeneral)?.isShown == true)
    }
}
