/*
 * Checks SessionKeys against Robolectric's application context: saved values read back, and
 * clearSession empties the token and the logged-in flag.
 */
package com.elrato.android.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
// These rules need no more than a plain Application.
@Config(application = android.app.Application::class)
class SessionKeysTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun sessionSurvivesUntilItIsCleared() {
        // Before anything is saved, the token reads as an empty string, not null.
        assertEquals("", SessionKeys.getAccessToken(context))
        SessionKeys.saveAccessToken(context, "Bearer abc")
        SessionKeys.saveLoggedIn(context, true)
        SessionKeys.saveMobileDataEnabled(context, true)
        assertEquals("Bearer abc", SessionKeys.getAccessToken(context))
        assertTrue(SessionKeys.isLoggedIn(context))
        // The mobile-data flag is not checked after clearSession, so this test says nothing about
        // whether clearing resets it.
        assertTrue(SessionKeys.isMobileDataEnabled(context))

        SessionKeys.clearSession(context)
        assertEquals("", SessionKeys.getAccessToken(context))
        assertFalse(SessionKeys.isLoggedIn(context))
        // The first run after an update counts as such until it is recorded.
        assertTrue(SessionKeys.isFirstTimeAfterUpdate(context))
    }
}
