package com.elrato.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.elrato.android.error.presentation.ui.activities.ErrorActivity
import com.elrato.android.error.presentation.ui.fragments.ErrorFragment
import com.elrato.android.login.presentation.ui.activities.LoginActivity
import com.elrato.android.login.presentation.ui.fragments.LoginFragment
import app.error.model.ErrorConfig
import com.elrato.android.utils.AppUtils
import com.gun0912.tedpermission.TedPermissionActivity
import com.elrato.android.utils.SessionKeys
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Drives the app's own login screen in tests, the way a user does. */
object LoginSteps {

    /** Runs the main looper while the app's background work goes on, until the activity starts another one. */
    fun awaitStarted(activity: Activity, seconds: Long = 30): Intent? {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    inline fun <reified T : Fragment> fragment(activity: Activity): T =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().first()

    /** Starts the manifest's launcher activity and follows it past the notification-permission screen; returns what the start opened. */
    fun start(extras: Intent.() -> Unit = {}): Intent? {
        val app = RuntimeEnvironment.getApplication()
        var next = TestHost.nextStarted(TestHost.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(extras)))
        while (next?.component?.className == TedPermissionActivity::class.java.name) next = TestHost.nextStarted(TestHost.launch(next))
        return next
    }

    /** Types the credentials into the login screen and taps "get connected"; returns the login screen and what it opened. */
    fun login(user: String, password: String): Pair<Activity, Intent?> {
        val login = TestHost.launch(Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java))
        fragment<LoginFragment>(login).binding.run {
            usernameField.setText(user)
            passwordField.setText(password)
            getConnectedText.performClick()
        }
        return login to follow(login)
    }

    /** What the login screen opens next; a multi-device answer is taken through the error screen's button, as a user does. */
    fun follow(login: Activity): Intent? {
        var next = awaitStarted(login)
        if (next?.component?.className == ErrorActivity::class.java.name
            && next.getParcelableExtra<ErrorConfig>("errorConfig")?.errorCode == "multi_device_session") {
            val error = TestHost.launch(next)
            fragment<ErrorFragment>(error).binding!!.btnMainAction.performClick()
            shadowOf(login).receiveResult(next, shadowOf(error).resultCode, shadowOf(error).resultIntent)
            next = awaitStarted(login)
        }
        return next
    }

    /** Logs the stored session out on the stub server (GET /api/logout), as the app's logout does, so no test's session outlives it. */
    fun logout() {
        val app = RuntimeEnvironment.getApplication() as App
        if (SessionKeys.getAccessToken(app).isNotEmpty()) runCatching { runBlocking { AppUtils.createRestService(app, app, true, false).logout("json") } }
    }
}
