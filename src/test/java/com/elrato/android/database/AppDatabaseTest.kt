/*
 * Opens the app's Room database through AppUtils.getAppDatabase, the path the app itself uses. It
 * checks what survives closing and reopening: stored rows, two schema migrations and the order of
 * several list queries. reopen closes and clears AppUtils' shared instance so that the following
 * call opens the file anew; the migration tests use this to run migrations against a rolled-back
 * file. DAO calls go through io, a single-thread executor whose Future the test blocks on, because
 * Room rejects queries on the main thread. Rows come from the stub server's seed file, so they
 * follow the server's data.
 */
package com.elrato.android.database

import app.database.DatabaseModule
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.User
import com.elrato.android.common.models.WKFeatures
import com.elrato.android.common.models.WKRoute
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.common.models.cyvatra.CCMActivity
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraPipeline
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.taskmanagement.TaskItem
import com.elrato.android.utils.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.elrato.android.TestHost
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.Executors

/** The app's own database opening (SQLCipher stand-in, key, registered migrations) under Robolectric. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * A getter, so each use asks Robolectric for the current application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun device() = TestHost.prepareDevice()

    /** Room refuses the main thread; the app's callers run on executors too. */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /** The next test opens its own database, once Room's service can be bound. */
    @After
    fun forget() = TestHost.forgetDatabase()

    /** Closes the app's shared instance; the next getAppDatabase opens the file again. */
    private fun reopen(): AppDatabase? {
        // Closed before the reference is dropped; otherwise the old connection would stay open on
        // the file next to the new one.
        AppUtils.database?.close()
        AppUtils.database = null
        return AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
    }

    /**
     * Reads and parses the seed file on each call, so a test that changes the returned object with
     * apply never affects a later call; the path is relative to the working directory.
     */
    private fun seedRow(collection: String): JsonObject =
        JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
            .getAsJsonObject("collections").getAsJsonArray(collection)[0].asJsonObject

    @Test
    fun storedRecordsReadBackAfterReopening() {
        val gson = Gson()
        val db = reopen()!!
        val doc = gson.fromJson(seedRow("docRegister"), AlleVo::class.java)
        // formId is the value of the block's last line, what insertWorkingForm returns, and it
        // later serves as the form's id.
        val formId = io {
            db.userDao().insert(User("Co", "i@x", "Ina", "Spector", null, "Inspector", null, "1", "7", "inspector"))
            db.assetCategoryDao().insert(AssetCategory("3", "Piping", "piping", null))
            db.cyvaTraCCDao().insert(gson.fromJson(seedRow("cyvaTra-cc"), CyvaTraCC::class.java))
            db.taskDao().insertTask(gson.fromJson(seedRow("tasks"), TaskItem::class.java))
            db.alleVoDao().insert(doc)
            db.workingFormDao().insertWorkingForm(gson.fromJson(seedRow("working-forms"), WorkingForm::class.java))
        }

        // Reading through a fresh instance shows that the rows reached the file and were not only
        // held by the first connection.
        val again = reopen()!!
        io {
            assertEquals("Spector", again.userDao().getUser("inspector").lastName)
            assertEquals(listOf("piping"), again.assetCategoryDao().getAssetCategories().map { it.slug })
            val cc = seedRow("cyvaTra-cc")
            // Optional seed fields are read with ?.asString, so a missing key compares null with
            // null.
            assertEquals(cc["asset_tag_name"]?.asString, again.cyvaTraCCDao().getCyvaTraCC(cc["id"].asString).assetTagName)
            assertEquals(seedRow("tasks")["activity_name"].asString, again.taskDao().getTaskById(seedRow("tasks")["id"].asString)?.activityName)
            assertEquals(seedRow("working-forms")["report_name"]?.asString, again.workingFormDao().getWorkingFormById(formId.toString()).reportName)
            assertEquals(doc.documentName, again.alleVoDao().getAlleVo(doc.id, doc.type).documentName)
        }
    }

    @Test
    fun migrationEightyToEightyOneAddsTheCcmSiteTables() {
        val db = reopen()!!
        // Raw SQL on the open helper goes around Room, which lets the test undo the migration's
        // changes by hand.
        val sql = db.openHelper.writableDatabase
        val added = listOf("ccmDbPtySiteSetup", "ccmDbPtySiteRdxType", "ccmDbPtySiteCpInstalled", "ccmDbPtySiteReferenceElectrode",
            "cpRemedialActions", "cpIsoFlangeRemedialActions", "cpPotentialAssetShorted", "cpOneItemAssetShorted", "cpScope")
        // Back to version 80: the tables and column the step adds are not there yet.
        added.forEach { sql.execSQL("DROP TABLE $it") }
        // With the tables above and this column gone and the version set to 80, the file looks
        // like one from before the 80 to 81 step, so the next open has to run that step.
        sql.execSQL("ALTER TABLE ccmActivity DROP COLUMN metrics_slug")
        sql.version = 80

        val migrated = reopen()!!.openHelper.writableDatabase
        // The file reports 81 after reopening, and each dropped table must be back in
        // sqlite_master.
        assertEquals(81, migrated.version)
        added.forEach { t -> migrated.query("SELECT name FROM sqlite_master WHERE name = ?", arrayOf(t)).use { assertTrue(t, it.moveToFirst()) } }
        // The query fails if metrics_slug is missing, so running it is the check; close releases
        // the cursor.
        migrated.query("SELECT metrics_slug FROM ccmActivity").close()
    }

    @Test
    fun migrationFiftyTwoToFiftyThreeCreatesThePipelineDocumentTable() {
        val sql = reopen()!!.openHelper.writableDatabase
        sql.execSQL("DROP TABLE Pipeline_Submitted_Document")
        // Called directly instead of through a reopen, so only this step's SQL is exercised.
        AppUtils.MIGRATION_52_53.migrate(sql)
        // Naming each expected column makes the query fail on any column the step left out.
        sql.query("SELECT slug, id, fileType, mimeType, syncStatus, showOnMap FROM Pipeline_Submitted_Document").close()
    }

    @Test
    fun pipelineCircuitAndWatchKeepingListsSortByTheChosenKeyBothWays() {
        val db = reopen()!!
        io {
            // B, C and A get ids 1, 2 and 3, so insertion order matches neither sort; ASC must
            // give A, B, C and DESC C, B, A. For circuits, all three pressure and temperature
            // fields take the same letter, so one expected list serves every circuit sort key.
            listOf("B", "C", "A").forEachIndexed { i, name ->
                val circuit = seedRow("cyvaTra-cc").apply { addProperty("id", i + 1); listOf("max_op_pressure", "max_op_temp", "max_design_temperature").forEach { addProperty(it, name) } }
                db.cyvaTraCCDao().insert(Gson().fromJson(circuit, CyvaTraCC::class.java).apply { syncStatus = "Synced" })
                val pipeline = seedRow("cyvaTra-pipeline").apply { addProperty("id", i + 1); addProperty("pipeline_tag", name) }
                db.cyvaTraPipelineDao().insertCyvaTraCC(Gson().fromJson(pipeline, CyvaTraPipeline::class.java).apply { syncStatus = "Synced" })
                db.watchKeepingFeaturesDao().insertCyvaTraWKFeature(WKFeatures("F$i", null, null, null, null, null, null, "1", name, "100", "North field", null, null, null, null, false).apply { id = "$i" })
                db.wKEquipmentsDao().insertCyvaTraCC(WkEquipments("E$i", null, "", name, "1", "100", "North field", null, null, null, null, null, null, false, null).apply { id = "$i" })
                db.watchKeepingDao().insertCyvaTraCC(WKRoute(null, "R$i", null, null, "1", name, null, false))
            }
        }
        // The lists pass the label picked in their sort choices, with the order the sort arrow shows.
        for ((order, sorted) in listOf("ASC" to listOf("A", "B", "C"), "DESC" to listOf("C", "B", "A"))) io {
            // The loop body runs on the executor once per order; the search pattern %% matches any
            // text.
            assertEquals(sorted, db.cyvaTraPipelineDao().getCyvaTraPiplLines(0, 10, "%%", "Pipeline Tag", order, arrayListOf(), "", "all").map { it.pipeline_tag })
            assertEquals(sorted, db.watchKeepingFeaturesDao().getAllFeatures(0, 10, "%%", "Route Name", order, arrayListOf(), "", "all").map { it.route_name })
            assertEquals(sorted, db.wKEquipmentsDao().getAllEquipments(0, 10, "%%", "Route Name", order, arrayListOf(), "", "all").map { it.route_name })
            assertEquals(sorted, db.watchKeepingDao().getAllroutesForList(0, 10, "%%", "subprojectname", order, arrayListOf(), "", "all").map { it.subProjectName })
            for (key in listOf("Operating Pressure, barg", "Operational Temperature, °C", "Design Temperature"))
                // Every circuit key is read back through maxOpPressure, which works only because
                // the three fields were given equal values; the message names the failing key and
                // order.
                assertEquals("$key $order", sorted, db.cyvaTraCCDao().getAssetRegistersCC(0, 10, "%%", key, order, arrayListOf(), "", "all").map { it.maxOpPressure })
        }
    }

    @Test
    fun ccmListsOfASubProjectRunByDateThenSystemName() {
        val db = reopen()!!
        val gson = Gson()
        // Times 2, 1, 2 with systems B, C, A: rows 2 (1, C), 3 (2, A), 1 (2, B).
        fun row(collection: String, i: Int) = seedRow(collection).apply { addProperty("id", i + 1); addProperty("updated_at_ts", "${2 - i % 2}"); addProperty("system_name", "BCA"[i].toString()) }
        // row sets id to i + 1, updated_at_ts to 2 - i % 2 and system_name to the i-th letter of
        // BCA; for i = 1 that gives id 2, time 1, system C.
        val dao = db.cyvaTraCCDao()
        io {
            db.ccmActivityDao().insert(gson.fromJson(seedRow("ccm-activities"), CCMActivity::class.java))
            for (i in 0..2) {
                dao.insertCyvaTraCCMChemical(gson.fromJson(row("cyvaTra-ccm-chemical", i), CyvaTraCCMChemical::class.java).apply { syncStatus = "Synced" })
                dao.insertCyvaTraCCMCathodic(gson.fromJson(row("cyvaTra-ccm-cathodic", i), CyvaTraCCMCathodic::class.java).apply { syncStatus = "Synced" })
                dao.insertCyvaTraCCMCoupon(gson.fromJson(row("cyvaTra-ccm-coupon", i), CyvaTraCCMCoupon::class.java).apply { syncStatus = "Synced" })
                dao.insertCyvaTraCCMSampling(gson.fromJson(row("cyvaTra-ccm-sampling", i), CyvaTraCCMSampling::class.java).apply { syncStatus = "Synced" })
            }
        }
        io {
            // Earliest time first, and the two rows at time 2 ordered by system name; ordering by
            // id alone would give 1, 2, 3. The same order must hold for all four CCM kinds.
            assertEquals(listOf(2, 3, 1), dao.getAllAssetRegistersCCMChemicalBySubProjectId("100", 0, 10, "%%").map { it.id })
            assertEquals(listOf(2, 3, 1), dao.getAllAssetRegistersCCMCathodicBySubProjectId("100", 0, 10, "%%").map { it.id })
            assertEquals(listOf(2, 3, 1), dao.getAllAssetRegistersCCMCouponBySubProjectId("100", 0, 10, "%%").map { it.id })
            assertEquals(listOf(2, 3, 1), dao.getAllAssetRegistersCCMSamplingBySubProjectId("100", 0, 10, "%%").map { it.id })
        }
    }
}
