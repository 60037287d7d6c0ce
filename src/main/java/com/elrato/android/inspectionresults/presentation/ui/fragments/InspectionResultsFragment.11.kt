package com.elrato.android.inspectionresults.presentation.ui.fragments

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.base.AutoSaveFragment
import callbacks.hide
import callbacks.show
import com.elrato.android.R
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.masterdata.RowRequirement
import com.elrato.android.inspectionresults.models.InspectionFeature
import com.elrato.android.inspectionresults.models.InspectionResultModel
import com.elrato.android.inspectionresults.presentation.ui.activities.InspectionResultsActivity
import com.elrato.android.utils.UtilsFun

class InspectionResultsFragment : AutoSaveFragment() {

    private var inspectionResultModel: InspectionResultModel? = null
    private var cyvaTraSEFeatures: CyvaTraSEFeatures? = null
    private var cyvaTraCCPiping: CyvaTraCCPiping? = null
    private var cyvaTraCCFeatures: CyvaTraCCFeatures? = null
    private var inspectionFeatures: ArrayList<InspectionFeature>? = arrayListOf<InspectionFeature>()
    private var newReadingInspections = arrayListOf<InspectionResultModel?>()
    private var categorySlug: String? = null
    private var rowRequirement: RowRequirement? = null

    fun setupPreviousReading() {
        if (cyvaTraCCFeatures != null && cyvaTraCCFeatures?.previousReading != null) {
            root.l.k.setText(cyvaTraCCFeatures?.previousReading?.avgWt)
            root.l.n.setText(cyvaTraCCFeatures?.previousReading?.minWt)
            root.l.l.setText(cyvaTraCCFeatures?.previousReading?.maxWt)
            root.q.n.setText(cyvaTraCCFeatures?.previousReading?.t1)
            root.q.o.setText(cyvaTraCCFeatures?.previousReading?.t2)
            root.q.p.setText(cyvaTraCCFeatures?.previousReading?.t3)
            root.q.q.setText(cyvaTraCCFeatures?.previousReading?.t4)
        }
        val draft = (mActivity as InspectionResultsActivity).isDraft()
        val previuesReading = cyvaTraCCFeatures?.previousReading?.avgWt
        val minimum = cyvaTraCCFeatures?.previousReading?.minWt
        val maximum = cyvaTraCCFeatures?.previousReading?.maxWt
        UtilsFun.logDebug(
                "previuesReadingNoew",
                "setupPreviousReading:  ${draft} ${previuesReading}  $minimum ${maximum}"
        )

        // A null category slug is not expected here and fails fast
        if (categorySlug?.equals("ut")!! || (categorySlug.equals("ut_se")) || (categorySlug.equals("ut_misc")) || categorySlug.equals("rt") || categorySlug.equals("rt_se") || (categorySlug.equals("rt_misc"))) {
            // Only for drafts, the SE previous reading overwrites the CC values written to the
            // same three fields above; outside drafts the CC values stay.
            if (cyvaTraSEFeatures != null) {

                if ((mActivity as InspectionResultsActivity).isDraft()) {
                    val previuesReading = cyvaTraSEFeatures?.previousReading?.avgWt
                    val minimum = cyvaTraSEFeatures?.previousReading?.minWt
                    val maximum = cyvaTraSEFeatures?.previousReading?.maxWt

                    UtilsFun.logDebug("preivuesReading", "setupPreviousReading: ${previuesReading} ${minimum} ${maximum} ")

                    root.l.k.setText(cyvaTraSEFeatures?.previousReading?.avgWt)
                    root.l.n.setText(cyvaTraSEFeatures?.previousReading?.minWt)
                    root.l.l.setText(cyvaTraSEFeatures?.previousReading?.maxWt)

                }

            }

            // Listeners are added, not replaced, so calling this method again registers each one a
            // second time and every edit runs its handlers twice.
            root.l.d.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {

                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // The average is recomputed before the anomaly check so that the check reads the
                // updated average. Each field then toggles its own paired error view.
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    handleCurrentAverage()
                    handleAnomalyForConc()
                    showHideError(root.l.d, root.l.g)
                }
            })
            root.l.c.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {

                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    handleCurrentAverage()
                    handleAnomalyForConc()
                    showHideError(root.l.c, root.l.f)
                }
            })
            root.l.b.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {

                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // This field takes no part in the average, so only the anomaly check and its error
                // view are refreshed.
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    handleAnomalyForConc()
                    showHideError(root.l.b, root.l.e)
                }
            })

        } else if (categorySlug.equals("utg") || categorySlug.equals("utg_misc")) {
            root.q.l.visibility = View.VISIBLE

            root.q.b.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {

                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    handleAnomalyForConc()
                    showHideError(root.q.b, root.q.f)
                }
            })
            root.q.c.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {

                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    handleAnomalyForConc()
                    showHideError(root.q.c, root.q.g)
                }
            })
            root.q.d.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {

                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    handleAnomalyForConc()
                    showHideError(root.q.d, root.q.i)
                }
            })
            root.q.e.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {

                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    handleAnomalyForConc()
                    showHideError(root.q.e, root.q.j)
                }
            })

        }
    }

    /**
     * Adds the row questions and, when the requirement allows it, the "new reading" list with its
     * add button. Without a requirement, that whole section is hidden.
     */
    fun setupRowRequirements() {
        if (rowRequirement != null) {
            addRowQuestions()
            root.i.c.visibility = View.GONE
            // A null addNewReading counts as false.
            if (this.rowRequirement?.addNewReading != null && this.rowRequirement?.addNewReading!!) {
                root.g?.hint = getString(R.string.new_reading)
                setupNewReadings(newReadingInspections)
                root.Q.visibility = View.VISIBLE
                // Each tap clears the row requirement's previous reading, appends a blank feature
                // to the shared feature list and adds one more reading model.
                root.Q.setOnClickListener {
                    this.rowRequirement?.previousReading = null
                    inspectionFeatures?.add(InspectionFeature())
                    // The list is copied before adding, so the list handed to the earlier
                    // setupNewReadings call is not changed in place.
                    newReadingInspections = ArrayList(newReadingInspections)
                    // This local model shadows the field of the same name; the field is left
                    // unchanged.
                    var inspectionResultModel = InspectionResultModel()
                    inspectionResultModel.inspectionFeatures = inspectionFeatures
                    newReadingInspections.add(inspectionResultModel)
                    setupNewReadings(newReadingInspections)
                }
            }
        } else {
            root.r.visibility = View.GONE
        }

    }

    fun setupVI() {
        // Only the exact slug "vi" gets the code list; "vi_se" falls to the else branch.
        if (categorySlug.equals("vi")) {
            root.t.visibility = View.VISIBLE
            root.R.visibility = View.VISIBLE
            root.V.visibility = View.GONE
            root.U.visibility = View.VISIBLE
            // Seeds one empty code entry when none exist, so the list always shows at least one
            // row.
            if ((inspectionResultModel?.inspectionFeatures == null) || inspectionResultModel?.inspectionFeatures!!.isEmpty()) {
                addNewCode(true, null)
            }
            root.R.setOnClickListener {
                addNewCode(true, null)
            }
            getResponseData()
        } else {
            root.t.visibility = View.GONE
            root.R.visibility = View.GONE
        }
        // The media view replaces the other view when a CC piping is present or the slug is one of
        // these four. A null slug matches none of them and gives false rather than throwing.
        if (cyvaTraCCPiping != null || (categorySlug.equals("vi_se")) || (categorySlug.equals("ut_se")) || (categorySlug.equals("ut") || categorySlug.equals("vi"))) {
            root.x.hide()
            root.f.show()
            setupNewMediaView()
        } else {
            root.x.show()
            root.f.hide()
        }
    }

}
