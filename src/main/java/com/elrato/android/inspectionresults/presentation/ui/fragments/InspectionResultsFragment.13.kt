package com.elrato.android.inspectionresults.presentation.ui.fragments

import android.app.DatePickerDialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.base.AutoSaveFragment
import app.ui.binding.FragmentInspectionResultsBinding
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.masterdata.Level
import com.elrato.android.customviews.DropDownView
import com.elrato.android.inspectionresults.models.InspectionFeature
import com.elrato.android.inspectionresults.models.InspectionResultsResponseData
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.DropDownHelper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.network.FilterListener

class InspectionResultsFragment : AutoSaveFragment() {

    private lateinit var arguments: InspectionResultsFragmentArgs
    private lateinit var viewModel: InspectionResultsViewModel
    var categorySlug: String? = null
    private lateinit var adapter: InspectionFeatureAdapter
    private var inspectionResultsResponseData: InspectionResultsResponseData? = null
    private var inspectionFeatures: ArrayList<InspectionFeature>? = ArrayList()
    private var observationId: Long = 0
    private var contractId: Int = 0
    var status: String? = ""
    var severityId: String? = ""
    var anomalyThreatId: String? = ""

    lateinit var root: FragmentInspectionResultsBinding

    fun showAnomalyThreatDropDown() {
        DropDownHelper.showAnomalyThreatDropDown(
            mActivity,
            getString(R.string.anomaly_threat),
            inspectionResultsResponseData?.anomalyThreats,
            anomalyThreatId,
            object : FilterListener {
                override fun onClear() {
                    anomalyThreatId = ""
                    root.anomalyThreatContainer.anomalyThreatText.text = ""
                }

                override fun onDoneClick(items: ArrayList<ItemList>) {
                    // Only the first picked item is used; an empty list keeps the previous
                    // selection and id.
                    if (items.size > 0) {
                        anomalyThreatId = items[0].itemId
                        root.anomalyThreatContainer.anomalyThreatText.text = items[0].itemName
                    }
                }
                override fun onCancelClick() {
                }
                override fun onSearchTextChanged(search: String) {
                }
                override fun onBottomReached() {
                }
            }
            )
    }

    fun showAssetComponentStatusDropDown() {
        DropDownHelper.showAssetComponentsStatusDropDown(
        mActivity,
        getString(R.string.assetComponentStatus),
        inspectionResultsResponseData?.assetComponentsStatus,
        status,
        object : FilterListener {
            override fun onClear() {
                // Only "st_se" colours the status field, so only there does clearing need to undo
                // the colour.
                if (categorySlug == "st_se") {
                    root.statusView.background = activity?.resources?.getDrawable(R.color.white_rounded_box)
                }
                status = ""
                root.statusView.text = ""
                // Clearing the status also unchecks the anomaly switch, so it never stays on with
                // no status chosen.
                root.anomalyContainer.anomalySwitch.isChecked = false
            }

            override fun onDoneClick(items: ArrayList<ItemList>) {
                // The background goes back to white before every pick, so a status outside 1–4, or
                // any category other than "st_se", never keeps the colour of an earlier pick.
                root.statusView.background = activity?.resources?.getDrawable(R.color.white_rounded_box)
                if (items.size > 0) {
                    status = items[0].itemId
                    root.statusView.text = items[0].itemName
                    // A null isAnomaly counts as false and unchecks the switch.
                    root.anomalyContainer.anomalySwitch.isChecked = items[0].isAnomaly == true
                    if (categorySlug == "st_se") {
                        // Status ids may arrive as "1.0", so the decimal part is dropped before comparing
                        val statusValue = status!!.replace(".0", "")
                        // Only ids 1 to 4 get a colour; any other id keeps the white background
                        // set above.
                        if (statusValue == "1") {
                            root.statusView.background = activity?.resources?.getDrawable(R.color.status_missing_background)
                        } else if (statusValue == "2") {
                            root.statusView.background = activity?.resources?.getDrawable(R.color.status_critical_background)
                        } else if (statusValue == "3") {
                            root.statusView.background = activity?.resources?.getDrawable(R.color.status_reject_background)
                        } else if (statusValue == "4") {
                            root.statusView.background = activity?.resources?.getDrawable(R.color.status_ok_background)
                        }
                    }
                }
            }
            override fun onCancelClick() {
            }
            override fun onSearchTextChanged(search: String) {
            }
            override fun onBottomReached() {
            }
        }
        )
    }

