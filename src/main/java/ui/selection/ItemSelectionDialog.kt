/*
 * Shows a list of ItemList entries in a dialog, marks the ones passed in as selected, and reports
 * the user's choice to a FilterListener. newInstance puts items, selection, type, title and the
 * description flag into the arguments and resets the shared companion flags. Callers then set
 * header text, load-more, search and the listener before the view is built, because setupView
 * reads those values in onViewCreated. Typing either filters the list locally or, with load-more
 * on, clears the adapter and passes the text to the listener. Reaching the list end asks the
 * listener for more, and each close reports to the listener once.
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
import com.ralridor.listeners.RecyclerViewLoadMoreScroll
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.common.models.ItemList
import app.ui.binding.SearchList2Binding
import app.filter.DialogItemsAdapter
import app.network.FilterListener

class ItemSelectionDialog : DialogFragment() {

    companion object {
        const val TYPE_ARG = "type"
        const val ITEMS_ARG = "items"
        const val SELECTED_ITEMS_ARG = "selectedItems"
        const val TITLE_ARG = "title"
        const val SHOW_DESCRIPTION_ARG = "showDescription"

        /**
         * Shared by every instance, and newInstance does not reset it. A dialog clears it when it
         * is destroyed, unless a later dialog has set its own.
         */
        private var listener: FilterListener? = null
        /**
         * These flags live in the companion, so all instances share them; newInstance resets them,
         * so the setters must run after newInstance and before the view is created.
         */
        var withLoadMore: Boolean = false
        var showSearch: Boolean = false
        var defaultHeaderText: String = "Set"
        fun newInstance(
            allItems: ArrayList<ItemList>,
            selectedItems: ArrayList<ItemList>,
            selectionType: String,
            headerTitle: String,
            showDescription: Boolean = false
        ): ItemSelectionDialog {
            val args = Bundle()
            args.putString(TYPE_ARG, selectionType)
            args.putSerializable(ITEMS_ARG, allItems)
            args.putSerializable(SELECTED_ITEMS_ARG, selectedItems)
            args.putString(TITLE_ARG, headerTitle)
            args.putBoolean(SHOW_DESCRIPTION_ARG, showDescription)
            val dialog = ItemSelectionDialog()
            // Because the state is shared, a second newInstance call also resets flags set for an
            // earlier dialog that has not built its view yet.
            defaultHeaderText = "Set"
            withLoadMore = false
            showSearch = false
            dialog.arguments = args
            return dialog
        }
    }

    lateinit var dialogView: View
    lateinit var adapter: DialogItemsAdapter
    val binding: SearchList2Binding get() = _root
    /**
     * Assigned in onCreateView; reading binding before then throws.
     */
    lateinit var _root: SearchList2Binding
    var selectedItems = ArrayList<ItemList>()
    var items = ArrayList<ItemList?>()
    /**
     * Becomes true once Set or Cancel has told the listener, so onDismiss does not send a second
     * cancel.
     */
    private var closeReported = false
    /**
     * Records the listener this instance installed, so onDestroy clears the shared one only if no
     * later dialog replaced it.
     */
    private var ownListener: FilterListener? = null

    var linearLayoutManager: LinearLayoutManager? = null

    private fun setupLoadMoreScroll(view: View) {
        // Uses the layout manager made in setupView, so this must run after it is assigned.
        val endlessRecyclerOnScrollListener = RecyclerViewLoadMoreScroll(linearLayoutManager)
        endlessRecyclerOnScrollListener.setOnLoadMoreListener(object :
            RecyclerViewLoadMoreScroll.OnLoadMoreListener {
            override fun onLoadMore() {
                // ask the listener for the next page once the list end is reached
                try {
                    listener?.run {
                        onBottomReached()
                    }
                } catch (e: Exception) {
                    // Errors thrown by the listener are logged here and go no further into scroll
                    // handling.
                    GlobalFunctions.printException(e)
                }
            }
        })
        binding.items.addOnScrollListener(endlessRecyclerOnScrollListener)
    }

    private fun setupView(view: View) {
        dialogView = view
        binding.title.text = arguments?.getString(TITLE_ARG)
        binding.set.text = defaultHeaderText

        val context = dialog?.context

        linearLayoutManager = LinearLayoutManager(context)
        binding.items.layoutManager = linearLayoutManager
        // These casts need the arguments built by newInstance; a missing key fails the cast.
        items = arguments?.getSerializable(ITEMS_ARG) as ArrayList<ItemList?>
        selectedItems = arguments?.getSerializable(SELECTED_ITEMS_ARG) as ArrayList<ItemList>
        val type = arguments?.getString(TYPE_ARG)
        // Flags are set before the adapter exists, so the first bind already shows them.
        markSelectedItems(items)

        if (showSearch) {
            binding.searchContainer.visibility = View.VISIBLE
        }
        if (type == "singleSelectionType") {
            // INVISIBLE keeps the space of the hidden controls in the layout.
            binding.set.visibility = View.INVISIBLE
            binding.cancel.visibility = View.INVISIBLE
            binding.separator.visibility = View.INVISIBLE
        }
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (withLoadMore) {
                    clearAdapterItems() // clear the adapter every time a user types something
                    listener?.onSearchTextChanged(s.toString())
                } else {
                    // The local filter reads the full items list, which it never changes, so
                    // clearing the text shows every entry again.
                    filterItems(s.toString(), items as ArrayList<ItemList>)
                }
            }
        })

        val showDescription = arguments?.getBoolean(SHOW_DESCRIPTION_ARG) ?: false
        val context2 = dialog?.context
        // Only this branch assigns adapter. Set, filterItems and updateSelectedItems need it to
        // have run, and only clearAdapterItems checks.
        if(context2!=null){
            adapter = DialogItemsAdapter(
                context2,
                items,
                selectedItems,
                type!!,
                this,
                showDescription
            )
            binding.items.adapter = adapter
        }


        binding.set.setOnClickListener {
            listener?.run {
                // A non-empty selection goes to onDoneClick, and an empty one to onClear.
                if (adapter.getSelectedList().size > 0)
                    onDoneClick(adapter.getSelectedList())
                else
                    onClear()
            }
            // Set before dismiss so that onDismiss skips its cancel report.
            closeReported = true
            dialog?.dismiss()
        }
        binding.cancel.setOnClickListener {
            listener?.onCancelClick()
            closeReported = true
            dialog?.dismiss()
        }
        setupLoadMoreScroll(view)
    }

    /**
     * An item already marked true is not reassigned, so a match on any selected id wins and
     * existing flags are never cleared. For ids [5,3] and item 3, the first pass sets false and
     * the second true. The work is items times selected.
     */
    private fun markSelectedItems(list: ArrayList<ItemList?>) {
        for (item in list) {
            for (selected in selectedItems) {
                if (item != null && !item.isSelected) {
                    item.isSelected = item.itemId == selected.itemId
                }
            }
        }
    }

    /**
     * The last call re-marks against the selectedItems field, not this parameter, which shadows
     * it.
     */
    fun updateSelectedItems(selectedItems: ArrayList<ItemList>) {
        adapter.addItems(selectedItems)
        adapter.notifyDataSetChanged()
        markSelectedItems(items)
    }

    fun clearAdapterItems() {
        if (::adapter.isInitialized) {
            adapter.items.clear()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Case-insensitive substring match in the default locale. "ap" matches "Apple", and an empty
     * search keeps everything. The filtered entries are the same objects as in items, so
     * re-marking items also updates them.
     */
    fun filterItems(search: String, itemsList: ArrayList<ItemList>) {
        val filteredList = ArrayList<ItemList?>()

        for (item in itemsList) {
            if (item.itemName.lowercase(java.util.Locale.getDefault())
                    .contains(search.lowercase(java.util.Locale.getDefault()))
            ) {
                filteredList.add(item)
            }
        }

        adapter.replaceItems(filteredList)
        markSelectedItems(items)
    }

    /**
     * Read only in setupView, so a call after the view exists does not change the shown button.
     */
    fun setHeaderText(text: String) {
        defaultHeaderText = text
    }

    fun setWithLoadMore(isWithLoadMore: Boolean) {
        withLoadMore = isWithLoadMore
    }

    fun setShowSearch(showSearch: Boolean) {
        Companion.showSearch = showSearch
    }

    /**
     * Writes the shared listener that the scroll, search and button handlers use, and keeps a copy
     * for onDestroy.
     */
    fun setItemsListListener(itemsListListener: FilterListener) {
        listener = itemsListListener
        ownListener = itemsListListener
    }

    fun setListener(itemsListListener: FilterListener) = setItemsListListener(itemsListListener)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _root = SearchList2Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * A close not made from Set or Cancel reports onCancelClick.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Any other close, such as back or an outside touch, counts as a cancel.
        if (!closeReported) listener?.onCancelClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Compared by identity, so a listener set by a later dialog survives.
        if (listener === ownListener) listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is already inflated.
        setupView(view)
    }

}
