/*
 * Exercises the corrosion-monitoring readings screen end to end in Robolectric against a stub
 * server that start sets before each test. openReadings walks from login through the dashboard
 * cards, a tab of the register list, the first register's details and a named form down to the
 * form's results field. It returns the form, the intent that opened the readings screen and that
 * screen, and nextScreen launches any permission screens on the way. Tests fill chemical or
 * sampling readings and add photos or locations. submit then hands the screen's result to the
 * form, submits it and returns the server's working-forms row. The last test builds the results
 * adapter alone on a bare activity.
 */
package com.elrato.android.inspectionresults

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChemicalDoseFormBinding
import app.ui.binding.SamplingReadingBinding
import com.elrato.android.LoginSteps
import com.elrato.android.R
import com.elrato.android.TestHost
import com.elrato.android.assetmanagement.W2Session
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMProduction
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.assetmanagement.W2Session.laidOut
import com.elrato.android.assetmanagement.presentation.ui.activities.LocationDetailsActivity
import com.elrato.android.assetmanagement.presentation.ui.fragments.LocationDetailsFragment
import com.elrato.android.assetmanagement.presentation.ui.activities.AssetDetailsActivity
import com.elrato.android.assetmanagement.presentation.ui.activities.AssetManagementActivity
import com.elrato.android.assetmanagement.presentation.ui.fragments.AssetDetailsFragment
import com.elrato.android.assetmanagement.presentation.ui.fragments.AssetManagementFragment
import com.elrato.android.dashboard.presentation.ui.activities.DashboardActivity
import com.elrato.android.dashboard.presentation.ui.fragments.DashboardFragment
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.DynamicFormActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.OffloadDataActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.adapters.InspectionResultsCCMAdapter
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.DynamicFormFragment
import com.elrato.android.inspectionresults.presentation.ui.activities.InspectionResultsActivity
import com.elrato.android.inspectionresults.presentation.ui.fragments.InspectionResultsCCMFragment
import com.elrato.android.utils.UtilsFun
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import ui.selection.ItemSelectionDialog
import java.io.File

/**
 * The readings of a corrosion-monitoring register, taken in its kind's reading form: reached from the dashboard,
 * the register's details and the form's results field, and sent to the server with the form.
 */