    fun showCivilSeverityDropDown() {
        // categorySlug must be set before this runs; a null slug throws here. Slugs other than
        // "civil_misc" and "steel_misc" open no dropdown.
        if (categorySlug?.equals("civil_misc")!!) {
            AppUtils.logDebug("showCivilSeverityDropDown>>>>>>>>>>>>>civil>>>>>>>" + inspectionResultsResponseData?.civilSeverities)
            DropDownHelper.showCivilSeverityDropDown(
                    mActivity,
                    getString(R.string.severity),
                    inspectionResultsResponseData?.civilSeverities,
                    severityId,
                    object : FilterListener {
                        override fun onClear() {
                            severityId = ""
                            root.severityContainer.severityText.text = ""
                            root.severityContainer.severityExtra.text = ""
                            root.severityContainer.severityExtra.visibility = View.GONE
                            root.severityContainer.severityDetailLabel.visibility = View.GONE
                        }

                        // The extra text and its label are shown only while a severity is picked
                        // and hidden again on clear.
                        override fun onDoneClick(items: ArrayList<ItemList>) {
                            if (items.size > 0) {
                                severityId = items[0].itemId
                                root.severityContainer.severityText.text = items[0].itemName
                                root.severityContainer.severityExtra.text = items[0].extra
                                root.severityContainer.severityExtra.visibility = View.VISIBLE
                                root.severityContainer.severityDetailLabel.visibility = View.VISIBLE
                            }
                        }

                        override fun onCancelClick() {
                        }

                        override fun onSearchTextChanged(search: String) {
                        }

                        override fun onBottomReached() {
                        }
                    }
                    )
        } else if (categorySlug?.equals("steel_misc")!!) {
            AppUtils.logDebug("showCivilSeverityDropDown>>>>>>>>>>>>steel>>>>>>>>" + inspectionResultsResponseData?.steelSeverities)
            DropDownHelper.showSteelSeverityDropDown(
                    mActivity,
                    getString(R.string.severity),
                    inspectionResultsResponseData?.steelSeverities,
                    severityId,
                    object : FilterListener {
                        override fun onClear() {
                            severityId = ""
                            root.severityContainer.severityText.text = ""
                            root.severityContainer.severityExtra.text = ""
                            root.severityContainer.severityExtra.visibility = View.GONE
                            root.severityContainer.severityDetailLabel.visibility = View.GONE
                        }

                        override fun onDoneClick(items: ArrayList<ItemList>) {
                            if (items.size > 0) {
                                severityId = items[0].itemId
                                root.severityContainer.severityText.text = items[0].itemName
                                root.severityContainer.severityExtra.text = items[0].extra
                                root.severityContainer.severityExtra.visibility = View.VISIBLE
                                root.severityContainer.severityDetailLabel.visibility = View.VISIBLE
                            }
                        }

                        override fun onCancelClick() {
                        }

                        override fun onSearchTextChanged(search: String) {
                        }

                        override fun onBottomReached() {
                        }
                    }
                    )
        }
    }

