/*
 * Builds DynamicForm instances on a bare Robolectric activity from small JSON skeletons and checks
 * the form engine's rules, with no server or database involved. form() is the shared fixture: the
 * builder gets the activity, a layout, the skeleton and the asset's prefilled values. jsonFormData
 * is then set before buildForms, so saved values are there when the fields are made. Tests find
 * fields in the layout by their tag, call the form's checks and setters, and read the WorkingForm
 * that getWorkingFormModel returns. The drop-down tests tap the field and pick the first item of
 * the dialog it opens.
 */
package com.elrato.android.dynamicforms.forms.builder

import android.app.Application
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.GroupItem
import com.elrato.android.common.models.cyvatra.PipingWithFeatures
import com.elrato.android.common.models.dynamicforms.DynamicFormItem
import com.elrato.android.dynamicforms.forms.models.DynamicFormPrefilled
import com.elrato.android.dynamicforms.forms.utils.JsonFormDataUtils
import com.elrato.android.inspectionresults.models.InspectionResultCCMModel
import com.elrato.android.inspectionresults.models.InspectionResultModel
import com.elrato.android.inspectionresults.models.PiplineInpsectionResult
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.google.gson.Gson
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The form engine's rules: mandatory fields (a disabled one never blocks), where a field's first
 * value comes from (saved form, then the asset, then the default), and the status a save gives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DynamicFormRulesTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity, layout
     * and forms.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val layout = LinearLayout(activity)
    /**
     * asset_name is required but takes its value from the asset, and locked is required but
     * disabled, so remarks is the one required field left empty.
     */
    private val item = Gson().fromJson(
        """{"category_slug":"gvi","skeleton":{"containers":[{"tag":["asset_details"],"title":"Asset","fields":[
          {"tag":["asset_name"],"title":"Asset","input_type":"text","is_required":true},
          {"tag":["remarks"],"title":"Remarks","input_type":"text","is_required":true},
          {"tag":["condition"],"title":"Condition","input_type":"text","default":"Good"},
          {"tag":["locked"],"title":"Locked","input_type":"text","is_required":true,"disabled":true}]}]}}""",
        DynamicFormItem::class.java
    )
    /**
     * Positional values: V-2001 is the tag that asset_name takes, and PA-SE-1 becomes the saved
     * projectAssetId.
     */
    private val prefilled = DynamicFormPrefilled("100", "North field", "PA-SE-1", "V-2001", null, null, "Inlet separator", null, null)

    /**
     * jsonFormData is set between build and buildForms, so the fields can read saved values while
     * they are built.
     */
    private fun form(saved: String? = null) = DynamicForm.Builder().activity(activity).parentLayout(layout)
        .dynamicFormItem(item).dynamicFormPrefilled(prefilled).build()
        .also { it.jsonFormData = saved; it.buildForms() }

    @Test
    fun mandatoryFieldsBlockUntilFilledAndAreMarked() {
        val form = form()
        // False because remarks is empty; V-2001 fills asset_name and the disabled locked field
        // does not count, so only Remarks is listed.
        assertFalse(form.isAllRequiredFieldsFilled())
        assertEquals(listOf("Remarks"), form.getMissingRequiredFields())
        val remarks = layout.findViewWithTag<EditText>("remarks")
        // The check also marks each missing field with DynamicForm.MISSING as its error.
        assertEquals(DynamicForm.MISSING, remarks.error)

        remarks.setText("No findings")
        // The same check passes once remarks has text, and it removes the mark.
        assertTrue(form.isAllRequiredFieldsFilled())
        assertNull(remarks.error)
    }

    @Test
    fun savedValuesComeBeforeAssetValuesAndDefaults() {
        val fresh = form()
        assertEquals("V-2001", fresh.getValueByTag("asset_name"))
        assertEquals("Good", fresh.getValueByTag("condition"))

        // Saved data is keyed by container tag, then field tag, and wins over both the asset value
        // and the default.
        val edited = form("""{"asset_details":{"asset_name":"V-2001B","condition":"Poor"}}""")
        assertEquals("V-2001B", edited.getValueByTag("asset_name"))
        assertEquals("Poor", edited.getValueByTag("condition"))
    }

    @Test
    fun draftSubmitAndSaveOnlyGiveTheirStatusAndKeepTheValues() {
        val form = form()
        layout.findViewWithTag<EditText>("remarks").setText("Corrosion at nozzle")
        // A draft keeps the asset's tag, its project asset id and the typed remarks under
        // asset_details.
        val draft = form.getWorkingFormModel(isLocal = true, isEdit = false, isDraft = true)
        assertEquals(DynamicForm.STATUS_DRAFT, draft.status)
        assertEquals("V-2001", draft.assetTagName)
        assertEquals("PA-SE-1", draft.projectAssetId)
        assertEquals("Corrosion at nozzle", JSONObject(draft.jsonFormData).getJSONObject("asset_details").getString("remarks"))

        // Not a draft and submission allowed, so the status is submitted.
        assertEquals(DynamicForm.STATUS_SUBMITTED, form.getWorkingFormModel(true, false, false).status)
        // After isSubmittedAllowed(false), the same non-draft save gives saved.
        form.isSubmittedAllowed(false)
        assertEquals(DynamicForm.STATUS_SAVED, form.getWorkingFormModel(true, false, false).status)
    }

    @Test
    fun aDropDownShowsTheNameOfTheChoiceAndSavesItsId() {
        val kind = Gson().fromJson("""{"category_slug":"blank_misc","skeleton":{"containers":[{"tag":["asset_details"],"fields":[
          {"tag":["group_id"],"title":"Group","input_type":"group"}]}]}}""", DynamicFormItem::class.java)
        val form = DynamicForm.Builder().activity(activity).parentLayout(layout).dynamicFormItem(kind).build().also { it.buildForms() }
        // Groups are added after buildForms, and the field's dialog lists them by name.
        form.addGroups(arrayListOf(GroupItem("5", "Area 5", "100", "North field", null, null)))
        val group = layout.findViewWithTag<TextView>("group_id")
        group.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        assertEquals("Area 5", group.text.toString())
        val saved = form.getWorkingFormModel(isLocal = true, isEdit = false, isDraft = true)
        // The saved data holds the id 5, read back by JsonFormDataUtils.getGroupId, while the
        // field shows Area 5.
        assertEquals("5", JsonFormDataUtils.getGroupId(saved.jsonFormData))

        // A fresh layout, so the reopened form's fields are not added next to the first form's.
        val reopened = DynamicForm.Builder().activity(activity).parentLayout(LinearLayout(activity)).dynamicFormItem(kind).build()
            .also { it.jsonFormData = saved.jsonFormData; it.buildForms() }
        // Groups are given again after the build; only then can the saved id 5 be shown as Area 5.
        reopened.addGroups(arrayListOf(GroupItem("5", "Area 5", "100", "North field", null, null)))
        assertEquals("Area 5", reopened.getValueByTag("group_id"))
        assertEquals("5", JsonFormDataUtils.getGroupId(reopened.getWorkingFormModel(isLocal = true, isEdit = true, isDraft = true).jsonFormData))
    }

    @Test
    fun aPipingDropDownShowsTheTagOfTheChosenPipingAndSavesItsId() {
        val kind = Gson().fromJson("""{"category_slug":"ut","skeleton":{"containers":[{"tag":["asset_details"],"fields":[
          {"tag":["piping_id"],"title":"Piping","input_type":"pipingWithFeatures"}]}]}}""", DynamicFormItem::class.java)
        val form = DynamicForm.Builder().activity(activity).parentLayout(layout).dynamicFormItem(kind).build().also { it.buildForms() }
        // The JSON id 12 is a number, and the saved field holds the string "12".
        val piping = Gson().fromJson("""{"id":12,"asset_tag_name":"P-12"}""", CyvaTraCCPiping::class.java)
        form.addPipings(listOf(PipingWithFeatures(piping, emptyList())))
        val field = layout.findViewWithTag<TextView>("piping_id")
        field.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        assertEquals("P-12", field.text.toString())
        val saved = form.getWorkingFormModel(isLocal = true, isEdit = false, isDraft = true)
        assertEquals("12", JSONObject(saved.jsonFormData).getJSONObject("asset_details").getString("piping_id"))
    }

    @Test
    fun inScopeCathodicRegistersAreKnownByTheirIds() {
        val form = form()
        val register = Gson().fromJson("""{"id":7,"asset_tag_name":"CP-7"}""", CyvaTraCCMCathodic::class.java)
        // inScopeIds holds the registers' ids as strings, so id 7 becomes "7".
        form.addInScopeCCMs(arrayListOf(register), "cyvaTraCCMCathodic", shouldResetInspection = false, fromEdit = false)
        assertEquals(listOf("7"), form.inScopeIds)
    }

    @Test
    fun eachKindsResultsAreSavedWithTheFormAndReadBackWhenItReopens() {
        // Saves a draft of a form of the given kind after fill sets its results, then builds a
        // second form from that WorkingForm; what the second form holds is what the save kept.
        fun reopened(slug: String, fill: DynamicForm.() -> Unit): DynamicForm {
            val kind = DynamicFormItem(slug, null, null, null, null)
            val saved = DynamicForm.Builder().activity(activity).dynamicFormItem(kind).build().apply(fill).getWorkingFormModel(true, false, true)
            return DynamicForm.Builder().activity(activity).dynamicFormItem(kind).workingForm(saved).build()
        }
        // Each slug is paired with the result field its kind uses: one pipeline result, one result
        // model, and lists of UT, CCM and watch keeping results.
        assertEquals("Coating intact", reopened("vi_pipeline") { inspectionPileineResult = PiplineInpsectionResult(comment = "Coating intact") }.inspectionPileineResult?.comment)
        assertEquals("Nozzle", reopened("vi_se") { inspectionResultModel = InspectionResultModel(additionalNotes = "Nozzle") }.inspectionResultModel?.additionalNotes)
        assertEquals(listOf("9.4"), reopened("ut_se") { inspectionResults.add(InspectionResultModel(featureId = "1", minWt = "9.4")) }.inspectionResults.map { it.minWt })
        assertEquals(listOf("1"), reopened("site_chemical") { ccmInspectionResults.add(InspectionResultCCMModel(chemicalId = "1")) }.ccmInspectionResults.map { it.chemicalId })
        assertEquals(listOf("1"), reopened("site_wk") { wkInpsectionResults.add(WatchKeepingInspectionResult(equipment_id = "1", sr_order = "1")) }.wkInpsectionResults.map { it.equipment_id })
    }
}
