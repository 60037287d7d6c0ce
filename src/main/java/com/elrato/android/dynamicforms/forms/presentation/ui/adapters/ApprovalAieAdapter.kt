/*
 * Shows a read-only list of approvers in a RecyclerView, one row per ApprovalAieTeam entry with
 * name, job title and signature image. Each holder looks up its views once when created. Each bind
 * copies the item's designation and username into the edit fields, decodes the signature text into
 * bytes for Glide, then disables the fields. The adapter keeps the list it was given, and changes
 * to that list appear only after updateInspectionTeamItem is called.
 */
package com.elrato.android.dynamicforms.forms.presentation.ui.adapters

import com.elrato.android.R

import android.util.Base64
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elrato.android.customviews.CustEditText
import com.elrato.android.customviews.CustTextView
import com.elrato.android.dynamicforms.forms.models.ApprovalAieTeam

class ApprovalAieAdapter(private val mActivity: Activity, val approvalList: ArrayList<ApprovalAieTeam>) : RecyclerView.Adapter<ApprovalAieAdapter.ItemApprovaleHolder>() {

    override fun getItemCount(): Int {
        return approvalList.size
    }

    /**
     * Redraws every row after approvalList has been changed, since RecyclerView does not notice
     * edits to the list by itself.
     */
    fun updateInspectionTeamItem() {
        notifyDataSetChanged()
    }

    class ItemApprovaleHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.aieadapter_approvalname, parent, false)) {
        lateinit var etName: CustEditText
        lateinit var etJobTitle: CustEditText
        var tvSignature: CustTextView? = null
        var ivSignature: ImageView? = null
        var rlSignature: RelativeLayout? = null

        init {
            etName = itemView.findViewById(R.id.et_name)
            etJobTitle = itemView.findViewById(R.id.et_jobtitle)
            tvSignature = itemView.findViewById(R.id.tv_signature)
            ivSignature = itemView.findViewById(R.id.iv_signature)
            rlSignature = itemView.findViewById(R.id.rl_signature)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemApprovaleHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ItemApprovaleHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: ItemApprovaleHolder, position: Int) {

        holder.etJobTitle.setText(approvalList[position].designation)
        holder.etName.setText(approvalList[position].username)

        // Removes a JPEG or PNG data-URI prefix so only the base64 payload after the comma is
        // decoded. Text without a prefix passes through unchanged, and invalid base64 makes decode
        // throw.
        var f: ByteArray = Base64.decode(approvalList[position].signature.replace("data:image/jpeg;base64,", "").replace("data:image/png;base64,", ""), Base64.DEFAULT)
        Glide.with(mActivity).load(f).into(holder.ivSignature!!)

        // These are disabled on every bind, so recycled rows also stay read-only.
        holder.etJobTitle.isEnabled = false
        holder.etName.isEnabled = false
        holder.rlSignature?.isEnabled = false
    }


}
