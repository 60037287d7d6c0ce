/*
 * Shows dashboard menu items as cards in a RecyclerView, each with a title, a description, an
 * icon, a date subtitle and an enabled or dimmed state that depends on a permission check. Binding
 * and click handling both choose their branch by comparing the item title with four fixed strings.
 * The extra data for those branches comes from the hosting DashboardActivity and its
 * dashboardFragment: the selected category id, the category list, the category type, an icon path
 * and per-category date fields. When the host is another Activity, cards still show their title
 * and description, but clicks do nothing and the date placeholder is never filled in.
 */
package app.dashboard.assets

import menu.DashboardMenuItem
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.dashboard.presentation.ui.activities.DashboardActivity
import com.elrato.android.dashboard.presentation.ui.fragments.DashboardFragment
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.PermissionKeys

/**
 * context is kept as an Activity because it is used for string lookups, Glide loading and screen
 * navigation, and it is cast to DashboardActivity whenever dashboard state is needed.
 */
class SubAssetCategoryAdapter(
    var context: Activity,
    val subAssetCategories : List<DashboardMenuItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter has a single view type, and getItemViewType, onBindViewHolder and
     * onCreateViewHolder all compare against this constant.
     */
    companion object {
        const val VIEW_TYPE = 0

        fun getViewType(): Int {
            return VIEW_TYPE
        }
    }

    /**
     * Linear scan that returns the first category whose id equals the selected id, so a duplicate
     * id resolves to its earliest entry. An empty list or no match gives null, and the callers
     * below pass that null straight on to AppUtils.
     */
    fun findCategoryById(currentCategoryIdSelected: String, assetCategories: java.util.ArrayList<AssetCategory>): AssetCategory? {
        for (category in assetCategories) {
            if (category.id == currentCategoryIdSelected) {
                return category
            }
        }
        return null // Return null if no match is found
    }

    /**
     * Does nothing unless the host is a DashboardActivity whose dashboardFragment is a
     * DashboardFragment. A title that matches none of the four strings exactly also does nothing.
     */
    fun onSubAssetClicked(subAssetCategoryBean: DashboardMenuItem) {
        if (context is DashboardActivity){
            if((context as DashboardActivity).dashboardFragment is DashboardFragment){
                val currentCategoryIdSelected = ((context as DashboardActivity).dashboardFragment as DashboardFragment).selectedAssetCategoryId
                val assetCategoryBeanList = ((context as DashboardActivity).dashboardFragment as DashboardFragment).assetCategories

                if (subAssetCategoryBean.title == "Asset Management") {
                    // Asset Management is the only branch that passes the raw selected id and the
                    // whole category list instead of a category resolved by findCategoryById.
                    AppUtils.openAssetManagement(context,currentCategoryIdSelected,assetCategoryBeanList,0)
                }
                else if (subAssetCategoryBean.title == "Document Register") {
                    AppUtils.openAssetList(context, findCategoryById(currentCategoryIdSelected, assetCategoryBeanList),"")
                }
                else if (subAssetCategoryBean.title == "Forms Library") {
                    AppUtils.startRalneRixActivity(context, findCategoryById(currentCategoryIdSelected, assetCategoryBeanList))
                }
                else if (subAssetCategoryBean.title == "Working Forms") {
                    AppUtils.openLanneRio(context, findCategoryById(currentCategoryIdSelected, assetCategoryBeanList))
                }
            }

        }

    }

    /**
     * One card per menu item, so an empty list renders no cards.
     */
    override fun getItemCount(): Int {
        return subAssetCategories.size
    }

    /**
     * Returns the same type for every position, so the type check in onBindViewHolder always
     * passes.
     */
    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == getViewType()) {
            if (viewHolder is SubAssetViewHolder) {

                val bean: DashboardMenuItem = subAssetCategories[position]
                // The holder's views are nullable, and safe calls simply skip any view that the
                // layout does not provide.
                viewHolder.titleText?.text = bean.title
                // Sets the raw template first. The title branches below overwrite it with the
                // placeholder replaced only when the host is a DashboardActivity, so other hosts
                // show the template unchanged.
                viewHolder.subtitleText?.text = context.getString(R.string.dash_last_item)
                // countText, despite its name, shows the item description.
                viewHolder.countText?.text = bean.description

                // Only Asset Management loads its icon from a URL built from the host URL plus the
                // fragment's iconUrl. If the host checks fail, no icon is set for this card, and a
                // recycled view keeps whatever image it showed before.
                if (bean.title == "Asset Management") {
                    if (context is DashboardActivity){
                        if((context as DashboardActivity).dashboardFragment is DashboardFragment){
                            // Get a reference to the ImageView from your ViewHolder
                            viewHolder.iconImage?.let { iconImage ->
                                val fullUrl = com.elrato.android.utils.HostSetting.url("https://assets.example") + "${((context as DashboardActivity).dashboardFragment as DashboardFragment).iconUrl}"

                                // Tying Glide to the activity means the request follows that
                                // activity's lifecycle.
                                Glide.with(context as DashboardActivity)
                                    .load(fullUrl)
                                    .into(iconImage)

                            }
                        }
                    }
                }
                else
                    viewHolder.iconImage?.setImageResource(bean.iconResId)


                // The listener is replaced on every bind so that it captures this position's bean
                // and not a bean from an earlier use of the recycled view.
                viewHolder.cardView?.setOnClickListener {
                    onSubAssetClicked(bean)
                }

                // Safe casts give null unless context is a DashboardActivity whose
                // dashboardFragment is a DashboardFragment, so other hosts still bind.
                val selectedCategoryType = ((context as? DashboardActivity)?.dashboardFragment as? DashboardFragment)?.selectedCategoryType

                // Every title branch sets either the disabled or the enabled state, so a recycled
                // card never keeps the state of the item it showed before.
                if (bean.title == "Asset Management"){
                    if(!PermissionKeys.canViewAsset(context)) {
                        // Disable the card view if the permission fails
                        GlobalFunctions.disableAndDimmView(viewHolder.cardView)
                    }
                    else {
                        // Enable the card view
                        GlobalFunctions.enableView(viewHolder.cardView)
                    }
                    // The category type picks which activity date is formatted into the "XXX"
                    // placeholder. For example, if selectedCategoryType equals the pp string,
                    // seDate is formatted and put in place of "XXX". A null type, from a
                    // non-dashboard host, or any unmatched type falls through to the final else
                    // branch, which uses ccmDate.
                    if (selectedCategoryType == context.getString(R.string.ccm)) {
                        if (context is DashboardActivity)
                            viewHolder.subtitleText?.text = context.getString(R.string.dash_last_item).replace("XXX",AppUtils.formatRelativeDate(((context as DashboardActivity).ccDate)))
                    }
                    else if (selectedCategoryType == context.getString(R.string.pp)){
                        if (context is DashboardActivity)
                            viewHolder.subtitleText?.text = context.getString(R.string.dash_last_item).replace("XXX",AppUtils.formatRelativeDate(((context as DashboardActivity).seDate)))
                    }
                    else if (selectedCategoryType == context.getString(R.string.misc)) {
                        if (context is DashboardActivity)
                            viewHolder.subtitleText?.text = context.getString(R.string.dash_last_item).replace("XXX",AppUtils.formatRelativeDate(((context as DashboardActivity).miscDate)))
                    }
                    // else conditions for other categories
                    else {
                        if (context is DashboardActivity)
                            viewHolder.subtitleText?.text = context.getString(R.string.dash_last_item).replace("XXX",AppUtils.formatRelativeDate(((context as DashboardActivity).ccmDate)))
                    }
                }
                else if (bean.title == "Document Register"){
                    // Same pattern as Asset Management, except that the gate is the document
                    // permission and the dates are the document* fields.
                    if(!PermissionKeys.canViewDocument(context)) {
                        // Disable the card view if the permission fails
                        GlobalFunctions.disableAndDimmView(viewHolder.cardView)
                    } else{
                        // Enable the card view
                        GlobalFunctions.enableView(viewHolder.cardView)
                    }

                    // The category strings map to the piping, static equipment, misc and ccm
                    // document dates, in that order.
                    if (selectedCategoryType == context.getString(R.string.ccm)) {
                        if (context is DashboardActivity)
                            viewHolder.subtitleText?.text = context.getString(R.string.dash_last_item).replace("XXX",AppUtils.formatRelativeDate(((context as DashboardActivity).documentPiping)))
                    }
                    else if (selectedCategoryType == context.getString(R.string.pp)){
                        if (context is DashboardActivity)
                            viewHolder.subtitleText?.text = context.getString(R.string.dash_last_item).replace("XXX",AppUtils.formatRelativeDate(((context as DashboardActivity).documentStaticEquipment)))
                    }
                    else if (selectedCategoryType == context.getString(R.string.misc)) {
                    if (context is DashboardActivity)
                        viewHolder.subtitleText?.text = context.getString(R.string.dash_last_item).replace("XXX",AppUtils.formatRelativeDate(((context as DashboardActivity).documentMisc)))
                }
                // else conditions for other categories
                    else {
                        if (context is DashboardActivity)
                            viewHolder.subtitleText?.text = context.getString(R.string.dash_last_item).replace("XXX",AppUtils.formatRelativeDate(((context as DashboardActivity).documentCcm)))
                    }
                }
                else if (bean.title == "Working Forms"){
                    // Working Forms and Forms Library are both gated by canViewForm, so one
                    // permission enables or dims both cards.
                    if(!PermissionKeys.canViewForm(context)) {
                        // Disable the card view if the permission fails
                        GlobalFunctions.disableAndDimmView(viewHolder.cardView)
                    }
                    else {
                        // Enable the card view
                        GlobalFunctions.enableView(viewHolder.cardView)
                    }
                    // Same category-to-date mapping as the other branches, using the working*
                    // fields.
                    if (selectedCategoryType == context.getString(R.string.ccm)) {
                        if (context is DashboardActivity)
                            viewHolder.subtitleText?.text = context.getString(R.string.dash_last_item).replace("XXX",AppUtils.formatRelativeDate(((context as DashboardActivity).workingPiping)))
                    }
                    else if (selectedCategoryType == context.getString(R.string.pp)){
                        if (context is DashboardActivity)
                            viewHolder.subtitleText?.text = context.getString(R.string.dash_last_item).replace("XXX",AppUtils.formatRelativeDate(((context as DashboardActivity).workingStaticEquipment)))
                    }
                    else if (selectedCategoryType == context.getString(R.string.misc))    {
                        if (context is DashboardActivity)
                            viewHolder.subtitleText?.text = context.getString(R.string.dash_last_item).replace("XXX",AppUtils.formatRelativeDate(((context as DashboardActivity).workingMisc)))
                    }
                    // else conditions for other categories
                    else    {
                        if (context is DashboardActivity)
                            viewHolder.subtitleText?.text = context.getString(R.string.dash_last_item).replace("XXX",AppUtils.formatRelativeDate(((context as DashboardActivity).workingCcm)))
                    }
                }
                else if (bean.title == "Forms Library"){
                    // Same permission as Working Forms. Only the forms* date fields differ.
                    if(!PermissionKeys.canViewForm(context)) {
                        // Disable the card view if the permission fails
                        GlobalFunctions.disableAndDimmView(viewHolder.cardView)
                    }
                    else {
                        // Enable the card view
                        GlobalFunctions.enableView(viewHolder.cardView)
                    }
                    if (selectedCategoryType == context.getString(R.string.ccm)) {
                        if (context is DashboardActivity)
                            viewHolder.subtitleText?.text = context.getString(R.string.dash_last_item).replace("XXX",AppUtils.formatRelativeDate(((context as DashboardActivity).formsPiping)))
                    }
                    else if (selectedCategoryType == context.getString(R.string.pp)){
                        if (context is DashboardActivity)
                            viewHolder.subtitleText?.text = context.getString(R.string.dash_last_item).replace("XXX",AppUtils.formatRelativeDate(((context as DashboardActivity).formsStaticEquipment)))
                    }
                    else if (selectedCategoryType == context.getString(R.string.misc))    {
                        if (context is DashboardActivity)
                            viewHolder.subtitleText?.text = context.getString(R.string.dash_last_item).replace("XXX",AppUtils.formatRelativeDate(((context as DashboardActivity).formsMisc)))
                    }
                    // else conditions for other categories
                    else    {
                        if (context is DashboardActivity)
                            viewHolder.subtitleText?.text = context.getString(R.string.dash_last_item).replace("XXX",AppUtils.formatRelativeDate(((context as DashboardActivity).formsCcm)))
                    }
                }

            }
        }
    }


    /**
     * Both branches build the same holder, so any viewType value yields a SubAssetViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if(viewType == getViewType()) {
            SubAssetViewHolder(layoutInflater, parent)
        }
        else{
            SubAssetViewHolder(layoutInflater, parent)
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the item view itself. All
     * views are looked up once here and reused across binds.
     */
    class SubAssetViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.sub_asset_category_item, parent, false)) {
        //reference views to class members
        var titleText: TextView? = itemView.findViewById<TextView>(R.id.asset_type_text)
        /**
         * This view holds the item description, not a count.
         */
        var countText: TextView? = itemView.findViewById<TextView>(R.id.last_item)
        var iconImage: ImageView? = itemView.findViewById<ImageView>(R.id.asset_icon)
        var cardView: CardView? = itemView.findViewById<CardView>(R.id.assets_card_view)
        /**
         * Holds the date subtitle that onBindViewHolder fills in from the template.
         */
        var subtitleText: TextView? = itemView.findViewById<TextView>(R.id.asset_visibility_text)
    }

}
