/*
 * Robolectric tests of a dynamic form's sections and of the Working Forms lists, run against a
 * stub server shared by the class. Most tests go through openForm, which logs in, syncs, starts
 * DynamicFormActivity for a fixed asset and waits for its fields. Extension helpers then find
 * fields by view tag, type text, pick dates, sign and attach photos. submit taps a control, waits
 * for the offload screen to be started, and returns the one server row whose JSON contains a
 * marker text, so each test types its own marker. workingForms then uses up that offload intent
 * and opens Static equipment's lists; the remaining tests bind adapters alone on bare activities.
 */
package com.elrato.android.dynamicforms.forms.presentation

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LanneRioBinding
import com.elrato.android.R
import com.elrato.android.LoginSteps
import com.elrato.android.TestHost
import com.elrato.android.assetmanagement.W2Session
import com.elrato.android.assetmanagement.W2Session.laidOut
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.customviews.DropDownView
import com.elrato.android.dynamicforms.forms.models.DynamicFormPrefilled
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.dynamicforms.forms.models.InspectionTeamModel
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.DynamicFormActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.OffloadDataActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.adapters.InspectionTeamAdapter
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.DynamicFormFragment
import com.elrato.android.lannerio.presentation.ui.fragments.LanneRioFragment
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.PermissionKeys
import com.elrato.android.utils.UtilsFun
import com.google.gson.Gson
import com.google.gson.JsonObject
import lannerio.LanneRioAdapter
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import ui.selection.ItemSelectionDialog
import ui.selection.SignatureDialog
import java.io.File

/**
 * The sections the app builds into a form from its template's containers: the introduction, the
 * attachments with their photos, the submission with its signature, the SE/ST submission's team
 * and report details; what they hold reaches the server's row of the form, and a section's
 * mandatory field keeps the form from being submitted until filled. A saved form is listed in Working Forms.
 */
