/*
 * Binds a list of Coordinate entries to RecyclerView cards, where each card shows a number, a
 * pipeline type, notes and a bulleted list of pipeline codes. The types and codes are resolved
 * from the readings' ids through the pipelinesTypes and pipelinesTCodes lists. The adapter keeps
 * two lists: wholeList holds every entry for numbering and filtering, and filteredCoordinates
 * drives getItemCount and onBindViewHolder. getFilter matches a typed pattern against each entry's
 * joined codes, and publishResults swaps the shown rows before a full refresh. The actions icon
 * opens a dropdown whose choices reach the caller through DeleteClick, and a delete is confirmed
 * first.
 */
package com.elrato.android.inspectionresults.presentation.ui.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.DropdownItemClickListener
import com.ralridor.dialogs.AlertDialogFragment
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.common.models.DropdownFilter
import com.elrato.android.common.models.masterdata.PipelineType
import com.elrato.android.common.models.masterdata.Pipeline_Code
import com.elrato.android.customviews.CustTextView
import com.elrato.android.inspectionresults.models.Coordinate
import com.elrato.android.inspectionresults.models.Reading
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.DropdownPopup
import com.elrato.android.utils.PermissionKeys
import com.elrato.android.utils.UtilsFun

/**
 * Whenever search is non-empty after unquoting, every text set through setTextValue is blanked.
 */
