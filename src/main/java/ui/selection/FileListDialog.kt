/*
 * Displays a list of FileInfo entries in a dialog as a horizontally scrolling RecyclerView.
 * newInstance stores the list in the fragment arguments. Once onCreateView has inflated the
 * binding, onViewCreated calls setupView. setupView reads the list back, attaches a
 * FileInfoAdapter over it and makes the close icon dismiss the dialog. The binding must exist
 * before setupView runs, and the fragment lifecycle calls onCreateView before onViewCreated.
 */
package ui.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.filter.FileInfoAdapter
import app.ui.binding.ScItemsBinding
import com.elrato.android.inspectionresults.models.FileInfo

class FileListDialog : DialogFragment() {

    var _binding: ScItemsBinding? = null
    /**
     * Non-null access to _binding; throws if read before onCreateView assigns it.
     */
    val binding: ScItemsBinding
        get() = _binding!!
    lateinit var adapter: FileInfoAdapter
    var linearLayoutManager: LinearLayoutManager? = null
    var files: ArrayList<FileInfo> = ArrayList()


    private fun setupView(view: View) {

        val context = dialog?.context
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        linearLayoutManager = layoutManager

        // Reads back the list put in by newInstance; the cast needs that argument to be present.
        files = arguments?.getSerializable(ARG_ITEMS) as ArrayList<FileInfo>


        dialog?.let {
            it.context?.let { context ->
                binding.scItemList.layoutManager = linearLayoutManager

                // The adapter is given the hosting activity, while the dialog context only decides
                // whether the adapter is built.
                adapter = FileInfoAdapter(
                    requireActivity(),
                    files
                )

                binding.scItemList.adapter = adapter

            }

        }

        adapter.notifyDataSetChanged()

        binding.closeIcon.setOnClickListener {
            onCloseClick(it, this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScItemsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view)
    }


    companion object {

        const val ARG_ITEMS = "items"


        fun newInstance(itemsList: ArrayList<FileInfo>) = FileListDialog().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_ITEMS, itemsList)
            }
        }

        fun onCloseClick(view: View, fragment: FileListDialog) {

            fragment.dialog?.dismiss()
        }
    }
}
