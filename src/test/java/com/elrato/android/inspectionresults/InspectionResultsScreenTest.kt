/*
 * Drives the inspection results screen under Robolectric with a bare FragmentActivity playing the
 * calling form. Each launch goes through the same AppUtils entry the form uses, and the intent
 * that the host recorded is then launched with TestHost, so every test sees the screen as a form
 * would open it. Watch-keeping launches take a different route: they read their equipment list and
 * working form from WKPassedData, which must be filled before the launch. Adapter tests create and
 * bind holders by hand on a throwaway FrameLayout parent and then check the row model and the
 * holder.
 */
package com.elrato.android.inspectionresults

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.elrato.android.R
import com.elrato.android.TestHost
import com.elrato.android.dynamicforms.forms.builder.DynamicForm
import com.elrato.android.dynamicforms.forms.presentation.ui.adapters.InspectionResultsAdapter
import com.elrato.android.inspectionresults.models.CheckListData
import com.elrato.android.inspectionresults.models.CheckListItemReading
import com.elrato.android.inspectionresults.models.FeatrureReading
import com.elrato.android.inspectionresults.models.InspectionFeature
import com.elrato.android.inspectionresults.models.InspectionResultModel
import com.elrato.android.inspectionresults.models.PiplineInpsectionResult
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.inspectionresults.utils.WKPassedData
import com.elrato.android.inspectionresults.presentation.ui.activities.InspectionResultsActivity
import com.elrato.android.inspectionresults.presentation.ui.adapters.WKReadingAdapter
import com.elrato.android.inspectionresults.presentation.ui.fragments.InspectionResultPiplineFragment
import com.elrato.android.inspectionresults.presentation.ui.fragments.InspectionResultsCCMFragment
import com.elrato.android.inspectionresults.presentation.ui.fragments.InspectionResultsFragment
import com.elrato.android.inspectionresults.presentation.ui.fragments.WKMontringResults
import com.elrato.android.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The inspection results screen as the form opens it: the fragment its category needs, and the result it hands back. */
@RunWith(RobolectricTestRunner::class)
class InspectionResultsScreenTest {
    /**
     * The stub server is started once for the class, and its handle is not kept because these
     * tests never read from it directly.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun start() {
            TestHost.startServer()
        }
    }

    /**
     * JUnit builds a new instance for each test, so the form and working form below already exist
     * by the time this runs.
     */
    @Before
    fun device() = TestHost.prepareDevice()

    /**
     * The screens are started from this activity, and TestHost.nextStarted reads back from it the
     * intent each launch issued.
     */
    private val form = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** The form's working form, as the form hands it to the results screen. */
    private val workingForm = DynamicForm.Builder().activity(form).build().getWorkingFormModel(true, false, true)

    /**
     * Starts the results screen for slug with an optional model or pipeline result. The category
     * id is always "2" here, so the different fragments in eachCategoryGetsItsResultsFragment come
     * from the slug and the pipeline argument alone.
     */
    private fun open(slug: String, result: InspectionResultModel? = null, pipeline: PiplineInpsectionResult? = null): InspectionResultsActivity {
        AppUtils.startInspectionResultsFormActivity(
            false, null, pipeline, form, "2", slug, "Inspection", "Results", "V-2001", null, null, null, null, null, null,
            result, "V-2001", arrayListOf(), arrayListOf(), workingForm
        )
        // The non-null assertion fails the test if the call started nothing from form.
        return TestHost.launch(TestHost.nextStarted(form)!!) as InspectionResultsActivity
    }

    /**
     * Lists the classes of the fragments attached to the activity's support fragment manager, so a
     * test can tell which results fragment the category got.
     */
    private fun shown(activity: Activity): List<Class<*>> = (activity as FragmentActivity).supportFragmentManager.fragments.map { it.javaClass }

    @Test
    fun eachCategoryGetsItsResultsFragment() {
        assertTrue(InspectionResultPiplineFragment::class.java in shown(open("vi_pipeline", pipeline = PiplineInpsectionResult())))
        // One equipment at index 0 is both the shared list and the position opened, so the
        // watch-keeping screen has exactly one row to show.
        val equipments = arrayListOf(WatchKeepingInspectionResult(equipment_id = "1", sr_order = "1"))
        WKPassedData.workingForm = workingForm
        WKPassedData.watchKeepingArrayList = equipments
        AppUtils.openInspectionResultsScreen(equipments, 0, null, form, "6", "site_wk", "Watch keeping", "Round", "P-3001A",
            null, null, null, null, null, null, null, "P-3001A", null, arrayListOf(), workingForm)
        assertTrue(WKMontringResults::class.java in shown(TestHost.launch(TestHost.nextStarted(form)!!)))
        assertTrue(InspectionResultsCCMFragment::class.java in shown(open("cp_survey")))
        assertTrue(InspectionResultsFragment::class.java in shown(open("ut_se")))
    }

    @Test
    fun theHomeIconHandsTheResultBackToTheForm() {
        // The model carries feature F-1, so the extra handed back can be matched to what went in.
        val screen = open("ut_se", InspectionResultModel(featureId = "F-1", minWt = "9.5"))
        screen.root.header.ivCategoryIcon.performClick()
        // Runs whatever the click posted to the main looper before the result code and intent are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val returned = shadowOf(screen).resultIntent.getSerializableExtra("inspectionResult") as InspectionResultModel
        assertEquals("F-1", returned.featureId)
        assertTrue(screen.isFinishing)
    }

