package com.elrato.android.dashboard

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import androidx.room.MultiInstanceInvalidationService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.provider.Settings
import android.view.View
import com.elrato.android.TestHost
import com.elrato.android.dashboard.presentation.ui.activities.DashboardActivity
import com.elrato.android.dashboard.presentation.ui.fragments.DashboardFragment
import com.elrato.android.login.presentation.ui.activities.LoginActivity
import com.elrato.android.login.presentation.ui.fragments.LoginFragment
import com.elrato.android.messagecenter.presentation.ui.activities.MessageCenterActivity
import com.elrato.android.settings.presentation.ui.activities.ChangePasswordActivity
import com.elrato.android.settings.presentation.ui.activities.NotificationSettingsActivity
import com.elrato.android.taskmanagement.presentation.ui.activities.TaskManagementActivity
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The dashboard after signing in: counts, categories, the unread badge and the side menu. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun start() {
            TestHost.startServer()
        }

        /** Signs in as the login screen does (inspector has no two-factor). */
        fun signIn() {
            val app = RuntimeEnvironment.getApplication()
            TestHost.prepareDevice()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
            // Room's invalidation service binds as it does on a device
            val service = Robolectric.buildService(MultiInstanceInvalidationService::class.java).create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(app, MultiInstanceInvalidationService::class.java), service.onBind(Intent()))
            val login = TestHost.launch(Intent(app, LoginActivity::class.java)) as LoginActivity
            val form = (login.currentFragment as LoginFragment).binding
            form.usernameField.setText("inspector")
            form.passwordField.setText("Inspect#2024")
            form.getConnectedText.performClick()
            TestHost.idle()
            started(login)
        }

        /** Runs the main looper until the condition holds (the stub server answers on real threads). */
        fun waitUntil(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 15000
            while (!condition() && System.currentTimeMillis() < end) {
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
            started(activity)
            return activity
        }
    }

    @Test
    fun dashboardShowsCountsCategoriesAndUnreadBadge() {
        val dash = open(DashboardActivity::class.java) as DashboardActivity
        val fragment = dash.dashboardFragment as DashboardFragment
        waitUntil { fragment.dashboardBean != null && dash.root.header.notificationsCounter.text.isNotEmpty() }
        assertEquals(6, fragment.getBinding().categories.adapter!!.itemCount)
        assertTrue(fragment.getBinding().summaryList.adapter!!.itemCount > 0)
        assertEquals("2", dash.root.header.notificationsCounter.text.toString())
        assertEquals(View.VISIBLE, dash.root.header.notificationsCounter.visibility)
        // the periodic network work is scheduled
        assertEquals(1, WorkManager.getInstance(dash).getWorkInfosForUniqueWork("ElratoJob").get().size)
    }

    @Test
    fun headerAndSideMenuOpenTheirScreens() {
        val dash = open(DashboardActivity::class.java) as DashboardActivity
        dash.root.header.notifications.performClick()
        assertEquals(listOf(MessageCenterActivity::class.java.name), started(dash))
        dash.root.sideMenu.changePassword.performClick()
        assertEquals(listOf(ChangePasswordActivity::class.java.name), started(dash))
        dash.root.sideMenu.tvNotifications.performClick()
        assertEquals(listOf(NotificationSettingsActivity::class.java.name), started(dash))
    }

    @Test
    fun pushEventTypeOpensTaskManagement() {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java).putExtra("eventType", "task_assigned")
        val dash = TestHost.launch(intent)
        waitUntil { (dash as DashboardActivity).assetCategories.isNotEmpty() }
        assertTrue(started(dash).contains(TaskManagementActivity::class.java.name))
    }
}
