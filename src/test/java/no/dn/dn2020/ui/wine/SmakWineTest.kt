package no.dn.dn2020.ui.wine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.lujun.androidtagview.TagContainerLayout
import com.google.android.material.slider.RangeSlider
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import no.dn.dn2020.AppRun
import no.dn.dn2020.AppRun.destination
import no.dn.dn2020.AppRun.request
import no.dn.dn2020.AppRun.waitUntil
import no.dn.dn2020.Backend
import no.dn.dn2020.NoBackgroundCrashes
import no.dn.dn2020.R
import no.dn.dn2020.data.component.BaseComponent
import no.dn.dn2020.data.component.WineListItem
import no.dn.dn2020.data.component.WineTeaser
import no.dn.dn2020.data.preference.WineFeedbackPreferences
import no.dn.dn2020.ui.MainActivity
import no.dn.dn2020.ui.smak.SmakPagerFragment
import no.dn.dn2020.util.ui.web.DnWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowListPopupWindow
import java.net.HttpURLConnection
import java.net.URL

/** The Smak and wine jobs from the app's start, for a logged-in user. */
@RunWith(RobolectricTestRunner::class)
class SmakWineTest {
    @get:Rule
    val backend = Backend()

    @get:Rule
    val crashes = NoBackgroundCrashes()

    private lateinit var controller: ActivityController<MainActivity>
    private val wineUrl = "http://127.0.0.1:8089/web/smak/vin/"

