/*
 * Shows a mixed list of inspectable items in a RecyclerView, one row each with a title and a
 * status icon, and opens the matching inspection-result screen when a row is tapped. Each bind
 * looks up the item's InspectionResultModel in the current DynamicFormFragment's form by feature,
 * piping, project asset or row requirement id. It then picks an error icon, a tick or no icon by
 * type-specific rules and writes the outcome back into the item's isInspectionDone or inspected
 * field. After each bind of the four flagged types, checkContainerTick folds those flags over the
 * whole list and pushes the result to the form's showHideInspectionTick. Watch-keeping rows derive
 * their state from the record's own anomaly flag, checklists and feature readings.
 */
package com.elrato.android.dynamicforms.forms.presentation.ui.adapters

import com.elrato.android.R

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.masterdata.RowRequirement
import com.elrato.android.customviews.CustTextView
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.DynamicFormActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.DynamicFormFragment
import com.elrato.android.dynamicforms.forms.utils.FormDataGeneralPass
import com.elrato.android.inspectionresults.models.InspectionResultModel
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.inspectionresults.utils.WKPassedData
import com.elrato.android.utils.UtilsFun

/**
 * list holds items of several types (RowRequirement, the three CyvaTra types, String and
 * WatchKeepingInspectionResult) and its elements are mutated while binding. Every form lookup
 * needs mActivity to be a DynamicFormActivity whose current fragment is a DynamicFormFragment;
 * with any other Activity the lookups fall back to a fresh model or null.
 */
