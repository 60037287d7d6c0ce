/*
 * A RecyclerView adapter that shows and edits a list of inspection team members, one row per
 * InspectionTeamModel with company, name, man hours, certification, job title and signature.
 * Binding copies the model's fields into the row's views, then attaches TextWatchers that write
 * each edit straight back into the same list object. The watchers are kept in the holder so the
 * next bind can detach them before reusing the views. Job titles come from a DropDownHelper picker
 * and are also reported through SelectJobTitleDropDownCalback. Signatures come from
 * SignatureDialog as base64, are stored on the model and are shown by decoding the bytes through
 * Glide.
 */
package com.elrato.android.dynamicforms.forms.presentation.ui.adapters

import com.elrato.android.R

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.network.FilterListener
import app.network.SignListener
import com.bumptech.glide.Glide
import com.ralridor.dialogs.AlertDialogFragment
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.masterdata.InspectionTeam
import com.elrato.android.customviews.CustEditText
import com.elrato.android.customviews.CustTextView
import com.elrato.android.customviews.DropDownView
import com.elrato.android.dynamicforms.forms.models.InspectionTeamModel
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.DropDownHelper
import com.elrato.android.utils.SessionKeys
import com.elrato.android.utils.UtilsFun
import ui.selection.SignatureDialog

/**
 * The adapter edits the caller's list in place, so the caller reads the entered values from that
 * same object. inspectionTechniquesStSe is the option list handed to the job title picker.
 */
