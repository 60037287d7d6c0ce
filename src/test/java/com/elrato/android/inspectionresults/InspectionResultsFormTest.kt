package com.elrato.android.inspectionresults

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.elrato.android.LoginSteps
import com.elrato.android.R
import com.elrato.android.TestHost
import com.elrato.android.assetmanagement.W2Session
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.dynamicforms.DynamicFormItem
import com.elrato.android.database.utils.CyvaTraUtils
import com.elrato.android.dynamicforms.forms.models.DynamicFormPrefilled
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.DynamicFormActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.OffloadDataActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.DynamicFormFragment
import com.elrato.android.inspectionresults.presentation.ui.activities.InspectionResultsActivity
import com.elrato.android.inspectionresults.presentation.ui.fragments.InspectionResultPiplineFragment
import com.elrato.android.inspectionresults.presentation.ui.fragments.InspectionResultsFragment
import com.elrato.android.inspectionresults.presentation.ui.fragments.WKMontringResults
import com.elrato.android.inspectionresults.presentation.ui.fragments.WkChecklistFragmnet
import com.elrato.android.inspectionresults.models.PiplineInpsectionResult
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.inspectionresults.models.WatchkepingInspectionResultList
import com.elrato.android.inspectionresults.utils.InspectionResultDocumentUtils
import com.elrato.android.utils.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File

/**
 * Each results kind the seed offers, reached from its form: the form lists what its results are
 * for, a tap opens the results screen, the results and a photo come back to the form, and after a
 * submit the server holds the results, the photo and the template the form was filled from.
 */