@RunWith(RobolectricTestRunner::class)
class FormSectionsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun start() {
            // Runs once before any test; every test shares this server and the rows earlier tests
            // wrote to it.
            server = TestHost.startServer()
        }

        lateinit var server: StubServer
    }

    @After
    fun draftModeOff() {
        // draftMode is shared state on UtilsFun that one test switches on, so it is reset after
        // each test to keep it from carrying into the next.
        UtilsFun.draftMode = false
    }

    /** Signs in and syncs as the app does, then opens the form of [slug] for V-2001 as the forms library does. */
    private fun openForm(slug: String, categoryId: String, templateId: String): DynamicFormActivity {
        val home = W2Session.sync(W2Session.login())
        val prefilled = DynamicFormPrefilled("100", "North field", "PA-SE-1", "V-2001", null, null, "Inlet separator", null, null, assetId = "1")
        AppUtils.startDynamicForm(home, false, "", "2", slug, slug, "V-2001", categoryId, templateId, prefilled)
        val form = TestHost.launch(TestHost.nextStarted(home)!!) as DynamicFormActivity
        // Waits until the fragment's form has at least one field; a missing form or field list
        // keeps the wait going (limit 10).
        W2Session.waitFor(10) { fragment(form).dynamicForm?.dynamicFields?.isNotEmpty() == true }
        return form
    }

    /**
     * first() throws if no DynamicFormFragment is attached to the activity.
     */
    private fun fragment(form: Activity) = (form as DynamicFormActivity).supportFragmentManager.fragments.filterIsInstance<DynamicFormFragment>().first()

    /**
     * Fields are looked up by view tag anywhere under the activity's content view.
     */
    private fun <T : View> Activity.field(tag: String): T = findViewById<View>(android.R.id.content).findViewWithTag<T>(tag)

    /**
     * Each pair is a view tag and the text set into the EditText that carries that tag.
     */
    private fun Activity.type(vararg values: Pair<String, String>) = values.forEach { (tag, text) -> field<EditText>(tag).setText(text) }

    /** Picks a day in the date field's picker. */
    private fun Activity.pickDate(tag: String) {
        field<View>(tag).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // The month argument of updateDate is zero-based, so 0 is the first month; the
            // assertions below read the date back in that form.
            updateDate(2026, 0, 15)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        W2Session.waitFor(1)
    }

    /** Draws in the signature dialog the field opens and signs. */
    private fun Activity.sign(tag: String) {
        field<View>(tag).performClick()
        W2Session.waitFor(1)
        (this as DynamicFormActivity).supportFragmentManager.fragments.filterIsInstance<SignatureDialog>().single().binding.sign.performClick()
    }

    /** Adds a photo to the attachments: the add-document screen the media field opens hands it back. */
    private fun Activity.attach(name: String) {
        field<View>("documents").findViewById<View>(R.id.btnAdd).performClick()
        // The add button must start a screen whose "documentUploadType" extra is
        // "documentUploadForm".
        assertEquals("documentUploadForm", TestHost.nextStarted(this)!!.getStringExtra("documentUploadType"))
        // A real three-byte temp file is written so the document path handed back points to an
        // existing file.
        val file = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Delivers the result as if that screen returned with request code 101, carrying the
        // FormDocument under "figure".
        shadowOf(this).callOnActivityResult(101, Activity.RESULT_OK, Intent().putExtra("figure",
            FormDocument(name = name, document = file.path, fileType = "image", mimeType = "image/jpeg", syncStatus = "Created")))
    }

    /** Taps the submission's submit button (or [control]); returns the server's row of the form holding [text] once the form is saved. */
    private fun Activity.submit(text: String, seconds: Int = 20, control: View = field("submit")): JsonObject? {
        control.performClick()
        // The intent is only peeked, not taken; workingForms later takes it from the queue.
        W2Session.waitFor(seconds) { shadowOf(this).peekNextStartedActivity()?.component?.className == OffloadDataActivity::class.java.name }
        // singleOrNull gives null when no row contains the text or when more than one does; a
        // failed save leaves it null.
        return server.rows("working-forms").singleOrNull { it.toString().contains(text) }
    }

    /**
     * json_form_data is stored as a JSON string, so it is parsed again into an object.
     */
    private fun JsonObject.formData() = JSONObject(get("json_form_data").asString)

    /** Opens Static equipment's Working Forms from the saved form's screen; the list its [section] shows, once filled. */
    private fun Activity.workingForms(section: (LanneRioBinding) -> RecyclerView): RecyclerView {
        // Takes the offload screen's intent off the queue so that the next started screen is
        // Working Forms.
        TestHost.nextStarted(this) // the offload screen the save opened
        AppUtils.openLanneRio(this, W2Session.bg { W2Session.db().assetCategoryDao().getAssetCategories() }.single { it.slug == "staticEquipment" })
        val list = section(LoginSteps.fragment<LanneRioFragment>(W2Session.follow(this)).root)
        W2Session.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        return laidOut(list)
    }

    /** The JSON of the forms the list shows. */
    private fun RecyclerView.forms() = (adapter as LanneRioAdapter).lanneRio.orEmpty().map { it.jsonFormData }

    @Test
    fun aGviFormCarriesItsSectionsToTheServerAndShowsItsTwoPhotosWhenReopenedAfterTheSync() {
        // Only this test runs in draft mode; draftModeOff switches it back off.
        UtilsFun.draftMode = true
        val form = openForm("gvi", "21", "11")
        // "Annual external inspection" in notes is the marker submit looks for.
        form.type("remarks" to "Shell sound", "notes" to "Annual external inspection", "overall_inspection_findings" to "Light rust at N2",
            "conclusion" to "Fit for service", "recommendations" to "Recoat N2", "inspected_by" to "Ann Lee",
            "inspected_job_title" to "Inspector", "inspected_company" to "Elrato", "actual_man_hours" to "6")
        form.attach("Nozzle N2")
        // Two photos are attached in this order, and the reopened form must list them in the same
        // order.
        form.attach("Shell S1")
        form.pickDate("inspected_date")
        form.sign("inspected_sign")

        // `!!` fails if the save produced no row, or more than one row, holding the marker.
        val row = form.submit("Annual external inspection")!!
        val data = row.formData()
        assertEquals("Annual external inspection", data.getJSONObject("introduction").getString("notes"))
        // The attachments object holds the findings fields and the documents array, whose first
        // entry is the first photo attached.
        data.getJSONObject("attachments").run {
            assertEquals(listOf("Light rust at N2", "Fit for service", "Recoat N2"), listOf(getString("overall_inspection_findings"), getString("conclusion"), getString("recommendations")))
            assertEquals("Nozzle N2", getJSONArray("documents").getJSONObject(0).getString("name"))
        }
        data.getJSONObject("summary").run {
            assertEquals(listOf("Ann Lee", "Inspector", "Elrato", "2026-01-15"), listOf("inspected_by", "inspected_job_title", "inspected_company", "inspected_date").map { getString(it) })
            assertTrue(getString("inspected_sign").isNotEmpty())
        }
        W2Session.upload()
        val photos = listOf("Nozzle N2", "Shell S1")
        // Every uploaded attachment row must point back to the form's row: the left list repeats
        // the form's id once per photo, and single() fails if a name has more than one attachment
        // row.
        assertEquals(photos.map { row.get("id").asString }, photos.map { name -> server.rows("form-attachments").single { it.get("name")?.asString == name }.get("form_id").asString })

        val submitted = form.workingForms { it.submittedList }
        // The card is found by its marker text, not by a fixed position, since the shared server
        // can list other submitted forms.
        submitted.findViewHolderForAdapterPosition(submitted.forms().indexOfFirst { it.contains("Annual external inspection") })!!
            .itemView.findViewById<View>(R.id.card_view_working_form).performClick()
        // The list's context is the Working Forms activity that started the reopened form.
        val reopened = TestHost.launch(TestHost.nextStarted(submitted.context as Activity)!!)
        W2Session.waitFor(10) { fragment(reopened).dynamicForm?.dynamicFields?.isNotEmpty() == true }
        val shown = laidOut(reopened.field<View>("documents").findViewById<RecyclerView>(R.id.rvSelectedDocument))
        // Reads each shown document's name in adapter order.
        assertEquals(photos, (0 until shown.adapter!!.itemCount).map { shown.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.name_textview).text.toString() })
    }

    /** The SE/ST team list alone on a screen, one row per name; read-only when [submitted]. */
    private fun teamList(names: List<String>, submitted: Boolean): RecyclerView {
        // The theme is set on the bare activity before setup creates it, so the adapter's rows
        // inflate with AppTheme.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()
        val team = ArrayList(names.map { InspectionTeamModel(inspected_name = it, inspected_company = "Elrato") })
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        // Both callbacks do nothing, so any change seen comes only from the adapter's own list.
        list.adapter = InspectionTeamAdapter(host, object : InspectionTeamAdapter.SelectJobTitleDropDownCalback {
            override fun onJobTitleSelected(itemName: String) {}
            override fun onRemoveBtnClicked(id: String, positonParent: Int, dropDownPostion: Int) {}
        }, team, null, submitted)
        host.setContentView(list)
        return laidOut(list)
    }

    @Test
    fun aUtFormCarriesASecondTeamMemberAndItsReportDetailsToTheServer() {
        val form = openForm("ut_se", "22", "12")
        // Adds a team row; row 0 of the team list receives the second member's name and licence.
        form.field<View>("add_inspection_team").performClick()
        val team = laidOut(form.field<RecyclerView>("inspection_Team_list"))
        team.findViewHolderForAdapterPosition(0)!!.itemView.run {
            findViewById<EditText>(R.id.et_name).setText("Bo Park")
            findViewById<EditText>(R.id.et_certification_license).setText("API 510")
        }
        form.type("inspected_name" to "Ann Lee", "actual_man_hours" to "5", "reason" to "Annual survey", "prepared_by" to "Ann Lee")
        form.pickDate("date")

        // `!!` fails unless the save left exactly one row holding "Annual survey".
        val data = form.submit("Annual survey")!!.formData()
        data.getJSONArray("inspection_summary").getJSONObject(0).run {
            // The member typed into the added row is the first inspection_summary entry, with its
            // licence stored as inspected_certification.
            assertEquals("Bo Park" to "API 510", getString("inspected_name") to getString("inspected_certification"))
        }
        data.getJSONArray("report_detail").getJSONObject(0).run {
            // revisionNo is never typed, yet the first report detail must hold "001".
            assertEquals(listOf("001", "2026-01-15", "Annual survey", "Ann Lee"), listOf("revisionNo", "date", "reason", "prepared_by").map { getString(it) })
        }
    }

    @Test
    fun aSubmitWithoutTheSignatureNamesItAndOnceSignedTheFormIsListedAsSubmitted() {
        val form = openForm("gvi", "21", "11")
        form.type("remarks" to "Shell sound, unsigned", "actual_man_hours" to "6")
        form.attach("Shell")
        // Only 3 seconds are waited, since no row is expected while the signature is missing.
        assertEquals(null, form.submit("Shell sound, unsigned", 3))
        // The toast names the missing field by its label, "Signature".
        assertEquals("Please enter valid values for: Signature", ShadowToast.getTextOfLatestToast())
        form.sign("inspected_sign")
        // After signing, the same marker now yields a row, so the earlier attempt stored nothing.
        form.submit("Shell sound, unsigned")!!
        assertTrue(form.workingForms { it.submittedList }.forms().any { it.contains("Shell sound, unsigned") })
    }

    @Test
    fun theMoreMenuOfAServerFormWithoutAStatusOffersItsDelete() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Grants the delete permission before the menu is built.
        PermissionKeys.saveCanDeleteForm(host, true)
        // An empty JSON object gives a WorkingForm with no fields set, so it has no status.
        val form = Gson().fromJson("{}", WorkingForm::class.java)
        LanneRioAdapter(host, arrayListOf(form)).showMoreOptions(form, host.window.decorView)
        val rows = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<LinearLayout>(R.id.linearContainer)
        // The first row of the popup is tagged with the delete label.
        assertEquals(host.getString(R.string.delete), rows.getChildAt(0).tag)
    }

    @Test
    fun aCardReusedFromASiteFormDropsTheSiteLabels() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Gson reads leniently here, accepting the unquoted names and single-quoted values.
        val adapter = LanneRioAdapter(host, ArrayList(listOf("site_wk", "gvi").map { Gson().fromJson("{category_slug:'$it'}", WorkingForm::class.java) }))
        // One card is bound first to the site_wk form and then to the gvi form, so site labels
        // left from the first bind must be cleared by the second.
        val card = adapter.onCreateViewHolder(LinearLayout(host), LanneRioAdapter.VIEW_TYPE_FORM)
        adapter.onBindViewHolder(card, 0)
        adapter.onBindViewHolder(card, 1)
        // Both site labels must be empty after the rebind.
        assertEquals(listOf("", ""), listOf(R.id.item_sub_project_label, R.id.item_route_label).map { card.itemView.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun aUtFormSavedAsDraftIsListedUnderDrafts() {
        val form = openForm("ut_se", "22", "12")
        form.type("remarks" to "UT half done")
        // Uses the draft control instead of submit; the saved row still carries the marker.
        form.submit("UT half done", control = fragment(form).root.layoutDraft)!!
        assertTrue(form.workingForms { it.draftsList }.forms().any { it.contains("UT half done") })
    }

    @Test
    fun aTeamMemberEditedAfterAnEarlierOneIsRemovedKeepsTheEditAndLeavesTheOthers() {
        val list = teamList(listOf("Ann", "Bo", "Cy"), false)
        // Removes the middle member, "Bo", at position 1.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_remove_team_member).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        W2Session.waitFor(1)
        // After the removal "Cy" has moved to position 1; editing it there must change Cy, not the
        // removed entry or Ann.
        laidOut(list).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<EditText>(R.id.et_name).setText("Cy Lee")
        // Worked case: Ann, Bo, Cy with Bo removed becomes Ann, Cy, and editing position 1 yields
        // Ann, Cy Lee.
        assertEquals(listOf("Ann", "Cy Lee"), (list.adapter as InspectionTeamAdapter).list.map { it.inspected_name })
    }

    @Test
    fun aTapOnTheJobTitleOfASubmittedFormsTeamOpensNoPicker() {
        val list = teamList(listOf("Ann"), true)
        val title = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<DropDownView>(R.id.ddv_job_title).clickTarget
        // A touch down and up at (1, 1) on the drop-down's click target acts as a tap.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { title.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        W2Session.waitFor(1)
        // With submitted set true, the tap must not add an ItemSelectionDialog.
        assertTrue((list.context as AppCompatActivity).supportFragmentManager.fragments.none { it is ItemSelectionDialog })
    }
}
