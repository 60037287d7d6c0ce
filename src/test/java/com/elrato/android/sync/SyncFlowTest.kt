package com.elrato.android.sync

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import app.database.DatabaseModule
import com.elrato.android.R
import com.elrato.android.TestHost
import com.elrato.android.dashboard.presentation.ui.activities.DashboardActivity
import com.elrato.android.login.presentation.ui.activities.LoginActivity
import com.elrato.android.sync.presentation.ui.SyncActivity
import com.elrato.android.sync.services.ServiceState
import com.elrato.android.sync.services.SyncService
import com.elrato.android.sync.services.setServiceState
import com.elrato.android.utils.AppUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.util.concurrent.Executors

/** The two-way sync that the sync screen starts after login, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class SyncFlowTest {
    companion object {
        lateinit var server: StubServer
        @JvmStatic @BeforeClass fun startServer() { server = TestHost.startServer() }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() {
        AppUtils.database?.close()
        AppUtils.database = null
    }

    /** Logs in through the login screen as the user would; returns the sync screen's intent. */
    private fun login(): Intent {
        TestHost.prepareDevice()
        val login = TestHost.launch(Intent(app, LoginActivity::class.java))
        login.findViewById<EditText>(R.id.et_username).setText("inspector")
        login.findViewById<EditText>(R.id.et_password).setText("Inspect#2024")
        login.findViewById<TextView>(R.id.tv_get_connected).performClick()
        return waitFor { TestHost.nextStarted(login) }
    }

    /**
     * Creates and starts the service as the system would. onCreate already sends the first request; the stub
     * answers before onStartCommand has marked the service started (no real network is that fast), so the
     * state it sets comes first here.
     */
    private fun startService(intent: Intent): SyncService {
        setServiceState(app, ServiceState.STARTED)
        return Robolectric.buildService(SyncService::class.java, intent).create().startCommand(0, 1).get()
    }

    /** Runs the service the app started (Robolectric only records the start) until every step is done. */
    private fun runSync(started: Intent = nextSyncStart()): SyncService {
        val service = startService(started)
        try {
            waitFor(60) { service.syncModels?.values?.all { it.isSynced }?.takeIf { it } }
        } catch (e: AssertionError) {
            val notes = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.map { shadowOf(it).contentTitle }
            throw AssertionError("stuck at ${service.syncModels?.values?.firstOrNull { !it.isSynced }?.type}; sent ${server.requests().takeLast(3)}; $notes ${com.elrato.android.sync.services.getServiceState(app)}")
        }
        return service
    }

    /** The next start of SyncService the app asked for (Robolectric records binds and other services' starts too). */
    private fun nextSyncStart(): Intent = waitFor {
        generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == SyncService::class.java.name }
    }

    private fun syncTypes() = server.requests().filter { it["path"] == "/api/sync" }.map { it["type"] }

    private fun <T> waitFor(seconds: Int = 90, get: () -> T?): T {
        repeat(seconds) {
            TestHost.idle(2)
            get()?.let { return it }
            Thread.sleep(1000)
        }
        throw AssertionError("nothing after $seconds s")
    }

    @Test
    fun syncScreenAfterLoginDownloadsEverythingAndOpensDashboard() {
        val syncIntent = login()
        assertEquals(SyncActivity::class.java.name, syncIntent.component?.className)
        val screen = TestHost.launch(syncIntent)
        val service = runSync()
        // The screen also asks for storage permission on the way; the dashboard follows the last step.
        waitFor { generateSequence { TestHost.nextStarted(screen) }.firstOrNull { it.component?.className == DashboardActivity::class.java.name } }
        val db = AppUtils.getAppDatabase(service, DatabaseModule.DATABASE_NAME)
        Executors.newSingleThreadExecutor().submit {
            assertTrue(db.assetCategoryDao().getAssetCategories().isNotEmpty())
            assertTrue(db.alleVoDao().getAllDocumentRegisters().isNotEmpty())
        }.get()
    }

    @Test
    fun stepsRunAccountDetailsMasterAndUserDataThenDownloads() {
        login()
        val before = server.requests().size
        runSync(Intent(app, SyncService::class.java).setAction("START"))
        val paths = server.requests().drop(before).map { it["path"] }
        assertEquals("/api/user-account-details", paths.first())
        val types = server.requests().drop(before).filter { it["path"] == "/api/sync" }.map { it["type"] }
        assertEquals(listOf("master-data", "user-data"), types.take(2))
        assertTrue(types.indexOf("docRegister") > types.indexOf("user-data"))
    }

    @Test
    fun deletedIdsInBothShapesAreRead() {
        login()
        val service = Robolectric.buildService(SyncService::class.java).create().get()
        assertEquals(listOf("4", "9"), service.getDeletedIds(listOf(mapOf("id" to "4"), mapOf("id" to "9"))))
        assertEquals(listOf("4", "9"), service.getDeletedIds(mapOf("a" to "4", "b" to "9")))
    }
}
