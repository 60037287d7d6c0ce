package com.elrato.android.assetmanagement

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elrato.android.R
import app.database.DatabaseModule
import com.elrato.android.TestHost
import com.elrato.android.assetmanagement.presentation.ui.activities.AssetDetailsActivity
import com.elrato.android.assetmanagement.presentation.ui.fragments.AssetDetailsFragment
import com.elrato.android.database.AppDatabase
import com.elrato.android.login.presentation.ui.activities.LoginActivity
import com.elrato.android.login.presentation.ui.fragments.LoginFragment
import com.elrato.android.sync.services.ServiceState
import com.elrato.android.sync.services.SyncService
import com.elrato.android.sync.services.setServiceState
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.SessionKeys
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.google.gson.Gson
import stubserver.StubServer

/** A session got as the app gets it (its login screen against the stub server), and waits for the app's background work. */
object W2Session {
    /** Runs the main looper while the app's network and database threads work, until done() or the time runs out. */
    fun waitFor(seconds: Int = 15, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    fun <T> bg(f: () -> T): T = Executors.newSingleThreadExecutor().submit<T> { f() }.get()

    fun db(): AppDatabase = AppUtils.getAppDatabase(RuntimeEnvironment.getApplication(), DatabaseModule.DATABASE_NAME)

    /** Logs in as the inspector through LoginActivity; returns the login screen, which starts the sync screen next. */
    fun login(): Activity {
        val app = RuntimeEnvironment.getApplication()
        TestHost.prepareDevice()
        val a = TestHost.launch(Intent(app, LoginActivity::class.java)) as LoginActivity
        val f = a.currentFragment as LoginFragment
        f.binding.usernameField.setText("inspector")
        f.binding.passwordField.setText("Inspect#2024")
        f.binding.getConnectedText.performClick()
        waitFor(30) { shadowOf(a).peekNextStartedActivity() != null }
        check(SessionKeys.getAccessToken(app).isNotEmpty()) { "no session" }
        return a
    }

    /** Runs the sync the login leads to (the sync screen and the services it starts), until it opens the next screen. */
    fun sync(login: Activity): Activity {
        val app = RuntimeEnvironment.getApplication()
        val screen = follow(login, 1)
        waitFor(60) {
            generateSequence { shadowOf(app).nextStartedService }.forEach { i ->
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(i.component!!.className) as Class<Service>
                // As in SyncFlowTest: the stub answers the sync's first request before onStartCommand could mark it started.
                if (cls == SyncService::class.java) setServiceState(app, ServiceState.STARTED)
                Robolectric.buildService(cls, i).create().startCommand(0, 1)
            }
            val next = shadowOf(screen).peekNextStartedActivity()
            val asks = next?.component?.className?.endsWith("TedPermissionActivity") == true || next?.action == PackageManager.ACTION_REQUEST_PERMISSIONS
            // The permission requests the sync screen makes are answered at once: the user allowed them.
            if (asks) TestHost.nextStarted(screen)!!.let { if (it.component != null) TestHost.launch(it) }
            next != null && !asks
        }
        return screen
    }

    /** Runs the sync that sends the device's changes (the upload queue's Sync now starts it), until every step is done. */
    fun upload() {
        val app = RuntimeEnvironment.getApplication()
        setServiceState(app, ServiceState.STARTED)
        val service = Robolectric.buildService(SyncService::class.java, Intent(app, SyncService::class.java).setAction("START")).create().startCommand(0, 1).get()
        waitFor(60) { service.syncModels?.values?.all { it.isSynced } == true }
    }

    /** Stores the server's static-equipment assets through the app's DAO, placed at their first location point. */
    fun storeAssets(server: StubServer) = bg {
        db().cyvaTraCCDao().insertAssetRegistersSE(server.rows("cyvaTra-se").map { row ->
            Gson().fromJson(row, CyvaTraSE::class.java).also {
                val point = row.getAsJsonObject("location").getAsJsonArray("coordinates")[0].asJsonObject
                it.currentLatitude = point.get("lat").asString; it.currentLongitude = point.get("long").asString
            }
        }.toMutableList())
    }

    /** Lets the permission screen the app opened answer (the permissions are allowed). */
    fun allow(a: Activity) {
        val next = TestHost.nextStarted(a) ?: return
        check(next.component?.className?.endsWith("TedPermissionActivity") == true) { "not a permission request: $next" }
        TestHost.launch(next)
        waitFor(1)
    }

    /** Starts the activity the given one started last, and lets it load. */
    fun follow(a: Activity, seconds: Int = 5): Activity {
        val b = TestHost.launch(TestHost.nextStarted(a)!!)
        waitFor(seconds)
        return b
    }

    /** Opens the details of asset 1 of [categoryId]'s [type] as its list row does and taps the first form its forms library offers. */
    fun formFromDetails(home: Activity, categoryId: String, type: String): Activity {
        val category = bg { db().assetCategoryDao().getAssetCategories() }.single { it.id == categoryId }
        AppUtils.openAssetDetails(home, category, "1", type)
        val details = follow(home) as AssetDetailsActivity
        val library = (details.currentFragment as AssetDetailsFragment).requireBinding().ralneRixList
        waitFor { (library.adapter?.itemCount ?: 0) > 0 }
        laidOut(library)
        laidOut(library.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.titleWithSpinner))
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return TestHost.launch(TestHost.nextStarted(details)!!)
    }

    /** Measures and lays out [view] 1000 px wide, so that a list binds its rows. */
    fun <T : View> laidOut(view: T): T = view.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1000, measuredHeight)
    }
}
