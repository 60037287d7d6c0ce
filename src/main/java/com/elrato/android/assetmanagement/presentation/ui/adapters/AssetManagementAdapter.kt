/*
 * Shows a mixed list of asset records as cards, with null entries drawn as a loading row. fieldsOf
 * reduces each record type to tag, sub-project, description and id; onBindViewHolder writes the
 * first three into the card and wires a tap that opens details for the id. The list is the
 * caller's own object: the add and remove methods and itemList all act on it without notifying the
 * RecyclerView, so callers must send the matching notify calls.
 */
package com.elrato.android.assetmanagement.presentation.ui.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AssetItem2Binding
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.assetmanagement.presentation.ui.activities.AssetManagementActivity
import com.elrato.android.common.models.WKFeatures
import com.elrato.android.common.models.WKRoute
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.CyvaTraCCMProduction
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraPipeline
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.utils.AppUtils

/**
 * Asset cards of one category (asset list and the map's card row). A null entry is the
 * load-more row. search is highlighted in the tag; a tap opens the asset's details.
 */
class AssetManagementAdapter(
    val context: Activity,
    val items: ArrayList<Any?>?,
    val assetCategoryType: String?,
    val search: String?,
    val assetCategoryId: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Resolved once at construction; setTextValue passes both to the highlighter, and if either is
     * set to null the !! throws and the tag falls back to plain text.
     */
    var matchColor: Int? = ContextCompat.getColor(context, R.color.color_363636)
    var highlightColor: Int? = ContextCompat.getColor(context, R.color.color_7F92F5)

    /**
     * Returns the constructor's list itself, so edits through it change what the adapter shows.
     */
    val itemList: ArrayList<Any?>?
        get() = items

    /**
     * Appending null adds the loader row at the end; removeItem(index) takes it off again, and an
     * index out of range throws.
     */
    fun addItem(item: Any?) {
        items?.add(item)
    }

    fun addItems(newItems: ArrayList<Any?>?) {
        if (newItems != null) items?.addAll(newItems)
    }

    fun removeItem(index: Int) {
        items?.removeAt(index)
    }

    /**
     * A null list counts as empty, so nothing is drawn.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * Example: for [a, b, null], positions 0 and 1 get TYPE_ASSET and position 2 gets TYPE_LOADER.
     */
    override fun getItemViewType(position: Int): Int =
        if (items?.get(position) == null) TYPE_LOADER else TYPE_ASSET

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the holder's view itself.
        return if (viewType == TYPE_LOADER) LoaderHolder(inflater.inflate(R.layout.item_loader_adapter, parent, false))
        else AssetHolder(AssetItem2Binding.inflate(inflater, parent, false))
    }

    /**
     * Loader rows need no data and return at once. Only the tag goes through search highlighting;
     * sub-project and description are set as plain text.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is AssetHolder) return
        val item = items?.get(position) ?: return
        val fields = fieldsOf(item)
        setTextValue(holder.binding.tvAssetTag, fields[0])
        holder.binding.tvSubProject.text = fields[1]
        holder.binding.assetTextLabel.text = fields[2]
        // The listener captures this row's id at bind time; an unrecognised item type gives a null
        // id.
        holder.binding.root.setOnClickListener { openDetails(fields[3]) }
    }

    /**
     * Picks the category whose id matches assetCategoryId, else the activity's selectedCategory;
     * outside AssetManagementActivity the category passed on is null.
     */
    private fun openDetails(assetId: String?) {
        val category = (context as? AssetManagementActivity)?.let { activity ->
            activity.assetCategories?.find { it.id == assetCategoryId } ?: activity.selectedCategory
        }
        AppUtils.openAssetDetails(context, category, assetId, assetCategoryType)
    }

    /**
     * Tag, sub-project, description and id of one asset row.
     */
    private fun fieldsOf(item: Any): Array<String?> = when (item) {
        is CyvaTraCC -> arrayOf(item.assetTagName, item.subProjectName, item.description, item.id.toString())
        is CyvaTraCCPiping -> arrayOf(item.assetTagName, item.subProjectName, item.description, item.id.toString())
        is CyvaTraCCFeatures -> arrayOf(item.assetTagName, item.subProjectName, "", item.id.toString())
        is CyvaTraSE -> arrayOf(item.assetTagName, item.subProjectName, item.description, item.id.toString())
        is CyvaTraSEFeatures -> arrayOf(item.assetTagName, item.subProjectName, "", item.id.toString())
        is CyvaTraMisc -> arrayOf(item.assetTagName, item.subProjectName, item.description, item.id.toString())
        is CyvaTraCCMCathodic -> arrayOf(item.assetTagName, item.subProjectName, item.locationDescription, item.id.toString())
        is CyvaTraCCMChemical -> arrayOf(item.assetTagName, item.subProjectName, item.locationDescription, item.id.toString())
        is CyvaTraCCMCoupon -> arrayOf(item.assetTagName, item.subProjectName, item.locationDescription, item.id.toString())
        is CyvaTraCCMProduction -> arrayOf(item.assetTagName, item.subProjectName, item.locationDescription, item.id.toString())
        is CyvaTraCCMSampling -> arrayOf(item.assetTagName, item.subProjectName, item.locationDescription, item.id.toString())
        is CyvaTraPipeline -> arrayOf(item.pipeline_tag, item.sub_project_name, item.description, item.id.toString())
        is WKRoute -> arrayOf(item.name, item.subProjectName, "", item.id.toString())
        is WkEquipments -> arrayOf(item.equipment_tag, item.sub_project_name, item.description, item.id)
        is WKFeatures -> arrayOf(item.feature_tag, item.sub_project_name, item.description, item.id)
        else -> arrayOf(item.toString(), "", "", null)
    }

    /**
     * With a null or empty search the value is shown unchanged; otherwise search is lowercased
     * before highlighting, and any exception from the highlighter is logged and the plain value
     * shown instead.
     */
    fun setTextValue(textView: TextView?, value: String?) {
        try {
            if (!search.isNullOrEmpty()) {
                textView?.text = GlobalFunctions.highlight(search.lowercase(), value, matchColor!!, highlightColor!!)
            } else {
                textView?.text = value
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
            textView?.text = value
        }
    }

    /**
     * Keeps the binding so onBindViewHolder reaches the card's views without lookups.
     */
    class AssetHolder(val binding: AssetItem2Binding) : RecyclerView.ViewHolder(binding.root)

    class LoaderHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * getItemViewType returns one of these, and onCreateViewHolder picks the holder by it.
     */
    companion object {
        const val TYPE_ASSET = 0
        const val TYPE_LOADER = 1
    }
}
