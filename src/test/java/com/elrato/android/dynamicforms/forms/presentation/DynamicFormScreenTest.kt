/*
 * Runs the form screen end to end under Robolectric against a stub server that the class starts
 * once. Each test logs in for real through the login screen, stores the form skeletons as the sync
 * stores them, and opens the gvi form for V-2001 through AppUtils.startDynamicForm, as the asset
 * screens do. Login, saves and syncs finish on other threads in real time, so awaitStarted,
 * launchForm and syncUntil pump the main looper in a loop with short sleeps until their condition
 * holds or a deadline passes. Outcomes are checked in three places: the screen that opens next,
 * the rows on the stub server, and the local database read through background. The server is
 * shared, so tests find their own rows by a distinct text they type. The @After method logs out
 * and ignores any failure.
 */
package com.elrato.android.dynamicforms.forms.presentation

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.database.DatabaseModule
import com.elrato.android.App
import com.elrato.android.TestHost
import com.elrato.android.common.models.dynamicforms.DynamicFormItem
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.dynamicforms.forms.builder.DynamicForm
import com.elrato.android.dynamicforms.forms.models.DynamicFormPrefilled
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.assetmanagement.presentation.ui.activities.AssetManagementActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.DynamicFormActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.OffloadDataActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.DynamicFormFragment
import com.elrato.android.inspectionresults.models.InspectionResultCCMModel
import com.elrato.android.inspectionresults.models.InspectionResultModel
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.inspectionresults.utils.InspectionResultDocumentUtils
import com.elrato.android.error.presentation.ui.activities.ErrorActivity
import com.elrato.android.error.presentation.ui.fragments.ErrorFragment
import com.elrato.android.login.presentation.ui.activities.LoginActivity
import com.elrato.android.login.presentation.ui.fragments.LoginFragment
import com.elrato.android.sync.services.ServiceState
import com.elrato.android.sync.services.SyncService
import com.elrato.android.sync.services.setServiceState
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.PermissionKeys
import com.elrato.android.utils.ResultCallback
import com.google.gson.Gson
import com.gun0912.tedpermission.TedPermissionActivity
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.io.FileReader
import java.util.concurrent.Executors

/**
 * The form screen as the app opens it for an asset after logging in: fields built from the
 * stored form skeleton, the mandatory check, a back press that asks before leaving, an attached photo, a tap on save that creates the form on the server,
 * a draft, inspection and CCM results merged in when the results screen returns, and a save without network
 * that keeps the form on the device for the next sync.
 */
