/*
 * Drives the app under Robolectric through the notification dialog reached from the favourite
 * settings, and through the newsletters page, with the Backend rule serving what each screen
 * reads. openNotificationSettings is the shared path into the dialog. It works whether or not the
 * favourite settings dialog is already showing, and it returns only after the progress layout is
 * gone, so the switches hold the values read from the backend. The save test reopens the dialog to
 * read back what the backend stored. The failure test stops the backend server and stores a newly
 * started one in the rule before it ends.
 */
package no.dn.dn2020.ui.favorite

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import no.dn.backend.BackendStandIn
import no.dn.dn2020.AppRun.destination
import no.dn.dn2020.AppRun.idle
import no.dn.dn2020.AppRun.rows
import no.dn.dn2020.AppRun.waitUntil
import no.dn.dn2020.Backend
import no.dn.dn2020.R
import no.dn.dn2020.ui.MainActivity
import no.dn.dn2020.ui.web.DnWebViewFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notification settings and newsletters jobs, each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * The rule's server field is reassigned when a test stops the server, so the rule always
     * refers to the server currently in use.
     */
    @get:Rule
    val backend = Backend()

    /** "Varsler" in the favourite settings: the notification settings, read from the backend. */
    private fun openNotificationSettings(activity: MainActivity): View {
        // After the notification dialog is dismissed, the destination can still be the favourite
        // settings dialog. In that case its recycler is searched rather than calling
        // Favourites.openSettings again.
        val settings = if (destination(activity) == R.id.dnFavoriteSettingsDialogFragment)
            Favourites.dialogView(activity).findViewById(R.id.recyclerFavoriteSettings) else Favourites.openSettings(activity)
        // The rows load asynchronously, so the click waits until a row containing Varsler is laid
        // out.
        waitUntil("the settings rows") { rows(settings).any { "Varsler" in it.second } }
        Favourites.row(settings, "Varsler").findViewById<View>(R.id.tvNotificationSettings).performClick()
        waitUntil("the notification settings") { destination(activity) == R.id.notificationSettingsDialogFragment }
        val dialog = Favourites.dialogView(activity)
        // The progress layout turning GONE marks the read as finished; before then the switches
        // need not hold the backend's values.
        waitUntil("the settings read") { dialog.findViewById<View>(R.id.layout_progress).visibility == View.GONE }
        return dialog
    }

    /**
     * Switches and checkboxes are both CompoundButtons, so one lookup serves the switch_ and the
     * cb_ ids alike.
     */
    private fun switch(dialog: View, id: Int) = dialog.findViewById<CompoundButton>(id)

    @Test
    fun notificationSettingsAreReadAndSavedOnTheBackend() {
        val activity = Favourites.open()
        var dialog = openNotificationSettings(activity)
        assertTrue(switch(dialog, R.id.switch_breaking_news).isChecked)
        assertTrue(switch(dialog, R.id.switch_recommended).isChecked)
        assertTrue(switch(dialog, R.id.switch_favourites).isChecked)
        assertTrue(switch(dialog, R.id.cb_default_push).isChecked)
        assertFalse(switch(dialog, R.id.cb_default_email).isChecked)

        // Each click starts a save, and the progress layout marks when it is done. The two saves
        // are awaited one after the other.
        switch(dialog, R.id.switch_recommended).performClick()
        waitUntil("the special settings saved") { dialog.findViewById<View>(R.id.layout_progress).visibility == View.GONE }
        switch(dialog, R.id.cb_default_email).performClick()
        waitUntil("the general settings saved") { dialog.findViewById<View>(R.id.layout_progress).visibility == View.GONE }
        idle(1000)
        dialog.findViewById<View>(R.id.iv_dismiss).performClick()
        // the notification settings read again show what was saved
        waitUntil("the settings closed") { destination(activity) != R.id.notificationSettingsDialogFragment }
        idle(1000)
        dialog = openNotificationSettings(activity)
        assertTrue(switch(dialog, R.id.switch_breaking_news).isChecked)
        // Only the two toggled values differ from the first read: recommended went from checked to
        // unchecked, and email from unchecked to checked.
        assertFalse(switch(dialog, R.id.switch_recommended).isChecked)
        assertTrue(switch(dialog, R.id.cb_default_push).isChecked)
        assertTrue(switch(dialog, R.id.cb_default_email).isChecked)
    }

    @Test
    fun aFailedNotificationSaveKeepsTheSwitch() {
        val dialog = openNotificationSettings(Favourites.open())
        // With the server stopped the save cannot reach the backend, so after two idle seconds the
        // switch must still be checked.
        backend.server.stop()
        switch(dialog, R.id.switch_breaking_news).performClick()
        idle(2000)
        assertTrue(switch(dialog, R.id.switch_breaking_news).isChecked)
        // A new server on 8089 is stored back into the rule, so the rule holds a running server
        // when the test ends.
        backend.server = BackendStandIn.start(8089)
    }

    @Test
    fun newslettersFromTheFrontPageButtonListTheSubscriptionsAndTheSignUpRow() {
        val activity = Favourites.logIn()
        val badge = activity.findViewById<TextView>(R.id.tv_menu_badge)
        // The badge's 2 matches the two Newsletter rows asserted below.
        assertEquals("2", badge.text.toString())
        (badge.parent as View).performClick()
        waitUntil("the newsletters page") { destination(activity) == R.id.dnRemoteFeedFragment }
        val rv = activity.findViewById<RecyclerView>(R.id.recycler_feed)
        waitUntil("the newsletters") { rows(rv).any { it.first == "NewsletterSignUp" } }
        // Label rows are compared with all their texts, and every other row only by its first
        // text, so the newsletter rows' later texts are not checked.
        assertEquals(listOf("Label" to listOf("Mine nyhetsbrev"), "Newsletter" to "Morgenrapport", "Newsletter" to "Investor Ukebrev",
            "NewsletterSignUp" to "Meld deg på nyhetsbrev"),
            rows(rv).map { if (it.first == "Label") it else it.first to it.second.first() })
        Favourites.all(rv).first { it.id == R.id.btnNewsletterSignUp }.performClick()
        waitUntil("the sign-up page") { destination(activity) == R.id.dnWebViewFragment }
        // The web view destination's arguments carry the sign-up uri; the !! chain fails the test
        // if there is no back-stack entry or no arguments.
        assertEquals("https://www.news.example/kundeservice/nyhetsbrev",
            DnWebViewFragmentArgs.fromBundle(activity.navController!!.currentBackStackEntry!!.arguments!!).uri)
    }
}
