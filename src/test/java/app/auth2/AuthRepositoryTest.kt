/*
 * Runs the authentication repository against a stub server under Robolectric. A Retrofit
 * RestService with a Gson converter feeds the repository, and each test logs in with credentials,
 * exchanges the passcode for a token, then ends the session. In the two-factor test the code comes
 * from the server's mail outbox.
 */
package app.auth2

import com.elrato.android.TestHost
import com.elrato.android.core.api.RestService
import com.elrato.android.utils.HostSetting
import common.resource.Status
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import response.ResponseHandler
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Credential login against the stub server: the passcode request, then the passcode login, with
 * and without two-factor authentication.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthRepositoryTest {

    // started as the other tests start it: Retrofit, loaded first here, takes the device's main-thread callbacks for good
    private val server = TestHost.startServer()
    private val restService = Retrofit.Builder()
        .baseUrl(HostSetting.url("https://backend.example"))
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(RestService::class.java)
    /**
     * JUnit builds the class anew for each test, so the server start, the Retrofit setup and this
     * repository are all repeated per test.
     */
    private val repository = AuthRepository(restService, ResponseHandler())

    @Test
    fun withoutTwoFactorThePasscodeComesBackAndLogsIn() = runBlocking {
        // The double !! turns a null result or payload into an exception that fails the test
        // before any assertion.
        val settings = repository.login("inspector", "Inspect#2024", "device-1")!!.data!!.data
        assertEquals(0, settings.twoFactorAuthentication)

        // Without two-factor the login answer carries the passcode itself, so it is passed
        // straight back.
        val token = repository.loginWithPasscode(settings.passCode, "device-1")!!
        assertEquals(Status.SUCCESS, token.status)
        assertTrue(token.data!!.data.accessToken!!.isNotEmpty())
        assertEquals("10", token.data!!.data.projectId)
        logout(token.data!!.data.accessToken!!)
    }

    @Test
    fun withTwoFactorThePasscodeIsMailedAndAWrongOneIsRefused() = runBlocking {
        val settings = repository.login("engineer", "Engineer#2024", "device-2")!!.data!!.data
        assertEquals(1, settings.twoFactorAuthentication)
        assertEquals("", settings.passCode)
        // The code reaches the user only by mail, so the test takes the body of the last outbox
        // message sent to this address.
        val mailed = server.outbox().last { it.get("to").asString == "engineer@company.example" }.get("body").asString

        // Picks a code that is sure to differ from the mailed one: 000000, or 000001 if the mail
        // held 000000.
        val wrong = repository.loginWithPasscode(if (mailed == "000000") "000001" else "000000", "device-2")!!
        // A refused passcode still comes back as a response whose error field names the cause, not
        // as a null.
        assertEquals("invalid_passcode", wrong.data!!.error)

        val right = repository.loginWithPasscode(mailed, "device-2")!!
        assertTrue(right.data!!.data.accessToken!!.isNotEmpty())
        logout(right.data!!.data.accessToken!!)
    }

    /** Ends the session on the server (GET /api/logout), so that no test's session outlives it. */
    private fun logout(accessToken: String) {
        // A plain OkHttp call outside the repository: execute blocks until the reply arrives, the
        // reply is not checked, and close frees its body.
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(server.baseUrl() + "/api/logout")
            .header("Authorization", "Bearer $accessToken").build()).execute().close()
    }
}