@RunWith(RobolectricTestRunner::class)
class CcmReadingsTest {
    /**
     * Set by start; submit and the photo test read rows from it.
     */
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = TestHost.startServer()
    }

    /** Taps the card of the dashboard list's row whose [text] view reads [title]. */
    private fun tapCard(list: RecyclerView, text: Int, title: String, card: Int) {
        // A RecyclerView has no children until it is measured and laid out, so both steps come
        // before the search; 8000 by 4000 leaves room for many rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 8000, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(text)!!.text.toString() == title }
            .findViewById<View>(card)!!.performClick()
    }

    /**
     * first() throws NoSuchElementException if the form fragment has not been added yet.
     */
    private fun DynamicFormActivity.formFragment() = supportFragmentManager.fragments.filterIsInstance<DynamicFormFragment>().first()

    /**
     * Logs in and syncs, then Corrosion monitoring, Asset Management, the register list's [tab], its first register (a [register]), the
     * form [form] of its forms library, and the first register of the form's results field: the form, the results
     * screen's intent and the screen.
     */
    private fun openReadings(tab: Int, register: Class<*>, form: String): Triple<DynamicFormActivity, Intent, InspectionResultsActivity> {
        // The cast fails if anything other than the dashboard opens after the sync.
        val dash = W2Session.follow(W2Session.sync(W2Session.login())) as DashboardActivity
        val home = (dash.dashboardFragment as DashboardFragment).getBinding()
        // Waits for exactly six categories, so the tap below searches the complete list.
        W2Session.waitFor { (home.categories.adapter?.itemCount ?: 0) == 6 }
        tapCard(home.categories, R.id.assetCategoryName, "Corrosion monitoring", R.id.assetCategoryCardView)
        tapCard(home.subCategories, R.id.asset_type_text, "Asset Management", R.id.assets_card_view)
        val assets = W2Session.follow(dash) as AssetManagementActivity
        assets.root.tabLayout.tabs.getTabAt(tab)!!.select()
        val list = assets.currentFragment as AssetManagementFragment
        // the list keeps the first tab's registers until the selected tab's have loaded
        W2Session.waitFor { register.isInstance(list.assetManagementAdapter.itemList?.firstOrNull()) }
        // Position 0 is the selected tab's first register, which the wait above has made sure is a
        // [register].
        laidOut(list.actualBinding.assetsRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = W2Session.follow(assets) as AssetDetailsActivity
        val library = (details.currentFragment as AssetDetailsFragment).requireBinding().ralneRixList
        // The forms library fills in after the details screen opens; its first row holds the
        // nested list of forms.
        W2Session.waitFor { (library.adapter?.itemCount ?: 0) > 0 }
        // The nested list is laid out here too, or it would have no children to search.
        val forms = laidOut(library.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.titleWithSpinner)!!)
        (0 until forms.childCount).map(forms::getChildAt).first { row -> row.allViews.any { (it as? TextView)?.text?.toString() == form } }.performClick()
        // Opening the form can pass through permission screens first, so nextScreen is used
        // instead of follow.
        val formScreen = nextScreen(details) as DynamicFormActivity
        // The form's fields must exist before its results field can be found by tag.
        W2Session.waitFor(10) { formScreen.formFragment().dynamicForm?.dynamicFields?.isNotEmpty() == true }
        val results = formScreen.findViewById<View>(android.R.id.content)!!.findViewWithTag<ExpandableListView>("inspection_results")!!
        W2Session.waitFor(10) { (results.expandableListAdapter?.groupCount ?: 0) > 0 }
        // Builds the first group's first child through the adapter and clicks it; this starts the
        // readings screen.
        results.expandableListAdapter.getChildView(0, 0, true, null, results).performClick()
        val opened = TestHost.nextStarted(formScreen)!!
        return Triple(formScreen, opened, TestHost.launch(opened) as InspectionResultsActivity)
    }

    /** The screen [a] opens next, the permission screens it opens first answered (the user allows them). */
    private fun nextScreen(a: Activity): Activity {
        var next: Intent? = null
        // Within each try, every started intent is read: permission screens are launched so they
        // can answer, and the first one with a component that is not a permission screen is kept.
        W2Session.waitFor(20) {
            // generateSequence stops at the first null, so each try reads only what has been
            // started since the last one.
            next = generateSequence { TestHost.nextStarted(a) }.firstOrNull { i ->
                val asks = i.component?.className?.endsWith("TedPermissionActivity") == true
                if (asks) TestHost.launch(i)
                !asks && i.component != null
            }
            next != null
        }
        return TestHost.launch(next!!)
    }

    /** Picks [choice] in the selection dialog the tap on [field] opened. */
    private fun pick(fragment: InspectionResultsCCMFragment, field: View, choice: String) {
        field.performClick()
        // The dialog is a child of the fragment, not of the activity, and single fails if two are
        // open.
        W2Session.waitFor(2) { fragment.childFragmentManager.fragments.any { it is ItemSelectionDialog } }
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<ItemSelectionDialog>().single()
        val items = laidOut(dialog.binding.items)
        (0 until items.childCount).map(items::getChildAt).first { row -> row.allViews.any { (it as? TextView)?.text?.toString() == choice } }
            .allViews.first(View::hasOnClickListeners).performClick()
        // A short wait so the choice reaches the field before the next field is filled.
        W2Session.waitFor(1)
    }

    /** A photo taken on the results screen, as the add-document screen hands it back. */
    private fun addPhoto(screen: Activity, name: String) {
        // Only the file's path goes into the document, so three bytes are enough for a file that
        // exists.
        val file = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val photo = InspectionResultDocument(name = name, document = file.path, fileType = "image", mimeType = "image/jpeg", syncStatus = "Created")
        // The document is delivered under the figure extra with RESULT_OK and request code 101, as
        // if the add-document screen had returned.
        shadowOf(screen).callOnActivityResult(101, Activity.RESULT_OK, Intent().putExtra("figure", photo))
    }

    /** Hands the readings back to the form, submits it, and returns the server's row of it. */
    private fun submit(form: DynamicFormActivity, opened: Intent, screen: Activity, slug: String): JsonObject {
        // Save progress must already have finished the readings screen before its result is handed
        // on.
        assertTrue(screen.isFinishing)
        // Robolectric does not pass the result back on its own, so it is given to the form as the
        // answer to the opening intent.
        shadowOf(form).receiveResult(opened, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        form.formFragment().root.tvSaveProgress.performClick()
        W2Session.waitFor(30) { shadowOf(form).peekNextStartedActivity()?.component?.className == OffloadDataActivity::class.java.name }
        // single fails unless exactly one row carries the slug.
        return server.rows("working-forms").single { it.get("slug")?.asString == slug }
    }

    /**
     * json_form_data is stored as a string, so it is parsed again before inspection_results is
     * read.
     */
    private fun JsonObject.results(): JSONArray = JSONObject(get("json_form_data").asString).getJSONArray("inspection_results")

    @Test
    fun twoChemicalReadingsAndThePhotoOfTheSecondReachTheServerWithTheForm() {
        // Tab 0 holds the chemical registers.
        val (form, opened, screen) = openReadings(0, CyvaTraCCMChemical::class.java, "Chemical site")
        val f = LoginSteps.fragment<InspectionResultsCCMFragment>(screen)
        // A chemical register shows the chemical header and hides the cathodic-protection one.
        assertEquals(View.VISIBLE, f.root.layoutChemicalHeader.root.visibility)
        assertEquals(View.GONE, f.root.layoutCpHeader.root.visibility)
        // After one tap the container holds the two reading forms the loop fills, children 0 and
        // 1.
        f.root.tvAddNewReading.performClick()
        val values = listOf(listOf("12", "11.5", "12.2", "340"), listOf("14", "13.1", "14.0", "310"))
        values.forEachIndexed { i, (target, found, left, tank) ->
            ChemicalDoseFormBinding.bind(f.root.container.getChildAt(i)).run {
                etTargetDose.setText(target)
                etActualDoseAsFound.setText(found)
                etActualDoseAsLeft.setText(left)
                etCurrentL.setText(tank)
                // The first reading's pump calibration is Yes, the second's No.
                pick(f, ddvPumpCalibration.clickTarget, if (i == 0) "Yes" else "No")
            }
        }
        // The camera tap on the second reading is what makes the photo below belong to that
        // reading.
        ChemicalDoseFormBinding.bind(f.root.container.getChildAt(1)).newMediaView.lCamVideo!!.performClick()
        addPhoto(screen, "Skid gauge")
        UtilsFun.setDeviceId("") // as the add-document screen does when it closes
        // Save progress finishes the screen with the readings as its result, which submit checks.
        f.root.tvSaveProgress.performClick()

        val row = submit(form, opened, screen, "site_chemical")
        val readings = row.results()
        // One stored reading for each form filled, each with chemical_id 1 and the values typed,
        // as strings.
        assertEquals(2, readings.length())
        values.forEachIndexed { i, (target, found, left, tank) ->
            readings.getJSONObject(i).run {
                assertEquals(listOf("1", target, found, left, tank, if (i == 0) "Yes" else "No"),
                    listOf("chemical_id", "target_dose", "dose_asfound", "dose_asleft", "daytank_current", "pump_calibration").map(::getString))
            }
        }
        // The photo is stored only on the second reading.
        assertEquals("Skid gauge", readings.getJSONObject(1).getJSONArray("documents").getJSONObject(0).getString("name"))
        // After the upload, this form's row id must have exactly the one photo as an attachment.
        W2Session.upload()
        assertEquals(listOf("Skid gauge"), server.rows("inspection-attachments")
            .filter { it.get("form_id")?.asString == row.get("id").asString }.map { it.get("name").asString })
    }

    @Test
    fun aLocationTypedForTheFirstOfTwoChemicalReadingsStaysOnThatReadingAndReachesTheServer() {
        val (form, opened, screen) = openReadings(0, CyvaTraCCMChemical::class.java, "Chemical site")
        val f = LoginSteps.fragment<InspectionResultsCCMFragment>(screen)
        f.root.tvAddNewReading.performClick()
        // The location editor is opened from the first reading only.
        ChemicalDoseFormBinding.bind(f.root.container.getChildAt(0)).gcvGeoCoordinates.clickTarget.performClick()
        val request = TestHost.nextStarted(screen)!!
        val editor = TestHost.launch(request) as LocationDetailsActivity
        // Answers the editor's permission request before its fields are used.
        W2Session.allow(editor)
        (editor.getCurrentFragment() as LocationDetailsFragment).binding.run {
            // The first tap opens the text field for editing; the second, after typing, commits
            // the pair.
            latLongEditIcon.performClick()
            latLongEdit.setText("57.18342, 1.93417")
            latLongEditIcon.performClick()
        }
        editor.binding.header.tvDone.performClick()
        // The editor's result goes back to the readings screen as the answer to its request.
        shadowOf(screen).receiveResult(request, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        // Only the first reading shows the coordinates; the second's field stays empty.
        assertEquals(listOf("57.18342, 1.93417", ""), (0..1).map { ChemicalDoseFormBinding.bind(f.root.container.getChildAt(it)).gcvGeoCoordinates.text })
        f.root.tvSaveProgress.performClick()

        val readings = submit(form, opened, screen, "site_chemical").results()
        // The stored location holds the typed pair split into separate lat and long strings.
        val point = readings.getJSONObject(0).getJSONObject("location").getJSONArray("coordinates").getJSONObject(0)
        assertEquals(listOf("57.18342", "1.93417"), listOf(point.getString("lat"), point.getString("long")))
        // The second reading, never given a location, is stored with a null location.
        assertTrue(readings.getJSONObject(1).isNull("location"))
    }

    @Test
    fun aChemicalReadingAddedAfterTheMiddleOneIsRemovedGetsANumberOfItsOwn() {
        val (_, _, screen) = openReadings(0, CyvaTraCCMChemical::class.java, "Chemical site")
        val f = LoginSteps.fragment<InspectionResultsCCMFragment>(screen)
        // Two taps give three readings; child 1, the middle one, is removed, and a new one is
        // added after it.
        repeat(2) { f.root.tvAddNewReading.performClick() }
        ChemicalDoseFormBinding.bind(f.root.container.getChildAt(1)).tvRemoveFeature.performClick()
        f.root.tvAddNewReading.performClick()
        val numbers = f.inspectionResultCCMModels!!.map { it.index }
        // The list equals its distinct copy only when no index repeats, so the new reading must
        // not take an index another reading still holds.
        assertEquals(numbers.distinct(), numbers)
    }

    @Test
    fun aSamplingReadingNamesTheParameterOfItsRegistersActivityAndReachesTheServerWithTheForm() {
        // Tab 2 holds the sampling registers.
        val (form, opened, screen) = openReadings(2, CyvaTraCCMSampling::class.java, "Sampling site")
        val f = LoginSteps.fragment<InspectionResultsCCMFragment>(screen)
        assertEquals(View.VISIBLE, f.root.layoutSamplingHeader.root.visibility)
        assertEquals(View.GONE, f.root.layoutChemicalHeader.root.visibility)
        SamplingReadingBinding.bind(f.root.container.getChildAt(0)).run {
            // The parameter label is shown and reads Water cut for this register's activity.
            assertEquals(listOf(View.VISIBLE, "Water cut"), listOf(tvParameter.visibility, tvParameter.text.toString()))
            etSamplingValue.setText("0.8")
            etInspectionComments.setText("Clear water")
        }
        f.root.tvSaveProgress.performClick()

        val reading = submit(form, opened, screen, "site_sampling").results().getJSONObject(0)
        // The stored reading keeps the typed value and comment as strings, with sampling_id 1.
        assertEquals(listOf("1", "0.8", "Clear water"), listOf("sampling_id", "value", "additional_notes").map(reading::getString))
    }

    @Test
    fun aResultsGroupHoldingAProductionRegisterExpands() {
        // The adapter is built directly on a bare FragmentActivity, with no server or login.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The production register has only system_id and system_name set; the group must still
        // expand with just these.
        val production = Gson().fromJson("""{"system_id":"S-9","system_name":"Wells"}""", CyvaTraCCMProduction::class.java)
        val results = ExpandableListView(host).apply { setAdapter(InspectionResultsCCMAdapter(host, listOf(production))) }
        host.setContentView(results)
        results.expandGroup(0)
        // laidOut lays the list out before its expanded state is read.
        assertTrue(laidOut(results).isGroupExpanded(0))
    }
}
