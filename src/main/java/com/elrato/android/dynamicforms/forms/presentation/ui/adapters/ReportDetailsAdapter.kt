/*
 * Binds each ReportDetailsModel in reportDetailsList to one item_report_details row. Each row gets
 * revision, date, reason, preparer and company fields, the preparer's Base64 signature drawn by
 * Glide, and its own nested approver list. The holder finds its views once when it is inflated, so
 * binding only writes values.
 */
package com.elrato.android.dynamicforms.forms.presentation.ui.adapters

import com.elrato.android.R

import android.app.Activity
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ralridor.utils.DateUtils
import com.elrato.android.customviews.CustEditText
import com.elrato.android.customviews.CustTextView
import com.elrato.android.dynamicforms.forms.models.ReportDetailsModel
import com.elrato.android.utils.SessionKeys

import java.util.Locale

class ReportDetailsAdapter(
    private val mActivity: Activity,
    val reportDetailsList: ArrayList<ReportDetailsModel>
) : RecyclerView.Adapter<ReportDetailsAdapter.ItemReportDetailsHolder>() {
    override fun getItemCount(): Int {
        return reportDetailsList.size
    }

    /**
     * Redraws every row without diffing. Call it after changing reportDetailsList in place,
     * because the adapter keeps the very list it was given.
     */
    fun updateInspectionTeamItem() {
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemReportDetailsHolder, position: Int) {
        holder.etRevisionNo.setText(reportDetailsList[position].revisionNo)
        // Turns the stored yyyy-MM-dd date into the dd-MM-yyyy form shown in the row, parsing with
        // English locale rules.
        var formattedDate=DateUtils.getConvertDate(reportDetailsList[position].date,
            "yyyy-MM-dd",
            "dd-MM-yyyy",
            Locale.ENGLISH)
        holder.etRevDate.setText(formattedDate)
        holder.etReason.setText(reportDetailsList[position].reason)
        holder.etPreparedBy.setText(reportDetailsList[position].prepared_by)
        holder.etCompanyTitle.setText(SessionKeys.getCompany(mActivity))
        // Removes any JPEG or PNG data-URI prefix, leaving only the Base64 payload, and decodes it
        // with default flags. Text that is not valid Base64 makes Base64.decode throw
        // IllegalArgumentException.
        val imageBytes = Base64.decode(reportDetailsList[position].signature.replace("data:image/jpeg;base64,", "").replace("data:image/png;base64,", ""), 0)
        // The non-null assertion throws if the layout has no ivPreparedBySignature.
        Glide.with(mActivity).load(imageBytes).into(holder.ivPreparedBySignature!!)
        holder.rlPreparedBySignature?.isEnabled = false

        // Every bind gives the nested list a new vertical layout manager and a new
        // ApprovalAieAdapter. A recycled holder therefore never keeps the previous row's
        // approvers.
        holder.rvReportDetailsApproval.setHasFixedSize(false)
        holder.rvReportDetailsApproval.layoutManager= LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false)
        val mApprovalAieAdapter=   ApprovalAieAdapter(
            mActivity,reportDetailsList[position].approvers)
        holder.rvReportDetailsApproval.adapter=mApprovalAieAdapter



    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportDetailsAdapter.ItemReportDetailsHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ItemReportDetailsHolder(inflater, parent)
    }

    /**
     * The nullable fields stay null if the layout lacks those ids. The lateinit ones must exist,
     * or reading them throws.
     */
    class ItemReportDetailsHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_report_details, parent, false)) {
        lateinit var etRevisionNo: CustEditText
        lateinit var etRevDate: CustEditText
        lateinit var etReason: CustEditText
        lateinit var etPreparedBy: CustEditText
        lateinit var etCompanyTitle: CustEditText
        var tvPreparedBySignature: CustTextView? = null
        var ivPreparedBySignature: ImageView? = null
        var rlPreparedBySignature: RelativeLayout? = null
        lateinit var rvReportDetailsApproval:RecyclerView

        init {
            etRevisionNo = itemView.findViewById(R.id.etRevisionNo)
            etRevDate = itemView.findViewById(R.id.etRevDate)
            etReason = itemView.findViewById(R.id.etReason)
            etPreparedBy = itemView.findViewById(R.id.etPreparedBy)
            etCompanyTitle = itemView.findViewById(R.id.etCompanyTitle)
            tvPreparedBySignature = itemView.findViewById(R.id.tvPreparedBySignature)
            ivPreparedBySignature = itemView.findViewById(R.id.ivPreparedBySignature)
            rlPreparedBySignature = itemView.findViewById(R.id.rlPreparedBySignature)
            rvReportDetailsApproval = itemView.findViewById(R.id.rvReportDetailsApproval)
        }
    }
}
