/*
 * Adapter for an expandable list in which each group is a piping entry titled by its line number
 * and each child is one of that entry's features. Each child's status badge, click target and
 * in-scope styling come from lookups into the DynamicForm of the host activity's current
 * DynamicFormFragment. The group check icon and the form's overall inspection tick are derived
 * from the same lookups. All lookups walk the form's lists again on every bind, so group and child
 * rendering always reflect the form's current data rather than cached state.
 */
package com.elrato.android.dynamicforms.forms.presentation.ui.adapters

import com.elrato.android.R

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.PipingWithFeatures
import com.elrato.android.dynamicforms.forms.builder.DynamicForm
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.DynamicFormActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.DynamicFormFragment
import com.elrato.android.inspectionresults.models.InspectionResultModel

class InspectionResultsUTAdapter(
    private val mActivity: Activity,
    private val pipingWithFeatures: MutableList<PipingWithFeatures>
) :
    BaseExpandableListAdapter() {
    /**
     * Card styling values read once in init and applied in getChildView; only cardElevationInScope
     * is a literal (0).
     */
    var cardRadius: Float? = null
    var cardElevation: Float? = null
    var cardElevationInScope: Float? = null
    var backgroundRound: Drawable? = null

    init {
        cardRadius = mActivity.resources.getDimension(R.dimen._3dp)
        cardElevation = mActivity.resources.getDimension(R.dimen._1dp)
        cardElevationInScope = 0f
        backgroundRound = ContextCompat.getDrawable(mActivity, R.drawable.br_gray_capsule)

    }

    /**
     * Ids are plain positions, so they are stable only as long as pipingWithFeatures is not
     * reordered or changed while the list is shown.
     */
    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    override fun getGroup(groupPosition: Int): Any {
        return pipingWithFeatures[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return pipingWithFeatures[groupPosition].cyvaTraCCFeatures[childPosition]
    }

    /**
     * Child ids repeat across groups (every group has a child 0); they are unique only within one
     * group.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {

        val view: View
        val holder: GroupViewHolder
        // A fresh row is inflated and its views cached in a GroupViewHolder stored as the view
        // tag; a recycled row reuses that holder, so both layouts must keep the same ids.
        if (convertView == null) {
            view =
                mActivity.layoutInflater.inflate(R.layout.inspection_results_part_item, null)
            holder = GroupViewHolder()
            holder.tvTitle = view.findViewById(R.id.tvTitle)
            holder.ivArrow = view.findViewById(R.id.ivArrow)
            holder.tvNoData = view.findViewById(R.id.tvNoData)
            holder.ivTitleCheck = view.findViewById(R.id.ivTitleCheck)
            view.tag = holder

        } else {
            view = convertView;
            holder = convertView.tag as GroupViewHolder
        }

        // tvTitle is dereferenced with !!, so the group layout must contain R.id.tvTitle.
        holder.tvTitle!!.text = pipingWithFeatures[groupPosition].cyvaTraCCPiping.lineNumber;

        // The "no data" label appears only for a group with zero features.
        if (pipingWithFeatures[groupPosition].cyvaTraCCFeatures.size > 0) {
            holder.tvNoData?.visibility = View.GONE
        } else {
            holder.tvNoData?.visibility = View.VISIBLE
        }

        // The arrow follows the model's own isExpanded flag, not the isExpanded argument passed in
        // by the list.
        if (pipingWithFeatures[groupPosition].isExpanded) {
            holder.ivArrow?.setImageResource(R.drawable.ic_chevron_up_gray_24dp)
        } else {
            holder.ivArrow?.setImageResource(R.drawable.ic_chevron_down_gray_24dp)
        }

        // The check shows only when every feature in this group has an inspection result whose
        // isAnomaly is set (see isAllInspectionsDone).
        if (isAllInspectionsDone(groupPosition)) {
            holder.ivTitleCheck?.visibility = View.VISIBLE
        } else {
            holder.ivTitleCheck?.visibility = View.GONE
        }

        // Update the form's container tick with the state of all groups
        if (mActivity is DynamicFormActivity) {
            if (mActivity.currentFragment is DynamicFormFragment) {
                val fragment: DynamicFormFragment =
                    mActivity.currentFragment as DynamicFormFragment
                val dynamicForm: DynamicForm? = fragment.dynamicForm
                // checkContainerTick rescans every group and feature, so rendering any one group
                // refreshes the form-level tick.
                dynamicForm?.showHideInspectionTick(checkContainerTick())
            }
        }

        return view
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {

        val view: View
        val holder: ChildViewHolder
        // Same inflate-or-reuse pattern as getGroupView, with the holder kept in the view tag.
        if (convertView == null) {
            view =
                mActivity.layoutInflater.inflate(R.layout.inspection_results_ut_item, null)
            holder = ChildViewHolder()
            holder.tvFeatureId = view.findViewById(R.id.tvFId)
            holder.tvFeatureType = view.findViewById(R.id.tvFType)
            holder.tvFeatureSize = view.findViewById(R.id.tvFSize)
            holder.cvInspectionResult = view.findViewById(R.id.cvInspectionResult)
            holder.llInspectionResults = view.findViewById(R.id.llInspectionResults)
            holder.relPendingChanges = view.findViewById(R.id.relPendingChanges)
            holder.tvStatus = view.findViewById(R.id.tvStatus)

            view.tag = holder
        } else {
            view = convertView;
            holder = convertView.tag as ChildViewHolder
        }

        holder.tvFeatureId?.text =
            pipingWithFeatures[groupPosition].cyvaTraCCFeatures[childPosition].featureId;
        holder.tvFeatureType?.text =
            pipingWithFeatures[groupPosition].cyvaTraCCFeatures[childPosition].featureType;
        // Size text is the feature size, a space, then the localized millimetre string.
        holder.tvFeatureSize?.text =
            pipingWithFeatures[groupPosition].cyvaTraCCFeatures[childPosition].featureSize + " " + mActivity.getString(
                R.string.common_mm
            );

        // Matches the feature's id, converted to a string, against each result's featureId; when
        // nothing matches, a new model built from that id is returned instead of null.
        val inspectionResultModel: InspectionResultModel? =
            getInspectionResultByFeatureId(pipingWithFeatures[groupPosition].cyvaTraCCFeatures[childPosition].id.toString())

        // Anomaly: red status; no anomaly with entered data (utg/ut/rt) or mpi/dpt: green status
        if (null != inspectionResultModel && null != inspectionResultModel.isAnomaly && inspectionResultModel.isAnomaly!!) {
            holder.relPendingChanges?.visibility = View.VISIBLE
            holder.relPendingChanges?.setBackgroundResource(R.drawable.status_bg_red)
            holder.tvStatus?.text = mActivity.getString(R.string.common_anomaly).lowercase()

        } else if (null != inspectionResultModel && null != inspectionResultModel.isAnomaly && !inspectionResultModel.isAnomaly!!
            && ((null != inspectionResultModel.documents && inspectionResultModel.documents!!.size > 0 && isNotDeleted(
                inspectionResultModel.documents
            ))
                    || !inspectionResultModel.t1.isNullOrEmpty()
                    || !inspectionResultModel.t2.isNullOrEmpty()
                    || !inspectionResultModel.t3.isNullOrEmpty()
                    || !inspectionResultModel.t4.isNullOrEmpty()
                    || !inspectionResultModel.additionalNotes.isNullOrEmpty()
                    || !inspectionResultModel.minWt.isNullOrEmpty()
                    || !inspectionResultModel.maxWt.isNullOrEmpty()
                    || !inspectionResultModel.avgWt.isNullOrEmpty()) &&
            ((mActivity as DynamicFormActivity).categorySlug.equals("utg") || mActivity.categorySlug.equals(
                "ut"
            ) ||
            mActivity.categorySlug.equals("rt"))
        ) {
            holder.relPendingChanges?.visibility = View.VISIBLE
            holder.relPendingChanges?.setBackgroundResource(R.drawable.status_bg_green)
            holder.tvStatus?.text = mActivity.getString(R.string.common_ok).lowercase()

        } else if (null != inspectionResultModel && null != inspectionResultModel.isAnomaly && !inspectionResultModel.isAnomaly!! &&
            ((mActivity as DynamicFormActivity).categorySlug.equals(
                "mpi"
            ) || mActivity.categorySlug.equals("dpt"))
        ) {
            holder.relPendingChanges?.visibility = View.VISIBLE
            holder.relPendingChanges?.setBackgroundResource(R.drawable.status_bg_green)
            holder.tvStatus?.text = mActivity.getString(R.string.common_ok).lowercase()
        } else {
            // Hiding the badge explicitly clears a red or green badge left from a recycled row.
            holder.relPendingChanges?.visibility = View.GONE
        }

        // Positions are stored on the card so the click handler reads the row's current position,
        // since recycled views are rebound to other positions.
        holder.cvInspectionResult?.setTag(R.id.groupView, groupPosition);
        holder.cvInspectionResult?.setTag(R.id.childView, childPosition);


        holder.cvInspectionResult?.setOnClickListener(View.OnClickListener { view ->
            val groupPosition: Int = view.getTag(R.id.groupView) as Int
            val childPosition: Int = view.getTag(R.id.childView) as Int

            if (mActivity is DynamicFormActivity) {
                // The result is looked up again at click time, so the screen receives the form's
                // latest data rather than the one seen at bind.
                mActivity.goToInspectionResultScreen(
                    null,
                    pipingWithFeatures[groupPosition].cyvaTraCCPiping.lineNumber,
                    pipingWithFeatures[groupPosition].cyvaTraCCFeatures[childPosition],
                    null, null, null, null, null,
                    getInspectionResultByFeatureId(pipingWithFeatures[groupPosition].cyvaTraCCFeatures[childPosition].id.toString())
                );
            }

        })

        // Both branches set elevation, radius and background so a recycled card never keeps the
        // other style: in-scope uses 0 elevation, 0 radius and the gray capsule background,
        // otherwise 1dp elevation, 3dp radius and no background.
        if (isInScope(pipingWithFeatures[groupPosition].cyvaTraCCFeatures[childPosition].id.toString())) {
            cardElevationInScope?.let { holder.cvInspectionResult?.setCardElevation(it) }
            holder.cvInspectionResult?.setRadius(0f)
            holder.llInspectionResults?.background = backgroundRound
        } else {
            cardElevation?.let { holder.cvInspectionResult?.setCardElevation(it) }
            holder.llInspectionResults?.background = null
            cardRadius?.let { holder.cvInspectionResult?.setRadius(it) }
        }


        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return pipingWithFeatures[groupPosition].cyvaTraCCFeatures.size
    }

    override fun getGroupCount(): Int {
        return pipingWithFeatures.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Linear search returning the first result whose featureId equals id; it falls back to a new
     * InspectionResultModel(id) when the host is not a DynamicFormActivity, its fragment is not a
     * DynamicFormFragment, the form or its results are null, or nothing matches.
     */
    fun getInspectionResultByFeatureId(id: String): InspectionResultModel? {
        if (mActivity is DynamicFormActivity) {
            if (mActivity.currentFragment is DynamicFormFragment) {
                val fragment: DynamicFormFragment =
                    mActivity.currentFragment as DynamicFormFragment

                val dynamicForm: DynamicForm? = fragment.dynamicForm

                if (dynamicForm != null) {
                    val inspectionResults = dynamicForm.getInspectionResults()
                    if (inspectionResults != null) {
                        for (item: InspectionResultModel in inspectionResults) {

                            if (item.featureId.equals(id)) {
                                return item
                            }
                        }
                    }

                }
            }
        }
        return InspectionResultModel(id)
    }

    /**
     * Caches the group row's subviews so findViewById runs only when a row is inflated.
     */
    class GroupViewHolder {
        var tvTitle: TextView? = null
        var ivArrow: ImageView? = null
        var tvNoData: TextView? = null
        var ivTitleCheck: ImageView? = null
    }

    /**
     * Caches the child row's subviews; getChildView assigns every field except tvNoData and
     * ivTitleCheck.
     */
    class ChildViewHolder {
        var tvFeatureId: TextView? = null
        var tvFeatureType: TextView? = null
        var tvFeatureSize: TextView? = null
        var cvInspectionResult: CardView? = null
        var llInspectionResults: LinearLayout? = null
        var relPendingChanges: RelativeLayout? = null
        var tvStatus: TextView? = null
        var tvNoData: TextView? = null
        var ivTitleCheck: ImageView? = null
    }

    /**
     * True only when id exactly equals one of the form's in-scope feature id strings; false
     * whenever the activity, fragment, form or list is unavailable.
     */
    fun isInScope(id: String): Boolean {
        if (mActivity is DynamicFormActivity) {
            if (mActivity.currentFragment is DynamicFormFragment) {
                val fragment: DynamicFormFragment =
                    mActivity.currentFragment as DynamicFormFragment

                val dynamicForm: DynamicForm? = fragment.dynamicForm

                if (dynamicForm != null) {
                    val inScopePipingFeatures = dynamicForm.getInScopePipingFeatures()
                    if (inScopePipingFeatures != null) {
                        for (item: String in inScopePipingFeatures) {
                            if (item.equals(id)) {
                                return true
                            }
                        }
                    }

                }
            }
        }
        return false
    }

    /**
     * A null feature list counts as done and an empty one as not done; otherwise every feature
     * must have status 0 or 1. One feature whose result has isAnomaly null yields -1 and stops the
     * loop with false.
     */
    fun isAllInspectionsDone(groupPosition: Int): Boolean {
        val alRegisterCCFeatures = pipingWithFeatures[groupPosition].cyvaTraCCFeatures ?: return true
        if (alRegisterCCFeatures.isEmpty()) {
            return false
        }

        for (item: CyvaTraCCFeatures in alRegisterCCFeatures) {

            if (getInspectionsStatus(
                    inspectionResult = getInspectionResultByFeatureId(item.id.toString())
                ) == -1
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Maps a result to 1 for anomaly, 0 for checked without anomaly, and -1 when the result or its
     * isAnomaly is null.
     */
    fun getInspectionsStatus(inspectionResult: InspectionResultModel?): Int {
        if (null != inspectionResult) {
            if (null != inspectionResult.isAnomaly && inspectionResult.isAnomaly!!) {
                return 1
            } else if (null != inspectionResult.isAnomaly && !inspectionResult.isAnomaly!!) {
                return 0
            }

        }

        return -1
    }

    /**
     * True only if every group passes isAllInspectionsDone; with zero groups the loop never runs
     * and the result is true.
     */
    fun checkContainerTick(): Boolean {
        for (i in 0 until pipingWithFeatures.size) {
            if (!isAllInspectionsDone(i)) {
                return false
            }

        }
        return true
    }

    /**
     * True as soon as one document has a syncStatus other than "DeletedLocally" and "Deleted"; a
     * null or empty list, or one made up only of deleted documents, gives false.
     */
    fun isNotDeleted(documents: ArrayList<com.elrato.android.dynamicforms.forms.models.InspectionResultDocument>?): Boolean {

        if (null != documents) {
            for (item: com.elrato.android.dynamicforms.forms.models.InspectionResultDocument in documents) {
                if (!item.syncStatus.equals("DeletedLocally") && !item.syncStatus.equals("Deleted")) {
                    return true
                }
            }
        }
        return false
    }

}
