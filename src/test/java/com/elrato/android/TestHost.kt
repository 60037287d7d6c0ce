package com.elrato.android

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import androidx.room.MultiInstanceInvalidationService
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.elrato.android.utils.AppUtils
import stubserver.StubServer
import java.time.Duration

/**
 * What the device does around the app in tests and in the start command: the stub server the app's
 * hosts point at, the manifest's content providers, the permissions the user allows, the main
 * looper running on, and the activities the app starts.
 */
object TestHost {
    private var freshDatabase = false

    /** Starts the stub server from its seed (before Robolectric creates the Application) and this machine's device settings. */
    fun startServer(): StubServer {
        val server = StubServer.start().reset()
        // Each class starts from its own database, as from the seed: a class run earlier leaves the static one on its data.
        forgetDatabase()
        freshEventBus()
        // The device's VM: Retrofit answers on the main thread, as on a phone, only when it sees Dalvik.
        System.setProperty("java.vm.name", "Dalvik")
        if (System.getProperty("elrato.device.location") == null) System.setProperty("elrato.device.location", "57.1201,1.8803")
        if (System.getProperty("elrato.ms.account") == null) System.setProperty("elrato.ms.account", "inspector@company.example")
        return server
    }

    /**
     * Has the next [prepareDevice] drop the static database, so that the next use opens the current test's. Dropped
     * before Room's service can be bound, a call an earlier test left running could open it and bind with no service.
     */
    fun forgetDatabase() {
        freshDatabase = true
    }

    /** Creates the manifest's content providers, lets Room's service be bound, gives the device its id and grants what the user allows when asked. */
    fun prepareDevice() {
        freshEventBus()
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        val room = Robolectric.buildService(MultiInstanceInvalidationService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, room.javaClass), room.onBind(Intent()))
        if (freshDatabase) AppUtils.database = null
        freshDatabase = false
        if (Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) == null)
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c0d2b7e4a61")
        shadowOf(app).grantPermissions(
            android.Manifest.permission.POST_NOTIFICATIONS,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.RECORD_AUDIO
        )
    }

    /**
     * Drops the default EventBus and its subscribers. Its main-thread poster waits for its own message on the main
     * looper, and a test that ends with that message queued (Robolectric clears the queue) leaves it waiting for
     * good: no later screen would get the sync's progress.
     */
    private fun freshEventBus() = EventBus::class.java.getDeclaredField("defaultInstance").run { isAccessible = true; set(null, null) }

    /** Lets the main looper run for a few seconds of app time. */
    fun idle(seconds: Long = 6) {
        repeat((seconds / 2).toInt().coerceAtLeast(1)) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }
    }

    /** Starts the activity an intent names, and runs the looper. */
    fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    /** The next activity this one started, if any. */
    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity
}
