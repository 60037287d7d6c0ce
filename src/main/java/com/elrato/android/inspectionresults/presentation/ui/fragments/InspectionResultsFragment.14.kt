package com.elrato.android.inspectionresults.presentation.ui.fragments

import android.widget.EditText
import app.base.AutoSaveFragment
import app.network.FilterListener
import com.google.android.material.textfield.TextInputLayout
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.masterdata.Level
import com.elrato.android.customviews.DropDownView
import com.elrato.android.inspectionresults.models.InspectionFeature
import com.elrato.android.inspectionresults.models.InspectionResultsResponseData
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.DropDownHelper
import com.elrato.android.utils.SessionUtils

class InspectionResultsFragment :
    AutoSaveFragment() {
    private var categorySlug: String? = null

    var inspectionFeatures: ArrayList<InspectionFeature>? = ArrayList()
    var inspectionResultsResponseData: InspectionResultsResponseData? = null
    var cyvaTraCCFeatures: CyvaTraCCFeatures? = null
    private var cyvaTraSEFeatures: CyvaTraSEFeatures? = null
    var isUserSwitchAnomalyManaully = false

    private var isNewForm = false

    fun showFeatureDropDown(
        pos: Int,
        title: String,
        dropDownView: DropDownView,
        nextDropDown: DropDownView,
        isFrom: Boolean
    ) {
        DropDownHelper.showAssetFeatureDropDown(
            mActivity,
            title,
            inspectionResultsResponseData?.cyvaTraCCFeatures,
            if (isFrom) if (inspectionFeatures!!.size > 0) inspectionFeatures?.get(pos)?.featureFromId
            else "" else if (inspectionFeatures!!.size > 0) inspectionFeatures?.get(pos)?.featureToId else "",
            object :
                FilterListener {
                override fun onDoneClick(items: ArrayList<ItemList>) {
                    if (items.size > 0) {
                        // Choosing "all" sets From to the first feature's id and To to the last
                        // one's, so ids [5, 8, 12] become from "5" and to "12". Both drop-downs
                        // then show "all", and the early return skips the single-item handling
                        // below.
                        if (items[0].itemId == "all"
                            && inspectionResultsResponseData?.cyvaTraCCFeatures != null
                            && inspectionResultsResponseData?.cyvaTraCCFeatures?.size!! > 0
                        ) {
                            inspectionFeatures?.get(pos)?.featureFromId =
                                inspectionResultsResponseData?.cyvaTraCCFeatures?.get(0)?.id.toString()
                            inspectionFeatures?.get(pos)?.featureToId =
                                inspectionResultsResponseData?.cyvaTraCCFeatures?.get(
                                    inspectionResultsResponseData?.cyvaTraCCFeatures?.size!! - 1
                                )?.id.toString()
                            dropDownView.setText("all")
                            nextDropDown.setText("all")
                            return
                        }

                        if (isFrom) {
                            inspectionFeatures?.get(pos)?.featureFromId = items[0].itemId
                            if (items[0].itemId == "0") inspectionFeatures?.get(pos)?.featureToId =
                                items[0].itemId

                        } else {
                            inspectionFeatures?.get(pos)?.featureToId = items[0].itemId
                            if (items[0].itemId == "0") inspectionFeatures?.get(pos)?.featureFromId =
                                items[0].itemId
                        }
                        dropDownView.setText(items[0].itemName)
                        if (items[0].itemId == "0")
                            nextDropDown.setText(items[0].itemName)
                    }


                }

                override fun onCancelClick() {
                }

                override fun onClear() {
                    // Only the edited end is cleared. The other end keeps its id and its text.
                    if (isFrom) {
                        inspectionFeatures?.get(pos)?.featureFromId = ""
                    } else {
                        inspectionFeatures?.get(pos)?.featureToId = ""
                    }
                    dropDownView.setText("")
                }

                override fun onSearchTextChanged(search: String) {

                }

                override fun onBottomReached() {


                }

            })
    }


    fun showHideError(editText: EditText, inputLayout: TextInputLayout) {
        try {
            var topcont: Double? = null
            var errorShow = false
            // A null slug or a non-numeric entry lands in the catch below, which only logs. In
            // that case neither showError nor hideError runs.
            if (categorySlug?.equals("ut")!! || categorySlug.equals(
                    "ut_se",
                    false
                ) || categorySlug.equals("ut_misc", false)
                || categorySlug.equals("rt", false) || categorySlug.equals(
                    "rt_se",
                    false
                ) || categorySlug.equals("rt_misc", false)
            ) {
                // Blank input leaves topcont null, and a null value never counts as below the top
                // conc.
                if (editText.text.toString().trim() != "")
                    topcont = editText.text.toString().trim().toDouble()

                //show error if lower than top conc
                if (cyvaTraCCFeatures != null) {
                    val conc = cyvaTraCCFeatures?.conc
                    if (conc != null) {
                        val topConc = conc.toDouble()
                        errorShow = topcont != null && topcont < topConc
                    }
                }
                //the SE features' top conc decides when present
                if (cyvaTraSEFeatures != null) {
                    val conc = cyvaTraSEFeatures?.conc
                    if (conc != null) {
                        val topConc = conc.toDouble()
                        errorShow = topcont != null && topcont < topConc
                    }

                }

            } else if (categorySlug.equals("utg", false) || categorySlug.equals(
                    "utg_misc",
                    false
                )
            ) {
                if (editText.text.toString().trim() != "")
                    topcont = editText.text.toString().trim().toDouble()

                //show error if lower than top conc
                if (cyvaTraCCFeatures != null) {
                    val conc = cyvaTraCCFeatures?.conc
                    if (conc != null) {
                        val topConc = conc.toDouble()
                        errorShow = topcont != null && topcont < topConc
                    }
                }

            }
            // The error shows only when the entered value is below the top conc. With conc 6.0, an
            // entry of 5.5 shows the error and 6.0 hides it.
            if (errorShow)
                showError(editText, inputLayout)
            else
                hideError(editText, inputLayout)

        } catch (exception: Exception) {
            AppUtils.logException(exception)
        }

    }

    fun showLevelDropDown(pos: Int, title: String, dropDownView: DropDownView) {
        // Levels come from the first anomaly code whose id matches this feature's codeId.
        val levels =
            inspectionResultsResponseData?.anomalyCodes?.filter { it.id == inspectionFeatures?.get(
                pos
            )?.codeId }?.firstOrNull()?.levels

        var list: ArrayList<Level>
        // New forms offer priorities "1", "2" and levels with no priority. Older forms offer "0"
        // and "2".
        when {
            isNewForm -> {
                // only 1, 2 and no priority list
                list = levels?.filter { it.priority == "1" || it.priority == "2" || it.priority.isNullOrEmpty() } as ArrayList<Level>
            }
            else -> {
                // 0 and 2 list
                list = levels?.filter { it.priority == "0" || it.priority == "2" } as ArrayList<Level>

            }
        }

        //show only levels without priority
        if (SessionUtils.getMode() == "1") {
            // This empties only the filtered copy, not levels. In mode "1", only levels without a
            // priority are offered.
            list.clear()
            list = levels?.filter { it.priority.isNullOrEmpty() } as ArrayList<Level>
        }

        DropDownHelper.showLevelDropDown(
            mActivity,
            title,
            list,
            inspectionFeatures?.get(pos)?.levelId,
            object :
                FilterListener {
                override fun onDoneClick(items: ArrayList<ItemList>) {
                    if (items.size > 0) {
                        inspectionFeatures?.get(pos)?.levelId = items[0].itemId

                        dropDownView.setText(items[0].itemName)

                        //set the anomaly switch from the chosen level unless the user switched it manually
                        if (!isUserSwitchAnomalyManaully) {
                            // The chosen level is looked up in the unfiltered levels, not in list.
                            // A null priority turns the anomaly switch off and "1" turns it on.
                            // Any other priority, including "", leaves the switch as it is.
                            val level =
                                levels?.firstOrNull { it.id == items[0].itemId }

                            if (level != null) {
                                if (level.priority == null) {
                                    root.binding.scAnomaly.isChecked = false
                                    changeSwitchColor(false, root.binding.scAnomaly)
                                    isUserSwitchAnomalyManaully = false
                                } else if (level.priority == "1") {
                                    root.binding.scAnomaly.isChecked = true
                                    changeSwitchColor(true, root.binding.scAnomaly)
                                    isUserSwitchAnomalyManaully = false
                                }
                            }
                        }

                    }


                }

                override fun onCancelClick() {
                }

                override fun onClear() {
                    // Clearing empties levelId, and with it the text.
                    inspectionFeatures?.get(pos)?.levelId = ""
                    dropDownView.setText("")
                    //turn the anomaly switch off unless the user switched it manually
                    if (!isUserSwitchAnomalyManaully) {
                        root.binding.scAnomaly.isChecked = false
                        changeSwitchColor(false, root.binding.scAnomaly)
                        isUserSwitchAnomalyManaully = false
                    }
                }

                override fun onSearchTextChanged(search: String) {

                }

                override fun onBottomReached() {


                }

            })
    }
}
