/*
 * Robolectric tests of the signed-in dashboard against the stub server: loading and refresh, the
 * app-version prompt, the push-token update, the progress dialog, logout and the screens opened
 * from the header and side menu. The companion holds the shared server and the helpers other test
 * classes reuse: signIn, waitUntil, started and open. open signs in, launches a screen and drains
 * whatever it started while loading, so later started calls see only what a test's clicks start.
 * The server's request log keeps every earlier test's requests, so tests take a count first and
 * compare against it.
 */
package com.elrato.android.dashboard

import android.app.Activity
import android.content.Intent
import org.robolectric.Shadows.shadowOf
import android.view.View
import com.elrato.android.LoginSteps
import com.elrato.android.TestHost
import com.elrato.android.dashboard.presentation.ui.activities.DashboardActivity
import com.elrato.android.dashboard.presentation.ui.fragments.DashboardFragment
import com.elrato.android.login.presentation.ui.activities.LoginActivity
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.SessionKeys
import com.elrato.android.messagecenter.presentation.ui.activities.MessageCenterActivity
import com.elrato.android.settings.presentation.ui.activities.ChangePasswordActivity
import com.elrato.android.settings.presentation.ui.activities.NotificationSettingsActivity
import com.elrato.android.taskmanagement.presentation.ui.activities.TaskManagementActivity
import com.elrato.android.sync.presentation.ui.SyncActivity
import androidx.work.WorkManager
import android.app.AlertDialog
import android.content.DialogInterface
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The dashboard after signing in: counts, categories, the unread badge and the side menu. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    companion object {
        /**
         * Set once per class by start; its request log only grows, hence the baseline counts in
         * the tests.
         */
        lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun start() {
            server = TestHost.startServer()
        }

        /** Signs in through the login screen, on this device as the other tests (inspector has no two-factor; a session elsewhere is ended from the error screen). */
        fun signIn() {
            TestHost.prepareDevice()
            LoginSteps.login("inspector", "Inspect#2024")
        }

        /** Runs the main looper until the condition holds (the stub server answers on real threads). */
        fun waitUntil(condition: () -> Boolean) {
            // After 15 seconds the loop just ends without failing, so the caller's own assertions
            // are what report a timeout.
            val end = System.currentTimeMillis() + 15000
            while (!condition() && System.currentTimeMillis() < end) {
                // Runs the tasks posted to the main thread, which is how responses arriving on the
                // server's threads reach the UI.
                shadowOf(android.os.Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
        }

        /** Class names of the activities this one started since last asked. */
        fun started(activity: Activity): List<String> =
            generateSequence { TestHost.nextStarted(activity) }.map { it.component!!.className }.toList()

        fun open(cls: Class<out Activity>): Activity {
            signIn()
            val activity = TestHost.launch(Intent(RuntimeEnvironment.getApplication(), cls))
            // The result is dropped on purpose: it empties the queue of activities started during
            // launch.
            started(activity)
            return activity
        }
    }

    @Test
    fun dashboardShowsCountsCategoriesAndUnreadBadge() {
        // Taken before signing in, because earlier tests' dashboard requests are already in the
        // log.
        val before = server.requests().count { it["path"] == "/api/dashboard" }
        val dash = open(DashboardActivity::class.java) as DashboardActivity
        val fragment = dash.dashboardFragment as DashboardFragment
        waitUntil { fragment.dashboardBean != null && dash.root.header.notificationsCounter.text.isNotEmpty() }
        // The six categories come from the stub server's data.
        assertEquals(6, fragment.getBinding().categories.adapter!!.itemCount)
        assertTrue(fragment.getBinding().summaryList.adapter!!.itemCount > 0)
        assertEquals("2", dash.root.header.notificationsCounter.text.toString())
        assertEquals(View.VISIBLE, dash.root.header.notificationsCounter.visibility)
        // the periodic network work is scheduled
        assertEquals(1, WorkManager.getInstance(dash).getWorkInfosForUniqueWork("ElratoJob").get().size)
        // pulled to refresh while the server fails: the stored dashboard is shown again, no error
        // (once the start's two loads, onCreate's and onResume's, have sent their seven requests each)
        waitUntil { server.requests().count { it["path"] == "/api/dashboard" } - before >= 14 }
        // Taken after the start's loads have settled, so the comparison below counts only the
        // refresh's request.
        val asked = server.requests().count { it["path"] == "/api/dashboard" }
        val toasts = ShadowToast.shownToastCount()
        server.failNext("/api/dashboard")
        // Clearing the bean makes the wait below end only once the refresh has set a bean again.
        fragment.dashboardBean = null
        fragment.refresh()
        waitUntil { fragment.dashboardBean != null }
        // Exactly one more request shows the refresh tried the server once and then fell back to
        // the stored dashboard rather than retrying.
        assertEquals(asked + 1, server.requests().count { it["path"] == "/api/dashboard" })
        // The same toast count shows the failure was not reported to the user.
        assertEquals(toasts, ShadowToast.shownToastCount())
        assertEquals("2", fragment.dashboardBean!!.unreadNotifications)
        assertFalse(fragment.getBinding().refreshLayout.isRefreshing)
    }

    @Test
    fun newerAppVersionOnTheServerShowsTheUpdatePromptAndTheSameVersionNone() {
        // Replaces the server's app-versions rows with a single release of the given version and
        // store address.
        fun release(version: String) = server.put("app-versions", listOf(JsonObject().apply {
            addProperty("id", "1"); addProperty("version", version); addProperty("storeUrl", "https://store.example/app")
        }))
        release("2.2.31")
        val dash = open(DashboardActivity::class.java) as DashboardActivity
        val fragment = dash.dashboardFragment as DashboardFragment
        waitUntil { fragment.alertDialog.dialog?.isShowing == true }
        // The prompt's message quotes the server's version in single quotes.
        assertTrue(fragment.alertDialog.message.toString().contains("'2.2.31'"))
        // Update opens the store page the server names
        (fragment.alertDialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestHost.idle()
        // Drains every intent the click started; the store page may be among others.
        val opened = generateSequence { TestHost.nextStarted(dash) }.toList()
        assertTrue(opened.any { it.action == Intent.ACTION_VIEW && it.dataString == "https://store.example/app" })
        // the version installed here (2.2.30) is the latest: a reload asks nothing
        release("2.2.30")
        fragment.dashboardBean = null
        fragment.refresh()
        // Waits for the reloaded version to reach the bean, so the check below sees the reload's
        // outcome.
        waitUntil { fragment.dashboardBean?.appVersions?.firstOrNull()?.version == "2.2.30" }
        TestHost.idle()
        // The prompt was never added again after the reload.
        assertFalse(fragment.alertDialog.isAdded)
    }

    @Test
    fun dashboardSendsTheDevicesPushToken() {
        val path = "/api/user/registration-id/update"
        val asked = server.requests().count { it["path"] == path }
        open(DashboardActivity::class.java)
        // Rereads the log on each call and skips the requests counted before this test's open.
        val sent = { server.requests().filter { it["path"] == path }.drop(asked) }
        waitUntil { sent().isNotEmpty() }
        // single also checks that this open sent exactly one update, carrying the device's
        // Firebase token.
        assertEquals(FirebaseMessaging.getInstance().token.result, sent().single()["registration_id"])
        assertEquals("5f3a9c0d2b7e4a61", sent().single()["device_id"])
    }

    @Test
    fun progressDialogAskedForTwiceBeforeItShowsIsAddedOnce() {
        val dash = open(DashboardActivity::class.java)
        val dialog = AppUtils.createMessageDialog(dash, "", false)
        // The second call comes before the first show has been carried out by the fragment
        // manager.
        AppUtils.showProgressDialog(dash, dialog)
        AppUtils.showProgressDialog(dash, dialog)
        TestHost.idle()
        // Counted by identity, so a second add of the same dialog would show up as 2.
        assertEquals(1, dash.fragmentManager.fragments.count { it === dialog })
    }

    @Test
    fun logoutEndsTheSessionAndOpensLogin() {
        val dash = open(DashboardActivity::class.java) as DashboardActivity
        // Taken after open, so only the logout click's request is counted.
        val asked = server.requests().count { it["path"] == "/api/logout" }
        dash.root.sideMenu.tvLogout.performClick()
        // The screen finishing marks the end of the logout.
        waitUntil { dash.isFinishing }
        assertTrue(started(dash).contains(LoginActivity::class.java.name))
        assertEquals(asked + 1, server.requests().count { it["path"] == "/api/logout" })
        // The stored access token reads back empty once the session has ended.
        assertEquals("", SessionKeys.getAccessToken(dash))
    }

    @Test
    fun headerAndSideMenuOpenTheirScreens() {
        val dash = open(DashboardActivity::class.java) as DashboardActivity
        // started drains the queue each time, so each list holds only what the last click started.
        dash.root.header.notifications.performClick()
        assertEquals(listOf(MessageCenterActivity::class.java.name), started(dash))
        dash.root.sideMenu.changePassword.performClick()
        assertEquals(listOf(ChangePasswordActivity::class.java.name), started(dash))
        dash.root.sideMenu.tvNotifications.performClick()
        assertEquals(listOf(NotificationSettingsActivity::class.java.name), started(dash))
        dash.root.sideMenu.syncDetails.performClick()
        assertEquals(listOf(SyncActivity::class.java.name), started(dash))
    }

    @Test
    fun pushEventTypeOpensTaskManagement() {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java).putExtra("eventType", "task_assigned")
        val dash = TestHost.launch(intent)
        val opened = mutableListOf<String>()
        // started empties the queue on every call, so its results are collected across the loop
        // until the task screen shows up.
        waitUntil { opened.addAll(started(dash)); opened.contains(TaskManagementActivity::class.java.name) }
        assertTrue(opened.contains(TaskManagementActivity::class.java.name))
    }
}
