package com.elrato.android.dynamicforms.forms.presentation

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.database.DatabaseModule
import com.elrato.android.TestHost
import com.elrato.android.dynamicforms.forms.models.DynamicFormPrefilled
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.DynamicFormFragment
import com.elrato.android.login.presentation.ui.activities.LoginActivity
import com.elrato.android.login.presentation.ui.fragments.LoginFragment
import android.os.Looper
import android.content.ComponentName
import androidx.room.MultiInstanceInvalidationService
import org.robolectric.Robolectric
import android.provider.Settings
import org.robolectric.Shadows.shadowOf
import com.elrato.android.utils.AppUtils
import org.junit.BeforeClass
import java.util.concurrent.Executors
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DynamicFormScreenTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun start() {
            TestHost.startServer()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private fun <T> background(read: () -> T): T = Executors.newSingleThreadExecutor().submit(read).get()
    private fun db() = AppUtils.getAppDatabase(app, DatabaseModule.DATABASE_NAME)

    /** Runs the main looper in real time while background work goes on, until the activity starts another one. */
    private fun awaitStarted(activity: Activity, seconds: Long = 30): Intent? {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** Signs in through the login screen as the app does and lets the sync screen it opens download the data. */
    private fun logIn(): Activity {
        TestHost.prepareDevice()
        val room = Robolectric.buildService(MultiInstanceInvalidationService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, room.javaClass), room.onBind(Intent()))
        if (Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) == null)
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c0d2b7e4a61")
        val login = TestHost.launch(Intent(app, LoginActivity::class.java)) as FragmentActivity
        login.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().first().binding.run {
            usernameField.setText("inspector")
            passwordField.setText("Inspect#2024")
            getConnectedText.performClick()
        }
        val sync = awaitStarted(login)!!
        println("started: ${sync.component?.className}")
        val syncScreen = TestHost.launch(sync)
        val next = awaitStarted(syncScreen, 60)
        println("after sync: ${next?.component?.className}")
        return syncScreen
    }

    @Test
    fun explore() {
        val home = logIn()
        println("home: $home")
        println("skeleton: " + background { db().dynamicFormDao().getDynamicForm("gvi") })
        val prefilled = DynamicFormPrefilled("100", "North field", "PA-SE-1", "V-2001", null, null, "Inlet separator", null, null)
        AppUtils.startDynamicForm(home, false, "", "2", "gvi", "General visual inspection", "GVI vessel", "21", "11", prefilled)
        val form = TestHost.launch(TestHost.nextStarted(home)!!) as FragmentActivity
        awaitStarted(form, 5)
        val fragment = form.supportFragmentManager.fragments.filterIsInstance<DynamicFormFragment>().first()
        println("fields: " + fragment.dynamicForm?.dynamicFields?.map { it.tag + "=" + it.value })
        val remarks = fragment.requireView().findViewWithTag<EditText>("remarks")
        println("remarks view: $remarks asset=" + fragment.requireView().findViewWithTag<TextView>("asset_name")?.text)
        remarks?.setText("Corrosion at nozzle N2")
        fragment.root.buttonSave.performClick()
        val next = awaitStarted(form, 20)
        println("forms: " + background { db().workingFormDao().getAllLanneRio() }.map { "${it.id} ${it.status} ${it.syncStatus} ${it.isLocal} ${it.jsonFormData}" })
        println("next: " + next?.component?.className)
    }
}
