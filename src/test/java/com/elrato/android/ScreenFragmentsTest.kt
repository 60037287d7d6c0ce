/*
 * Logs in through the app's own screen, then opens, with a bare intent, every activity the
 * manifest lists under the app's package except a fixed set. It checks that each one shows the
 * fragment named after it. Failures are gathered across all screens and reported in one assertion.
 */
package com.elrato.android

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each screen whose layout hosts its fragment shows that fragment when the app opens it (logged in). */
@RunWith(RobolectricTestRunner::class)
class ScreenFragmentsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Runs once before any test, so the login below has a server to reach.
            TestHost.startServer()
        }
    }

    /**
     * Ends the server session after each test, so that no session from this run carries over.
     */
    @After
    fun logout() = LoginSteps.logout()

    /** Screens that read their caller's extras in onCreate (their own screen tests open them), and screens without a fragment. */
    private val notOpenedBare = setOf(
        "DynamicFormActivity", "OffloadDataActivity", "InspectionResultsActivity", "AssetManagementActivity",
        "AddEditAssetManagementActivity", "AddEditTaskManagementActivity",
        "ChangePasswordSuccessActivity", "DocumentPreviewActivity", "PrintPreviewActivity"
    )

    /**
     * Collects fragments depth first, including those nested in child fragment managers.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun eachScreenShowsItsFragment() {
        TestHost.prepareDevice()
        LoginSteps.login("inspector", "Inspect#2024")
        val app = RuntimeEnvironment.getApplication()
        val screens = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_ACTIVITIES)
            .activities.map { it.name }.filter { it.startsWith("com.elrato.android.") && it.substringAfterLast('.') !in notOpenedBare }
        val shown = screens.associateWith { name ->
            runCatching {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(name) as Class<FragmentActivity>
                // setup takes the activity through create, start and resume; the bare Intent
                // carries no extras.
                val activity = Robolectric.buildActivity(cls, Intent(app, cls)).setup().get()
                TestHost.idle(2)
                activity.supportFragmentManager.all().map { it.javaClass.simpleName }
            }.getOrElse { listOf(it.toString()) }
        }
        val expected = screens.associateWith {
            // For example, LoginActivity expects LoginFragment, and any name ending in
            // MessageCenterActivity expects NotificationListFragment.
            if (it.endsWith("MessageCenterActivity")) "NotificationListFragment" else it.substringAfterLast('.').removeSuffix("Activity") + "Fragment"
        }
        // Each entry names the screen and what it did show, so one run lists every mismatch.
        val missing = expected.filter { (screen, fragment) -> fragment !in shown.getValue(screen) }.map { "${it.key}: ${shown[it.key]}" }
        assertEquals(emptyList<String>(), missing)
    }
}