@RunWith(RobolectricTestRunner::class)
class InspectionResultsFormTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun start() {
            server = TestHost.startServer()
        }

        lateinit var server: StubServer
    }


    /** Signs in, stores the forms and registers as the sync stores them, and opens the form of [slug] as the forms library does. */
    private fun openForm(slug: String, category: String, categoryId: String, templateId: String, prefilled: DynamicFormPrefilled): DynamicFormActivity {
        TestHost.prepareDevice()
        val home = TestHost.launch(LoginSteps.login("inspector", "Inspect#2024").second!!)
        W2Session.bg {
            W2Session.db().dynamicFormDao().insertList(server.rows("dynamic-form-skeleton").map { Gson().fromJson(it, DynamicFormItem::class.java) })
            store("cyvaTra-se", CyvaTraSE::class.java)
            store("cyvaTra-se-features", CyvaTraSEFeatures::class.java)
        }
        AppUtils.startDynamicForm(home, false, "", category, slug, slug, prefilled.assetTag, categoryId, templateId, prefilled)
        val form = TestHost.launch(TestHost.nextStarted(home)!!) as DynamicFormActivity
        W2Session.waitFor(10) { form.dynamicFormFragment()?.dynamicForm?.dynamicFields?.isNotEmpty() == true }
        return form
    }

    /** Signs in and syncs, opens the asset's details as its list row does, and taps the one form its forms library offers. */
    private fun openFromDetails(categoryId: String, type: String): DynamicFormActivity {
        val form = W2Session.formFromDetails(W2Session.sync(W2Session.login()), categoryId, type) as DynamicFormActivity
        W2Session.waitFor(10) { form.dynamicFormFragment()?.dynamicForm?.dynamicFields?.isNotEmpty() == true }
        return form
    }

    private fun <T : View> laidOut(view: T): T = view.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1000, measuredHeight)
    }

    private fun <T> store(type: String, cls: Class<T>) = CyvaTraUtils<T>().run {
        insertList(W2Session.db(), getCyvaTraListFromJson(server.rows(type), cls), type, null, true)
    }

    private fun DynamicFormActivity.dynamicFormFragment() = supportFragmentManager.fragments.filterIsInstance<DynamicFormFragment>().firstOrNull()

    /** The form's results field, laid out as on the screen. */
    private fun results(form: Activity): View = laidOut(form.findViewById<View>(android.R.id.content).findViewWithTag<View>("inspection_results"))

    /** Taps what [tap] finds on the form, and opens the results screen the tap starts. */
    private fun openResults(form: Activity, tap: () -> View?): Pair<Intent, InspectionResultsActivity> {
        W2Session.waitFor(10) { tap() != null }
        tap()!!.performClick()
        val intent = TestHost.nextStarted(form)!!
        return intent to TestHost.launch(intent) as InspectionResultsActivity
    }

    /** A photo taken on the results screen, as the add-document screen hands it back. */
    private fun addPhoto(screen: Activity, name: String) {
        val file = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val photo = InspectionResultDocument(name = name, document = file.path, fileType = "image", mimeType = "image/jpeg", syncStatus = "Created")
        shadowOf(screen).callOnActivityResult(101, Activity.RESULT_OK, Intent().putExtra("figure", photo))
    }

    /** Hands what the results screen set back to the form, submits the form, and returns the server's row of it. */
    private fun submit(form: DynamicFormActivity, opened: Intent, screen: Activity, slug: String): JsonObject {
        assertTrue(screen.isFinishing)
        shadowOf(form).receiveResult(opened, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // The mandatory fields of the UT form's submission section: the hours worked and the report's date.
        form.findViewById<View>(android.R.id.content).findViewWithTag<EditText>("actual_man_hours")?.setText("4")
        form.dynamicFormFragment()!!.dynamicForm!!.setFieldValueByStringTag("2026-01-15", "date")
        form.dynamicFormFragment()!!.root.tvSaveProgress.performClick()
        W2Session.waitFor(30) { shadowOf(form).peekNextStartedActivity()?.component?.className == OffloadDataActivity::class.java.name }
        return server.rows("working-forms").single { it.get("slug")?.asString == slug }
    }

    /** Runs the sync the app starts after a submit to its end; returns the names of the form's attachments the server holds. */
    private fun attachments(row: JsonObject): List<String> {
        W2Session.upload()
        return server.rows("inspection-attachments").filter { it.get("form_id")?.asString == row.get("id").asString }.map { it.get("name").asString }
    }

    /** The inspection results the server holds for the form: the first of a list, or the one object of a pipeline form. */
    private fun JsonObject.result(): JSONObject = JSONObject(get("json_form_data").asString).get("inspection_results")
        .let { it as? JSONObject ?: (it as JSONArray).getJSONObject(0) }

    @Test
    fun utResultsOfAFeatureAndTheirPhotoReachTheServerWithTheForm() {
        val form = openForm("ut_se", "2", "22", "12", DynamicFormPrefilled("100", "North field", "PA-SE-1", "V-2001", null, null, "Inlet separator", null, null, assetId = "1"))
        val (opened, screen) = openResults(form) {
            (results(form) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView
        }
        LoginSteps.fragment<InspectionResultsFragment>(screen).root.run {
            minMaxLayout.currentMin.setText("9.4")
            addPhoto(screen, "Shell F-1")
            saveProgressText.performClick()
        }
        val row = submit(form, opened, screen, "ut_se")
        assertEquals("12", row.get("form_template_id").asString)
        assertEquals("9.4", row.result().getString("min_wt"))
        assertEquals(listOf("1 - F-1"), attachments(row))
    }

    @Test
    fun aPipelineResultAndItsPhotoStartedFromThePipelinesDetailsReachTheServerWithTheForm() {
        val form = openFromDetails("5", "pipeline")
        val (opened, screen) = openResults(form) { results(form) }
        LoginSteps.fragment<InspectionResultPiplineFragment>(screen).root.run {
            etInspectionComments.setText("Coating intact")
            addPhoto(screen, "Pipeline route")
            btnDone.performClick()
        }
        val row = submit(form, opened, screen, "vi_pipeline")
        assertEquals("15", row.get("form_template_id").asString)
        assertEquals("Coating intact", row.result().getString("comment"))
        assertEquals(listOf("1 - Fg Main"), attachments(row))
    }

    @Test
    fun aPipelinePhotoDeletedOnTheResultsScreenIsTheOneRemovedFromTheDevice() {
        TestHost.prepareDevice()
        val dao = W2Session.db().inspectionResultDocumentDao()
        // Two photos of pipeline result 41, stored as the sync stores them; the first row's own key is 41 too.
        fun photo(key: Int, status: String) = InspectionResultDocument(formId = "F-9", name = "Photo $key", document = "/photos/$key.jpg", slug = "vi_pipeline",
            id = "41", fileType = "image", mimeType = "image/jpeg", syncStatus = status).apply { documentId = key }
        W2Session.bg { dao.insertList(listOf(photo(41, "Synced"), photo(42, "Synced"))) }
        val local = PiplineInpsectionResult(documents = arrayListOf(photo(42, "DeletedLocally")))
        InspectionResultDocumentUtils.updateInspectionResultRootDocument(local, RuntimeEnvironment.getApplication(), null, "41", "F-9")
        W2Session.waitFor(10) { W2Session.bg { dao.getInspectionResultDocumentsByFormId("F-9") }.size < 2 }
        assertEquals(listOf("Photo 41"), W2Session.bg { dao.getInspectionResultDocumentsByFormId("F-9") }.map { it.name })
    }

    @Test
    fun aWatchKeepingRoundStartedFromItsRoutesDetailsCarriesItsChecklistAndPhotoToTheServer() {
        val form = openFromDetails("6", "wk")
        val (opened, screen) = openResults(form) {
            (results(form) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView
        }
        // The round lists the equipment of its route.
        assertEquals(listOf("P-3001A : Export pump A"), (results(form) as RecyclerView).run {
            (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvInspectionTitle).text.toString() }
        })
        val round = LoginSteps.fragment<WKMontringResults>(screen)
        round.root.tvCheckList.performClick()
        TestHost.idle(2)
        val checklist = LoginSteps.fragment<WkChecklistFragmnet>(screen)
        val items = laidOut(checklist.requireView().findViewById<RecyclerView>(R.id.rv_check_items_rv))
        // The checklist's title row folds its items away and opens them again.
        val fold = checklist.requireView().findViewById<View>(R.id.rl_expand_collpas_title)
        fold.performClick(); TestHost.idle(1)
        assertEquals(View.GONE, items.visibility)
        fold.performClick(); TestHost.idle(1)
        assertEquals(View.VISIBLE, laidOut(items).visibility)
        // A second location is added, its map link tapped and the location removed again before the answer.
        val slots = items.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ViewGroup>(R.id.dynamicLayoutLocations)
        slots.getChildAt(0).findViewById<View>(R.id.btnAdd).performClick()
        slots.getChildAt(1).findViewById<View>(R.id.relEqType).performClick()
        slots.getChildAt(1).findViewById<View>(R.id.btnRmv).performClick()
        items.findViewHolderForAdapterPosition(0)!!.itemView.allViews.filterIsInstance<RadioButton>().first { it.text == "Yes" }.performClick()
        checklist.root.saveProgressText.performClick()
        TestHost.idle(2)
        round.root.etInspectionCommentsWK.setText("Pump running smoothly")
        addPhoto(screen, "Pump A")
        round.root.saveProgress.performClick()
        val row = submit(form, opened, screen, "site_wk")
        assertEquals("16", row.get("form_template_id").asString)
        val held = row.result()
        assertEquals("Pump running smoothly", held.getString("additional_notes"))
        val reading = held.getJSONArray("checklists").getJSONObject(0).getJSONArray("readings").getJSONObject(0)
        assertEquals("1", reading.getString("wk_equipment_checklist_option_id"))
        // The fix taken with the answer is the one location's.
        assertEquals(1, reading.getJSONArray("location").getJSONObject(0).getJSONArray("coordinates").length())
        assertEquals(listOf("1 - P-3001A"), attachments(row))
    }

    @Test
    fun aWatchKeepingLocationSentWithoutCoordinatesIsCopiedForTheEdit() {
        val sent = """[{"equipment_id": "1", "checklists": [{"checklist_id": "1", "readings": [{"wk_equipment_checklist_item_id": "1",
            "is_mandatory": true, "location": [{"id": "7", "comment": "Seal"}]}]}]}]"""
        val results = Gson().fromJson<ArrayList<WatchKeepingInspectionResult>>(sent, object : TypeToken<ArrayList<WatchKeepingInspectionResult>>() {}.type)
        val copy = WatchkepingInspectionResultList(results).getCloneCopy().watchKeepingInspectionResultList[0]
        assertEquals(0, copy.checklists!![0].readings!![0].location[0].coordinates.size)
    }
}
