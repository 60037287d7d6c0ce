/*
 * Builds the data for a two-section dynamic form for a chemical injection record. buildContainers
 * calls buildLocationFields and then buildChemicalFields, and wraps each list in a Container: a
 * vertical one for location data and a table for the injected chemicals. Each label is read from
 * string resources through the optional Activity. Each value is copied from the given
 * CyvaTraCCMChemical when isEdit is true, or set to "" otherwise. No state lives between calls:
 * every call builds fresh ArrayLists, so a caller can change the result without affecting later
 * calls.
 */
package app.quadevan

import com.elrato.android.R

import android.app.Activity
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.dynamicforms.assetmanagement.models.Container
import com.elrato.android.dynamicforms.assetmanagement.models.ContainerType
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import com.elrato.android.dynamicforms.assetmanagement.models.FieldType

/**
 * Holds no instance state, because every member is in the companion object, so the class need not
 * be instantiated to build a form.
 */
class AssetFormHolder{

    /**
     * A named companion, so the methods can be called as AssetFormHolder.buildContainers and also
     * as AssetFormHolder.builder.buildContainers. It holds no fields, so separate calls do not
     * interact.
     */
    companion object builder{

        /**
         * Precondition: isEdit must be non-null, because the field builders dereference it with !!
         * and throw NullPointerException otherwise. When isEdit is true, each field is pre-filled
         * from cyvaTraCCMChemical; when false, every value starts as "". A null activity
         * only leaves the labels null. This never returns null despite the nullable return type.
         */
        fun buildContainers(
            activity: Activity?,
            isEdit: Boolean?,
            cyvaTraCCMChemical: CyvaTraCCMChemical?
        ): ArrayList<Container>? {

            // A new list on each call, so the returned containers are never shared with an earlier
            // caller.
            val containers = ArrayList<Container>()

           // The location section gets the literal title "", not a resource string, so it does not
           // depend on activity. Its first flag is false, where the chemicals section passes true.
           val location = Container(
              false,
              "",
              ContainerType.LINEAR_VERTICAL,
              buildLocationFields(activity, isEdit, cyvaTraCCMChemical)
            )


            // The title is fetched with a safe call, so it is null without an activity. The fields
            // are built after the location fields, from the same isEdit and record.
            val injectedChemicals = Container(
                true,
                activity?.getString(R.string.title_injected_chemicals),
                ContainerType.TABLE,
                buildChemicalFields(activity, isEdit, cyvaTraCCMChemical)
            )

            // Adding location first and injectedChemicals second fixes them at index 0 and index 1
            // of the returned list.
            containers.add(location)
            containers.add(injectedChemicals)

            return containers

        }

        /**
         * In edit mode, a null cyvaTraCCMChemical yields null values through the safe calls,
         * not "", so consumers must accept null values. The result is never null.
         */
        fun buildLocationFields(
            activity: Activity?,
            isEdit: Boolean?,
            cyvaTraCCMChemical: CyvaTraCCMChemical?
        ): ArrayList<Field> {
            // Nine fields in a fixed order. The first five pass true as the tenth constructor
            // argument and the last four pass false.
            val fields = ArrayList<Field>()

            // This isEdit!! is the first dereference, so a null isEdit throws before anything is
            // added. The last argument is !isEdit, unlike the true passed by every other location
            // field: it is false when editing and true for a new record.
            fields.add(
                Field(
                    activity?.getString(R.string.hint_sunproject_asset),
                    "sub_project_id", if(isEdit!!) cyvaTraCCMChemical?.subProjectId else "",
                    FieldType.DROP_DOWN, 1, 1,
                    ArrayList(), "", "", true, !isEdit)
            )


            fields.add(
                Field(
                    activity?.getString(R.string.hint_system_asset),
                    "system_id", if(isEdit!!) cyvaTraCCMChemical?.systemId else "",
                    FieldType.DROP_DOWN, 1, 1,
                    ArrayList(), "", "", true, true)
            )

            // When editing, this drop-down's value is taken from the record's activityName
            // property.
            fields.add(
                Field(
                    activity?.getString(R.string.hint_activity_asset),
                    "chemical_activity_id", if(isEdit!!) cyvaTraCCMChemical?.activityName else "",
                    FieldType.DROP_DOWN, 1, 1,
                    ArrayList(), "", "", true, true)
            )


            fields.add(
                Field(
                    activity?.getString(R.string.hint_plant_number),
                    "plant", if(isEdit!!) cyvaTraCCMChemical?.plant else "",
                    FieldType.INPUT, 1, 1,
                    ArrayList(), "", "", true, true)
            )

            fields.add(
                Field(
                    activity?.getString(R.string.hint_location),
                    "chemical_location_id", if(isEdit!!) cyvaTraCCMChemical?.locationDescription else "",
                    FieldType.DROP_DOWN, 1, 1,
                    ArrayList(), "", "", true, true)
            )

            // Built into a local first because bgColor is assigned after construction. Its value
            // is the literal "" in both modes, so editing never prefills it.
            val addLocation =  Field(
                activity?.getString(R.string.hint_add_location),
                "chemical_Add_new_location", "", FieldType.BUTTON, 1, 1,
                ArrayList(), "", "", false, true
            )
            // Stores the color resource id itself, not a resolved color value, so this step works
            // even when activity is null.
            addLocation.bgColor  = R.color.light_yellow
            fields.add(addLocation)



            fields.add(
                Field(
                    activity?.getString(R.string.hint_line_description),
                    "line_description", if(isEdit!!) cyvaTraCCMChemical?.lineDescription else "",
                    FieldType.INPUT, 1, 1,
                    ArrayList(), "", "", false, true)
            )

            // Reuses the hint_location label of the location drop-down above. Its value stays ""
            // even in edit mode, because no record property is read.
            fields.add(
                Field(
                    activity?.getString(R.string.hint_location),
                    "geocoordinates", "",
                    FieldType.GEO_COORDINATES, 1, 1,
                    ArrayList(), "", "", false, true)
            )

            // Label, identifier and value are all "", so this entry is the same whether or not
            // activity or the record is null.
            fields.add(
                Field(
                    "",
                    "", "",
                    FieldType.MEDIA, 1, 1,
                    ArrayList(), "", "", false, true)
            )


           return fields
        }

        /**
         * Returns 29 fields: twelve input or drop-down fields from pid to injection_method_id,
         * then the dated cost and corrosion fields, manifold, skid status, design life and five
         * custom columns. The nullable return type never carries null here. Every field passes
         * false as the tenth argument.
         */
        fun buildChemicalFields(
            activity: Activity?,
            isEdit: Boolean?,
            cyvaTraCCMChemical: CyvaTraCCMChemical?
        ) :ArrayList<Field>?{
            val fields = ArrayList<Field>()

            // As in the location builder, a null isEdit throws NullPointerException here, before
            // the first add. The local list is then dropped together with the exception, so no
            // partial result ever reaches the caller.
            fields.add(
                Field(
                    activity?.getString(R.string.hint_pid_locator),
                    "pid", if(isEdit!!) cyvaTraCCMChemical?.pid else "",
                    FieldType.INPUT, 1, 1,
                    ArrayList(), "", "", false, true)
            )

            fields.add(
                Field(
                    activity?.getString(R.string.service_id),
                    "service_id", if(isEdit!!) cyvaTraCCMChemical?.serviceId else "",
                    FieldType.DROP_DOWN, 1, 1,
                    ArrayList(), "", "", false, true)
            )


            fields.add(
                Field(
                    activity?.getString(R.string.trade_name),
                    "chemical_trade_name", if(isEdit!!) cyvaTraCCMChemical?.chemicalTradeName else "",
                    FieldType.INPUT, 1, 1,
                    ArrayList(), "", "", false, true)
            )

            fields.add(
                Field(
                    activity?.getString(R.string.chemical_type),
                    "chemical_type_id", if(isEdit!!) cyvaTraCCMChemical?.chemicalTypeId else "",
                    FieldType.DROP_DOWN, 1, 1,
                    ArrayList(), "", "", false, true)
            )


            fields.add(
                Field(
                    activity?.getString(R.string.chemical_supplier),
                    "chemical_supplier", if(isEdit!!) cyvaTraCCMChemical?.chemicalSupplier else "",
                    FieldType.INPUT, 1, 1,
                    ArrayList(), "", "", false, true)
            )

            // Target concentration and dosage, like the other inputs, are passed through exactly
            // as the record holds them. This builder does no parsing, validation or formatting.
            fields.add(
                Field(
                    activity?.getString(R.string.target_concentration),
                    "target_concentration", if(isEdit!!) cyvaTraCCMChemical?.targetConcentration else "",
                    FieldType.INPUT, 1, 1,
                    ArrayList(), "", "", false, true)
            )


            fields.add(
                Field(
                    activity?.getString(R.string.target_dosage),
                    "target_dosage", if(isEdit!!) cyvaTraCCMChemical?.targetDosage else "",
                    FieldType.INPUT, 1, 1,
                    ArrayList(), "", "", false, true)
            )

            fields.add(
                Field(
                    activity?.getString(R.string.pump_type),
                    "pump_type_id", if(isEdit!!) cyvaTraCCMChemical?.pumpTypeId else "",
                    FieldType.DROP_DOWN, 1, 1,
                    ArrayList(), "", "", false, true)
            )


            fields.add(
                Field(
                    activity?.getString(R.string.pump_rating),
                    "pump_rating", if(isEdit!!) cyvaTraCCMChemical?.pumpRating else "",
                    FieldType.INPUT, 1, 1,
                    ArrayList(), "", "", false, true)
            )

            fields.add(
                Field(
                    activity?.getString(R.string.pump_tag),
                    "pump_tag", if(isEdit!!) cyvaTraCCMChemical?.pumpTag else "",
                    FieldType.INPUT, 1, 1,
                    ArrayList(), "", "", false, true)
            )

            fields.add(
                Field(
                    activity?.getString(R.string.stage),
                    "stage", if(isEdit!!) cyvaTraCCMChemical?.stage else "",
                    FieldType.INPUT, 1, 1,
                    ArrayList(), "", "", false, true)
            )


            fields.add(
                Field(
                    activity?.getString(R.string.injection_method),
                    "injection_method_id", if(isEdit!!) cyvaTraCCMChemical?.injectionMethodId else "",
                    FieldType.DROP_DOWN, 1, 1,
                    ArrayList(), "", "", false, true)
            )

            // From this field through skid_status, each field passes a twelfth argument of true,
            // which the twelve earlier fields leave out.
            fields.add(
                Field(
                    activity?.getString(R.string.chemical_cost_as_of),
                    "Chemical_Cost_As_of_date", if(isEdit!!) cyvaTraCCMChemical?.chemicalCostChangeDate else "",
                    FieldType.DATE, 1, 1,
                    ArrayList(), "", "", false, true, true)
            )


            // The \$ escape stops Kotlin from reading a string template, so the identifier is
            // literally Chemical_cost_($/l), with the dollar sign and parentheses.
            fields.add(
                Field(
                    activity?.getString(R.string.chemical_cost_dollars),
                    "Chemical_cost_(\$/l)", if(isEdit!!) cyvaTraCCMChemical?.chemicalCost else "",
                    FieldType.INPUT, 1, 1,
                    ArrayList(), "", "", false, true, true)
            )

            // Corrosion allowances and rates keep the record's own values. No unit conversion
            // happens here despite the mm and mmpy in the identifiers.
            fields.add(
                Field(
                    activity?.getString(R.string.corrosion_allowance_mm),
                    "Corrosion_Allowance_mm", if(isEdit!!) cyvaTraCCMChemical?.crAllowance else "",
                    FieldType.INPUT, 1, 1,
                    ArrayList(), "", "", false, true, true)
            )

            fields.add(
                Field(
                    activity?.getString(R.string.modelled_corrosion_rate_inhibited_mmpy),
                    "Modelled_Corrosion_Rate_inhibited_mmpy", if(isEdit!!) cyvaTraCCMChemical?.crInhibited else "",
                    FieldType.INPUT, 1, 1,
                    ArrayList(), "", "", false, true, true)
            )

            fields.add(
                Field(
                    activity?.getString(R.string.modelled_corrosion_rate_inhibited_as_of),
                    "Modelled_Corrosion_Rate_Inhibited_as_of_date", if(isEdit!!) cyvaTraCCMChemical?.crInhibitedDate else "",
                    FieldType.DATE, 1, 1,
                    ArrayList(), "", "", false, true, true)
            )



            fields.add(
                Field(
                    activity?.getString(R.string.modelled_corrosion_rate_uninhibited_mmpy),
                    "Modelled_Corrosion_Rate_Uninhibited_mmpy", if(isEdit!!) cyvaTraCCMChemical?.crUninhibited else "",
                    FieldType.INPUT, 1, 1,
                    ArrayList(), "", "", false, true, true)
            )



            fields.add(
                Field(
                    activity?.getString(R.string.max_allowable_corrosion_rate_uninhibited_mmpy),
                    "Max_Allowable_Corrosion_Rate_mmpy", if(isEdit!!) cyvaTraCCMChemical?.crMax else "", FieldType.INPUT,
                    1, 1, ArrayList(), "", "", false, true, true)
            )

            fields.add(
                Field(
                    activity?.getString(R.string.max_allowable_corrosion_rate_as_of),
                    "Max_Allowable_Corrosion_Rate_as_of_date", if(isEdit!!) cyvaTraCCMChemical?.crMaxDate else "",
                    FieldType.DATE, 1, 1,
                    ArrayList(), "", "", false, true, true)
            )

            // Reads the property chemicalTradNameChangeDate under that exact name, so a rename on
            // the model must be matched here.
            fields.add(
                Field(
                    activity?.getString(R.string.chemical_trade_name_as_date),
                    "Chemical_Trade_Name_As_of_date", if(isEdit!!) cyvaTraCCMChemical?.chemicalTradNameChangeDate else "",
                    FieldType.DATE, 1, 1,
                    ArrayList(), "", "", false, true, true)
            )

            // The two drop-downs manifold and skid_status also pass the extra true argument, so it
            // is not limited to DATE and INPUT fields.
            fields.add(
                Field(
                    activity?.getString(R.string.manifold),
                    "manifold", if(isEdit!!) cyvaTraCCMChemical?.manifold else "",
                    FieldType.DROP_DOWN, 1, 1,
                    ArrayList(), "", "", false, true, true)
            )

            fields.add(
                Field(
                    activity?.getString(R.string.injection_skid_status),
                    "skid_status", if(isEdit!!) cyvaTraCCMChemical?.skidStatus else "",
                    FieldType.DROP_DOWN, 1, 1,
                    ArrayList(), "", "", false, true, true)
            )

            // The only DECIMAL field, and unlike its neighbours it passes no twelfth argument, so
            // that parameter takes whatever default the Field constructor declares.
            fields.add(
                Field(
                    activity?.getString(R.string.design_life),
                    "design_life_years", if(isEdit!!) cyvaTraCCMChemical?.designLifeYears else "",
                    FieldType.DECIMAL, 1, 1,
                    ArrayList(), "", "", false, true)
            )

            // Custom columns: when editing, the label is the saved column name and the last flag follows its "1" selection marker
            fields.add(
                Field(
                    if (isEdit!!) cyvaTraCCMChemical?.columnOne else activity?.getString(R.string.column_one),
                    "column_one_value",  if(isEdit!!) cyvaTraCCMChemical?.columnOneValue else "",
                    FieldType.INPUT, 1, 1,
                    ArrayList(), "", "", false, true, if(isEdit!!) cyvaTraCCMChemical?.columnOneSelected.equals("1") else false)
            )

            // Worked case for the flag: columnTwoSelected "1" gives true, while "0", " 1" or
            // "true" give false, because the match is exact. A null record also gives false,
            // because equals on a null String receiver returns false against "1". When not
            // editing, the flag is false and the label is R.string.column_two.
            fields.add(
                Field(
                    if (isEdit!!) cyvaTraCCMChemical?.columnTwo else activity?.getString(R.string.column_two),
                    "column_two_value",  if(isEdit!!) cyvaTraCCMChemical?.columnTwoValue else "",
                    FieldType.INPUT, 1, 1,
                    ArrayList(), "", "", false, true, if(isEdit!!) cyvaTraCCMChemical?.columnTwoSelected.equals("1") else false)
            )

            fields.add(
                Field(
                    if (isEdit!!) cyvaTraCCMChemical?.columnThree else activity?.getString(R.string.column_three),
                    "column_three_value",  if(isEdit!!) cyvaTraCCMChemical?.columnThreeValue else "",
                    FieldType.INPUT, 1, 1,
                    ArrayList(), "", "", false, true, if(isEdit!!) cyvaTraCCMChemical?.columnThreeSelected.equals("1") else false)
            )

            fields.add(
                Field(
                    if (isEdit!!) cyvaTraCCMChemical?.columnFour else activity?.getString(R.string.column_four),
                    "column_four_value",  if(isEdit!!) cyvaTraCCMChemical?.columnFourValue else "",
                    FieldType.INPUT, 1, 1,
                    ArrayList(), "", "", false, true, if(isEdit!!) cyvaTraCCMChemical?.columnFourSelected.equals("1") else false)
            )

            // If the record is null in edit mode, both the label and the value of this column are
            // null, as for the other four columns, while the flag still comes out false.
            fields.add(
                Field(
                    if (isEdit!!) cyvaTraCCMChemical?.columnFive else activity?.getString(R.string.column_five),
                    "column_five_value",  if(isEdit!!) cyvaTraCCMChemical?.columnFiveValue else "",
                    FieldType.INPUT, 1, 1,
                    ArrayList(), "", "", false, true, if(isEdit!!) cyvaTraCCMChemical?.columnFiveSelected.equals("1") else false)
            )


            return fields
        }

    }
}
