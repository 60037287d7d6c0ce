/*
 * Lays pipeline types out as equal-width cells across the screen and reports a tapped type through
 * SelectTypeCallback. Each cell's width is fixed when its view is created, based on the item count
 * at that moment.
 */
package com.elrato.android.inspectionresults.presentation.ui.adapters

import com.elrato.android.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrato.android.common.models.masterdata.PipelineType

class PipelineTypeAdapter(
    private val items: ArrayList<PipelineType>,
    val selectTypeCallback: SelectTypeCallback
) : RecyclerView.Adapter<PipelineTypeAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pipelineType = items[position]
        holder.bind(pipelineType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_pipeline_type, parent, false)
        val itemCount = items.size
        val screenWidth = parent.context.resources.displayMetrics.widthPixels
        // Splits the screen width evenly, e.g. 1080 px over 3 types gives 360 px each, and integer
        // division drops any remainder pixels. RecyclerView creates holders only when items is
        // non-empty, so itemCount is not zero here.
        val itemWidth = screenWidth / itemCount
        view.layoutParams = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        return ViewHolder(view)
    }

    interface SelectTypeCallback {

        fun onTypeClicked(id: String, positonParent: Int, dropDownPostion: Int)

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val textView: TextView = itemView.findViewById(R.id.tvPipelineType)
        private val relativeLayout: RelativeLayout = itemView.findViewById(R.id.rlPipelineType)

        fun bind(item: PipelineType) {
            textView.text = item.type
            relativeLayout.setOnClickListener {
                // The holder's adapter position at the moment of the click is passed as both
                // position arguments.
                selectTypeCallback.onTypeClicked(item.id, adapterPosition, adapterPosition)
            }
        }
    }


}