@RunWith(RobolectricTestRunner::class)
class DynamicFormScreenTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun start() {
            // Started before any test, and all tests share its rows.
            server = TestHost.startServer()
        }

        lateinit var server: StubServer
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Room refuses main-thread queries; Future.get blocks until the read ends and rethrows a
     * failure wrapped in an ExecutionException.
     */
    private fun <T> background(read: () -> T): T = Executors.newSingleThreadExecutor().submit(read).get()
    private fun db() = AppUtils.getAppDatabase(app, DatabaseModule.DATABASE_NAME)

    /** Runs the main looper in real time while background work goes on, until the activity starts another screen. */
    private fun awaitStarted(activity: Activity, seconds: Long = 30): Intent? {
        // Wall clock, since the awaited work runs on other threads.
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            // Each pass runs what those threads posted to the main thread. nextStartedActivity
            // removes the intent it returns, so a skipped permission prompt does not come back and
            // the next pass sees the next start.
            shadowOf(Looper.getMainLooper()).idle()
            // The permission prompt (permissions are granted on this device) is not a screen of the app.
            shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className != TedPermissionActivity::class.java.name }?.let { return it }
            Thread.sleep(20)
        }
        // null after the deadline, which lets a caller assert that nothing opened, as the
        // mandatory check does with three seconds.
        return null
    }

    /** Signs in through the login screen as the app does; returns the screen it opens. */
    private fun logIn(): Activity {
        TestHost.prepareDevice()
        val login = TestHost.launch(Intent(app, LoginActivity::class.java)) as FragmentActivity
        login.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().first().binding.run {
            usernameField.setText("inspector")
            passwordField.setText("Inspect#2024")
            getConnectedText.performClick()
        }
        var next = awaitStarted(login)
        // Signed in on another device: the error screen's main button takes the session over, as a user does.
        if (next?.component?.className == ErrorActivity::class.java.name) {
            // The error screen runs apart from the login activity, so its result is handed back by
            // hand. Login then goes on as after a takeover and starts its next screen, which the
            // second wait catches.
            val error = TestHost.launch(next) as FragmentActivity
            error.supportFragmentManager.fragments.filterIsInstance<ErrorFragment>().first().binding!!.btnMainAction.performClick()
            shadowOf(login).receiveResult(next, shadowOf(error).resultCode, shadowOf(error).resultIntent)
            next = awaitStarted(login)
        }
        // !! fails the test here if login started nothing within the wait.
        return TestHost.launch(next!!)
    }

    /** The server's form skeletons, stored as the sync's skeleton step stores them. */
    private fun storeSkeletons() {
        // The same seed file the stub server serves, read under collections and
        // dynamic-form-skeleton.
        val rows = JsonParser.parseReader(FileReader("stubs/server/seed.json")).asJsonObject
            .getAsJsonObject("collections").get("dynamic-form-skeleton")
        // TypeToken.getParameterized builds List<DynamicFormItem>; a plain class literal would
        // lose the element type.
        val list: List<DynamicFormItem> = Gson().fromJson(rows, TypeToken.getParameterized(List::class.java, DynamicFormItem::class.java).type)
        background { db().dynamicFormDao().insertList(list) }
    }

    /** Opens the gvi form for V-2001 the way the asset screens do, with the account's permissions changed by [permissions]. */
    private fun openForm(permissions: () -> Unit = {}): Pair<FragmentActivity, DynamicFormFragment> {
        val home = logIn()
        storeSkeletons()
        // An empty working form id opens a new form.
        return launchForm(home, "", permissions)
    }

    /** Starts the gvi form for V-2001 from [from] (the saved form [workingFormId], or a new one) and waits for its fields. */
    private fun launchForm(from: Activity, workingFormId: String, permissions: () -> Unit = {}): Pair<FragmentActivity, DynamicFormFragment> {
        val prefilled = DynamicFormPrefilled("100", "North field", "PA-SE-1", "V-2001", null, null, "Inlet separator", null, null)
        // false here means not an edit; the attachment editing test passes true with a saved
        // form's id.
        AppUtils.startDynamicForm(from, false, workingFormId, "2", "gvi", "General visual inspection", "GVI vessel", "21", "11", prefilled)
        // Runs after the start call and before the form activity launches, so the changed
        // permissions are in place when it is created.
        permissions()
        val form = TestHost.launch(TestHost.nextStarted(from)!!) as FragmentActivity
        val fragment = form.supportFragmentManager.fragments.filterIsInstance<DynamicFormFragment>().first()
        val end = System.currentTimeMillis() + 10_000
        // Fields appear after the skeleton loads; the loop stops once dynamicFields has entries or
        // after ten seconds, and returns the form either way.
        while (fragment.dynamicForm?.dynamicFields.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return form to fragment
    }

    /** The submission's mandatory fields: the hours worked, and a signature as the signature screen hands it back. */
    private fun fillSubmission(fragment: DynamicFormFragment) {
        fragment.requireView().findViewWithTag<EditText>("actual_man_hours").setText("4")
        // A path as the signature screen would hand it back, so no signature screen has to run.
        fragment.dynamicForm!!.updateSignaturePath("/sdcard/signature.png")
    }

    private fun storedForms(): List<WorkingForm> = background { db().workingFormDao().getAllLanneRio() }

    @After
    fun logOut() {
        // runCatching keeps a failing logout from failing a test after its assertions.
        runCatching { runBlocking { AppUtils.createRestService(app, app as App, true, false).logout("json") } }
    }

    @Test
    fun fillAttachAndSubmitCreatesTheFormOnTheServerOnlyWhenMandatoryFieldsAreFilled() {
        val (form, fragment) = openForm()
        val view = fragment.requireView()
        // asset_name comes from the asset and condition from the skeleton's default.
        assertEquals("V-2001", view.findViewWithTag<TextView>("asset_name").text.toString())
        assertEquals("Good", view.findViewWithTag<TextView>("condition").text.toString())

        // A save with remarks and the submission fields empty: nothing opens within three seconds,
        // and no stored form has the text.
        fragment.root.tvSaveProgress.performClick()
        assertNull(awaitStarted(form, 3))
        assertEquals(emptyList<WorkingForm>(), storedForms().filter { it.jsonFormData.contains("Corrosion at nozzle N2") })

        view.findViewWithTag<EditText>("remarks").setText("Corrosion at nozzle N2")
        val photo = FormDocument(name = "Nozzle N2", document = "/sdcard/photo1.jpg", fileType = "image", mimeType = "image/jpeg", syncStatus = "Created")
        // Request code 101 with a figure extra is how a new attachment comes back to the form.
        shadowOf(form).callOnActivityResult(101, Activity.RESULT_OK, Intent().putExtra("figure", photo))
        fillSubmission(fragment)
        fragment.root.tvSaveProgress.performClick()
        // OffloadDataActivity is the screen that opens after a save.
        assertEquals(OffloadDataActivity::class.java.name, awaitStarted(form)?.component?.className)
        // A count of exactly one, so a repeated create would fail the test.
        assertEquals(1, server.rows("working-forms").count { it.toString().contains("Corrosion at nozzle N2") })
        val saved = storedForms().single { it.jsonFormData.contains("Corrosion at nozzle N2") }
        assertEquals(DynamicForm.STATUS_SUBMITTED, saved.status)
        // Synced, so the form was created on the server during the save and not left for the sync.
        assertEquals("Synced", saved.syncStatus)
        assertEquals("Corrosion at nozzle N2", JSONObject(saved.jsonFormData).getJSONObject("asset_details").getString("remarks"))
        // The photo is stored against the saved form's local id.
        assertEquals(listOf("Nozzle N2"), background { db().formDocumentDao().getFormDocumentsByFormId(saved.id.toString()) }.map { it.name })
    }

    @Test
    fun theAssetTabOpensAssetManagementAlsoWithoutTheDocumentsTab() {
        // Documents hidden and assets allowed: two tabs remain, and the second opens asset
        // management.
        val (form, _) = openForm { PermissionKeys.saveCanViewDocument(app, false); PermissionKeys.saveCanViewAsset(app, true) }
        val tabs = (form as DynamicFormActivity).root.tabs.tabLayout
        assertEquals(2, tabs.tabCount)
        tabs.getTabAt(1)!!.select()
        assertEquals(AssetManagementActivity::class.java.name, shadowOf(form).nextStartedActivity?.component?.className)
    }

    @Test
    fun backOnAFormAsksWhetherToLeaveItAndLeavesOnlyOnYes() {
        val (form, _) = openForm()
        // Back shows the leave dialog instead of finishing.
        form.onBackPressed()
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Leave this form? Your changes will not be saved.", shadowOf(ask).message.toString())
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).also { assertEquals("No", it.text.toString()) }.performClick()
        // Idling runs the work the button click posted before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(form.isFinishing)
        form.onBackPressed()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).also { assertEquals("Yes", it.text.toString()) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(form.isFinishing)
    }

    @Test
    fun aDraftSavesWithoutMandatoryFieldsAndReturnedResultsAreMergedByFeature() {
        val (form, fragment) = openForm()
        fun returnResult(featureId: String, minWt: String) = shadowOf(form).callOnActivityResult(106, Activity.RESULT_OK, Intent()
            .putExtra("inspectionResult", InspectionResultModel(featureId = featureId, minWt = minWt))
            .putExtra("newReadingInspections", arrayListOf<InspectionResultModel>()))
        returnResult("F-1", "9.5")
        returnResult("F-1", "9.1")
        returnResult("F-2", "8.0")
        // Results are merged by featureId: the later F-1 result replaces the earlier one, 9.5
        // becoming 9.1, and keeps its place before F-2.
        assertEquals(listOf("F-1" to "9.1", "F-2" to "8.0"), fragment.dynamicForm!!.inspectionResults.map { it.featureId to it.minWt })
        fun returnCcm(chemicalId: String, notes: String) = shadowOf(form).callOnActivityResult(107, Activity.RESULT_OK, Intent()
            .putExtra("inspectionResult", arrayListOf(InspectionResultCCMModel(index = "1", chemicalId = chemicalId, additionalNotes = notes))))
        returnCcm("C-1", "first")
        returnCcm("C-1", "second")
        returnCcm("C-2", "other")
        assertEquals(listOf("C-1" to "second", "C-2" to "other"), fragment.dynamicForm!!.ccmInspectionResults.map { it.chemicalId to it.additionalNotes })

        form.findViewById<View>(android.R.id.content).findViewWithTag<EditText>("condition").setText("Checked in draft")
        // A draft save skips the mandatory check, so remarks and the signature can stay empty.
        fragment.root.layoutDraft.performClick()
        assertEquals(OffloadDataActivity::class.java.name, awaitStarted(form)?.component?.className)
        // One status in the list: exactly one stored form carries the text, and it is a draft.
        assertEquals(listOf(DynamicForm.STATUS_DRAFT), storedForms().filter { it.jsonFormData.contains("Checked in draft") }.map { it.status })
    }

    @Test
    fun aSavedFormOpenedWithoutTheEditFlagOpensInEditMode() {
        val (form, fragment) = openForm()
        fragment.requireView().findViewWithTag<EditText>("remarks").setText("Opened once more")
        fragment.root.layoutDraft.performClick()
        assertEquals(OffloadDataActivity::class.java.name, awaitStarted(form)?.component?.className)
        val saved = storedForms().single { it.jsonFormData.contains("Opened once more") }
        // The saved form's id without the edit flag; launchForm starts it from the first form
        // activity.
        val (_, reopenedFragment) = launchForm(form, saved.id.toString())
        // The loaded form is edited in place, not built as a new one.
        assertEquals(true, reopenedFragment.isEdit)
    }

    @Test
    fun withoutNetworkASubmitIsStoredLocallyAndTheNextSyncUploadsItWithItsPhoto() {
        val (form, fragment) = openForm()
        fragment.requireView().findViewWithTag<EditText>("remarks").setText("Offline: flange weeping")
        // A real temp file, so the later upload has bytes to send.
        val file = File.createTempFile("flange", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val photo = FormDocument(name = "Flange F3", document = file.path, fileType = "image", mimeType = "image/jpeg", syncStatus = "Created")
        shadowOf(form).callOnActivityResult(101, Activity.RESULT_OK, Intent().putExtra("figure", photo))
        // Kept so that the network can be restored before the sync.
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // No active network, so the save takes the offline path.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // The next create on the stub is refused as well, so the server count below stays 0 even
        // if a create call goes out.
        server.failNext("/api/form/create")
        fillSubmission(fragment)
        fragment.root.tvSaveProgress.performClick()
        assertEquals(OffloadDataActivity::class.java.name, awaitStarted(form)?.component?.className)
        assertEquals(0, server.rows("working-forms").count { it.toString().contains("flange weeping") })
        val saved = storedForms().single { it.jsonFormData.contains("flange weeping") }
        assertEquals(DynamicForm.STATUS_SUBMITTED, saved.status)
        // The stored form is among the local rows with sync status Created.
        assertTrue(saved.id in background { db().workingFormDao().getLanneRioBySyncStatus("Created", 0) }.map { it.id })
        // The photo waits with sync status Created too.
        assertEquals(listOf("Flange F3" to "Created"),
            background { db().formDocumentDao().getFormDocumentsByFormId(saved.id.toString()) }.map { it.name to it.syncStatus })

        // Back online, the next sync uploads the form, then its photo under the server's id for the form.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(network)
        // Marked as started before the service is created, as when the app starts a sync.
        setServiceState(app, ServiceState.STARTED)
        // The START action goes through Robolectric's service controller; get returns the service
        // so that its sync steps can be polled.
        val sync = Robolectric.buildService(SyncService::class.java, Intent(app, SyncService::class.java).setAction("START")).create().startCommand(0, 1).get()
        val end = System.currentTimeMillis() + 90_000
        // Polls while no step is listed yet or any step is not synced, for up to 90 seconds.
        while (sync.syncModels.orEmpty().values.let { it.isEmpty() || it.any { step -> !step.isSynced } } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val uploaded = server.rows("working-forms").single { it.toString().contains("flange weeping") }
        // The attachment's form_id is the id the server gave the uploaded form, not the device's
        // id.
        assertEquals(listOf(uploaded.get("id").asString), server.rows("form-attachments").filter { it.get("name").asString == "Flange F3" }.map { it.get("form_id").asString })
    }

    /** Starts a sync as the app does and runs it to its end, until [done] holds too (what the server holds). */
    private fun syncUntil(done: (SyncService) -> Boolean) {
        setServiceState(app, ServiceState.STARTED)
        val sync = Robolectric.buildService(SyncService::class.java, Intent(app, SyncService::class.java).setAction("START")).create().startCommand(0, 1).get()
        val end = System.currentTimeMillis() + 60_000
        // Ends when done holds, at least one step is listed and every listed step is synced, or
        // else after 60 seconds. Callers assert afterwards, so a timeout shows up as a failed
        // assertion.
        while (!(done(sync) && sync.syncModels.orEmpty().values.let { it.isNotEmpty() && it.all { step -> step.isSynced } }) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun anInspectionAttachmentAddedToTheFormReachesTheServerWithTheNextSync() {
        val (form, fragment) = openForm()
        fragment.requireView().findViewWithTag<EditText>("remarks").setText("Pitting on the shell")
        // The anomaly's document list marks the form before it opens the add screen, which returns the new figure.
        fragment.dynamicForm!!.fromAnomaly = true
        // An InspectionResultDocument returned while fromAnomaly is set, so it is stored as an
        // inspection attachment of the form.
        val file = File.createTempFile("shell", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val figure = InspectionResultDocument(name = "Shell pit", document = file.path, fileType = "image", mimeType = "image/jpeg", syncStatus = "Created")
        shadowOf(form).callOnActivityResult(101, Activity.RESULT_OK, Intent().putExtra("figure", figure))
        fillSubmission(fragment)
        fragment.root.tvSaveProgress.performClick()
        assertEquals(OffloadDataActivity::class.java.name, awaitStarted(form)?.component?.className)
        val created = server.rows("working-forms").single { it.toString().contains("Pitting on the shell") }
        // A photo of the form that the server no longer holds waits for its delete, which the server refuses.
        background { db().inspectionResultDocumentDao().insertList(listOf(InspectionResultDocument(formId = created.get("id").asString, name = "Gone",
            document = "https://files.example/999.jpg", fileType = "image", mimeType = "image/jpeg", syncStatus = "Deleted").apply { documentId = 999 })) }
        // With the Deleted row inserted just before, the check below shows that the refused delete
        // does not stop the new figure's upload. done is true, so only the sync's own steps must
        // finish.
        syncUntil { true }
        assertEquals(listOf(created.get("id").asString), server.rows("inspection-attachments").filter { it.get("name")?.asString == "Shell pit" }.map { it.get("form_id").asString })
    }

    @Test
    fun aPdfAttachmentWhoseFileIsGoneIsDroppedAndTheUploadGoesOn() {
        // A bare activity hosts the call; no form screen is needed.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val gone = InspectionResultDocument(formId = "7", name = "Report", document = "/gone/report.pdf", fileType = "pdf", mimeType = "application/pdf", syncStatus = "Created")
        var reported: String? = null
        InspectionResultDocumentUtils.callCreateDocument(host, gone, object : ResultCallback {
            override fun onSuccess(id: String?, results: List<WatchKeepingInspectionResult>?) { reported = id }
            override fun onFailure(msg: String?) {}
        })
        // reported stays null unless onSuccess runs; an empty id means success without a server
        // document, so the upload goes on to the next one.
        assertEquals("", reported)
    }

    @Test
    fun editingAndDeletingAnAttachmentOfASavedFormReachTheServerWithTheNextSync() {
        val (form, fragment) = openForm()
        fragment.requireView().findViewWithTag<EditText>("remarks").setText("Attachments to revise")
        fillSubmission(fragment)
        fragment.root.tvSaveProgress.performClick()
        assertEquals(OffloadDataActivity::class.java.name, awaitStarted(form)?.component?.className)
        // The server's id for the new form, used for the attachment rows on both sides.
        val formId = server.rows("working-forms").single { it.toString().contains("Attachments to revise") }.get("id").asString
        // Two photos the server holds for the form, stored on the device as the sync stores them.
        server.put("inspection-attachments", listOf(901, 902).map { JsonParser.parseString("{id:'$it',form_id:'$formId',name:'Photo $it'}").asJsonObject })
        // Ids 901 and 902 on both sides; JsonParser.parseString above is lenient, so the
        // single-quoted JSON parses.
        background { db().inspectionResultDocumentDao().insertList(listOf(901, 902).map { InspectionResultDocument(formId = formId, name = "Photo $it",
            document = "https://files.example/$it.jpg", fileType = "image", mimeType = "image/jpeg").apply { documentId = it } }) }

        val prefilled = DynamicFormPrefilled("100", "North field", "PA-SE-1", "V-2001", null, null, "Inlet separator", null, null)
        // true with the server's id opens the saved form for editing.
        AppUtils.startDynamicForm(form, true, formId, "2", "gvi", "General visual inspection", "GVI vessel", "21", "11", prefilled)
        val edit = TestHost.launch(TestHost.nextStarted(form)!!) as FragmentActivity
        val editFragment = edit.supportFragmentManager.fragments.filterIsInstance<DynamicFormFragment>().first()
        val end = System.currentTimeMillis() + 10_000
        // Waits up to ten seconds for the edit form to load the two attachments.
        while (editFragment.dynamicForm?.inspectionDocumentsArray.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Sorted by documentId, so kept is 901 and dropped is 902; the destructuring throws if
        // fewer than two loaded.
        val (kept, dropped) = editFragment.dynamicForm!!.inspectionDocumentsArray.sortedBy { it.documentId }
        // Tapping an attachment marks the form and opens the add screen, which returns it edited or deleted.
        editFragment.dynamicForm!!.fromAnomaly = true
        // Copies are changed and returned with request code 102, as the add screen returns an
        // edited attachment, after fromAnomaly is set.
        kept.clone().apply { description = "Retaken in daylight"; syncStatus = "Edited" }.let {
            shadowOf(edit).callOnActivityResult(102, Activity.RESULT_OK, Intent().putExtra("figure", it)) }
        dropped.clone().apply { syncStatus = "Deleted" }.let {
            // isDeleted marks the second return as a delete.
            shadowOf(edit).callOnActivityResult(102, Activity.RESULT_OK, Intent().putExtra("figure", it).putExtra("isDeleted", true)) }
        editFragment.root.tvSaveProgress.performClick()
        assertEquals(OffloadDataActivity::class.java.name, awaitStarted(edit)?.component?.className)
        fun attachments() = server.rows("inspection-attachments").filter { it.get("form_id")?.asString == formId }
        // Waits until the server holds only the edited description, so both the edit and the
        // delete must have reached it.
        syncUntil { attachments().map { it.get("description")?.asString } == listOf("Retaken in daylight") }
        // Only 901 remains, with its new description.
        assertEquals(listOf("901" to "Retaken in daylight"), attachments().map { it.get("id").asString to it.get("description")?.asString })
    }
}
