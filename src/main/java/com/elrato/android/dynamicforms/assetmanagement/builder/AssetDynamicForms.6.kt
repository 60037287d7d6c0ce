package com.elrato.android.dynamicforms.assetmanagement.builder

import com.elrato.android.R

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputLayout
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.assetmanagement.presentation.ui.activities.AddEditAssetManagementActivity
import com.elrato.android.assetmanagement.presentation.ui.fragments.AddEditAssetManagementFragment
import com.elrato.android.common.models.cyvatra.CCMAddColumn
import com.elrato.android.utils.AppUtils

class AssetDynamicForms(
    private val context: Context,
    val activity: Activity?,
    private val isEdit: Boolean,
    private val fragmentTag: String,
    private val assetTypeModelList: ArrayList<AssetTypeModel>?,
    private val ccmDataFieldModels: ArrayList<CCMDataFieldModel>?,
    private val systemModels: ArrayList<SystemModel>?,
    private val columnTitleGroups: ArrayList<ColumnTitleGroup>?,
    private val subProjectModels: ArrayList<SubProjectModel>?,
    private val cpDetails: ArrayList<CpDetail>?,
    private val ccmAddColumns: List<CCMAddColumn>?,
    private val assetFolderUtils: AssetFolderUtils?,
    private val ccmSlug: String?
) {


    private lateinit var toolIdSelected: String

    private var subProjectId: String? = null
    private var systemId: String? = null
    private var serviceId: String? = null
    private var serviceIds:ArrayList<String>?=null
    private var circuitId: String? = null
    private var pipingId: String? = null
    private var equipmentId: String? = null
    var aboveGroundId: String? = null
        private set
    private var assetTypeId: String? = null
    private var orientationId: String? = null
    var activityPersonId: String? = null
        private set
    private var pumpTypeId: String? = null
    private var chemicalTypeId: String? = null
    private var injectionMethodId: String? = null
    private var deviceTypeId: String? = null
    private var corrosionOrientationId: String? = null
    var accessFittinTypeId: String? = null
        private set
    private var holderPlugId: String? = null
    private var teeFittingId: String? = null
    private var probeTechnologyDataLoggerId: String? = null
    private var couponMaterialDensityId: String? = null
    private var couponTypeAreadId: String? = null
    private var insulationId: String? = null
    private var surfaceFinishId: String? = null
    private var onlineId: String? = null
    private var scaffoldId: String? = null
    var accessId: String? = null
        private set
    private var cpTypeId: String? = null
    private var anodeTypeId: String? = null
    private var referenceElectrodeId: String? = null
    private var monitoringMethodId: String? = null
    private var assetLocationId: String? = null
    private var coatingId: String? = null
    private var downstreamAssetConnectedId: String? = null
    private var downstreamSurgeArresterId: String? = null
    private var downstreamInsulatingGasketId: String? = null
    private var downstreamTieInTypeId: String? = null
    private var downstreamInsulatingWashersTypeId: String? = null
    private var downstreamInsulatingWashersPerFaceId: String? = null
    private var downstreamIfShortedId: String? = null
    private var upstreamAssetConnectedId: String? = null
    private var upstreamSurgeArresterId: String? = null
    private var upstreamInsulatingGasketId: String? = null
    private var upstreamTieInTypeId: String? = null
    private var upstreamInsulatingWashersTypeId: String? = null
    private var upstreamInsulatingWashersPerFaceId: String? = null
    private var upstreamIfShortedId: String? = null
    private var otherIfInstalledId: String? = null
    private var surgeArresterInstalledId: String? = null
    private var tieInTypeId: String? = null
    private var insulatingWashersTypeId: String? = null
    private var insulatingWashersPerFaceId: String? = null
    private var isIfShortedId: String? = null
    private var groupId: String? = null

    private var hasComponent:Boolean=false

    private var advancedTableLayout: TableLayout? = null
    private var ivAdvancedArrow: ImageView? = null
    private var componentLinear: LinearLayout?=null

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

    lateinit var activityId: String
        private set
    lateinit var activityName: String
        private set

    // Removes the unit placeholder from the label or hint of the field with the given tag
    fun changeUnitByTag(value: String?, tag: String?, parent: View?) {
        try {
            val v = GlobalFunctions.findViewByTag(parent, tag)
            // A RelativeLayout parent means the label is a separate txtLableCM view. Otherwise the
            // field is expected two levels below a TextInputLayout, whose hint carries the label.
            if (v.parent is RelativeLayout) {
                val txt = (v.parent as RelativeLayout).findViewById<View>(R.id.txtLableCM) as TextView
                AppUtils.logDebug("findViewByTag>>>>>>>>>>>parent>>>>>>>>>>>$v")
                AppUtils.logDebug("findViewByTag>>>>>>>>>>>parent>>>>>>>>>>>" + v.getParent().parent)
                AppUtils.logDebug("findViewByTag>>>>>>>>>>>tag>>>>>>>>>>>$tag")
                // Pressure and stress labels drop "(XXX)" together with its brackets, while
                // temperature labels drop only "XXX". Matching ignores case, and a null activity
                // sets the text to null.
                if (tag == "design_pressure") txt.text = activity?.getString(R.string.design_pressure)?.replace("(XXX)","",true)
                else if (tag == "design_temp") txt.text = activity?.getString(R.string.design_temp)?.replace("XXX","",true)
                else if (tag == "op_pressure") txt.text = activity?.getString(R.string.operating_pressure)?.replace("(XXX)","",true)
                else if (tag == "op_temp") txt.text = activity?.getString(R.string.operating_temperature)?.replace("XXX","",true)
                else if (tag == "allowable_stress") txt.text = activity?.getString(R.string.allowable_stress)?.replace("(XXX)","",true)
            } else {
                if (tag == "design_pressure") (v.getParent().parent as TextInputLayout).hint = activity?.getString(R.string.design_pressure)?.replace("(XXX)","",true)
                else if (tag == "design_temp") (v.getParent().parent as TextInputLayout).hint = activity?.getString(R.string.design_temp)?.replace("XXX","",true)
                else if (tag == "op_pressure") (v.getParent().parent as TextInputLayout).hint = activity?.getString(R.string.operating_pressure)?.replace("(XXX)","",true)
                else if (tag == "op_temp") (v.getParent().parent as TextInputLayout).hint = activity?.getString(R.string.operating_temperature)?.replace("XXX","",true)
                else if (tag == "allowable_stress") (v.getParent().parent as TextInputLayout).hint = activity?.getString(R.string.allowable_stress)?.replace("(XXX)","",true)
            }
        } catch (e: Exception) {
            // A missing tag or a failed cast ends up here. It is logged and no label changes.
            AppUtils.logException(e)
        }
    }

    fun checkAndShowColumnsFields()
    {
        // Picks the first column setting for the current sub-project and slug. None is found when
        // ccmAddColumns is null or nothing matches, and then all five column fields are hidden.
        val column =ccmAddColumns?.firstOrNull { it.subProjectId==subProjectId && it.databaseSlug==ccmSlug }
        if(column==null)
        {
            showHideAndChangeColumnLabel("column_one_value", "", false)
            showHideAndChangeColumnLabel("column_two_value", "", false)
            showHideAndChangeColumnLabel("column_three_value", "", false)
            showHideAndChangeColumnLabel("column_four_value", "", false)
            showHideAndChangeColumnLabel("column_five_value", "", false)
        }
        else {
            columnOneSelected = column.columnOneSelected
            columnTwoSelected = column.columnTwoSelected
            columnThreeSelected = column.columnThreeSelected
            columnFourSelected = column.columnFourSelected
            columnFiveSelected = column.columnFiveSelected

            columnOne = column.columnOne
            columnTwo = column.columnTwo
            columnThree = column.columnThree
            columnFour = column.columnFour
            columnFive = column.columnFive

            // A column is shown with its stored label only when its selected flag is exactly "1".
            // Any other value, including null, hides it and blanks its label.
            if (column.columnOneSelected == "1") showHideAndChangeColumnLabel(
                "column_one_value",
                columnOne,
                true
            ) else showHideAndChangeColumnLabel(
                "column_one_value",
                "",
                false
            )
            if (column.columnTwoSelected == "1") showHideAndChangeColumnLabel(
                "column_two_value",
                columnTwo,
                true
            ) else showHideAndChangeColumnLabel(
                "column_two_value",
                "",
                false
            )
            if (column.columnThreeSelected == "1") showHideAndChangeColumnLabel(
                "column_three_value",
                columnThree,
                true
            ) else showHideAndChangeColumnLabel(
                "column_three_value",
                "",
                false
            )
            if (column.columnFourSelected == "1") showHideAndChangeColumnLabel(
                "column_four_value",
                columnFour,
                true
            ) else showHideAndChangeColumnLabel(
                "column_four_value",
                "",
                false
            )
            if (column.columnFiveSelected == "1") showHideAndChangeColumnLabel(
                "column_five_value",
                columnFive,
                true
            ) else showHideAndChangeColumnLabel(
                "column_five_value",
                "",
                false
            )

        }
    }


    fun clearAssetType() {
        // Cleared to an empty string rather than null, matching how the other ids are reset.
        assetTypeId = ""
        setFieldValueByTag("", "equipment_type_id")
    }

    fun clearServicesForComponents()

    {
        try {

            // When componentLinear is null the !! throws. The catch only logs it, so no service
            // field is cleared.
            for (i in 0 until componentLinear?.childCount!!) {
                    val v = GlobalFunctions.findViewByTag(componentLinear?.getChildAt(i), "service_id")
                    // Only EditText matches are blanked. Other views found under the "service_id"
                    // tag are left as they are.
                    if(v is EditText)
                    v.setText("")
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        }

    fun clearSubProjectsRelatedFields() {
        // Ids are reset to "" rather than null, so the !! in fetchCircuitsPipingOrEquipements does
        // not throw after a clear. subProjectId is not reset here.
        toolIdSelected=""
        systemId = ""
        serviceId = ""

        circuitId = ""
        pipingId = ""
        equipmentId = ""

        orientationId = ""
        activityPersonId = ""
        injectionMethodId = ""
        pumpTypeId = ""
        chemicalTypeId = ""
        deviceTypeId = ""
        corrosionOrientationId = ""
        accessFittinTypeId = ""
        holderPlugId = ""
        teeFittingId = ""
        probeTechnologyDataLoggerId = ""
        couponMaterialDensityId = ""
        couponTypeAreadId = ""
        insulationId = ""
        surfaceFinishId = ""
        onlineId = ""
        scaffoldId = ""
        accessId = ""
        cpTypeId = ""
        anodeTypeId = ""
        referenceElectrodeId = ""
        monitoringMethodId = ""
        assetLocationId = ""
        coatingId = ""
        downstreamAssetConnectedId = ""
        downstreamSurgeArresterId = ""
        downstreamInsulatingGasketId = ""
        downstreamTieInTypeId = ""
        downstreamInsulatingWashersTypeId = ""
        downstreamInsulatingWashersPerFaceId = ""
        downstreamIfShortedId = ""
        upstreamAssetConnectedId = ""
        upstreamSurgeArresterId = ""
        upstreamInsulatingGasketId = ""
        upstreamTieInTypeId = ""
        upstreamInsulatingWashersTypeId = ""
        upstreamInsulatingWashersPerFaceId = ""
        upstreamIfShortedId = ""
        otherIfInstalledId = ""
        surgeArresterInstalledId = ""
        tieInTypeId = ""
        insulatingWashersTypeId = ""
        insulatingWashersPerFaceId = ""
        isIfShortedId = ""
        groupId = ""

        setFieldValueByTag("", "tool")
        setFieldValueByTag("", "system_id")
        setFieldValueByTag("", "service_id")
        setFieldValueByTag("", "circuit_id")
        setFieldValueByTag("", "piping_id")
        setFieldValueByTag("", "equipment_id")

        setFieldValueByTag("", "orientation_id")
        setFieldValueByTag("", "activity_person_id")
        setFieldValueByTag("", "pump_type_id")
        setFieldValueByTag("", "chemical_type_id")
        setFieldValueByTag("", "injection_method_id")
        setFieldValueByTag("", "group_id")

        // These two fields are cleared although no id is kept for them.
        setFieldValueByTag("", "VAL_WK_ET")
        setFieldValueByTag("", "VAL_WK_ROUTE")



        // Component forms exist only when hasComponent is set, so their service fields and
        // serviceIds are reset only then.
        if(hasComponent) {
            clearServicesForComponents()

            serviceIds?.let {

                var counter=0

                for(asset in it) {
                    // Entries are blanked in place rather than removed, so the list keeps its
                    // length.
                    serviceIds?.set(counter,"")
                    counter++
                }
            }
        }

        // Column visibility is rebuilt only for the "chemical" and "production" slugs. It uses
        // subProjectId, which this method leaves unchanged.
        if(ccmSlug?.equals("chemical")!! || ccmSlug=="production")
            checkAndShowColumnsFields()



    }

    /**
     * A system change resets only the circuit, piping and equipment ids and fields, which lie
     * below the system. Service and other selections are kept.
     */
    fun clearSystemFields() {
        circuitId = ""
        pipingId = ""
        equipmentId = ""
        setFieldValueByTag("", "circuit_id")
        setFieldValueByTag("", "piping_id")
        setFieldValueByTag("", "equipment_id")
    }

    /**
     * true shows the advanced table with an up arrow, and false hides it with a down arrow. Either
     * is a no-op while the views are null.
     */
    fun closeOpenAdvancedSection(open: Boolean) {
        if (open) {
            advancedTableLayout?.visibility = View.VISIBLE
            ivAdvancedArrow?.setImageResource(R.drawable.ic_arrow_up_white_24dp)
        } else {
            advancedTableLayout?.visibility = View.GONE
            ivAdvancedArrow?.setImageResource(R.drawable.ic_arrow_down_white_24dp)
        }
    }

    fun fetchCircuitsPipingOrEquipements(reset: Boolean, search: String, assetCategoryType: String) {
        // This does nothing unless the host is AddEditAssetManagementActivity with
        // AddEditAssetManagementFragment as its current fragment. It throws if subProjectId,
        // systemId or circuitId is still null.
        if (activity is AddEditAssetManagementActivity && activity.currentFragment is AddEditAssetManagementFragment) {
            val nacTypeFragment =
                (activity as AddEditAssetManagementActivity).currentFragment as AddEditAssetManagementFragment
            nacTypeFragment.loadCircuitsAndEquipment(
                subProjectId!!,
                systemId!!,
                circuitId!!,
                assetCategoryType,
                reset,
                search
            )
        }
    }

    fun fetchGroups(reset: Boolean, search: String) {
        if (activity is AddEditAssetManagementActivity && activity.currentFragment is AddEditAssetManagementFragment) {
            val nacTypeFragment =
                (activity as AddEditAssetManagementActivity).currentFragment as AddEditAssetManagementFragment
            // Same host check as above. It throws if no sub-project has been set.
            nacTypeFragment.getGroups(subProjectId!!, reset, search)
        }

    }

    /**
     * Builds the "Add component" button. Each click appends a delete-able header and a new
     * component form to componentLinear.
     */
    fun getAddComponentField(parent: ViewGroup):View{

        val inflater = activity!!.layoutInflater

        val view = inflater.inflate(R.layout.form_cmp_button, parent, false)


        // The cast holds only when parent is a LinearLayout, because inflating against parent
        // gives layout params of the parent's type.
        val layoutParams=view.layoutParams as LinearLayout.LayoutParams

        // The same large margin is applied above and below, and no margin at the sides.
        val margin=activity.resources.getDimension(R.dimen.large).toInt()

        layoutParams.setMargins(0,margin,0,margin)

        val totalTv=view.findViewById<TextView>(R.id.button)

        totalTv.text=activity.getString(R.string.add_component)


        // The tag lets the button be found later through findViewByTag.
        totalTv.tag = "add_component"

        totalTv.setBackgroundColor(ContextCompat.getColor(activity, R.color.app_primary_color))

        totalTv.setOnClickListener {

            // The header is added before the form, and the form's index depends on that order.
            componentLinear?.addView(addHeaderWithDelete())
            // The index is computed after the header has been added, so it counts that header.
            // With an empty container this gives 1 * 3 + 1 = 4, and on the second click 3 * 3 + 1
            // = 10. It falls back to 1 only when componentLinear is null, and then nothing is
            // added.
            componentLinear?.addView(DynamicFormManagers(context,isEdit,fragmentTag,assetTypeModelList,ccmDataFieldModels,systemModels,columnTitleGroups,subProjectModels,cpDetails,assetFolderUtils,this@AssetDynamicForms,componentLinear?.childCount?.times(3)?.plus(1)?:1,ccmAddColumns,ccmSlug).manageForms())

        }
        return view

    }
}
