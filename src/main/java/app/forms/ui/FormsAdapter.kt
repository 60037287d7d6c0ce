/*
 * Lists the forms of one FormLibrary in a RecyclerView and, on a tap, opens a dynamic form through
 * AppUtils.startDynamicForm. The asset id, description and prefilled data are read from whichever
 * host activity created the adapter, and the library's category slug decides how the description
 * is chosen. describeAsset turns the asset model held by AssetDetailsActivity into that
 * description. The list is held by reference, and addReport, addReports and removeReport change it
 * without notifying RecyclerView, so callers must call a notify method after each change.
 */
package app.forms.ui

import com.elrato.android.R

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.assetmanagement.presentation.ui.activities.AssetDetailsActivity
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.CyvaTraCCMProduction
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.forms.Form
import com.elrato.android.common.models.forms.FormLibrary
import com.elrato.android.dynamicforms.forms.models.DynamicFormPrefilled
import com.elrato.android.dynamicforms.forms.utils.FormDataGeneralPass
import com.elrato.android.ralnerix.presentation.ui.activities.RalneRixActivity
import com.elrato.android.taskmanagement.presentation.ui.activities.TaskDetailsActivity
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.PermissionKeys
import com.elrato.android.utils.UtilsFun

/**
 * The reports list may be null, which shows no rows. The one library applies to every row, so its
 * slug and category id are shared by all clicks.
 */
