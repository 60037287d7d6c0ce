/*
 * Drives the corrosion-monitoring readings screen in Robolectric against a stub server that start
 * sets before each test, then checks the reading stored in the server's working-forms row.
 * openReadings gets a form activity from a signed-in, synced session and clicks the first child of
 * the form's tagged results list. It then launches the intent that click started. The form, that
 * intent and the launched screen are passed on together because submit needs all three. The tests
 * fill fields with pickDate, pick and text setters; submit then saves the readings, hands the
 * screen's result to the form, submits it and parses the first stored inspection result.
 */
package com.elrato.android.inspectionresults

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.ExpandableListView
import androidx.appcompat.widget.SwitchCompat
import app.ui.binding.CathodicProtectionFormBinding
import app.ui.binding.CouponFormBinding
import com.elrato.android.LoginSteps
import com.elrato.android.R
import com.elrato.android.TestHost
import com.elrato.android.assetmanagement.W2Session
import com.elrato.android.assetmanagement.W2Session.laidOut
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.DynamicFormActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.OffloadDataActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.DynamicFormFragment
import com.elrato.android.inspectionresults.presentation.ui.activities.InspectionResultsActivity
import com.elrato.android.inspectionresults.presentation.ui.fragments.InspectionResultsCCMFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import ui.selection.ItemSelectionDialog

/**
 * A coupon retrieval and a cathodic-protection reading, each taken in its reading form on the
 * results screen of a form started from its register's details, reach the server with the form.
 */