    fun showDateDialog(dropDownView: DropDownView) {

        val c = Calendar.getInstance()
        val mYear = c.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, the same as the picker's month, hence the +1 inside the
        // callback.
        val mMonth = c.get(Calendar.MONTH)
        val mDay = c.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            requireActivity(),
            { view, year, monthOfYear, dayOfMonth ->
                val actualMonth = monthOfYear + 1

                val actualMonthString: String
                // Only the month is padded; the day is left as picked, so day 5 of March gives
                // "5-03-" plus the year.
                actualMonthString = if (actualMonth < 10) {
                    "0$actualMonth"
                } else
                    actualMonth.toString()
                val _date = "$dayOfMonth-$actualMonthString-$year"

                // Parsing and formatting again with "dd" turns "5-03-" plus the year into "05-03-"
                // plus the year, so the field always holds a two-digit day and month.
                val dateFormatInput = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                val dateFormatOutput = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)

                val date: Date?
                var strDate = ""
                // If parsing fails, strDate stays empty and the field is cleared.
                try {
                    date = dateFormatInput.parse(_date)
                    strDate = dateFormatOutput.format(date!!)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                dropDownView.setText(strDate)

            },
            mYear, mMonth, mDay
        )
        datePickerDialog.show()

    }

    /**
     * pos must index the same feature in both levelsList's child views and inspectionFeatures, so
     * both must be in the same order. Any exception, such as pos past the end of
     * inspectionFeatures, is logged and not rethrown.
     */
    fun showDescriptionAndLevel(pos: Int) {
        try {
            val levelLayout =
                root.levelsList.getChildAt(pos)?.findViewById<LinearLayout>(R.id.levelLayout)
            val descriptionTxt =
                root.levelsList.getChildAt(pos)?.findViewById<TextView>(R.id.levelDescriptionTxt)
            val levelTxt =
                root.levelsList.getChildAt(pos)?.findViewById<DropDownView>(R.id.levelTxt)
            levelLayout?.visibility = View.VISIBLE
            levelTxt?.visibility = View.VISIBLE
            // The level picker is enabled only when the feature's anomaly code is found and has at
            // least one level; an unknown code disables it.
            val levels = inspectionResultsResponseData?.anomalyCodes?.firstOrNull { it.id == inspectionFeatures?.get(pos)?.codeId }?.levels
            if (levels != null && levels.isNotEmpty()) {
                GlobalFunctions.enableView(levelTxt?.findViewById(R.id.carrotRight))
                GlobalFunctions.enableView(levelTxt)
            } else {
                GlobalFunctions.disableAndDimmView(levelTxt?.findViewById(R.id.carrotRight))
                GlobalFunctions.disableAndDimmView(levelTxt)
            }
            // The description becomes null when no anomaly code matches the feature's codeId.
            descriptionTxt?.text =
                inspectionResultsResponseData?.anomalyCodes?.firstOrNull { it.id == inspectionFeatures?.get(
                    pos
                )?.codeId }?.description
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * containerPos must be non-null and the feature's levels must be non-null, or the !! calls
     * throw. Only the first level whose codeId equals codeId is updated.
     */
    fun onLevelSelected(level: Level?, codeId: Int?, containerPos: Int?) {

        for (levelsPos in inspectionFeatures?.get(containerPos!!)?.levels?.indices!!) {
            val levelVal = inspectionFeatures?.get(containerPos)?.levels?.get(levelsPos)
            if (levelVal?.codeId == codeId) {

                // Fields are copied one by one into the existing entry instead of replacing it. A
                // null level sets them all to null, codeId included.
                inspectionFeatures?.get(containerPos)?.levels?.get(levelsPos)?.id = level?.id
                inspectionFeatures?.get(containerPos)?.levels?.get(levelsPos)?.assetCodeId =
                    level?.assetCodeId
                inspectionFeatures?.get(containerPos)?.levels?.get(levelsPos)?.containerId =
                    level?.containerId
                inspectionFeatures?.get(containerPos)?.levels?.get(levelsPos)?.coverId =
                    level?.coverId
                inspectionFeatures?.get(containerPos)?.levels?.get(levelsPos)?.levelValue =
                    level?.levelValue
                inspectionFeatures?.get(containerPos)?.levels?.get(levelsPos)?.parentView =
                    level?.parentView
                // codeId is overwritten last, since the comparison above uses it; after this the
                // entry carries the picked level's code.
                inspectionFeatures?.get(containerPos)?.levels?.get(levelsPos)?.codeId =
                    level?.codeId

                val levelTxt =
                    root.levelsList.getChildAt(containerPos)?.findViewById<DropDownView>(R.id.levelTxt)
                levelTxt?.findViewById<TextView>(R.id.selectedValue)?.text =
                    inspectionFeatures?.get(containerPos)?.levels?.get(0)?.levelValue.toString()

                // Stopping after the first match leaves any later entries with the same codeId
                // unchanged.
                break

            }
        }


    }

    data class Color(var isSelected: Boolean = false, val description: String)

}
