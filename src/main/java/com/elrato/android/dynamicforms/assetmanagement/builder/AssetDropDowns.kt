/*
 * Builds and opens single-choice pick dialogs for asset and corrosion-monitoring form fields. Each
 * method turns a master-data list into ItemList entries, keyed either by id with the name as label
 * or by the name used twice. Some methods first narrow that list by sub-project, asset category,
 * asset class or CCM slug. The current value goes through getSelectedItems to become the
 * preselection, and an ItemSelectionDialog in "singleSelectionType" mode is created, given the
 * caller's FilterListener when there is one, and shown on the activity's support fragment manager.
 * No state is kept between calls: every call builds a fresh list and a fresh dialog, and the two
 * form variants map the picked id back to its source object through pickListener.
 */
package com.elrato.android.dynamicforms.assetmanagement.builder

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

import app.network.FilterListener

import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.WKRoute
import com.elrato.android.common.models.cyvatra.CCMActivity
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.common.models.masterdata.AccessItem
import com.elrato.android.common.models.masterdata.AssetClass
import com.elrato.android.common.models.masterdata.AssetType
import com.elrato.android.common.models.masterdata.CCMCpStation
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesAccess
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesAccessFittingType
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesActivityPerson
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesAnodeType
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesChemicalType
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesCorrosionOrientation
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesCouponMaterialDensity
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesCouponTypeArea
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesCpType
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesHolderPlug
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesInjectionMethod
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesInstalledDevice
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesInsulation
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesMonitoringMethod
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesOnline
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesOrientation
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesProbeTechnologyDataLogger
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesPumpType
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesReferenceElectrode
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesScaffold
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesSurfaceFinish
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesTeeFitting
import com.elrato.android.common.models.masterdata.CCMDropdownItemBase
import com.elrato.android.common.models.masterdata.CathodicProtection
import com.elrato.android.common.models.masterdata.Coating
import com.elrato.android.common.models.masterdata.CorrosionAllowanceUnit
import com.elrato.android.common.models.masterdata.CriticalEquipement
import com.elrato.android.common.models.masterdata.Criticality
import com.elrato.android.common.models.masterdata.Deadleg
import com.elrato.android.common.models.masterdata.DesignCode
import com.elrato.android.common.models.masterdata.EquipmentType
import com.elrato.android.common.models.masterdata.EquipmnetStatus
import com.elrato.android.common.models.masterdata.FeatureClass
import com.elrato.android.common.models.masterdata.FeatureType
import com.elrato.android.common.models.masterdata.FeatureUnit
import com.elrato.android.common.models.masterdata.Formula
import com.elrato.android.common.models.masterdata.ImpactTest
import com.elrato.android.common.models.masterdata.InsulationStatus
import com.elrato.android.common.models.masterdata.Lining
import com.elrato.android.common.models.masterdata.NominalWallThicknessUnit
import com.elrato.android.common.models.masterdata.NormalCapacityUnit
import com.elrato.android.common.models.masterdata.OperationalStatus
import com.elrato.android.common.models.masterdata.Orientation
import com.elrato.android.common.models.masterdata.OuterDiameterUnit
import com.elrato.android.common.models.masterdata.PipingAboveGround
import com.elrato.android.common.models.masterdata.PipingOperationStatus
import com.elrato.android.common.models.masterdata.PressureUnit
import com.elrato.android.common.models.masterdata.Pwht
import com.elrato.android.common.models.masterdata.Regulatory
import com.elrato.android.common.models.masterdata.ServiceItem
import com.elrato.android.common.models.masterdata.SourServiceCompliant
import com.elrato.android.common.models.masterdata.StatusIndicator
import com.elrato.android.common.models.masterdata.SubProject
import com.elrato.android.common.models.masterdata.SystemItem
import com.elrato.android.common.models.masterdata.SystemWithCCAssets
import com.elrato.android.common.models.masterdata.SystemsWithCCAssetsAndPiping
import com.elrato.android.common.models.masterdata.SystemsWithSeAssets
import com.elrato.android.common.models.masterdata.TemperatureUnit
import com.elrato.android.common.models.masterdata.Underground
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun

import ui.selection.ItemSelectionDialog

import java.util.HashSet

/**
 * Holds the dialog builders; every member lives in the companion object, so callers use them
 * through the class name without creating an instance.
 */
