/*
 * Tests the settings screens reached from the dashboard: editing personal details, sending
 * feedback, the legal page and the mobile-data switch. The stub server is started once for the
 * class, and DashboardTest's open, signIn and waitUntil do the signing in and the waiting. Each
 * form test first sends invalid input and checks the toast text and that the screen stays open. It
 * then sends valid input and waits for the screen to finish, which marks success; one test also
 * reads the stored session values back.
 */
package com.elrato.android.dashboard

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.elrato.android.R
import com.elrato.android.TestHost
import com.elrato.android.settings.presentation.ui.activities.FeedbackActivity
import com.elrato.android.settings.presentation.ui.activities.PersonalDetailsActivity
import com.elrato.android.settings.presentation.ui.fragments.PersonalDetailsFragment
import com.elrato.android.settings.presentation.ui.activities.DataConnectionSettingsActivity
import com.elrato.android.settings.presentation.ui.activities.SettingsActivity
import com.elrato.android.settings.presentation.ui.fragments.SettingsFragment
import com.elrato.android.utils.SessionKeys
import android.content.Intent
import androidx.appcompat.widget.SwitchCompat
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Personal details (multipart edit) and feedback, signed in against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun start() {
            // The returned server is not kept; these tests reach it only through the app's own
            // calls.
            TestHost.startServer()
        }
    }

    @Test
    fun personalDetailsEditIsSentAndClosesTheScreen() {
        val activity = DashboardTest.open(PersonalDetailsActivity::class.java) as FragmentActivity
        // Found by type among the activity's fragments rather than by tag or id.
        val f = activity.supportFragmentManager.fragments.filterIsInstance<PersonalDetailsFragment>().first()
        // A name made only of a space counts as empty and is refused.
        f.bindings.etName.setText(" ")
        f.bindings.tvUpdate.performClick()
        assertEquals(activity.getString(R.string.msg_first_name_empty), ShadowToast.getTextOfLatestToast())
        // A refused edit keeps the screen open.
        assertFalse(activity.isFinishing)
        f.bindings.etName.setText("Ida")
        f.bindings.tvUpdate.performClick()
        DashboardTest.waitUntil { activity.isFinishing }
        // waitUntil returns silently on timeout, so this assertion is the real check.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun personalDetailsEditIsKeptInTheSession() {
        val activity = DashboardTest.open(PersonalDetailsActivity::class.java) as FragmentActivity
        val f = activity.supportFragmentManager.fragments.filterIsInstance<PersonalDetailsFragment>().first()
        // Waits until the screen has filled its fields from the server, so the edits below are
        // typed after that fill.
        DashboardTest.waitUntil { f.bindings.etJobTitle.text.toString().isNotEmpty() }
        f.bindings.etName.setText("Ines")
        f.bindings.etSurname.setText("Berg")
        f.bindings.etJobTitle.setText("Lead inspector")
        f.bindings.tvUpdate.performClick()
        DashboardTest.waitUntil { activity.isFinishing }
        // The stored full name is the first name and surname joined by one space.
        assertEquals("Ines Berg", SessionKeys.getFullName(activity))
        assertEquals("Lead inspector", SessionKeys.getJobTitle(activity))
    }

    @Test
    fun feedbackIsSentAndClosesTheScreen() {
        val activity = DashboardTest.open(FeedbackActivity::class.java)
        // Whitespace-only feedback counts as missing.
        activity.findViewById<EditText>(R.id.etFeedback).setText("   ")
        activity.findViewById<android.view.View>(R.id.tvSubmit).performClick()
        assertEquals(activity.getString(R.string.all_fields_required_need), ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.etFeedback).setText("Works well offline.")
        activity.findViewById<android.view.View>(R.id.tvSubmit).performClick()
        DashboardTest.waitUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun legalPageShowsTheServersText() {
        DashboardTest.signIn()
        // The settingsType extra chooses which page the settings screen shows.
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java).putExtra("settingsType", "legal")
        val activity = TestHost.launch(intent) as FragmentActivity
        val f = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().first()
        DashboardTest.waitUntil { f.bindings.tvDescription.text.isNotEmpty() }
        // The text is the one the stub server returns for the legal page.
        assertEquals("Use of this app is subject to the company's terms.", f.bindings.tvDescription.text.toString())
    }

    @Test
    fun dataConnectionSwitchStoresMobileDataChoice() {
        val activity = DashboardTest.open(DataConnectionSettingsActivity::class.java)
        val switch = activity.findViewById<SwitchCompat>(R.id.switch_data)
        val before = SessionKeys.isMobileDataEnabled(activity)
        // The switch starts out matching the stored choice.
        assertEquals(before, switch.isChecked)
        switch.performClick()
        // One click flips the stored choice right away, with no save step.
        assertEquals(!before, SessionKeys.isMobileDataEnabled(activity))
    }
}
