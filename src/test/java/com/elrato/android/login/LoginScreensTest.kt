/*
 * Runs the login, two-factor, error, reset-password and forgot-email screens end to end against a
 * stub server started once for the class. Most tests go through LoginSteps.login, whose second
 * element is the intent the login went on to start, or null when it started nothing. That intent
 * is either compared by target class name or launched with TestHost and its fragment driven
 * through its binding. Mail the server sends is read from server.outbox(), so tests note its size
 * before an action and compare counts after. Each test starts on a prepared device and ends with a
 * logout, so no session carries over to the next.
 */
package com.elrato.android.login

import android.content.Intent
import android.os.Looper
import app.auth2.AuthRepository
import app.database.DatabaseModule
import app.error.model.ErrorConfig
import com.elrato.android.LoginSteps
import com.elrato.android.LoginSteps.awaitStarted
import com.elrato.android.LoginSteps.fragment
import com.elrato.android.TestHost
import com.elrato.android.core.api.RestService
import com.elrato.android.error.presentation.ui.activities.ErrorActivity
import com.elrato.android.error.presentation.ui.fragments.ErrorFragment
import com.elrato.android.forgotemail.presentation.ui.activities.ForgotEmailActivity
import com.elrato.android.login.presentation.ui.activities.LoginActivity
import com.elrato.android.login.presentation.ui.fragments.LoginFragment
import com.elrato.android.resetpassword.presentation.ui.activities.ResetPasswordActivity
import com.elrato.android.resetpassword.presentation.ui.activities.ResetPasswordSuccessActivity
import com.elrato.android.resetpassword.presentation.ui.fragments.ResetPasswordFragment
import com.elrato.android.resetpassword.presentation.ui.fragments.ResetPasswordSuccessFragment
import com.elrato.android.sync.presentation.ui.SyncActivity
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.SessionKeys
import com.elrato.android.verification.presentation.ui.activities.VerificationActivity
import com.elrato.android.verification.presentation.ui.fragments.VerificationFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import response.ResponseHandler
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributes
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The login and account screens against the stub server, from the login screen on. */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {

    companion object {
        /**
         * Kept in the companion so every test can read the same server's outbox and base URL.
         */
        lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = TestHost.startServer()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun device() = TestHost.prepareDevice()

    @After
    fun logout() = LoginSteps.logout()

    /** Runs the main looper until the stub server has sent this many mails and the screen has had the answer. */
    private fun awaitMails(count: Int) {
        // Gives up after 20 seconds without failing itself; the caller's assertions then report
        // the shortfall.
        val end = System.currentTimeMillis() + 20_000
        var after = 25
        // Because || short-circuits, after is only decremented once count mails have arrived. From
        // there it allows 25 more rounds of about 20 ms, counting 25 down to 0, so the screen can
        // handle the server's answer before the loop ends.
        while ((server.outbox().size < count || after-- > 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Gives the target class name, or null when there is no intent or it has no component.
     */
    private fun opened(intent: Intent?) = intent?.component?.className

    @Test
    fun credentialLoginStoresTheSessionCachesTheAccountAndOpensSync() {
        assertEquals(SyncActivity::class.java.name, opened(LoginSteps.login("inspector", "Inspect#2024").second))
        assertTrue(SessionKeys.isLoggedIn(app))
        assertTrue(SessionKeys.getAccessToken(app).startsWith("Bearer "))
        assertEquals("10", SessionKeys.getProjectId(app))
        assertEquals("inspector", SessionKeys.getUserName(app))
        // The DAO is read on its own executor thread, and get() blocks until the categories come
        // back.
        val categories = Executors.newSingleThreadExecutor().submit(Callable {
            AppUtils.getAppDatabase(app, DatabaseModule.DATABASE_NAME).assetCategoryDao().getAssetCategories()
        }).get()
        assertTrue(categories.isNotEmpty())
    }

    @Test
    fun aShortPasswordSendsNothing() {
        val mails = server.outbox().size
        // Seven characters: the unchanged outbox size and the null intent show the login went no
        // further.
        assertNull(LoginSteps.login("engineer", "Enginee").second)
        assertEquals(mails, server.outbox().size)
    }

    @Test
    fun aWrongPasswordOpensTheInvalidDetailsErrorWithTheAttemptsTheServerLeaves() {
        // Two failed attempts come first, so the third is the one whose error screen is checked;
        // ErrorConfig then reports 2 attempts left.
        repeat(2) { LoginSteps.login("inspector", "Wrong#2024x") }
        val error = LoginSteps.login("inspector", "Wrong#2024x").second!!
        assertEquals("invalid_details", error.getParcelableExtra<ErrorConfig>("errorConfig")!!.errorCode)
        val shown = fragment<ErrorFragment>(TestHost.launch(error)).binding!!
        assertEquals(app.getString(com.elrato.android.R.string.invalid_login_details), shown.tvTitle.text.toString())
        assertEquals(2, ErrorConfig.attemptsLeft())
    }

    @Test
    fun twoFactorGoesThroughVerificationWhereAWrongPasscodeOpensTheErrorScreen() {
        val verification = LoginSteps.login("engineer", "Engineer#2024").second!!
        assertEquals(VerificationActivity::class.java.name, opened(verification))
        assertEquals("engineer@company.example", verification.getStringExtra("email"))
        // The passcode under test is the body of the last mail sent to the engineer's address.
        val mailed = server.outbox().last { it.get("to").asString == "engineer@company.example" }.get("body").asString
        val screen = TestHost.launch(verification)
        val passcode = fragment<VerificationFragment>(screen).binding

        // Chooses a code that surely differs from the mailed one: 000001 if the mail held 000000,
        // otherwise 000000.
        passcode.passcodeInput.setText(if (mailed == "000000") "000001" else "000000")
        passcode.submitPasscodeText.performClick()
        val error = awaitStarted(screen)!!
        assertEquals(ErrorActivity::class.java.name, opened(error))
        assertEquals("invalid_passcode", error.getParcelableExtra<ErrorConfig>("errorConfig")!!.errorCode)
        // A positive timer extra and a disabled second action show that the error screen opens
        // with a countdown running.
        assertTrue(error.getLongExtra("timer", 0) > 0)
        val shown = fragment<ErrorFragment>(TestHost.launch(error)).binding!!
        assertEquals(app.getString(ErrorConfig.createInvalidPasscode().titleRes), shown.tvTitle.text.toString())
        assertFalse(shown.tvSecondAction.isEnabled)

        // The same verification screen is then given the mailed code, which must lead on to sync
        // under the engineer's name.
        passcode.passcodeInput.setText(mailed)
        passcode.submitPasscodeText.performClick()
        assertEquals(SyncActivity::class.java.name, opened(awaitStarted(screen)))
        assertEquals("engineer", SessionKeys.getUserName(app))
    }

    @Test
    fun aNewPasscodeCanBeSentOnceTheCountdownEnds() {
        val screen = TestHost.launch(LoginSteps.login("engineer", "Engineer#2024").second!!)
        val resend = fragment<VerificationFragment>(screen).binding.sendNewPasscodeText
        assertFalse(resend.isEnabled)
        // Advances the looper's clock 61 seconds, which runs out the resend countdown that kept
        // the link disabled.
        shadowOf(screen.mainLooper).idleFor(Duration.ofSeconds(61))
        assertTrue(resend.isEnabled)
        val mails = server.outbox().size
        resend.performClick()
        awaitMails(mails + 1)
        assertEquals("engineer@company.example", server.outbox().last().get("to").asString)
        // After one resend the link is disabled again, as a new countdown has started.
        assertFalse(resend.isEnabled)
    }

    @Test
    fun aDifferentStoredUserOrProjectClearsTheAppDataFirst() {
        val db = app.getDatabasePath(DatabaseModule.DATABASE_NAME).toPath()
        // Logs out and ensures the database file exists, then records its file key. It stores the
        // given user and project and logs in as inspector in project 10. A missing file or a
        // changed file key means the database was deleted and created again.
        fun clearedWhenStored(user: String, project: String): Boolean {
            LoginSteps.logout()
            app.openOrCreateDatabase(DatabaseModule.DATABASE_NAME, 0, null).close()
            val before = Files.readAttributes(db, BasicFileAttributes::class.java).fileKey()
            SessionKeys.saveUserName(app, user)
            SessionKeys.saveProjectId(app, project)
            assertEquals(SyncActivity::class.java.name, opened(LoginSteps.login("inspector", "Inspect#2024").second))
            return !Files.exists(db) || Files.readAttributes(db, BasicFileAttributes::class.java).fileKey() != before
        }
        // A user name that differs only in case is treated as the same user, so nothing is
        // cleared; a different user or a different project clears the data.
        assertFalse(clearedWhenStored("Inspector", "10"))
        assertTrue(clearedWhenStored("engineer", "10"))
        assertTrue(clearedWhenStored("inspector", "11"))
    }

    @Test
    fun aSessionOnAnotherDeviceIsLoggedOutFromTheErrorScreenAndTheLoginRepeated() {
        val rest = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create())
            .build().create(RestService::class.java)
        // Opens a second session for the same account straight through AuthRepository as device
        // tablet-2. If the login answer carries no token, the passcode it returns is used to
        // finish signing in.
        val tablet = runBlocking {
            val other = AuthRepository(rest, ResponseHandler())
            val answer = other.login("inspector", "Inspect#2024", "tablet-2")!!.data!!
            answer.tokenObject ?: other.loginWithPasscode(answer.data.passCode, "tablet-2")!!.data!!.data
        }
        val login = TestHost.launch(Intent(app, LoginActivity::class.java))
        fragment<LoginFragment>(login).binding.run {
            usernameField.setText("inspector")
            passwordField.setText("Inspect#2024")
            getConnectedText.performClick()
        }
        val error = awaitStarted(login)!!
        assertEquals("multi_device_session", error.getParcelableExtra<ErrorConfig>("errorConfig")!!.errorCode)
        val screen = TestHost.launch(error)
        fragment<ErrorFragment>(screen).binding!!.btnMainAction.performClick()
        // Feeds the error screen's result back to the login screen as a started-for-result return
        // would, after which the login must go on to sync.
        shadowOf(login).receiveResult(error, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertEquals(SyncActivity::class.java.name, opened(awaitStarted(login)))
        // The tablet's token is then refused with multi_device_session, which shows that the new
        // login ended the other device's session.
        val otherDevice = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(server.baseUrl() + "/api/dashboard")
            .header("Authorization", "Bearer ${tablet.accessToken}").build()).execute()
        assertTrue(otherDevice.body!!.string().contains("multi_device_session"))
    }

    @Test
    fun microsoftSignInLogsInWithTheGraphProfile() {
        val login = TestHost.launch(Intent(app, LoginActivity::class.java))
        fragment<LoginFragment>(login).signInButton.performClick()
        assertEquals(SyncActivity::class.java.name, opened(LoginSteps.follow(login)))
        assertTrue(SessionKeys.isLoggedIn(app))
        // The stored token must hold more than the bare "Bearer " prefix.
        assertTrue(SessionKeys.getAccessToken(app).length > "Bearer ".length)
    }

    @Test
    fun resetPasswordMailsTheValidatedAddressAndForgotEmailLeadsBackToLogin() {
        val login = TestHost.launch(Intent(app, LoginActivity::class.java))
        fragment<LoginFragment>(login).binding.forgotPasswordText.performClick()
        val reset = TestHost.launch(TestHost.nextStarted(login)!!)
        assertEquals(ResetPasswordActivity::class.java, reset.javaClass)
        val form = fragment<ResetPasswordFragment>(reset).binding
        val mails = server.outbox().size

        // An address with no dot after the @ must start nothing; the 2 passed to awaitStarted
        // bounds how long it waits before giving null.
        form.emailInput.setText("inspector@company")
        form.sendInstructionsText.performClick()
        assertNull(awaitStarted(reset, 2))
        form.emailInput.setText("inspector@company.example")
        form.sendInstructionsText.performClick()
        val success = awaitStarted(reset)!!
        assertEquals(ResetPasswordSuccessActivity::class.java.name, opened(success))
        assertEquals("inspector@company.example", success.getStringExtra("email"))
        assertEquals(mails + 1, server.outbox().size)
        assertEquals("Reset your password", server.outbox().last().get("subject").asString)
        val done = TestHost.launch(success)
        val again = fragment<ResetPasswordSuccessFragment>(done).binding.sendAgainText
        assertFalse(again.isEnabled)
        // The send-again link is disabled until its countdown ends, so the clock is advanced 61
        // seconds before it is tapped.
        shadowOf(done.mainLooper).idleFor(Duration.ofSeconds(61))
        again.performClick()
        awaitMails(mails + 2)
        assertEquals(mails + 2, server.outbox().size)

        // The reset form's binding stays usable after the success screen, and it leads on to
        // forgot-email, whose back link must return to LoginActivity.
        form.cantRememberEmailText.performClick()
        val forgot = TestHost.launch(TestHost.nextStarted(reset)!!)
        assertEquals(ForgotEmailActivity::class.java, forgot.javaClass)
        forgot.findViewById<android.view.View>(com.elrato.android.R.id.tvBackToLogin).performClick()
        assertEquals(LoginActivity::class.java.name, opened(TestHost.nextStarted(forgot)))
    }
}
