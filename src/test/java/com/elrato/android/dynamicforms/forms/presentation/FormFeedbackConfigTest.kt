/*
 * Robolectric tests that drive the app against a stub server, which is started once and shared by
 * both tests. Each test logs in, syncs, and takes the one asset category with slug "ccm". It then
 * opens a form, either from the first draft row in Working Forms or from the CP survey entry in an
 * asset's form library, and reads the TextViews the form laid out. The first test checks a
 * rejected form's feedback block and a master-data name shown in place of a saved id. The second
 * picks new drop-down entries, saves, and reads the stored row back from the server;
 * LoginSteps.logout runs after every test.
 */
package com.elrato.android.dynamicforms.forms.presentation

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.elrato.android.LoginSteps
import com.elrato.android.R
import com.elrato.android.TestHost
import com.elrato.android.assetmanagement.W2Session
import com.elrato.android.assetmanagement.W2Session.laidOut
import com.elrato.android.assetmanagement.presentation.ui.activities.AssetDetailsActivity
import com.elrato.android.assetmanagement.presentation.ui.fragments.AssetDetailsFragment
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.DynamicFormActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.OffloadDataActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.DynamicFormFragment
import com.elrato.android.lannerio.presentation.ui.fragments.LanneRioFragment
import com.elrato.android.utils.AppUtils
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import ui.selection.ItemSelectionDialog
import java.util.Collections

/**
 * The sections a form builds from what the server and the asset hold: a rejected form's feedback, and a CP
 * survey's asset configuration with its master-data drop-downs.
 */
@RunWith(RobolectricTestRunner::class)
class FormFeedbackConfigTest {
    companion object {
        lateinit var server: StubServer
        @JvmStatic @BeforeClass fun start() { server = TestHost.startServer() }
    }

    @After
    fun logOut() = LoginSteps.logout()

    /** Logs in and syncs; returns the screen that then opens the corrosion-monitoring screens. */
    private fun syncedCcm(): Pair<Activity, com.elrato.android.common.models.AssetCategory> {
        // single() throws unless exactly one category has slug "ccm", so a missing or duplicated
        // category fails here at setup.
        val home = W2Session.sync(W2Session.login())
        return home to W2Session.bg { W2Session.db().assetCategoryDao().getAssetCategories() }.single { it.slug == "ccm" }
    }

    /** The form the tap on a row opened, once it has laid out its fields. */
    private fun openedForm(from: Activity): Pair<DynamicFormActivity, DynamicFormFragment> {
        // The `!!` fails the test if the row tap started no activity; the started intent is then
        // launched with TestHost.launch.
        val form = TestHost.launch(TestHost.nextStarted(from)!!) as DynamicFormActivity
        val fragment = LoginSteps.fragment<DynamicFormFragment>(form)
        // The safe-call chain yields null, not true, while the form or its field list is still
        // missing, so the wait continues until at least one field exists (limit 10).
        W2Session.waitFor(10) { fragment.dynamicForm?.dynamicFields?.isNotEmpty() == true }
        return form to fragment
    }

