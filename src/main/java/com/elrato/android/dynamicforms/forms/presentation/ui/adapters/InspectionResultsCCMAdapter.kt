/*
 * Groups a flat list of CCM register objects by system id and shows them in an expandable list,
 * with one group row per system and one child card per register. The init block builds
 * systemWithCCMs from the constructor list once, and every later call (counts, views, completion
 * checks) indexes into it by position. Each child binder gathers the matching inspection results
 * from the DynamicFormFragment shown by a DynamicFormActivity, reduces them to a status of -1, 0
 * or 1, and draws a badge and an in-scope card style from it. Tapping a card or the add-site
 * button passes the register and its results to the activity's inspection result screen, and each
 * group bind pushes the overall tick state back to the form and reads shared state from
 * CathodicSurveyStore.
 */
package com.elrato.android.dynamicforms.forms.presentation.ui.adapters

import com.elrato.android.R

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralridor.utils.GlobalFunctions
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.CyvaTraCCMProduction
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.SystemWithCCMs
import com.elrato.android.common.models.masterdata.SystemItem
import com.elrato.android.customviews.CustButton
import com.elrato.android.customviews.CustTextView
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.DynamicFormActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.DynamicFormFragment
import com.elrato.android.inspectionresults.models.InspectionResultCCMModel
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun

import java.util.Locale

import app.callbacks.ActCIDModel
import app.callbacks.CathodicSurveyStore
import app.callbacks.hide
import app.callbacks.show

/**
 * mActivity serves as the context for inflating layouts and reading resources. When it is a
 * DynamicFormActivity, it is also the source of the current form's results and the target for
 * navigation. cyvaTraCCMs may hold any mix of register types. Groups are built from it only in
 * init, so adding to or removing from that list afterwards does not change the groups.
 */
