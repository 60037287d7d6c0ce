/*
 * Shows up to five recently worked forms as cards, each with a name, an abbreviation badge, a
 * last-updated line and a click that opens the form. onBindViewHolder does the work for each row:
 * it builds the display name and badge text from the category fields, converts updatedAt from GMT
 * into the device time zone for display, and enables or dims the card according to
 * PermissionKeys.canEditAsset. A click resets FormDataGeneralPass.projectAssetClassIds to an empty
 * list, then calls AppUtils.startDynamicForm with the form's ids and a chosen subtitle. There is
 * one view type and one holder.
 */
package app.filter

import com.elrato.android.R

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ralridor.utils.DateUtils
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.dynamicforms.forms.utils.FormDataGeneralPass
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.PermissionKeys
import com.elrato.android.utils.UtilsFun
import java.util.Locale
import java.util.TimeZone

class RecentFormsAdapter(var context: Activity, val recentForms: List<WorkingForm>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Caps the count at five, so with eight forms only the first five are shown; the list itself
     * is never trimmed.
     */
    override fun getItemCount(): Int = if (recentForms.isNullOrEmpty()) 0 else if(recentForms.size < 5) recentForms.size else 5

    override fun getItemViewType(position: Int): Int = viewType

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is RecentFormViewHolder) {
            val workingFormBean = recentForms[position]
            UtilsFun.logDebug(
                "recentName", "onBindViewHolder: ${workingFormBean.categoryName}"
            )
            // The title view shows the raw categoryName, while the " Form" version built below is
            // only passed on when the card is clicked.
            viewHolder.titleView?.text = workingFormBean.categoryName
            var categoryName: String = workingFormBean.categoryName ?: ""
            // Adds " Form" unless the name already contains "Form", matched case-sensitively. For
            // example, "Pump" becomes "Pump Form". A null categoryName is treated as empty.
            categoryName = if(categoryName.contains("Form")) categoryName else "$categoryName Form"
            // The badge is shown and the icon hidden on every bind, so a recycled card never keeps
            // an icon.
            viewHolder.abbreviationView?.visibility = View.VISIBLE
            viewHolder.iconView?.visibility = View.GONE
            try {
                // Short slugs are shown whole, longer ones by their first letter
                val categorySlug = workingFormBean.categorySlug!!.replace("_SE", "", true)
                    .replace("_MISC", "", true)
                    .replace("UTG", "UT", true)
                // For example, "fh_se" becomes "fh", shown as "FH", and "utg_misc" becomes "UT".
                // "abc_se" becomes "abc", shown as "A". A null slug throws inside the try, and the
                // abbreviation is cleared.
                if (categorySlug.length <= 2) {
                    viewHolder.abbreviationView?.text = categorySlug.uppercase(Locale.getDefault())
                } else {
                    viewHolder.abbreviationView?.text = categorySlug[0].toString().uppercase(Locale.getDefault())
                }
            } catch (ex: Exception) {
                viewHolder.abbreviationView?.text = ""
                AppUtils.logException(ex)
            }
            // A null or empty updatedAt puts "N/A" in place of the XXX placeholder in the
            // text_last_updated string.
            if (workingFormBean.updatedAt == null || workingFormBean.updatedAt!!.isEmpty()) viewHolder.dateView?.text =
                context.getString(
                R.string.text_last_updated
            ).replace("XXX", "N/A") else {
                val dateString = workingFormBean.updatedAt
                if (dateString != null) {
                    // Converts the stored value, read with pattern yyyy-MM-dd HH:mm:ss in GMT, to
                    // dd MMMM yyyy in the device's default zone with Locale.US, and
                    // AppUtils.formatRelativeDate turns that into the text put in place of XXX.
                    viewHolder.dateView?.text = context.getString(
                        R.string.text_last_updated
                    ).replace(
                        "XXX", AppUtils.formatRelativeDate(
                            DateUtils.convertDateToTimeZone(
                                dateString,
                                "yyyy-MM-dd HH:mm:ss",
                                "dd MMMM yyyy",
                                Locale.US,
                                TimeZone.getTimeZone("GMT"),
                                TimeZone.getDefault()
                            )
                        )
                    )
                }
            }
            // Set on every bind in both directions, because a recycled card would otherwise keep
            // the previous row's enabled or dimmed state.
            if (PermissionKeys.canEditAsset(context)) {
                GlobalFunctions.enableView(viewHolder.cardView)
            } else {
                GlobalFunctions.disableAndDimmView(viewHolder.cardView)
            }
            viewHolder.cardView?.setOnClickListener {
                // Cleared before each launch so ids left over from an earlier form are not carried
                // into this one.
                FormDataGeneralPass.projectAssetClassIds = ArrayList()
                // The title argument is categoryName with " Form" in every case. The subtitle is
                // chosen in order: the first group name when fieldItem has at least one group,
                // else a non-empty assetTagName, else the text_row_misc string when the slug is
                // exactly "row_misc", else assetCategoryName. The id is passed as text through
                // toString.
                AppUtils.startDynamicForm(
                    context,
                    true,
                    workingFormBean.id.toString(),
                    workingFormBean.assetCategoryId,
                    workingFormBean.categorySlug,
                    if (workingFormBean.categorySlug.equals("fh_se", ignoreCase = false) || workingFormBean.categorySlug.equals(
                            "ht_se", ignoreCase = false
                        ) || workingFormBean.categorySlug.equals("st_se", ignoreCase = false)
                    ) categoryName else categoryName,
                    if (workingFormBean.fieldItem != null && workingFormBean.fieldItem?.groups != null && workingFormBean.fieldItem?.groups?.size!! > 0) workingFormBean.fieldItem?.groups?.get(0)?.name
                    else if (workingFormBean.assetTagName != null && workingFormBean.assetTagName!!.isNotEmpty()) workingFormBean.assetTagName else if (workingFormBean.categorySlug.equals(
                            "row_misc",
                            false
                        )) context.getString(R.string.text_row_misc) else workingFormBean.assetCategoryName,
                    workingFormBean.categoryId,
                    workingFormBean.formTemplateId,
                    null
                )
            }
        }
    }

    /**
     * Every row uses the same holder whatever viewType is passed in, matching the single type
     * returned by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RecentFormViewHolder(LayoutInflater.from(parent.context), parent)

    /**
     * The views are looked up once when the holder is made and reused each time it is bound.
     */
    class RecentFormViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.recent_form_item_view, parent, false)) {
        var titleView: TextView? = null
        var dateView: TextView? = null
        var iconView: ImageView? = null
        var abbreviationView: TextView? = null
        var cardView: CardView? = null

        init {
            titleView = itemView.findViewById<TextView>(R.id.category_name_text_view)
            dateView = itemView.findViewById<TextView>(R.id.updated_date_text_view)
            iconView = itemView.findViewById<ImageView>(R.id.category_icon_image_view)
            cardView = itemView.findViewById<CardView>(R.id.category_card_view)
            abbreviationView = itemView.findViewById<TextView>(R.id.abbriveation_text_view)
        }
    }


    companion object {
        /**
         * The only view type, returned for every position.
         */
        val viewType: Int = 0
    }
}
