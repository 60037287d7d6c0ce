/*
 * Presents a searchable list of ItemList entries in a dialog and reports the chosen ones through a
 * FilterListener. Button text, search visibility, load-more mode and the listener live in the
 * companion object, so every instance shares them. newInstance resets the first three, so the
 * setters must run after it and before the view is created, because setupView reads them then.
 * setupView restores the item and selection lists from the arguments, flags already selected
 * items, builds an ItemListAdapter, and wires up search, the buttons and bottom-of-list paging.
 * Done, cancel and dismissal each report to the current listener and then drop it, so a listener
 * hears at most one of them.
 */
package ui.selection

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.filter.ItemListAdapter
import app.network.FilterListener
import app.ui.binding.SearchList3Binding
import com.ralridor.listeners.RecyclerViewLoadMoreScroll
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.common.models.ItemList
import java.util.Locale

class ItemSelectionDialog2 : DialogFragment() {


    lateinit var _root: SearchList3Binding
    /**
     * Assigned in onCreateView; since _root is lateinit, reading it earlier throws before the !!
     * check is reached.
     */
    val binding: SearchList3Binding
        get() = _root!!
    lateinit var adapter: ItemListAdapter
    lateinit var dialogView: View
    var linearLayoutManager: LinearLayoutManager? = null
    var selectedItems: ArrayList<ItemList> = ArrayList()
    var itemsList: ArrayList<ItemList> = ArrayList()


    private fun setupLoadMore(view: View) {

        // The scroll listener takes the layout manager field, so setupView must assign it to the
        // list before calling this.
        val onScrollListener = RecyclerViewLoadMoreScroll(linearLayoutManager)
        onScrollListener.setOnLoadMoreListener {
            notifyBottomReached()
        }

        binding.itemList.addOnScrollListener(onScrollListener)

    }