class AssetDropDowns {
    companion object{

        /**
         * Wraps the current value as the dialog's preselection list. A null or empty id gives an
         * empty list, so nothing is preselected. An id of "42" gives one entry with id "42", an
         * empty label and the flag true. Every dialog below passes its current value through here,
         * so a preselection never holds more than one entry.
         */
        fun getSelectedItems(id: String?): ArrayList<ItemList> {
            val selectedItems = ArrayList<ItemList>()
            if (!id.isNullOrEmpty()){
                selectedItems.add(ItemList(id, "", true))
            }
            return selectedItems
        }

        /**
         * Equipment types are keyed by their id turned into text and labelled by name; every
         * element needs a non-null name, because !! throws on null. The dialog exists only when
         * field and its title are both non-null. Otherwise the method returns without showing
         * anything, and because the safe calls skip their arguments, activity is never cast.
         * subProjectId supplies the preselected id.
         */
        fun showSEquipmentTypesDrownDown(activity: Activity?, field: Field?, equipmentTypeList: List<EquipmentType>?, subProjectId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            equipmentTypeList?.forEach {
                SubprojectItemList.add(ItemList(it.id.toString(), it.name!!))
            }
            val dialog = if (field != null && field.title != null)
                ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(subProjectId), "singleSelectionType", field.title!!)
            else
                null

            itemsListListener?.let { dialog?.setListener(it) }
            // The cast is unchecked: activity must be a non-null AppCompatActivity or the call
            // throws. The same precondition holds for every show call in this class.
            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Sub-projects are keyed by id and labelled by name, in list order. A null list gives an
         * empty dialog rather than no dialog, since only a missing field or field title suppresses
         * it.
         */
        fun showSubProjectDrownDown(activity: Activity?, field: Field?, subProjects: List<SubProject>?, subProjectId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            subProjects?.forEach {
                SubprojectItemList.add(ItemList(it.id, it.name!!))
            }
            val dialog = if (field != null && field.title != null)
                ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(subProjectId), "singleSelectionType", field.title!!)
            else
                null

            itemsListListener?.let { dialog?.setListener(it) }
            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Operational statuses are keyed and labelled by name, so the id the listener gets back on
         * a pick is the name itself. title is asserted with !! after the list is built, so a null
         * title throws only after the loop has run.
         */
        fun showSEOperationalStatusDrownDown(activity: Activity?, field: Field?, operationStatuses: List<OperationalStatus>?, title: String?, seOperationalStatusId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            operationStatuses?.forEach {
                SubprojectItemList.add(ItemList(it.name!!, it.name!!))
            }
            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(seOperationalStatusId), "singleSelectionType", title!!)

            // When itemsListListener is null the dialog is still shown, just without a listener
            // set by this method.
            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Same name-keyed shape: an element named "X" becomes the entry ("X", "X"). pwhtId becomes
         * the preselected entry's id, while every offered entry's id is a name, so the two line up
         * only when pwhtId equals one of the names.
         */
        fun showPwhtDrownDown(activity: Activity?, field: Field?, pwhts: List<Pwht>?, title: String?, pwhtId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            pwhts?.forEach {
                SubprojectItemList.add(ItemList(it.name!!, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(pwhtId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Pressure units are keyed by name. designPressureUnitId is passed unchanged as the
         * preselected id and corresponds to an offered entry only when it equals a unit's name
         * exactly, case included.
         */
        fun showPressureUnitDrownDown(activity: Activity?, field: Field?, pressureUnits: List<PressureUnit>?, title: String?, designPressureUnitId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            pressureUnits?.forEach {
                SubprojectItemList.add(ItemList(it.name!!, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(designPressureUnitId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Temperature units are keyed and labelled by name. An empty or null temperatureUnits list
         * still opens the dialog, with no entries.
         */
        fun showTempUnitDrownDown(activity: Activity?, field: Field?, temperatureUnits: List<TemperatureUnit>?, title: String?, operationalTempUnitId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            temperatureUnits?.forEach {
                SubprojectItemList.add(ItemList(it.name!!, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(operationalTempUnitId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Takes no Field: the caller supplies the title directly, and it must be non-null. Entries
         * are name pairs in list order.
         */
        fun showNormalCapacityUnitDropDown(activity: Activity?, normalCapacityUnits: List<NormalCapacityUnit>?, title: String?, normalCapacityUnitId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            normalCapacityUnits?.forEach {
                SubprojectItemList.add(ItemList(it.name!!, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(normalCapacityUnitId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Also takes no Field. Entries follow the order of nominalWallThicknessUnits with no
         * sorting or de-duplication, so a repeated name shows up as repeated entries.
         */
        fun showNominalWallThicknessUnitDropDown(activity: Activity?, nominalWallThicknessUnits: List<NominalWallThicknessUnit>?, title: String?, nominalWallThicknessUnitID: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            nominalWallThicknessUnits?.forEach {
                SubprojectItemList.add(ItemList(it.name!!, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(nominalWallThicknessUnitID), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Insulation statuses are narrowed to one per id before the entries are built, which sets
         * this method apart from showInsulationDrownDown, which takes the same element type.
         */
        fun showInsulationStatusDrownDown(activity: Activity?, field: Field?, insulationStatuses: List<InsulationStatus>?, title: String?, insulationStatusId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            // Keep only the first status for each id
            val ids: HashSet<String> = HashSet()
            val insulationStatusList: ArrayList<InsulationStatus> = ArrayList()
            insulationStatuses?.let {
                for (insulationStatus in it) {
                    // HashSet.add returns false for an id already seen, so only the first status
                    // per id survives, in input order. With ids [1, 2, 1] and names [A, B, C], the
                    // dialog offers A and B.
                    if (ids.add(insulationStatus.id)) {
                        insulationStatusList.add(insulationStatus)
                    }
                }
            }


            // The entries are then keyed by name. Two statuses with different ids but the same
            // name therefore still give two entries with identical ids and labels.
            insulationStatusList?.forEach {
                SubprojectItemList.add(ItemList(it.name!!, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(insulationStatusId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Design codes are listed in input order with the name as both key and label. designCodeId
         * becomes the preselection.
         */
        fun showDesignCodeDropDown(activity: Activity?, field: Field?, designCodes: List<DesignCode>?, title: String?, designCodeId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            designCodes?.forEach {
                SubprojectItemList.add(ItemList(it.name!!, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(designCodeId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Built from Coating elements. The value reported back on a pick is a coating name, not an
         * id.
         */
        fun showExternalCoatingDrownDown(activity: Activity?, field: Field?, coatings: List<Coating>?, title: String?, coatingId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            coatings?.forEach {
                SubprojectItemList.add(ItemList(it.name!!, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(coatingId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Takes InsulationStatus elements like showInsulationStatusDrownDown but keeps repeated
         * ids, so every element yields an entry. defaultInsulationId supplies the preselection.
         */
        fun showInsulationDrownDown(activity: Activity?, field: Field?, insulations: List<InsulationStatus>?, title: String?, defaultInsulationId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            insulations?.forEach {
                SubprojectItemList.add(ItemList(it.name!!, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(defaultInsulationId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Outer-diameter units are keyed and labelled by name. diameterUnitId must match a name to
         * correspond to an offered entry.
         */
        fun showOuterDiameterDropDown(activity: Activity?, field: Field?, outerDiameterUnits: List<OuterDiameterUnit>?, title: String?, diameterUnitId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            outerDiameterUnits?.forEach {
                SubprojectItemList.add(ItemList(it.name!!, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(diameterUnitId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * concUnitId is the preselection for the feature units. Entries are name pairs, and a null
         * name in any element throws before the dialog is created.
         */
        fun showFeatureUnitsDropDown(activity: Activity?, field: Field?, featureUnits: List<FeatureUnit>?, title: String?, concUnitId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            featureUnits?.forEach {
                SubprojectItemList.add(ItemList(it.name!!, it.name!!))
            }

            val dialog =  ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(concUnitId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Piping formulas are listed by name in input order. pipingFormulaId supplies the
         * preselected id.
         */
        fun showPipingFormulaDropDown(activity: Activity?, field: Field?, formulas: List<Formula>?, title: String?, pipingFormulaId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            formulas?.forEach {
                SubprojectItemList.add(ItemList(it.name!!, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(pipingFormulaId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Takes PipingOperationStatus elements and is kept apart from the SE operational-status
         * picker, though both build name pairs the same way.
         */
        fun showOperationalStatusDrownDown(activity: Activity?, field: Field?, pipingOperationStatuses: List<PipingOperationStatus>?, title: String?, operationalStatusId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            pipingOperationStatuses?.forEach {
                SubprojectItemList.add(ItemList(it.name!!, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(operationalStatusId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Critical-equipment values are keyed and labelled by name. criticalEquipmentId supplies
         * the preselection.
         */
        fun showCriticalEquipementDrownDown(activity: Activity?, field: Field?, criticalEquipements: List<CriticalEquipement>?, title: String?, criticalEquipmentId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            criticalEquipements?.forEach {
                SubprojectItemList.add(ItemList(it.name!!, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(criticalEquipmentId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Keeps only the feature types whose assetCategoryId equals the given one exactly: case
         * matters, and two nulls count as equal. For category "C1", types in "C1", "c1" and "C2"
         * reduce to the one in "C1". The survivors are keyed by id.
         */
        fun showFeatureTypeDropDown(activity: Activity?, field: Field?, featureTypes: List<FeatureType>?, title: String?, assetCategoryId:String?, featureTypeId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            featureTypes?.filter { it.assetCategoryId .equals(assetCategoryId, ignoreCase = false) }?.forEach {
                SubprojectItemList.add(ItemList(it.id, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(featureTypeId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Opens a dialog with an empty entry list, search and load-more switched on, and returns
         * it, so the caller keeps a handle on the shown dialog. This method adds no entries
         * itself. Both setters run before show, so they are in place when the dialog is first
         * displayed. title must be non-null.
         */
        fun showPipingsDropDown(activity: Activity?, title: String?, pipingId: String?, itemsListListener: FilterListener?): ItemSelectionDialog  {
            val SubprojectItemList = ArrayList<ItemList>()

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(pipingId), "singleSelectionType", title!!)
            dialog.setShowSearch(true)
            dialog.setWithLoadMore(true)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
            return dialog
        }

        /**
         * Above-ground values are keyed and labelled by name. aboveGroundId supplies the
         * preselection.
         */
        fun showAboveGroundDropDown(activity: Activity?, field: Field?, aboveGrounds: List<PipingAboveGround>?, title: String?, aboveGroundId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            aboveGrounds?.forEach {
                SubprojectItemList.add(ItemList(it.name!!, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(aboveGroundId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Underground values use the same name pairs. undergroundId is compared as an id against
         * those names.
         */
        fun showUndergroundDrownDown(activity: Activity?, field: Field?, undergrounds: List<Underground>?, title: String?, undergroundId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            undergrounds?.forEach {
                SubprojectItemList.add(ItemList(it.name!!, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(undergroundId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Access items are keyed by name. defaultAccessId supplies the preselected id.
         */
        fun showAccessDropDown(activity: Activity?, field: Field?, accessItems: List<AccessItem>?, title: String?, defaultAccessId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            accessItems?.forEach {
                SubprojectItemList.add(ItemList(it.name!!, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(defaultAccessId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Sour-service values are keyed and labelled by name. sourServiceCompliantId supplies the
         * preselection.
         */
        fun showSourServiceDrownDown(activity: Activity?, field: Field?, sourServiceCompliants: List<SourServiceCompliant>?, title: String?, sourServiceCompliantId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            sourServiceCompliants?.forEach {
                SubprojectItemList.add(ItemList(it.name!!, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(sourServiceCompliantId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Takes no Field and uses title directly. Linings become name pairs, and internalLiningId
         * supplies the preselection.
         */
        fun showLiningDropDown(activity: Activity?, linings: List<Lining>?, title: String?, internalLiningId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            linings?.forEach {
                SubprojectItemList.add(ItemList(it.name!!, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(internalLiningId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Impact-test values are keyed and labelled by name, in list order.
         */
        fun showImpactTestDrownDown(activity: Activity?, field: Field?, impactTests: List<ImpactTest>?, title: String?, impactTestId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            impactTests?.forEach {
                SubprojectItemList.add(ItemList(it.name!!, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(impactTestId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Criticalities are keyed by id turned into text, and each label tries to show the name as
         * a whole number.
         */
        fun showCriticalityDrownDown(activity: Activity?, field: Field?, criticalities: List<Criticality>?, title: String?, criticalityId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            criticalities?.forEach {
                try {
                    SubprojectItemList.add(ItemList(it.id.toString(), it.name?.toDouble()?.toInt().toString()))
                }catch (e: Exception){
                    // The exception is logged and the raw name is used as the label, so one
                    // non-numeric name does not stop the rest of the list from being built.
                    AppUtils.logException(e)
                    SubprojectItemList.add(ItemList(it.id.toString(), it.name!!))
                }
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(criticalityId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Equipment statuses are keyed by id as text and labelled by value rather than name; value
         * must be non-null. subProjectId supplies the preselected id here, and the dialog needs a
         * non-null field title.
         */
        fun showEquipmnetListStatusDropDown(activity: Activity?, field: Field?, equipmnetStatusList: List<EquipmnetStatus>?, subProjectId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            equipmnetStatusList?.forEach {
                SubprojectItemList.add(ItemList(it.id.toString(), it.value!!))
            }

            val dialog = if (field != null && field.title != null)
                ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(subProjectId), "singleSelectionType", field.title!!)
            else
                null

            itemsListListener?.let { dialog?.setListener(it) }
            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        fun showCorrosionAllowanceUnitDropDown(activity: Activity?, field: Field?, corrosionAllowanceUnits: List<CorrosionAllowanceUnit>?, title: String?, corrosionAllowanceUnitId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            corrosionAllowanceUnits?.forEach {
                SubprojectItemList.add(ItemList(it.name!!, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(corrosionAllowanceUnitId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Offers the services of one sub-project plus those with no sub-project. With subProjectId
         * "7", services tagged "7", "" and null are kept, and one tagged "8" is dropped.
         */
        fun showServiceDrownDown(activity: Activity?, field: Field?, services: List<ServiceItem>?, subProjectId: String?, serviceId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            services?.forEach {
                // Logs the requested sub-project once per service, before the test.
                AppUtils.logDebug("subProjectId>>>>>>>>>>>>>>>>>>>"+subProjectId)
                // subProjectId!! is evaluated for each element, so a null subProjectId throws only
                // when services has at least one element. The comparison is case-sensitive.
                if (subProjectId!!.equals(it.subProjectId)||it.subProjectId.isNullOrEmpty())
                {
                    AppUtils.logDebug("subProjectId>>>>>>>>>>>>>add>>>>>>"+it.subProjectId)
                    SubprojectItemList.add(ItemList(it.id, it.name!!))
                }
            }

            val dialog = if (field != null && field.title != null)
                ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(serviceId), "singleSelectionType", field.title!!)
            else
                null

            itemsListListener?.let { dialog?.setListener(it) }
            // Search is switched on after the listener and before show. A null dialog skips all
            // three calls.
            dialog?.setShowSearch(true)
            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Form variant of the service picker. It uses the same sub-project rule as
         * showServiceDrownDown, but the caller receives the ServiceItem itself through
         * onItemSelected, or null when the selection is cleared. monitoringMethodId supplies the
         * preselected id.
         */
        fun showCCMServiceDropDownForm(activity: Activity?, arrayList: List<ServiceItem>?, title: String?, subProjectId: String?, monitoringMethodId: String?, onItemSelected: (ServiceItem?) -> Unit) {
            val itemList = ArrayList<ItemList>()
            arrayList?.forEach{
                if (subProjectId!!.equals(it.subProjectId)||it.subProjectId.isNullOrEmpty()) {
                    itemList.add(ItemList(it.id, it.name!!))
                }
            }

            val dialog = ItemSelectionDialog.newInstance(itemList, getSelectedItems(monitoringMethodId), "singleSelectionType", title!!)

            // The id lookup runs over the whole arrayList, not only the filtered entries, so the
            // first element with a matching id wins, whatever its sub-project.
            dialog.setListener(pickListener(arrayList, { it.id }, onItemSelected))
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Same pattern as the piping picker: an empty entry list with search and load-more on. The
         * shown dialog is returned so the caller can keep using it. equipmentId supplies the
         * preselection, and title must be non-null.
         */
        fun showEquipmentsDropDown(activity: Activity?, title: String?, equipmentId: String?, itemsListListener: FilterListener?): ItemSelectionDialog  {
            val SubprojectItemList = ArrayList<ItemList>()

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(equipmentId), "singleSelectionType", title!!)
            dialog.setShowSearch(true)
            dialog.setWithLoadMore(true)


            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
            return dialog
        }

        /**
         * Keyed by id and labelled by equipment_tag, which must be non-null. Returns the dialog,
         * or null when field or its title is null, in which case nothing was shown.
         */
        fun showWKEuipmentsDrownDown(activity: Activity?, field: Field?, wkEquipments: List<WkEquipments>?, subProjectId: String?, itemsListListener: FilterListener?): ItemSelectionDialog?{
            val SubprojectItemList = ArrayList<ItemList>()
            wkEquipments?.forEach {
                SubprojectItemList.add(ItemList(it.id, it.equipment_tag!!))
            }

            val dialog = if (field != null && field.title != null)
                ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(subProjectId), "singleSelectionType", field.title!!)
            else
                null

            itemsListListener?.let { dialog?.setListener(it) }
            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")
            return dialog
        }

        /**
         * Route ids are turned into text for the keys, and names become the labels. Like the
         * equipment variant, it returns null when no dialog could be built for lack of a field
         * title.
         */
        fun showWKRoutesDrownDown(activity: Activity?, field: Field?, wKRoutes: List<WKRoute>?, subProjectId: String?, itemsListListener: FilterListener?): ItemSelectionDialog?{
            val SubprojectItemList = ArrayList<ItemList>()
            wKRoutes?.forEach {
                SubprojectItemList.add(ItemList(it.id.toString(), it.name!!))
            }

            val dialog = if (field != null && field.title != null)
                ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(subProjectId), "singleSelectionType", field.title!!)
            else
                null

            itemsListListener?.let { dialog?.setListener(it) }
            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")
            return dialog
        }

        /**
         * An empty, searchable, load-more dialog like the piping and equipment pickers. The title
         * comes from title, circuitId is the preselection, and the shown dialog is returned.
         */
        fun showCircuitsDropDown(activity: Activity?, field: Field?, title: String?, circuitId: String?, itemsListListener: FilterListener?): ItemSelectionDialog  {
            val SubprojectItemList = ArrayList<ItemList>()

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(circuitId), "singleSelectionType", title!!)
            dialog.setShowSearch(true)
            dialog.setWithLoadMore(true)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
            return dialog
        }

        /**
         * Titled from the title argument rather than a Field. A null title means no dialog is
         * built and nothing is shown, and activity is then not cast.
         */
        fun showAssetCategoriesDrownDown(activity: Activity?, title: String?, assetCategories: List<AssetCategory>?, assetCategoryId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            assetCategories?.forEach {
                SubprojectItemList.add(ItemList(it.id, it.name!!))
            }

            val dialog = if (title != null)
                ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(assetCategoryId), "singleSelectionType", title)
            else
                null

            itemsListListener?.let { dialog?.setListener(it) }
            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Offers a fixed choice of "Yes" and "No", each used as both key and label. The
         * preselection is always empty, because getSelectedItems("") returns an empty list.
         * Returns the dialog after showing it.
         */
        fun showHasComponentDropDown(activity: Activity?, title: String?, itemsListListener: FilterListener?): ItemSelectionDialog {
            val SubprojectItemList = ArrayList<ItemList>()

            SubprojectItemList.add(ItemList("Yes", "Yes"))
            SubprojectItemList.add(ItemList("No", "No"))

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(""), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
            return dialog
        }

        /**
         * Asset classes are narrowed to the given assetCategoryId by exact, case-sensitive match
         * and keyed by id as text. showAssetTypeDropDown narrows asset types the same way, using
         * assetClassId.
         */
        fun showAssetClassDropDown(activity: Activity?, assetCategoryId: String?, assetClasses: List<AssetClass>?, title: String?, assetClassId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            assetClasses?.filter { it.assetCategoryId .equals(assetCategoryId, ignoreCase = false) }?.forEach {
                SubprojectItemList.add(ItemList(it.id.toString(), it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(assetClassId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Applies the same exact-match category filter as showFeatureTypeDropDown, then keys
         * feature classes by id. featureClassId supplies the preselection.
         */
        fun showFeatureClassDropDown(activity: Activity?, field: Field?, featureClasses: List<FeatureClass>?, title: String?, assetCategoryId:String?, featureClassId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            featureClasses?.filter { it.assetCategoryId .equals(assetCategoryId, ignoreCase = false) }?.forEach {
                SubprojectItemList.add(ItemList(it.id, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(featureClassId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * For class "10", only types whose assetClassId is "10" remain. With a null assetClassId,
         * only types whose assetClassId is also null remain.
         */
        fun showAssetTypeDropDown(activity: Activity?, assetClassId: String?, assetTypes: List<AssetType>?, title: String?, assetTypeId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            assetTypes?.filter { it.assetClassId .equals(assetClassId, ignoreCase = false) }?.forEach {
                SubprojectItemList.add(ItemList(it.id.toString(), it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(assetTypeId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Status indicators are keyed and labelled by name. statusIndicatorId supplies the
         * preselection.
         */
        fun showStatusIndicatorDropDown(activity: Activity?, field: Field?, statusIndicators: List<StatusIndicator>?, title: String?, statusIndicatorId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            statusIndicators?.forEach {
                SubprojectItemList.add(ItemList(it.name!!, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(statusIndicatorId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }


        /**
         * Deadleg values are listed as name pairs in input order. deadLegId supplies the
         * preselected id.
         */
        fun showDeadlegDropDown(activity: Activity?, field: Field?, deadlegs: List<Deadleg>?, title: String?, deadLegId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            deadlegs?.forEach {
                SubprojectItemList.add(ItemList(it.name!!, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(deadLegId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Takes no Field. Orientations are keyed and labelled by name, and title must be non-null.
         */
        fun showOrientationDropDown(activity: Activity?, orientation: List<Orientation>?, title: String?, orientationId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            orientation?.forEach {
                SubprojectItemList.add(ItemList(it.name!!, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(orientationId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Regulatory values are keyed by name. regulatoryId is compared against those names as an
         * id.
         */
        fun showRegulatoryDropDown(activity: Activity?, field: Field?, regulatories: List<Regulatory>?, title: String?, regulatoryId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            regulatories?.forEach {
                SubprojectItemList.add(ItemList(it.name!!, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(regulatoryId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Takes no Field. Cathodic-protection values become name pairs, and cathodicProtectionId
         * is the preselection.
         */
        fun showCathodicProtectionDropDown(activity: Activity?, cathodicProtections: List<CathodicProtection>?, title: String?, cathodicProtectionId: String?, itemsListListener: FilterListener?) {
            val SubprojectItemList = ArrayList<ItemList>()
            cathodicProtections?.forEach {
                SubprojectItemList.add(ItemList(it.name!!, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(SubprojectItemList, getSelectedItems(cathodicProtectionId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

         /**
          * Offers the systems of subProjectId, optionally narrowed to the systems that appear in
          * one asset-based list. Search is enabled, and systemId supplies the preselection.
          */
         fun showSystemDrownDown(activity: Activity?, field: Field?, systems: List<SystemItem>?, systemsWithCCAndPipingAssets:  List<SystemsWithCCAssetsAndPiping>?,systemsWithSeAssets:  List<SystemsWithSeAssets>?,systemWithCCAssets:  List<SystemWithCCAssets>? , subProjectId: String?,isCCM: Boolean?, systemId: String?, itemsListListener: FilterListener?) {
            val SystemItemList = ArrayList<ItemList>()

            val sublist = ArrayList<String>()
            // When a list of systems with assets is given, only those systems are offered
            var isSecondApiCall = false

            // The three lists are checked in a fixed order: CC-and-piping assets, then SE assets,
            // then CC assets. Only the first non-null one is used, even when it is empty.
            if (systemsWithCCAndPipingAssets != null){
                systemsWithCCAndPipingAssets.forEach {
                    sublist.add(it.id)
                }
                // An empty but non-null list still sets this flag, so sublist stays empty and no
                // system passes the test below.
                isSecondApiCall = true
            }
            else if (systemsWithSeAssets != null){
                systemsWithSeAssets.forEach {
                    sublist.add(it.id)
                }
                isSecondApiCall = true
            }
            else if (systemWithCCAssets != null){
                systemWithCCAssets.forEach {
                    sublist.add(it.id)
                }
                isSecondApiCall = true
            }

                systems?.forEach {
                    // Logs the requested sub-project once per system.
                    AppUtils.logDebug("subProjectId>>>>>>>>>>>>>>>>>>>"+subProjectId)
                    // A system is kept when its subProjectId equals the requested one and either
                    // no asset list was given or its id is in sublist. With sublist ["S1"] and
                    // systems S1 and S2 of the same sub-project, only S1 is offered; with all
                    // three lists null, both are. Both subProjectId values must be non-null,
                    // because !! throws.
                    if (subProjectId!!.equals(it.subProjectId!!) && (sublist.contains(it.id)||!isSecondApiCall)){
                        SystemItemList.add(ItemList(it.id, it.name!!))
                    }
                }

            val dialog =
                if (field != null && field.title != null)
                ItemSelectionDialog.newInstance(SystemItemList, getSelectedItems(systemId), "singleSelectionType", field.title!!)
            else
                null

            // Search is switched on before the listener is set and before show.
            dialog?.setShowSearch(true)

            itemsListListener?.let { dialog?.setListener(it) }
            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Builds the system choices from CCM activities rather than from a system list. Activities
         * are narrowed to subProjectId and to ccmSlug, both by exact match, and then each systemId
         * is offered once.
         */
        fun showSystemForCCMDrownDown(activity: Activity?, field: Field?, activities: List<CCMActivity>?, subProjectId: String?, ccmSlug: String?, systemId: String?, itemsListListener: FilterListener?) {
            val SystemItemList = ArrayList<ItemList>()
            activities?.filter { it.subProjectId .equals(subProjectId, ignoreCase = false) }?.filter { it.slug.equals(ccmSlug, ignoreCase = false) }?.forEach {
                // Scans the entries built so far for the same systemId, so only the first activity
                // per system adds an entry. Activities for S1, S2, S1 give S1 and S2, each
                // labelled with the systemName of the first activity seen for it.
                if(SystemItemList.filter { item -> it.systemId.equals(item.itemId, ignoreCase = false) }.firstOrNull() == null)
                // A null systemId is stored as "", while systemName must be non-null.
                SystemItemList.add(ItemList(it.systemId ?: "", it.systemName!!))
            }

            val dialog = if (field != null && field.title != null)
                ItemSelectionDialog.newInstance(SystemItemList, getSelectedItems(systemId), "singleSelectionType", field.title!!)
            else
                null

            itemsListListener?.let { dialog?.setListener(it) }
            dialog?.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * CCM properties belong to a sub-project: only entries whose subProjectId equals
         * subProjectId exactly are offered, keyed by id and labelled by name.
         */
        fun showCCMMonitoringMethodDropDown(activity: Activity?, arrayList: List<CCMDatabasePropertiesMonitoringMethod>?, title: String?, subProjectId: String?, monitoringMethodId: String?, itemsListListener: FilterListener?) {
            val itemList = ArrayList<ItemList>()
            arrayList?.filter { it.subProjectId .equals(subProjectId, ignoreCase = false) }?.forEach {
                itemList.add(ItemList(it.id, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(itemList, getSelectedItems(monitoringMethodId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Injection methods get the same sub-project filter. When subProjectId is null, only
         * entries whose subProjectId is also null pass.
         */
        fun showCCMInjectionMethodDropDown(activity: Activity?, ccmDatabasePropertiesInjectionMethods: List<CCMDatabasePropertiesInjectionMethod>?, title: String?, subProjectId: String?, injectionMethodId: String?, itemsListListener: FilterListener?) {
            val itemList = ArrayList<ItemList>()
            ccmDatabasePropertiesInjectionMethods?.filter { it.subProjectId .equals(subProjectId, ignoreCase = false) }?.forEach {
                itemList.add(ItemList(it.id, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(itemList, getSelectedItems(injectionMethodId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Online values are filtered by sub-project and keyed by id. onlineId supplies the
         * preselection.
         */
        fun showCCMOnlineDropDown(activity: Activity?, arrayList: List<CCMDatabasePropertiesOnline>?, title: String?, subProjectId: String?, onlineId: String?, itemsListListener: FilterListener?) {
            val itemList = ArrayList<ItemList>()
            arrayList?.filter { it.subProjectId .equals(subProjectId, ignoreCase = false) }?.forEach {
                itemList.add(ItemList(it.id, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(itemList, getSelectedItems(onlineId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * No sub-project filter here: every CP station is offered, keyed by id and labelled by
         * cpStationName, which must be non-null.
         */
        fun showCCMCpStationDropDown(activity: Activity?, arrayList: List<CCMCpStation>?, title: String?, cpStationId: String?, itemsListListener: FilterListener?) {
            val itemList = ArrayList<ItemList>()
            arrayList?.forEach {
                itemList.add(ItemList(it.id, it.cpStationName!!))
            }

            val dialog = ItemSelectionDialog.newInstance(itemList, getSelectedItems(cpStationId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Generic version for any list typed as CCMDropdownItemBase, filtered on its
         * sub_project_id field. monitoringMethodId supplies the preselection, whatever kind of
         * item the list holds.
         */
        fun showCCMDropDown(activity: Activity?, arrayList: List<CCMDropdownItemBase>?, title: String?,subProjectId: String?, monitoringMethodId: String?, itemsListListener: FilterListener?) {
            val itemList = ArrayList<ItemList>()
            arrayList?.filter { it.sub_project_id .equals(subProjectId, ignoreCase = false) }?.forEach {
                itemList.add(ItemList(it.id, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(itemList, getSelectedItems(monitoringMethodId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Hands the form callback the list element whose id was picked, or null when the pick is
         * cleared.
         */
        private fun <T> pickListener(list: List<T>?, idOf: (T) -> String?, onItemSelected: (T?) -> Unit) = object : FilterListener {
            // Only the first returned entry is considered. Its itemId is compared with idOf of
            // each element using ==, in list order, so the earliest element with that id is passed
            // on.
            override fun onDoneClick(items: ArrayList<ItemList>) = onItemSelected(list?.firstOrNull { idOf(it) == items.firstOrNull()?.itemId })
            // Clearing reports null, so the form callback can empty its value.
            override fun onClear() = onItemSelected(null)
            // Cancel, reaching the bottom and search changes are ignored, so in those cases
            // onItemSelected is not called at all.
            override fun onCancelClick() {}
            override fun onBottomReached() {}
            override fun onSearchTextChanged(search: String) {}
        }

        /**
         * Uses the same sub-project rule as showCCMDropDown, written as == on sub_project_id,
         * which also treats two nulls as equal. The picked id is mapped back to a
         * CCMDropdownItemBase through pickListener, which searches the full arrayList.
         */
        fun showCCMDropDownForm(activity: Activity?, arrayList: List<CCMDropdownItemBase>?, title: String?,subProjectId: String?, monitoringMethodId: String?, onItemSelected: (CCMDropdownItemBase?) -> Unit) {
            val itemList = ArrayList<ItemList>()
            arrayList?.forEach{
                if (subProjectId == it.sub_project_id)
                {
                    itemList.add(ItemList(it.id, it.name!!))
                }
            }

            val dialog = ItemSelectionDialog.newInstance(itemList, getSelectedItems(monitoringMethodId), "singleSelectionType", title!!)

            dialog.setListener(pickListener(arrayList, { it.id }, onItemSelected))
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * CP types are filtered by exact sub-project match and keyed by id. cpTypeId supplies the
         * preselection.
         */
        fun showCCMCpTypeDropDown(activity: Activity?, arrayList: List<CCMDatabasePropertiesCpType>?, title: String?,subProjectId: String?, cpTypeId: String?, itemsListListener: FilterListener?) {
            val itemList = ArrayList<ItemList>()
            arrayList?.filter { it.subProjectId .equals(subProjectId, ignoreCase = false) }?.forEach {
                itemList.add(ItemList(it.id, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(itemList, getSelectedItems(cpTypeId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Surface finishes are filtered by sub-project. An empty result still opens the dialog,
         * with no entries.
         */
        fun showCCMSurfaceFinishDropDown(activity: Activity?, arrayList: List<CCMDatabasePropertiesSurfaceFinish>?, title: String?,subProjectId: String?, surfaceFinishId: String?, itemsListListener: FilterListener?) {
            val itemList = ArrayList<ItemList>()
            arrayList?.filter { it.subProjectId .equals(subProjectId, ignoreCase = false) }?.forEach {
                itemList.add(ItemList(it.id, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(itemList, getSelectedItems(surfaceFinishId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Reference electrodes are limited to the requested sub-project and keyed by id.
         * referenceElectrodeId is the preselection.
         */
        fun showCCMReferenceElectrodeDropDown(activity: Activity?, arrayList: List<CCMDatabasePropertiesReferenceElectrode>?, title: String?,subProjectId: String?, referenceElectrodeId: String?, itemsListListener: FilterListener?) {
            val itemList = ArrayList<ItemList>()
            arrayList?.filter { it.subProjectId .equals(subProjectId, ignoreCase = false) }?.forEach {
                itemList.add(ItemList(it.id, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(itemList, getSelectedItems(referenceElectrodeId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Anode types are filtered by sub-project, case-sensitively, then keyed by id and labelled
         * by name.
         */
        fun showCCMAnodeTypeDropDown(activity: Activity?, arrayList: List<CCMDatabasePropertiesAnodeType>?, title: String?,subProjectId: String?, anodeTypeId: String?, itemsListListener: FilterListener?) {
            val itemList = ArrayList<ItemList>()
            arrayList?.filter { it.subProjectId .equals(subProjectId, ignoreCase = false) }?.forEach {
                itemList.add(ItemList(it.id, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(itemList, getSelectedItems(anodeTypeId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Activity persons are filtered by sub-project and keyed by id. Every kept entry must have
         * a non-null name.
         */
        fun showCCMActivityPersonDropDown(activity: Activity?, ccmDatabasePropertiesActivityPersons: List<CCMDatabasePropertiesActivityPerson>?, title: String?,subProjectId: String?, activityPersonId: String?, itemsListListener: FilterListener?) {
            val itemList = ArrayList<ItemList>()
            ccmDatabasePropertiesActivityPersons?.filter { it.subProjectId .equals(subProjectId, ignoreCase = false) }?.forEach {
                itemList.add(ItemList(it.id, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(itemList, getSelectedItems(activityPersonId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Scaffold values are filtered by sub-project. scaffoldId supplies the preselected id.
         */
        fun showCCMScaffoldDropDown(activity: Activity?, arrayList: List<CCMDatabasePropertiesScaffold>?, title: String?,subProjectId: String?, scaffoldId: String?, itemsListListener: FilterListener?) {
            val itemList = ArrayList<ItemList>()
            arrayList?.filter { it.subProjectId .equals(subProjectId, ignoreCase = false) }?.forEach {
                itemList.add(ItemList(it.id, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(itemList, getSelectedItems(scaffoldId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Holder plugs are filtered by sub-project and keyed by id. title must be non-null, or the
         * call throws after the list is built.
         */
        fun showCCMHolderPlugDropDown(activity: Activity?, arrayList: List<CCMDatabasePropertiesHolderPlug>?, title: String?,subProjectId: String?, holderPlugId: String?, itemsListListener: FilterListener?) {
            val itemList = ArrayList<ItemList>()
            arrayList?.filter { it.subProjectId .equals(subProjectId, ignoreCase = false) }?.forEach {
                itemList.add(ItemList(it.id, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(itemList, getSelectedItems(holderPlugId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Access fitting types are filtered by sub-project. accessFittinTypeId supplies the
         * preselection.
         */
        fun showCCMAccessFittingTypeDropDown(activity: Activity?, arrayList: List<CCMDatabasePropertiesAccessFittingType>?, title: String?,subProjectId: String?, accessFittinTypeId: String?, itemsListListener: FilterListener?) {
            val itemList = ArrayList<ItemList>()
            arrayList?.filter { it.subProjectId .equals(subProjectId, ignoreCase = false) }?.forEach {
                itemList.add(ItemList(it.id, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(itemList, getSelectedItems(accessFittinTypeId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * CCM access values are filtered by sub-project and keyed by id, unlike
         * showAccessDropDown, which keys its entries by name and does not filter.
         */
        fun showCCMAccessDropDown(activity: Activity?, arrayList: List<CCMDatabasePropertiesAccess>?, title: String?,subProjectId: String?, accessId: String?, itemsListListener: FilterListener?) {
            val itemList = ArrayList<ItemList>()
            arrayList?.filter { it.subProjectId .equals(subProjectId, ignoreCase = false) }?.forEach {
                itemList.add(ItemList(it.id, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(itemList, getSelectedItems(accessId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Coupon type areas are filtered by sub-project. couponTypeAreadId supplies the
         * preselected id.
         */
        fun showCCMCouponTypeAreaDropDown(activity: Activity?, arrayList: List<CCMDatabasePropertiesCouponTypeArea>?, title: String?,subProjectId: String?, couponTypeAreadId: String?, itemsListListener: FilterListener?) {
            val itemList = ArrayList<ItemList>()
            arrayList?.filter { it.subProjectId .equals(subProjectId, ignoreCase = false) }?.forEach {
                itemList.add(ItemList(it.id, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(itemList, getSelectedItems(couponTypeAreadId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Corrosion orientations are limited to the requested sub-project and keyed by id.
         */
        fun showCCMCorrosionOrientationDropDown(activity: Activity?, arrayList: List<CCMDatabasePropertiesCorrosionOrientation>?, title: String?,subProjectId: String?, corrosionOrientationId: String?, itemsListListener: FilterListener?) {
            val itemList = ArrayList<ItemList>()
            arrayList?.filter { it.subProjectId .equals(subProjectId, ignoreCase = false) }?.forEach {
                itemList.add(ItemList(it.id, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(itemList, getSelectedItems(corrosionOrientationId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Coupon material densities are filtered by sub-project and labelled by name.
         * couponMaterialDensityId is the preselection.
         */
        fun showCCMCouponMaterialDensityDropDown(activity: Activity?, arrayList: List<CCMDatabasePropertiesCouponMaterialDensity>?, title: String?,subProjectId: String?, couponMaterialDensityId: String?, itemsListListener: FilterListener?) {
            val itemList = ArrayList<ItemList>()
            arrayList?.filter { it.subProjectId .equals(subProjectId, ignoreCase = false) }?.forEach {
                itemList.add(ItemList(it.id, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(itemList, getSelectedItems(couponMaterialDensityId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Filters CCM orientations by sub-project like the other CCM pickers. It logs under the
         * "tools" tag at entry, after filtering and after building, so the filtered count and the
         * entry count can be compared.
         */
        fun showCCMOrientationDropDown(activity: Activity?, ccmDatabasePropertiesOrientations: List<CCMDatabasePropertiesOrientation>?, title: String?,subProjectId: String?, orientationId: String?, itemsListListener: FilterListener?) {
            val itemList = ArrayList<ItemList>()
            UtilsFun.I("tools", "showCCMOrientationDropDown: ")

            val filteredList = ccmDatabasePropertiesOrientations?.filter { it.subProjectId.equals(subProjectId, ignoreCase = false) }

            UtilsFun.I("tools", "showCCMOrientationDropDown:fiolttred ${filteredList?.size}")

            filteredList?.forEach {
                // Repeats the filter's test, so every element of filteredList passes and both
                // logged counts come out equal.
                if (it.subProjectId .equals(subProjectId, ignoreCase = false)) {
                    UtilsFun.I("tools", "showCCMOrientationDropDown: ${it.name}${it.subProjectId} and orignal subProjectId is : $subProjectId")
                    itemList.add(ItemList(it.id, it.name!!))
                }
            }

            UtilsFun.I("tools", "showCCMOrientationDropDown: items ${itemList.size}")

            UtilsFun.I("tools", "showCCMOrientationDropDown: ")
            val dialog = ItemSelectionDialog.newInstance(itemList, getSelectedItems(orientationId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Insulation values are filtered by sub-project and keyed by id, unlike the name-keyed
         * showInsulationDrownDown.
         */
        fun showCCMInsulationDropDown(activity: Activity?, arrayList: List<CCMDatabasePropertiesInsulation>?, title: String?,subProjectId: String?, insulationId: String?, itemsListListener: FilterListener?) {
            val itemList = ArrayList<ItemList>()

            arrayList?.filter { it.subProjectId .equals(subProjectId, ignoreCase = false) }?.forEach {
                itemList.add(ItemList(it.id, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(itemList, getSelectedItems(insulationId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Chemical types are filtered by sub-project. chemicalTypeId supplies the preselected id.
         */
        fun showCCMChemicalTypesDropDown(activity: Activity?, ccmDatabasePropertiesChemicalTypes: List<CCMDatabasePropertiesChemicalType>?, title: String?,subProjectId: String?, chemicalTypeId: String?, itemsListListener: FilterListener?) {
            val itemList = ArrayList<ItemList>()
            ccmDatabasePropertiesChemicalTypes?.filter { it.subProjectId .equals(subProjectId, ignoreCase = false) }?.forEach {
                itemList.add(ItemList(it.id, it.name!!))
            }
            val dialog = ItemSelectionDialog.newInstance(itemList, getSelectedItems(chemicalTypeId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Installed devices are filtered by sub-project and keyed by id. deviceTypeId supplies the
         * preselection.
         */
        fun showCCMInstalledDeviceDropDown(activity: Activity?, arrayList: List<CCMDatabasePropertiesInstalledDevice>?, title: String?,subProjectId: String?, deviceTypeId: String?, itemsListListener: FilterListener?) {
            val itemList = ArrayList<ItemList>()
            arrayList?.filter { it.subProjectId .equals(subProjectId, ignoreCase = false) }?.forEach {
                itemList.add(ItemList(it.id, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(itemList, getSelectedItems(deviceTypeId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Pump types are filtered by sub-project and labelled by name. pumpTypeId is the
         * preselection.
         */
        fun showCCMPumpTypesDropDown(activity: Activity?, ccmDatabasePropertiesPumpTypes: List<CCMDatabasePropertiesPumpType>?, title: String?,subProjectId: String?, pumpTypeId: String?, itemsListListener: FilterListener?) {
            val itemList = ArrayList<ItemList>()
            ccmDatabasePropertiesPumpTypes?.filter { it.subProjectId .equals(subProjectId, ignoreCase = false) }?.forEach {
                itemList.add(ItemList(it.id, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(itemList, getSelectedItems(pumpTypeId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Tee fittings are filtered by sub-project and keyed by id. The listener is optional, as
         * in every other picker here.
         */
        fun showCCMTeeFittingDropDown(activity: Activity?, arrayList: List<CCMDatabasePropertiesTeeFitting>?, title: String?,subProjectId: String?, teeFittingId: String?, itemsListListener: FilterListener?) {
            val itemList = ArrayList<ItemList>()
            arrayList?.filter { it.subProjectId .equals(subProjectId, ignoreCase = false) }?.forEach {
                itemList.add(ItemList(it.id, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(itemList, getSelectedItems(teeFittingId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * Probe-technology data loggers are filtered by sub-project and keyed by id.
         * probeTechnologyDataLoggerId supplies the preselected id.
         */
        fun showCCMProbeDataLoggerDropDown(activity: Activity?, arrayList: List<CCMDatabasePropertiesProbeTechnologyDataLogger>?, title: String?,subProjectId: String?, probeTechnologyDataLoggerId: String?, itemsListListener: FilterListener?) {
            val itemList = ArrayList<ItemList>()
            arrayList?.filter { it.subProjectId .equals(subProjectId, ignoreCase = false) }?.forEach {
                itemList.add(ItemList(it.id, it.name!!))
            }

            val dialog = ItemSelectionDialog.newInstance(itemList, getSelectedItems(probeTechnologyDataLoggerId), "singleSelectionType", title!!)

            itemsListListener?.let { dialog.setListener(it) }
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
        }
    }
}