@RunWith(RobolectricTestRunner::class)
class CcmCouponCathodicTest {
    /**
     * Set by start before each test; submit reads the working-forms rows from it.
     */
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = TestHost.startServer()
    }

    /** Signs in and syncs, opens the register's details in Corrosion monitoring, starts its form, and opens the register's readings. */
    private fun openReadings(type: String): Triple<DynamicFormActivity, android.content.Intent, InspectionResultsActivity> {
        // The cast expects the screen opened from the details to be a DynamicFormActivity; any
        // other screen fails here with a ClassCastException.
        val form = W2Session.formFromDetails(W2Session.sync(W2Session.login()), "4", type) as DynamicFormActivity
        // A lambda rather than a value, so the list is looked up again on each call; until the
        // form has built it the lookup gives null, which the wait below counts as zero groups.
        val results = { form.findViewById<View>(android.R.id.content).findViewWithTag<ExpandableListView>("inspection_results") }
        // Waits, with a limit of 10, for at least one group, since getChildView(0, 0) below needs
        // the first group to exist.
        W2Session.waitFor(10) { (results()?.expandableListAdapter?.groupCount ?: 0) > 0 }
        // Builds the first group's first child view through the adapter instead of the laid-out
        // list, and clicks it; that click starts the readings screen.
        results().run { expandableListAdapter.getChildView(0, 0, true, null, this) }.performClick()
        // The !! fails the test if the click started nothing.
        val opened = TestHost.nextStarted(form)!!
        // The intent is returned with the launched screen because submit must give the form the
        // screen's result as the answer to this same intent.
        return Triple(form, opened, TestHost.launch(opened) as InspectionResultsActivity)
    }

    /** Picks a date in the picker that a tap on [field] opens. */
    private fun pickDate(field: com.elrato.android.customviews.DropDownView, year: Int, month: Int, day: Int) {
        // The tap on clickTarget opens the date dialog, which is then read back as the latest
        // dialog.
        field.clickTarget.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // DatePickerDialog counts months from zero, so month 4 is passed as 3.
            updateDate(year, month - 1, day)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // The dialog's button hands the date on through the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the row named [name] in the picker the screen shows. */
    private fun pick(screen: InspectionResultsActivity, name: String) {
        var d: ItemSelectionDialog? = null
        // Retries until a selection dialog is both added and has a view; lastOrNull takes the
        // newest such dialog.
        W2Session.waitFor { d = screen.supportFragmentManager.fragments.filterIsInstance<ItemSelectionDialog>().lastOrNull { it.isAdded && it.view != null }; d != null }
        val list = laidOut(d!!.binding.items)
        // With no row of that name the index is -1, and the holder lookup below fails the test.
        val row = d!!.adapter.getItemBeans().indexOfFirst { it?.itemName == name }
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.ll_itemLayout).performClick()
        // The row tap may already close the dialog; the set button is pressed only while it is
        // still added.
        if (d!!.isAdded) d!!.binding.set.performClick()
        // Returns only once the dialog is gone, so the checks that follow see the field the choice
        // updated.
        W2Session.waitFor(2) { !d!!.isAdded }
    }

    /** Saves the readings (Save progress), hands them to the form, submits it, and returns the first reading the server's row holds. */
    private fun submit(form: DynamicFormActivity, opened: android.content.Intent, screen: InspectionResultsActivity, slug: String): JSONObject {
        // Save progress must come first: the next line hands on the result code and intent the
        // screen holds after it.
        LoginSteps.fragment<InspectionResultsCCMFragment>(screen).root.tvSaveProgress.performClick()
        // Robolectric does not pass a result back on its own, so the screen's result goes to the
        // form as the answer to the intent that opened the screen.
        shadowOf(form).receiveResult(opened, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        form.supportFragmentManager.fragments.filterIsInstance<DynamicFormFragment>().first().root.tvSaveProgress.performClick()
        // The form counts as submitted once it starts OffloadDataActivity; only then are the
        // server rows read.
        W2Session.waitFor(30) { shadowOf(form).peekNextStartedActivity()?.component?.className == OffloadDataActivity::class.java.name }
        // single fails unless exactly one row has this slug and a status other than rejected.
        val row = server.rows("working-forms").single { it.get("slug")?.asString == slug && it.get("status")?.asString != "rejected" }
        return (JSONObject(row.get("json_form_data").asString).get("inspection_results") as JSONArray).getJSONObject(0)
    }

    @Test
    fun aCouponRetrievalWithItsDatesWeightsAndAnomalyReachesTheServer() {
        val (form, opened, screen) = openReadings("cyvaTra-ccm-coupon")
        val root = LoginSteps.fragment<InspectionResultsCCMFragment>(screen).root
        val coupon = CouponFormBinding.bind(root.container.getChildAt(0))
        pickDate(coupon.ddvInstallationDateAndTime, 2024, 1, 10)
        pickDate(coupon.ddvRetrievalDateAndTime, 2024, 4, 10)
        coupon.etInstallWeight.setText("12.50")
        coupon.etRetrievalWeight.setText("12.31")
        coupon.etWeightAfterCleaning.setText("12.20")
        coupon.root.findViewById<SwitchCompat>(R.id.anomaly_switch).performClick()
        val reading = submit(form, opened, screen, "site_coupon_probe")
        // The months come back as typed (1 and 4, not the picker's 0 and 3), the weights as the
        // strings typed, and one switch click makes is_anomaly true; the reading's JSON is the
        // failure message.
        assertEquals(reading.toString(), listOf("1", "2024-01-10", "2024-04-10", "12.50", "12.31", "12.20", true),
            listOf("coupon_id", "install_date", "retrieval_date", "install_weight", "retrieval_weight", "cleaned_weight", "is_anomaly").map { reading.opt(it) })
    }

    @Test
    fun aCathodicReadingShowsThePotentialsItsSiteActivityNamesAndReachesTheServer() {
        val (form, opened, screen) = openReadings("cyvaTra-ccm-cathodic")
        val root = LoginSteps.fragment<InspectionResultsCCMFragment>(screen).root
        val cp = CathodicProtectionFormBinding.bind(root.container.getChildAt(0))
        // With no site activity chosen yet, the on-potential input is hidden.
        assertEquals(View.GONE, cp.ilOnPotentials.visibility)
        cp.ddvSiteActivity.clickTarget.performClick()
        pick(screen, "CP potential survey")
        // A potential survey measures on/off potentials; the anode and baseline fields stay hidden.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE),
            listOf(cp.ilOnPotentials, cp.ilOffPotentials, cp.ilAnodeCurrent, cp.ilBaselinePotential).map { it.visibility })
        // Each potential input shown keeps its own typed value.
        val fields = listOf(cp.ilOnPotentials to "on_potential", cp.ilOffPotentials to "off_potential",
            cp.ilOnPotentialProtected to "on_potential", cp.ilOffPotentialProtected to "off_potential",
            cp.ilOnPotentialUnprotected to "on_potential_unprotected", cp.ilOffPotentialUnprotected to "off_potential_unprotected")
        // The values go in order to the visible inputs only: the first visible one gets -1.205,
        // the second -0.870, and so on.
        val values = listOf("-1.205", "-0.870", "-0.912", "-0.655", "-0.540", "-0.430")
        // Each visible input is paired with its key and value, so the check below needs no change
        // whichever inputs the chosen activity shows.
        val typed = fields.filter { it.first.visibility == View.VISIBLE }.mapIndexed { i, (input, key) -> input.editText!!.setText(values[i]); key to values[i] }
        val reading = submit(form, opened, screen, "cp_survey")
        // The chosen activity's name must show in the field, and each typed key must hold the same
        // value in the server's reading.
        assertEquals(reading.toString(), listOf("1", "CP potential survey") + typed,
            listOf(reading.opt("cathodic_id"), cp.ddvSiteActivity.text) + typed.map { (key, _) -> key to reading.opt(key) })
    }
}