    /**
     * reified lets filterIsInstance check T at runtime, and first() throws if no fragment of that
     * type is attached.
     */
    private inline fun <reified T> fragmentOf(activity: Activity): T =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().first()

    @Test
    fun aCodeRowsNotesAndRemovalReachItsOwnFeature() {
        // Three features give three code rows in containerLayout, in the order A, B, C.
        val screen = open("vi", InspectionResultModel(inspectionFeatures = arrayListOf(InspectionFeature(id = "A"), InspectionFeature(id = "B"), InspectionFeature(id = "C"))))
        val results = fragmentOf<InspectionResultsFragment>(screen)
        val rows = results.root.containerLayout
        rows.getChildAt(0).findViewById<EditText>(R.id.notes_text).setText("Dented")
        // Removing the middle row must drop B and leave A's note on A. The model must end as A
        // with "Dented" and C with an empty note, so a mix-up between row and feature index would
        // show here.
        rows.getChildAt(1).findViewById<View>(R.id.remove_code).performClick()
        assertEquals(listOf("A" to "Dented", "C" to ""), results.inspectionResultModel!!.inspectionFeatures!!.map { it.id to it.additionalNotes })
    }

    @Test
    fun watchKeepingNotesComeBackToTheFormOnSave() {
        val equipments = arrayListOf(WatchKeepingInspectionResult(equipment_id = "1", sr_order = "1"))
        WKPassedData.workingForm = workingForm
        WKPassedData.watchKeepingArrayList = equipments
        AppUtils.openInspectionResultsScreen(equipments, 0, null, form, "6", "site_wk", "Watch keeping", "Round", "P-3001A",
            null, null, null, null, null, null, null, "P-3001A", null, arrayListOf(), workingForm)
        val screen = TestHost.launch(TestHost.nextStarted(form)!!)
        val wk = fragmentOf<WKMontringResults>(screen)
        wk.root.etInspectionCommentsWK.setText("Pump vibrating")
        // The note is checked in the shared WKPassedData list rather than in the result intent, so
        // saving must write it back there as well as set RESULT_OK.
        wk.root.saveProgress.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(listOf("Pump vibrating"), WKPassedData.watchKeepingArrayList!!.map { it.additional_notes })
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aWatchKeepingRowIsJudgedOnAllItsChecklists() {
        // Only the first option id, the mandatory flag and the non-compliant option vary between
        // the readings built here.
        fun reading(mandatory: Boolean, option: String?, nonCompliant: String? = null) = CheckListItemReading(
            wk_equipment_checklist_option_id = option, wk_equipment_checklist_option_id1 = null, wk_equipment_checklist_option_id2 = null,
            wk_equipment_checklist_option_id3 = null, is_mandatory = mandatory, sr_order = "1", wk_non_compliant_option = nonCompliant)
        // Each reading is wrapped in its own CheckListData, so a row built from two readings has
        // two checklists.
        fun row(vararg checklists: CheckListItemReading) =
            WatchKeepingInspectionResult(equipment_id = "1", sr_order = "1", checklists = ArrayList(checklists.map { CheckListData(readings = arrayListOf(it)) }))
        // Creates and binds a FeaturesHolder for the row through InspectionResultsAdapter, as the
        // form's list would, and returns it so its status icon can be inspected.
        fun status(row: WatchKeepingInspectionResult): InspectionResultsAdapter.FeaturesHolder {
            val adapter = InspectionResultsAdapter(form, arrayListOf(row))
            return (adapter.onCreateViewHolder(FrameLayout(form), 0) as InspectionResultsAdapter.FeaturesHolder).also { adapter.onBindViewHolder(it, 0) }
        }
        // A mandatory checklist left open keeps the row unticked, whatever a later checklist holds.
        val open = row(reading(true, ""), reading(false, "2"))
        status(open)
        assertFalse(open.inspected)
        // A non-compliant answer shows as an anomaly even after a checklist with an unanswered reading.
        val anomaly = status(row(reading(false, null), reading(false, "2", nonCompliant = "2")))
        // createdFromResId names the drawable resource the status icon was loaded from.
        assertEquals(R.drawable.error_inspection, shadowOf(anomaly.ivInspectionStatus!!.drawable).createdFromResId)
    }

    @Test
    fun aWatchKeepingReadingThatIsNoNumberIsShownInError() {
        // Every callback is ignored because only the field's text colour is checked.
        val host = object : WKReadingAdapter.WKReadingFeatures {
            override fun addReadingText(postionOfParent: Int, readingPostion: Int, readingText: String) {}
            override fun addReadingClicked(postionOfParent: Int, readingPostion: Int) {}
            override fun removeReadingClciked(postionOfParent: Int, readingPostion: Int) {}
            override fun onNewCodeAddedScrollToIt(postionOfParent: Int, readingPostion: Int) {}
        }
        val adapter = WKReadingAdapter(mutableListOf(FeatrureReading()), 0, form, host, "100", "0", "bar")
        val row = adapter.onCreateViewHolder(FrameLayout(form), 0).also { adapter.onBindViewHolder(it, 0) }
        // "1.2.3" has two decimal points, so it is no number, and the field's text must turn
        // colorAccent.
        row.et_reading!!.setText("1.2.3")
        assertEquals(form.getColor(R.color.colorAccent), row.et_reading!!.currentTextColor)
    }
}
