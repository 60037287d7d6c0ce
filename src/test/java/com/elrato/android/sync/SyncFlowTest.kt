/*
 * Robolectric tests of the sync that runs after login, covering SyncService with its upload,
 * download, merge and retry paths, plus the upload queue, download queue, document register and
 * the location and network services. Robolectric records service and activity starts instead of
 * running them, so helpers take the recorded intent from the queue and build the service by hand.
 * runSync then polls until every SyncModel in syncModels reports isSynced. waitFor idles the
 * looper through TestHost.idle and sleeps one second between tries, database calls go through onDb
 * on a fresh thread, and local records are altered copies of rows from the stub's seed.json.
 */
package com.elrato.android.sync

import allevo.adapter.AlleVoAdapter
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.cyvatra.list.CyvaTraAdapter
import app.database.DatabaseModule
import app.uploadqueue.UploadQueueDataSource
import com.elrato.android.App
import com.elrato.android.R
import com.elrato.android.TestHost
import com.elrato.android.allevo.presentation.ui.activities.AlleVoActivity
import com.elrato.android.allevo.presentation.ui.fragments.AlleVoFragment
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraPipeline
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.taskmanagement.TaskItem
import com.elrato.android.dashboard.presentation.ui.activities.DashboardActivity
import com.elrato.android.download.DownloadService
import com.elrato.android.downloadqueue.presentation.ui.activities.DownloadQueueActivity
import com.elrato.android.downloadqueue.presentation.ui.fragments.DownloadQueueFragment
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.lannerio.presentation.ui.activities.LanneRioActivity
import com.elrato.android.location.LocationService
import com.elrato.android.login.presentation.ui.activities.LoginActivity
import com.elrato.android.ralnerix.presentation.ui.activities.RalneRixActivity
import com.elrato.android.sync.events.ProgressEvent
import com.elrato.android.sync.presentation.ui.SyncActivity
import com.elrato.android.sync.receivers.CancelDownloadReceiver
import com.elrato.android.sync.receivers.RetryDownloadReceiver
import com.elrato.android.sync.receivers.RetryReceiver
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.sync.services.AddFormCallback
import com.elrato.android.sync.services.ServiceState
import com.elrato.android.sync.services.SyncService
import com.elrato.android.sync.services.merge.Merger
import com.elrato.android.sync.services.setServiceState
import com.elrato.android.sync.workers.NetworkWorker
import com.elrato.android.uploadqueue.presentation.ui.activities.UploadQueueActivity
import com.elrato.android.uploadqueue.presentation.ui.fragments.UploadQueueFragment
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import com.google.common.util.concurrent.Futures
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import response.ResponseHandler
import stubserver.StubServer
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors

