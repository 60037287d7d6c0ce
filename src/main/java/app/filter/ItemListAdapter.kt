/*
 * Shows a list of ItemList entries in a RecyclerView and tracks which ones the user picks, either
 * several at once with checkboxes or one at a time with radio buttons. The selection is held in
 * two places that toggleSelection keeps in step: each entry's isSelected flag, which
 * onBindViewHolder reads to check the controls, and selectedList, which callers read through
 * getSelectedItemList. Tapping a row's container calls toggleSelection, which updates both and
 * then redraws the whole list. In single-selection mode each tap also clicks the owning dialog's
 * set button. Null entries get a plain row that is never bound.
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
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.common.models.ItemList
import com.elrato.android.customviews.CustTextView
import ui.selection.ItemSelectionDialog2

/**
 * adapterType must be exactly "multipleSelectionType" or "singleSelectionType"; any other value
 * leaves both controls at their layout visibility and makes a tap do nothing but redraw.
 */
class ItemListAdapter(
    var context: Context,
    var itemBeans: ArrayList<ItemList?>,
    var selectedList: ArrayList<ItemList>,
    var adapterType: String,
    var itemsListDialogFragment: ItemSelectionDialog2,
    var showDescription: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returns the live backing list, so changes made through it show up in the adapter.
     */
    val items: ArrayList<ItemList?>
        get() = itemBeans

    fun getSelectedItemList(): ArrayList<ItemList> = selectedList

    /**
     * Neither add method notifies the RecyclerView, so the caller must refresh afterwards; a null
     * added here shows as a plain row.
     */
    fun addItem(itemBean: ItemList?) {
        itemBeans.add(itemBean)
    }

    fun addItems(items: ArrayList<ItemList>) {
        itemBeans.addAll(items)
    }

    override fun getItemCount(): Int = itemBeans.size

    // Null entries are shown with the plain row layout
    override fun getItemViewType(position: Int): Int =
        if (itemBeans[position] != null) viewTypeSelectable else viewTypeOther

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ItemListAdapter.ItemListViewHolder) {
            // Only non-null entries get this holder type, so the !! holds while the list matches
            // the one used to pick view types.
            val itemListBean = itemBeans[position]!!
            GlobalFunctions.printLn("OnBind>>>>>>>")
            if (adapterType == "multipleSelectionType") {
                viewHolder.checkBox!!.visibility = View.VISIBLE
                viewHolder.radioButton!!.visibility = View.GONE
            } else if (adapterType == "singleSelectionType") {
                viewHolder.checkBox!!.visibility = View.GONE
                viewHolder.radioButton!!.visibility = View.VISIBLE
            }
            if (showDescription) {
                viewHolder.subtitleView?.visibility = View.VISIBLE
            } else {
                viewHolder.subtitleView?.visibility = View.GONE
            }
            viewHolder.subtitleView?.text = itemListBean.subProject ?: ""
            if (itemListBean.isSelected) {
                viewHolder.checkBox!!.isChecked = true
                // Both controls are set and only the visible one is seen, so switching adapterType
                // needs no extra state.
                viewHolder.radioButton!!.isChecked = true
            } else {
                viewHolder.checkBox!!.isChecked = false
                viewHolder.radioButton!!.isChecked = false
            }
            viewHolder.titleView!!.text = itemListBean.itemName
            // The listener captures the position at bind time, so after removeItem or addItem the
            // caller must refresh before positions are current again.
            viewHolder.container!!.setOnClickListener {
                toggleSelection(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == viewTypeSelectable) {
            ItemListAdapter.ItemListViewHolder(inflater, parent)
        } else {
            ItemListAdapter.PlainViewHolder(inflater, parent)
        }
    }

    fun removeItem(index: Int) {
        itemBeans.removeAt(index)
    }

    /**
     * Scans the whole list and keeps the last index whose itemId equals the given one, so with
     * duplicate ids only the last copy is removed; no match leaves selectedList unchanged.
     */
    fun removeSelectedItem(itemBean: ItemList?) {
        val size: Int = selectedList.size
        var indexToRemove = -1
        for (i in 0 until size) {
            if (selectedList.get(i).itemId.equals(itemBean?.itemId)) {
                indexToRemove = i
            }
        }
        if (indexToRemove != -1) {
            selectedList.removeAt(indexToRemove)
        }
    }

    /**
     * In multiple mode, tapping an unselected entry at position 2 adds it to selectedList and sets
     * its flag, and a second tap removes it by itemId and clears the flag.
     */
    fun toggleSelection(pos: Int) {
        if (adapterType == "multipleSelectionType") {
            if (itemBeans[pos] != null) {
                if (!itemBeans[pos]!!.isSelected) {
                    selectedList.add(itemBeans[pos]!!)
                } else {
                    removeSelectedItem(itemBeans[pos]!!)
                }
                itemBeans[pos]!!.isSelected = !itemBeans[pos]!!.isSelected
            }
        } else if (adapterType == "singleSelectionType") {
            // In this mode selectedList holds at most one entry, so dropping index 0 clears the
            // previous pick before the new one is added.
            if (selectedList.size > 0) {
                selectedList.removeAt(0)
            }
            var i = 0
            val count = itemBeans.size
            while (i < count) {
                if (itemBeans[i] != null) {
                    if (i != pos) {
                        itemBeans[i]!!.isSelected = false
                    } else {
                        // Flips the tapped entry, so tapping the row that is already picked
                        // unselects it and leaves selectedList empty when the button is clicked.
                        itemBeans[i]!!.isSelected = !itemBeans[pos]!!.isSelected
                        if (itemBeans[i]!!.isSelected) {
                            selectedList.add(itemBeans[pos]!!)
                        }
                    }
                }
                i++
            }
            // A single pick is confirmed through the dialog's button right away
            itemsListDialogFragment.binding.setButton.performClick()
        }
        // The whole list is redrawn because single mode changes rows other than the tapped one.
        notifyDataSetChanged()
    }

    fun replaceItems(items: ArrayList<ItemList?>) {
        // Swaps the list reference only; selectedList and the entries' isSelected flags are not
        // touched.
        itemBeans = items
        notifyDataSetChanged()
    }

    class ItemListViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_multiple_selection_view, parent, false)) {
        var titleView: CustTextView? = null
        var subtitleView: CustTextView? = null
        var radioButton: RadioButton? = null
        var checkBox: CheckBox? = null
        var container: LinearLayout? = null

        init {
            titleView = itemView.findViewById<CustTextView>(R.id.item_title_textview)
            subtitleView = itemView.findViewById<CustTextView>(R.id.item_subtitle_textview)
            radioButton = itemView.findViewById<RadioButton>(R.id.item_multiple_selection_radio_btn)
            checkBox = itemView.findViewById<CheckBox>(R.id.item_multiple_selection_checkbox)
            container = itemView.findViewById<LinearLayout>(R.id.containerViewNew)
            // The controls are disabled and not clickable, so taps reach the container listener
            // and the checked state comes only from isSelected.
            radioButton!!.isEnabled = false
            checkBox!!.isEnabled = false
            radioButton!!.isClickable = false
            checkBox!!.isClickable = false
        }
    }

    class PlainViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_typical, parent, false))


    companion object {
        val viewTypeSelectable: Int = 0
        val viewTypeOther: Int = 1
    }
}