    private fun setupView(view: View) {
        dialogView = view
        binding.titleText.text = arguments?.getString(ARG_TITLE)
        // buttonText is read only here, so updateButtonText takes effect only if called before the
        // view is created.
        binding.setButton.text = buttonText

        val context = dialog?.context
        linearLayoutManager = LinearLayoutManager(context)
        binding.itemList.layoutManager = linearLayoutManager

        itemsList = arguments?.getSerializable(ARG_ITEMS) as ArrayList<ItemList>
        // Both lists must have been supplied through newInstance; the casts need these arguments
        // present.
        selectedItems = arguments?.getSerializable(ARG_SELECTED_ITEMS) as ArrayList<ItemList>
        val type = arguments?.getString(ARG_TYPE)

        markSelected(itemsList)

        if (showSearch) {
            binding.searchBar.visibility = View.VISIBLE
        }
        // In single-selection mode the set and cancel buttons and their separator are hidden, so
        // onDoneClick and onCancelClick cannot be reached from them.
        if (type == "singleSelectionType") {
            binding.setButton.visibility = View.INVISIBLE
            binding.cancelButton.visibility = View.INVISIBLE
            binding.separator.visibility = View.INVISIBLE

        }


        binding.searchInput.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // In load-more mode the shown items are cleared and the new text goes to the
                // listener; otherwise the full itemsList is filtered locally on each keystroke.
                if (withLoadMore) {
                    clearSearch()
                    itemsListener?.onSearchTextChanged(s.toString())
                } else {
                    filterItems(s.toString(), itemsList)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        val showDescriptionArg: Boolean? = arguments?.getBoolean(ARG_SHOW_DESCRIPTION)

        dialog?.let {

            it.context?.let { context ->
                adapter = ItemListAdapter(
                    context,
                    itemsList as ArrayList<ItemList?>,
                    selectedItems,
                    type!!,
                    this,
                    showDescriptionArg ?: false
                )
                binding.itemList.adapter = adapter
            }

        }

        binding.setButton.setOnClickListener {
            onDoneClick(it, this)
        }

        binding.cancelButton.setOnClickListener {
            onCancelClick(it, this)
        }

        setupLoadMore(view)

    }


    // Marks each item whose id matches one of the selected items
    private fun markSelected(items: ArrayList<ItemList>) {
        // No item is ever unflagged here. For example, items with ids 1, 2 and 3 and selected ids
        // 2 and 3 end with 2 and 3 flagged, while item 1 keeps whatever flag it had.
        for (item in items) {

            for (selectedItem in selectedItems) {

                item?.let {
                    // The guard stops a later non-matching selected item from resetting a flag set
                    // by an earlier match.
                    if (!it.isSelected) {
                        it.isSelected = it.itemId == selectedItem.itemId
                    }
                }
            }
        }
    }

    fun updateSelection(selectedItems: ArrayList<ItemList>) {

        adapter.addItems(selectedItems)
        adapter.notifyDataSetChanged()
        markSelected(itemsList)

    }

    fun updateButtonText(text: String) {
        buttonText = text
    }

    fun setLoadMoreEnabled(isWithLoadMore: Boolean) {
        withLoadMore = isWithLoadMore
    }

    fun setSearchEnabled(showSearch: Boolean) {
        Companion.showSearch = showSearch
    }

    fun setFilterListener(itemsListener: FilterListener) {
        Companion.itemsListener = itemsListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = SearchList3Binding.inflate(inflater, container, false).also { _root = it }.root

    /**
     * Runs after every dismissal. The done and cancel buttons have already reported and cleared
     * the listener, so only another close reports onCancelClick.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        itemsListener?.let {
            itemsListener?.onCancelClick()
        }
        itemsListener = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view)
    }

    companion object {

        const val ARG_TYPE = "type"
        const val ARG_ITEMS = "items"
        const val ARG_SELECTED_ITEMS = "selectedItems"
        const val ARG_TITLE = "title"
        const val ARG_SHOW_DESCRIPTION = "showDescription"


        /**
         * Shared by all instances; set through setFilterListener and cleared after done, cancel or
         * dismissal.
         */
        private var itemsListener: FilterListener? = null

        var buttonText = "Set"

        var withLoadMore: Boolean = false

        var showSearch: Boolean = false


        fun newInstance(
            itemsList: ArrayList<ItemList>,
            selectedItems: ArrayList<ItemList>,
            type: String,
            title: String,
            showDescription: Boolean = false

        ) = ItemSelectionDialog2().apply {
            buttonText = "Set"
            withLoadMore = false
            showSearch = false
            arguments = Bundle().apply {
                putString(ARG_TYPE, type)
                putSerializable(ARG_ITEMS, itemsList)
                putSerializable(ARG_SELECTED_ITEMS, selectedItems)
                putString(ARG_TITLE, title)
                putBoolean(ARG_SHOW_DESCRIPTION, showDescription)
            }
        }

        private fun onDoneClick(view: View, fragment: ItemSelectionDialog2) {
            itemsListener?.let {
                // An empty selection reports onClear instead of onDoneClick. Either way the
                // listener is dropped before dismissing, so onDismiss reports nothing further.
                if (fragment.adapter.getSelectedItemList().size > 0) {
                    itemsListener?.onDoneClick(fragment.adapter.getSelectedItemList())
                } else {
                    itemsListener?.onClear()
                }
            }
            itemsListener = null
            fragment.dialog?.dismiss()
        }

        private fun onCancelClick(view: View, fragment: ItemSelectionDialog2) {
            itemsListener?.let {
                itemsListener?.onCancelClick()
            }
            itemsListener = null
            fragment.dialog?.dismiss()
        }

        private fun notifyBottomReached() {
            // Exceptions thrown by the listener while paging are logged through GlobalFunctions
            // and not rethrown, so scrolling carries on.
            try {
                itemsListener?.let {
                    itemsListener?.onBottomReached()
                }
            } catch (e: Exception) {
                GlobalFunctions.printException(e)
            }
        }
    }

    fun clearSearch() {
        // The guard covers calls made before setupView has built the adapter.
        if (::adapter.isInitialized) {
            adapter.items.clear()
            adapter.notifyDataSetChanged()
        }

    }


    fun filterItems(search: String, itemsList: ArrayList<ItemList>) {
        val filteredList: ArrayList<ItemList?> = ArrayList()
        itemsList.forEach {
            // Matching is a case-insensitive substring test in the default locale, so an empty
            // search keeps every item. For example, search "ab" keeps "Cabin" but not "Bay".
            if (it.itemName.lowercase(Locale.getDefault()).contains(search.lowercase(Locale.getDefault()))) {
                filteredList.add(it)
            }
        }
        adapter.replaceItems(filteredList)
        // Flags are recomputed over the full list, not only the filtered one.
        markSelected(this.itemsList)
    }


}