/** The two-way sync that the sync screen starts after login, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class SyncFlowTest {
    companion object {
        lateinit var server: StubServer
        /**
         * One stub server serves every test in the class; its recorded requests grow across tests,
         * which is why tests drop the requests sent before their own start.
         */
        @JvmStatic @BeforeClass fun startServer() { server = TestHost.startServer() }
    }

    /**
     * The Application that Robolectric creates for the current test; receivers, services and
     * database calls are given it as their Context.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A class or test run earlier may leave the static database open on its own data (closing it here reaches that run's looper). */
    @Before
    fun forgetEarlierDatabase() = TestHost.forgetDatabase()

    /** Logs in through the login screen as the user would; returns the sync screen's intent. */
    private fun login(): Intent {
        TestHost.prepareDevice()
        val login = TestHost.launch(Intent(app, LoginActivity::class.java))
        login.findViewById<EditText>(R.id.et_username).setText("inspector")
        login.findViewById<EditText>(R.id.et_password).setText("Inspect#2024")
        // Tapping "get connected" submits the filled-in credentials, and the intent that
        // LoginActivity starts next is polled for and returned.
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
        // startCommand(0, 1) passes no flags and start id 1; later restarts of the same instance
        // pass start ids 2 and 3.
        return Robolectric.buildService(SyncService::class.java, intent).create().startCommand(0, 1).get()
    }

    /** Runs the service the app started (Robolectric only records the start) until every step is done. */
    private fun runSync(started: Intent = nextSyncStart()): SyncService {
        val service = startService(started)
        try {
            // takeIf turns false into null so that waitFor keeps polling, and a null syncModels
            // also counts as not done. The wait lasts up to 60 tries.
            waitFor(60) { service.syncModels?.values?.all { it.isSynced }?.takeIf { it } }
        } catch (e: AssertionError) {
            val notes = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.map { shadowOf(it).contentTitle }
            // Rethrows the timeout with the type of the first unsynced step, the last three
            // requests the stub received, the notification titles and the stored service state.
            throw AssertionError("stuck at ${service.syncModels?.values?.firstOrNull { !it.isSynced }?.type}; sent ${server.requests().takeLast(3)}; $notes ${com.elrato.android.sync.services.getServiceState(app)}")
        }
        return service
    }

    /** The next start of SyncService the app asked for (Robolectric records binds and other services' starts too). */
    private fun nextSyncStart(): Intent = waitFor {
        // generateSequence pops recorded starts until one is for SyncService; any starts before it
        // are consumed and lost from the queue.
        generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == SyncService::class.java.name }
    }

    /**
     * Runs the work on a new single thread and blocks on get(), so any exception, including a
     * failed assertion, comes back wrapped in an ExecutionException.
     */
    private fun <T> onDb(work: () -> T): T = Executors.newSingleThreadExecutor().submit<T> { work() }.get()

    /**
     * Parses the seed file again on each call, so every returned row is a fresh object that
     * callers can change with addProperty without touching other copies.
     */
    private fun seedRow(collection: String): JsonObject = JsonParser.parseString(File("stubs/server/seed.json").readText())
        .asJsonObject.getAsJsonObject("collections").getAsJsonArray(collection)[0].asJsonObject

    /** Collects the progress the service posts to the sync screen and bar. */
    class Progress {
        val seen = mutableListOf<Int>()
        /**
         * EventBus's default posting mode calls this method on the thread that posts the event, so
         * the list is locked while the test may be reading it.
         */
        @Subscribe fun on(event: ProgressEvent) { synchronized(seen) { seen.add(event.progress) } }
    }

    /**
     * Walks the view tree depth-first and collects the text of every TextView, EditText included.
     * Other leaf views add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits until the screen shows the text somewhere on it. */
    private fun assertShows(screen: Activity, text: String) {
        try {
            // Polls up to 30 times for any text on screen that contains the wanted text as a
            // substring.
            waitFor(30) { texts(screen.window.decorView).firstOrNull { it.contains(text) } }
        } catch (e: AssertionError) {
            throw AssertionError("no \"$text\" in ${texts(screen.window.decorView).filter { it.isNotBlank() }}; toast ${ShadowToast.getTextOfLatestToast()}")
        }
    }

    private fun started(service: Class<*>, action: String) = waitFor {
        // Like nextSyncStart, but it matches both the service class and the action, and drops
        // earlier starts that do not match.
        generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == service.name && it.action == action }
    }

    /** The screen for one asset category, as the dashboard and asset screens open them (extra "currentAssetCategory"). */
    private fun categoryScreen(screen: Class<out Activity>, slug: String): Activity {
        // Reads the category from the local database by slug, so the sync must already have stored
        // it; first() throws if it has not.
        val category = onDb { AppUtils.getAppDatabase(app, DatabaseModule.DATABASE_NAME).assetCategoryDao().getAssetCategories() }.first { it.slug == slug }
        return TestHost.launch(Intent(app, screen).putExtra("currentAssetCategory", category))
    }

    private fun syncTypes() = server.requests().filter { it["path"] == "/api/sync" }.map { it["type"] }

    /**
     * Makes up to seconds tries. Each try idles the main looper, returns the first non-null result
     * and otherwise sleeps one second. For example, waitFor(30) sleeps 30 times before it throws,
     * plus the idle time.
     */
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
        // The screen asks whether the app may sync without battery restrictions, answered by Yes or No.
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        // The first dialog must mention battery and end in a question mark, with Yes and No on its
        // positive and negative buttons.
        assertTrue(shadowOf(ask).message.toString().let { it.contains("battery") && it.endsWith("?") })
        assertEquals(listOf("Yes", "No"), listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE).map { ask.getButton(it).text.toString() })
        // runSync uses the SyncService start that the sync screen itself requested, not an intent
        // built by the test.
        val service = runSync()
        // The screen also asks for storage permission on the way; the dashboard follows the last step.
        waitFor { generateSequence { TestHost.nextStarted(screen) }.firstOrNull { it.component?.className == DashboardActivity::class.java.name } }
        val db = AppUtils.getAppDatabase(service, DatabaseModule.DATABASE_NAME)
        // The assertions run off the main thread, and get() rethrows their failures.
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
        // Only requests made after login count, since the shared stub keeps requests from earlier
        // tests.
        val paths = server.requests().drop(before).map { it["path"] }
        assertEquals("/api/user-account-details", paths.first())
        val types = server.requests().drop(before).filter { it["path"] == "/api/sync" }.map { it["type"] }
        // master-data and user-data must be the first two sync types, and the document register
        // must come after user-data.
        assertEquals(listOf("master-data", "user-data"), types.take(2))
        assertTrue(types.indexOf("docRegister") > types.indexOf("user-data"))
    }

    @Test
    fun progressRisesToExactlyHundredAtTheLastStep() {
        login()
        // The subscriber is registered only while the sync runs and is removed in finally, so
        // later tests post into no stale list.
        val progress = Progress().also { EventBus.getDefault().register(it) }
        try {
            runSync(Intent(app, SyncService::class.java).setAction("START"))
        } finally {
            EventBus.getDefault().unregister(progress)
        }
        // Values below zero are left out; the rest must not exceed 100 and must end at exactly
        // 100.
        val steps = progress.seen.filter { it >= 0 }
        assertTrue(steps.toString(), steps.all { it <= 100 })
        assertEquals(100, steps.last())
    }

    @Test
    fun fullPageAsksForTheNextAndShortPageEndsTheStep() {
        login()
        val before = server.requests().size
        setServiceState(app, ServiceState.STARTED)
        // The service is only created here. Its private limit field is changed through reflection
        // before startCommand runs.
        val controller = Robolectric.buildService(SyncService::class.java, Intent(app, SyncService::class.java).setAction("START")).create()
        // Pages of one row stand for a server holding more rows than one page of 5000 takes.
        SyncService::class.java.getDeclaredField("limit").apply { isAccessible = true }.set(controller.get(), 1)
        val service = controller.startCommand(0, 1).get()
        waitFor(60) { service.syncModels?.values?.all { it.isSynced }?.takeIf { it } }
        val pages = server.requests().drop(before).filter { it["path"] == "/api/sync" && it["type"] == "misc-group" }
        // With a limit of one, the page at start 0 comes back full, so the page at start 1 is
        // asked for. That page is short, and the step ends after exactly two requests.
        assertEquals(listOf("0", "1"), pages.map { it["start"] })
        // Exactly one group is stored, so the two pages added no duplicate row.
        assertEquals(1, onDb { AppUtils.getAppDatabase(app, DatabaseModule.DATABASE_NAME).groupDao().getGroupsWithEmptySubProject("%", 0, 10) }.size)
    }

    @Test
    fun createdRecordsAreUploadedOnceAndTakeTheServersIds() {
        login()
        val db = AppUtils.getAppDatabase(app, DatabaseModule.DATABASE_NAME)
        // Seed copies get ids, tags and project_asset_ids of their own and are marked Created, so
        // the sync must upload them.
        val circuit = Gson().fromJson(seedRow("cyvaTra-cc").apply {
            addProperty("id", 900001); addProperty("asset_tag_name", "NEW-TAG-1"); addProperty("project_asset_id", "PA-NEW-1")
        }, CyvaTraCC::class.java).apply { syncStatus = "Created" }
        val misc = Gson().fromJson(seedRow("cyvaTra-misc").apply {
            addProperty("id", 900003); addProperty("asset_tag_name", "NEW-MISC-1"); addProperty("project_asset_id", "PA-NEW-3")
        }, CyvaTraMisc::class.java).apply { syncStatus = "Created" }
        onDb { db.cyvaTraCCDao().insert(circuit); db.cyvaTraCCDao().insertCyvaTraMisc(misc) }
        runSync(Intent(app, SyncService::class.java).setAction("START"))
        for (tag in listOf("NEW-TAG-1", "NEW-MISC-1")) {
            // The tag is the assertion message. Each created record must reach a /create path
            // exactly once.
            assertEquals(tag, 1, server.requests().count { it["asset_tag_name"] == tag && it["path"]!!.contains("/create") })
        }
        val serverMisc = server.rows("cyvaTra-misc").single { it["asset_tag_name"].asString == "NEW-MISC-1" }
        // The row under its local project_asset_id is gone. The record now sits under the server's
        // project_asset_id with the server's id.
        assertTrue(onDb { db.cyvaTraCCDao().getAllAssetRegistersMiscByProjectAssetId("PA-NEW-3") }.isEmpty())
        assertEquals(listOf(serverMisc["id"].asString),
            onDb { db.cyvaTraCCDao().getAllAssetRegistersMiscByProjectAssetId(serverMisc["project_asset_id"].asString) }.map { it.id.toString() })
        val serverId = server.rows("cyvaTra-cc").single { it["asset_tag_name"].asString == "NEW-TAG-1" }["id"].asString
        val stored = onDb { db.cyvaTraCCDao().getAllAssetRegistersCCForEmptySubProject(0, 10, "NEW-TAG-1") }
        assertEquals(listOf(serverId), stored.map { it.id.toString() })
        // The circuit keeps its tag but takes the server's id and is marked Synced.
        assertEquals("Synced", stored.single().syncStatus)
    }

    @Test
    fun vesselsCreatedAndEditedWithoutComponentsTakeTheServersCopyAndTheSyncEnds() {
        login()
        val db = AppUtils.getAppDatabase(app, DatabaseModule.DATABASE_NAME)
        // The edited copy keeps the seed row's id and tag, so it updates the existing vessel on
        // the server, while the created copy gets new keys.
        val edited = Gson().fromJson(seedRow("cyvaTra-se").apply { addProperty("description", "Inlet separator, relined") }, CyvaTraSE::class.java)
            .apply { syncStatus = "Edited" }
        val created = Gson().fromJson(seedRow("cyvaTra-se").apply {
            addProperty("id", 900061); addProperty("asset_tag_name", "V-NEW-1"); addProperty("project_asset_id", "PA-NEW-61")
        }, CyvaTraSE::class.java).apply { syncStatus = "Created" }
        onDb { db.cyvaTraCCDao().insertAssetRegistersSE(mutableListOf(edited, created)) }
        runSync(Intent(app, SyncService::class.java).setAction("START"))
        val serverCopy = server.rows("cyvaTra-se").single { it["asset_tag_name"].asString == "V-NEW-1" }
        // The created vessel is replaced by one Synced row carrying the server's id, and nothing
        // remains under PA-NEW-61.
        assertEquals(listOf(serverCopy["id"].asInt to "Synced"),
            onDb { db.cyvaTraCCDao().getAllAssetRegistersSEByProjectAssetId(serverCopy["project_asset_id"].asString) }.map { it.id to it.syncStatus })
        assertTrue(onDb { db.cyvaTraCCDao().getAllAssetRegistersSEByProjectAssetId("PA-NEW-61") }.isEmpty())
        // The changed description reached the server's row with id 1, and locally that vessel is a
        // single Synced row with id 1.
        assertEquals("Inlet separator, relined", server.rows("cyvaTra-se").single { it["id"].asInt == 1 }["description"].asString)
        assertEquals(listOf(1 to "Synced"), onDb { db.cyvaTraCCDao().getAllAssetRegistersSEByProjectAssetId("PA-SE-1") }.map { it.id to it.syncStatus })
    }

    @Test
    fun recordTheServerDeletedIsRemovedLocally() {
        login()
        val db = AppUtils.getAppDatabase(app, DatabaseModule.DATABASE_NAME)
        val rest = AppUtils.createRestService(app, app as App, true, true)
        // Another device adds a record, this one holds it from an earlier sync, then the other device deletes it.
        val misc = rest.createMiscAsset("json", "100", "3", "GONE-1", "", null, null, null, null, null, null, null, null)
            .execute().body()!!.data!![0].apply { syncStatus = "Synced" }
        onDb { db.cyvaTraCCDao().insertCyvaTraMisc(misc) }
        assertEquals("", rest.deleteMiscAsset("json", misc.id.toString(), "100").execute().body()!!.error)
        runSync(Intent(app, SyncService::class.java).setAction("START"))
        // The sync removes the local row that the server no longer holds.
        assertTrue(onDb { db.cyvaTraCCDao().getAllAssetRegistersMiscByProjectAssetId(misc.projectAssetId) }.isEmpty())
    }

    @Test
    fun failedStepShowsRetryAndRetryFinishesTheSync() {
        login()
        // Only the next /api/sync request fails; later ones succeed.
        server.failNext("/api/sync")
        val service = startService(Intent(app, SyncService::class.java).setAction("START"))
        val manager = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        waitFor { manager.allNotifications.firstOrNull { shadowOf(it).contentTitle == "Sync Error" } }
        // The failure leaves at least one step unsynced and shows the "Sync Error" notification.
        assertTrue(service.syncModels!!.values.any { !it.isSynced })
        UtilsFun.isOnline(true) // what the screens' network callback reports on a connected device
        // The retry receiver only records a RETRY start, which is handed to the same service
        // instance with start id 2.
        RetryReceiver().onReceive(app, Intent(app, RetryReceiver::class.java))
        service.onStartCommand(nextSyncStart().also { assertEquals("RETRY", it.action) }, 0, 2)
        waitFor { service.syncModels?.values?.all { it.isSynced }?.takeIf { it } }
    }

    @Test
    fun deletedIdsInBothShapesAreRead() {
        login()
        // Built without an intent only to call getDeletedIds, which accepts both shapes.
        val service = Robolectric.buildService(SyncService::class.java).create().get()
        // A list of objects with "id" keys and a map whose values are ids both give ["4", "9"];
        // mapOf keeps insertion order.
        assertEquals(listOf("4", "9"), service.getDeletedIds(listOf(mapOf("id" to "4"), mapOf("id" to "9"))))
        assertEquals(listOf("4", "9"), service.getDeletedIds(mapOf("a" to "4", "b" to "9")))
    }

    @Test
    fun uploadQueueListsLocalChangesAndSyncNowStartsTheSync() {
        login()
        val circuit = Gson().fromJson(seedRow("cyvaTra-cc").apply {
            addProperty("id", 900011); addProperty("description", "Queued circuit 1"); addProperty("project_asset_id", "PA-NEW-11")
        }, CyvaTraCC::class.java).apply { syncStatus = "Created" }
        onDb { AppUtils.getAppDatabase(app, DatabaseModule.DATABASE_NAME).cyvaTraCCDao().insert(circuit) }
        val screen = TestHost.launch(Intent(app, UploadQueueActivity::class.java))
        // The queue lists the Created circuit by its description.
        assertShows(screen, "Queued circuit 1")
        // Sync Now must request a START of SyncService.
        screen.findViewById<View>(R.id.tvSyncNow).performClick()
        started(SyncService::class.java, "START")
    }

    @Test
    fun uploadQueueTaskRowBoundAfterABacklogTaskShowsItsOwnStatus() {
        login()
        val db = AppUtils.getAppDatabase(app, DatabaseModule.DATABASE_NAME)
        val statuses = listOf("Backlog", "Scheduled")
        // Two Created tasks are inserted, Backlog first with id 90200 and then Scheduled with id
        // 90201.
        onDb { statuses.forEachIndexed { i, status -> db.taskDao().insertTask(Gson().fromJson(seedRow("tasks").apply {
            addProperty("id", 90200 + i); addProperty("activity_status", status) }, TaskItem::class.java).apply { syncStatus = "Created" }) } }
        val screen = TestHost.launch(Intent(app, UploadQueueActivity::class.java)) as UploadQueueActivity
        val list = screen.supportFragmentManager.fragments.filterIsInstance<UploadQueueFragment>().single()
        // runCatching covers an adapter that is not set yet, and the wait lasts until the adapter
        // exists and holds both tasks.
        val adapter = waitFor(30) { runCatching { list.uploadQueueAdapter }.getOrNull()?.takeIf { a -> a.uploads.orEmpty().count { it is TaskItem } == 2 } }
        // one row holder reused, the Backlog task first
        val holder = adapter.onCreateViewHolder(FrameLayout(screen), CyvaTraAdapter.VIEW_TYPE_TASK) as CyvaTraAdapter.TaskHolder
        // The same holder is bound to the Backlog row and then to the Scheduled row, so its status
        // view must show Scheduled with nothing left from the first bind.
        for (status in statuses) adapter.onBindViewHolder(holder, adapter.uploads!!.indexOfFirst { (it as? TaskItem)?.activityStatus == status })
        assertEquals("Scheduled", holder.statusView!!.text.toString())
    }

    @Test
    fun autoSavedUtFormTakesTheServersResultsWhenOneHasNoWallThickness() {
        val local = """{"inspection_results": [{"feature_id": "F1", "min_wt": "5"}]}"""
        val server = """{"inspection_results": [{"feature_id": "F1", "avg_wt": "6"}, {"feature_id": "F2", "min_wt": "7"}]}"""
        // For F1 the merge keeps the local min_wt 5 and takes the server's avg_wt 6. F2 exists
        // only on the server and comes over as is, giving "F1 5 6" and "F2 7 null".
        val merged = JsonParser.parseString(Merger(local, server, "ut_se").merge()).asJsonObject.getAsJsonArray("inspection_results")
        assertEquals(listOf("F1 5 6", "F2 7 null"), merged.map { it.asJsonObject.let { r -> "${r["feature_id"].asString} ${r["min_wt"]?.asString} ${r["avg_wt"]?.asString}" } })
    }

    @Test
    fun autoSavedWkFormTakesTheServersResultsPastEquipmentItLacks() {
        val notes = """"attachments": {"additional_notes": ""}"""
        // Builds one checklist with one reading and one location with id 7. The caller's fields,
        // ending in a comma, go before "documents".
        fun checklist(location: String) = """"checklists": [{"checklist_id": "1", "readings": [{"wk_equipment_checklist_item_id": "1",
            "wk_equipment_checklist_option_id": "1", "location": [{"id": "7", $location "documents": []}]}]}]"""
        val localLocation = """"comment": "", "coordinates": [],"""
        val serverLocation = """"notes": "Loose",""" // no coordinates
        val local = """{$notes, "inspection_results": [{"equipment_id": "1", "additional_notes": "", ${checklist(localLocation)}}]}"""
        val server = """{$notes, "inspection_results": [{"equipment_id": "2", "additional_notes": "Leak"},
            {"equipment_id": "1", "additional_notes": "Noisy", ${checklist(serverLocation)}}]}"""
        // Locally equipment 1 has empty notes. The server has equipment 2 first and equipment 1
        // with "Noisy" and location notes "Loose" but no coordinates.
        val merged = JsonParser.parseString(Merger(local, server, "site_wk").merge()).asJsonObject.getAsJsonArray("inspection_results")
        // The merge lists equipment 1 first, with the server's notes, and then adds equipment 2
        // from the server.
        assertEquals(listOf("1 Noisy", "2 Leak"), merged.map { it.asJsonObject.let { r -> "${r["equipment_id"].asString} ${r["additional_notes"].asString}" } })
        fun JsonObject.first(key: String) = getAsJsonArray(key)[0].asJsonObject
        // The server's location "notes" value ends up in the merged location's "comment".
        assertEquals("Loose", merged[0].asJsonObject.first("checklists").first("readings").first("location")["comment"].asString)
    }

    @Test
    fun uploadQueueCountTakesEveryPendingRowPastOnePage() {
        login()
        val db = AppUtils.getAppDatabase(app, DatabaseModule.DATABASE_NAME)
        // Three Created form documents are inserted with formIds 901 to 903, three
        // inspection-result documents with formIds 911 to 913, and three Created equipments.
        onDb { (1..3).forEach { db.formDocumentDao().insert(FormDocument("90$it", "reading$it.jpg", "", "", "jpg", "image/jpeg", "Created")) } }
        onDb { (1..3).forEach { db.inspectionResultDocumentDao().insert(InspectionResultDocument(formId = "91$it", fileType = "jpg", mimeType = "image/jpeg", syncStatus = "Created")) } }
        onDb { (1..3).forEach { db.wKEquipmentsDao().insertCyvaTraCC(WkEquipments("E$it", null, "", "R", "1", "100", "North field", null, null, null, null, null, null, false, null).apply { id = "$it"; syncStatus = "Created" }) } }
        // The last document of each kind belongs to an auto-saved form, so it waits for that form.
        onDb { listOf(903, 913).forEach { db.workingFormDao().insertWorkingForm(Gson().fromJson(seedRow("working-forms").apply { addProperty("id", it); addProperty("AutoSaved", "1") }, WorkingForm::class.java).apply { syncStatus = "Created" }) } }
        // The queue source is built from the same DAOs the upload queue screen uses.
        val source = UploadQueueDataSource(db.pipelineSubmittedInspectionDocumentDao(), db.documentDao(), db.cyvaTraCCDao(), db.taskDao(),
            db.workingFormDao(), db.formDocumentDao(), db.inspectionResultDocumentDao(), ResponseHandler())
        val secondPage = onDb { runBlocking { source.getUploadQueue(2, 2, "", "all") } }!!.data!!.data
        // The second page of two holds no form or inspection-result documents.
        assertEquals(listOf<String?>(), secondPage.mapNotNull { (it as? FormDocument)?.formId ?: (it as? InspectionResultDocument)?.formId })
        fun count(limit: Int) = onDb { runBlocking { source.countUploadQueue(0, limit, "", "all") } }!!.data!!.metaItem!!.totalItems
        // The total must not depend on the page limit, so limits of 2 and 10 give the same count.
        assertEquals(count(10), count(2))
    }

    @Test
    fun uploadedDocumentIsListedInTheRegisterQueuedAndDownloaded() {
        login()
        val db = AppUtils.getAppDatabase(app, DatabaseModule.DATABASE_NAME)
        // A 3000-byte file in the app's files directory serves as the photo to upload.
        val photo = File(app.filesDir, "gauge.jpg").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        onDb { db.documentDao().insert(Document("2", "1", "cyvaTra-se", "gauge.jpg", "Gauge", photo.path, "jpg", "image/jpeg", "Created")) }
        runSync(Intent(app, SyncService::class.java).setAction("START"))
        val register = categoryScreen(AlleVoActivity::class.java, "staticEquipment") as AlleVoActivity
        val unsynced = register.supportFragmentManager.fragments.filterIsInstance<AlleVoFragment>().single().requireBinding.unsyncedRecycler
        // After the sync the register's unsynced list shows the uploaded photo by name.
        waitFor(30) { (unsynced.adapter as? AlleVoAdapter)?.getDocumentList()?.firstOrNull { it?.documentName == "gauge.jpg" } }
        val document = onDb { db.alleVoDao().getAllDocumentRegisters().single { it.documentName == "gauge.jpg" } }
        AppUtils.runDocumentsInBackground(register, arrayListOf(document)) // the register's Download action
        started(DownloadService::class.java, "START")
        val queue = (TestHost.launch(Intent(app, DownloadQueueActivity::class.java)) as DownloadQueueActivity)
            .supportFragmentManager.fragments.filterIsInstance<DownloadQueueFragment>().single().binding
        waitFor(30) { (queue.downloadsRecycler.adapter as? AlleVoAdapter)?.getDocumentList()?.firstOrNull { it?.documentName == "gauge.jpg" } }
        // Download All only records a START of DownloadService, so the service is built and
        // started by hand with that intent.
        queue.downloadAll.performClick()
        val start = started(DownloadService::class.java, "START")
        Robolectric.buildService(DownloadService::class.java, start).create().startCommand(0, 1)
        // The register row counts as downloaded once its status is the lower-case "synced".
        waitFor { onDb { db.alleVoDao().getAllDocumentRegisters() }.single { it.documentName == "gauge.jpg" }.takeIf { it.syncStatus == "synced" } }
        // The downloaded file must match the uploaded photo byte for byte.
        assertEquals(photo.readBytes().toList(), File(AppUtils.buildFilePath(document)!!).readBytes().toList())
    }

    @Test
    fun documentRegisterSearchShowsItsResultHeader() {
        login()
        runSync(Intent(app, SyncService::class.java).setAction("START"))
        val register = categoryScreen(AlleVoActivity::class.java, "staticEquipment") as AlleVoActivity
        register.binding.searchLayout.searchInput.setText("datasheet")
        // Typing in the search box shows a header that reads "results for datasheet".
        assertShows(register, "results for datasheet")
    }

    @Test
    fun offloadingOneCategoryKeepsTheDownloadedFilesOfTheOthers() {
        // No login here, only device preparation, since the test works on the database and files
        // directly.
        TestHost.prepareDevice()
        val db = AppUtils.getAppDatabase(app, DatabaseModule.DATABASE_NAME)
        // Two registers, for categories "2" and "3", each point at a file written into the
        // downloads directory.
        val registers = listOf("2", "3").map { category ->
            val file = File(AppUtils.getDownloadsDirectoryPath(), "datasheet-$category.pdf").apply { writeText("pdf") }
            Gson().fromJson(seedRow("docRegister").apply { addProperty("id", category); addProperty("asset_category_id", category) }, AlleVo::class.java)
                .apply { fileName = file.path; syncStatus = "synced" }
        }
        onDb { db.alleVoDao().insertList(registers) }
        val screen = Robolectric.setupActivity(Activity::class.java)
        onDb { AppUtils.offloadAllDocuments(screen, "2") }
        // Offloading category "2" deletes only its file; the file for category "3" stays.
        assertEquals(listOf(false, true), registers.map { File(it.fileName).exists() })
    }

    @Test
    fun workingFormsAndFormLibraryShowWhatTheSyncDownloaded() {
        login()
        runSync(Intent(app, SyncService::class.java).setAction("START"))
        // The working forms screen and the form library for staticEquipment show what the sync
        // stored.
        assertShows(categoryScreen(LanneRioActivity::class.java, "staticEquipment"), "GVI V-2001")
        assertShows(categoryScreen(RalneRixActivity::class.java, "staticEquipment"), "GVI vessel")
    }

    @Test
    fun locationServiceSendsOneFixThenStops() {
        login()
        val before = server.requests().size
        // The location service is started by hand and must post one fix to the geo-location
        // tracker.
        Robolectric.buildService(LocationService::class.java, Intent(app, LocationService::class.java).setAction("START")).create().startCommand(0, 1)
        val sent = waitFor(30) { server.requests().drop(before).firstOrNull { it["path"] == "/api/user/geo-location-tracker" } }
        // The JSON sent must contain 57.1201, and the service then requests its own KILL start.
        assertTrue(sent["lat_long_json"], sent["lat_long_json"]!!.contains("57.1201"))
        started(LocationService::class.java, "KILL")
    }

    @Test
    fun networkWorkerStartsTheSyncWhenOnlineAndLoggedIn() {
        login()
        // WorkerParameters is built by hand, and its progress and foreground updaters return
        // already completed futures.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> Futures.immediateFuture(null) }, { _, _, _ -> Futures.immediateFuture(null) })
        // Once logged in, with the network reported as available, doWork succeeds and requests a
        // START of SyncService.
        assertEquals(ListenableWorker.Result.success(), NetworkWorker(app, params).doWork())
        started(SyncService::class.java, "START")
    }

    @Test
    fun acceptedUploadsOfEachPathAreSentOnceAndTheSyncEnds() {
        login()
        val db = AppUtils.getAppDatabase(app, DatabaseModule.DATABASE_NAME)
        // Each upload path gets one record: an edited circuit, a created piping, a created
        // pipeline and a misc row marked Deleted.
        val circuit = Gson().fromJson(seedRow("cyvaTra-cc"), CyvaTraCC::class.java).apply { syncStatus = "Edited" }
        val piping = Gson().fromJson(seedRow("cyvaTra-cc-piping").apply {
            addProperty("id", 900021); addProperty("line_number", "NEW-LINE-1")
        }, CyvaTraCCPiping::class.java).apply { syncStatus = "Created" }
        val pipeline = Gson().fromJson(seedRow("cyvaTra-pipeline").apply {
            addProperty("id", 900022); addProperty("pipeline_tag", "NEW-PL-1")
        }, CyvaTraPipeline::class.java).apply { syncStatus = "Created" }
        val misc = Gson().fromJson(seedRow("cyvaTra-misc"), CyvaTraMisc::class.java).apply { syncStatus = "Deleted" }
        onDb {
            db.cyvaTraCCDao().insert(circuit); db.cyvaTraCCDao().insertCyvaTraCCPiping(piping)
            db.cyvaTraPipelineDao().insertCyvaTraCC(pipeline); db.cyvaTraCCDao().insertCyvaTraMisc(misc)
        }
        runSync(Intent(app, SyncService::class.java).setAction("START"))
        val sent = server.requests()
        // Each request must be sent exactly once, matched by the end of its path and by its key
        // field.
        assertEquals(1, sent.count { it["path"]!!.endsWith("/edit/cc/circuit") && it["id"] == "1" })
        assertEquals(1, sent.count { it["path"]!!.endsWith("/create/cc/piping") && it["line_number"] == "NEW-LINE-1" })
        assertEquals(1, sent.count { it["path"]!!.endsWith("/create/pipeline") && it["pipeline_tag"] == "NEW-PL-1" })
        assertEquals(1, sent.count { it["path"]!!.endsWith("/delete/misc") && it["id"] == "1" })
        // No pipeline is left Created afterwards.
        assertTrue(onDb { db.cyvaTraPipelineDao().getCyvaTraPipelineBySyncStatus("Created", 0) }.isEmpty())
    }

    @Test
    fun uploadsSendTheLocationTypeAndTheOperatingPressure() {
        login()
        val db = AppUtils.getAppDatabase(app, DatabaseModule.DATABASE_NAME)
        val sampling = Gson().fromJson(seedRow("cyvaTra-ccm-sampling").apply {
            // location_description is removed and replaced by a location object whose type is
            // "point".
            addProperty("id", 900071); remove("location_description")
            add("location", JsonParser.parseString("""{"notes": "By the drain", "location_type": "point"}"""))
        }, CyvaTraCCMSampling::class.java).apply { syncStatus = "Created" }
        fun pipeline(row: JsonObject, status: String) = Gson().fromJson(row.apply {
            // Both pipelines get max_op_pressure "70" and a temperature unit of "C".
            addProperty("max_op_pressure", "70"); addProperty("max_op_temp_unit", "C")
        }, CyvaTraPipeline::class.java).apply { syncStatus = status }
        val created = pipeline(seedRow("cyvaTra-pipeline").apply { addProperty("id", 900072); addProperty("pipeline_tag", "NEW-PL-2") }, "Created")
        onDb {
            db.cyvaTraCCDao().insertCyvaTraCCMSampling(sampling)
            db.cyvaTraPipelineDao().insertCyvaTraCC(created); db.cyvaTraPipelineDao().insertCyvaTraCC(pipeline(seedRow("cyvaTra-pipeline"), "Edited"))
        }
        runSync(Intent(app, SyncService::class.java).setAction("START"))
        // The server's copy of the sampling row carries location_type "point".
        assertEquals("point", server.rows("cyvaTra-ccm-sampling").single { it["notes"]?.asString == "By the drain" }["location_type"].asString)
        for (tag in listOf("NEW-PL-2", "PLN-10")) {
            val row = server.rows("cyvaTra-pipeline").single { it["pipeline_tag"].asString == tag }
            // For both the created and the edited pipeline the server holds pressure "70" and no
            // max_op_pressure_unit.
            assertEquals(tag, "70 null", "${row["max_op_pressure"]?.asString} ${row["max_op_pressure_unit"]?.asString}")
        }
    }

    @Test
    fun createdWkFormWhoseReplyHoldsNoResultsGoesOnToTheNextForm() {
        login()
        val service = runSync(Intent(app, SyncService::class.java).setAction("START"))
        // The step is built by hand and starts unsynced, so the callback alone must mark it
        // synced.
        val step = SyncModel(false, 0, "working-forms", "working-forms", true)
        // Gson parses leniently by default, so the unquoted key and the single quotes parse. The
        // form's results array is empty.
        val form = Gson().fromJson("{category_slug: 'site_wk'}", WorkingForm::class.java).apply { jsonFormData = """{"inspection_results": []}""" }
        // A success reply with "5" and null must still move on and mark the step synced.
        AddFormCallback(form, service, step).onSuccess("5", null)
        waitFor(20) { step.isSynced.takeIf { it } }
    }

    @Test
    fun inspectionPhotoWithoutItsResultIdIsLeftAndTheSyncEnds() {
        login()
        val db = AppUtils.getAppDatabase(app, DatabaseModule.DATABASE_NAME)
        // An inspection photo with id "0" for form 1 is inserted as Created.
        onDb { db.inspectionResultDocumentDao().insertList(listOf(InspectionResultDocument(formId = "1", id = "0", name = "Unlinked", fileType = "image", mimeType = "image/jpeg", syncStatus = "Created"))) }
        runSync(Intent(app, SyncService::class.java).setAction("START"))
        // The sync ends without any attachment upload request for it.
        assertTrue(server.requests().none { it["path"]!!.startsWith("/api/form/inspection-result/attachment") })
    }

    @Test
    fun pipingNotYetOnTheServerSurvivesTheCircuitsDownload() {
        login()
        val db = AppUtils.getAppDatabase(app, DatabaseModule.DATABASE_NAME)
        val circuit = Gson().fromJson(seedRow("cyvaTra-cc"), CyvaTraCC::class.java).apply { syncStatus = "Synced" }
        val piping = Gson().fromJson(seedRow("cyvaTra-cc-piping").apply {
            addProperty("id", 900031); addProperty("line_number", "LOCAL-LINE-1")
        }, CyvaTraCCPiping::class.java).apply { syncStatus = "Created" }
        onDb { db.cyvaTraCCDao().insert(circuit); db.cyvaTraCCDao().insertCyvaTraCCPiping(piping) }
        // The piping upload fails, so the piping stays Created while the circuits are downloaded.
        server.failNext("/api/asset-register/create/cc/piping") // the upload fails, so the piping stays local
        runSync(Intent(app, SyncService::class.java).setAction("START"))
        assertTrue(syncTypes().contains("cyvaTra-cc"))
        // Downloading the circuits leaves the local piping 900031 in place.
        assertEquals(listOf(900031), onDb { db.cyvaTraCCDao().getCyvaTraCCPipingsBySyncStatus("Created", 0) }.map { it.id })
    }

    @Test
    fun failedDownloadNotificationRetriesAndCancelsTheDownload() {
        login()
        val db = AppUtils.getAppDatabase(app, DatabaseModule.DATABASE_NAME)
        val register = Gson().fromJson(seedRow("docRegister").apply {
            // The register points at a file that the stub does not serve, so every fetch fails.
            addProperty("id", "900041"); addProperty("document_name", "missing.pdf"); addProperty("file_path", server.baseUrl() + "/files/missing.pdf")
        }, AlleVo::class.java).apply { syncStatus = "downloading" }
        onDb { db.alleVoDao().insert(register) }
        val service = Robolectric.buildService(DownloadService::class.java, Intent(app, DownloadService::class.java).setAction("START"))
            .create().startCommand(0, 1).get()
        val manager = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        fun failed() = waitFor(30) { manager.allNotifications.firstOrNull { shadowOf(it).contentTitle == "Document download failed" } }
        fun fetches() = server.requests().count { it["path"] == "/files/missing.pdf" }
        // The failure notification has two actions, retry and then cancel; savedIntent gives the
        // intent that each PendingIntent wraps.
        val (retry, cancel) = failed().actions.map { shadowOf(it.actionIntent).savedIntent }
        // The notification's actions target the receivers the manifest declares.
        assertEquals(RetryDownloadReceiver::class.java.name, app.packageManager.getReceiverInfo(retry.component!!, 0).name)
        assertEquals(CancelDownloadReceiver::class.java.name, app.packageManager.getReceiverInfo(cancel.component!!, 0).name)
        // The retry receiver records a RETRY start, which the same service handles as start 2,
        // fetches the file a second time and fails again.
        RetryDownloadReceiver().onReceive(app, retry)
        service.onStartCommand(started(DownloadService::class.java, "RETRY"), 0, 2)
        waitFor(30) { fetches().takeIf { it == 2 } }
        failed()
        // Cancel leads to a KILL start, after which the failure notification is gone and the
        // service has stopped itself.
        CancelDownloadReceiver().onReceive(app, cancel)
        service.onStartCommand(started(DownloadService::class.java, "KILL"), 0, 3)
        assertTrue(manager.allNotifications.none { shadowOf(it).contentTitle == "Document download failed" })
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun downloadQueuePagesOnScrollAndSearches() {
        login()
        val db = AppUtils.getAppDatabase(app, DatabaseModule.DATABASE_NAME)
        val registers = (1..12).map { n ->
            Gson().fromJson(seedRow("docRegister").apply {
                // Twelve downloading registers get rising updated_at_ts values, and only the last
                // is named "Pump manual".
                addProperty("id", "${900050 + n}"); addProperty("document_name", if (n == 12) "Pump manual" else "Queued doc $n")
                addProperty("updated_at_ts", "${1700000000 + n}")
            }, AlleVo::class.java).apply { syncStatus = "downloading" }
        }
        onDb { db.alleVoDao().insertList(registers) }
        val screen = TestHost.launch(Intent(app, DownloadQueueActivity::class.java)) as DownloadQueueActivity
        val queue = screen.supportFragmentManager.fragments.filterIsInstance<DownloadQueueFragment>().single().binding
        fun shown() = (queue.downloadsRecycler.adapter as? AlleVoAdapter)?.getDocumentList()?.mapNotNull { it?.documentName }
        // The first page shows ten documents.
        waitFor(30) { shown()?.takeIf { it.size == 10 } }
        queue.downloadsScroll.scrollTo(0, 100000) // to the end of the first page
        // Scrolling loads the remaining two, with "Pump manual" last.
        assertEquals("Pump manual", waitFor(30) { shown()?.takeIf { it.size == 12 } }.last())
        screen.binding.searchLayout.searchInput.setText("pump")
        // Searching "pump" narrows the list to that one document.
        assertEquals(listOf("Pump manual"), waitFor(30) { shown()?.takeIf { it.size == 1 } })
    }

    @Test
    fun uploadQueueFilterLimitsTheSearchToTheChosenField() {
        login()
        val db = AppUtils.getAppDatabase(app, DatabaseModule.DATABASE_NAME)
        onDb {
            // The names and descriptions are crossed: valve.jpg has "Gauge photo" and gauge.jpg
            // has "Valve photo".
            db.documentDao().insert(Document("2", "1", "cyvaTra-se", "valve.jpg", "Gauge photo", "v.jpg", "jpg", "image/jpeg", "Created"))
            db.documentDao().insert(Document("2", "1", "cyvaTra-se", "gauge.jpg", "Valve photo", "g.jpg", "jpg", "image/jpeg", "Created"))
        }
        val screen = TestHost.launch(Intent(app, UploadQueueActivity::class.java)) as UploadQueueActivity
        val list = screen.supportFragmentManager.fragments.filterIsInstance<UploadQueueFragment>().single()
        fun shown() = runCatching { list.uploadQueueAdapter.uploads }.getOrNull()?.filterIsInstance<Document>()?.mapNotNull { it.documentName }?.sorted()
        screen.binding.search.etSearch.setText("valve")
        // With no filter, "valve" matches one document by name and the other by description, so
        // both are shown.
        waitFor(30) { shown()?.takeIf { it == listOf("gauge.jpg", "valve.jpg") } }
        screen.binding.search.rlFilter.performClick()
        val popup = shadowOf(app).latestPopupWindow.contentView
        // Picking the row tagged document_name limits the search to names, which leaves only
        // valve.jpg.
        popup.findViewWithTag<View>("document_name").findViewById<View>(R.id.rowContainer).performClick()
        waitFor(30) { shown()?.takeIf { it == listOf("valve.jpg") } }
    }
}