class FormsAdapter(
    private val activity: Activity,
    private val reports: ArrayList<Form>?,
    private val library: FormLibrary?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_FORM = 0
        const val TYPE_EMPTY = 1
    }

    /**
     * A null list counts as zero rows rather than failing.
     */
    override fun getItemCount() = reports?.size ?: 0

    /**
     * A null entry at a position gets the empty layout, so a list [formA, null] yields types 0
     * then 1.
     */
    override fun getItemViewType(position: Int): Int {
        val reportList = reports?.get(position)
        return if (reportList == null)
            TYPE_EMPTY
        else
            TYPE_FORM
    }

    /**
     * The three views are looked up once per holder and kept nullable, so every later use goes
     * through a safe call.
     */
    class FormViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.layout_list_item_report, parent, false)) {
        var nameView: TextView? = null
        var typeView: TextView? = null
        var imageView: ImageView? = null
        init {
            nameView = itemView.findViewById(R.id.row_heading)
            typeView = itemView.findViewById(R.id.row_subheading)
            imageView = itemView.findViewById(R.id.iconImage)
        }
    }

    class EmptyViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.layout_list_item_empty, parent, false)) {
    }

    /**
     * Any view type other than TYPE_FORM falls back to the empty layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_FORM -> FormViewHolder(inflater, parent)
            else -> EmptyViewHolder(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Empty rows need no binding, so only form rows are filled in.
        if (holder is FormViewHolder) {

            val f = reports?.get(position)
            // Only these two hosts recolour text and icon white. Other hosts keep the colours from
            // the layout.
            if (activity is TaskDetailsActivity || activity is AssetDetailsActivity){
                holder.nameView?.setTextColor(activity.resources.getColor(R.color.white))
                holder.typeView?.setTextColor(activity.resources.getColor(R.color.white))
                holder.imageView?.setColorFilter(ContextCompat.getColor(activity, R.color.white))
            }

            // With a null form or name, the heading keeps whatever text the view already held.
            f?.let {
                it.name?.let {
                    holder.nameView?.setText(it)
                }
            }

            f?.let {
                it.type?.let {
                    // The two known template keys are shown as localized labels, and any other
                    // type string is shown as it is.
                    if (it == "base_template") {
                        holder.typeView?.setText(activity.getString(R.string.type_base_template))
                    } else if (it == "generic_template") {
                        holder.typeView?.setText(activity.getString(R.string.type_generic_template))
                    } else {
                        holder.typeView?.setText(it)
                    }
                }
            }

            // Permission is checked again on every bind, so a change takes effect as rows rebind.
            // The click listener below is set either way.
            if (PermissionKeys.canViewForm(activity)){
                GlobalFunctions.enableView(holder.itemView)
            }
            else{
                GlobalFunctions.disableAndDimmView(holder.itemView)
            }

            holder.itemView.setOnClickListener(View.OnClickListener {
                // For a host that is none of the three known activities, these defaults are passed
                // on: an empty description and an empty asset id.
                var description: String = ""
                var assetId: String? = ""
                var categorySlug: String? = ""

                // Get the asset id & description based on the activity type
                when (activity) {
                    is RalneRixActivity -> {
                        assetId = activity.assetCategory?.id
                        description = activity.assetCategory?.name ?: ""
                    }
                    is AssetDetailsActivity -> {
                        description = describeAsset(activity.currentAsset)
                        assetId = activity.assetCategory?.id
                    }
                    is TaskDetailsActivity -> {
                        description = activity.screenTitle
                        assetId = activity.assetId
                    }
                    else -> {
                    }
                }

                // Only the asset and task detail hosts supply prefilled data. Every other host
                // launches with null.
                val prefilledForm: DynamicFormPrefilled? = if (activity is AssetDetailsActivity){
                    activity.prefilledForm
                } else if (activity is TaskDetailsActivity){
                    activity.prefilledForm
                } else {
                    null
                }

                categorySlug = library?.categorySlug ?: null
                // This is a substring test, so any slug containing "se" (for example "fh_se")
                // stores the library's asset class ids in FormDataGeneralPass before the form
                // starts.
                if (library?.categorySlug?.contains("se") == true) {
                    FormDataGeneralPass.projectAssetClassIds = library?.projectAssetClassIds as ArrayList<String>?
                }

                // The three setup slugs launch with the description built above, whichever host
                // created the adapter.
                if (categorySlug == "fh_se" || categorySlug == "ht_se" || categorySlug == "st_se") {
                    // the setup title is looked up but not passed on
                    if (categorySlug == "fh_se") activity.getString(R.string.tank_farm_setup) //fh_se
                    else if (categorySlug == "ht_se") activity.getString(R.string.piping_header_setup) // ht_se
                    else activity.getString(R.string.group_header_setup)  // st_se
                    AppUtils.startDynamicForm(activity, false, "", assetId, categorySlug, f?.name, description, library?.categoryId, f?.id, prefilledForm)
                    return@OnClickListener
                } else {
                    UtilsFun.logDebug("gottodetails", "onBindViewHolder: " + description)
                    if (categorySlug == "site_wk"){
                        // For site work the asset's name, where known, replaces the description
                        AppUtils.startDynamicForm(activity, false, "", assetId, categorySlug, f?.name, if (categorySlug == "row_misc") activity.getString(R.string.headering) else if (activity is AssetDetailsActivity) activity.assetName else description, library?.categoryId, f?.id, prefilledForm)
                        return@OnClickListener
                    }
                    // For any other slug, "row_misc" swaps the description for the headering
                    // string, and every remaining slug passes the description unchanged.
                    AppUtils.startDynamicForm(activity, false, "", assetId, categorySlug, f?.name, if (categorySlug == "row_misc") activity.getString(R.string.headering) else description, library?.categoryId, f?.id, prefilledForm)
                    return@OnClickListener
                }
            })
        }
    }

    /**
     * Returns the live list rather than a copy, the same one getReportList returns. Edits made
     * through it reach the adapter only after a notify call.
     */
    fun getReports(): ArrayList<Form>? = reports

    fun getLibrary() = library

    fun getContext() = activity

    fun getReportList() = reports
    /**
     * A null form is ignored, and nothing is added when the adapter holds no list.
     */
    fun addReport(report: Form?) {
        if (report == null)
            return
        reports?.add(report)
    }

    /**
     * A null argument is ignored, and when the adapter's own list is null the call does nothing.
     */
    fun addReports(list: ArrayList<Form>?) {
        if (list == null)
            return
        reports?.addAll(list)
    }

    /**
     * With a list present, an index outside 0 until size throws IndexOutOfBoundsException. With no
     * list, nothing happens.
     */
    fun removeReport(index: Int) {
        reports?.removeAt(index)
    }

    /**
     * The first matching type decides the result. Tag-based models return assetTagName through
     * toString, so a null tag becomes the text "null". CyvaTraMisc returns its group name, and the
     * measurement types map to fixed string resources. Production data, any other type and null
     * all give an empty string.
     */
    fun describeAsset(dataSaved: Any?): String{
        var groupName = ""
        if (dataSaved is CyvaTraCC){
            return dataSaved.assetTagName.toString()
        } else if (dataSaved is CyvaTraCCPiping){
            return dataSaved.assetTagName.toString()
        } else if (dataSaved is CyvaTraCCFeatures){
            return dataSaved.assetTagName.toString()
        } else if (dataSaved is CyvaTraSE){
            return dataSaved.assetTagName.toString()
        } else if (dataSaved is CyvaTraSEFeatures){
            return dataSaved.assetTagName.toString()
        } else if (dataSaved is CyvaTraMisc){
            return dataSaved.groupName.toString()
        } else if (dataSaved is CyvaTraCCMCathodic){
            groupName = activity.getString(R.string.imc_cp_test)
        } else if (dataSaved is CyvaTraCCMProduction){
            groupName = ""
        } else if (dataSaved is CyvaTraCCMCoupon){
            groupName = activity.getString(R.string.imc_cc_rack)
        } else if (dataSaved is CyvaTraCCMChemical){
            groupName = activity.getString(R.string.imc_cc_chem)
        } else if (dataSaved is CyvaTraCCMSampling){
            groupName = activity.getString(R.string.imc_sampling)
        }
        return groupName
    }

}
