/*
 * Shows ItemList filters as removable rows and reports each removal to the host screen. Tapping a
 * row's remove image deletes that entry from the filters list in place and notifies the
 * RecyclerView. It then passes the shortened list to the current fragment of a
 * TaskManagementActivity or AssetManagementActivity.
 */
package app.filter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.elrato.android.R
import com.elrato.android.assetmanagement.presentation.ui.activities.AssetManagementActivity
import com.elrato.android.assetmanagement.presentation.ui.fragments.AssetManagementFragment
import com.elrato.android.common.models.ItemList
import com.elrato.android.customviews.CustTextView
import com.elrato.android.taskmanagement.presentation.ui.activities.TaskManagementActivity
import com.elrato.android.taskmanagement.presentation.ui.fragments.TaskManagementFragment

class FilterAdapter(var context: Activity, var filters: ArrayList<ItemList>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Only one row type exists, so getItemViewType returns 0 for every position and
         * onCreateViewHolder ignores the type it receives.
         */
        private val ITEM_VIEW_TYPE = 0
        val viewType: Int get() = ITEM_VIEW_TYPE
    }



    override fun getItemViewType(position: Int): Int {
        return ITEM_VIEW_TYPE
    }

    /**
     * Holders of any other type are left unbound, and the click listener is set again on every
     * bind, replacing the one from the holder's previous item.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is FilterViewHolder -> {
                val model = filters[position]
                viewHolder.txtName?.text = model.itemName
                someListenerSetup(viewHolder)
            }
        }
    }

    // Reads the holder's current position on click, since earlier removals shift the remaining items
    private fun someListenerSetup(viewHolder: FilterViewHolder) {
        viewHolder.imgRemove?.setOnClickListener { view ->
            val currentPosition = viewHolder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onRemoveClick(currentPosition, view)
            }
        }
    }

    private fun onRemoveClick(position: Int, view: View?) {
        // Removal comes before notifyItemRemoved so that getItemCount already reports the smaller
        // size; removing position 1 of three items leaves two, and the former third row moves to
        // position 1.
        filters.removeAt(position)
        notifyItemRemoved(position)
        // With any other host activity, or with a current fragment of another type, no fragment is
        // called, but the list has still shrunk.
        if (context  is TaskManagementActivity){
            if ((context as TaskManagementActivity).currentFragment is TaskManagementFragment){
                ((context as TaskManagementActivity).currentFragment as TaskManagementFragment).setSelectedSubProjects(filters)
                ((context as TaskManagementActivity).currentFragment as TaskManagementFragment).updateSubProjectFilterUi()
            }
        }
        else if (context  is AssetManagementActivity){
            if ((context as AssetManagementActivity).currentFragment is AssetManagementFragment){
                ((context as AssetManagementActivity).currentFragment as AssetManagementFragment).selectedFilters = filters
                ((context as AssetManagementActivity).currentFragment as AssetManagementFragment).applySelectionChange()
            }
        }


    }

    override fun getItemCount(): Int {
        return filters.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val li = LayoutInflater.from(parent.context)
        return FilterViewHolder(li, parent)
    }

    /**
     * Inflates row_filter without attaching it, because RecyclerView adds the row itself; both
     * views are looked up once per holder and stay null if the layout lacks those ids.
     */
    class FilterViewHolder (inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.row_filter, parent, false)) {
        var txtName: CustTextView? = itemView.findViewById(R.id.txtName)
        var imgRemove: ImageView? = itemView.findViewById(R.id.imgRemove)

    }

}
