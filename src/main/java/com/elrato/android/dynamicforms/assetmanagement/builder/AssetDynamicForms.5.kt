package com.elrato.android.dynamicforms.assetmanagement.builder

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.assetmanagement.presentation.ui.activities.AddEditAssetManagementActivity
import com.elrato.android.assetmanagement.presentation.ui.fragments.AddEditAssetManagementFragment
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.WKRoute
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.dialogs.ItemsListDialogFragment
import com.elrato.android.dynamicforms.assetmanagement.models.Container
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import com.elrato.android.dynamicforms.assetmanagement.models.FieldType
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun

// Builds the dynamic asset forms from their containers.
class AssetDynamicForms(
    private val activity: Activity?,
    private val containers: ArrayList<Container>?,
    private val parentLayout: LinearLayout?
) {
    private var componentLinear: LinearLayout? = null
    private var advancedTableLayout: TableLayout? = null

    /**
     * Builds a collapsible titled table for the container. A container with an empty title adds
     * nothing.
     */
    fun addTableContainer(container: Container) {
        if (container.title != "") {
            val inflater = activity?.layoutInflater
            val advanceView = inflater!!.inflate(R.layout.assets_advanced_layout, parentLayout, false)
            val tvAdvanced: TextView = advanceView.findViewById(R.id.tvAdvanced)
            val ivAdvancedArrow: ImageView = advanceView.findViewById(R.id.ivAdvancedArrow)
            // The shared field is overwritten by every container, so it holds only the arrow of
            // the most recently built one.
            this.ivAdvancedArrow = advanceView.findViewById(R.id.ivAdvancedArrow)
            tvAdvanced.text = container.title
            if (!container.isExpandable!!) ivAdvancedArrow.visibility = View.GONE

            // These three titles give the header view a fixed tag, while the table below is tagged
            // with the title itself.
            if (container.title == "Vessels and Heat Exchangers")
                advanceView.tag = "Vessels and Heat Exchangers Title"
            if (container.title == "Storage Tanks")
                advanceView.tag = "Storage Tanks Title"
            if (container.title == "Vessels tank")
                advanceView.tag = "Vessels Tank Title"

            parentLayout?.addView(advanceView)

            val tableLayout = TableLayout(activity)
            val tLayoutParam = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            tableLayout.orientation = TableLayout.VERTICAL
            tableLayout.isStretchAllColumns = true
            tableLayout.layoutParams = tLayoutParam
            tableLayout.tag = container.title
            // Each call replaces this reference, so it points at the last table built.
            advancedTableLayout = tableLayout
            AppUtils.logDebug("container.fields?.size!!>>>>>>>>>>>>>"+container.fields?.size!!)
            // indexes of the fields already placed in a row
            val numsteps: ArrayList<Int> = ArrayList()
            for (i in 0..<container.fields!!.size) {
                AppUtils.logDebug("builder>>>>>>>>>>>>>>>>>>>>Table>>>>>>>>>>>>>>>>>..addview>>>>>>>>>>>>>>>>>>>"+i)
                // next stays true only for the last field, which has no following field to pair
                // with.
                var next = true
                if ((i + 1) < container.fields!!.size) {
                    next = false
                }
                UtilsFun.logDebug("numsteps","addTableContainer: $numsteps")

                UtilsFun.logDebug("numsteps","addTableContainer: $numsteps")
                // Skips an index already placed as the second cell of the previous row.
                if (!numsteps.contains(i)) {
                    val tRow = TableRow(activity)
                    val hParams: TableLayout.LayoutParams =
                        TableLayout.LayoutParams(
                            TableLayout.LayoutParams.MATCH_PARENT,
                            TableLayout.LayoutParams.WRAP_CONTENT
                        )
                    tRow.layoutParams = hParams
                    val erweHView = getViewByField(container.fields!![i], tRow, 0)
                    val lpv = erweHView.layoutParams as TableRow.LayoutParams
                    erweHView.visibility =
                        if (container.fields!![i].visible!!) View.VISIBLE else View.GONE
                    lpv.marginEnd =
                        activity!!.resources.getDimension(R.dimen.OPHDimen10dp).toInt()
                    // With zero width, cell widths come from weight and column stretching rather
                    // than from content size.
                    lpv.width = 0 // important
                    if (container.fields!![i].shouldbeArrangedAsTwoClumn!!) {
                        lpv.weight = 1f
                        tableLayout.isStretchAllColumns = true
                        tableLayout.setColumnStretchable(0, true)
                    }
                    numsteps.add(i)
                    tRow.addView(erweHView)

                    // a field not arranged on its own shares the row with the next field
                    if (!next && !container.fields!![i].shouldbeArrangedAsTwoClumn!!) {
                        // Example: fields A (not two-column), B, C (two-column) give rows [A, B]
                        // and [C]. B is paired whatever its own two-column flag says.
                        val hView = getViewByField(container.fields!![i + 1], tRow, 0)
                        val lp = hView.layoutParams as TableRow.LayoutParams
                        hView.visibility =
                            if (container.fields!![i + 1].visible!!) View.VISIBLE else View.GONE
                        lp.marginStart =
                            activity!!.resources.getDimension(R.dimen.OPHDimen10dp).toInt()
                        lp.width = 0 // important
                        tRow.addView(hView)
                        // Recording i + 1 makes the next iteration skip the field just placed.
                        numsteps.add(i + 1)
                    }
                    tableLayout.addView(tRow)
                }
            }

            val currentContainer = container
            if (!currentContainer.isExpandable!!) {
                ivAdvancedArrow.visibility = View.GONE
            } else {
                if (currentContainer.isExpanded!!) {
                    tableLayout.visibility=View.VISIBLE
                    ivAdvancedArrow.setImageResource(R.drawable.ic_arrow_up)
                } else {
                    tableLayout.visibility=View.GONE
                    ivAdvancedArrow.setImageResource(R.drawable.ic_arrow_down)
                }
                // Only expandable containers react to clicks on the header.
                advanceView.setOnClickListener { v -> toggleTableContainer(this, tableLayout, v) }
            }

            parentLayout?.addView(tableLayout)
            // Posting defers the refresh until after the views just added have been attached.
            parentLayout?.post {
                refreshTableContainer(container, this)
            }
        }
    }

    private var wkRoutesDropDown: ItemsListDialogFragment? = null
    private var wkEqupomnetsTagDropDown: ItemsListDialogFragment? = null
    private var wkEquipments:ArrayList<WkEquipments> = arrayListOf()

    /**
     * Replaces the stored equipment list. The dropdown is updated only if it already exists.
     */
    fun addWKEquipments(newEquipments: ArrayList<WkEquipments>) {
        val items: ArrayList<ItemList> = arrayListOf()
        UtilsFun.logDebug("wkassetroute", "addWatchKeepingRoutes: ${newEquipments.size}")
        wkEquipments.clear()
        wkEquipments.addAll(newEquipments)
        for (item in newEquipments) {
            val route = item
            items.add(
                ItemList(
                    route.id.toString(), route.equipment_tag, false,
                    route.id.toString()
                )
            )
        }
        if (wkEqupomnetsTagDropDown != null) {
            (wkEqupomnetsTagDropDown as ItemsListDialogFragment).updateItems(items)
        } else if (wkEqupomnetsTagDropDown != null) {
            (wkEqupomnetsTagDropDown as ItemsListDialogFragment).updateItems(items)
        }
    }

    fun addWKRoutes(wkRoute: ArrayList<WKRoute>) {
        val items: ArrayList<ItemList> = arrayListOf()
        UtilsFun.logDebug("wkassetroute", "addWatchKeepingRoutes: ${wkRoute.size}")
        for (item in wkRoute) {
            val route = item
            items.add(
                ItemList(
                    route.id.toString(), route.name!!, false,
                    route.id.toString()
                )
            )

        }
        if (wkRoutesDropDown != null) {
            (wkRoutesDropDown as ItemsListDialogFragment).updateItems(items)
        } else if (wkRoutesDropDown != null) {
            (wkRoutesDropDown as ItemsListDialogFragment).updateItems(items)
        }
    }

    /**
     * Renumbers each component's componentIndex to its current position in componentLinear, for
     * example after a removal. Throws if componentLinear is null.
     */
    fun adjustComponentIndex() {
        for (idx in 0..<componentLinear?.childCount!!) {
            val key: View = GlobalFunctions.findViewByTag(componentLinear?.getChildAt(idx), "remove_component")
            val removeStruct = key.parent as View
            val removeTagStruct = removeStruct.tag as Field
            removeTagStruct.componentIndex = idx
            (key.parent as View).tag = removeTagStruct
            val fields = containers?.firstOrNull { it.isComponent == true }
            fields?.fields?.forEach {
                when (it.fieldType) {
                    FieldType.DROP_DOWN -> {
                        try {

                            // A failure for one dropdown is logged and the other fields are still
                            // processed.
                            val rootstub: View = GlobalFunctions.findViewByTag(componentLinear?.getChildAt(idx), it.tag)
                            // The labelled RelativeLayout is expected three levels above the
                            // tagged view.
                            val rootLayout = rootstub.parent.parent.parent as RelativeLayout

                            val tabLabel = rootLayout.findViewById(R.id.tab_label) as RelativeLayout
                            val tagT = tabLabel.tag as Field
                            tagT.componentIndex = idx
                            tabLabel.tag = tagT


                        } catch (e: Exception) {
                            AppUtils.logException(e)
                        }
                    }

                    else -> {}
                }
            }
        }

    }

    fun adjustComponentNameIndex() {
        try {
            // The try wraps the whole loop, so one failure stops renumbering of the remaining
            // components.
            for (idx in 0..<componentLinear?.childCount!!) {
                val key: View = GlobalFunctions.findViewByTag(
                    componentLinear?.getChildAt(idx),
                    "component_name"
                )
                val emailText = (key.parent.parent) as TextInputLayout
               // Numbering is 1-based: child 0 replaces "XXX" with "1", matching
               // case-insensitively.
               emailText.hint=activity?.getString(R.string.component_email_label)?.replace(
                    "XXX",
                    (idx + 1).toString(),
                    true
                )
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    private var ivAdvancedArrow: ImageView? = null
    private var isEdit: Boolean = false

    /**
     * Tank and vessel fields are hidden only after every container has been built.
     */
    fun buildForms() {
        containers?.forEach {
            addContainer(it)
        }

        showTankVesselFields(false, false)

        isEdit = false
        if (activity is AddEditAssetManagementActivity &&
            activity.currentFragment is AddEditAssetManagementFragment
        ) {
            // isEdit is true only when the current fragment reports edit mode. A null result
            // counts as false.
            isEdit = (activity.currentFragment as AddEditAssetManagementFragment).isEdit() ?: false
        }
    }
}