class InspectionTeamAdapter(private val mActivity: Activity,
                            val selectJobTitleDropDownCalback: SelectJobTitleDropDownCalback,
                            val list: ArrayList<InspectionTeamModel>, val inspectionTechniquesStSe: List<InspectionTeam>?,
                            isSubmit: Boolean)
    : RecyclerView.Adapter<InspectionTeamAdapter.ItemTeamInspectionHolder>() {
    /**
     * Holds the last signature from any row; each row's own signature lives in its model's
     * signature field.
     */
    var imageSignatureBase64: String = ""
    var signatureImagePath: String = ""
    /**
     * Read on each bind, so a change affects only rows bound after it.
     */
    var isFormSubmit: Boolean = isSubmit

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Every listener below captures this bind-time position. The remove button instead reads
     * holder.adapterPosition when it is clicked.
     */
    override fun onBindViewHolder(holder: ItemTeamInspectionHolder, pos: Int) {
        val position = holder.adapterPosition
        // Watchers of the holder's previous bind are removed first, so the texts set below and
        // later edits reach only this row's item.
        holder.watchers.forEach { (field, watcher) -> field.removeTextChangedListener(watcher) }
        holder.watchers.clear()

        // Logs the list size together with the source line of this call, which is read from a new
        // Throwable's stack trace.
        UtilsFun.logDebug("sizeIs: ", "-------Position: " + position + "-----------" +
                list.size + "-------- " + Throwable().getStackTrace()[0].getLineNumber() + "-------------")

        // An empty company falls back to the session company. The watchers are attached only
        // later, so this setText does not update the model, which is why the shown text is then
        // copied back by hand.
        if (list[position].inspected_company.isEmpty()) {
            holder.etCompany.setText(SessionKeys.getCompany(mActivity))
        } else {
            try {
                holder.etCompany.setText(list[position].inspected_company)

            } catch (e: Exception) {
                UtilsFun.logDebug("adapter", "error:  " + e.message)
            }
        }
        list[position].inspected_company = holder.etCompany.text.toString()
        holder.etName.setText(list[position].inspected_name)
        holder.etActualManHour.setText(list[position].actual_man_hours)
        holder.etCertifcation.setText(list[position].inspected_certification)
        holder.ddvJobTitle?.setText(list[position].inspected_job_title)
        val signature = list[position].signature

        // The prefixes are replaced in the model itself, so later reads of signature get the bare
        // base64 text.
        if (signature != null && signature.isNotEmpty()) {
            // strip any data URI prefix so only the raw base64 payload is decoded
            list[position].signature = list[position].signature
                .replace("data:image/png;base64,", "")
                .replace("data:image/jpeg;base64,", "")
            val imageByteArray = Base64.decode(list[position].signature, Base64.DEFAULT)
            Glide.with(mActivity).load(imageByteArray).into(holder.ivSignature!!)

        } else {
            // Rows without a signature still issue a Glide load into the same view, which replaces
            // the request a recycled view carried from its previous row.
            val imageByteArray = Base64.decode("", Base64.DEFAULT)
            Glide.with(mActivity).load(imageByteArray).into(holder.ivSignature!!)
        }

        // Read-only mode hides the remove button and disables the text fields, the job title and
        // the signature area.
        if (isFormSubmit) {
            //disable editing when the form is submitted in the read only mode

            holder.tvRemoveTeamMember?.visibility = View.GONE

            holder.etName.isEnabled = false
            holder.etActualManHour.isEnabled = false
            holder.etCertifcation.isEnabled = false
            holder.rlSignature?.isEnabled = false
            holder.etCompany.isEnabled = false
            holder.ddvJobTitle?.clickTarget?.isEnabled = false
            holder.rlSignature?.setOnClickListener(null)
        }

        // The cast expects the clicked view's grandparent to be the DropDownView. Any other layout
        // nesting throws ClassCastException inside the click.
        holder.ddvJobTitle?.setOnClickListener {
            ShowInspectionTeamList(
                mActivity,
                position,
                "Job Title",
                it.parent.parent as DropDownView,
            inspectionTechniquesStSe
            )

        }

        // Reads the position at click time, so it stays correct after earlier rows were removed
        // without this one being rebound.
        holder.tvRemoveTeamMember?.setOnClickListener {
            removeTeamMember(holder.adapterPosition, holder)
        }
        holder.rlSignature?.setOnClickListener {
            showSignatureDialog(holder.ivSignature, position)
        }


        // The watcher writes into the item at the position captured during bind. If that indexing
        // throws, the catch stores the text in the first item instead. The pair is recorded in
        // holder.watchers so the next bind can remove it.
        holder.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                try {
                    list[position].inspected_name = s.toString()
                } catch (e: Exception) {
                    list[0].inspected_name = s.toString()

                }
            }
        }.also { holder.watchers.add(holder.etName to it) })
        // Same write-back as the name watcher, for the certification field.
        holder.etCertifcation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                try {
                    list[position].inspected_certification = s.toString()
                } catch (e: Exception) {
                    list[0].inspected_certification = s.toString()

                }
            }
        }.also { holder.watchers.add(holder.etCertifcation to it) })
        // Later edits replace the company value that bind stored, including the session default.
        holder.etCompany.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                try {
                    list[position].inspected_company = s.toString()
                } catch (e: Exception) {
                    list[0].inspected_company = s.toString()

                }
            }
        }.also { holder.watchers.add(holder.etCompany to it) })
        // Man hours are kept as the raw text, with no number parsing.
        holder.etActualManHour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                try {
                    list[position].actual_man_hours = s.toString()
                } catch (e: Exception) {
                    list[0].actual_man_hours = s.toString()

                }
            }
        }.also { holder.watchers.add(holder.etActualManHour to it) })
    }

    /**
     * The dialog cannot be cancelled, so only OK or Cancel closes it. It uses the activity's
     * framework fragmentManager, while the signature dialog uses the support manager. Any
     * exception while building or showing it is logged and nothing is removed.
     */
    fun removeTeamMember(position: Int, holder: ItemTeamInspectionHolder) {
        try {
            val alertDialogFragment = AlertDialogFragment()
            alertDialogFragment.setMessage("Are you sure you want to remove Record ?")
            alertDialogFragment.isCancelable = false
            alertDialogFragment.setPositiveButton(mActivity.getString(R.string.ok)) { dialog, _ ->
                UtilsFun.logDebug("sizeIs: ", "------------------" + list.size + "-------- " + Throwable().getStackTrace()[0].getLineNumber() + "-------------")
                // The list must shrink before notifyItemRemoved so getItemCount already matches
                // what RecyclerView expects. The rows after it are rebound, so their listeners
                // take their new positions.
                list.removeAt(position)
                notifyItemRemoved(position)
                // For example, removing index 1 from five items leaves four, so the range is (1,
                // 3) and the rows now at 1 to 3 are rebound.
                notifyItemRangeChanged(position, list.size - position)

                UtilsFun.logDebug("sizeIs: ", "------------------" + list.size + "-------- " + Throwable().getStackTrace()[0].getLineNumber() + "-------------")
                dialog.dismiss()
            }
            alertDialogFragment.setNegativeButton(mActivity.getString(R.string.cancel))
            { dialog, _ ->
               dialog.dismiss()

            }
            alertDialogFragment.show(mActivity.fragmentManager, null)

        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * postion is the one captured at bind. In onSign, the shared field is set first, then
     * signatureImagePath is loaded, then the decoded bytes replace it, and only then is the model
     * updated. If decoding throws, the exception is logged and the model keeps its old signature.
     */
    fun showSignatureDialog(ivSignature: ImageView?, postion: Int) {
        val signatureDialog = SignatureDialog.newInstance()
        signatureDialog.setSignatureListener(object : SignListener {
            override fun onCancel() {}

            override fun onSign(base64: String) {
                try {
                    imageSignatureBase64 = base64
                    ivSignature?.let {
                        Glide.with(mActivity).load(signatureImagePath).into(it)
                    }
                    val imageByteArray = Base64.decode(imageSignatureBase64, Base64.DEFAULT)
                    Glide.with(mActivity).load(imageByteArray).into(ivSignature!!)
                    list[postion].signature = base64
                } catch (e: Exception) {
                    AppUtils.logException(e)
                    AppUtils.logDebug("showSignatureDialog>>>>>>>>>>>>>>>>>>>>>>>exception>>>>" + e.message)
                }
            }


        })
        // Needs mActivity to be an AppCompatActivity. The cast sits outside any try, so a
        // different activity throws here.
        signatureDialog.show((mActivity as AppCompatActivity).supportFragmentManager, "")

    }

    /**
     * Every row uses the same layout and holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ItemTeamInspectionHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ItemTeamInspectionHolder(layoutInflater, parent, selectJobTitleDropDownCalback, inspectionTechniquesStSe)
    }

    /**
     * Shows the picker over inspectionTechniquesStSe and handles only the Done result.
     */
    private fun ShowInspectionTeamList(activity: Activity, pos: Int, title: String,
                                       ddvJobTitle: DropDownView, inspectionTechniquesStSe: List<InspectionTeam>?) {
        DropDownHelper.showInspectionTeamDropDown(activity, title, inspectionTechniquesStSe, false, "", object : FilterListener {
            override fun onBottomReached() {
                AppUtils.logDebug("onBottomReached>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
            }

            override fun onClear() {}

            override fun onCancelClick() {}

            override fun onSearchTextChanged(search: String) {}

            // Only the first selected item is used, so Done needs at least one item. The name is
            // set on the view and the model at pos before the callback hears of it.
            override fun onDoneClick(items: java.util.ArrayList<ItemList>) {
                val itemName=items[0].itemName
                ddvJobTitle.setText(itemName)
                list[pos].inspected_job_title = itemName
                selectJobTitleDropDownCalback.onJobTitleSelected(items[0].itemName)
            }

        })
    }

    /**
     * Rebinds one row so values changed in list[position] from outside reach its views, and its
     * watchers are attached again.
     */
    fun updateInspectionTeamItem(position: Int) {
        UtilsFun.logDebug("sizeIs: ", "------------------" + list.size + "------- " + Throwable().getStackTrace()[0].getLineNumber() + "--------------")
        notifyItemChanged(position)
        UtilsFun.logDebug("sizeIs: ", "------------------" + list.size + "--------- " + Throwable().getStackTrace()[0].getLineNumber() + "------------")

    }

    /**
     * Looks up each view once in init. The four text fields are lateinit and the other views are
     * nullable, which is why bind uses safe calls on them.
     */
    class ItemTeamInspectionHolder(
            inflater: LayoutInflater, parent: ViewGroup, selectJobTitleDropDownCalback: SelectJobTitleDropDownCalback,
            inspectionTechniquesStSe: List<InspectionTeam>?
    ) :
            RecyclerView.ViewHolder(inflater.inflate(R.layout.item_team_inspection_layout, parent, false)) {

        lateinit var etName: CustEditText
        lateinit var etCertifcation: CustEditText
        lateinit var etActualManHour: CustEditText
        lateinit var etCompany: CustEditText
        var ddvJobTitle: DropDownView? = null
        var tvSignature: CustTextView? = null
        var tvRemoveTeamMember: CustTextView? = null
        var ivSignature: ImageView? = null
        var rlSignature: RelativeLayout? = null
        /**
         * Filled during bind with each field and its watcher, and cleared at the start of the next
         * bind of this holder.
         */
        val watchers = ArrayList<Pair<CustEditText, TextWatcher>>()

        init {
            etName = itemView.findViewById(R.id.et_name)
            ddvJobTitle = itemView.findViewById(R.id.ddv_job_title)
            etCompany = itemView.findViewById(R.id.et_company)
            etCertifcation = itemView.findViewById(R.id.et_certification_license)
            etActualManHour = itemView.findViewById(R.id.et_man_hour)
            tvSignature = itemView.findViewById(R.id.tv_signature)
            tvRemoveTeamMember = itemView.findViewById(R.id.tv_remove_team_member)
            ivSignature = itemView.findViewById(R.id.iv_signature)
            rlSignature = itemView.findViewById(R.id.rl_signature)
        }
    }

    /**
     * onJobTitleSelected receives the chosen item's name after the model has been updated.
     */
    interface SelectJobTitleDropDownCalback {
        fun onJobTitleSelected(itemName: String)
        fun onRemoveBtnClicked(id: String, positonParent: Int, dropDownPostion: Int)
    }
}