    @Test
    fun smakPagerShowsTheSmakFeedAndTheRecipeAndRestaurantPages() {
        val activity = smak()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout_smak)
        // The four tab titles, in order, are checked before any page is opened.
        assertEquals(listOf("Forside", "Vin", "Oppskrifter", "Restauranter"), (0 until 4).map { tabs.getTabAt(it)!!.text.toString() })
        waitUntil("the Smak front feed") { "Ukens vinkjøp: Rødvin under 200 kroner" in AppRun.visibleTexts(activity.window.decorView) }
        // Tabs two and three hold web pages, and each must load a url starting with its prefix;
        // the page or its web view may not exist yet, hence the null-safe chain ending in == true.
        for ((tab, url) in listOf(2 to "https://www.newspaper.example/smak/oppskriftersok", 3 to "https://www.newspaper.example/smak/restaurantsok")) {
            tab(activity, tab)
            waitUntil("the web page of tab $tab") { webView(page(activity, tab))?.let { shadowOf(it).lastLoadedUrl }?.startsWith(url) == true }
        }
    }

    @Test
    fun wineSearchPagesSortsAndFindsByQuery() {
        val activity = smak()
        val wine = wineTab(activity)
        // The first page holds ten results; each poll scrolls 2000 pixels further until the next
        // page is loaded and the count reaches fourteen.
        assertEquals(10, teasers(wine).size)
        val recycler = wine.requireView().findViewById<RecyclerView>(R.id.recycler_wine)
        waitUntil("the second page") { recycler.scrollBy(0, 2000); teasers(wine).size == 14 }

        // the sort orders picked in the result header: lowest price first, highest score first
        for ((choice, first) in listOf(2 to "w-1-1013", 1 to "w-1-1002")) {
            // The sort field sits in the result header, so the list goes back to the top before
            // each choice.
            recycler.scrollToPosition(0)
            waitUntil("the sort field") { recycler.findViewById<View>(R.id.et_wine_sort)?.isShown == true }
            recycler.findViewById<View>(R.id.et_wine_sort).performClick()
            waitUntil("the sort choices") { ShadowListPopupWindow.getLatestListPopupWindow()?.isShowing == true }
            ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(choice)
            // The count of ten is also awaited, so a first id matching by chance in the old,
            // longer list is not taken for the sorted one.
            waitUntil("sorted by choice $choice") { teasers(wine).firstOrNull()?.id == first && teasers(wine).size == 10 }
        }

        val search = activity.findViewById<EditText>(R.id.etWineSearchView)
        search.setText("riesling")
        // IME_ACTION_SEARCH submits the query, and only one wine id may remain.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("the query's result") { teasers(wine).map { it.id } == listOf("w-1-1006") }
    }

    @Test
    fun suggestionsOpenTheWinePage() {
        val activity = smak()
        wineTab(activity)
        activity.findViewById<EditText>(R.id.etWineSearchView).setText("barolo")
        // Typing alone opens the suggestion popup; its list must hold two rows, and the second, at
        // position 1, is tapped once its view holder exists.
        waitUntil("the suggestions") { suggestions()?.adapter?.itemCount == 2 }
        val list = suggestions()!!
        waitUntil("the suggestion rows") { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil("the wine page") { destination(activity) == R.id.dnWineDetailsFragment }
        // loadedUrl waits for the wine page's web view to load something before the prefix is
        // checked.
        assertTrue(loadedUrl(activity).startsWith(wineUrl + "w-1-1002"))
    }

    @Test
    fun wineSearchWithoutSmakShowsThePaywall() {
        // Logs in with the other account, whose wine tab shows the included paywall view instead
        // of results.
        val activity = smak("ola.hansen@example.no", "Vinter2024!")
        tab(activity, 1)
        val paywall = page(activity, 1)!!.requireView().findViewById<View>(R.id.included_paywall)
        waitUntil("the wine paywall") { paywall.isShown }
    }

    @Test
    fun scannedBarcodeOpensTheWineAndAnUnknownOneShowsAnError() {
        val activity = smak()
        wineTab(activity)
        scan(activity, "7311100100029")
        waitUntil("the wine page") { destination(activity) == R.id.dnWineDetailsFragment }
        // The known barcode must open the wine details page for that wine.
        assertTrue(loadedUrl(activity).startsWith(wineUrl + "w-1-1002"))
        activity.navController!!.navigateUp()
        waitUntil("back on Smak") { destination(activity) == R.id.dnSmakPagerFragment }
        // The unknown barcode must leave the pager in place and show the general error text
        // instead of navigating.
        scan(activity, "0000000000000")
        waitUntil("the error") { activity.getString(R.string.an_error_occurred_please_try_again) in AppRun.visibleTexts(activity.window.decorView) }
        assertEquals(R.id.dnSmakPagerFragment, destination(activity))
    }

    @Test
    fun filtersNarrowTheSearchAndASearchIsSavedAndRemoved() {
        val activity = smak()
        val wine = wineTab(activity)
        val filterButton = activity.findViewById<View>(R.id.tvWineSearchFilter)
        filterButton.performClick()
        val filters = wine.requireView().findViewById<RecyclerView>(R.id.recyclerWineSearchFilter)
        // The filter list fills asynchronously, so both its visibility and the Type group are
        // awaited before clicking.
        waitUntil("the filter list") { filters.isShown && "Type" in AppRun.visibleTexts(filters) }
        click(filters, "Type")
        waitUntil("the type options") { text(filters, "Hvitvin") != null }
        click(filters, "Hvitvin")
        // Picking Hvitvin must narrow the results to exactly these four ids, compared sorted so
        // the order does not matter.
        waitUntil("the white wines") { teasers(wine).mapNotNull { it.id }.sorted() == listOf("w-1-1005", "w-1-1006", "w-1-1007", "w-1-1008") }

        // "Lagre søk" after the chosen filters: a name is asked for
        val saved = activity.getString(R.string.my_saved_search_name)
        // With one filter chosen, its tag is at index 0 and the save tag follows at index 1.
        activity.findViewById<TagContainerLayout>(R.id.selectedWineFilterItemContainer).getTagView(1).performClick()
        waitUntil("the save dialog") { destination(activity) == R.id.wineSaveSearchDialogFragment }
        val save = dialog<SaveSearchDialogFragment>(activity).requireView()
        // A save with no name must be refused with the name error, and the dialog stays open for
        // the second try.
        save.findViewById<View>(R.id.btnCreateList).performClick()
        assertEquals(activity.getString(R.string.please_add_a_name), save.findViewById<TextInputLayout>(R.id.tilWineListName).error)
        save.findViewById<EditText>(R.id.etWineListName).setText("Hvite til fisk")
        save.findViewById<View>(R.id.btnCreateList).performClick()
        // the saved searches are listed first among the filters
        waitUntil("the saved search listed first") {
            // The filter list may close after saving, so each poll reopens it if needed and
            // scrolls to the top, where saved searches are listed.
            if (!filters.isShown) filterButton.performClick()
            filters.scrollToPosition(0)
            text(filters, saved) != null
        }

        // Opening the saved-searches group shows the new name, and its row holds the remove icon.
        click(filters, saved)
        waitUntil("the saved search") { text(filters, "Hvite til fisk") != null }
        filters.findViewById<View>(R.id.ivRemoveFavoriteSearch).performClick()
        waitUntil("the remove dialog") { destination(activity) == R.id.wineRemoveSavedSearchDialogFragment }
        dialog<RemoveSavedSearchDialogFragment>(activity).requireView().findViewById<View>(R.id.btnPositive).performClick()
        waitUntil("the saved search removed") {
            if (!filters.isShown) filterButton.performClick()
            filters.scrollToPosition(0)
            // Done when the suggestions group is back at the top and the saved-searches group no
            // longer appears.
            filters.isShown && text(filters, "Forslag") != null && text(filters, saved) == null
        }
    }

    @Test
    fun aSearchResultIsPutInANewListAndTakenOutAndTheListIsRenamedAndRemoved() {
        val activity = smak()
        val wine = wineTab(activity)
        // Opens the menu icon on the row of the given wine; row() scrolls the row into view first.
        val menu = { id: String -> teaserView(wine, id).findViewById<View>(R.id.iv_wine_menu).performClick() }

        // in no list yet: the list dialog offers a new list; a name in use is refused
        menu("w-1-1002")
        waitUntil("the list dialog") { destination(activity) == R.id.addWineToListDialogFragment }
        dialogView(activity).findViewById<View>(R.id.layout_create_new_wine_list).performClick()
        waitUntil("the new list dialog") { destination(activity) == R.id.createWineListDialogFragment }
        val create = dialog<CreateWineListDialogFragment>(activity).requireView()
        // The favourites list's name is already in use, so it must be refused with the exists
        // error before a new name is tried.
        create.findViewById<EditText>(R.id.etWineListName).setText(activity.getString(R.string.action_favorite))
        create.findViewById<View>(R.id.btnCreateList).performClick()
        assertEquals(activity.getString(R.string.wine_list_name_already_exists), create.findViewById<TextInputLayout>(R.id.tilWineListName).error)
        create.findViewById<EditText>(R.id.etWineListName).setText("Til helgen")
        create.findViewById<View>(R.id.btnCreateList).performClick()
        waitUntil("back to the search") { destination(activity) == R.id.dnSmakPagerFragment }

        // the wine in the list: its button offers to take it out
        // (till the new list is saved, the button offers the list dialog: that one is closed before the next try)
        waitUntil("the take-out dialog") {
            // Each poll closes a lingering list dialog, taps the menu again and checks for the
            // take-out dialog.
            if (destination(activity) == R.id.addWineToListDialogFragment) activity.navController!!.navigateUp()
            menu("w-1-1002"); destination(activity) == R.id.removeWineFromListDialogFragment
        }
        val remove = dialog<RemoveWineFromListDialogFragment>(activity).requireView()
        // The take-out dialog must name the list the wine is in.
        assertTrue(text(remove, "Vil du fjerne vinen fra Til helgen") != null)
        remove.findViewById<View>(R.id.btnPositive).performClick()
        // The wine is out once its menu offers the list dialog again; the menu is tapped only
        // while the pager is shown, so an open dialog is not tapped over.
        waitUntil("the wine out of the list") {
            if (destination(activity) == R.id.dnSmakPagerFragment) menu("w-1-1002")
            destination(activity) == R.id.addWineToListDialogFragment
        }

        // another wine's list dialog offers the list, to be renamed and removed there
        activity.navController!!.navigateUp()
        // The list dialog is closed so another wine's menu can be tapped.
        waitUntil("back to the search") { destination(activity) == R.id.dnSmakPagerFragment }
        menu("w-1-1005")
        // Waits for the list's name in the list dialog, opens the edit icon in the row holding
        // that name, then picks the given option in the edit options dialog.
        val editList = { name: String, option: Int ->
            waitUntil("$name in the list dialog") { destination(activity) == R.id.addWineToListDialogFragment && text(dialogView(activity), name) != null }
            (text(dialogView(activity), name)!!.parent as View).findViewById<View>(R.id.iv_edit_wine_list).performClick()
            waitUntil("the list options") { destination(activity) == R.id.wineListEditOptionsDialogFragment }
            dialog<WineListEditOptionsDialogFragment>(activity).requireView().findViewById<View>(option).performClick()
        }
        editList("Til helgen", R.id.tvEditWineListName)
        waitUntil("the rename dialog") { destination(activity) == R.id.editWineListNameDialogFragment }
        val rename = dialog<EditWineListNameDialogFragment>(activity).requireView()
        rename.findViewById<EditText>(R.id.etWineListName).setText("Til fredag")
        rename.findViewById<View>(R.id.btnPositive).performClick()
        // The renamed list must show in the list dialog under its new name before it can be
        // removed.
        editList("Til fredag", R.id.tvDeleteWineList)
        waitUntil("the remove dialog") { destination(activity) == R.id.removeWineListDialogFragment }
        dialog<RemoveWineListDialogFragment>(activity).requireView().findViewById<View>(R.id.btnPositive).performClick()
        // The removed list must be gone while the favourites list stays.
        waitUntil("the list removed") {
            destination(activity) == R.id.addWineToListDialogFragment && text(dialogView(activity), "Til fredag") == null &&
                text(dialogView(activity), activity.getString(R.string.action_favorite)) != null
        }
    }

    @Test
    fun theScoreRangeNarrowsTheSearchAndItsLinkExplainsThePoints() {
        val activity = smak()
        val wine = wineTab(activity)
        activity.findViewById<View>(R.id.tvWineSearchFilter).performClick()
        val filters = wine.requireView().findViewById<RecyclerView>(R.id.recyclerWineSearchFilter)
        // the filters: suggestions, type, country, price, score, test date
        val score = { text: String -> filters.scrollToPosition(4); text(filters, text) }
        waitUntil("the score filter") { filters.isShown && score("Poeng") != null }
        score("Poeng")!!.performClick()
        // Opening the score group shows the range slider, whose row also holds the link text.
        waitUntil("the score range") { score("Om poengene") != null }
        // the reader drags the lower end of the range to 94
        val slider = (score("Om poengene")!!.parent as View).findViewById<RangeSlider>(R.id.rsWineFilter)
        // Maps a value to a touch x inside the track; for a hypothetical range from 80 to 100 on a
        // 200-pixel track, 94.3 gives the padding plus 0.715 × 200, so 143 pixels.
        val drag = { action: Int, value: Float ->
            val x = slider.trackSidePadding + (value - slider.valueFrom) / (slider.valueTo - slider.valueFrom) * slider.trackWidth
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, slider.height / 2f, 0))
        }
        // The touch starts at the lowest value, where the lower thumb sits, and the moves drag
        // that thumb up to 94.3 before release.
        drag(MotionEvent.ACTION_DOWN, slider.valueFrom)
        drag(MotionEvent.ACTION_MOVE, 70f)
        drag(MotionEvent.ACTION_MOVE, 94.3f)
        drag(MotionEvent.ACTION_UP, 94.3f)
        // Only the wines scored 94 or more may remain.
        waitUntil("the wines scored 94 and up") { teasers(wine).mapNotNull { it.id }.sorted() == listOf("w-1-1002", "w-1-1014") }
        // The filter list may close after filtering, so it is reopened until the score link is
        // shown again.
        waitUntil("the score range again") {
            if (!filters.isShown) activity.findViewById<View>(R.id.tvWineSearchFilter).performClick()
            score("Om poengene") != null
        }
        score("Om poengene")!!.performClick()
        waitUntil("the points explained") { destination(activity) == R.id.appRateDialogFragment }
        // The rating dialog destination must host this fragment type; dialog() fails the test if
        // none is shown.
        dialog<WineRatingInformationDialogFragment>(activity)
    }

    @Test
    fun theWinePagePutsTheWineInListsAndFavouritesKeepsItsRatingAndShares() {
        val activity = smak()
        teaserView(wineTab(activity), "w-1-1002").performClick()
        waitUntil("the wine page") { destination(activity) == R.id.dnWineDetailsFragment }
        val url = loadedUrl(activity)
        val details = details(activity)
        val page = webView(details) as DnWebView
        // True only when exactly one list has that name and it holds the wine, read from the
        // details view model; the tap lambda below resends a link until the web view client takes
        // it.
        val inList = { name: String -> ViewModelProvider(details)[WineDetailsViewModel::class.java].getWineLists()
            .singleOrNull { it.name == name }?.wines?.any { it.wineId == "w-1-1002" } == true }
        // the first tap after a reload is taken for the reload's own redirect (isReloadRequest): the reader taps again
        val tap = { link: String ->
            do page.shouldNavigateOnOverrideUrl = true
            while (!page.webViewClient.shouldOverrideUrlLoading(page, request(link)))
        }

        // the page's list button: in no list, a new list is made for it; in a list, it is taken out
        tap("dnapp://toggle-wine-list?wineId=w-1-1002")
        // A wine in no list: the page's list button must open the list dialog, where a new list is
        // made.
        waitUntil("the list dialog") { destination(activity) == R.id.addWineToListDialogFragment }
        dialogView(activity).findViewById<View>(R.id.layout_create_new_wine_list).performClick()
        waitUntil("the new list dialog") { destination(activity) == R.id.createWineListDialogFragment }
        val create = dialog<CreateWineListDialogFragment>(activity).requireView()
        create.findViewById<EditText>(R.id.etWineListName).setText("Til jul")
        create.findViewById<View>(R.id.btnCreateList).performClick()
        // The wine must be in the new list after the dialog returns to the details page.
        waitUntil("the wine in the new list") { destination(activity) == R.id.dnWineDetailsFragment && inList("Til jul") }
        // Tapped again with the wine in a list, the button must offer to take it out.
        tap("dnapp://toggle-wine-list?wineId=w-1-1002")
        waitUntil("the take-out dialog") { destination(activity) == R.id.removeWineFromListDialogFragment }
        dialog<RemoveWineFromListDialogFragment>(activity).requireView().findViewById<View>(R.id.btnPositive).performClick()
        waitUntil("the wine out of the list") { !inList("Til jul") }

        // the page's favourite star names the favourites list
        val favourites = activity.getString(R.string.action_favorite)
        // The favourites list's id is passed in the star link, and single() fails if the name
        // matches no list or several.
        val favouritesId = ViewModelProvider(details)[WineDetailsViewModel::class.java].getWineLists().single { it.name == favourites }.id
        // The star is turned on, then off, and the list membership must follow each time.
        for (on in listOf(true, false)) {
            tap("dnapp://toggle-favourite-wine?wineId=w-1-1002&isFavorite=$on&favoriteListId=$favouritesId")
            waitUntil("favourite $on") { inList(favourites) == on }
        }

        // the page saves a rating; the app takes the wine's feedback in
        val feedback = "http://127.0.0.1:8089/api/wine/feedback/w-1-1002"
        val put = URL(feedback).openConnection() as HttpURLConnection
        put.requestMethod = "PUT"
        put.doOutput = true
        put.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url))
        put.setRequestProperty("Content-Type", "application/json")
        put.outputStream.use { it.write("{\"rating\": 4.5, \"comment\": \"Lang ettersmak\"}".toByteArray()) }
        assertEquals(200, put.responseCode)
        // The same PUT is then shown to the web view client, which prompts the app to take the
        // feedback in; the rating is awaited in WineFeedbackPreferences, not checked at once.
        page.webViewClient.shouldInterceptRequest(page, request(feedback, "PUT"))
        val feedbacks = WineFeedbackPreferences(activity.applicationContext, Gson())
        waitUntil("the rating taken in") { feedbacks.getWineRating("w-1-1002") == 4.5f }
        assertEquals("Lang ettersmak", feedbacks.getWineComment("w-1-1002"))

        // sharing hands on the wine's public link
        shadowOf(activity).clickMenuItem(R.id.action_share)
        // The started activity is a chooser carrying the share intent in EXTRA_INTENT; its text
        // must be the wine's public link.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(wineUrl + "w-1-1002", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun mySmakOpensTheFavouritesWhereAWineIsRated() {
        val activity = smak()
        val wine = wineTab(activity)
        val favourites = activity.getString(R.string.action_favorite)
        // The favourite icon on the row must put the wine into the favourites list held by the
        // wine view model.
        teaserView(wine, "w-1-1002").findViewById<View>(R.id.iv_wine_favourite).performClick()
        waitUntil("the favourite") {
            ViewModelProvider(wine)[WineViewModel::class.java].wineLists.single { it.name == favourites }.wines.any { it.wineId == "w-1-1002" }
        }

        // a link to My Smak (dnapp://mySmak) opens the wine lists; a list opens on its own page
        val app = AppRun.launch(Intent(Intent.ACTION_VIEW, Uri.parse("dnapp://mySmak"))).get()
        waitUntil("My Smak") { destination(app) == R.id.wineFragment }
        // The My Smak row whose list name is the favourites name is tapped.
        row(shownWine(app)) { it is WineListItem && it.wineList.name == favourites }.performClick()
        // The list's page is known by a uri argument that contains listId=.
        waitUntil("the favourites page") { app.navController!!.currentBackStackEntry?.arguments?.getString("uri")?.contains("listId=") == true }

        // four stars on the wine's row are saved as the reader's rating
        val stars = teaserView(shownWine(app), "w-1-1002").findViewById<RatingBar>(R.id.rbWine)
        // Touches 70% of the way across the bar's inner width, between its left and right padding,
        // which must give a rating of 4.
        val x = stars.paddingLeft + 0.7f * (stars.width - stars.paddingLeft - stars.paddingRight)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, stars.height / 2f, 0))
        }
        // The rating must be 4 on the bar at once, and the saved rating is then awaited in the
        // preferences.
        assertEquals(4f, stars.rating)
        val feedbacks = WineFeedbackPreferences(app.applicationContext, Gson())
        waitUntil("the rating saved") { feedbacks.getWineRating("w-1-1002") == 4f }
    }

    /**
     * Taps the scan button, waits for the scanner to be started for a result, and answers it with
     * RESULT_OK and the barcode in SCAN_RESULT.
     */
    private fun scan(activity: MainActivity, barcode: String) {
        activity.findViewById<View>(R.id.tvScanWineBarcode).performClick()
        waitUntil("the scanner") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val scanner = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(scanner, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", barcode))
    }

    private fun smak(user: String = "kari.nordmann@example.no", password: String = "Sommer2024!"): MainActivity {
        // Logs in with the given account or the default one, and keeps the controller.
        controller = AppRun.logIn(user, password)
        val activity = controller.get()
        // The section is opened by a deep link delivered as a new intent to the logged-in
        // activity.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("dnapp://section/smak")))
        waitUntil("the Smak pager") { destination(activity) == R.id.dnSmakPagerFragment }
        // The pager may be shown before its tabs are added, so the four tabs are awaited too.
        waitUntil("the Smak tabs") { activity.findViewById<TabLayout>(R.id.tab_layout_smak).tabCount == 4 }
        return activity
    }

    private fun tab(activity: MainActivity, position: Int) {
        activity.findViewById<TabLayout>(R.id.tab_layout_smak).getTabAt(position)!!.view.performClick()
        // The pager's current item must reach the position, so the page is created before it is
        // looked up.
        waitUntil("tab $position") { activity.findViewById<ViewPager2>(R.id.vpSmak).currentItem == position }
    }

    /** The wine search tab with its first results. */
    private fun wineTab(activity: MainActivity): WineFragment {
        tab(activity, 1)
        val wine = page(activity, 1) as WineFragment
        waitUntil("the wine search results") { teasers(wine).isNotEmpty() }
        return wine
    }

    private fun page(activity: MainActivity, position: Int): Fragment? {
        val pager = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<SmakPagerFragment>().single()
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which equals the
        // position unless the adapter overrides it; null means the page is not created yet.
        return pager.childFragmentManager.findFragmentByTag("f$position")
    }

    /**
     * The components the wine fragment currently holds, keeping only wine teasers.
     */
    private fun teasers(wine: WineFragment) = wine.getComponents().filterIsInstance<WineTeaser>()

    /**
     * The suggestion list lives in the latest popup window, not in the activity's views, so it is
     * looked up through the application shadow.
     */
    private fun suggestions(): RecyclerView? =
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.findViewById(R.id.recycler_wine_search_suggestion)

    /**
     * The first WebView found depth-first under the fragment's view, or null while it has none.
     */
    private fun webView(fragment: Fragment?): WebView? = find(fragment?.view, WebView::class.java)

    /**
     * last() picks the latest WineFragment in the manager's list, so after a list is opened its
     * page is used rather than My Smak's.
     */
    private fun shownWine(activity: MainActivity): WineFragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<WineFragment>().last()

    /** The shown row of the first component that [matches]. */
    private fun row(fragment: WineFragment, matches: (BaseComponent) -> Boolean): View {
        // The component is awaited first, then its position is scrolled to, and its holder is
        // awaited, because RecyclerView lays rows out only after the scroll.
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_wine)
        waitUntil("the row") { fragment.getComponents().any(matches) }
        val position = fragment.getComponents().indexOfFirst(matches)
        recycler.scrollToPosition(position)
        waitUntil("the row at $position") { recycler.findViewHolderForAdapterPosition(position) != null }
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * single() fails if the details page is missing or open twice.
     */
    private fun details(activity: MainActivity): WineDetailsFragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<WineDetailsFragment>().single()

    private fun loadedUrl(activity: MainActivity): String {
        val details = details(activity)
        // Polls until the web view exists and has loaded a url, which is then returned.
        waitUntil("the wine page loaded") { webView(details)?.let { shadowOf(it).lastLoadedUrl } != null }
        return shadowOf(webView(details)).lastLoadedUrl
    }

    /**
     * The list dialog's view; dialog() waits until it is shown.
     */
    private fun dialogView(activity: MainActivity): View = dialog<AddWineToListDialogFragment>(activity).requireView()

    /** The row of a wine on a wine page. */
    private fun teaserView(wine: WineFragment, id: String): View = row(wine) { it is WineTeaser && it.id == id }

    private inline fun <reified T : Fragment> dialog(activity: MainActivity): T {
        // Only added, not removing and shown dialogs count, and the last one is taken, so a dialog
        // still being dismissed is not returned.
        val shown = { activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<T>().lastOrNull { it.isAdded && !it.isRemoving && it.view?.isShown == true } }
        waitUntil("the dialog ${T::class.simpleName}") { shown() != null }
        return shown()!!
    }

    /** The shown text view under [root] whose text starts with [text]. */
    private fun text(root: View, text: String): TextView? = when {
        // A hidden subtree yields nothing, so texts on closed pages or dialogs are not matched.
        !root.isShown -> null
        // A prefix match, so a text such as "Vil du fjerne vinen fra Til helgen" is found by its
        // start.
        root is TextView -> root.takeIf { it.text.startsWith(text) }
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { text(root.getChildAt(it), text) }
        else -> null
    }

    private fun click(root: View, text: String) {
        // When no shown text matches, the call gives null and the assertion fails with the text's
        // name.
        assertTrue("$text shown", text(root, text)?.performClick() == true)
    }

    /**
     * Depth-first search for the first view of the given type, itself included.
     */
    private fun <T : View> find(view: View?, type: Class<T>): T? = when {
        view == null -> null
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }
}