class GeoCoordinatePipelineCardAdapter(
    val context: Activity,
    val testPointsList: ArrayList<Coordinate>?,
    val search: String?,
    val pipelinesTCodes: ArrayList<Pipeline_Code>,
    val deleteClick: DeleteClick,
    val pipelinesTypes: ArrayList<PipelineType>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Rows currently shown; it starts as the list passed in, not a copy, and publishResults
     * replaces its contents.
     */
    private var filteredCoordinates = ArrayList<Coordinate>()

    /**
     * Looks up the shared card views once per holder, so binding does no view-tree search; an id
     * missing from the layout leaves its field null and the safe calls below skip it.
     */
    open class BaseViewHolder(inflater: LayoutInflater, parent: ViewGroup, resId: Int) :
        RecyclerView.ViewHolder(inflater.inflate(resId, parent, false)) {
        var relMap: RelativeLayout? = null
        var tvTestPoint: TextView? = null
        var tvInspectionComment: CustTextView? = null
        var tvItemPipelineType: TextView? = null
        var ivActions: ImageView? = null
        var ivLocation: ImageView? = null
        var ivLocationIcon: ImageView? = null
        var relPendingChanges: RelativeLayout? = null

        init {
            relMap = itemView.findViewById(R.id.relMap)

            tvTestPoint = itemView.findViewById(R.id.tvTestPoint)

            tvItemPipelineType = itemView.findViewById(R.id.tvItemPipelineType)

            ivActions = itemView.findViewById(R.id.ivActions)

            ivLocationIcon = itemView.findViewById(R.id.ivLocationIcon)

            ivLocation = itemView.findViewById(R.id.ivLocation)

            relPendingChanges = itemView.findViewById(R.id.relPendingChanges)

            tvInspectionComment = itemView.findViewById(R.id.tvInspectionComment)

        }
    }
    /**
     * Separate copy of the input, so filtering can always rebuild the full set and card numbers
     * stay tied to the unfiltered order.
     */
    private var wholeList = ArrayList<Coordinate>()

    /**
     * A null input list gives an empty adapter rather than a crash.
     */
    init {
        this.filteredCoordinates = testPointsList ?: ArrayList()
        this.wholeList.addAll(testPointsList ?: ArrayList())
    }

    /**
     * The only holder type; it adds the code list, the code total and the card itself.
     */
    class TestPointPipelineHolder(inflater: LayoutInflater, parent: ViewGroup) :
        BaseViewHolder(inflater, parent,
            R.layout.item_testpoint_geo_pipeline_new) {
        var tvTestPointCode: TextView? = null
        var tvCodes: TextView? = null
        var cvTestPoint: CardView? = null
        init {
            tvTestPointCode = itemView.findViewById(R.id.tvTestPointCode)
            tvCodes = itemView.findViewById(R.id.tvCodes)
            cvTestPoint = itemView.findViewById(R.id.cvTestPoint)
        }

    }

    /**
     * The number shown comes from getTestPosition on the first reading's id, not from the row
     * position, so the third entry of wholeList still shows "3" when a filter makes it the first
     * row. The actions click passes that reading id on, so later delete callbacks receive an id
     * rather than a row index.
     */
    private fun bindHeaderData(
        holder: BaseViewHolder,
        testPointNumber: String?,
        testPointCode: String?,
        id: String?,
    ) {
        setTextValue(holder.tvTestPoint, getTestPosition(id))
        setTextValue(holder.tvItemPipelineType, testPointCode)
        UtilsFun.I("subprojectNam", "bindHeaderData: " + testPointCode)
        // The location is always shown as available
        holder.ivLocation?.visibility = View.VISIBLE
        holder.ivLocationIcon?.setImageResource(R.drawable.location_enable)
        holder.relMap?.isEnabled = true
        holder.ivActions?.setOnClickListener { action ->
            val position = action.tag as Int
            showEditDeleteOptions(
                id, "",
                action
            )
        }
    }

    private fun bindTestPoint(
        holder: TestPointPipelineHolder,
        testPointPipeline: Coordinate?,
    ) {

        var pipLineTypes: String?=null
        try {
            val testPointNumber =
                (holder.adapterPosition + 1).toString()


            // Type, header id and notes come from the first reading only. An empty readings list
            // binds them as empty.
            pipLineTypes = getPiplLineName(testPointPipeline?.readings?.getOrNull(0)?.type_id.toString())?.type
            bindHeaderData(
                holder, testPointNumber,
                pipLineTypes,testPointPipeline?.readings?.getOrNull(0)?.id)
            setTextValue(holder.tvInspectionComment, testPointPipeline?.readings?.getOrNull(0)?.additional_notes)
        }catch (e: IndexOutOfBoundsException){
        }

        // One bullet per reading in order; readings with codes A and B give "• A\n• B\n".
        var codeList = ""

        testPointPipeline?.readings?.forEach { text ->
            val parentPipelineCode = getPiplelineCodes(text.code_id.toString())?.code
            codeList += "\u2022 ${parentPipelineCode}\n"
        }

        // A code_id with no match in pipelinesTCodes is written into the text as "null", so the
        // code list and total are set only when every reading's code resolved, and cleared otherwise.
        if (!codeList.contains("null".toRegex())) {
            // The total counts readings, so two readings show "Total Codes: 2" even when two of
            // them share a code.
            holder.tvCodes?.text = "Total Codes: " + testPointPipeline?.readings?.size
            setTextValue(
                holder.tvTestPointCode, codeList
            )
        } else {
            holder.tvCodes?.text = ""
            holder.tvTestPointCode?.text = ""
        }

        holder.cvTestPoint?.setOnClickListener {
        }
    }

    /**
     * Linear scan that returns the first type whose id equals typeId, so with duplicate ids the
     * earliest wins; null when none matches.
     */
    private fun getPiplLineName(typeId: String): PipelineType? {
        pipelinesTypes.forEach { item ->
            if (item.id == typeId)
                return item
        }

        return null
    }



    /**
     * position carries the reading id from bindHeaderData. Only the positive button reports
     * onDeleteClick with isDelete true. Back and outside taps cannot close the dialog, and it is
     * not shown once the activity is finishing. Any exception is logged and swallowed.
     */
    private fun showDeleteDialog(position: String?) {
        try {
            AlertDialogFragment().apply {
                setMessage(this@GeoCoordinatePipelineCardAdapter.context.getString(R.string.str_delete_message))
                setCancelable(false)
                setPositiveButton(this@GeoCoordinatePipelineCardAdapter.context.getString(R.string.str_delete)) { dialog, _ ->
                    deleteClick.onDeleteClick(position, true)
                    dialog.dismiss()
                }
                setNegativeButton(this@GeoCoordinatePipelineCardAdapter.context.getString(R.string.str_cancelCaps)) { dialog, _ ->
                    dialog.dismiss()
                }
                if (!this@GeoCoordinatePipelineCardAdapter.context.isFinishing) {
                    show(this@GeoCoordinatePipelineCardAdapter.context.fragmentManager, null)
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * An empty or null constraint restores every entry from wholeList and hides the
             * keyboard.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filteredList = ArrayList<Coordinate>()
                if (constraint == null || constraint.isEmpty()) {
                    UtilsFun.I("checkClosing", "" + testPointsList?.size)
                    filteredList.addAll(wholeList)
                    GlobalFunctions.hideKeyboard(context)
                } else {
                    // The pattern is trimmed and lowercased and then searched in the lowercased
                    // codes joined with no separator. Codes "ab" and "cd" give "abcd", so "bc"
                    // matches across the two, and an unmatched code adds nothing.
                    val filterPattern =
                        constraint.toString().trim().lowercase()
                    for (item in wholeList) {
                        val parentPipelineCode = item.readings?.joinToString(separator = "") {
                            (getPiplelineCodes(it.code_id.toString())?.code)?.lowercase() ?: ""
                        }
                        if (parentPipelineCode!!.contains(filterPattern)) {
                            filteredList.add(item)
                        }
                    }

                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                filterResults.count = filteredList.size
                return filterResults
            }

            /**
             * Replaces the shown rows in place and refreshes the whole list, since the new rows
             * may differ anywhere.
             */
            override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
                filteredCoordinates.clear()
                if (filterResults?.values != null) {
                    filteredCoordinates.addAll(filterResults.values as List<Coordinate>)
                }
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return this.filteredCoordinates.size
    }

    /**
     * Same first-match scan as getPiplLineName, over pipelinesTCodes; the filter also uses it.
     */
    fun getPiplelineCodes(codeId: String): Pipeline_Code? {
        pipelinesTCodes.forEach { item ->
            if (item.id == codeId)
                return item
        }

        return null
    }

    /**
     * Returns the 1-based index in wholeList of the first entry whose first reading id equals id.
     * A match at index 2 returns "3", and "0" means no match. A null id matches an entry whose
     * readings are empty or null.
     */
    fun getTestPosition(id: String?): String {
        wholeList.forEachIndexed { i, data ->
            if (data.readings?.getOrNull(0)?.id == id)
                return (i + 1).toString()
        }

        return "0"
    }



    /**
     * The row position is stored as a tag on the action and map views before binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TestPointPipelineHolder -> {
                holder.ivActions?.tag = position
                holder.relMap?.tag = position
                bindTestPoint(
                    holder,  filteredCoordinates[position]
                )
            }
        }
    }

    /**
     * There is a single view type, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            else -> TestPointPipelineHolder(inflater, parent)
        }
    }

    /**
     * Strips one pair of surrounding quotes from search before the emptiness check. "\"abc\"" has
     * length 5; removing the first quote gives "abc\"" and substring(0, 3) gives "abc", so the
     * text is blanked. The search "\"\"" unwraps to an empty string, so the text is shown. A lone
     * "\"" makes substring(0, -1) throw; the error is logged, search stays as "\"" and the text is
     * blanked.
     */
    fun setTextValue(textView: TextView?, value: String?) {
        try {
            var updatedSearch = search
            try {
                // A quoted search is unwrapped before it is checked
                if (search?.startsWith("\"") == true) {
                    if (search?.endsWith("\"") == true)
                        updatedSearch = search?.replaceFirst("\"", "", false)?.substring(0, search!!.length - 2)
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }

            // The text is only shown while the search is empty
            if (!updatedSearch.isNullOrEmpty()) textView?.text="" else textView?.text=value

        } catch (e: Exception) {
            AppUtils.logException(e)
            // If anything else fails, the raw value is shown.
            textView?.text=value
        }
    }



    /**
     * The callback gets isDelete true after a confirmed delete and false when the permission entry
     * is picked.
     */
    interface DeleteClick{
        fun onDeleteClick(position: String?,isDelete:Boolean)
    }


    /**
     * position is the reading id from bindHeaderData, and assetId is not read here.
     */
    fun showEditDeleteOptions(
        position: String?,
        assetId: String?,
        view: View
    ) {
        val filterList = ArrayList<DropdownFilter>()
        // The permission entry is offered only when PermissionKeys allows form edits, while delete is
        // always offered.
        if (PermissionKeys.canEditForm(context)) {
            filterList.add(
                DropdownFilter(
                    context.getString(R.string.feature_permission),
                    context.getString(R.string.feature_permission)
                )
            )
        }
        filterList.add(
            DropdownFilter(
                context.getString(R.string.delete_icon_name),
                context.getString(R.string.delete_icon_name)
            )
        )

        val dropdownPopup = DropdownPopup(filterList)

        // Each clicked entry is matched by comparing its tag with the same strings used to build
        // the entries, so the menu labels and these checks must stay in step.
        dropdownPopup.setItemListener(object : DropdownItemClickListener {
            override fun onItemClicked(dropDownFilter: DropdownFilter) {
                AppUtils.logDebug("onItemClick>>>>>>>>>>>>>>>>>>>>>>$dropDownFilter")
                AppUtils.logDebug("onItemClick>>>>>>>>>>>>>>>>>>>>>>" + dropDownFilter.tag)
                if (dropDownFilter.tag == context.getString(R.string.feature_permission)) {
                    deleteClick.onDeleteClick(position, false)
                } else if (dropDownFilter.tag == context.getString(R.string.delete_icon_name)) {
                    showDeleteDialog(position)
                }
            }

        })
        // The popup is anchored to the clicked actions icon.
        dropdownPopup.showPopup(context, view)
    }


}
