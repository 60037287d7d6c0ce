/*
 * Drives the settings screens and the message centre under Robolectric against a stub server that
 * the class starts once. Each test checks what the screen shows, what it starts, and what reaches
 * the server or the local database. Each test opens its screen through DashboardTest or TestHost,
 * acts on the views directly, and then polls with DashboardTest.waitUntil, because server calls
 * and database writes finish on other threads after the tap returns. All tests share the one
 * server, so the two message centre tests deep-copy the seeded notifications first and put them
 * back in a finally block. changePassword is the common path of the password tests: three fields
 * filled, update tapped, the host idled.
 */
package com.elrato.android.dashboard

import android.content.Intent
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import com.elrato.android.R
import com.elrato.android.TestHost
import com.elrato.android.database.AppDatabase
import com.elrato.android.messagecenter.presentation.ui.activities.MessageCenterActivity
import com.elrato.android.settings.presentation.ui.activities.ChangePasswordActivity
import com.elrato.android.settings.presentation.ui.activities.ChangePasswordSuccessActivity
import com.elrato.android.settings.presentation.ui.activities.NotificationSettingsActivity
import com.elrato.android.settings.presentation.ui.fragments.ChangePasswordFragment
import com.elrato.android.utils.AccountSyncUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.utils.AppUtils
import app.database.DatabaseModule
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.notifications.NotificationAdapter
import com.elrato.android.dashboard.presentation.ui.activities.DashboardActivity
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import android.content.DialogInterface
import android.Manifest
import com.elrato.android.settings.presentation.ui.activities.GeoLocationSettingsActivity
import com.elrato.android.settings.presentation.ui.fragments.GeoLocationSettingsFragment
import com.elrato.android.utils.SessionKeys
import com.gun0912.tedpermission.TedPermissionActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.robolectric.Shadows.shadowOf

