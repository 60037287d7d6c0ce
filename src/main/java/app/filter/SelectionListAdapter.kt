/*
 * Drives a RecyclerView of selectable ItemList rows in which null entries appear as plain section
 * rows. Each item row shows a done or not done button whose background, icon, text and color
 * follow the item's isSelected flag. Tapping the button runs toggleSelection, which flips that
 * flag, keeps selectedItems in step and redraws the list. The global UtilsFun.isDraftMode setting
 * hides item titles and forces single selection. The items and selectedList objects passed in are
 * the caller's own lists, held by reference rather than copied.
 */
package app.filter

import com.elrato.android.R

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.elrato.android.common.models.ItemList
import com.elrato.android.customviews.CustTextView
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun

/**
 * The adapterType value "multipleSelectionType" or "singleSelectionType" decides how a tap
 * behaves; any other value turns a tap into a refresh only.
 */
class SelectionListAdapter(context: Activity, itemBeans: ArrayList<ItemList?>, selectedList :ArrayList<ItemList>, adapterType : String
) : RecyclerView.Adapter<ViewHolder>() {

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


    var context = context
    var items: ArrayList<ItemList?> = itemBeans
    /**
     * Holds the same objects as items, kept in step with their isSelected flags.
     */
    var selectedItems : ArrayList<ItemList> = selectedList
    var selectionType: String = adapterType
    fun addItem(itemBean: ItemList?) {
        items.add(itemBean)
    }

    /**
     * Neither add method notifies the adapter, so the caller must refresh the list afterwards.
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

    /**
     * Leaves selectedItems untouched and sends no notification.
     */
    fun removeItemAt(index: Int) {
        items.removeAt(index)
    }

    /**
     * Compares itemId with equals and removes only the last match, since toRemove is overwritten
     * on each match; for ids [3, 3] and a target of 3, index 1 is removed.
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

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

     // Header rows carry no data and are left unbound.
     if (holder is ItemHolder) {
            val item = items[position]!!
         when (item.isSelected){
             true->{
                 holder.checkLayout?.setBackgroundResource(R.drawable.white_rounded_filled_bg)
                 holder.icon?.setImageResource(R.drawable.rounded_check_yellow)
                 holder.statusText?.text = context.getString(R.string.mark_not_done)
                 holder.statusText?.setTextColor(context.getColor(R.color.priorityYellow))
             }
             false->{
                 holder.checkLayout!!.setBackgroundResource(R.drawable.mark_done_btn_bg)
                 holder.icon?.setImageResource(R.drawable.plus_yellow)
                 holder.statusText?.text = context.getString(R.string.mark_done)
                 holder.statusText?.setTextColor(context.getColor(R.color.gray))
             }
         }
            // Draft mode is read on every bind, so a change to it shows up on the next refresh.
            holder.titleView?.visibility = if (UtilsFun.isDraftMode) View.GONE else View.VISIBLE
            holder.titleView?.setText(item.itemName)
         if (holder.tvDescription!=null){
             val sectionTitle = item.sectionTitle
             // The description is cleared when there is no section title. For example, description
             // "Pipes" with section title "Floor 2" passes "Pipes Floor 2"
             // along with "Floor 2" to styleSpanText.
             holder.tvDescription!!.text = if (sectionTitle!=null){
                 val mDescription = item.description+" "+item.sectionTitle
                 AppUtils.styleSpanText(context,mDescription,sectionTitle)
             } else null
         }
            // The listener keeps the position from this bind, which stays valid only while list
            // changes are followed by a rebind.
            holder.checkLayout?.setOnClickListener {
                toggleSelection(position)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (type == TYPE_ITEM) {
            ItemHolder(inflater, parent)
        } else {
            PlainHolder(inflater, parent)
        }
    }

    fun toggleSelection(pos: Int) {

        // draft mode only allows a single selection
        if (UtilsFun.isDraftMode){
            // This assignment overwrites selectionType for good, so the adapter stays in single
            // mode even after draft mode ends.
            selectionType = "singleSelectionType"
        }

        // Multiple mode chooses between adding and removing from the old flag, then flips it.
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
                // Unlike removing one entry, this empties the whole list, so no stale entries
                // survive even if several were present.
                selectedItems.clear()
            }
            for (i in 0 until items.size){
                if (items[i]!=null){
                    if(i!=pos){
                        items[i]!!.isSelected = false
                    }else{
                        // Tapping the selected row again clears it and leaves selectedItems empty.
                        items[i]!!.isSelected = !items[pos]!!.isSelected
                        if(items[i]!!.isSelected){
                            selectedItems.add(items[pos]!!)
                        }
                    }
                }
            }
        }

        // A full refresh is needed because single mode can clear the flags on every other row.
        notifyDataSetChanged()
    }

    class ItemHolder(inflater: LayoutInflater, parent: ViewGroup) : ViewHolder(inflater.inflate(R.layout.fd_filter_item_view, parent, false)) {

        var titleView: CustTextView? = itemView.findViewById(R.id.fd_tv_item)
        var tvDescription: CustTextView? = itemView.findViewById(R.id.fd_tv_description)
        var checkLayout: RelativeLayout? = itemView.findViewById(R.id.fd_check_layout)
        var icon: ImageView? = itemView.findViewById(R.id.iv_check)
        var statusText: CustTextView? = itemView.findViewById(R.id.tv_status)
        /**
         * The binding code uses no actionLayout or nameText.
         */
        var actionLayout: RelativeLayout? = itemView.findViewById(R.id.fd_rl_action2)
        var nameText: CustTextView? = itemView.findViewById(R.id.fd_tv_item2)


    }

    class PlainHolder(inflater: LayoutInflater, parent: ViewGroup) : ViewHolder(inflater.inflate(R.layout.s_item_section_view, parent, false))

    /**
     * Replaces the list reference while leaving selectedItems as it was.
     */
    fun replaceItems(items: ArrayList<ItemList?>) {
        this.items = items
        notifyDataSetChanged()
    }

}