    @Test
    fun aRejectedFormOpenedFromWorkingFormsShowsFromDateAndRejection() {
        val (home, ccm) = syncedCcm()
        AppUtils.openLanneRio(home, ccm)
        val workingForms = W2Session.follow(home)
        val drafts = LoginSteps.fragment<LanneRioFragment>(workingForms).root.draftsList
        // A list with no adapter yet counts as zero items, so the wait lasts until at least one
        // draft is bound.
        W2Session.waitFor { (drafts.adapter?.itemCount ?: 0) > 0 }
        // laidOut is applied first because findViewHolderForAdapterPosition only finds rows that
        // have been laid out; position 0 is the first draft.
        laidOut(drafts).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.card_view_working_form).performClick()
        val (_, fragment) = openedForm(workingForms)
        // Texts are taken in view-tree order, so the check below relies on each label sitting
        // directly before its value.
        val shown = fragment.root.parentLayout.allViews.filterIsInstance<TextView>().map { it.text.toString() }.toList()
        val feedback = listOf("Feedback", "From", "Emil Engineer", "Date", "2024-01-06", "Rejection", "Potentials at TP-3 are missing.")
        // indexOfSubList is -1 unless all seven strings appear consecutively in this order; the
        // failure message prints every text shown.
        assertTrue(shown.toString(), Collections.indexOfSubList(shown, feedback) >= 0)
        // The configuration saved with the form holds master-data ids; the form shows their names.
        assertEquals("Fusion bonded epoxy", fragment.root.parentLayout.findViewWithTag<TextView>("coating").text.toString())
    }

    @Test
    fun aCpSurveyShowsItsRegistersConfigurationAndTheCoatingAndTieInTypePickedReachTheServer() {
        val (home, ccm) = syncedCcm()
        AppUtils.openAssetDetails(home, ccm, "1", "cyvaTra-ccm-cathodic")
        val details = W2Session.follow(home) as AssetDetailsActivity
        val libraries = (details.currentFragment as AssetDetailsFragment).requireBinding().ralneRixList
        W2Session.waitFor { (libraries.adapter?.itemCount ?: 0) > 0 }
        // If no library has slug "cp_survey", indexOfFirst gives -1, the view-holder lookup
        // returns null and the `!!` fails.
        val cpSurvey = (details.currentFragment as AssetDetailsFragment).ralneRixAdapter.formLibraries!!.indexOfFirst { it?.formLibrary?.categorySlug == "cp_survey" }
        // The spinner list nested inside the library row needs its own layout pass before its row
        // 0 can be found and tapped.
        laidOut(laidOut(libraries).findViewHolderForAdapterPosition(cpSurvey)!!.itemView.findViewById<RecyclerView>(R.id.titleWithSpinner))
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val (form, fragment) = openedForm(details)
        fun field(tag: String) = fragment.root.parentLayout.findViewWithTag<TextView>(tag)
        // Waits until the coating field shows text before the four fields are compared.
        W2Session.waitFor(10) { field("coating").text.isNotEmpty() }
        assertEquals(listOf("KP 0.0", "KP 12.5", "Fusion bonded epoxy", "Flanged"), listOf("from", "to", "coating", "tie_in_type").map { field(it).text.toString() })
        // A form that was not rejected has no feedback to show.
        assertTrue(fragment.root.parentLayout.allViews.filterIsInstance<TextView>().none { it.text.toString() == "Feedback" })

        // Each pick opens the field's picker, takes the most recently added ItemSelectionDialog
        // and toggles one entry; the waits let the dialog appear and then the field update.
        fun pick(tag: String, position: Int) {
            field(tag).performClick()
            W2Session.waitFor(1)
            form.supportFragmentManager.fragments.filterIsInstance<ItemSelectionDialog>().last().adapter.toggleSelection(position)
            W2Session.waitFor(1)
        }
        pick("coating", 1)
        pick("tie_in_type", 1)
        // Entry 1 of each list is shown by name in its field.
        assertEquals(listOf("Three-layer polyethylene", "Welded"), listOf("coating", "tie_in_type").map { field(it).text.toString() })
        fragment.root.tvSaveProgress.performClick()
        // peekNextStartedActivity leaves the intent in place; saving counts as done once
        // OffloadDataActivity is the next started screen (limit 30).
        W2Session.waitFor(30) { shadowOf(form).peekNextStartedActivity()?.component?.className == OffloadDataActivity::class.java.name }
        // single() fails unless exactly one pending cp_survey row exists on the server.
        val row = server.rows("working-forms").single { it.get("slug")?.asString == "cp_survey" && it.get("status")?.asString == "pending" }
        val configuration = JSONObject(row.get("json_form_data").asString).getJSONObject("asset_configuration")
        // The stored configuration holds ids where the form showed names: picking entry 1 showed
        // "Three-layer polyethylene" but stores "2", while "from" keeps its text.
        assertEquals(listOf("KP 0.0", "2", "2"), listOf("from", "coating", "tie_in_type").map { configuration.getString(it) })
    }
}
