package com.elrato.android.dynamicforms.assetmanagement.builder

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import com.google.gson.Gson
import com.elrato.android.common.models.cyvatra.CCMAddColumn
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import java.util.Calendar

class AssetDynamicForms(private val assetId: String, private val assetModel: AssetModel,
                        private val listener: Onclick?,
                        private val activity: Activity?,
                        private val ccmAddColumns: List<CCMAddColumn>?,
                        private val ccmSlug: String?,
                        private val additionalInfo: AdditionalInfoModel? = null) {
    private var wkrouteId: String? = null
    private var subProjectId: String? = null
    private var columnOneSelected: String? = null
    private var columnTwoSelected: String? = null
    private var columnThreeSelected: String? = null
    private var columnFourSelected: String? = null
    private var columnFiveSelected: String? = null
    private var columnOne: String? = null
    private var columnTwo: String? = null
    private var columnThree: String? = null
    private var columnFour: String? = null
    private var columnFive: String? = null

    fun setWkrouteId(wkrouteId: String?) {
        this.wkrouteId = wkrouteId
    }

    fun setupCCMColumnsFields() {
        // This takes the first entry matching both subProjectId and ccmSlug. With no match, or a
        // null list, all ten column values become null.
        val ccmColumn: CCMAddColumn? = ccmAddColumns?.firstOrNull { it.subProjectId == subProjectId && it.databaseSlug.equals(ccmSlug) }
        columnOneSelected = ccmColumn?.columnOneSelected
        columnTwoSelected = ccmColumn?.columnTwoSelected
        columnThreeSelected = ccmColumn?.columnThreeSelected
        columnFourSelected = ccmColumn?.columnFourSelected
        columnFiveSelected = ccmColumn?.columnFiveSelected

        columnOne = ccmColumn?.columnOne
        columnTwo = ccmColumn?.columnTwo
        columnThree = ccmColumn?.columnThree
        columnFour = ccmColumn?.columnFour
        columnFive = ccmColumn?.columnFive
    }

    fun showDateDialog(field: Field?) {
        val calendar: Calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH)
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        // A null activity throws here, before any dialog is built.
        val datePickerDialog = DatePickerDialog(activity!!, { view, year, monthOfYear, dayOfMonth ->
            val dateString = "$dayOfMonth/${monthOfYear + 1}/$year"
            field?.value = dateString
            field?.displayValue = dateString
            // This serialises the whole assetModel after the field's value is set, then compares
            // it with the field's isInProgress string. A match clears hasValueChanged.
            val jsonIsInProgress  = Gson().toJson(assetModel)
            if (jsonIsInProgress == field?.isInProgress) {
                field?.hasValueChanged = false
            } else {
                field?.hasValueChanged = true
            }
            // The listener fires only after value, displayValue and hasValueChanged are all
            // updated.
            listener?.onclick()
        }, year, month, day)
        datePickerDialog.show()
    }

    fun showDateTimeDialog(field: Field?) {
        val calendar: Calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH)
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(activity!!, { view, yearSelected, monthSelected, daySelected ->
            val  hour_x = Calendar.HOUR_OF_DAY
            val minute_x = Calendar.MINUTE
            val timePickerDialog = TimePickerDialog(activity,
                TimePickerDialog.OnTimeSetListener { _, hourOfDay, minuteSelected ->
                    val dateString = "$daySelected/${monthSelected + 1}/$yearSelected $hourOfDay:$minuteSelected"
                    field?.value = dateString
                    field?.displayValue = dateString
                    val jsonIsInProgress  = Gson().toJson(assetModel)
                    if (jsonIsInProgress == field?.isInProgress) {
                        field?.hasValueChanged = false
                    }  else {
                        field?.hasValueChanged = true
                    }
                    listener?.onclick()
                },
                hour_x,
                minute_x,
                false
            )
            // The time picker opens only once a date is chosen, so cancelling either dialog leaves
            // the field unchanged.
            timePickerDialog.show()
        }, year, month, day)
        datePickerDialog.show()
    }
}
