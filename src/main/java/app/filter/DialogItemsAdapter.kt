/*
 * Drives a RecyclerView inside an item selection dialog, where each null entry in items becomes a
 * plain section row and every other entry becomes a row with a checkbox or a radio button. The
 * adapter keeps the caller's own items and selectedList objects rather than copies, so selection
 * changes made here are visible to whoever passed them in. A tap on a row runs toggleSelection,
 * which flips the item's isSelected flag, keeps selectedItems in step and refreshes every row. In
 * single selection mode the tap also clicks the dialog's set button, so one choice confirms the
 * dialog at once.
 */
package app.filter

import com.elrato.android.R

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.common.models.ItemList
import com.elrato.android.customviews.CustTextView
import ui.selection.ItemSelectionDialog

/**
 * Only "multipleSelectionType" and "singleSelectionType" are acted on; any other adapterType
 * leaves both controls as inflated and makes a tap only refresh the list.
 */
class DialogItemsAdapter(context: Context, itemBeans: ArrayList<ItemList?>, selectedList :ArrayList<ItemList>, adapterType : String, itemsListDialogFragment: ItemSelectionDialog, showDescription:Boolean
) : RecyclerView.Adapter<ViewHolder>() {

     var context=context
    companion object {
    private val TYPE_ITEM = 0
    private val TYPE_HEADER = 1
    public fun getTypeItem(): Int {
        return TYPE_ITEM
    }
    public fun getTypeHeader(): Int {
        return TYPE_HEADER
    }

}

    /**
     * Positions here are the adapter positions, and a null entry at a position makes it a header.
     */
    var items: ArrayList<ItemList?> = itemBeans
    /**
     * Holds the same objects as items, kept in step with their isSelected flags by
     * toggleSelection.
     */
    var selectedItems : ArrayList<ItemList> = selectedList
    var selectionType: String = adapterType
    var dialogFragment : ItemSelectionDialog
    var showDescription: Boolean
    fun addItem(itemBean: ItemList?) {
        items.add(itemBean)
    }

    /**
     * Neither add method notifies the adapter, so the caller must trigger a refresh to show the
     * new rows.
     */
    fun addItems(items: ArrayList<ItemList>) {
        this.items.addAll(items)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // null entries are shown with the plain section view
    override fun getItemViewType(position: Int): Int {
        return if (items!![position] != null) {
            TYPE_ITEM
        } else {
            TYPE_HEADER
        }
    }

    fun getItemBeans(): ArrayList<ItemList?> {
        return items
    }

    fun getSelectedList(): ArrayList<ItemList>{
        return selectedItems
    }

 init {
     dialogFragment = itemsListDialogFragment
     this.showDescription = showDescription
 }

    /**
     * Leaves selectedItems untouched and sends no notification.
     */
    fun removeItemAt(index: Int) {
        items.removeAt(index)
    }

    /**
     * Matches on itemId with equals and removes only the last match, because the loop keeps
     * overwriting toRemove; with ids [5, 7, 5] and a target id of 5, index 2 is removed.
     */
    fun removeSelectedItem(itemBeans: ItemList?) {
        val size = selectedItems.size
        var toRemove = -1
        for (i in 0 until size) {
            if (selectedItems[i].itemId.equals(itemBeans?.itemId)) {
                toRemove = i
            }
        }
        if (toRemove != -1) {
            selectedItems.removeAt(toRemove)
        }
    }

    /**
     * Header rows are bound with nothing, so only CheckableHolder receives data.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (holder is CheckableHolder) {
            val itemBean = items[position]!!
            GlobalFunctions.printLn("OnBind>>>>>>>")

            if(selectionType.equals("multipleSelectionType")){
                holder.checkBox!!.visibility = View.VISIBLE
                holder.radioButton!!.visibility = View.GONE
            }else if (selectionType.equals("singleSelectionType")){
                holder.checkBox!!.visibility = View.GONE
                holder.radioButton!!.visibility = View.VISIBLE
            }
            // The subtitle is shown or hidden for every row by the constructor flag, whatever
            // subProject holds.
            if (showDescription) holder.subtitleView?.visibility = View.VISIBLE else holder.subtitleView?.visibility = View.GONE

             val subProject = itemBean.subProject
             if (subProject != null) {
                 holder.subtitleView?.setText(subProject)
             } else {
                 holder.subtitleView?.setText("")
             }
            // Both controls get the same checked state, so whichever one is visible shows the
            // selection.
            if (itemBean.isSelected) {
                holder.checkBox!!.setChecked(true)
                holder.radioButton!!.setChecked(true)
            } else {
                holder.checkBox!!.setChecked(false)
                holder.radioButton!!.setChecked(false)
            }

            holder.titleView!!.setText(itemBean.itemName)
           // The click handler keeps the position from this bind, so it stays correct only while
           // each change to items is followed by a rebind.
           holder.actionLayout!!.setOnClickListener {
              toggleSelection(position)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (type == TYPE_ITEM) {
            CheckableHolder(inflater, parent)
        } else {
            BasicHolder(inflater, parent)
        }
    }

    fun toggleSelection(pos: Int) {

        // Multiple mode reads the old flag to choose between adding and removing, and only then
        // flips it.
        if (selectionType.equals("multipleSelectionType")){
            if (items[pos] != null) {
                if(!items[pos]!!.isSelected){
                    selectedItems.add(items[pos]!!)
                }else{
                    removeSelectedItem(items[pos]!!)
                }
                items[pos]!!.isSelected = !items[pos]!!.isSelected
            }
        }else if (selectionType.equals("singleSelectionType")){
            if(selectedItems.size>0){
                // Drops only the first entry, because single mode keeps at most one.
                selectedItems.removeAt(0)
            }
            for (i in 0 until items.size){
                if (items[i]!=null){
                    if(i!=pos){
                        items[i]!!.isSelected = false
                    }else{
                        // Tapping the row that is already selected clears it and adds nothing, so
                        // selectedItems ends up empty.
                        items[i]!!.isSelected = !items[pos]!!.isSelected
                        if(items[i]!!.isSelected){
                            selectedItems.add(items[pos]!!)
                        }
                    }
                }
            }
            // a single selection is confirmed right away through the dialog
            dialogFragment.binding.set.performClick()
        }


        // A full refresh is needed because single mode can change the checked state of many rows.
        notifyDataSetChanged()
    }

    class BasicHolder(inflater: LayoutInflater, parent: ViewGroup) : ViewHolder(inflater.inflate(R.layout.s_item_section_view, parent, false))

    class CheckableHolder( inflater: LayoutInflater, parent: ViewGroup) : ViewHolder(inflater
            .inflate(R.layout.selection_layout_list_item_for_sub_project, parent, false)) {

        var titleView: CustTextView? = itemView.findViewById(R.id.fd_tv_itemName)
        var subtitleView: CustTextView? = itemView.findViewById(R.id.fd_tv_itemDescription)
        var radioButton: RadioButton? = itemView.findViewById(R.id.radio_btn)
        var checkBox: CheckBox? = itemView.findViewById(R.id.check_box)
        var actionLayout: LinearLayout? = itemView.findViewById(R.id.ll_itemLayout)

        /**
         * Disabling the controls lets the tap reach the row layout's listener instead. The !!
         * calls require the inflated layout to contain both ids.
         */
        init {
            radioButton!!.setEnabled(false)
            checkBox!!.setEnabled(false)
            radioButton!!.setClickable(false)
            checkBox!!.setClickable(false)
        }

    }

    /**
     * Swaps the list reference without resetting selectedItems.
     */
    fun replaceItems(items: ArrayList<ItemList?>) {
        this.items = items
        notifyDataSetChanged()
    }

}
