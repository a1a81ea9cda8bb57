/*
 * Checks live video under Robolectric: the inline JW Player in the front feed's live row, the
 * fullscreen player page it opens, and how both react to taps, lifecycle pauses and scrolling.
 * openFront logs in, launches the front link, and returns the ActivityController only once the
 * first live row's player reports PLAYING, so tests can drive pause and resume through the
 * controller. Because the feed rebinds its rows while loading, liveRow lays the recycler out
 * afresh on each call, and the tests look rows up again instead of keeping view references. The
 * JWPlayer objects are kept across steps. Whether the screen is kept on is read from the window's
 * FLAG_KEEP_SCREEN_ON.
 */
package no.dn.dn2020.ui.livefeed

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.view.JWPlayerView
import no.dn.dn2020.AppRun
import no.dn.dn2020.AppRun.destination
import no.dn.dn2020.AppRun.visibleTexts
import no.dn.dn2020.AppRun.waitUntil
import no.dn.dn2020.Backend
import no.dn.dn2020.R
import no.dn.dn2020.ui.MainActivity
import no.dn.dn2020.ui.feed.LiveFeedPlayerFragmentArgs
import no.dn.dn2020.ui.viewholder.LiveFeedSummaryViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** Live video, the inline player of the front feed and the fullscreen player page. */
@RunWith(RobolectricTestRunner::class)
class LiveVideoTest {
    @get:Rule
    val backend = Backend()

    /**
     * The manifest the first live row must play; both the inline player and the page player are
     * checked against it.
     */
    private val stream = "https://cdn.jwplayer.com/manifests/Xy7bQ2Lm.m3u8"

    /** Logs in and opens the native front page, until its live row plays. */
    private fun openFront(): ActivityController<MainActivity> {
        AppRun.logIn()
        val controller = AppRun.launch(Intent(Intent.ACTION_VIEW, Uri.parse("dnapp://front")))
        waitForLiveRow(controller.get(), "DN Live: Børsen i dag")
        // The !! assumes the live row found by waitForLiveRow is still laid out each time the
        // check runs.
        waitUntil("the live stream playing") { player(liveRow(controller.get())!!).state == PlayerState.PLAYING }
        return controller
    }

    /** The live row laid out on the screen now (the feed rebinds its rows as it loads). */
    private fun liveRow(activity: MainActivity): View? {
        val rv = activity.findViewById<RecyclerView>(R.id.recycler_feed) ?: return null
        // An exact 1080 by 2400 measure and layout places the recycler's children for the current
        // scroll position, so they exist when read below.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 2400)
        // Returns null when no LiveFeedSummaryViewHolder is laid out. With both live rows on
        // screen it returns the first one.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { rv.getChildViewHolder(it) is LiveFeedSummaryViewHolder }
    }

    private fun waitForLiveRow(activity: MainActivity, title: String): View {
        // Only a row whose visible texts are exactly [title] ends the wait, which is how the two
        // live rows are told apart.
        waitUntil("the live row $title") { liveRow(activity)?.let { visibleTexts(it) == listOf(title) } == true }
        return liveRow(activity)!!
    }

    /**
     * single throws unless the view holds exactly one JWPlayerView.
     */
    private fun player(view: View): JWPlayer = allViews(view).filterIsInstance<JWPlayerView>().single().player

