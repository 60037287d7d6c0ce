package com.elrato.android.inspectionresults.presentation.ui.fragments

import com.elrato.android.R

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.base.AutoSaveFragment
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.masterdata.AnomalyCode
import com.elrato.android.common.models.masterdata.Level
import com.elrato.android.customviews.CustTextView
import com.elrato.android.customviews.DropDownView
import com.elrato.android.inspectionresults.models.InspectionFeature
import com.elrato.android.inspectionresults.models.InspectionResultsResponseData

/**
 * Fragment that builds one input row per inspection feature in root.container and mirrors row
 * edits into inspectionFeatures.
 */
class InspectionResultsFragment : AutoSaveFragment() {
    var cyvaTraCCFeatures: CyvaTraCCFeatures? = null
    var inspectionFeatureIndex = 0
    private var inspectionResultsResponseData: InspectionResultsResponseData? = null
    private var isNewForm = false
    private var isUserSwitchAnomalyManaully = false
    var inspectionFeatures: ArrayList<InspectionFeature>? = ArrayList()

    /**
     * isFromButton true appends a blank InspectionFeature for the new row; false fills the row
     * from the existing entry at the same position. A non-null position copies that row's from/to
     * features into the new row.
     */
    fun addNewCode(isFromButton: Boolean, position: Int?) {
        val listview = mActivity?.layoutInflater?.inflate(R.layout.inspection_result_code_layout, root.container, false)
        var codeDescription = listview?.findViewById<LinearLayout>(R.id.descriptionLayout)
        var description = listview?.findViewById<TextView>(R.id.description)
        var fromDropdown = listview?.findViewById<DropDownView>(R.id.fromId)
        var toDropdown = listview?.findViewById<DropDownView>(R.id.toId)
        var codeDD = listview?.findViewById<DropDownView>(R.id.codeId)
        var levelDD = listview?.findViewById<DropDownView>(R.id.levelId)
        var plus = listview?.findViewById<CustTextView>(R.id.add_code)
        var remove = listview?.findViewById<CustTextView>(R.id.remove_code)
        var notesEdittext = listview?.findViewById<EditText>(R.id.notes_text)
        // Each tag holds this row's zero-based position, because the counter is incremented only
        // further down.
        fromDropdown?.tag = inspectionFeatureIndex
        toDropdown?.tag = inspectionFeatureIndex
        codeDD?.tag = inspectionFeatureIndex
        levelDD?.tag = inspectionFeatureIndex
        // The first row gets no remove button, so removal never takes away the first row's view.
        if (inspectionFeatureIndex == 0)
            remove?.visibility = View.GONE
        else
            remove?.visibility = View.VISIBLE
        // The click handlers read inspectionFeatureIndex when clicked, not the value it had when
        // this row was built.
        fromDropdown?.setOnClickListener {
            kohlerViewModel?.updateInspectionFeatures(root, inspectionFeatureIndex, inspectionFeatures, cyvaTraCCFeatures, kohlerViewModel,
                newHouseId, from = true, to = false, pos = null)
        }
        toDropdown?.setOnClickListener {
            kohlerViewModel?.updateInspectionFeatures(root, inspectionFeatureIndex, inspectionFeatures, cyvaTraCCFeatures, kohlerViewModel,
                newHouseId, from = false, to = true, pos = null)
        }
        codeDD?.setOnClickListener {
            kohlerViewModel?.codeId?.value?.let { data ->
                updateCodeSpinner(this.root, inspectionFeatureIndex, inspectionFeatures, data as ArrayList<AnomalyCode>,
                    inspectionResultsResponseData, kohlerViewModel,
                    null)
            }
        }
        levelDD?.setOnClickListener {
            var list : ArrayList<Level> = ArrayList()
            kohlerViewModel?.codeId?.value?.let { data ->
                kohlerViewModel?.levelId?.value?.let { levelId ->
                    list = getListBySelectedCode(data as ArrayList<AnomalyCode>, levelId)
                    preSelectLevelPosition(root, inspectionFeatureIndex, inspectionFeatures,
                        list, inspectionResultsResponseData, kohlerViewModel, data, null)
                }
            }
        }
        // Keeps this row's position from before the increment, so the row added from here copies
        // this row's from/to features.
        val index = inspectionFeatureIndex
        plus?.setOnClickListener {
            addNewCode(false, index)
            setErrorToNull(root)
            saveKohlerInspection(false)
        }

        remove?.setOnClickListener {
            root.container.removeView(listview)
            setErrorToNull(root)
            // With the counter at 0 the first entry is taken, so get(-1) is never reached.
            val clRemove: InspectionFeature?
            if (inspectionFeatureIndex == 0)
                clRemove = inspectionFeatures?.get(0)
            else
                clRemove = inspectionFeatures?.get(inspectionFeatureIndex - 1)
            inspectionFeatures?.remove(clRemove)
            // Only runs if the view is still attached somewhere after the container removal above.
            if (listview?.parent != null)
                (listview?.parent as ViewGroup).removeView(listview)
            inspectionFeatureIndex--
            saveKohlerInspection(false)
        }
        // From here on, inspectionFeatureIndex - 1 is this row's position in inspectionFeatures.
        inspectionFeatureIndex++
        if (isFromButton)
            inspectionFeatures?.add(InspectionFeature())
        else {
            var levelList: ArrayList<Level>? = ArrayList()
            // The anomaly code matching codeId supplies the code text and the level list used for
            // the level text below.
            if (inspectionFeatures?.get(inspectionFeatureIndex - 1)?.codeId != null) {
                levelList =
                    inspectionResultsResponseData?.anomalyCodes?.firstOrNull { x -> x.id == inspectionFeatures?.get(inspectionFeatureIndex - 1)?.codeId }?.levels as ArrayList<Level>?
                codeDD?.text =
                    inspectionResultsResponseData?.anomalyCodes?.firstOrNull { x -> x.id == inspectionFeatures?.get(inspectionFeatureIndex - 1)?.codeId }?.code
                // The description and level picker are shown only for a non-empty codeId.
                if ((inspectionFeatures?.get(inspectionFeatureIndex - 1)?.codeId?.length ?: 0) > 0) {
                    codeDescription?.visibility = View.VISIBLE
                    levelDD?.visibility = View.VISIBLE
                    description?.text =
                        inspectionResultsResponseData?.anomalyCodes?.firstOrNull { x -> x.id == inspectionFeatures?.get(inspectionFeatureIndex - 1)?.codeId }?.description
                }
            }
            if (inspectionFeatures?.get(inspectionFeatureIndex - 1)?.featureFromId != null) {
                // "0" stands for every feature and is shown as "All" instead of being looked up.
                if (inspectionFeatures?.get(inspectionFeatureIndex - 1)?.featureFromId == "0")
                    fromDropdown?.text = "All"
                else
                    fromDropdown?.text =
                        inspectionResultsResponseData?.cyvaTraCCFeatures?.firstOrNull { x -> x.id.toString() == inspectionFeatures?.get(inspectionFeatureIndex - 1)?.featureFromId }?.featureId
            }
            if (inspectionFeatures?.get(inspectionFeatureIndex - 1)?.featureToId != null) {
                if (inspectionFeatures?.get(inspectionFeatureIndex - 1)?.featureToId == "0")
                    toDropdown?.text = "All"
                else
                    toDropdown?.text =
                        inspectionResultsResponseData?.cyvaTraCCFeatures?.firstOrNull { x -> x.id.toString() == inspectionFeatures?.get(inspectionFeatureIndex - 1)?.featureToId }?.featureId
            }
            if (inspectionFeatures?.get(inspectionFeatureIndex - 1)?.levelId != null) {
                levelDD?.text =
                    levelList?.firstOrNull { x -> x.id == inspectionFeatures?.get(inspectionFeatureIndex - 1)?.levelId }?.description
                val level = levelList?.firstOrNull { x -> x.id == inspectionFeatures?.get(inspectionFeatureIndex - 1)?.levelId }
                // Priority "1" sets isNewForm and clears isUserSwitchAnomalyManaully. "0" or "2"
                // clears isNewForm, and a null priority sets it. Any other value leaves both flags
                // unchanged.
                if (level != null) {
                    if (level.priority != null) {
                        if (level.priority == "1") {
                            isUserSwitchAnomalyManaully = false
                            this.isNewForm = true
                        } else if (level.priority == "0" || level.priority == "2") {
                            this.isNewForm = false
                        }
                    } else {
                        this.isNewForm = true
                    }
                }
            }
            if (inspectionFeatures?.get(inspectionFeatureIndex - 1)?.additionalNotes != null) {
                if (notesEdittext != null)
                    notesEdittext?.setText(inspectionFeatures?.get(inspectionFeatureIndex - 1)?.additionalNotes)
            }
        }
        if (notesEdittext != null) {
            notesEdittext.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // After rows are removed the counter can point outside the list, so the edit
                    // is dropped instead of throwing.
                    if (inspectionFeatureIndex - 1 < 0 || inspectionFeatureIndex - 1 >= inspectionFeatures?.size ?: 0)
                        return
                    // Notes are stored trimmed, so leading or trailing spaces never reach the
                    // saved entry.
                    inspectionFeatures?.get(inspectionFeatureIndex - 1)?.additionalNotes = s.toString().trim()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
        // The new row takes over the from/to features of the row it was added from
        if (position != null) {
            inspectionFeatures?.get(inspectionFeatureIndex - 1)?.featureFromId =
                inspectionFeatures?.get(position)?.featureFromId
            inspectionFeatures?.get(inspectionFeatureIndex - 1)?.featureToId =
                inspectionFeatures?.get(position)?.featureToId
            // Overwrites any from/to text set above with the copied row's values.
            if (inspectionFeatures?.get(position)?.featureFromId == "0") {
                fromDropdown?.text = "All"
            } else
                fromDropdown?.text =
                    inspectionResultsResponseData?.cyvaTraCCFeatures?.firstOrNull { x -> x.id.toString() == inspectionFeatures?.get(position)?.featureFromId }?.featureId
            if (inspectionFeatures?.get(position)?.featureToId == "0")
                toDropdown?.text = "All"
            else
                toDropdown?.text =
                    inspectionResultsResponseData?.cyvaTraCCFeatures?.firstOrNull { x -> x.id.toString() == inspectionFeatures?.get(position)?.featureToId }?.featureId
        }
        // Added only after all text and visibility are set.
        root.container.addView(listview)
    }
}
