/*
 * Shows form libraries in a RecyclerView, with each library row holding its own nested list of
 * forms. A null entry gets the empty layout, and a non-null entry gets the form layout with its
 * category name, initials and a nested FormsAdapter. The add, remove and filter methods only
 * change the backing list, so callers must notify the adapter afterwards for the screen to update.
 * The hosting Activity sets the text colours, and an AssetDetailsActivity host also sets
 * assetFilter while rows are bound.
 */
package app.forms.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrato.android.R
import com.elrato.android.assetmanagement.presentation.ui.activities.AssetDetailsActivity
import com.elrato.android.common.models.forms.Form
import com.elrato.android.common.models.forms.FormLibraryWithForms
import com.elrato.android.taskmanagement.presentation.ui.activities.TaskDetailsActivity
import com.elrato.android.utils.AppUtils

class FormLibraryAdapter(
    val context: Activity,
    var formLibraries: ArrayList<FormLibraryWithForms?>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty and is overwritten with the activity's equipmentClassId each time a row is
     * bound inside AssetDetailsActivity.
     */
    var assetFilter: String? = ""

    // Add a single FormLibrary
    fun addFormLibrary(formLibrary: FormLibraryWithForms?) {
        // When formLibraries is null the add is dropped, and a null entry is stored and later
        // shows as an empty row.
        formLibraries?.add(formLibrary)
    }

    // Add multiple FormLibraries
    fun addFormLibraries(newRalneRix: ArrayList<FormLibraryWithForms?>?) {
        if(newRalneRix != null) {
            formLibraries?.addAll(newRalneRix)
        }
    }

    // Filter by classId; libraries without project asset class ids are kept
    fun filterByProjectClassId(tagProjectClassId: String?) {
        // Keeps a library when its projectAssetClassIds is empty or contains the tag. The result
        // is a new list, so a list obtained earlier from getRalneRix no longer follows this
        // adapter.
        val filterFormLIbraries = this.formLibraries?.filter { (it?.formLibrary?.projectAssetClassIds.isNullOrEmpty()) || (it?.formLibrary?.projectAssetClassIds?.contains(tagProjectClassId) == true)  }
        // Null entries are kept too, because a null library gives a null id list. For example, tag
        // "A" keeps ids [] and ["A","B"] and drops ["B"].
        this.formLibraries = filterFormLIbraries as ArrayList<FormLibraryWithForms?>?
    }

    // Current list of FormLibraries
    fun getRalneRix(): ArrayList<FormLibraryWithForms?>? {
        return formLibraries
    }

    // Remove FormLibrary by index
    fun removeFormLibrary(index: Int) {
        // Throws IndexOutOfBoundsException for an index outside the list, and does nothing when
        // the list is null.
        formLibraries?.removeAt(index)
    }

    override fun getItemCount(): Int {
        // A null list and an empty list both report zero rows.
        return if (formLibraries == null || formLibraries!!.isEmpty()) {
            0
        } else {
            formLibraries!!.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The view type depends only on nullness, so a null entry gets an EmptyViewHolder, which
        // onBindViewHolder leaves unbound.
        return if (formLibraries?.get(position) != null) {
            VIEW_TYPE_FORM
        } else {
            VIEW_TYPE_EMPTY
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == VIEW_TYPE_FORM) {
            FormViewHolder(inflater, parent)
        } else {
            EmptyViewHolder(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FormViewHolder) {
            val forms = formLibraries?.get(position)

            // Only these two hosts get white subtitle and empty-message text, and other hosts keep
            // the layout's colours.
            if (context is TaskDetailsActivity || context is AssetDetailsActivity) {
                holder.subtitleView?.setTextColor(context.resources.getColor(R.color.white))
                holder.emptyMessageView?.setTextColor(context.resources.getColor(R.color.white))
                if (context is AssetDetailsActivity) {
                    assetFilter = context.equipmentClassId
                }
            }

            forms?.formLibrary?.categoryName?.let { it ->
                holder.subtitleView?.text = it
                // Shows the initials with "US" changed to "UT" and dashes removed, so "US-A"
                // becomes "UTA".
                holder.formsRecyclerView?.text = AppUtils.getInitials(it)?.replace("US", "UT")?.replace("-","")
            }

            // When the form list is null, neither view's visibility changes, so a recycled holder
            // keeps what the previous row set.
            forms?.forms?.let { formList ->
                if (formList.isNotEmpty()) {
                    holder.titleView?.visibility = View.VISIBLE
                    holder.emptyMessageView?.visibility = View.GONE

                    holder.titleView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    // A new layout manager and a new nested adapter are created on every bind.
                    holder.titleView?.adapter = FormsAdapter(context, formList as ArrayList<Form>, forms.formLibrary)

                } else {
                    holder.emptyMessageView?.visibility = View.VISIBLE
                    holder.titleView?.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        const val VIEW_TYPE_FORM = 0
        const val VIEW_TYPE_EMPTY = 1
    }

    // ViewHolder for Form items
    class FormViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_formlibrary, parent, false)) {
        var formsRecyclerView: TextView? = itemView.findViewById(R.id.form_category_name)
        var subtitleView: TextView? = itemView.findViewById(R.id.subtitle)
        var emptyMessageView: TextView? = itemView.findViewById(R.id.empty_message)
        /**
         * Holds the nested list of forms, which is shown or hidden against emptyMessageView.
         */
        var titleView: RecyclerView? = itemView.findViewById(R.id.titleWithSpinner)
    }

    // ViewHolder for Empty items
    class EmptyViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.empty_item, parent, false))
}