/** Change password, notification settings and the message centre, signed in against the stub server. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    companion object {
        lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun start() {
            // Called once before any test of the class, so every test reads and changes the same
            // server rows.
            server = TestHost.startServer()
        }
    }

    /**
     * Opens the change password screen signed in, types the three values into the fragment's
     * fields and taps update, then returns the activity so callers can check its toasts and the
     * screens it started. Idling runs what the tap posted to the main thread, but callers that
     * expect a server answer still have to wait for it.
     */
    private fun changePassword(current: String, new: String, confirm: String): FragmentActivity {
        val activity = DashboardTest.open(ChangePasswordActivity::class.java) as FragmentActivity
        val f = activity.supportFragmentManager.fragments.filterIsInstance<ChangePasswordFragment>().first()
        f.binding.etCurrentPassword.setText(current)
        f.binding.etNewPassword.setText(new)
        f.binding.etConfirmPassword.setText(confirm)
        f.binding.tvUpdate.performClick()
        TestHost.idle()
        return activity
    }

    @Test
    fun changePasswordPostsAndOpensOneSuccessScreen() {
        // The same value three times: the stub accepts it as the current password, and as new and
        // confirm it matches itself and passes the local format check, so the flow runs through to
        // success.
        val activity = changePassword("Inspect#2024", "Inspect#2024", "Inspect#2024")
        // The activity finishes once the reply is handled, so waiting for that keeps the check
        // below from reading the started list too early.
        DashboardTest.waitUntil { activity.isFinishing }
        assertEquals(listOf(ChangePasswordSuccessActivity::class.java.name), DashboardTest.started(activity))
    }

    @Test
    fun changePasswordChecks() {
        // The confirmation differs in its last digit, so the mismatch toast shows and no screen is
        // started.
        var activity = changePassword("Inspect#2024", "Abcdefg12", "Abcdefg13")
        assertEquals(activity.getString(R.string.password_does_not_match), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf<String>(), DashboardTest.started(activity))
        // Matching values without a capital letter, unlike Abcdefg12 below: the match check passes
        // and the format check shows its message instead.
        activity = changePassword("Inspect#2024", "abcdefg12", "abcdefg12")
        assertEquals(activity.getString(R.string.password_valid_msg), ShadowToast.getTextOfLatestToast())
        // the server refuses a wrong current password; its description is shown
        activity = changePassword("Wrong#2024x", "Abcdefg12", "Abcdefg12")
        // Polls on this exact text, not on any toast, because the format toast from the step
        // before stays the latest until the server's answer arrives.
        DashboardTest.waitUntil { ShadowToast.getTextOfLatestToast() == "The current password is not correct." }
        assertEquals("The current password is not correct.", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf<String>(), DashboardTest.started(activity))
    }

    @Test
    fun notificationToggleIsSentAndStored() {
        DashboardTest.signIn()
        val app = RuntimeEnvironment.getApplication()
        val db: AppDatabase = AppUtils.getAppDatabase(app, DatabaseModule.DATABASE_NAME)
        // Reads the enabled flag of config 1 off the main thread, since Room refuses main-thread
        // queries; null means the row is not stored yet, which is what the wait after the second
        // fetch relies on.
        fun stored() = Executors.newSingleThreadExecutor().submit<Boolean?> {
            db.notificationConfigDao().getNotificationConfigs().firstOrNull { it.id == "1" }?.enabled
        }.get()
        // a refused request reaches the listener as a failure, not as a stored success
        server.failNext("/api/user-account-details")
        // The second fetch below has to succeed, so the refusal set up just above must hit this
        // call alone; told stays null until either callback runs, which ends the wait.
        var told: String? = null
        AccountSyncUtils.fetchAccountDetails(TestHost.launch(Intent(app, NotificationSettingsActivity::class.java)), object : ResultCallback {
            override fun onSuccess(id: String?, results: List<WatchKeepingInspectionResult>?) { told = "success" }
            override fun onFailure(msg: String?) { told = "failure" }
        })
        DashboardTest.waitUntil { told != null }
        assertEquals("failure", told)
        // the account details (notification settings among them) as the sync stores them
        AccountSyncUtils.fetchAccountDetails(TestHost.launch(Intent(app, NotificationSettingsActivity::class.java)), null)
        // The fetch above passes no callback, so polling the database is the only way to see that
        // the sync stored the settings.
        DashboardTest.waitUntil { stored() != null }
        val activity = TestHost.launch(Intent(app, NotificationSettingsActivity::class.java))
        val switch = activity.findViewById<ViewGroup>(R.id.notifications2)
        // Rows are matched by the switch tag, not by position, so the test follows config 1
        // wherever the list places it.
        val row = (0 until switch.childCount).map { switch.getChildAt(it) }
            .first { it.findViewById<SwitchCompat>(R.id.switchCompat).tag == "1" }
        val first = row.findViewById<SwitchCompat>(R.id.switchCompat)
        assertTrue(first.isChecked)
        // a tap on the row, beside the switch, toggles it
        row.findViewById<View>(R.id.layoutRootItem).performClick()
        assertFalse(first.isChecked)
        // The switch flips at once but the stored flag changes only after the update goes through,
        // hence the wait for false.
        DashboardTest.waitUntil { stored() == false }
        assertEquals(false, stored())
    }

    @Test
    fun geoLocationSwitchFromTheSideMenuIsStoredAndAsksForLocationPermission() {
        // The settings screen is reached through the intent the side menu's tap starts, not
        // launched directly, so the menu entry is part of what is checked.
        val dash = DashboardTest.open(DashboardActivity::class.java) as DashboardActivity
        dash.root.sideMenu.geoLocation.performClick()
        val intent = TestHost.nextStarted(dash)!!
        assertEquals(GeoLocationSettingsActivity::class.java.name, intent.component!!.className)
        val activity = TestHost.launch(intent) as FragmentActivity
        val f = activity.supportFragmentManager.fragments.filterIsInstance<GeoLocationSettingsFragment>().first()
        // The description stays empty until the fragment has loaded, so its text shows that
        // loading is done.
        DashboardTest.waitUntil { f.binding.descriptionGeoLocation.text.isNotEmpty() }
        assertEquals("Share my location", f.binding.descriptionGeoLocation.text.toString())
        assertFalse(f.binding.geoLocationSwitch.isChecked)
        // location not allowed yet: switching on stores the choice and asks for the permission
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // With both location permissions denied, switching on has to store the choice and then ask
        // for the permission, which shows up as a start of TedPermissionActivity.
        f.binding.geoLocationSwitch.performClick()
        TestHost.idle()
        assertTrue(SessionKeys.isGeoLocationEnabled(activity))
        assertEquals(TedPermissionActivity::class.java.name, TestHost.nextStarted(activity)?.component?.className)
        // switching off stores it and asks nothing
        f.binding.geoLocationSwitch.performClick()
        TestHost.idle()
        assertFalse(SessionKeys.isGeoLocationEnabled(activity))
        assertEquals(null, TestHost.nextStarted(activity))
    }

    @Test
    fun messageCentreListsMarksReadOpensAndDeletesNotifications() {
        // Deep copies, because the test deletes the server's rows; the finally block puts these
        // back for the tests that follow.
        val seeded = server.rows("notifications").map { it.deepCopy() }
        try {
            val activity = DashboardTest.open(MessageCenterActivity::class.java)
            val list = activity.findViewById<RecyclerView>(R.id.message_list)
            DashboardTest.waitUntil { list.adapter != null }
            // The measure and layout pass create the row view holders that
            // findViewHolderForAdapterPosition below looks up; 720 by 1280 simply fixes the size.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 720, 1280)
            assertEquals(3, list.adapter!!.itemCount)
            assertTrue(activity.findViewById<TextView>(R.id.unread_messages).text.contains("2"))
            // the unread ones the page shows are marked read on the server
            DashboardTest.waitUntil { server.rows("notifications").all { it.get("is_read").asBoolean } }
            // Marking read happens in the background after the list shows, so the check waits on
            // the server rows.
            assertTrue(server.rows("notifications").all { it.get("is_read").asBoolean })
            // tapping a notification opens the dashboard with its event type
            (list.findViewHolderForAdapterPosition(0) as NotificationAdapter.NotificationViewHolder).container!!.performClick()
            // The tap on row 0 starts the dashboard with the row's event type in the eventType
            // extra.
            val opened = TestHost.nextStarted(activity)!!
            DashboardTest.started(activity)
            assertEquals(DashboardActivity::class.java.name, opened.component!!.className)
            assertEquals("form_rejected", opened.getStringExtra("eventType"))
            // opened again (the tap closed it): clear all, confirmed, deletes them on the server and empties the list
            val again = TestHost.launch(Intent(activity, MessageCenterActivity::class.java)) as MessageCenterActivity
            // Clear all asks first; idling lets the dialog show, so the latest dialog below is
            // that confirmation.
            again.findViewById<View>(R.id.clear_all_text).performClick()
            TestHost.idle()
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            DashboardTest.waitUntil { again.findViewById<View>(R.id.ll_empty_screen).visibility == View.VISIBLE }
            assertEquals(listOf<Any>(), server.rows("notifications"))
            assertEquals(View.VISIBLE, again.findViewById<View>(R.id.ll_empty_screen).visibility)
            // the second tab registers interest
            again.root.tabLayout.tabs.getTabAt(1)!!.select()
            TestHost.idle()
            again.findViewById<TextView>(R.id.tv_register_your_interest).performClick()
            DashboardTest.waitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(again.getString(R.string.item_added_to_cart), ShadowToast.getTextOfLatestToast())
        } finally {
            // put replaces the collection with the saved copies, whether the assertions passed or
            // not.
            server.put("notifications", seeded)
        }
    }

    @Test
    fun messageRowsShowTheirReadStateIconAndNoOtherMessagesSentTime() {
        val seeded = server.rows("notifications").map { it.deepCopy() }
        try {
            // the read reminder comes without its creation time
            server.put("notifications", seeded.map { row -> row.deepCopy().apply { if (get("is_read").asBoolean) addProperty("created_at", "") } })
            // deepCopy again inside the map, so the seeded list stays untouched for the restore;
            // only read rows get an empty created_at.
            val list = DashboardTest.open(MessageCenterActivity::class.java).findViewById<RecyclerView>(R.id.message_list)
            DashboardTest.waitUntil { list.adapter != null }
            val adapter = list.adapter as NotificationAdapter
            val messages = adapter.getMessages()!!
            // one row holder reused for every message, the one without a time last
            val holder = adapter.onCreateViewHolder(list, NotificationAdapter.VIEW_TYPE_MESSAGE) as NotificationAdapter.NotificationViewHolder
            // sortedBy on a Boolean puts false first, so messages with a time are bound before
            // those without. For flags false, true, false the order is 0, 2, 1. Reusing one holder
            // means every bind has to set both the icon and the time rather than rely on a fresh
            // row.
            for (i in messages.indices.sortedBy { messages[it]!!.createdAt!!.isEmpty() }) {
                adapter.onBindViewHolder(holder, i)
                // assertSame: the drawable must be the adapter's own read or unread instance, not
                // an equal copy.
                assertSame(if (messages[i]!!.isRead!!) adapter.readIcon else adapter.unreadIcon, holder.icon!!.drawable)
            }
            // The last bind was a message with an empty created_at, so the time text must be
            // empty, not left over from the message before.
            assertEquals("", holder.timeText!!.text.toString())
        } finally {
            server.put("notifications", seeded)
        }
    }
}
