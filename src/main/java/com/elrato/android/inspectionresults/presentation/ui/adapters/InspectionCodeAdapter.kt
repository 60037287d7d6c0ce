/*
 * Shows one row per inspection code, each with a checkbox and a RadioGroup of that code's grades
 * built at bind time. Choices go out through ClickCallBack as CodeData pairs of code id and grade
 * id. Binding first resets a possibly recycled holder, then builds the grade buttons and wires the
 * listeners. When UtilsFun.isGpsEnabled() is true, it then restores earlier choices from readings.
 * Choosing a grade checks the code, and unchecking the code clears the grade and reports grade
 * "0".
 */
package com.elrato.android.inspectionresults.presentation.ui.adapters

import com.elrato.android.R

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.elrato.android.common.models.masterdata.Grade
import com.elrato.android.inspectionresults.models.Reading
import com.elrato.android.utils.UtilsFun
import app.callbacks.hide

class InspectionCodeAdapter(
    private val items: ArrayList<CodeDataModel>,
    val clickCallBack: ClickCallBack,
    private val readings: ArrayList<Reading>?
) : RecyclerView.Adapter<InspectionCodeAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val codeDataModel = items[position]
        holder.bind(codeDataModel, position)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_inspection_code, parent, false)
        return ViewHolder(view)
    }

    interface ClickCallBack {

        fun onGradeCheckBoxClicked(codeData: CodeData)

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val textView: TextView = itemView.findViewById(R.id.tvCode)
        private val checkBox: CheckBox = itemView.findViewById(R.id.checkBox)
        private val radioGroup: RadioGroup = itemView.findViewById(R.id.rbGroup)
        private val ivDown: ImageView = itemView.findViewById(R.id.ivDown)
        private val tvGrade: TextView = itemView.findViewById(R.id.tvGrade)

        @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
        fun bind(item: CodeDataModel, position: Int) {
            textView.text = item.codeTitle
            // Recycled holders keep old buttons and listeners. The group is emptied and the old
            // checkbox listener is detached before the reset, so setting isChecked false does not
            // fire the previous row's listener and report grade "0" for that row's code.
            radioGroup.removeAllViews()
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = false
            radioGroup.isVisible = false
            tvGrade.isVisible = false
            tvGrade.text = "Grade"

            // Toggles the grade list. The label shows while the list is open or the code is
            // checked, so a closed list with a checked box still shows the label.
            ivDown.setOnClickListener {
                val isGradeVisible = radioGroup.isVisible
                radioGroup.isVisible = !isGradeVisible
                val codeChecked = checkBox.isChecked
                tvGrade.isVisible = radioGroup.isVisible || codeChecked

            }

            for (grade in item.gradeList) {
                val radioButton = RadioButton(
                    itemView.context,
                    null,
                    0,
                    R.style.CustomRadioButtonStyle
                ).apply {
                    text = grade.description
                    background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_br_blue)
                    radioGroup.addView(this)

                    buttonTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.color_radio_button_selector
                            )
                        )
                    // Reports this code and grade pair, updates the label and checks the code. If
                    // the box was unchecked, that change fires the listener set below, which makes
                    // the group and label visible.
                    setOnClickListener {
                        UtilsFun.logDebug("checkDataae", "${grade.description}----------")
                        clickCallBack.onGradeCheckBoxClicked(CodeData(item.codeItem.id,grade.id))
                        tvGrade.text = "Selected Grade: " + text
                        radioGroup.hide()
                        checkBox.isChecked = true
                    }

                    if (UtilsFun.isGpsEnabled()) {
                        try {
                            // Marks the grade already stored for this code. If readings is null,
                            // the !! throws and the catch only logs it, so no grade is selected.
                            if (readings?.any { it.code_id == item.codeItem.id && it.grade_id == grade.id }!!) {
                                this.isChecked = true
                                tvGrade.text = "Selected Grade: " + text
                            }
                        } catch (e: Exception) {
                            UtilsFun.logDebug("exception", e.message.toString())
                        }
                    }
                }
            }

            textView.setOnClickListener {
                checkBox.isChecked = !checkBox.isChecked // Toggle the checkbox state
            }


            // Attached after the grade buttons are built, so restoring a stored reading below
            // fires it and opens the group and label.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                radioGroup.isVisible = isChecked
                tvGrade.isVisible = isChecked
                if (!isChecked) {
                    radioGroup.clearCheck()
                    tvGrade.text = "Grade"
                    // "0" is sent as the grade id whenever a code is unchecked.
                    clickCallBack.onGradeCheckBoxClicked(CodeData(item.codeItem.id,"0"))

                }
            }

            if (UtilsFun.isGpsEnabled()) {
                val codeList = readings?.map { it.code_id }
                val currentCOde = item.codeItem.id
                UtilsFun.logDebug("checkCodes", "${codeList.toString()}\n${currentCOde}")
                // Any stored reading for this code checks the box, whatever its grade, and this
                // fires the listener above.
                if (readings?.map { it.code_id }?.contains(item.codeItem.id) == true) {
                    checkBox.isChecked = true
                }
            }


        }


    }


}
