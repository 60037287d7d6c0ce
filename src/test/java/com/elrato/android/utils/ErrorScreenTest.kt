/*
 * Drives AppUtils.handleException with three failures while one Robolectric activity is in front.
 * Robolectric's nextStartedActivityForResult removes the oldest recorded start from its queue, so
 * each read sees only the start caused by the call just before it, and the order of the three
 * blocks matters. No activity is passed to handleException; the assertions expect the start to
 * come from the activity built first.
 */
package com.elrato.android.utils

import android.app.Activity
import app.error.model.ErrorConfig
import com.elrato.android.error.presentation.ui.activities.ErrorActivity
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import java.net.UnknownHostException

/** A failure met while a screen waits on the server opens the error screen it calls for, over that screen. */
@RunWith(RobolectricTestRunner::class)
class ErrorScreenTest {
    @Test
    fun failuresOpenTheErrorScreenTheyCallFor() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()

        AppUtils.handleException(HttpException(Response.error<Any>(500, "".toResponseBody())))
        val apiError = shadowOf(screen).nextStartedActivityForResult
        assertEquals(ErrorActivity::class.java.name, apiError.intent.component!!.className)
        // 100 is the request code the error screen must be started with.
        assertEquals(100, apiError.requestCode)
        assertEquals("api_error", apiError.intent.getParcelableExtra<ErrorConfig>("errorConfig")!!.errorCode)

        AppUtils.handleException(UnknownHostException())
        val offline = shadowOf(screen).nextStartedActivityForResult
        assertEquals("no_internet_connection", offline.intent.getParcelableExtra<ErrorConfig>("errorConfig")!!.errorCode)

        // Any other failure is only logged.
        AppUtils.handleException(IllegalStateException("parse"))
        // Null means the queue is empty: the two earlier starts were already taken, and the
        // IllegalStateException started nothing.
        assertNull(shadowOf(screen).nextStartedActivityForResult)
    }
}
