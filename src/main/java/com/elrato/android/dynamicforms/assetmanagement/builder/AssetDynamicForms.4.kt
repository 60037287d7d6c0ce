package com.elrato.android.dynamicforms.assetmanagement.builder

import app.cyvatra.adapter.MediaDocumentAdapter
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.assetmanagement.presentation.ui.activities.AddEditAssetManagementActivity
import com.elrato.android.assetmanagement.presentation.ui.fragments.AddEditAssetManagementFragment
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.GroupItem
import com.elrato.android.dialogs.ItemsListDialogFragment
import com.elrato.android.dynamicforms.assetmanagement.models.Container
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import com.elrato.android.utils.AppUtils

class AssetDynamicForms(private val parentLayout: LinearLayout?, private val containers: ArrayList<Container>?,
                        private val activity: Activity?, private var subProjectId: String?, private var serviceIds: ArrayList<String>?) {
    private var pipingDropDown: ItemsListDialogFragment? = null
    private var componentLinear: LinearLayout? = null
    private var circuitsDropDown: ItemsListDialogFragment? = null
    private var equipmentsDropDown: ItemsListDialogFragment? = null
    private var groupsDropDown: DialogFragment? = null

    private var documentsAdapter: MediaDocumentAdapter? = null
    private var componentIndex = 0
    private var pipings: ArrayList<CyvaTraCCPiping> = ArrayList()

    private fun getRoutesIfWK() {
        // Routes are requested only when the current fragment is the add/edit fragment and reports
        // isWK.
        if (activity is AddEditAssetManagementActivity && activity.getCurrentFragment() is AddEditAssetManagementFragment) {
            val fragment = activity.getCurrentFragment() as AddEditAssetManagementFragment
            if (fragment.isWK()) {
                (activity.getCurrentFragment() as AddEditAssetManagementFragment).getRoutes(true, subProjectId)
            }
        }
    }

    // Date picker callback: the field shows dd/MM/yyyy, its content description keeps yyyy-MM-dd.
    private fun onDateSet(field: Field?, forms: AssetDynamicForms, picker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based, so one is added. Month and day are padded to two
        // digits, so month index 0 and day 7 become "01" and "07".
        var rmonth = (month + 1).toString()
        var rday = dayOfMonth.toString()
        if (month + 1 < 10) {
            rmonth = "0" + (month + 1)
        }
        if (dayOfMonth < 10) {
            rday = "0$dayOfMonth"
        }
        var msg: String = year.toString() + "-" + rmonth + "-" + rday
        // For these four tags, "00:00:00" is appended straight after the day with no separator.
        // Only the content description and an "api_method" value carry this suffix.
        if (field?.tag.equals("Chemical_Cost_As_of_date", ignoreCase = false) || field?.tag.equals("Chemical_Trade_Name_As_of_date", ignoreCase = false) || field?.tag.equals("Max_Allowable_Corrosion_Rate_as_of_date", ignoreCase = false)
                || field?.tag.equals("Modelled_Corrosion_Rate_Inhibited_as_of_date", ignoreCase = false)) msg = msg + "00:00:00"
        val mesage: String = rday.toString() + "/" + rmonth + "/" + year
        // Only "api_method" shows the yyyy-MM-dd form. Every other field shows dd/MM/yyyy, while
        // the content description always keeps the yyyy-MM-dd form.
        if (field?.tag.equals("api_method", ignoreCase = false)) forms.setFieldValueByTag(msg, field) else forms.setFieldValueByTag(mesage, field)
        forms.setFieldContentDescriptionByTag(msg, field)
    }

    // Date part of the date-time picker: hands the picked date on to the time picker.
    private fun onDateTimeDateSet(forms: AssetDynamicForms, field: Field?, picker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        var rmonth = (month + 1).toString()
        var rday = dayOfMonth.toString()
        val date: String
        if (month + 1 < 10) {
            rmonth = "0" + (month + 1)
        }
        if (dayOfMonth < 10) {
            rday = "0$dayOfMonth"
        }
        date = "$year-$rmonth-$rday"
        // Both forms of the date are passed on, so the time picker can write the shown value and
        // the content description separately.
        forms.showTimePicker(rday.toString() + "/" + rmonth + "/" + year, date, field)
    }

    private fun onTimeSet(renderingDate: String, requestDate: String, forms: AssetDynamicForms, field: Field?, picker: TimePicker, hourOfDay: Int, minute: Int) {
        var rhour = hourOfDay.toString()
        var rminute = minute.toString()
        if (hourOfDay < 10) {
            rhour = "0$hourOfDay"
        }
        if (minute < 10) {
            rminute = "0$minute"
        }
        // Seconds are always "00". Hour and minute are padded the same way as the date, so 9 and 5
        // become "09:05:00".
        forms.setFieldValueByTag("$renderingDate $rhour:$rminute:00", field)
        forms.setFieldContentDescriptionByTag("$requestDate $rhour:$rminute:00", field)
    }

    private fun showRemainingFieldsToast() {
        val remainingToast = ArrayList<String>()
        if (containers != null && !containers.isEmpty()) {
            for (container in containers) {
                if (container.fields == null || container.fields!!.isEmpty()) continue
                for (field in container.fields!!) {
                    // A required field counts as remaining only when its value is exactly the
                    // empty string. A null isRequired or title throws here.
                    if (field.isRequired!! && getValueByTag(field.tag) == "") remainingToast.add(field.title!!)
                }
            }
            if (remainingToast.size > 0) {
                var message = ""
                var i = 0
                for (remain in remainingToast) {
                    // This joins the titles with ", " and leaves no trailing separator, so A, B
                    // and C become "A, B, C".
                    message = if (i != remainingToast.size - 1) message + remain + ", " else "$message$remain"
                    i++
                }
                // "XXX" in the message is replaced, ignoring case, by the joined titles.
                AppUtils.showToastIfNotEmpty(activity!!, activity.getString(R.string.invalid_field_msg)?.replace("XXX", message, ignoreCase = true))
            }
        }
    }

    private fun showTankVesselFields(isTank: Boolean, isVessel: Boolean) {
        try {
            val storageTanks = GlobalFunctions.findViewByTag(parentLayout, "Storage Tanks")
            val storageTankTitle = GlobalFunctions.findViewByTag(parentLayout, "Storage Tanks Title")
            val vesselAndHeat = GlobalFunctions.findViewByTag(parentLayout, "Vessels and Heat Exchangers")
            val vesselAndHeatTitle = GlobalFunctions.findViewByTag(parentLayout, "Vessels and Heat Exchangers Title")
            val Vessels_Tank = GlobalFunctions.findViewByTag(parentLayout, "Vessels tank")
            val vesselTitle = GlobalFunctions.findViewByTag(parentLayout, "Vessels Tank Title")
            // The three titles are always hidden. "Vessels tank" is shown when either flag is set.
            storageTankTitle.visibility = View.GONE
            vesselAndHeatTitle.visibility = View.GONE
            vesselTitle.visibility = View.GONE
            storageTanks.visibility = if (isTank) View.VISIBLE else View.GONE
            vesselAndHeat.visibility = if (isVessel) View.VISIBLE else View.GONE
            Vessels_Tank.visibility = if (isTank || isVessel) View.VISIBLE else View.GONE
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
    }

    fun addPipings(cyvaTraCCPipings: List<CyvaTraCCPiping>?) {
        val selectionList = ArrayList<ItemList>()
        // The argument must be a non-null ArrayList, or the cast throws. Pipings accumulate across
        // calls, but the drop-down gets only the items from this call.
        pipings.addAll(cyvaTraCCPipings as ArrayList<CyvaTraCCPiping>)
        for (piping in cyvaTraCCPipings) {
            selectionList.add(ItemList(piping.id.toString(), piping.lineNumber!!, false))
        }
        pipingDropDown?.updateSelectedItems(selectionList)
    }

    fun addCircuits(cyvaTraCCs: List<CyvaTraCC>?) {
        val selectionList = ArrayList<ItemList>()
        if (cyvaTraCCs != null) {
            for (cc in cyvaTraCCs) {
                AppUtils.logDebug("subProjectId>>>>>>>>>>>>>>>>>>>$subProjectId")
                // Only circuits of the current sub project are offered. A null subProjectId or
                // circuit subProjectId throws.
                if (subProjectId!! == cc.subProjectId!!) {
                    AppUtils.logDebug("subProjectId>>>>>>>>>>>>>add>>>>>>" + cc.subProjectId)
                    selectionList.add(ItemList(cc.id.toString(), cc.assetTagName!!, false))
                }
            }
        }
        if (circuitsDropDown != null) circuitsDropDown!!.updateSelectedItems(selectionList)
    }

    fun addComponent(container: Container, index: Int) {
        val layout = TableLayout(activity)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layout.orientation = LinearLayout.VERTICAL
        layout.isStretchAllColumns = true
        layout.layoutParams = params
        AppUtils.logDebug("container.fields?.size!!>>>>>>>>>>>>>" + container.fields?.size!!)
        // Two fields per table row
        for (i in 0 until container.fields!!.size step 2) {
            AppUtils.logDebug("builder>>>>>>>>>>>>>>>>>>>>Table>>>>>>>>>>>>>>>>>..addview>>>>>>>>>>>>>>>>>>>$i")
            AppUtils.logDebug("builder>>>>>>>>>>>>>>>>>>>>Table>>>>>>>>>>>>>>>>>..addview>>>>>>>>>>>>>>>>>>>" + container.fields!![i].title)
            val isLast = i + 1 >= container.fields!!.size
            val row = TableRow(activity)
            row.layoutParams = TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val viewByField = getViewByField(container.fields?.get(i)!!, row, index)
            val rowParams = viewByField.layoutParams as TableRow.LayoutParams
            // The end margin on the first view and the start margin on the second put a gap
            // between the pair.
            rowParams.marginEnd = activity?.resources?.getDimension(2131165430)!!.toInt()
            // A width of 0 leaves sizing to the stretched columns, so both views share the row
            // evenly.
            rowParams.width = 0
            row.addView(viewByField)
            if (!isLast) {
                val secondView = getViewByField(container.fields?.get(i + 1)!!, row, index)
                val secondParams = secondView.layoutParams as TableRow.LayoutParams
                secondParams.marginStart = activity!!.resources.getDimension(2131165430).toInt()
                secondParams.width = 0
                row.addView(secondView)
            }
            layout.addView(row)
        }
        // Each added component advances componentIndex and adds one empty entry to serviceIds, so
        // serviceIds grows in step with the components.
        componentIndex++
        serviceIds?.add("")
        layout.background = ContextCompat.getDrawable(activity!!, 2131230938)
        val padding = activity.resources.getDimension(2131165619).toInt()
        layout.setPadding(padding, 0, padding, 0)
        componentLinear?.addView(layout)
    }

    fun addComponentContainer(container: Container) {
        AppUtils.logDebug("addComponentContainer>>>>>>>>>>>>>>>>>>>")
        val view = activity?.layoutInflater!!.inflate(2131558617, parentLayout, false)
        val expandIcon = view.findViewById<View>(2131362569) as ImageView
        // A null isExpandable throws.
        if (!container.isExpandable!!) {
            expandIcon.visibility = View.GONE
        }
        // The index is the child count before this component is added, so the first component gets
        // 0. A null componentLinear throws here.
        addComponent(container, componentLinear?.childCount!!)
        // The runnable is queued on the UI thread, so onComponentContainerPosted runs after this
        // call returns.
        parentLayout?.post { onComponentContainerPosted(this, container) }
    }

    fun addDocument(document: Document) {
        documentsAdapter?.addItem(document)
    }

    fun addEquipments(cyvaTraSEs: List<CyvaTraSE>?) {
        val selectionList = ArrayList<ItemList>()
        if (cyvaTraSEs != null) {
            for (se in cyvaTraSEs) {
                selectionList.add(ItemList(se.id.toString(), se.assetTagName!!, false))
            }
        }
        equipmentsDropDown?.updateSelectedItems(selectionList)
    }

    fun addGroups(groups: List<GroupItem>) {
        val selectionList = ArrayList<ItemList>()
        for (item in groups) {
            selectionList.add(ItemList(item.id, item.name!!, false))
        }
        (groupsDropDown as ItemsListDialogFragment).updateSelectedItems(selectionList)
    }

    fun addLinearContainer(container: Container) {
        val layout = LinearLayout(activity)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layout.orientation = LinearLayout.VERTICAL
        layout.layoutParams = params
        println("builder>>>>>>>>>>container.fields.size>>>>>>>>>>>>>>>>>>>>>" + container.fields?.size)
        val fields = container.fields
        if (fields != null) {
            for (field in fields) {
                val viewByField = getViewByField(field, layout, 0)
                // A null visible flag throws. Fields that are not visible are still added, only
                // with GONE visibility.
                viewByField.visibility = if (field.visible!!) View.VISIBLE else View.GONE
                println("builder>>>>>>>>>>addView>>>>>>>>>>>>>>>>>>>>>$viewByField")
                layout.addView(viewByField)
            }
        }
        parentLayout?.addView(layout)
        parentLayout?.post { onLinearContainerPosted(container, this) }
    }
}