    private fun allViews(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else listOf(v)

    /**
     * Kotlin's infix and binds tighter than !=, so this reads as (flags and FLAG_KEEP_SCREEN_ON)
     * != 0.
     */
    private fun screenKeptOn(activity: MainActivity) =
        activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    @Test
    fun frontFeedLiveRowPlaysTheStreamMutedWithTapControlsAndKeepsTheScreenOnWhilePlaying() {
        val controller = openFront()
        val activity = controller.get()
        // A function rather than a value, so every use finds the row as it is currently bound.
        fun row() = liveRow(activity)!!
        val player = player(row())
        assertEquals(stream, player.config.playlist.single().file)
        // The inline player starts muted and without its own controls; the row's
        // groupMediaControl, ivPlayback and ivVolume views are used instead.
        assertTrue(player.mute)
        assertFalse(player.controls)
        assertEquals(View.GONE, row().findViewById<View>(R.id.pbContentLoader).visibility)
        // While the stream plays, the window keeps the screen on; each state change below is
        // checked against this flag.
        assertTrue(screenKeptOn(activity))

        // a tap on the picture shows the controls; pause, play, sound
        allViews(row()).filterIsInstance<JWPlayerView>().single().performClick()
        assertEquals(View.VISIBLE, row().findViewById<View>(R.id.groupMediaControl).visibility)
        row().findViewById<View>(R.id.ivPlayback).performClick()
        assertEquals(PlayerState.PAUSED, player.state)
        assertFalse(screenKeptOn(activity))
        row().findViewById<View>(R.id.ivPlayback).performClick()
        assertEquals(PlayerState.PLAYING, player.state)
        assertTrue(screenKeptOn(activity))
        row().findViewById<View>(R.id.ivVolume).performClick()
        assertFalse(player.mute)

        // the app goes to the background and comes back
        controller.pause()
        // Pausing the activity pauses the player and clears the flag, and resuming plays again.
        assertEquals(PlayerState.PAUSED, player.state)
        assertFalse(screenKeptOn(activity))
        controller.resume()
        assertEquals(PlayerState.PLAYING, player.state)

        // scrolled out of sight, it stops
        activity.findViewById<RecyclerView>(R.id.recycler_feed).scrollToPosition(20)
        // The != true condition also ends the wait when no live row is laid out at all.
        waitUntil("the live row gone") { liveRow(activity)?.let { visibleTexts(it) == listOf("DN Live: Børsen i dag") } != true }
        // The player reference taken before the scroll is checked here: it must have gone to IDLE,
        // not merely paused.
        assertEquals(PlayerState.IDLE, player.state)
        assertFalse(screenKeptOn(activity))
    }

    @Test
    fun fullscreenButtonOpensThePlayerPageFullscreenAndBackLeavesFullscreenThenThePage() {
        val controller = openFront()
        val activity = controller.get()
        liveRow(activity)!!.findViewById<View>(R.id.ivFullScreen).performClick()
        waitUntil("the player page") { destination(activity) == R.id.dnVideoListFragment }
        // The page's mediaId argument equals the file name in stream's manifest path.
        assertEquals("Xy7bQ2Lm", LiveFeedPlayerFragmentArgs.fromBundle(activity.navController!!.currentBackStackEntry!!.arguments!!).mediaId)
        val player = player(activity.findViewById(R.id.layout_live_feed_player))
        waitUntil("the stream playing") { player.state == PlayerState.PLAYING }
        assertEquals(stream, player.config.playlist.single().file)
        // The page player is already in fullscreen when opened from the button.
        assertTrue(player.fullscreen)
        assertTrue(screenKeptOn(activity))

        controller.pause()
        assertEquals(PlayerState.PAUSED, player.state)
        assertFalse(screenKeptOn(activity))
        controller.resume()
        assertEquals(PlayerState.PLAYING, player.state)

        // back: first out of fullscreen (the action bar back), then off the page
        activity.onBackPressedDispatcher.onBackPressed()
        // The first back only leaves fullscreen: the page stays the destination and the action bar
        // is shown again.
        assertFalse(player.fullscreen)
        assertEquals(true, activity.mainVM.showActionBarLiveData.value)
        assertEquals(R.id.dnVideoListFragment, destination(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the front feed") { destination(activity) == R.id.dnRemoteFeedFragment }
        // After the page is left, its player must be IDLE.
        assertEquals(PlayerState.IDLE, player.state)
        // the page let go of its player: what the player still reports reaches neither the screen nor the action bar
        controller.pause() // the feed's own player pauses and lets the screen go off
        // Recorded before the old player is driven, so any later change to this LiveData would
        // have come from that player.
        val actionBarShown = activity.mainVM.showActionBarLiveData.value
        player.play()
        player.setFullscreen(true, true)
        player.setFullscreen(false, true)
        assertFalse(screenKeptOn(activity))
        assertEquals(actionBarShown, activity.mainVM.showActionBarLiveData.value)
    }

    @Test
    fun liveRowWithoutAStreamYetLoadsNothingAndOpensNoPlayerPage() {
        val activity = openFront().get()
        val rv = activity.findViewById<RecyclerView>(R.id.recycler_feed)
        // The index itemCount - 1 scrolls to the last row, where the second live row, which has no
        // stream, sits.
        rv.scrollToPosition(rv.adapter!!.itemCount - 1) // the last row of the front page
        val row = waitForLiveRow(activity, "DN Live: Sendingen starter kl. 09.00")
        val player = player(row)
        // A null config means no playlist was set on this player.
        assertNull(player.config)
        assertEquals(PlayerState.IDLE, player.state)
        assertEquals(View.GONE, row.findViewById<View>(R.id.pbContentLoader).visibility)
        assertFalse(screenKeptOn(activity))
        row.findViewById<View>(R.id.ivFullScreen).performClick()
        waitUntil("the tap handled") { true }
        // The destination is still the feed after the fullscreen tap.
        assertEquals(R.id.dnRemoteFeedFragment, destination(activity))
    }
}
