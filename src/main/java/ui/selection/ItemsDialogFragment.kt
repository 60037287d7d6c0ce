/*
 * Shows a full-screen picker dialog that lists the items passed to newInstance, marks the ones
 * already chosen and reports the outcome to a FilterListener. newInstance stores the lists, type
 * and title in the arguments and resets the companion flags. setupView then reads the arguments,
 * builds the adapter and wires up search, the add and close actions, and load-more scrolling. The
 * listener and flags live in the companion object, so all instances share them. Call the setters
 * after newInstance, because it resets the flags, and call applySelectedItems only after the view
 * exists, because it needs the adapter.
 */
package ui.selection

import com.elrato.android.R

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.filter.SelectionListAdapter
import app.network.FilterListener
import app.ui.binding.SearchListBinding
import com.ralridor.listeners.RecyclerViewLoadMoreScroll
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.common.models.ItemList
import com.elrato.android.utils.UtilsFun
import java.util.Locale

class ItemsDialogFragment : DialogFragment() {

    lateinit var adapter: SelectionListAdapter
    /**
     * setupView replaces this with the list from the arguments, and markSelected compares item ids
     * against it.
     */
    var selectedItems = arrayListOf<ItemList>()
    /**
     * Entries may be null; markSelected skips null entries.
     */
    var items = arrayListOf<ItemList?>()
    var linearLayoutManager: LinearLayoutManager? = null
    private var _binding: SearchListBinding? = null
    val binding get() = _binding!!
    /**
     * The add action sets this just before dismissing so that onDismiss does not also send
     * onCancelClick. The close icon leaves it false.
     */
    private var closeReported = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = SearchListBinding.inflateWithParent(inflater,container,false)
        return binding.root
    }
    /**
     * A close not made from the add action reports onCancelClick.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!closeReported) listener?.onCancelClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared listener is released once this dialog is gone for good, so it does not
        // keep the owning screen alive.
        if (activity?.isChangingConfigurations != true)
            listener = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view)
    }

    /**
     * Needs the adapter, which is set in setupView. For example, with draft mode on and items
     * A("X","d"), B("X","d") and C("X","e"), only A and C are added.
     */
    fun applySelectedItems(selectedItems: ArrayList<ItemList>) {
        if (UtilsFun.isDraftMode) {
            // keep only the first item for each (section title, description) pair
            val seen = hashSetOf<Pair<Any?, Any?>>()
            val uniqueItems = arrayListOf<ItemList>()

            for (item in selectedItems) {
                val key = item.sectionTitle to item.description
                if (seen.add(key)) {
                    uniqueItems.add(item)
                }
            }

            // تحديث الـ RecyclerView
            adapter.addItems(uniqueItems)
        } else {
            adapter.addItems(selectedItems)
        }

        adapter.notifyDataSetChanged()
        // Marks against the selectedItems field, not the list passed in.
        markSelected(items)
    }

    fun setupLoadMore(view: View){
        // Uses the layout manager created in setupView, so this must run after it.
        val scroll = RecyclerViewLoadMoreScroll(linearLayoutManager)
        scroll.setOnLoadMoreListener {
            try {
                listener?.onBottomReached()
            } catch (e: Exception) {
                GlobalFunctions.printException(e)
            }
        }
        binding.itemsList.addOnScrollListener(scroll)
    }

    // an item that is not yet selected becomes selected when its id matches a selected item
    private fun markSelected(itemsList:ArrayList<ItemList?>){
        for ( item in itemsList){
            for (selectedItem in selectedItems){
                // The !isSelected check stops a later id from undoing a match. For example, item 5
                // against selected ids [5, 7] becomes true on 5 and then skips the comparison with
                // 7.
                if (item != null && !item.isSelected)
                    item.isSelected = item.itemId == selectedItem.itemId
            }
        }
    }

    private fun clearItems(){
        // Search text can change before the adapter exists, so this checks first.
        if (::adapter.isInitialized)
        {
            adapter.items.clear()
            adapter.notifyDataSetChanged()
        }
    }

    private fun setupView(view: View){
        binding.titleText.text = arguments?.getString(TITLE_KEY)
        // The add label is the title with the address string swapped for the search string.
        binding.addText.text = arguments?.getString(TITLE_KEY)?.replace(getString(R.string.address),getString(R.string.search))
        linearLayoutManager = LinearLayoutManager(dialog?.context)
        binding.itemsList.layoutManager = linearLayoutManager
        // These casts fail when the arguments were not built by newInstance.
        items = arguments?.getSerializable(ITEMS_KEY) as ArrayList<ItemList?>
        selectedItems = arguments?.getSerializable(SELECTED_ITEMS_KEY) as ArrayList<ItemList>
        val type = arguments?.getString(TYPE_KEY)
        if (isShowSearch){
            binding.searchLayout.visibility = View.VISIBLE
        }
        binding.searchEdit.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // In load-more mode the list is cleared and the listener fetches results for the
                // text. Otherwise the local items are filtered.
                if (isWithLoadMore){
                    clearItems()
                    listener?.onSearchTextChanged(s.toString())
                }else
                    filterItems(s.toString(),items as ArrayList<ItemList>)
            }

        })
        markSelected(items)
        if (dialog != null && dialog?.context != null){
            // type!! requires TYPE_KEY, which newInstance always sets.
            adapter = SelectionListAdapter(requireActivity(),items,selectedItems,type!!)
            binding.itemsList.adapter = adapter
        }
        binding.addText.setOnClickListener {
            listener?.let {
                // A non-empty selection goes to onDoneClick; an empty one calls onClear.
                if (adapter.getSelectedList().size > 0)
                    it.onDoneClick(adapter.getSelectedList())
                else
                    it.onClear()
            }
            closeReported = true
            dialog?.dismiss()
        }
        binding.closeIcon.setOnClickListener { dialog?.dismiss() }
        setupLoadMore(view)
    }

    /**
     * Matches a case-insensitive substring in the default locale, so "cai" matches "Cairo" and an
     * empty search keeps every item. Only the adapter's list is replaced; items itself stays
     * unchanged.
     */
    fun filterItems(search:String,itemsList:ArrayList<ItemList>){
        val filterList = arrayListOf<ItemList?>()
        for(item in itemsList){
            if (item.itemName.lowercase(Locale.getDefault()).contains(search.lowercase(Locale.getDefault())))
                filterList.add(item)
        }
        adapter.replaceItems(filterList)
        // Marks the full items list again after the adapter's list is replaced.
        markSelected(items)
    }

    fun setItemsListListener(itemsListListener: FilterListener){
        listener = itemsListListener
    }

    fun setActionText(text: String){
        actionLabel = text
    }

    fun setSearchShown(showSearch: Boolean){
        isShowSearch = showSearch
    }

    fun setLoadMoreEnabled(isWithLoadMore: Boolean){
        // The parameter shadows the companion property, so it needs the Companion. qualifier.
        Companion.isWithLoadMore = isWithLoadMore
    }


    /**
     * Every instance shares these values, and they outlive any single dialog.
     */
    companion object{
        var actionLabel = "Set"
        var isShowSearch = false
        var isWithLoadMore = false
        private var listener: FilterListener? = null

        private const val TITLE_KEY     = "title"
        private const val ITEMS_KEY     = "items"
        private const val SELECTED_ITEMS_KEY = "selectedItems"
        private const val TYPE_KEY      = "type"

        fun newInstance(allItems:ArrayList<ItemList>,selectedItems: ArrayList<ItemList>,selectionType:String,headerTitle: String) =
            ItemsDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(TYPE_KEY,selectionType)
                    putSerializable(ITEMS_KEY,allItems)
                    putSerializable(SELECTED_ITEMS_KEY,selectedItems)
                    putString(TITLE_KEY,headerTitle)
                }
                // Resets the flags left behind by an earlier dialog, so any setter calls must come
                // after this.
                actionLabel = "Set"
                isWithLoadMore = false
                isShowSearch = false
            }
    }
}
