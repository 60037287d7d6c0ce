/*
 * Shows a list of asset categories as clickable cards on the dashboard, filling one card per
 * category. Every row uses the same view holder, which looks up its name, count, icon and card
 * views once when it is created. During binding, the category's slug selects one of four groups of
 * strings held by the hosting DashboardActivity. The non-empty strings of that group go to
 * AppUtils.getLatestDate, and its result is written into a string template. Tapping a card passes
 * the category's name, icon and id to the activity's DashboardFragment through openSubCategory.
 */
package app.dashboard.assets

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elrato.android.R
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.dashboard.presentation.ui.activities.DashboardActivity
import com.elrato.android.dashboard.presentation.ui.fragments.DashboardFragment
import com.elrato.android.utils.AppUtils

/**
 * context is read at bind time both to reach the DashboardActivity fields and to start Glide
 * loads, so rows only get count text when the adapter was built with that activity.
 */
class AssetCategoryAdapter(var context: Context, val assetCategories: List<AssetCategory>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only one view type exists, so onCreateViewHolder can ignore the viewType it receives.
     */
    companion object {
        // View Type for Items in the Recycler View
        val ITEM_VIEW_TYPE = 0
    }

    /**
     * Inflates the row with attachToRoot false, so the parent supplies layout params while
     * RecyclerView itself adds the view.
     */
    class AssetCategoryViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.listitem_asset_category, parent, false)) {
        /**
         * These are nullable and are only used through safe calls, so a layout without one of
         * these ids skips that part of the binding instead of crashing.
         */
        var nameText: TextView? = itemView?.findViewById(R.id.assetCategoryName)
        var countText: TextView? = itemView?.findViewById(R.id.assetCategoryCountText)
        var iconImage : ImageView? = itemView?.findViewById(R.id.assetCategoryImage)
        var cardView : CardView? = itemView?.findViewById(R.id.assetCategoryCardView)
    }


    /**
     * An empty category list gives zero rows, so onBindViewHolder is never called.
     */
    override fun getItemCount(): Int {
        return assetCategories.size
    }

    // Determines the view type for the given position.
    override fun getItemViewType(position: Int): Int {
        // Always 0 for any position, so all rows share one recycling pool.
        return ITEM_VIEW_TYPE
    }

    // Inflate the view for the provided view type.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Uses the parent's context for inflation, not the adapter's stored context.
        return AssetCategoryViewHolder(LayoutInflater.from(parent.context), parent)
    }

    // Opens the sub category of the chosen Asset Category in the DashboardFragment.
    fun openSubCategory(name: String?, icon: String?, assetCategoryId: String?) {

        // Does nothing unless context is a DashboardActivity whose dashboard fragment is a
        // DashboardFragment. A null name, icon or id is passed on as empty text.
        if (context is DashboardActivity){

            // An explicit cast is needed after the type check because context is a mutable
            // property, so Kotlin cannot smart-cast it.
            val dashboardActivity: DashboardActivity = context as DashboardActivity

            if (dashboardActivity.dashboardFragment is DashboardFragment){
                val dashboardFragment: DashboardFragment =
                    dashboardActivity.dashboardFragment as DashboardFragment
                // orEmpty turns a null argument into "", so showSubCategory always gets non-null
                // strings.
                dashboardFragment.showSubCategory(name.orEmpty(), icon.orEmpty(), assetCategoryId.orEmpty())
            }
        }
    }

    // Bind the data to the AssetCategoryViewHolder.
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        // Only AssetCategoryViewHolder is handled; any other holder is left unbound.
        if (viewHolder is AssetCategoryViewHolder) {
            // position comes from RecyclerView and stays within 0 until getItemCount(), which
            // matches this list's size.
            val assetCategory = assetCategories[position]

            viewHolder.nameText?.text = assetCategory.name

            // Set asset type text for different Asset Categories
            when (assetCategory.slug) {
                "piping" -> {

                    // Each slug branch follows the same steps with its own four activity fields,
                    // in the order document, date, forms, working. Any slug other than "piping",
                    // "staticEquipment" or "misc" uses the Ccm fields.
                    if (context is DashboardActivity){
                        val dashboardActivity: DashboardActivity = context as DashboardActivity

                        // Only strings that are neither null nor empty are collected. For example,
                        // with documentPiping "a", ccDate "", formsPiping null and workingPiping
                        // "b", the list is ["a", "b"]. If every field is null or empty, the list
                        // is empty.
                        val activeDocuments: ArrayList<String> = ArrayList<String>()

                        // Active Asset Types
                        if (dashboardActivity.documentPiping != null && dashboardActivity.documentPiping!!.isNotEmpty()){
                            activeDocuments.add(dashboardActivity.documentPiping)
                        }
                        if (dashboardActivity.ccDate != null && dashboardActivity.ccDate!!.isNotEmpty()){
                            activeDocuments.add(dashboardActivity.ccDate)
                        }
                        if (dashboardActivity.formsPiping != null && dashboardActivity.formsPiping!!.isNotEmpty()){
                            activeDocuments.add(dashboardActivity.formsPiping)
                        }
                        if (dashboardActivity.workingPiping != null && dashboardActivity.workingPiping!!.isNotEmpty()){
                            activeDocuments.add(dashboardActivity.workingPiping)
                        }

                        // Every "XXX" in the template is replaced by the toString() of
                        // getLatestDate's result. If context is not a DashboardActivity, this text
                        // is never set and countText keeps whatever it showed before.
                        viewHolder.countText?.text =
                            context.getString(R.string.dashboard_asset_types_template).replace(
                                "XXX", AppUtils.getLatestDate(activeDocuments, true).toString())
                    }
                }

                "staticEquipment" -> {

                    // Same steps as the piping branch, using the static equipment fields and
                    // seDate.
                    if (context is DashboardActivity){
                        val dashboardActivity: DashboardActivity = context as DashboardActivity

                        val activeDocuments: ArrayList<String> = ArrayList<String>()

                        // Active Asset Types
                        if (dashboardActivity.documentStaticEquipment != null && dashboardActivity.documentStaticEquipment!!.isNotEmpty()){
                            activeDocuments.add(dashboardActivity.documentStaticEquipment)
                        }
                        if (dashboardActivity.seDate != null && dashboardActivity.seDate!!.isNotEmpty()){
                            activeDocuments.add(dashboardActivity.seDate)
                        }
                        if (dashboardActivity.formsStaticEquipment != null && dashboardActivity.formsStaticEquipment!!.isNotEmpty()){
                            activeDocuments.add(dashboardActivity.formsStaticEquipment)
                        }
                        if (dashboardActivity.workingStaticEquipment != null && dashboardActivity.workingStaticEquipment!!.isNotEmpty()){
                            activeDocuments.add(dashboardActivity.workingStaticEquipment)
                        }

                        viewHolder.countText?.text =
                            context.getString(R.string.dashboard_asset_types_template).replace(
                                "XXX", AppUtils.getLatestDate(activeDocuments, true).toString())
                    }
                }

                "misc" -> {

                    // Same steps as the piping branch, using the misc fields and miscDate.
                    if (context is DashboardActivity){
                        val dashboardActivity: DashboardActivity = context as DashboardActivity

                        val activeDocuments: ArrayList<String> = ArrayList<String>()

                        // Active Asset Types
                        if (dashboardActivity.documentMisc != null && dashboardActivity.documentMisc!!.isNotEmpty()){
                            activeDocuments.add(dashboardActivity.documentMisc)
                        }
                        if (dashboardActivity.miscDate != null && dashboardActivity.miscDate!!.isNotEmpty()){
                            activeDocuments.add(dashboardActivity.miscDate)
                        }
                        if (dashboardActivity.formsMisc != null && dashboardActivity.formsMisc!!.isNotEmpty()){
                            activeDocuments.add(dashboardActivity.formsMisc)
                        }
                        if (dashboardActivity.workingMisc != null && dashboardActivity.workingMisc!!.isNotEmpty()){
                            activeDocuments.add(dashboardActivity.workingMisc)
                        }

                        viewHolder.countText?.text =
                            context.getString(R.string.dashboard_asset_types_template).replace(
                                "XXX", AppUtils.getLatestDate(activeDocuments, true).toString())
                    }
                }

                else -> {

                    // Fallback branch that reads the Ccm fields and ccmDate.
                    if (context is DashboardActivity){
                        val dashboardActivity: DashboardActivity = context as DashboardActivity

                        val activeDocuments: ArrayList<String> = ArrayList<String>()

                        // Active Asset Types
                        if (dashboardActivity.documentCcm != null && dashboardActivity.documentCcm!!.isNotEmpty()){
                            activeDocuments.add(dashboardActivity.documentCcm)
                        }
                        if (dashboardActivity.ccmDate != null && dashboardActivity.ccmDate!!.isNotEmpty()){
                            activeDocuments.add(dashboardActivity.ccmDate)
                        }
                        if (dashboardActivity.formsCcm != null && dashboardActivity.formsCcm!!.isNotEmpty()){
                            activeDocuments.add(dashboardActivity.formsCcm)
                        }
                        if (dashboardActivity.workingCcm != null && dashboardActivity.workingCcm!!.isNotEmpty()){
                            activeDocuments.add(dashboardActivity.workingCcm)
                        }

                        viewHolder.countText?.text =
                            context.getString(R.string.dashboard_asset_types_template).replace(
                                "XXX", AppUtils.getLatestDate(activeDocuments, true).toString())
                    }
                }
            }

            // Set Icons For Asset Category
            viewHolder.iconImage?.let {
                // The image address is the value of HostSetting.url joined directly with the
                // category's icon string, so icon must be a path that fits after that base.
                Glide.with(context)
                    .load(com.elrato.android.utils.HostSetting.url("https://assets.example") + assetCategory.icon)
                    .into(it)
            }

            // The listener is set again on every bind and captures this position's assetCategory,
            // so a recycled card opens the category it now shows.
            viewHolder.cardView?.setOnClickListener {
                // Null values from the model are passed on here; openSubCategory turns them into
                // empty strings.
                openSubCategory(assetCategory.name, assetCategory.icon, assetCategory.id)
            }
        }
    }

}