class InspectionResultsCCMAdapter(
    private val mActivity: Activity,
    private val cyvaTraCCMs: List<Any>
) :
    BaseExpandableListAdapter() {
    /**
     * Holds one entry per distinct system id, in the order each id first appears in the
     * constructor list. Each entry's cyvaTraCCMs holds that system's registers in input order.
     * Group and child positions index straight into this list and into those child lists.
     */
    var systemWithCCMs: ArrayList<SystemWithCCMs>? = ArrayList()
    /**
     * Holds activity names collected by the last site_sampling lookup in
     * getInspectionResultCCMBySamplingId, which replaces the list on each such call. Lookups for
     * any other category leave it untouched. The sampling click handler passes it to the result
     * screen.
     */
    var parameters = ArrayList<String>()
    /**
     * Corner radius and elevation for cards that are not in scope. Both are read once from
     * dimension resources when the adapter is created.
     */
    var cardRadius: Float? = mActivity.resources.getDimension(R.dimen.card_round)
    var cardElevation: Float? = mActivity.resources.getDimension(R.dimen.card_elevation)
    /**
     * Elevation for in-scope cards. Those cards are drawn with square corners and the rounded
     * background instead of the card radius.
     */
    var cardElevationInScope: Float? = 0.0f
    /**
     * One drawable instance, set as the background of every in-scope row.
     */
    var backgroundRound: Drawable? = ContextCompat.getDrawable(mActivity, R.drawable.round_box)
    /**
     * Does a linear search of the groups built so far, comparing system ids. init uses it so that
     * a repeated id does not create a second group. A null list gives false.
     */
    private fun systemIdExist(
        systemId: String,
        emptySystemWithCCMs: ArrayList<SystemWithCCMs>?
    ): Boolean {
        if (emptySystemWithCCMs != null) {
            for (s in emptySystemWithCCMs) {
                if (systemId == s.systemItem.id) return true
            }
        }
        return false
    }

    fun getCCMs(): ArrayList<SystemWithCCMs>? {
        return systemWithCCMs
    }

    /**
     * Returns the register at that position, or null when systemWithCCMs or the group's list is
     * null. An out-of-range position still throws from get.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        systemWithCCMs?.get(groupPosition)?.let { systemWithCCMs ->
            systemWithCCMs.cyvaTraCCMs?.let { cyvaTraCCMs ->
                return cyvaTraCCMs[childPosition]
            }
        }
        return null
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        vi: View?,
        parent: ViewGroup?
    ): View {
        // Only sampling, chemical, coupon and cathodic children have a binder. Any other child,
        // such as a production register, has no results to take and gets an empty view.
        val cyvaTraCCM = systemWithCCMs?.get(groupPosition)?.cyvaTraCCMs?.get(
            childPosition
        )
        // Each type check picks the binder that inflates or reuses the layout for that register
        // type and fills it from the register.
        val view = if (cyvaTraCCM is CyvaTraCCMSampling) {
            bindSamplingView(vi, cyvaTraCCM, groupPosition, childPosition)
        } else if (cyvaTraCCM is CyvaTraCCMChemical) {
            bindChemicalView(vi, cyvaTraCCM, groupPosition, childPosition)
        } else if (cyvaTraCCM is CyvaTraCCMCoupon) {
            bindCouponView(vi, cyvaTraCCM, groupPosition, childPosition)
        } else if (cyvaTraCCM is CyvaTraCCMCathodic) {
            bindCPView(vi, cyvaTraCCM, groupPosition, childPosition)
        } else {
            // The fallback is a bare View with no holder tag and no content.
            View(mActivity)
        }
        return view
    }

    /**
     * bindSamplingView
     * @param vi  view
     * @param cyvaTraCCMSampling CyvaTraCCMSampling information needed
     * @param groupPosition group position by system
     * @param childPosition child position for chemical, coupon and sampling
     * @return view
     */
    fun bindSamplingView(
        vi: View?,
        cyvaTraCCMSampling: CyvaTraCCMSampling,
        groupPosition: Int,
        childPosition: Int
    ): View {
        var view = vi
        val holder: ChildSamplingViewHolder
        // A null vi means a new row. The layout is inflated, its child views are looked up once,
        // and they are kept in a holder on the view's tag. Otherwise the holder stored earlier on
        // that view is reused, which requires vi to have come from this same binder.
        if (view == null) {
            val inflater = mActivity.layoutInflater
            view = inflater.inflate(R.layout.lyt_ir_sampling, null)
            holder = ChildSamplingViewHolder()
            holder.tvLocationDescription = view.findViewById(R.id.tv_location_description)
            holder.tvAssetTag = view.findViewById(R.id.tv_asset_tag)
            holder.tvLineNo = view.findViewById(R.id.tv_line_no)
            holder.tvSampleType = view.findViewById(R.id.tv_sample_type)
            holder.tvParameters = view.findViewById(R.id.tv_parameters)
            holder.cvInspectionResult = view.findViewById(R.id.cv_inspection_result)
            holder.llInspectionResults = view.findViewById(R.id.ll_inspection_results)
            holder.relPendingChanges = view.findViewById(R.id.rel_pending_changes)
            holder.tvStatus = view.findViewById(R.id.tv_status)
            view.tag = holder
        } else {
            holder = view.tag as ChildSamplingViewHolder
        }
        holder.tvLocationDescription?.text = cyvaTraCCMSampling.locationDescription
        holder.tvAssetTag?.text = cyvaTraCCMSampling.assetTagName
        holder.tvLineNo?.text = cyvaTraCCMSampling.lineNumber
        holder.tvSampleType?.text = cyvaTraCCMSampling.sampleType
        // A register with more than one activity shows a generic label instead of a single
        // activity name.
        if (cyvaTraCCMSampling.isWithMultipleActivity) {
            holder.tvParameters?.text = mActivity.getString(R.string.with_multiple_parameters)
        } else {
            holder.tvParameters?.text = cyvaTraCCMSampling.activityName
        }
        // Results are looked up by the register id. Under the site_sampling category, this lookup
        // also rebuilds parameters from all registers at the same location.
        val resultCCMSampling =
            getInspectionResultCCMBySamplingId(
                "${cyvaTraCCMSampling.id}",
                cyvaTraCCMSampling.systemPlantLocation ?: ""
            )
        // Status codes from getInspectionsStatus drive the badge. 0 gives a green completed badge,
        // 1 gives a high-risk pending badge, and -1 hides the badge. Each branch sets visibility,
        // so a recycled row never keeps the previous row's badge.
        when (getInspectionsStatus(resultCCMSampling)) {
            0 -> {
                // all agreed with low risks
                holder.relPendingChanges?.visibility = View.VISIBLE
                holder.relPendingChanges?.setBackgroundResource(R.drawable.green_rect_100)
                // The let only checks that tvStatus exists. The status text is lower-cased using
                // the device's default locale.
                holder.tvStatus?.let {
                    val getStatus: String =
                        mActivity.getString(R.string.completed).lowercase(Locale.getDefault())
                    holder.tvStatus?.text = getStatus
                }
            }
            1 -> {
                // at least there is one anomaly
                holder.relPendingChanges?.visibility = View.VISIBLE
                holder.relPendingChanges?.setBackgroundResource(R.drawable.risk_high)
                holder.tvStatus?.let {
                    val getStatus: String =
                        mActivity.getString(R.string.pending).lowercase(Locale.getDefault())
                    holder.tvStatus?.text = getStatus
                }
            }
            -1 -> {
                holder.relPendingChanges?.visibility = View.GONE
            }
        }
        UtilsFun.logDebug(
            "checkBox1",
            "bindCouponView: ${getInspectionsStatus(resultCCMSampling)} "
        )
        // A card is in scope when its id is listed in the form's inScopeIds. In-scope cards get
        // the in-scope elevation, square corners and the round background. Other cards get the
        // default radius and elevation and have their background cleared. Both branches set all
        // three properties, so a reused view never carries over the previous row's look.
        if (isInScope("${cyvaTraCCMSampling.id}")) {
            cardElevationInScope?.let { holder.cvInspectionResult?.cardElevation = cardElevationInScope!! }
            holder.cvInspectionResult?.radius = 0.0f
            holder.llInspectionResults?.background = backgroundRound
        } else {
            cardElevation?.let { holder.cvInspectionResult?.cardElevation = cardElevation!! }
            cardRadius?.let { holder.cvInspectionResult?.radius = cardRadius!! }
            holder.llInspectionResults?.background = null
        }
        // Stores the group and child positions on the card as tags. The listener reads them back,
        // but navigation uses the register captured by the closure.
        holder.cvInspectionResult?.setTag(R.id.group_inspection_position, groupPosition)
        holder.cvInspectionResult?.setTag(R.id.child_inspection_position, childPosition)
        // The listener is replaced on every bind, so the captured register always matches the row
        // now shown. Results are looked up again at tap time, so changes made to the form's
        // results after binding are included.
        holder.cvInspectionResult?.setOnClickListener { view ->
            val groupPositionV = view.getTag(R.id.group_inspection_position) as Int
            val childPositionV = view.getTag(R.id.child_inspection_position) as Int

            // Navigation happens only inside a DynamicFormActivity. In any other activity, a tap
            // does nothing.
            if (mActivity is DynamicFormActivity) {
                // The sampling register goes in the third slot and the others are null. Arguments
                // are evaluated in order, so the lookup refreshes parameters before parameters is
                // passed by name.
                mActivity.goToInspectionResultCCMScreen(
                    cyvaTraCCMSampling.locationDescription,
                    null,
                    cyvaTraCCMSampling,
                    null,
                    null,
                    getInspectionResultCCMBySamplingId(
                        "${cyvaTraCCMSampling.id}",
                        cyvaTraCCMSampling.systemPlantLocation ?: "",
                    ),
                    parameters = parameters
                )
            }
        }
        return view!!
    }

    /**
     * bindChemicalView
     * @param vi  view
     * @param cyvaTraCCMChemical CyvaTraCCMChemical information needed
     * @param groupPosition group position by system
     * @param childPosition child position for chemical, coupon and sampling
     * @return view
     */
    fun bindChemicalView(
        vi: View?,
        cyvaTraCCMChemical: CyvaTraCCMChemical,
        groupPosition: Int,
        childPosition: Int
    ): View {
        // Uses the same inflate-or-reuse holder pattern as bindSamplingView, with the chemical
        // layout and its own holder type.
        var view = vi
        val holder: ChildChemicalViewHolder
        if (view == null) {
            val inflater = mActivity.layoutInflater
            view = inflater.inflate(R.layout.lyt_ir_chemical, null)
            holder = ChildChemicalViewHolder()
            holder.tvLocationDescription = view.findViewById(R.id.tv_location_description)
            holder.tvAssetTag = view.findViewById(R.id.tv_asset_tag)
            holder.tvChemicalTypeName = view.findViewById(R.id.tv_chemicalTypeName)
            holder.tvPumpTag = view.findViewById(R.id.tv_pumpTag)
            holder.cvInspectionResult = view.findViewById(R.id.cv_inspection_result)
            holder.llInspectionResults = view.findViewById(R.id.ll_inspection_results)
            holder.relPendingChanges = view.findViewById(R.id.rel_pending_changes)
            holder.tvStatus = view.findViewById(R.id.tv_status)
            view.tag = holder
        } else {
            holder = view.tag as ChildChemicalViewHolder
        }
        holder.tvLocationDescription?.text = cyvaTraCCMChemical.locationDescription
        holder.tvAssetTag?.text = cyvaTraCCMChemical.assetTagName
        // Joins type and trade name with one space, and a missing part becomes empty. For example,
        // type "Acid" with no trade name shows "Acid " followed by nothing, and both missing show
        // a single space.
        holder.tvChemicalTypeName?.text =
            "${cyvaTraCCMChemical.chemicalType ?: ""} ${cyvaTraCCMChemical.chemicalTradeName ?: ""}"
        holder.tvPumpTag?.text = cyvaTraCCMChemical.pumpTag
        // Results are matched by chemicalId only, with no draft-mode widening.
        val resultCCMChemical =
            getInspectionResultCCMByChemicalId(
                "${cyvaTraCCMChemical.id}",
                cyvaTraCCMChemical.systemPlantLocation ?: ""
            )
        // Uses the same badge mapping as in bindSamplingView.
        when (getInspectionsStatus(resultCCMChemical)) {
            0 -> {
                // all agreed with low risks
                holder.relPendingChanges?.visibility = View.VISIBLE
                holder.relPendingChanges?.setBackgroundResource(R.drawable.green_rect_100)
                holder.tvStatus?.let {
                    val getStatus: String =
                        mActivity.getString(R.string.completed).lowercase(Locale.getDefault())
                    holder.tvStatus?.text = getStatus
                }
            }
            1 -> {
                // at least there is one anomaly
                holder.relPendingChanges?.visibility = View.VISIBLE
                holder.relPendingChanges?.setBackgroundResource(R.drawable.risk_high)
                holder.tvStatus?.let {
                    val getStatus: String =
                        mActivity.getString(R.string.pending).lowercase(Locale.getDefault())
                    holder.tvStatus?.text = getStatus
                }
            }
            -1 -> {
                holder.relPendingChanges?.visibility = View.GONE
            }
        }
        UtilsFun.logDebug(
            "checkBox1",
            "bindCouponView: ${getInspectionsStatus(resultCCMChemical)} "
        )
        // Uses the same in-scope styling as in bindSamplingView.
        if (isInScope("${cyvaTraCCMChemical.id}")) {
            cardElevationInScope?.let { holder.cvInspectionResult?.cardElevation = cardElevationInScope!! }
            holder.cvInspectionResult?.radius = 0.0f
            holder.llInspectionResults?.background = backgroundRound
        } else {
            cardElevation?.let { holder.cvInspectionResult?.cardElevation = cardElevation!! }
            cardRadius?.let { holder.cvInspectionResult?.radius = cardRadius!! }
            holder.llInspectionResults?.background = null
        }
        holder.cvInspectionResult?.setTag(R.id.group_inspection_position, groupPosition)
        holder.cvInspectionResult?.setTag(R.id.child_inspection_position, childPosition)
        holder.cvInspectionResult?.setOnClickListener {
            val groupPositionV = it.getTag(R.id.group_inspection_position) as Int
            val childPositionV = it.getTag(R.id.child_inspection_position) as Int
            if (mActivity is DynamicFormActivity)
                // The chemical register goes in the second slot. No parameters argument is passed,
                // so the callee's default is used.
                mActivity.goToInspectionResultCCMScreen(
                    cyvaTraCCMChemical.locationDescription,
                    cyvaTraCCMChemical,
                    null,
                    null,
                    null,
                    getInspectionResultCCMByChemicalId(
                        "${cyvaTraCCMChemical.id}",
                        cyvaTraCCMChemical.systemPlantLocation ?: ""
                    ),
                )
        }
        return view!!
    }

    /**
     * bindCouponView // coupons and probes
     * @param vi  view
     * @param cyvaTraCCMCoupon CyvaTraCCMCoupon information needed
     * @param groupPosition group position by system
     * @param childPosition child position for chemical, coupon and sampling
     * @return view
     */
    fun bindCouponView(
        vi: View?,
        cyvaTraCCMCoupon: CyvaTraCCMCoupon,
        groupPosition: Int,
        childPosition: Int
    ): View {
        // Uses the same inflate-or-reuse holder pattern as the other binders, with the coupon
        // layout.
        var view = vi
        val holder: ChildCouponViewHolder
        if (view == null) {
            val inflater = mActivity.layoutInflater
            view = inflater.inflate(R.layout.lyt_ir_coupon, null)
            holder = ChildCouponViewHolder()
            holder.tvLocationDescription = view.findViewById(R.id.tv_location_description)
            holder.tvAssetTag = view.findViewById(R.id.tv_asset_tag)
            holder.tvLineNo = view.findViewById(R.id.tv_line_no)
            holder.tvCouponTagProbe = view.findViewById(R.id.tv_couponTagProbe)
            holder.tvActivity = view.findViewById(R.id.tv_activity)
            holder.cvInspectionResult = view.findViewById(R.id.cv_inspection_result)
            holder.llInspectionResults = view.findViewById(R.id.ll_inspection_results)
            holder.relPendingChanges = view.findViewById(R.id.rel_pending_changes)
            holder.tvStatus = view.findViewById(R.id.tv_status)
            view.tag = holder
        } else {
            holder = view.tag as ChildCouponViewHolder
        }
        holder.tvLocationDescription?.text = cyvaTraCCMCoupon.locationDescription
        holder.tvAssetTag?.text = cyvaTraCCMCoupon.assetTagName
        holder.tvLineNo?.text = cyvaTraCCMCoupon.lineNumber
        // The label is the holder tag, followed directly by the data logger text only for Probe
        // devices, with no separator. For example, holder A1 with logger L5 gives "A1L5", while a
        // Coupon with holder A1 shows "A1".
        val couponTagProbe = StringBuilder()
        cyvaTraCCMCoupon.couponTagHolder?.let {
            couponTagProbe.append(cyvaTraCCMCoupon.couponTagHolder)
        }
        if (cyvaTraCCMCoupon.deviceType == "Probe") {
            cyvaTraCCMCoupon.probeTechnologyDataLogger?.let {
                couponTagProbe.append(cyvaTraCCMCoupon.probeTechnologyDataLogger)
            }
        }
        holder.tvCouponTagProbe?.text = couponTagProbe
        // Sets the activity label to weight loss for "Coupon", wire resistance for "Probe", and
        // empty for any other or missing device type. The empty text also clears a label left from
        // a recycled row.
        if (cyvaTraCCMCoupon.deviceType == "Coupon") {
            holder.tvActivity?.text = mActivity.getString(R.string.weight_loss)
        } else {
            if (cyvaTraCCMCoupon.deviceType == "Probe") {
                holder.tvActivity?.text = mActivity.getString(R.string.wire_resistance)
            } else {
                holder.tvActivity?.text = ""
            }
        }


        val resultCCMCoupon =
            getInspectionResultCCMByCouponId(
                "${cyvaTraCCMCoupon.id}",
                cyvaTraCCMCoupon.systemPlantLocation ?: ""
            )
        // When connected, the status comes from the anomaly flags. Offline, it is derived from
        // device-specific fields through getInspectionsStatusCoupon.
        val getStatusCoupons = if (UtilsFun.isConnected()) {
            getInspectionsStatus(resultCCMCoupon)
        } else {
            getInspectionsStatusCoupon(resultCCMCoupon)
        }
        UtilsFun.logDebug(
            "coustatus",
            "bindCouponView: $getStatusCoupons " + "$cyvaTraCCMCoupon.de "
        )
        // Uses the same badge mapping as in bindSamplingView, applied to the status chosen above.
        when (getStatusCoupons) {
            0 -> {
                // all agreed with low risks
                holder.relPendingChanges?.visibility = View.VISIBLE
                holder.relPendingChanges?.setBackgroundResource(R.drawable.green_rect_100)
                holder.tvStatus?.let {
                    val getStatus: String =
                        mActivity.getString(R.string.completed).lowercase(Locale.getDefault())
                    holder.tvStatus?.text = getStatus
                }
            }
            1 -> {
                // at least there is one anomaly
                holder.relPendingChanges?.visibility = View.VISIBLE
                holder.relPendingChanges?.setBackgroundResource(R.drawable.risk_high)
                holder.tvStatus?.let {
                    val getStatus: String =
                        mActivity.getString(R.string.pending).lowercase(Locale.getDefault())
                    holder.tvStatus?.text = getStatus
                }
            }
            -1 -> {
                holder.relPendingChanges?.visibility = View.GONE
            }
        }
        UtilsFun.logDebug(
            "checkBox1",
            "bindCouponView: $getStatusCoupons "
        )
        // Uses the same in-scope styling as in bindSamplingView.
        if (isInScope("${cyvaTraCCMCoupon.id}")) {
            cardElevationInScope?.let { holder.cvInspectionResult?.cardElevation = cardElevationInScope!! }
            holder.cvInspectionResult?.radius = 0.0f
            holder.llInspectionResults?.background = backgroundRound
        } else {
            cardElevation?.let { holder.cvInspectionResult?.cardElevation = cardElevation!! }
            cardRadius?.let { holder.cvInspectionResult?.radius = cardRadius!! }
            holder.llInspectionResults?.background = null
        }
        holder.cvInspectionResult?.setTag(R.id.group_inspection_position, groupPosition)
        holder.cvInspectionResult?.setTag(R.id.child_inspection_position, childPosition)
        holder.cvInspectionResult?.setOnClickListener {
            val groupPositionV = it.getTag(R.id.group_inspection_position) as Int
            val childPositionV = it.getTag(R.id.child_inspection_position) as Int
            // When the register has no device type, a tap only shows a toast and does not open the
            // result screen.
            if (cyvaTraCCMCoupon.deviceType.isNullOrEmpty()) {
                GlobalFunctions.showToast(
                    mActivity,
                    mActivity.getString(R.string.connections_not_added_yet)
                )
            } else {
                if (mActivity is DynamicFormActivity) {
                    // The coupon register goes in the fifth slot, and its device type is passed by
                    // name.
                    mActivity.goToInspectionResultCCMScreen(
                        cyvaTraCCMCoupon.locationDescription,
                        null,
                        null,
                        null,
                        cyvaTraCCMCoupon,
                        getInspectionResultCCMByCouponId(
                            "${cyvaTraCCMCoupon.id}",
                            cyvaTraCCMCoupon.systemPlantLocation ?: ""
                        ),
                        deviceType = cyvaTraCCMCoupon.deviceType
                    )
                }
            }
        }
        return view!!
    }

    /**
     * bindCPView // cathodic protection
     * @param vi  view
     * @param cyvaTraCCMCathodic CyvaTraCCMCathodic information needed
     * @param groupPosition group position by system
     * @param childPosition child position for chemical, coupon and sampling
     * @return view
     */
    fun bindCPView(
        vi: View?,
        cyvaTraCCMCathodic: CyvaTraCCMCathodic,
        groupPosition: Int,
        childPosition: Int
    ): View {
        // Uses the same inflate-or-reuse holder pattern, with the cathodic layout. Only the fields
        // looked up here are filled in the holder.
        var view = vi
        val holder: ChildCPViewHolder
        if (view == null) {
            val inflater = mActivity.layoutInflater
            view = inflater.inflate(R.layout.lyt_ir_cathodic_protection, null)
            holder = ChildCPViewHolder()
            holder.tvLocationDescription = view.findViewById(R.id.tv_location_description)
            holder.tvAssetTag = view.findViewById(R.id.tv_asset_tag)
            holder.tvCpType = view.findViewById(R.id.tv_cpType)
            holder.tvRefElectrode = view.findViewById(R.id.tv_refElectrode)
            holder.tvActivity = view.findViewById(R.id.tv_activity)
            holder.cvInspectionResult = view.findViewById(R.id.cv_inspection_result)
            holder.llInspectionResults = view.findViewById(R.id.ll_inspection_results)
            holder.relPendingChanges = view.findViewById(R.id.rel_pending_changes)
            holder.tvStatus = view.findViewById(R.id.tv_status)
            view.tag = holder
        } else {
            holder = view.tag as ChildCPViewHolder
        }
        holder.tvLocationDescription?.text = cyvaTraCCMCathodic.locationDescription
        holder.tvAssetTag?.text = cyvaTraCCMCathodic.assetTagName
        holder.tvCpType?.text = cyvaTraCCMCathodic.cpType
        holder.tvRefElectrode?.text = cyvaTraCCMCathodic.referenceElectrode
        holder.tvActivity?.text = cyvaTraCCMCathodic.activityName
        // In draft mode this lookup returns every result that has any cathodic id. As a result,
        // all cathodic cards then share one status.
        val resultCCM =
            getInspectionResultCCMByCathodicId(
                "${cyvaTraCCMCathodic.id}",
                cyvaTraCCMCathodic.systemPlantLocation ?: ""
            )
        // Uses the same badge mapping as in bindSamplingView.
        when (getInspectionsStatus(resultCCM)) {
            0 -> {
                // all agreed with low risks
                holder.relPendingChanges?.visibility = View.VISIBLE
                holder.relPendingChanges?.setBackgroundResource(R.drawable.green_rect_100)
                holder.tvStatus?.let {
                    val getStatus: String =
                        mActivity.getString(R.string.completed).lowercase(Locale.getDefault())
                    holder.tvStatus?.text = getStatus
                }
            }
            1 -> {
                // at least there is one anomaly
                holder.relPendingChanges?.visibility = View.VISIBLE
                holder.relPendingChanges?.setBackgroundResource(R.drawable.risk_high)
                holder.tvStatus?.let {
                    val getStatus: String =
                        mActivity.getString(R.string.pending).lowercase(Locale.getDefault())
                    holder.tvStatus?.text = getStatus
                }
            }
            -1 -> {
                holder.relPendingChanges?.visibility = View.GONE
            }
        }
        UtilsFun.logDebug(
            "checkBox1",
            "bindCouponView: ${getInspectionsStatus(resultCCM)} "
        )
        holder.cvInspectionResult?.setTag(R.id.group_inspection_position, groupPosition)
        holder.cvInspectionResult?.setTag(R.id.child_inspection_position, childPosition)
        holder.cvInspectionResult?.setOnClickListener {
            val groupPositionV = it.getTag(R.id.group_inspection_position) as Int
            val childPositionV = it.getTag(R.id.child_inspection_position) as Int
            if (mActivity is DynamicFormActivity)
                // The cathodic register goes in the fourth slot, and results are looked up again
                // at tap time.
                mActivity.goToInspectionResultCCMScreen(
                    cyvaTraCCMCathodic.locationDescription,
                    null, null,
                    cyvaTraCCMCathodic, null,
                    getInspectionResultCCMByCathodicId(
                        "${cyvaTraCCMCathodic.id}",
                        cyvaTraCCMCathodic.systemPlantLocation ?: ""
                    ),
                )
        }
        // Uses the same in-scope styling as the other binders. Here it is applied after the click
        // listener is set.
        if (isInScope("${cyvaTraCCMCathodic.id}")) {
            cardElevationInScope?.let { holder.cvInspectionResult?.cardElevation = cardElevationInScope!! }
            holder.cvInspectionResult?.radius = 0.0f
            holder.llInspectionResults?.background = backgroundRound
        } else {
            cardElevation?.let { holder.cvInspectionResult?.cardElevation = cardElevation!! }
            cardRadius?.let { holder.cvInspectionResult?.radius = cardRadius!! }
            holder.llInspectionResults?.background = null
        }
        return view!!
    }

    /**
     * A group counts as done when every chemical, coupon, sampling or cathodic child has a status
     * other than -1. Other children are skipped, and an empty group counts as done. Coupons are
     * judged by getInspectionsStatus whether or not the device is connected. The sampling lookup
     * rewrites parameters, so calling this method changes parameters too.
     */
    fun isAllInspectionsDone(groupPosition: Int): Boolean {
        systemWithCCMs?.get(groupPosition)?.cyvaTraCCMs?.forEach { id ->
            if (id is CyvaTraCCMChemical) {
                val resultCCM =
                    getInspectionResultCCMByChemicalId(
                        "${id.id}",
                        id.systemPlantLocation ?: ""
                    )
                // Returns at the first unchecked child. For example, children with statuses 0, -1
                // and 1 stop at the second child.
                if (getInspectionsStatus(resultCCM) == -1) return false
            } else if (id is CyvaTraCCMCoupon) {
                val resultCCM =
                    getInspectionResultCCMByCouponId("${id.id}", id.systemPlantLocation ?: "")
                if (getInspectionsStatus(resultCCM) == -1) return false
            } else if (id is CyvaTraCCMSampling) {
                val resultCCM =
                    getInspectionResultCCMBySamplingId("${id.id}", id.systemPlantLocation ?: "")
                if (getInspectionsStatus(resultCCM) == -1) return false
            } else if (id is CyvaTraCCMCathodic) {
                val resultCCM =
                    getInspectionResultCCMByCathodicId("${id.id}", id.systemPlantLocation ?: "")
                if (getInspectionsStatus(resultCCM) == -1) return false
            }
        }
        return true
    }

    /**
     * Returns true only when every group passes isAllInspectionsDone. A null or empty
     * systemWithCCMs also gives true.
     */
    fun checkContainerTick(): Boolean {
        // check if all system site are done
        val systemWithCCMs = systemWithCCMs
        if (systemWithCCMs != null)
            for (i in 0 until systemWithCCMs.size)
                if (!isAllInspectionsDone(i))
                    return false
        return true
    }

    /**
     * Throws when the group's register list is null. init always sets that list for every group it
     * builds.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        val systemWithCCMs = systemWithCCMs?.get(groupPosition)
        val cyvaTraCCMs = systemWithCCMs?.cyvaTraCCMs

        return cyvaTraCCMs!!.size
    }

    /**
     * Returns the SystemWithCCMs at that position. It returns null only when systemWithCCMs itself
     * is null.
     */
    override fun getGroup(groupPosition: Int): Any? {
        return systemWithCCMs?.get(groupPosition)
    }

    /**
     * Requires systemWithCCMs to be non-null. It starts as an empty list and is filled in init.
     */
    override fun getGroupCount(): Int {
        return systemWithCCMs!!.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * The title is the system name, and the check icon shows when isAllInspectionsDone is true.
     * The isLastChild parameter is not read. The arrow follows the model's own isExpanded flag
     * instead, which is read with !! and so must be set on every SystemWithCCMs.
     */
    override fun getGroupView(
        groupPosition: Int,
        isLastChild: Boolean,
        view: View?,
        parent: ViewGroup?
    ): View {
        // Uses the same inflate-or-reuse holder pattern as the child binders, with the group
        // layout.
        var convertView1 = view
        val holder: GroupViewHolder
        if (convertView1 == null) {
            val inflater = this.mActivity.layoutInflater
            convertView1 = inflater.inflate(R.layout.lyt_list_ir_system_group, null)
            holder = GroupViewHolder()
            holder.tvTitle = convertView1.findViewById(R.id.tv_system_title)
            holder.ivArrow = convertView1.findViewById(R.id.iv_arrow)
            holder.ivTitleCheck = convertView1.findViewById(R.id.iv_title_check)
            holder.btnAddSite = convertView1.findViewById(R.id.btn_add_site)
            holder.rvIR = convertView1.findViewById(R.id.rv_ir)
            convertView1.tag = holder
        } else {
            holder = convertView1.tag as GroupViewHolder
        }
        holder.tvTitle!!.text = systemWithCCMs?.get(groupPosition)?.systemItem?.name
        if (systemWithCCMs?.get(groupPosition)?.isExpanded!!)
            holder.ivArrow?.setImageResource(R.drawable.ic_arrow_up)
        else
            holder.ivArrow?.setImageResource(R.drawable.ic_arrow_down)
        if (isAllInspectionsDone(groupPosition)) {
            holder.ivTitleCheck?.setVisibility(View.VISIBLE)
        } else {
            holder.ivTitleCheck?.setVisibility(View.GONE)
        }

        // check if to show add site from baseline
        val assetCCMCathodic = systemWithCCMs?.get(groupPosition)?.cyvaTraCCMs?.firstOrNull()
        // Only the first child is checked. A cathodic first register in draft mode turns the row
        // into a site header, with location and system name on two lines. Each such bind also
        // overwrites CathodicSurveyStore.selectedSite, so the last such group bound decides its
        // value.
        if (assetCCMCathodic is CyvaTraCCMCathodic && UtilsFun.isDraftMode) {
            holder.tvTitle!!.text =
                assetCCMCathodic.locationDescription + "\n" + assetCCMCathodic.systemName
            CathodicSurveyStore.selectedSite = "${assetCCMCathodic.locationDescription}"
            holder.btnAddSite?.show()
            holder.ivArrow?.hide()
            holder.ivTitleCheck?.hide()
            // Sets firstRun before navigating. The screen receives
            // CathodicSurveyStore.completedResults rather than a lookup from the form.
            holder.btnAddSite?.setOnClickListener {
                CathodicSurveyStore.firstRun = true
                if (mActivity is DynamicFormActivity)
                    mActivity.goToInspectionResultCCMScreen(
                        assetCCMCathodic.locationDescription,
                        null, null,
                        assetCCMCathodic, null,
                        CathodicSurveyStore.completedResults
                    )
            }
            // The nested list shows CathodicSurveyStore.pendingResults for this register. A new
            // CPBaselineSiteAdapter and layout manager are created on each bind while results are
            // pending.
            holder.rvIR?.visibility =
                if (CathodicSurveyStore.pendingResults.isNotEmpty()) View.VISIBLE else View.GONE
            if (CathodicSurveyStore.pendingResults.isNotEmpty()) {
                val adapter =
                    CPBaselineSiteAdapter(
                        mActivity,
                        CathodicSurveyStore.pendingResults,
                        assetCCMCathodic
                    )
                holder.rvIR?.layoutManager = LinearLayoutManager(mActivity)
                holder.rvIR?.adapter = adapter
            }
        } else {
            // Rows that are not in draft mode or not cathodic hide the add-site button and the
            // nested list and show the arrow again. ivTitleCheck keeps the visibility set above.
            holder.btnAddSite?.hide()
            holder.ivArrow?.show()
            holder.rvIR?.visibility = View.GONE
        }

        // check if all site are tick or not after change anomaly in site
        if (mActivity is DynamicFormActivity)
            // Every group bind recomputes the whole-form tick through checkContainerTick, which
            // walks all groups and their results, and passes the result to the form.
            if (mActivity.currentFragment is DynamicFormFragment)
                (mActivity.currentFragment as DynamicFormFragment).dynamicForm?.showHideInspectionTick(
                    checkContainerTick()
                )
        return convertView1!!
    }


    /**
     * Matches the id as an exact string against the form's inScopeIds. Returns false outside a
     * DynamicFormFragment or when the list is null. Null entries never match, because id is
     * non-null.
     */
    fun isInScope(id: String): Boolean {
        if (mActivity is DynamicFormActivity)
            if (mActivity.currentFragment is DynamicFormFragment) {
                val listInscope: List<String?>? =
                    (mActivity.currentFragment as DynamicFormFragment).dynamicForm?.inScopeIds
                if (listInscope != null) {
                    for (s in listInscope) {
                        if (s == id)
                            return true
                    }
                }
            }
        return false
    }


    /**
     * Collects this register's results from the form's ccmInspectionResults. When none match, it
     * adds one placeholder with id "0", built from the register id and location. The returned list
     * is therefore never null or empty, despite the nullable return type.
     */
    fun getInspectionResultCCMByCathodicId(
        id: String,
        systemPlantLocation: String
    ): ArrayList<InspectionResultCCMModel>? {
        val resultsCathodic = ArrayList<InspectionResultCCMModel>()
        if (mActivity is DynamicFormActivity)
            if (mActivity.currentFragment is DynamicFormFragment)
                (mActivity.currentFragment as DynamicFormFragment).dynamicForm?.ccmInspectionResults?.forEach {
                    // Outside draft mode, only an exact cathodicId match counts. In draft mode,
                    // any result with a non-null cathodicId is taken, whatever register it belongs
                    // to.
                    if (it.cathodicId == id || (UtilsFun.isDraftMode && it.cathodicId != null))
                        resultsCathodic.add(it)
                }
        if (resultsCathodic.isEmpty())
            resultsCathodic.add(
                InspectionResultCCMModel(
                    id = "0",
                    cathodicId = id,
                    systemPlantLocation = systemPlantLocation
                )
            )
        return resultsCathodic
    }

    /**
     * Uses the same pattern keyed on chemicalId, including the single "0" placeholder when nothing
     * matches.
     */
    fun getInspectionResultCCMByChemicalId(
        id: String,
        systemPlantLocation: String
    ): ArrayList<InspectionResultCCMModel>? {
        val resultsChemical = ArrayList<InspectionResultCCMModel>()
        if (mActivity is DynamicFormActivity)
            if (mActivity.currentFragment is DynamicFormFragment)
                (mActivity.currentFragment as DynamicFormFragment).dynamicForm?.ccmInspectionResults?.forEach {
                    if (it.chemicalId == id) {
                        resultsChemical.add(it)
                    }
                }
        if (resultsChemical.isEmpty())
            resultsChemical.add(
                InspectionResultCCMModel(
                    id = "0",
                    chemicalId = id,
                    systemPlantLocation = systemPlantLocation
                )
            )
        return resultsChemical
    }

    /**
     * Uses the same pattern keyed on couponId, with the same single placeholder fallback. The
     * logging inside does not change which results are returned.
     */
    fun getInspectionResultCCMByCouponId(
        id: String,
        systemPlantLocation: String
    ): ArrayList<InspectionResultCCMModel>? {
        val resultsCouponsProbe = ArrayList<InspectionResultCCMModel>()

        if (mActivity is DynamicFormActivity)
            if (mActivity.currentFragment is DynamicFormFragment)
                (mActivity.currentFragment as DynamicFormFragment).dynamicForm?.ccmInspectionResults?.forEach {
                    if (it.couponId == id) {
                        resultsCouponsProbe.add(it)
                        val anomaly: Boolean = it.isAnomaly ?: false
                        UtilsFun.logDebug("insideAdapter", "getInspectionResultCCMByCouponId: ${it.isAnomaly} ")
                    }
                }
        if (resultsCouponsProbe.isEmpty()) {
            resultsCouponsProbe.add(
                InspectionResultCCMModel(
                    id = "0",
                    couponId = id,
                    systemPlantLocation = systemPlantLocation
                )
            )
        }
        resultsCouponsProbe.forEach {
            UtilsFun.logDebug("afterseeting", "getInspectionResultCCMByCouponId:  ${it.isAnomaly}")
        }
        return resultsCouponsProbe
    }

    /**
     * Works in two modes, chosen by the current fragment's categorySlug. For site_sampling, the
     * result covers the whole location: every saved result for any selected register sharing this
     * register's locationId, plus a placeholder for each such register still without one. Any
     * other slug, or no form at all, gives the plain per-id lookup with the "0" placeholder.
     */
    fun getInspectionResultCCMBySamplingId(
        id: String,
        systemPlantLocation: String
    ): ArrayList<InspectionResultCCMModel>? {
        val categorySlug: String =
            if (mActivity is DynamicFormActivity)
                if (mActivity.currentFragment is DynamicFormFragment)
                    (mActivity.currentFragment as DynamicFormFragment).categorySlug ?: ""
                else ""
            else ""
        // Any other value, including a missing fragment or a null slug, falls through to the
        // per-id branch.
        if (categorySlug == "site_sampling") {
            // parameters is replaced before collecting, so it holds only names gathered by this
            // call.
            parameters = ArrayList()
            var cyvaTraWithSameLocationCCMS = ArrayList<Any>()
            val resultsSampling = ArrayList<InspectionResultCCMModel>()
            if (mActivity is DynamicFormActivity)
                // If the id is not among the selected registers, the same-location list stays
                // empty. Then no results are collected, and the method returns an empty list
                // rather than a placeholder. Elements of allSelectedAssetRegistersCCMSampling are
                // cast to CyvaTraCCMSampling, so any other element type throws.
                if (mActivity.currentFragment is DynamicFormFragment) {
                    (mActivity.currentFragment as DynamicFormFragment).dynamicForm?.allSelectedAssetRegistersCCMSampling?.firstOrNull { assetCCM -> "${(assetCCM as CyvaTraCCMSampling).id}" == id }
                        ?.let { cccm ->
                            // get all asset register with the same location
                            (mActivity.currentFragment as DynamicFormFragment).dynamicForm?.allSelectedAssetRegistersCCMSampling?.let { assetRegs ->
                                cyvaTraWithSameLocationCCMS = ArrayList<Any>()
                                assetRegs.forEach {
                                    if ((it as CyvaTraCCMSampling).locationId == (cccm as CyvaTraCCMSampling).locationId)
                                        cyvaTraWithSameLocationCCMS.add(it)
                                }
                            }
                        }
                    (mActivity.currentFragment as DynamicFormFragment).dynamicForm?.ccmInspectionResults?.forEach { save ->
                        cyvaTraWithSameLocationCCMS.forEach {
                            val same = it as CyvaTraCCMSampling
                            // A saved result matches a register when its samplingId equals the
                            // register id as text. One register may contribute several results.
                            if (save.samplingId == same.id.toString()) {
                                var isExistParam = false
                                // A name already in parameters is not added again.
                                parameters.forEach { name ->
                                    if (name == same.activityName)
                                        isExistParam = true
                                }
                                if (!isExistParam)
                                    parameters.add(same.activityName.orEmpty())
                                resultsSampling.add(save)

                            }
                        }
                    }
                }
            // Placeholders fill in registers that have no saved result. For example, with three
            // registers at the location and one of them saved twice, the size is 2, which is less
            // than 3. The other two each get a placeholder, giving four entries.
            if (resultsSampling.isEmpty() || resultsSampling.size < cyvaTraWithSameLocationCCMS.size)
                cyvaTraWithSameLocationCCMS.forEach {
                    val ccm = (it as CyvaTraCCMSampling)
                    var isAddAssets = false
                    resultsSampling.forEach { had ->
                        if (had.samplingId == ccm.id.toString())
                            isAddAssets = true
                    }
                    if (!isAddAssets) {
                        // Names here are appended without a duplicate check.
                        parameters.add(ccm.activityName.orEmpty())
                        // Placeholder ids are the list size at the time of adding. For example,
                        // with one saved result, the first placeholder gets id "1" and the next
                        // gets "2".
                        resultsSampling.add(
                            InspectionResultCCMModel(
                                id = "${resultsSampling.size}",
                                samplingId = "${ccm.id}",
                                locationId = ccm.locationId,
                                systemPlantLocation = systemPlantLocation
                            )
                        )
                    }
                }
            return resultsSampling
        } else {
            // This is the per-id lookup used outside site_sampling, and it leaves parameters
            // unchanged.
            val resultsSampling = ArrayList<InspectionResultCCMModel>()
            if (mActivity is DynamicFormActivity)
                if (mActivity.currentFragment is DynamicFormFragment)
                    (mActivity.currentFragment as DynamicFormFragment).dynamicForm?.ccmInspectionResults?.forEach {
                        if (it.samplingId == id)
                            resultsSampling.add(it)
                    }
            if (resultsSampling.isEmpty())
                resultsSampling.add(
                    InspectionResultCCMModel(
                        id = "0",
                        samplingId = id,
                        systemPlantLocation = systemPlantLocation
                    )
                )
            return resultsSampling
        }
    }


    /**
     * Reduces a result list to a status code. An anomaly anywhere returns 1 at once. Otherwise the
     * code is 0 if at least one result has isAnomaly false, and -1 if the list is null, empty or
     * has only null flags. For example, flags [null, false, null] give 0, [false, true] give 1,
     * and [null] gives -1.
     */
    fun getInspectionsStatus(inspectionResults: ArrayList<InspectionResultCCMModel>?): Int {
        var status = -1 //uncheck
        if (inspectionResults != null)
            for (result in inspectionResults) {
                if (result.isAnomaly == true) return 1
                else if (result.isAnomaly == false) status = 0
            }
        return status
    }

    /**
     * Decides the status from device fields, checking results in list order, and the first result
     * that decides anything wins. For a Coupon result, an anomaly anywhere in the list gives 1,
     * and otherwise a non-empty couponSerialNo gives 0. For a Probe result, its own anomaly gives
     * 1, and otherwise a non-empty installDate gives 0. Any other result is skipped, and -1 is
     * returned if none decides.
     */
    fun getInspectionsStatusCoupon(inspectionResults: ArrayList<InspectionResultCCMModel>?): Int {
        if (inspectionResults != null)
            for (result in inspectionResults) {

                UtilsFun.logDebug(
                    "couponeanomaly",
                    "getInspectionsStatusCoupon: " + "${result.deviceType} ${result.isAnomaly == true} "
                )
                if (result.deviceType == "Coupon") {
                    // The filter checks the whole list, not just the current result. For example,
                    // [Coupon with serial "S" and no anomaly, Probe with anomaly] returns 1 at the
                    // Coupon result.
                    if (inspectionResults.filter { it.isAnomaly == true }.size > 0) {

                        return 1
                    } else if (!result.couponSerialNo.isNullOrEmpty()) {
                        return 0
                    }
                } else if (result.deviceType == "Probe") {
                    if (result.isAnomaly == true)
                        return 1
                    else if (!result.installDate.isNullOrEmpty()) {
                        return 0
                    }
                }

            }
        return -1
    }


    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * Every child reports itself as selectable. Taps on the card itself are handled by the
     * listener each binder sets.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Holds the group row's views, found once at inflation and kept on the row's tag.
     */
    class GroupViewHolder {
        var tvTitle: TextView? = null
        var ivArrow: ImageView? = null
        var ivTitleCheck: ImageView? = null
        var btnAddSite: Button? = null
        var rvIR: RecyclerView? = null
    }

    /**
     * Holds the chemical row's views, found once at inflation and kept on the row's tag.
     */
    class ChildChemicalViewHolder {
        var tvLocationDescription: TextView? = null
        var tvAssetTag: TextView? = null
        var tvChemicalTypeName: TextView? = null
        var tvPumpTag: TextView? = null
        var cvInspectionResult: CardView? = null
        var llInspectionResults: LinearLayout? = null
        var relPendingChanges: RelativeLayout? = null
        var tvStatus: TextView? = null
    }

    /**
     * Holds the coupon and probe row's views, found once at inflation and kept on the row's tag.
     */
    class ChildCouponViewHolder {
        var tvLocationDescription: TextView? = null
        var tvAssetTag: TextView? = null
        var tvLineNo: TextView? = null
        var tvCouponTagProbe: TextView? = null
        var tvActivity: TextView? = null
        var cvInspectionResult: CardView? = null
        var llInspectionResults: LinearLayout? = null
        var relPendingChanges: RelativeLayout? = null
        var tvStatus: TextView? = null
    }

    /**
     * Holds the sampling row's views, found once at inflation and kept on the row's tag.
     */
    class ChildSamplingViewHolder {
        var tvLocationDescription: TextView? = null
        var tvAssetTag: TextView? = null
        var tvLineNo: TextView? = null
        var tvSampleType: TextView? = null
        var tvParameters: TextView? = null
        var cvInspectionResult: CardView? = null
        var llInspectionResults: LinearLayout? = null
        var relPendingChanges: RelativeLayout? = null
        var tvStatus: TextView? = null
    }

    class ChildCPViewHolder {
        var tvLocationDescription: TextView? = null
        var tvAssetTag: TextView? = null
        var tvCpType: TextView? = null
        var tvRefElectrode: TextView? = null
        var tvActivity: TextView? = null
        var tvSite: CustTextView? = null
        var tvSetup: CustTextView? = null
        var cvInspectionResult: CardView? = null
        var llInspectionResults: LinearLayout? = null
        var relPendingChanges: RelativeLayout? = null
        var tvStatus: TextView? = null
        var btnAddSite: CustButton? = null
    }

    /**
     * Builds the groups in two passes. The first pass creates one SystemWithCCMs per new system
     * id, in first-seen order. The second pass scans the whole input for each group, so the cost
     * is groups times registers. The method also resets CathodicSurveyStore.apiHandlers, so
     * creating another adapter discards the pairs recorded by an earlier one.
     */
    init {
        CathodicSurveyStore.apiHandlers = ArrayList()
        AppUtils.logDebug("systemWithCCMs>>>>>>>>>>>>>>>>>>>assetRegisterCCMs>>>>size>>>>" + cyvaTraCCMs.size)
        cyvaTraCCMs.forEach { it1 ->
            if (it1 is CyvaTraCCMChemical) {
                val cyvaTraCCM = it1
                // systemId is read with !! for chemical, cathodic, sampling and production
                // registers, so a null id there throws. Only coupons substitute an empty id
                // instead.
                if (!systemIdExist(cyvaTraCCM.systemId!!, systemWithCCMs))
                    systemWithCCMs?.add(
                        SystemWithCCMs(
                            SystemItem(
                                cyvaTraCCM.systemId!!,
                                cyvaTraCCM.systemName,
                                cyvaTraCCM.subProjectId,
                                null, null, null, null,
                                cyvaTraCCM.subProjectName
                            ),
                            ArrayList()
                        )
                    )
            } else if (it1 is CyvaTraCCMCathodic) {
                val cyvaTraCCM = it1
                // apiRequest is the list reset above. Each cathodic register appends one pair of
                // its activity id and register id, in input order.
                val apiRequest = CathodicSurveyStore.apiHandlers
                apiRequest.add(
                    ActCIDModel(
                        actID = "${cyvaTraCCM.activityId}",
                        cId = "${cyvaTraCCM.id}"
                    )
                )
                if (!systemIdExist(cyvaTraCCM.systemId!!, systemWithCCMs))
                    systemWithCCMs?.add(
                        SystemWithCCMs(
                            SystemItem(
                                cyvaTraCCM.systemId!!,
                                cyvaTraCCM.systemName,
                                cyvaTraCCM.subProjectId,
                                null, null, null, null,
                                cyvaTraCCM.subProjectName
                            ),
                            ArrayList()
                        )
                    )
            } else if (it1 is CyvaTraCCMSampling) {
                val cyvaTraCCM = it1
                if (!systemIdExist(cyvaTraCCM.systemId!!, systemWithCCMs))
                    systemWithCCMs?.add(
                        SystemWithCCMs(
                            SystemItem(
                                cyvaTraCCM.systemId!!,
                                cyvaTraCCM.systemName,
                                cyvaTraCCM.subProjectId,
                                null, null, null, null,
                                cyvaTraCCM.subProjectName
                            ),
                            ArrayList()
                        )
                    )
            } else if (it1 is CyvaTraCCMCoupon) {
                val cyvaTraCCM = it1
                if (!systemIdExist(cyvaTraCCM.systemId ?: "", systemWithCCMs))
                    systemWithCCMs?.add(
                        SystemWithCCMs(
                            SystemItem(
                                cyvaTraCCM.systemId ?: "",
                                cyvaTraCCM.systemName,
                                cyvaTraCCM.subProjectId,
                                null, null, null, null,
                                cyvaTraCCM.subProjectName
                            ),
                            ArrayList()
                        )
                    )
            } else {
                // Any element that is not one of the four types above is cast to
                // CyvaTraCCMProduction, and the cast throws for anything else.
                val cyvaTraCCM = it1 as CyvaTraCCMProduction
                if (!systemIdExist(cyvaTraCCM.systemId!!, systemWithCCMs))
                    systemWithCCMs?.add(
                        SystemWithCCMs(
                            SystemItem(
                                cyvaTraCCM.systemId!!,
                                cyvaTraCCM.systemName,
                                cyvaTraCCM.subProjectId,
                                null, null, null, null,
                                cyvaTraCCM.subProjectName
                            ),
                            ArrayList()
                        )
                    )
            }
        }
        // Rebuilds each group's list from the full input, so children keep the input order. The
        // type checks only choose where systemId is read from, and any other type is cast to
        // CyvaTraCCMProduction as in the first pass.
        systemWithCCMs?.forEach { systemModel ->
            val ccms = ArrayList<Any>()
            for (cyvaTraCCM in cyvaTraCCMs)
                if (cyvaTraCCM is CyvaTraCCMChemical) {
                    if (systemModel.systemItem.id == cyvaTraCCM.systemId)
                        ccms.add(cyvaTraCCM)
                } else if (cyvaTraCCM is CyvaTraCCMCathodic) {
                    if (systemModel.systemItem.id == cyvaTraCCM.systemId)
                        ccms.add(cyvaTraCCM)
                } else if (cyvaTraCCM is CyvaTraCCMSampling) {
                    if (systemModel.systemItem.id == cyvaTraCCM.systemId)
                        ccms.add(cyvaTraCCM)
                } else if (cyvaTraCCM is CyvaTraCCMCoupon) {
                    if (systemModel.systemItem.id == cyvaTraCCM.systemId)
                        ccms.add(cyvaTraCCM)
                } else {
                    if (systemModel.systemItem.id == (cyvaTraCCM as CyvaTraCCMProduction).systemId)
                        ccms.add(cyvaTraCCM)
                }
            // Replaces the empty list created in the first pass. getChildrenCount relies on this
            // list being non-null.
            systemModel.cyvaTraCCMs = ccms
        }
    }
}
