/*
 * Shows the editable readings that belong to one parent row of a nested list, and reports each
 * change to the host through WKReadingFeatures. Every callback carries both the parent's position
 * and the reading's position. onCreateViewHolder gives each holder the parent position, the
 * activity, the callback and the range bounds. onBindViewHolder fills the row and wires its add
 * and remove buttons. On each bind the holder attaches a fresh TextWatcher that checks the typed
 * reading against a number pattern and the range, colours the row, and forwards the text. The list
 * changes only through updateInsertingItems and a confirmed removal.
 */
package com.elrato.android.inspectionresults.presentation.ui.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.ralridor.dialogs.AlertDialogFragment
import com.ralridor.utils.DateUtils
import com.elrato.android.R
import com.elrato.android.customviews.CustEditText
import com.elrato.android.customviews.CustTextView
import com.elrato.android.inspectionresults.models.FeatrureReading
import com.elrato.android.utils.AppUtils
import java.util.Locale
import java.util.TimeZone

class WKReadingAdapter(
    val readings: MutableList<FeatrureReading>? = mutableListOf(),
    val postionOfParent: Int,
    val activity: Activity,
    val wkReadingFeatures: WKReadingFeatures,
    val maxOPRange: String,
    val minOPRange: String,
    val unitOP: String,
) :
    RecyclerView.Adapter<WKReadingAdapter.WkReadingViewHolder>() {

    /**
     * Only notifies the host; this method does not change the adapter's own list.
     */
    private fun addNewReading(position: Int) {
        wkReadingFeatures.addReadingClicked(postionOfParent, position)
    }

    /**
     * Asks for confirmation in a dialog that cannot be dismissed by tapping outside it. Any
     * exception thrown while building or showing the dialog is logged and swallowed.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun removeReading(position: Int) {
        try {
            val fragment = AlertDialogFragment()
            fragment.setMessage("Are you sure to remove this reading")
            fragment.isCancelable = false
            // The item is removed from the list before notifyItemRemoved, so getItemCount already
            // reports the smaller size. The full refresh then rebinds every row, so each click
            // lambda captures its new index.
            fragment.setPositiveButton(activity.getString(R.string.yes)) { dialog, _ ->
                readings?.removeAt(position)
                notifyItemRemoved(position)
                wkReadingFeatures.removeReadingClciked(postionOfParent, position)
                notifyDataSetChanged()
                dialog.dismiss()
            }
            fragment.setNegativeButton(activity.getString(R.string.no)) { dialog, _ ->
                dialog.dismiss()
            }
            fragment.show(activity.fragmentManager, null)

        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }

    }

    override fun getItemCount(): Int {
        // Throws if readings is null.
        return readings!!.size
    }

    /**
     * Replaces the whole list with newReadins, which must not be null, then refreshes and asks the
     * host to scroll to the last index. With three readings, both calls receive 2; with an empty
     * list, both receive -1.
     */
    fun updateInsertingItems(newReadins: MutableList<FeatrureReading>?) {

        readings?.clear()
        readings?.addAll(newReadins!!)
        notifyItemInserted(readings!!.size - 1)
        notifyDataSetChanged()
        wkReadingFeatures.onNewCodeAddedScrollToIt(
            postionOfParent,
            readings!!.size - 1
        )
    }

    /**
     * The click lambdas capture the index at bind time. They stay in step with the list because a
     * removal triggers notifyDataSetChanged, which rebinds every row. The remove button appears
     * only when there are two or more readings, so the last remaining reading cannot be removed.
     */
    override fun onBindViewHolder(holder: WkReadingViewHolder, position: Int) {
        holder.binData(
            activity,
            readings?.get(
                position
            )
        )
        holder.tvAddNewReading?.setOnClickListener {
            addNewReading(position)
        }
        if (readings!!.size > 1) {
            holder.tvRemoveFeatureCode?.visibility = View.VISIBLE
            holder.tvRemoveFeatureCode?.setOnClickListener {
                removeReading(position)
            }
        } else {
            holder.tvRemoveFeatureCode?.visibility = View.GONE
        }
    }

    class WkReadingViewHolder(
        view: View,
        val postionOfParent: Int,
        val activity: Activity,
        val wkReadingFeatures: WKReadingFeatures,
        val maxOPRange: String,
        val minOPRange: String,
        val unitOP: String,
    ) :
        RecyclerView.ViewHolder(view) {
        var et_reading: CustEditText? = null
        var et_date: CustEditText? = null
        var et_time: CustEditText? = null

        private lateinit var container: RelativeLayout
        var tvAddNewReading: CustTextView? = null
        var tvRemoveFeatureCode: CustTextView? = null
        lateinit var ilInspectionComments: TextInputLayout
        /**
         * Kept so binData can detach the previous watcher before adding a new one. Without this, a
         * recycled holder would stack watchers, and each of them would report text for rows it no
         * longer shows.
         */
        private var readingWatcher: TextWatcher? = null

        /**
         * Restores the normal background and the neutral text and hint colour.
         */
        private fun hideError(
            editText: EditText,
            inputLayout: TextInputLayout,
            container: RelativeLayout,
        ) {

            container.background =
                ContextCompat.getDrawable(activity, R.drawable.bg_state_enabled)

            editText.setTextColor(activity.resources.getColor(R.color.color_484e53))
            inputLayout.setHintTextColor(
                activity.resources.getColorStateList(R.color.color_484e53)
            )
        }


        /**
         * Switches the row to the error background and accent colour.
         */
        private fun showError(
            editText: EditText,
            inputLayout: TextInputLayout,
            container: RelativeLayout,
        ) {

            container.background =
                ContextCompat.getDrawable(activity, R.drawable.bg_state_error)

            editText.setTextColor(activity.resources.getColor(R.color.colorAccent))
            inputLayout.setHintTextColor(
                activity.resources.getColorStateList(R.color.colorAccent)
            )
        }

        /**
         * Views are looked up again on every bind. The fields are cleared before the new watcher
         * exists, and because the watcher ignores empty text, the clears report nothing to the
         * host.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        fun binData(activity: Activity, readingFeature: FeatrureReading?) {
            container =
                itemView.findViewById(R.id.clContainer)
            tvAddNewReading =
                itemView.findViewById(R.id.tvAddNewReading)
            ilInspectionComments =
                itemView.findViewById(R.id.ilInspectionComments)
            et_date =
                itemView.findViewById(R.id.et_date)
            et_time =
                itemView.findViewById(R.id.et_time)
            tvRemoveFeatureCode =
                itemView.findViewById(R.id.tvRemoveFeatureCode)
            et_reading =
                itemView.findViewById(R.id.et_reading)
            et_time?.setText("")
            et_reading?.setText("")
            et_reading?.setSelection(et_reading?.text?.length!!)
            ilInspectionComments.hint = "Reading, $unitOP"
            et_date?.setText("")

            // Each bind starts from the non-error look; only the watcher can switch the row to
            // error.
            hideError(et_reading!!, ilInspectionComments, container)
            readingWatcher?.let { et_reading!!.removeTextChangedListener(it) }
            readingWatcher = object : TextWatcher {

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    et_reading?.setSelection(et_reading?.text?.length!!)

                    // Empty text is neither validated nor reported, so clearing the field never
                    // sends "" to the host and leaves the colour as it was.
                    if (s.toString().isNotEmpty()) {
                        val _num = s.toString()
                        val maxDigits = 12
                        val maxDecimals = 4
                        // Optional minus sign, up to 12 integer digits and up to 4 decimals
                        val re = Regex("^-?[0-9]{1,$maxDigits}(?:\\.[0-9]{1,$maxDecimals})?$")
                        try {
                            var aa: Double? = null
                            // A lone "-" leaves aa null, so the colour is left unchanged but the
                            // text is still reported. "-3.5" becomes 3.5 * -1 = -3.5.
                            if (_num.toString().startsWith("-") && _num.toString().length > 1) {
                                val bb = _num.toString().replace("-", "")
                                aa = bb.toDouble() * -1
                            } else if (_num.toString()
                                    .startsWith("-") && (_num.toString().length) == 1
                            ) {
                                aa = null
                            } else {
                                aa = _num.toString().toDouble()
                            }
                            if (aa != null) {
                                // All three checks must pass: pattern, aa at least min, value at
                                // most max. With min "0" and max "100": "50.25" clears the error,
                                // "150" and "-2" show it, and "12.34567" shows it because it has
                                // five decimals.
                                if (re.containsMatchIn(_num) == true && !(aa < minOPRange.toDouble()) && !(_num.toString().toDouble() > maxOPRange.toDouble())) {
                                    hideError(et_reading!!, ilInspectionComments, container)
                                } else {
                                    showError(et_reading!!, ilInspectionComments, container)
                                }
                            }
                        } catch (ex: NumberFormatException) {
                            // Text that is no number, such as "1.2.3", is shown in error.
                            if (_num.toDoubleOrNull() == null) showError(et_reading!!, ilInspectionComments, container)
                        }
                        // This runs even when parsing failed, so text such as "1.2.3" still
                        // reaches the host, shown in error as an out-of-range reading is.
                        // adapterPosition gives the row's current index rather than the index it
                        // was bound at.
                        wkReadingFeatures.addReadingText(
                            postionOfParent, adapterPosition, s.toString().trim()
                        )
                    }
                }

            }
            et_reading!!.addTextChangedListener(readingWatcher)
            // Text is set after the watcher is attached, so a stored reading is validated and
            // coloured at once. It is also sent back to the host through addReadingText.
            if (readingFeature != null) {
                et_time?.setText("")
                et_reading?.setText("")
                et_date?.setText("")
                val reading = readingFeature.reading
                if (reading != null && reading.isNotEmpty()) {
                    // A reading of a single space passes isNotEmpty but is skipped here, so the
                    // field stays blank.
                    if (!reading.equals("", false) && !reading.equals(" ", false)) {
                        try {
                            et_reading?.setSelection(et_reading?.text?.length!!)
                            et_reading!!.setText(reading)
                        } catch (ex: Exception) {
                        }
                    }
                }
                val readingTime = readingFeature.time
                if (readingTime != null && readingTime.isNotEmpty()) {
                    // Converts the stored HH:mm from UTC to the device's time zone, keeping the
                    // same pattern.
                    val convertedTime = DateUtils.convertDateToTimeZone(readingFeature.time, "HH:mm"
                        ,"HH:mm"
                        ,Locale.US,TimeZone.getTimeZone("utc")
                        ,TimeZone.getDefault())

                    et_time!!.setText(convertedTime)
                }
                val readingDate = readingFeature.date
                if (readingDate != null && readingDate.isNotEmpty()) {

                    // The date is joined with the time before conversion, so a late UTC time can
                    // fall on the next local day. The result is dd-MMM-yyyy, and its dashes are
                    // then turned into spaces.
                    val convertedDate = DateUtils.convertDateToTimeZone(readingFeature.date+", "+readingFeature.time,
                         "yyyy-MM-dd, HH:mm"
                        ,"dd-MMM-yyyy"
                        ,Locale.US,TimeZone.getTimeZone("utc")
                        ,TimeZone.getDefault())

                    et_date!!.setText(convertedDate!!.replace("-"," "))
                }

            }
        }
    }

    /**
     * The parent position in every call lets the host find the reading within its nested data.
     * readingPostion is the index inside this adapter's list.
     */
    interface WKReadingFeatures {
        fun addReadingText(postionOfParent: Int, readingPostion: Int, readingText: String)
        fun addReadingClicked(postionOfParent: Int, readingPostion: Int)
        fun removeReadingClciked(postionOfParent: Int, readingPostion: Int)
        fun onNewCodeAddedScrollToIt(postionOfParent: Int, readingPostion: Int)
    }

    /**
     * Each holder receives the adapter's parent position, callback and range values, so all rows
     * of one parent validate against the same bounds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WkReadingViewHolder {

        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_child_reading_feature_container, parent, false)
        return WkReadingViewHolder(
            view,
            postionOfParent,
            activity,
            wkReadingFeatures,
            maxOPRange,
            minOPRange,
            unitOP,
        )
    }

}