class InspectionResultsAdapter(
    private val mActivity: Activity,
    val list: List<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Returns true only when every RowRequirement, CyvaTraCCPiping, CyvaTraMisc and
     * CyvaTraSEFeatures in the list has isInspectionDone set; Strings, watch-keeping results and
     * other types are ignored. An empty list, or one holding only ignored types, yields true.
     * Flags are read as they stand, so rows not yet bound count with whatever value they already
     * carried. Example: [done feature, undone misc, "x"] stops at the misc entry and returns
     * false.
     */
    fun checkContainerTick(): Boolean {
        var tickCount = true
        for (obj in list) {
            if (obj is RowRequirement) {
                if (!obj.isInspectionDone) {
                    tickCount = false
                    break
                }
            } else if (obj is CyvaTraCCPiping) {
                if (!obj.isInspectionDone) {
                    tickCount = false
                    break
                }
            } else if (obj is CyvaTraMisc) {
                if (!obj.isInspectionDone) {
                    tickCount = false
                    break
                }
            } else if (obj is CyvaTraSEFeatures) {
                if (!obj.isInspectionDone) {
                    tickCount = false
                    break
                }
            }
        }
        return tickCount
    } // END OF CHECKCONTAINERTICK

    companion object {
        /**
         * The only view type, so every row is built the same way.
         */
        val VIEW_TYPE_ITEM = 0
    }

    /**
     * Returns the single form-level inspectionResultModel used for String rows. It is null when
     * the activity is not a DynamicFormActivity, its current fragment is not a
     * DynamicFormFragment, or the form or model is null.
     */
    fun getInspectionResultByAnomaly(): InspectionResultModel? {
        var inspectionResultModel: InspectionResultModel? = null
        if (mActivity is DynamicFormActivity) {
            if (mActivity.currentFragment is DynamicFormFragment) {
                val dynamicFormFragment = mActivity.currentFragment as DynamicFormFragment?
                inspectionResultModel = dynamicFormFragment!!.dynamicForm?.inspectionResultModel
            }
        }
        return inspectionResultModel
    }

    /**
     * Scans the form's inspectionResults in order and returns the first model whose featureId
     * equals id. With no match, or with the activity, fragment, form or list missing, it returns a
     * fresh InspectionResultModel with only featureId set, so the result is never null despite the
     * nullable type. The fresh model is not stored in inspectionResults here, so each later lookup
     * with that id builds another one.
     */
    fun getInspectionResultByFeatureId(id: String): InspectionResultModel? {
        if (mActivity is DynamicFormActivity) {
            if (mActivity.currentFragment is DynamicFormFragment) {
                val dynamicFormFragment = mActivity.currentFragment as DynamicFormFragment?
                if (dynamicFormFragment!!.dynamicForm?.inspectionResults != null) {
                    for (model in dynamicFormFragment.dynamicForm?.inspectionResults!!) {
                        if (model.featureId == id) {
                            return model
                        }
                    }
                }
            }
        }
        return InspectionResultModel(featureId = id)
    }

    /**
     * Same scan and fallback as the feature lookup, keyed on pipingId; callers pass
     * CyvaTraCCPiping.id as a string, so ids must match as text.
     */
    fun getInspectionResultByPipingId(id: String): InspectionResultModel? {
        if (mActivity is DynamicFormActivity) {
            if (mActivity.currentFragment is DynamicFormFragment) {
                val dynamicFormFragment = mActivity.currentFragment as DynamicFormFragment?
                if (dynamicFormFragment!!.dynamicForm?.inspectionResults != null) {
                    for (model in dynamicFormFragment.dynamicForm?.inspectionResults!!) {
                        if (model.pipingId == id) {
                            return model
                        }
                    }
                }
            }
        }
        return InspectionResultModel(pipingId = id)
    }

    /**
     * Same scan and fallback keyed on projectAssetId, used for CyvaTraMisc rows.
     */
    fun getInspectionResultByProjectAssetId(id: String): InspectionResultModel? {
        if (mActivity is DynamicFormActivity) {
            if (mActivity.currentFragment is DynamicFormFragment) {
                val dynamicFormFragment = mActivity.currentFragment as DynamicFormFragment?
                if (dynamicFormFragment!!.dynamicForm?.inspectionResults != null) {
                    for (model in dynamicFormFragment.dynamicForm?.inspectionResults!!) {
                        if (model.projectAssetId == id) {

                            UtilsFun.I(
                                "documentArray",
                                "getInspectionResultByProjectAssetId: inside it.documents?.size ${model.documents?.size}"
                            )
                            return model
                        }
                    }
                }
            }
        }
        return InspectionResultModel(projectAssetId = id)
    }

    /**
     * Same scan and fallback keyed on rowRequirementId, used for RowRequirement rows.
     */
    fun getInspectionResultByRowRequirementId(id: String): InspectionResultModel? {
        if (mActivity is DynamicFormActivity) {
            if (mActivity.currentFragment is DynamicFormFragment) {
                val dynamicFormFragment = mActivity.currentFragment as DynamicFormFragment?
                if (dynamicFormFragment!!.dynamicForm?.inspectionResults != null) {
                    for (model in dynamicFormFragment.dynamicForm?.inspectionResults!!) {
                        if (model.rowRequirementId == id) {
                            return model
                        }
                    }
                }
            }
        }
        return InspectionResultModel(rowRequirementId = id)
    }

    /**
     * viewType is ignored because every row uses FeaturesHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return FeaturesHolder(inflater, parent)
    }


    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_ITEM
    }

    /**
     * Opens the result screen for a tapped non-watch-keeping item, together with its title text
     * and its looked-up result. Each type goes into a different positional argument: SE features
     * fourth, misc fifth, piping sixth and row requirement seventh, so moving an argument changes
     * how the screen receives the item. Nothing happens unless mActivity is a DynamicFormActivity.
     * Types other than the five handled here, including WatchKeepingInspectionResult, are ignored.
     */
    fun goToInspectionResultsScreen(item: Any) {
        if (mActivity is DynamicFormActivity) {
            if (item is CyvaTraSEFeatures) {
                UtilsFun.I("aftabForm4", "7:  ")
                // featureId is shown as the tag, while the lookup uses item.id, so the displayed
                // text and the lookup key differ.
                val assetTagNo = item.featureId
                val inspResult =
                    getInspectionResultByFeatureId(item.id.toString())
                // Builds the WorkingForm from the form's isLocal and isEdit flags plus the shared
                // FormDataGeneralPass.isFormDraft. The casts assume the current fragment is a
                // DynamicFormFragment, and the !! assertions throw when the form or either flag is
                // null.
                val workingForm: WorkingForm? =
                    (mActivity.currentFragment as DynamicFormFragment).dynamicForm?.getWorkingFormModel(
                        (mActivity.currentFragment as DynamicFormFragment).dynamicForm?.isLocal!!,
                        (mActivity.currentFragment as DynamicFormFragment).dynamicForm?.isEdit!!,
                        FormDataGeneralPass.isFormDraft
                    )
                (mActivity).goToInspectionResultScreen(
                    null,
                    assetTagNo,
                    null,
                    item,
                    null,
                    null,
                    null,
                    null,
                    inspResult,
                    null,
                    workingForm
                )
            } else if (item is CyvaTraMisc) {
                UtilsFun.I("aftabForm4", " 3:  ")
                (mActivity).goToInspectionResultScreen(
                    null,
                    item.assetTagName,
                    null,
                    null,
                    item,
                    null,
                    null,
                    null,
                    getInspectionResultByProjectAssetId(item.projectAssetId.toString())
                )
            } else if (item is RowRequirement) {

                // Only this branch checks the fragment type before casting; with another fragment
                // the tap opens nothing.
                if (mActivity.currentFragment is DynamicFormFragment) {

                    UtilsFun.I("aftabForm4", "8: ")
                    val assetTagNo = item.name
                    // The form's newReadingInspections list is passed along so the screen receives
                    // the extra readings with the requirement.
                    val inspResult = getInspectionResultByRowRequirementId(item.id)
                    val dynamicFormFragment = mActivity.currentFragment as DynamicFormFragment
                    (mActivity).goToInspectionResultScreen(
                        null,
                        assetTagNo,
                        null,
                        null,
                        null,
                        null,
                        item,
                        null,
                        inspResult,
                        dynamicFormFragment.dynamicForm?.newReadingInspections
                    )
                }
            } else if (item is CyvaTraCCPiping) {
                UtilsFun.I("aftabForm4", "  6:  ")
                // lineNumber is the tag for piping rows, and the form's whole inspectionResults
                // list is passed alongside the single result.
                val assetTagNo = item.lineNumber
                val inspResult =
                    getInspectionResultByPipingId(item.id.toString())
                val dynamicFormFragment = mActivity.currentFragment as DynamicFormFragment
                (mActivity).goToInspectionResultScreen(
                    null,
                    assetTagNo,
                    null,
                    null,
                    null,
                    item,
                    null,
                    null,
                    inspResult,
                    dynamicFormFragment.dynamicForm?.inspectionResults
                )
            } else if (item is String) {
                // String rows carry no id, so they open with an empty tag and the form-level
                // result from getInspectionResultByAnomaly.
                UtilsFun.I("aftabForm4", "5:  ")
                (mActivity).goToInspectionResultScreen(
                    null,
                    "",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    getInspectionResultByAnomaly()
                )
            }
        }
    }

    /**
     * Inflates item_inspection_result_dynamic_forms without attaching it to parent, since
     * RecyclerView attaches rows itself. The three views are looked up once here and reused on
     * every rebind of this holder.
     */
    class FeaturesHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(
            inflater.inflate(R.layout.item_inspection_result_dynamic_forms, parent, false)
        ) {

        /**
         * Nullable because findViewById yields null when the layout lacks the id; every use goes
         * through a safe call.
         */
        var tvInspectionTitle: CustTextView? = null
        var ivInspectionStatus: ImageView? = null
        var relParent: RelativeLayout? = null

        init {
            tvInspectionTitle = itemView.findViewById(R.id.tvInspectionTitle)
            ivInspectionStatus = itemView.findViewById(R.id.ivInspectionStatus)
            relParent = itemView.findViewById(R.id.relParent)
        }
    }


    /**
     * Decides whether a watch-keeping record counts as complete, stores the answer in
     * obj.inspected and returns it. The checklist flags come from the per-checklist loop and
     * feature completeness from counting features whose readings are all filled. The two are
     * combined differently depending on whether the record has any checklists. The !! on readings,
     * is_mandatory and option ids means a null in any of them throws out of this method.
     */
    private fun checkIfAnyinformationAddedForWatchkeingInspectionResult(obj: WatchKeepingInspectionResult): Boolean {
        var isInspectionDoneFeatureWK = false
        var isInspectionDoneCheckListWK = false
        var isInspectionDoneMandetoryCheckListWK = false
        // Kept only when features are null or empty while a checklist flag is true; example: every
        // checklist answered and features null returns true.
        var isFeatureWKDone = true // Assuming its Done
        var isAnyCheckListIncompleteWK = false

        obj.checklists?.forEach { data ->
            val listData = data.readings
            // A checklist with any mandatory reading sets the mandatory flag to "every mandatory
            // reading answered". Any other checklist sets the other flag to "every reading
            // answered, at least one". Any incomplete checklist clears both flags after the loop;
            // 3 mandatory readings with 2 answered gives false.
            if (listData!!.count { it.is_mandatory!! } > 0) {
                isInspectionDoneMandetoryCheckListWK =
                    listData.count { it.is_mandatory!! } == listData.count {
                        it.wk_equipment_checklist_option_id!!.isNotEmpty() && it.is_mandatory!!
                    }
                if (!isInspectionDoneMandetoryCheckListWK) isAnyCheckListIncompleteWK = true
            } else {
                isInspectionDoneCheckListWK =
                    listData.count { it.wk_equipment_checklist_option_id!!.isNotEmpty() } > 0 && (listData.count {
                        it.wk_equipment_checklist_option_id!!.isNotEmpty() && !it.is_mandatory!!
                    } == listData.size)
                if (!isInspectionDoneCheckListWK) isAnyCheckListIncompleteWK = true
            }

        }
        // Needed because each checklist overwrites its flag, so a complete checklist after an
        // incomplete one would otherwise leave that flag true.
        if (isAnyCheckListIncompleteWK) {
            isInspectionDoneCheckListWK = false
            isInspectionDoneMandetoryCheckListWK = false
        }


        //check featureswk
        var counterComplete = 0
        // A feature counts complete when it has at least one reading and every reading is non-null
        // and non-empty. Example: readings "3", "" and "5" give counter 2 of 3, so the feature is
        // not counted. A feature with null readings throws at the size check.
        obj.features?.forEach { featurs ->
            var counter = 0

            featurs.readings?.forEach { reading ->
                if (!reading.reading.isNullOrEmpty()) {
                    counter++
                }
            }
            if (featurs.readings?.size!! > 0 && featurs.readings?.size == counter) {
                counterComplete++
            }
        }

        // With checklists present, completion needs every feature complete and either checklist
        // flag true. An empty feature list passes the count, since 0 equals 0, while a null
        // feature list always fails here.
        if (obj.checklists != null && obj.checklists!!.isNotEmpty()) {
            if (obj.features != null && obj.features!!.size == counterComplete && isInspectionDoneCheckListWK) {
                isInspectionDoneFeatureWK = true
            } else if (obj.features != null && obj.features!!.size == counterComplete && isInspectionDoneMandetoryCheckListWK) {
                isInspectionDoneFeatureWK = true
            } else {
                isInspectionDoneFeatureWK = false
            }
        } else {
            // Without checklists, at least one feature is required and all must be complete; a
            // record with no checklists and no features stays incomplete.
            if (obj.features != null && obj.features!!.size == counterComplete && obj.features!!.size > 0) {
                isInspectionDoneFeatureWK = true
            }
        }


        // Copies the feature result unless features are null or empty and some checklist flag is
        // true; in that case the default true is kept.
        if ((obj.features != null && obj.features!!.isNotEmpty()) || (isInspectionDoneCheckListWK == false && isInspectionDoneMandetoryCheckListWK == false)) {
            isFeatureWKDone = isInspectionDoneFeatureWK
        }
        // Writes back into the list item, so binding a row changes the record's inspected field as
        // a side effect.
        obj.inspected = isFeatureWKDone
        UtilsFun.I(
            "checkingAnao",
            "checkIfAnyinformationAddedForWatchkeingInspectionResult:adapter  ${obj.inspected}"
        )
        return isFeatureWKDone
    }


    /**
     * Reports an anomaly when any checklist has a reading whose chosen option id equals its
     * non-compliant option. Example: option "a" against non-compliant "a" counts, while "a"
     * against "b" does not. A null wk, null checklists or no matching reading give false.
     */
    private fun isWKCheckListAnaomly(wk: WatchKeepingInspectionResult?) :Boolean {
        var anomaly: Boolean = false

        wk?.checklists?.forEach { data ->


            try {
                // Log the readings for debugging
                UtilsFun.I("checklistAnomoly", "isWKCheckListAnaomly: ${data.readings}")

                // Initialize the count variable for anomalies
                var count = 0

                // Check if there are any readings
                if (data.readings!!.isNotEmpty()) {
                    // Readings with an empty option id or no non-compliant option are skipped
                    // before the comparison.
                    data.readings!!.forEach { reading ->
                        if (reading.wk_equipment_checklist_option_id!!.isNotEmpty() &&
                            reading.wk_non_compliant_option?.isNotEmpty() == true
                        ) {
                            if (reading.wk_equipment_checklist_option_id!!.equals(reading.wk_non_compliant_option)) {
                                count++
                            }
                        }
                    }
                }

                if (count > 0) {
                    anomaly = true
                    // forEach is inline, so this return leaves isWKCheckListAnaomly itself with
                    // true at the first anomalous checklist; the false branch only matters when no
                    // checklist returns early.
                    return anomaly
                }else {
                    anomaly = false
                }
            } catch (e: Exception) {
                // An exception, such as null readings or a null option id, skips this checklist,
                // and later checklists are still checked.
                anomaly = false
                UtilsFun.I("checklistAnomoly", "isWKCheckListAnaomly: $e")
                return@forEach
            }

        }
        return anomaly
    }

    /**
     * Reports an anomaly when any feature reading lies outside that feature's min_op_range to
     * max_op_range, or parses as a number but fails the format regex; the first hit returns true
     * from the method. Null or empty readings, a lone "-", and text that does not parse as a
     * Double are skipped. Example: range 10 to 20 with reading "25" returns true, while "15"
     * passes and the next reading is checked.
     */
    private fun isWKFeatureAnoomaly(wk: WatchKeepingInspectionResult?): Boolean {
        wk?.features?.forEach { wk ->

            try {
                val listData = wk.readings
                listData?.forEach { data ->
                    if (!data.reading.isNullOrEmpty()) {
                        val regex =
                            "^-?[0-9]{1,12}(?:.[0-9]{1,4})?\$".toRegex()
                        // A NumberFormatException from any parse in this block is swallowed, so
                        // non-numeric text like "abc" is ignored and the next reading is checked.
                        try {
                            var dv: Double?
                            if (data.reading.toString().startsWith("-") && data.reading.toString().length > 1) {
                                // The leading sign is stripped, the rest parsed and the sign
                                // reapplied; "-5" becomes 5.0 and then -5.0.
                                dv = data.reading.toString().replace("-", "").toDouble()
                                dv *= -1
                            }else if (data.reading.toString()
                                    .startsWith("-") && data.reading.toString().length == 1
                            ) {
                                // A lone "-" gets null so it is skipped instead of being parsed.
                                dv = null
                            } else {
                                dv = data.reading.toString().toDouble()
                            }


                            if (dv!=null) {
                                if (regex.containsMatchIn(data.reading.toString())) {
                                    // The lower bound compares the signed dv, while the upper
                                    // bound parses the raw text again. Example: range 0 to 100
                                    // with "-5" gives -5.0 below 0 and returns true. A null range
                                    // bound throws here and is caught by the outer handler, which
                                    // skips the rest of that feature.
                                    if ((dv < wk.min_op_range!!.toDouble() || data.reading!!.toDouble() > wk.max_op_range!!.toDouble())) {
                                        return true
                                    }
                                } else {
                                    return true
                                }
                            }
                        } catch (e: NumberFormatException) {
                        }


                    }
                }
            } catch (e: Exception) {
                // Any other exception, such as a null min_op_range or max_op_range, skips this
                // feature, and later features are still checked.
                return@forEach
            }

        }
        return false
    }

    /**
     * True when any of the form's newReadingInspections has isAnomaly true. return@forEach only
     * ends the current element, so the loop still visits the rest but cannot reset the flag. False
     * when the activity, fragment, form or list is missing.
     */
    fun getNewReadingsAnomalies(): Boolean {
        var anomalyIndicator = false
        if (mActivity is DynamicFormActivity) {
            if (mActivity.currentFragment is DynamicFormFragment) {
                val dynamicFormFragment = mActivity.currentFragment as DynamicFormFragment?
                dynamicFormFragment!!.dynamicForm?.newReadingInspections?.forEach {
                    if (it.isAnomaly == true) {
                        anomalyIndicator = true
                        return@forEach
                    }
                }
            }
        }
        return anomalyIndicator
    }

    /**
     * Chooses the title and the status icon per item type and records completion back into the
     * item. The RowRequirement, CyvaTraCCPiping, CyvaTraMisc and CyvaTraSEFeatures branches also
     * refresh the form-level tick.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // onCreateViewHolder only creates FeaturesHolder, so this check passes for every holder
        // from this adapter.
        if (holder is FeaturesHolder) {
            var valueAdded = false
            var isWKRecordAdded = false

            // Items are read by adapter position, so the list order defines the row order.
            val obj = list[position]
            if (obj is CyvaTraSEFeatures) {
                holder.tvInspectionTitle?.text = obj.featureId
                val inspectionResult =
                    getInspectionResultByFeatureId(obj.id.toString())

                // An anomaly shows the error icon and still counts as inspected for the container
                // tick.
                if (inspectionResult?.isAnomaly == true) {
                    holder.ivInspectionStatus?.visibility = View.VISIBLE
                    holder.ivInspectionStatus?.setImageResource(R.drawable.error_inspection)
                    valueAdded = true
                    obj.isInspectionDone = valueAdded
                } else {
                    // Tick when the result is not an anomaly and has data: a document not marked
                    // deleted, or non-empty notes, minWt, maxWt or avgWt. Each ?.isNullOrEmpty()
                    // == false holds only for a value that is non-null and non-empty.
                    if (inspectionResult?.isAnomaly == false && ((inspectionResult.documents != null && inspectionResult.documents!!.size > 0 && isNotDeleted(
                            inspectionResult.documents)
                                ) ||
                                inspectionResult.additionalNotes?.isNullOrEmpty() == false ||
                                inspectionResult.minWt?.isNullOrEmpty() == false || inspectionResult.maxWt
                                    ?.isNullOrEmpty() == false || inspectionResult.avgWt?.isNullOrEmpty() == false
                            )
                    ) {
                        holder.ivInspectionStatus?.visibility = View.VISIBLE
                        holder.ivInspectionStatus?.setImageResource(R.drawable.tick)
                        valueAdded = true
                        obj.isInspectionDone = valueAdded
                    } else if (inspectionResult?.isAnomaly == false && ((mActivity as DynamicFormActivity).categorySlug == "mpi_se" || (mActivity).categorySlug == "dpt_se" || (mActivity).categorySlug == "blank_cc" || (mActivity).categorySlug == "blank_se" || (mActivity).categorySlug == "vi")
                    ) {
                        // Categories mpi_se, dpt_se, blank_cc, blank_se and vi only need isAnomaly
                        // false for a tick. Example: category vi with isAnomaly false and nothing
                        // entered still ticks.
                        holder.ivInspectionStatus?.visibility = View.VISIBLE
                        holder.ivInspectionStatus?.setImageResource(R.drawable.tick)
                        valueAdded = true
                        obj.isInspectionDone = valueAdded
                    } else {
                        // A null isAnomaly, or a non-anomaly without data in other categories,
                        // leaves the row unticked and not done.
                        valueAdded = false
                        obj.isInspectionDone = valueAdded
                        holder.ivInspectionStatus?.visibility = View.GONE
                    }
                }

                // Recomputed after every bound row so the form-level tick follows the latest
                // flags; the other flagged branches repeat this step.
                if (mActivity is DynamicFormActivity) {
                    if (mActivity.currentFragment is DynamicFormFragment) {
                        (mActivity.currentFragment as DynamicFormFragment).dynamicForm?.showHideInspectionTick(
                            checkContainerTick()
                        )
                    }
                }
            } else if (obj is CyvaTraMisc) {
                holder.tvInspectionTitle?.text = obj.assetTagName
                val inspectionResult =
                    getInspectionResultByProjectAssetId(obj.projectAssetId.toString())
                if (inspectionResult?.isAnomaly == true) {
                    holder.ivInspectionStatus?.visibility = View.VISIBLE
                    holder.ivInspectionStatus?.setImageResource(R.drawable.error_inspection)
                    valueAdded = true
                    obj.isInspectionDone = valueAdded
                } else {
                    // For ut_misc, utg_misc and rt_misc a tick needs isAnomaly false plus data: a
                    // non-deleted document, or any of t1 to t4, notes, minWt, maxWt or avgWt
                    // non-empty. Example: ut_misc with only t2 filled ticks, while ut_misc with
                    // nothing filled falls through to the hidden branch.
                    if (inspectionResult?.isAnomaly == false && ((inspectionResult.documents != null && inspectionResult.documents!!.size > 0 && isNotDeleted(
                            inspectionResult.documents)
                                ) || (
                                inspectionResult.t1.isNullOrEmpty() &&
                                        inspectionResult.t2.isNullOrEmpty() &&
                                        inspectionResult.t3.isNullOrEmpty() &&
                                        inspectionResult.t4.isNullOrEmpty() &&
                                        inspectionResult.additionalNotes.isNullOrEmpty() &&
                                        inspectionResult.minWt.isNullOrEmpty() &&
                                        inspectionResult.maxWt.isNullOrEmpty() &&
                                        inspectionResult.avgWt.isNullOrEmpty()
                                ) == false
                            ) && ((mActivity as DynamicFormActivity).categorySlug == "ut_misc" || (mActivity).categorySlug == "utg_misc" || (mActivity).categorySlug == "rt_misc")
                    ) {
                        holder.ivInspectionStatus?.visibility = View.VISIBLE
                        holder.ivInspectionStatus?.setImageResource(R.drawable.tick)
                        valueAdded = true
                        obj.isInspectionDone = valueAdded
                    } else if (inspectionResult?.isAnomaly == false && ((mActivity as DynamicFormActivity).categorySlug == "blank_misc" || (mActivity).categorySlug == "row_misc" || (mActivity).categorySlug == "mpi_misc" || (mActivity).categorySlug == "dpt_misc" || (mActivity).categorySlug == "civil_misc" || (mActivity).categorySlug == "steel_misc" || (mActivity).categorySlug == "vi_misc")
                    ) {
                        // The misc categories listed in this condition only need isAnomaly false
                        // for a tick, with no data check.
                        holder.ivInspectionStatus?.visibility = View.VISIBLE
                        holder.ivInspectionStatus?.setImageResource(R.drawable.tick)
                        valueAdded = true
                        obj.isInspectionDone = valueAdded
                    } else {
                        holder.ivInspectionStatus?.visibility = View.GONE
                        valueAdded = false
                        obj.isInspectionDone = valueAdded
                    }
                }
                if (mActivity is DynamicFormActivity) {
                    if (mActivity.currentFragment is DynamicFormFragment) {
                        (mActivity.currentFragment as DynamicFormFragment).dynamicForm?.showHideInspectionTick(
                            checkContainerTick()
                        )
                    }
                }
            } else if (obj is CyvaTraCCPiping) {

                holder.tvInspectionTitle?.text = obj.lineNumber
                val inspectionResult =
                    getInspectionResultByPipingId(obj.id.toString())
                if (inspectionResult?.isAnomaly == true) {
                    holder.ivInspectionStatus?.visibility = View.VISIBLE
                    holder.ivInspectionStatus?.setImageResource(R.drawable.error_inspection)
                    valueAdded = true
                    obj.isInspectionDone = valueAdded
                } else {
                    // Piping rows tick on any non-anomaly answer without checking data; only a
                    // null isAnomaly hides the icon.
                    if (inspectionResult?.isAnomaly == false) {
                        holder.ivInspectionStatus?.visibility = View.VISIBLE
                        holder.ivInspectionStatus?.setImageResource(R.drawable.tick)
                        valueAdded = true
                        obj.isInspectionDone = valueAdded
                    } else {
                        holder.ivInspectionStatus?.visibility = View.GONE
                        valueAdded = false
                        obj.isInspectionDone = valueAdded
                    }

                }


                if (mActivity is DynamicFormActivity) {
                    if (mActivity.currentFragment is DynamicFormFragment) {
                        (mActivity.currentFragment as DynamicFormFragment).dynamicForm?.showHideInspectionTick(
                            checkContainerTick()
                        )
                    }
                }
            } else if (obj is RowRequirement) {

                val inspectionResult =
                    getInspectionResultByRowRequirementId(obj.id.toString())
                if (inspectionResult?.isAnomaly == true) {
                    holder.ivInspectionStatus?.visibility = View.VISIBLE
                    holder.ivInspectionStatus?.setImageResource(R.drawable.error_inspection)
                    valueAdded = true
                    obj.isInspectionDone = valueAdded
                } else if (obj.addNewReading == true && getNewReadingsAnomalies()) {
                    holder.ivInspectionStatus?.visibility = View.VISIBLE
                    holder.ivInspectionStatus?.setImageResource(R.drawable.error_inspection)
                    valueAdded = true
                    obj.isInspectionDone = valueAdded

                } else {
                    // Tick when isAnomaly is false or the first question has a non-null answer;
                    // later questions are not checked.
                    if ((inspectionResult?.isAnomaly == false)                                                                                               ||
                        (inspectionResult?.questions != null && inspectionResult.questions!!.size > 0                                                                                             && null!=inspectionResult.questions?.get(0)?.answer)) {
                        holder.ivInspectionStatus?.visibility = View.VISIBLE
                        holder.ivInspectionStatus?.setImageResource(R.drawable.tick)
                        valueAdded = true
                        obj.isInspectionDone = valueAdded
                    } else {
                        valueAdded = false
                        obj.isInspectionDone = valueAdded
                        holder.ivInspectionStatus?.visibility = View.GONE
                    }

                }

                // The title is set after the status, from the requirement's name.
                holder.tvInspectionTitle?.text = obj.name
                if (mActivity is DynamicFormActivity) {
                    if (mActivity.currentFragment is DynamicFormFragment) {
                        (mActivity.currentFragment as DynamicFormFragment).dynamicForm?.showHideInspectionTick(
                            checkContainerTick()
                        )
                    }
                }
            } else if (obj is String) {
                // String rows show the string itself as the title; they neither set
                // isInspectionDone nor refresh the form-level tick.
                holder.tvInspectionTitle?.text = obj
                val inspectionResult = getInspectionResultByAnomaly()
                // For blank_se the icon follows isAnomaly alone: true shows the error icon, false
                // shows a tick, and null hides it.
                if (mActivity is DynamicFormActivity && mActivity.categorySlug == "blank_se") {
                    if (inspectionResult?.isAnomaly == true) {
                        holder.ivInspectionStatus?.visibility = View.VISIBLE
                        holder.ivInspectionStatus?.setImageResource(R.drawable.error_inspection)
                    } else {
                        if (inspectionResult?.isAnomaly == false) {
                            holder.ivInspectionStatus?.visibility = View.VISIBLE
                            holder.ivInspectionStatus?.setImageResource(R.drawable.tick)
                        } else {
                            holder.ivInspectionStatus?.visibility = View.GONE
                        }

                    }
                } else {
                    // no result or no value entered: the status icon stays hidden
                    val dataStatus = inspectionResult?.let {
                        // Any one non-empty field among these twelve is enough for a tick; this
                        // path never shows the error icon.
                        listOf(
                            it.anomalyId,
                            it.raisedOn,
                            it.inspectionDate,
                            it.defectDescription,
                            it.anomalyThreatId,
                            it.anomalyClassId,
                            it.testPoint,
                            it.defectOrientation,
                            it.anomalyLength,
                            it.anomalyWidth,
                            it.failureDetails,
                            it.recommendations,
                        )
                    }
                        ?.all { it.isNullOrEmpty() } ?: true
                    if (dataStatus) {
                        holder.ivInspectionStatus?.visibility = View.GONE
                    } else {
                        holder.ivInspectionStatus?.visibility = View.VISIBLE
                        holder.ivInspectionStatus?.setImageResource(R.drawable.tick)
                    }
                }
            } else if (obj is WatchKeepingInspectionResult) {
                holder.tvInspectionTitle?.text = obj.euipmentTagAndRoutTag
                // The stored is_anomaly flag wins first. The checklist scan runs before the
                // feature scan, and a checklist anomaly skips the feature scan.
                if (obj?.is_anomaly == true){
                    holder.ivInspectionStatus?.visibility = View.VISIBLE
                    holder.ivInspectionStatus?.setImageResource(R.drawable.error_inspection)
                }else if (isWKCheckListAnaomly(obj) || isWKFeatureAnoomaly(obj)
                ) {
                    holder.ivInspectionStatus?.visibility = View.VISIBLE
                    holder.ivInspectionStatus?.setImageResource(R.drawable.error_inspection)
                } else {
                    // Completion is evaluated only when no anomaly is found, so obj.inspected
                    // stays unchanged for anomalous records.
                    isWKRecordAdded = checkIfAnyinformationAddedForWatchkeingInspectionResult(obj)
                    if (isWKRecordAdded){
                        holder.ivInspectionStatus?.visibility = View.VISIBLE
                        holder.ivInspectionStatus?.setImageResource(R.drawable.tick)
                    }else {
                        holder.ivInspectionStatus?.visibility = View.GONE
                    }
                }



            }

            // The holder is recycled, so each bind overwrites the tag and the listener, and a
            // click reads the position of the row currently shown.
            holder.relParent?.tag = position

            holder.relParent?.setOnClickListener {
                val pos = it.tag as Int

                val obj = list[pos]

                if (obj is WatchKeepingInspectionResult) {
                    if (mActivity is DynamicFormActivity) {

                        // Watch-keeping results get a WorkingForm built with the draft flag fixed
                        // to true, unlike the FormDataGeneralPass.isFormDraft used for SE
                        // features. It is parked in WKPassedData together with the list.
                        WKPassedData.workingForm =
                            (mActivity.currentFragment as DynamicFormFragment).dynamicForm?.let { data ->
                                (mActivity.currentFragment as DynamicFormFragment).dynamicForm?.getWorkingFormModel(
                                    data.isLocal!!,
                                    ((mActivity.currentFragment as DynamicFormFragment).dynamicForm!!.isEdit)!!,
                                    true
                                )
                            }
                        // Because of type erasure, only the ArrayList part of this cast is checked
                        // at runtime; the element type is not checked.
                        WKPassedData.watchKeepingArrayList =
                            this.list as ArrayList<WatchKeepingInspectionResult>

                        (mActivity).goToMontringResultScreen(this.list,
                            position , null )
                    }
                } else {
                    UtilsFun.I("aftabForm4", "From Inspection Result Adapter")
                    // Every other type goes through goToInspectionResultsScreen, which picks the
                    // branch by the item's type.
                    goToInspectionResultsScreen(obj)
                }
            }
        }


    }

    /**
     * Returns true as soon as one document has a null syncStatus or one other than
     * "DeletedLocally" and "Deleted"; the return inside the inline forEach leaves the method.
     * Null, empty or fully deleted lists give false. Example: statuses ["Deleted", null] return
     * true at the second document.
     */
    fun isNotDeleted(documents: ArrayList<InspectionResultDocument>?): Boolean {
        var flag = false
        if (documents != null) {
            documents.forEach { doc ->
                if (doc.syncStatus == null || (doc.syncStatus != "DeletedLocally" && doc.syncStatus != "Deleted")) {
                    flag = true
                    return flag
                }
            }
        }
        return flag
    }

    /**
     * One row per list entry, whatever its type.
     */
    override fun getItemCount(): Int {
        return list.size
    }
}
