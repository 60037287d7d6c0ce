/*
 * Keeps a growing count of coordinate line rows and inflates one line item layout for each row.
 * Binding does nothing, so each row shows the layout as inflated. Each row's holder implements
 * RefreshRecycer and passes refresh calls up to the listener given to the adapter, so a nested
 * list can ask the outer screen to refresh.
 */
package com.elrato.android.inspectionresults.presentation.ui.adapters

import com.elrato.android.R

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrato.android.customviews.CustTextView
import com.elrato.android.utils.UtilsFun

class GeoCordinatePipLineAdapter(
    val refreshRecycer: RefreshRecycer,
    val mActivity: Activity
) :
    RecyclerView.Adapter<GeoCordinatePipLineAdapter.MyViewHolder>() {

    /**
     * Only the size matters here: each addRow call appends 1, and getItemCount returns the size.
     */
    var numberOfRows = ArrayList<Int>()
    /**
     * Set again on every onCreateViewHolder call, so it holds the row view inflated most recently.
     */
    lateinit var root: View
    fun addRow() {
        numberOfRows.add(1)
        notifyDataSetChanged()
        notifyItemInserted(numberOfRows.size - 1)
    }

    override fun getItemCount(): Int {
        return numberOfRows.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        root =
            LayoutInflater.from(parent.context).inflate(R.layout.cordinate_line_item, parent, false)
        return MyViewHolder(root, refreshRecycer)

    }


    class MyViewHolder(view: View, val refreshRecycer: RefreshRecycer) :
        RecyclerView.ViewHolder(view), RefreshRecycer {
        var rv_subsubRow: RecyclerView?
        var tvAddNewCode: CustTextView?

        init {
            rv_subsubRow = itemView.findViewById(R.id.rv_subsubRow)
            tvAddNewCode = itemView.findViewById(R.id.tvAddNewCode)

        }


        fun bindData() {

        }

        /**
         * Logs the call, then hands it to the listener the adapter was built with.
         */
        override fun refresh() {
            UtilsFun.logDebug("addingrow", "refresh: in main adapter  ")
            refreshRecycer.refresh()
        }

    }


    interface RefreshRecycer {
        fun refresh()
    }

}
