/*
 * Checks how ResponseHandler wraps results into resources with a state, a value and an error
 * message. Each success helper sets its own Status, and handleException picks the message text by
 * the failure's type.
 */
package response

import common.resource.Status
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
// The app's own Application class is not in the build yet; these rules do not need it.
@Config(application = android.app.Application::class)
class ResponseHandlerTest {
    private val handler = ResponseHandler()

    @Test
    fun successKeepsTheDataForTheScreen() {
        val resource = handler.handleSuccess(listOf("a", "b"))
        assertEquals(Status.SUCCESS, resource.state)
        assertEquals(listOf("a", "b"), resource.value)
        // A success carries no error message.
        assertNull(resource.errorMessage)
        assertEquals(Status.SUCCESS_WITH_LOADING, handler.handleLoading("cached").state)
        assertEquals(Status.SUCCESS_WITH_COUNT, handler.handleCountSuccess("page").state)
    }

    @Test
    fun httpFailureCarriesTheStatusCode() {
        val error = HttpException(Response.error<Any>(423, "{}".toResponseBody()))
        // The second argument is optional; other calls here leave it out.
        val resource = handler.handleException<Any>(error, true)
        assertEquals(Status.ERROR, resource.state)
        // The message is the status code as text, so 423 gives "423"; the {} body does not appear
        // in it.
        assertEquals("423", resource.errorMessage)
    }

    @Test
    fun lostConnectionIsTheOfflineKey() {
        // Unknown host, refused connection and timeout all map to the same key.
        for (e in listOf(UnknownHostException("host"), ConnectException("refused"), SocketTimeoutException("slow"))) {
            assertEquals("no_internet_connection", handler.handleException<Any>(e).errorMessage)
        }
    }

    @Test
    fun otherFailuresShowTheirOwnMessage() {
        assertEquals("disk full", handler.handleException<Any>(IllegalStateException("disk full"), false).errorMessage)
        // A NullPointerException with no message falls back to its class's simple name.
        assertEquals("NullPointerException", handler.handleException<Any>(NullPointerException()).errorMessage)
    }
}
