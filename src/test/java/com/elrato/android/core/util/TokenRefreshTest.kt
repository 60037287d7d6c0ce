/*
 * Tests how authorised calls handle tokens against the stub server: an expired access token is
 * refreshed and the call retried, several calls that expire together keep the session, and a
 * refused refresh ends the session. The server is started once for the class. Each test logs in
 * before it runs and logs out after, so every test starts with fresh tokens. accountDetails is the
 * one authorised call the tests make directly, and the stored tokens are read through SessionKeys
 * before and after it.
 */
package com.elrato.android.core.util

import com.elrato.android.App
import com.elrato.android.LoginSteps
import com.elrato.android.TestHost
import com.elrato.android.dashboard.DashboardTest
import com.elrato.android.dashboard.presentation.ui.activities.DashboardActivity
import com.elrato.android.dashboard.presentation.ui.fragments.DashboardFragment
import com.elrato.android.login.presentation.ui.activities.LoginActivity
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.SessionKeys
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The authorised calls' interceptor: bearer token, refresh on 401 and retry, session cleared when the refresh fails. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {

    companion object {
        lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = TestHost.startServer()
        }
    }

    private val app = RuntimeEnvironment.getApplication() as App

    @Before
    fun loggedIn() {
        TestHost.prepareDevice()
        // The test stops here unless the login's second result is non-null and the session reports
        // a login.
        assertTrue(LoginSteps.login("inspector", "Inspect#2024").second != null && SessionKeys.isLoggedIn(app))
    }

    @After
    fun logout() = LoginSteps.logout()

    /**
     * Builds a rest service through AppUtils with the app as both context arguments and runs
     * getAccountDetails to completion on the test thread.
     */
    private fun accountDetails() = runBlocking { AppUtils.createRestService(app, app, true, false).getAccountDetails() }

    @Test
    fun anExpiredAccessTokenIsRefreshedAndTheCallRetried() {
        val old = SessionKeys.getAccessToken(app)
        // From here the server rejects the stored access token, so the call can only succeed by
        // taking the refresh path; a different stored token afterwards shows that path was taken.
        server.expireAccessTokens()
        assertNotNull(accountDetails().data)
        assertNotEquals(old, SessionKeys.getAccessToken(app))
        assertTrue(SessionKeys.isLoggedIn(app))
    }

    @Test
    fun callsInFlightOnAnExpiredTokenAreRetriedWithTheNewTokenAndKeepTheSession() {
        server.expireAccessTokens()
        val stale = SessionKeys.getAccessToken(app) to SessionKeys.getRefreshToken(app)
        // from the start, the dashboard's calls and the registration-id update go out at once, each refreshing
        val dash = TestHost.launch(LoginSteps.start()!!) as DashboardActivity
        DashboardTest.waitUntil {
            // At least two registration-id updates plus the dashboard data means several calls
            // went out on the expired token at about the same time, each going through a refresh.
            server.requests().count { it["path"] == "/api/user/registration-id/update" } >= 2 && (dash.dashboardFragment as DashboardFragment).dashboardBean != null
        }
        assertTrue(SessionKeys.isLoggedIn(app))
        // whatever the timing: a call that read the tokens before another call's refresh was saved refreshes with the same one
        SessionKeys.saveAccessToken(app, stale.first)
        SessionKeys.saveRefreshToken(app, stale.second)
        // Non-null data means the refresh made with the reused refresh token produced a token the
        // retried call was accepted with.
        assertNotNull(accountDetails().data)
        assertTrue(SessionKeys.isLoggedIn(app))
    }

    @Test
    fun aFailedRefreshClearsTheSessionAndTheStartOpensLogin() {
        server.expireAccessTokens()
        // Combined with the expired access token, the call is forced to refresh with a refresh
        // token the server refuses.
        SessionKeys.saveRefreshToken(app, "revoked")
        // The refused refresh reaches the caller as a thrown exception, not as a response with
        // null data.
        assertTrue(runCatching { accountDetails() }.isFailure)
        assertFalse(SessionKeys.isLoggedIn(app))
        assertEquals("", SessionKeys.getAccessToken(app))
        // With the session cleared, the app's start leads to the login screen instead of the
        // dashboard.
        assertEquals(LoginActivity::class.java.name, LoginSteps.start()?.component?.className)
    }
}
