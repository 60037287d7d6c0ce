/*
 * Shows three fixed dashboard counter cards, labelled assets, overdue and pending, from one
 * DashboardCounters snapshot. onBindViewHolder picks each card's number by position. It uses the
 * overall count when no asset category is selected, and otherwise the per-category count from
 * getSelectedLabel. The selected category is read from the hosting DashboardActivity's current
 * DashboardFragment both at bind time and on click. A tap opens task management with a filter
 * chosen by position, and cards are dimmed when PermissionKeys.canViewTask returns false.
 */
package app.dashboard.assets

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.dashboard.presentation.ui.activities.DashboardActivity
import com.elrato.android.dashboard.presentation.ui.fragments.DashboardFragment
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.PermissionKeys
import app.dashboard.model.AssetCountViewModel
import dashboard.DashboardCounters

class SummaryAdapter(
    val context: Activity,
    val summary: DashboardCounters
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Fixed at three because onBindViewHolder only handles positions 0 to 2. A higher position
     * would bind no text or icon, leaving whatever a recycled holder last showed.
     */
    override fun getItemCount(): Int = 3

    /**
     * Every position reports the same type 0, so one card layout serves all items and
     * onCreateViewHolder ignores the viewType it receives.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is SummaryViewHolder) {

            // An empty string means no category filter. It is used when the host is not a
            // DashboardActivity or its current fragment is not a DashboardFragment.
            val selectedAssetCategoryId = if (context is DashboardActivity) {
                val currentFragment = context.dashboardFragment
                if (currentFragment is DashboardFragment) {
                    currentFragment.selectedAssetCategoryId
                } else {
                    ""
                }
            } else {
                ""
            }

            // Position 0 reads summary.activities, 1 reads overdueAndPriority and 2 reads history;
            // getSelectedLabel must keep the same mapping.
            when (position) {
                0 -> {
                    viewHolder.valueText?.text = if (selectedAssetCategoryId.isEmpty())
                        summary.activities.count
                    else
                        getSelectedLabel(selectedAssetCategoryId, position)

                    viewHolder.labelText?.text = context.getString(R.string.assets)

                    viewHolder.iconView?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_asset
                        )
                    )
                }

                1 -> {
                    viewHolder.valueText?.text = if (selectedAssetCategoryId.isEmpty())
                        summary.overdueAndPriority.count
                    else
                        getSelectedLabel(selectedAssetCategoryId, position)

                    viewHolder.labelText?.text = context.getString(R.string.overdue)

                    viewHolder.iconView?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_overdue
                        )
                    )
                }

                2 -> {
                    viewHolder.valueText?.text = if (selectedAssetCategoryId.isEmpty())
                        summary.history.count
                    else
                        getSelectedLabel(selectedAssetCategoryId, position)


                    viewHolder.labelText?.text = context.getString(R.string.pending)

                    viewHolder.iconView?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_re_schroll
                        )
                    )
                }
            }

            // Both branches are needed because a recycled holder may still carry the enabled or
            // dimmed state from an earlier bind.
            if (!PermissionKeys.canViewTask(context)) {
                GlobalFunctions.disableAndDimmView(viewHolder.cardView)
            } else {
                GlobalFunctions.enableView(viewHolder.cardView)
            }
            viewHolder.cardView?.setOnClickListener {
                // The selection is read again at click time; nothing happens outside the dashboard
                if (context is DashboardActivity) {
                    val currentFragment = context.dashboardFragment
                    if (currentFragment is DashboardFragment) {
                        val currentSelectedId = currentFragment.selectedAssetCategoryId
                        // Position 1 opens the overdue list and position 2 the upcoming list with
                        // true as the second argument. Position 0 falls to else, which is the
                        // upcoming list with false.
                        when (position) {
                            1 -> {
                                AppUtils.openTaskManagement(
                                    context,
                                    false,
                                    currentSelectedId,
                                    "overdue"
                                )
                            }

                            2 -> {
                                AppUtils.openTaskManagement(
                                    context,
                                    true,
                                    currentSelectedId,
                                    "upcoming"
                                )
                            }

                            else -> {
                                AppUtils.openTaskManagement(
                                    context,
                                    false,
                                    currentSelectedId,
                                    "upcoming"
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds the count for one asset category within the counter group for the given position by
     * comparing currentSelectedId with each entry's assetCategoryId as a string. If several
     * entries match, the last one wins. For example, selected "7" with entries for ids 3 and 7
     * returns the count stored for 7. Any exception while reading is logged rather than thrown.
     */
    fun getSelectedLabel(currentSelectedId: String, position: Int): String {
        var counterSummaryAssetCategory = ""
        try {
            // Starts empty so that a position outside 0 to 2 matches nothing and ends as "0".
            var counters: ArrayList<AssetCountViewModel> = arrayListOf()
            when (position) {
                0 ->
                    counters = summary.activities.assetCounts
                1 ->
                    counters = summary.overdueAndPriority.assetCounts
                2 ->
                    counters = summary.history.assetCounts
            }
            counters.forEach {
                if (currentSelectedId == it.assetCategoryId.toString()) {
                    counterSummaryAssetCategory = it.count
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        // Covers no match, a caught exception and a matching entry whose count is empty, so a card
        // never shows a blank number.
        if (counterSummaryAssetCategory.isEmpty())
            counterSummaryAssetCategory = "0"
        return counterSummaryAssetCategory
    }


    companion object {
        val viewType: Int = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SummaryViewHolder(inflater, parent)
    }

    /**
     * Looks up the card's four views by id once at creation. Each view is nullable, which is why
     * binding uses safe calls on them.
     */
    class SummaryViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(
        inflater.inflate(R.layout.layout_dashboard_card, parent, false)
    ) {
        var valueText: TextView? = itemView.findViewById(R.id.tv_number)
        var labelText: TextView? = itemView.findViewById(R.id.tv_title)
        var iconView: ImageView? = itemView.findViewById(R.id.iv_icon)
        var cardView: CardView? = itemView.findViewById(R.id.card_view)
    }

}
