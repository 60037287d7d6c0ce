/*
 * Builds the field and container descriptions that drive the dynamic asset forms for CC piping,
 * pipelines, watchkeeping equipment, watchkeeping features and watchkeeping routes. Each container
 * function calls one or two field functions and wraps each result in a Container, so control runs
 * from container function to field function to an ordered list of Field objects. No state is kept:
 * in edit mode a value comes from the record being edited; otherwise it comes from the prefilled
 * ids or is "". A null isEdit makes a !! throw, which only getPipelineFirstFields catches. A
 * non-null assetFormPrefilled with any of its three ids null also throws.
 */
package app.quadevan

import android.app.Activity
import com.elrato.android.R
import com.elrato.android.common.models.WKFeatures
import com.elrato.android.common.models.WKRoute
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraPipeline
import com.elrato.android.common.models.cyvatra.PipelineSpecifications
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.common.models.masterdata.DynamicLabels
import com.elrato.android.dynamicforms.assetmanagement.models.AssetFormPrefilled
import com.elrato.android.dynamicforms.assetmanagement.models.Container
import com.elrato.android.dynamicforms.assetmanagement.models.ContainerType
import com.elrato.android.dynamicforms.assetmanagement.models.DropDownValue
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import com.elrato.android.dynamicforms.assetmanagement.models.FieldType
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun

/**
 * Holds only companion functions, so callers use AssetFormFields2.getX without an instance, and
 * nothing carries over between calls.
 */
class AssetFormFields2 {
    companion object{


        /**
         * Builds the advanced-spec table for a CC piping asset. isEdit must be non-null: the first
         * isEdit!! throws before any field is added. Outside edit mode every value is "". In edit
         * mode values come from cyvaTraCCPiping and are null when it is null. A null act
         * leaves every resource-based label null. The result is never null.
         */
        fun getAdvancedFields(
            isEthica:Boolean,
            act: Activity?,
            isEdit: Boolean?,
            cyvaTraCCPiping: CyvaTraCCPiping?,
            dynamicLabels: DynamicLabels?
        ): ArrayList<Field>? {
            // The list keeps insertion order, so the order of the add calls below is the order of
            // fields handed to the advanced-spec container.
            val fieldlist = arrayListOf<Field>()

            // min and max stay 1 for every field in this table and are passed as the fifth and
            // sixth Field arguments.
            var min = 1
            var max = 1
            // Every field here shares the same tail of arguments: an empty option list, two empty
            // strings, false and true. Only the label, key, value and type vary, and no dropdown
            // gets options from this code.
            fieldlist.add(Field(act?.getString(R.string.op_status),
                "operational_status",
                if(isEdit!!)cyvaTraCCPiping?.operationalStatus else "",
                FieldType.DROP_DOWN,min, max, arrayListOf(),"","",false, true) )

            fieldlist.add(Field(act?.getString(R.string.pid_rev_no),
                "pid_rev_no",
                if(isEdit!!)cyvaTraCCPiping?.pidRevNo else "",
                FieldType.INPUT,min, max, arrayListOf(),"","",false, true) )

            // DATE fields take the stored value as it is in edit mode; no date parsing or
            // formatting happens here.
            fieldlist.add(Field(act?.getString(R.string.pid_rev_date),
                "pid_rev_date",
                if(isEdit!!)cyvaTraCCPiping?.pidRevDate else "",
                FieldType.DATE,min, max, arrayListOf(),"","",false, true) )

            fieldlist.add(Field(act?.getString(R.string.material_specification),
                "material_specification",
                if(isEdit!!)cyvaTraCCPiping?.materialSpecification else "",
                FieldType.INPUT,min, max, arrayListOf(),"","",false, true) )

            // corrosion_allowance is a DECIMAL field with no separate unit field in this table,
            // unlike outer diameter, temperatures and pressures further down.
            fieldlist.add(Field(act?.getString(R.string.corrosion_allowance),
                "corrosion_allowance",
                if(isEdit!!)cyvaTraCCPiping?.corrosionAllowance else "",
                FieldType.DECIMAL,min, max, arrayListOf(),"","",false, true) )

            fieldlist.add(Field(act?.getString(R.string.pressure_rating_range),
                "pressure_rating_range",
                if(isEdit!!)cyvaTraCCPiping?.pressureRatingRange else "",
                FieldType.INPUT,min, max, arrayListOf(),"","",false, true) )

            fieldlist.add(Field(act?.getString(R.string.insulation_status),
                "insulation_status",
                if(isEdit!!)cyvaTraCCPiping?.insulationStatus else "",
                FieldType.DROP_DOWN,min, max, arrayListOf(),"","",false, true) )

            // Logs the raw insulation status before the insulation type is added. The logged value
            // is null whenever cyvaTraCCPiping is null, in either mode.
            UtilsFun.logDebug("pipingsomething","getAdvancedFields: ${cyvaTraCCPiping?.insulationStatus}")
            fieldlist.add(Field(act?.getString(R.string.insulation_type),
                "insulation_type",
                if(isEdit!!)cyvaTraCCPiping?.insulationType else "",
                FieldType.INPUT,min, max, arrayListOf(),"","",false, true) )

            fieldlist.add(Field(act?.getString(R.string.internal_coating),
                "internal_coating",
                if(isEdit!!)cyvaTraCCPiping?.internalCoating else "",
                FieldType.DROP_DOWN,min, max, arrayListOf(),"","",false, true) )

            // The label comes from dynamicLabels rather than string resources: conc and unit
            // joined by a comma. For example, "Conc" with "mm" gives "Conc,mm".
            fieldlist.add(Field(dynamicLabels?.conc+","+dynamicLabels?.unit,
                "conc",
                if(isEdit!!)cyvaTraCCPiping?.conc else "",
                FieldType.DECIMAL,min, max, arrayListOf(),"","",false, true) )

            fieldlist.add(Field(act?.getString(R.string.piping_above_ground),
                "piping_above_ground",
                if(isEdit!!)cyvaTraCCPiping?.aboveGround else "",
                FieldType.DROP_DOWN,min, max, arrayListOf(),"","",false, true) )


            // Shares dynamicLabels.unit with conc and mawt, so all three labels end with the same
            // unit text.
            fieldlist.add(Field(dynamicLabels?.nwt+","+dynamicLabels?.unit,
                "nominal_wt",
                if(isEdit!!)cyvaTraCCPiping?.nominalWt else "",
                FieldType.DECIMAL,min, max, arrayListOf(),"","",false, true) )

            fieldlist.add(Field(dynamicLabels?.mawt+","+dynamicLabels?.unit,
                "mawt",
                if(isEdit!!)cyvaTraCCPiping?.mAwt else "",
                FieldType.DECIMAL,min, max, arrayListOf(),"","",false, true) )

            // The commissioning date and the two last-inspection dates are separate DATE fields,
            // each read from its own property of cyvaTraCCPiping.
            fieldlist.add(Field(act?.getString(R.string.commissioning_date),
                "commissioning_date",
                if(isEdit!!)cyvaTraCCPiping?.commissioningDate else "",
                FieldType.DATE,min, max, arrayListOf(),"","",false, true) )

            fieldlist.add(Field(act?.getString(R.string.ext_last_insp_date),
                "external_last_insp_date",
                if(isEdit!!)cyvaTraCCPiping?.externalLastInspDate else "",
                FieldType.DATE,min, max, arrayListOf(),"","",false, true) )

            fieldlist.add(Field(act?.getString(R.string.int_last_insp_date),
                "internal_last_insp_date",
                if(isEdit!!)cyvaTraCCPiping?.internalLastInspDate else "",
                FieldType.DATE,min, max, arrayListOf(),"","",false, true) )

            fieldlist.add(Field(act?.getString(R.string.priority),
                "priority",
                if(isEdit!!)cyvaTraCCPiping?.priority else "",
                FieldType.INPUT,min, max, arrayListOf(),"","",false, true) )

            fieldlist.add(Field(act?.getString(R.string.deadleg),
                "deadleg",
                if(isEdit!!)cyvaTraCCPiping?.deadleg else "",
                FieldType.DROP_DOWN,min, max, arrayListOf(),"","",false, true) )

            fieldlist.add(Field(act?.getString(R.string.insp_type),
                "insp_type",
                if(isEdit!!)cyvaTraCCPiping?.inspType else "",
                FieldType.INPUT,min, max, arrayListOf(),"","",false, true) )



            // isEthica only picks the label: ethica_reg when true, regulatory otherwise. The key
            // is "regulatory" either way, and the value is read from the same property.
            fieldlist.add(Field(if(isEthica)
                act?.getString(R.string.ethica_reg) else    act?.getString(R.string.regulatory),
                                "regulatory",
                if(isEdit!!)cyvaTraCCPiping?.regulatory else "",
                FieldType.DROP_DOWN   ,min, max, arrayListOf(),"","",false, true) )



            // The outer diameter value and its unit are two separate fields. The unit is a
            // dropdown whose option list this code leaves empty.
            fieldlist.add(Field(act?.getString(R.string.outer_diameter),
                "outer_diameter",
                if(isEdit!!)cyvaTraCCPiping?.outerDiameter else "",
                FieldType.DECIMAL,min, max, arrayListOf(),"","",false, true) )
            fieldlist.add(Field(act?.getString(R.string.outer_diameter_unit),
                "outer_diameter_unit",
                if(isEdit!!)cyvaTraCCPiping?.outerDiameterUnit else "",
                FieldType.DROP_DOWN,min, max, arrayListOf(),"","",false, true) )

            // critical_equipment and criticality are both dropdowns with no options from this
            // code. The resource names are used exactly as they stand.
            fieldlist.add(Field(act?.getString(R.string.critical_equiprnt),
                "critical_equipment",
                if(isEdit!!)cyvaTraCCPiping?.criticalEquipment else "",
                FieldType.DROP_DOWN,min, max, arrayListOf(),"","",false, true) )

            fieldlist.add(Field(act?.getString(R.string.crititcality),
                "criticality",
                if(isEdit!!)cyvaTraCCPiping?.criticality else "",
                FieldType.DROP_DOWN,min, max, arrayListOf(),"","",false, true) )


            // replace with ignoreCase true removes every "XXX" from the resource label. The
            // pressure labels below strip "(XXX)" with its parentheses instead. With a null act,
            // the ?. chain skips replace and the label stays null.
            fieldlist.add(Field(act?.getString(R.string.op_temp)?.replace("XXX","",true),
                "op_temp",
                if(isEdit!!)cyvaTraCCPiping?.opTemp else "",
                FieldType.NEGATIVE,min, max, arrayListOf(),"","",false, true) )

            // unit_op_temp reads opTempUnit. Design temperature and both pressures follow the same
            // pattern: a value field followed by its unit dropdown.
            fieldlist.add(Field(act?.getString(R.string.unit_op_temp),
                "unit_op_temp",
                if(isEdit!!)cyvaTraCCPiping?.opTempUnit else "",
                FieldType.DROP_DOWN,min, max, arrayListOf(),"","",false, true) )

            fieldlist.add(Field(act?.getString(R.string.design_temperature)?.replace("XXX","",true),
                "design_temp",
                if(isEdit!!)cyvaTraCCPiping?.designTemperature else "",
                FieldType.NEGATIVE,min, max, arrayListOf(),"","",false, true) )


            fieldlist.add(Field(act?.getString(R.string.unit_design_temperature),
                "unit_design_temperature",
                if(isEdit!!)cyvaTraCCPiping?.designTemperatureUnit else "",
                FieldType.DROP_DOWN,min, max, arrayListOf(),"","",false, true) )


            // Removes "(XXX)" including the parentheses, ignoring case. A label without that text
            // passes through unchanged.
            fieldlist.add(Field(act?.getString(R.string.op_pressure)?.replace("(XXX)","",true),
                "op_pressure",
                if(isEdit!!)cyvaTraCCPiping?.opPressure else "",
                FieldType.DECIMAL,min, max, arrayListOf(),"","",false, true) )

            fieldlist.add(Field(act?.getString(R.string.unit_op_pressure),
                "unit_op_pressure",
                if(isEdit!!)cyvaTraCCPiping?.opPressureUnit else "",
                FieldType.DROP_DOWN,min, max, arrayListOf(),"","",false, true) )


            fieldlist.add(Field(act?.getString(R.string.design_pressure)?.replace("(XXX)","",true),
                "design_pressure",
                if(isEdit!!)cyvaTraCCPiping?.designPressure else "",
                FieldType.DECIMAL,min, max, arrayListOf(),"","",false, true) )

            fieldlist.add(Field(act?.getString(R.string.unit_design_pressure),
                "unit_design_pressure",
                if(isEdit!!)cyvaTraCCPiping?.designPressureUnit else "",
                FieldType.DROP_DOWN,min, max, arrayListOf(),"","",false, true) )


            // external_coating is a dropdown while internal_coating above is also a dropdown; both
            // start as "" outside edit mode.
            fieldlist.add(Field(act?.getString(R.string.external_coating),
                "external_coating",
                if(isEdit!!)cyvaTraCCPiping?.externalCoating else "",
                FieldType.DROP_DOWN,min, max, arrayListOf(),"","",false, true) )

            fieldlist.add(Field(act?.getString(R.string.rmrks),
                "remarks",
                if(isEdit!!)cyvaTraCCPiping?.remarks else "",
                FieldType.INPUT,min, max, arrayListOf(),"","",false, true) )


            // Returns the list that was filled; it is never null, even though the return type
            // allows null.
            return fieldlist
        }


        /**
         * Builds the two piping containers: an untitled vertical block from getPipingFirstFields,
         * then a titled table from getAdvancedFields. Arguments are evaluated in order, so the
         * prefilled-id checks in the first call throw before the table is built. dynamicLabels
         * must be non-null here. Returns exactly two containers and never null.
         */
        fun getPipingContainers(
            act: Activity?,
            isEdit: Boolean?,
            cyvaTraCCPiping: CyvaTraCCPiping?,
            assetFormPrefilled: AssetFormPrefilled?,
            isEthica: Boolean, dynamicLabels:DynamicLabels?): ArrayList<Container>? {
       val containerList = arrayListOf<Container>()


            // Holds LINEAR_VERTICAL in a local for the top block; the advanced block passes
            // ContainerType.TABLE directly.
            val gridCellContainer = ContainerType.LINEAR_VERTICAL

        // The top block passes false and an empty title, while the advanced block below passes
        // true and the advanced_specs title.
        containerList.add(Container(false,"",gridCellContainer, getPipingFirstFields(act, isEdit, cyvaTraCCPiping, assetFormPrefilled) ))
        // dynamicLabels!! throws when the caller passes null, even though getAdvancedFields itself
        // accepts a nullable value. The title is null when act is null.
        containerList.add(Container(true,act?.getString(R.string.advanced_specs),ContainerType.TABLE, getAdvancedFields(isEthica,act, isEdit, cyvaTraCCPiping,dynamicLabels!!) ))

        return containerList
    }



       /**
        * Builds the watchkeeping equipment form: sub-project, route, tag, description,
        * geocoordinates, status, type, comment and a media field, nine in all. In edit mode values
        * come from wkEquipments. Otherwise only the sub-project takes a prefilled value, and the
        * rest start empty. Apart from sub-project and geocoordinates, labels are fixed English
        * text rather than resources.
        */
       fun getWkEquipmentFields( act: Activity?,
                                 isEdit: Boolean?,
                                 wkEquipments: WkEquipments?,
                                 assetFormPrefilled: AssetFormPrefilled?
        ): List<Field>  {
        val fieldlist = arrayListOf<Field>()


            // all prefilled ids must be present; only the sub project id is used here
            val subProjID = if (assetFormPrefilled != null) {
                // An if-block's value is its last expression, so subProjID receives the
                // sub-project id; the first two statements run only for their !! checks.
                assetFormPrefilled.systemId!!;assetFormPrefilled.assetTagId!!;assetFormPrefilled.subProjectId!!
            } else {
                ""
            }

            // The last argument, !(isEdit || assetFormPrefilled != null), is true only for a new
            // form with no prefill. For example, isEdit false with a prefill gives false, and
            // isEdit true gives false whatever the prefill. isEdit is a plain Boolean there
            // because the earlier isEdit!! in the same call smart-casts it.
            fieldlist.add(Field( act?.getString(R.string.sub_project_name),
                "sub_project_id",
                if (isEdit!!) wkEquipments?.sub_project_id else subProjID,
                FieldType.DROP_DOWN,1, 1, arrayListOf(),"","",true, !(isEdit || assetFormPrefilled != null)) )


            // The route value is "" outside edit mode even when a prefill is given; only the
            // sub-project reads a prefilled id.
            fieldlist.add(Field( "Watchkeeping Route",
                "VAL_WK_ROUTE",
                if(isEdit!!)wkEquipments?.route_name else "",
                FieldType.DROP_DOWN,1, 1, arrayListOf(),"","",false,!(isEdit || assetFormPrefilled != null) )
            )

            // The tag follows the same last-argument rule as sub-project and route. Description,
            // geocoordinates, status and type pass true whatever the mode, and the comment field
            // goes back to the rule.
            fieldlist.add(
                Field( "Equipment Tag",
                "VAL_WK_EQUIPMENT",
                if(isEdit!!)wkEquipments?.equipment_tag else "",
                FieldType.INPUT, 1,1,arrayListOf(), "","",true,  !(isEdit || assetFormPrefilled != null))
            )
            fieldlist.add(
                Field( "Description",
                    "VAL_WK_DESC",
                    if(isEdit!!)wkEquipments?.description else "",
                    FieldType.INPUT, 1,1,arrayListOf(), "","",true,true)
            )


            // The geocoordinates value is always "", even in edit mode, because nothing is read
            // from wkEquipments for it.
            fieldlist.add(
                Field( act?.getString(R.string.geocoordinates),
                    "geocoordinates",
                    "",
                    FieldType.GEO_COORDINATES, 1,1,arrayListOf(), "","",false,true)
            )

            // status is converted with toString, while the other values are passed as they are.
            fieldlist.add(
                Field( "Status",
                "VAL_WK_STATUS",
                if(isEdit!!)wkEquipments?.status.toString() else "",
                FieldType.DROP_DOWN,1, 1, arrayListOf(),"","",true,true) )

            // The equipment type value is the stored id, equipment_type_id, not a display name.
            fieldlist.add(
                Field( "Equipment Type",
                    "VAL_WK_EQ_TYPE",
                    if(isEdit!!)wkEquipments?.equipment_type_id else "",
                    FieldType.DROP_DOWN,1, 1, arrayListOf(),"","",false,true) )
            // The comment field uses FieldType.Comment and passes 4 as both min and max; the other
            // fields here pass 1.
            fieldlist.add(
                Field( "Comment",
                     "VAL_WK_EQ_COMMENT",
                    if(isEdit!!)wkEquipments?.additional_inspection_comments else "",
                    FieldType.Comment,4, 4, arrayListOf(),"","",
                    false, !(isEdit || assetFormPrefilled!=null))
            )

            // media attachment field
            fieldlist.add(
                Field( "",
                    "",
                    "",
                    FieldType.MEDIA,1, 1, arrayListOf(),"","",false,true) )


            // Returns the nine-field list; the declared type is List<Field>, which is read-only to
            // callers.
            return fieldlist
    }

        /**
         * Builds the first piping block. With a prefilled form, all three prefilled ids must be
         * non-null or the !! throws. In edit mode the values come from cyvaTraCCPiping and
         * the prefilled ids are ignored, though their checks still run.
         */
        fun getPipingFirstFields( act: Activity?,
                                  isEdit: Boolean?,
                                  cyvaTraCCPiping: CyvaTraCCPiping?,
                                   assetFormPrefilled: AssetFormPrefilled?
        ): ArrayList<Field>  {
        // Fields are added in display order: three identifying dropdowns, then free inputs,
        // geocoordinates, description and media.
        val fieldlist = arrayListOf<Field>()



        // The three ids default to "", so a new unprefilled form starts with blank sub-project,
        // system and circuit values.
        var subProjID = ""
        var systemId = ""
        var ccid = ""
        if (assetFormPrefilled != null) {
            // The three !! checks run in order; the first null id throws, and the ids after it are
            // not read.
            subProjID = assetFormPrefilled.subProjectId!!;systemId = assetFormPrefilled.systemId!!;ccid = assetFormPrefilled.assetTagId!!
        }
        // Logs the circuit id after the prefill step, so it shows "" when no prefill was given.
        AppUtils.logDebug("pipingConfing>>>>>>>>>>>>ccId>>>>>>>>>>>>>>"+ccid)



            // Sub-project, system and circuit follow one rule. In edit mode they read
            // cyvaTraCCPiping, otherwise they use the prefilled id. Their last argument is false
            // unless the form is new and unprefilled.
            fieldlist.add(
                Field( act?.getString(R.string.sub_project_name),
                "sub_project_id",
                if(isEdit!!)cyvaTraCCPiping?.subProjectId else subProjID,
                FieldType.DROP_DOWN,1, 1, arrayListOf(),"","",true, !(isEdit || assetFormPrefilled!=null))
            )
            fieldlist.add(Field( act?.getString(R.string.identification),
                "system_id",
                if(isEdit!!)cyvaTraCCPiping?.systemId else systemId,
                FieldType.DROP_DOWN,1, 1, arrayListOf(),"","",true, !(isEdit || assetFormPrefilled!=null) )
            )

            fieldlist.add(Field( act?.getString(R.string.circuit_id),
                "circuit_id",
                if(isEdit!!)cyvaTraCCPiping?.circuitId else ccid,
                FieldType.DROP_DOWN, 1,1, arrayListOf(),"","",true, !(isEdit || assetFormPrefilled!=null) )
            )
            // From here on, values ignore the prefill and start empty outside edit mode, and the
            // last argument is always true.
            fieldlist.add(Field( act?.getString(R.string.line_number),
                "line_number",
                if(isEdit!!)cyvaTraCCPiping?.lineNumber else "",
                FieldType.INPUT,1, 1, arrayListOf(),"","",
                true, true ) )

            // piping_location reuses the geocoordinates label but is a plain INPUT field. The
            // GEO_COORDINATES field further down starts empty in every mode.
            fieldlist.add(Field( act?.getString(R.string.geocoordinates),
                "piping_location",
                if(isEdit!!)cyvaTraCCPiping?.pipingLocation else "",
                FieldType.INPUT, 1,1, arrayListOf(),"","",
                true, true) )

            fieldlist.add(Field( act?.getString(R.string.pid),
                "pid", if(isEdit!!)cyvaTraCCPiping?.pid else "",
                FieldType.INPUT,1, 1, arrayListOf(),"","",true, true) )

            fieldlist.add(Field( act?.getString(R.string.material),
                "material",
                if(isEdit!!)cyvaTraCCPiping?.material else "",
                FieldType.INPUT, 1,1, arrayListOf(),"","",
                true, true) )

            // service_id is a dropdown, but no options are supplied here.
            fieldlist.add(Field( act?.getString(R.string.service),
                "service_id",
                if(isEdit!!)cyvaTraCCPiping?.serviceId else "",
                FieldType.DROP_DOWN,1, 1, arrayListOf(),"","",true, true) )


            fieldlist.add(
                Field( act?.getString(R.string.geocoordinates),
                    "geocoordinates",
                    "",
                    FieldType.GEO_COORDINATES, 1,1,arrayListOf(), "","",false,true)
            )

            // description passes 4 as both min and max, whereas every other field in this block
            // passes 1.
            fieldlist.add(Field( act?.getString(R.string.describe_tag),
                "description",
                if(isEdit!!)cyvaTraCCPiping?.description else "",
                FieldType.INPUT,4, 4, arrayListOf(),"","",true, true) )

            // media attachment field
            fieldlist.add(
                Field( "",
                    "",
                    "",
                FieldType.MEDIA,1, 1, arrayListOf(),"","",false,true) )


            // Returns the same list that was filled, never null.
            return fieldlist
    }


        /**
         * Builds the pipeline advanced-spec table. First, unit dropdown options are collected from
         * the specification list by slug. Then each measured value gets a value field, a unit
         * dropdown and often a comment field. isEdit!! runs only after the options are collected,
         * so a null isEdit throws there. The result is never null.
         */
        fun getPipelineAdvancedFields(
            act: Activity?,
            isEdit: Boolean?,
            cyvaTraPipeline: CyvaTraPipeline?,
            piplineSpecificationsList: List<PipelineSpecifications>?
        ): ArrayList<Field>? {
            val fieldlist = arrayListOf<Field>()
            // Logs the whole specification list and the edit object before any field is built.
            UtilsFun.logDebug("pispec","getPiplineAdvancedFields: $piplineSpecificationsList")
            UtilsFun.logDebug("pispec","getPiplineAdvancedFields: asset edit object $cyvaTraPipeline")
            // One list per slug. A null or empty specification list leaves them all empty, so the
            // unit dropdowns below get no options.
            var nominaldiameterDropDownoptions = ArrayList<DropDownValue>()
            var wallthicknessdropdownOPtions = ArrayList<DropDownValue>()
            var lengthDropdownOptions = ArrayList<DropDownValue>()
            var highconseqDropdownOptions = ArrayList<DropDownValue>()
            var maxopdropdownoptions = ArrayList<DropDownValue>()
            var maxoptdropdownoptions = ArrayList<DropDownValue>()
            var crossitem = ArrayList<DropDownValue>()
            var weightcoatingoptions = ArrayList<DropDownValue>()
            var corrosionoptions = ArrayList<DropDownValue>()
            var protecteoptons = ArrayList<DropDownValue>()
            var bsoptions = ArrayList<DropDownValue>()
            // collect the unit options offered by each pipeline specification
            if(piplineSpecificationsList !=null){
                // The slug checks are independent ifs. A slug that appears in several
                // specifications adds units from each one, and repeats are collapsed later with
                // distinct().
                piplineSpecificationsList.forEach {
                    if(it.slug == "protec_zone")
                    {
                        // Skips null and empty units. Each remaining unit becomes a DropDownValue
                        // whose label has its first letter uppercased and whose value is the raw
                        // unit, so "mm" shows as "Mm" and is kept as "mm".
                        it.unit?.forEach {item->
                            if (item != null && item!="") {
                                protecteoptons.add(DropDownValue(item.capitalize(), item))
                            }
                        }

                    }
                    if(it.slug == "corrosion_allowance")
                    {
                        it.unit?.forEach {item->
                            if (item != null && item!="") {
                                corrosionoptions.add(DropDownValue(item.capitalize(), item))
                            }
                        }

                    }
                    if(it.slug == "weight_coating")
                    {
                        it.unit?.forEach {item->
                            if (item != null && item!="") {
                                weightcoatingoptions.add(DropDownValue(item.capitalize(), item))
                            }
                        }

                    }
                    if(it.slug == "cross_p")
                    {
                        it.unit?.forEach {item->
                            if (item != null && item!="") {
                                crossitem.add(DropDownValue(item.capitalize(), item))
                            }
                        }

                    }
                    if(it.slug == "nominal_diameter")
                    {
                        it.unit?.forEach {item->
                            if (item != null && item!="") {
                                nominaldiameterDropDownoptions.add(DropDownValue(item.capitalize(), item))
                            }
                        }

                    }
                    if(it.slug == "wall_thickness")
                    {
                        it.unit?.forEach {item->
                            if (item != null && item!="") {
                                wallthicknessdropdownOPtions.add(DropDownValue(item.capitalize(), item))
                            }
                        }

                    }
                    if(it.slug == "length")
                    {
                        it.unit?.forEach {item->
                            if (item != null && item!="") {
                                lengthDropdownOptions.add(DropDownValue(item.capitalize(), item))
                            }
                        }

                    }
                    if(it.slug == "high_conseq_area")
                    {
                        it.unit?.forEach {item->
                            if (item != null && item!="") {
                                highconseqDropdownOptions.add(DropDownValue(item.capitalize(), item))
                            }
                        }

                    }
                    if(it.slug == "max_op_pressure")
                    {
                        it.unit?.forEach {item->
                            if (item != null && item!="") {
                                maxopdropdownoptions.add(DropDownValue(item.capitalize(), item))
                            }
                        }

                    }
                    if(it.slug == "max_op_temp")
                {
                    it.unit?.forEach {item->
                        if (item != null && item!="") {
                            maxoptdropdownoptions.add(DropDownValue(item.capitalize(), item))
                        }
                    }

                }

                    if(it.slug == "bs_dc")
                    {
                        it.unit?.forEach {item->
                            if (item != null && item!="") {
                                bsoptions.add(DropDownValue(item.capitalize(), item))
                            }
                        }

                    }
                }
            }






            // isEdit is unwrapped once here, after the option loop; a null isEdit throws at this
            // point.
            var isEditmode= isEdit!!
            // min and max stay 1 for every pipeline field.
            var min = 1
            var max = 1
            // The fields from nominal diameter through material specification pass a third
            // boolean, true, after the usual two; later fields leave it out.
            fieldlist.add(Field("Nominal Diameter",
                "normal_deiameter",
                if(isEditmode) cyvaTraPipeline?.nominal_diameter else "",
                FieldType.DECIMAL, min, max, arrayListOf(), "", "", true, true, true)
            )
            // The unit dropdown gets a distinct copy of the collected options as a mutable list.
            // Duplicates collapse only if DropDownValue's equals compares by content.
            fieldlist.add(Field("Unit",
                "nd_unit",
                if(isEditmode) cyvaTraPipeline?.nominal_diameter_unit else "",
                FieldType.DROP_DOWN, min, max, nominaldiameterDropDownoptions.distinct().toMutableList(), "", "", true, true, true)
            )
            // Every comment field, and some plain inputs such as coating type, pass
            // comment_upload_state_action = true by name. Value and unit fields leave it at its
            // default.
            fieldlist.add(Field("Normal Diameter Comment",
                "ndc",
                if(isEditmode) cyvaTraPipeline?.nominal_diameter_comment else "",
                FieldType.INPUT, min, max, arrayListOf(), "", "", false, true, true,
                comment_upload_state_action = true)
            )

            fieldlist.add(Field("Wall Thickness ",
                "wtc",
                if(isEditmode) cyvaTraPipeline?.wall_thickness else "",
                FieldType.DECIMAL, min, max, arrayListOf(), "", "", true, true, true)
            )

            fieldlist.add(Field("Unit",
                "wt_unit",
                if(isEditmode) cyvaTraPipeline?.wall_thickness_unit else "",
                FieldType.DROP_DOWN, min, max, wallthicknessdropdownOPtions.distinct().toMutableList(), "", "", true, true, true)
            )

            fieldlist.add(Field("Wall Thickness Comment ",
                "wall_thickness_comment",
                if(isEditmode) cyvaTraPipeline?.wall_thickness_comment else "",
                FieldType.INPUT, min, max, arrayListOf(), "", "", false, true, true,
                comment_upload_state_action = true)
            )

            // The pipeline record has no material specification, so these two start empty.
            fieldlist.add(Field("Material Specification ",
                "material_specification",
                "",
                FieldType.INPUT, min, max, arrayListOf(), "", "", false, true, true,
                comment_upload_state_action = true)
            )

            fieldlist.add(Field("Material Specification Comment ",
                "material_specification_comment",
                "",
                FieldType.INPUT, min, max, arrayListOf(), "", "", false, true,
                comment_upload_state_action = true)
            )

            fieldlist.add(Field("Length",
                "length",
                if(isEditmode) cyvaTraPipeline?.length else "",
                FieldType.DECIMAL, min, max, lengthDropdownOptions, "", "", true, true)
            )
            // The length unit dropdown uses the options collected for the "length" slug,
            // deduplicated the same way as the other unit lists.
            fieldlist.add(Field("Unit",
                "length_unit",
                if(isEditmode) cyvaTraPipeline?.length_unit else "",
                FieldType.DROP_DOWN, min, max, lengthDropdownOptions.distinct().toMutableList(), "", "", true, true)
            )

            fieldlist.add(Field("Length Comment",
                "length_comment",
                if(isEditmode) cyvaTraPipeline?.length_comment else "",
                FieldType.INPUT, min, max, arrayListOf(), "", "", false, true,
                comment_upload_state_action = true)
            )

            // high_conseq_area is a single input with no unit field.
            fieldlist.add(Field("High Conseq Area",
                "high_conseq_area",
                if(isEditmode) cyvaTraPipeline?.high_conseq_area else "",
                FieldType.INPUT, min, max, arrayListOf(), "", "", false, true,
                comment_upload_state_action = true)
            )

            // From maop onward the first boolean argument is false, while nominal diameter, wall
            // thickness and length pass true. Corrosion allowance and line pig go back to true.
            fieldlist.add(Field("Maximum Allowable Operating Pressure",
                "maop",
                if(isEditmode) cyvaTraPipeline?.maop else "",
                FieldType.DECIMAL, min, max, arrayListOf(), "", "", false, true)
            )

            fieldlist.add(Field("Unit",
                "maop_unit",
                if(isEditmode) cyvaTraPipeline?.maop_unit else "",
                FieldType.DROP_DOWN, min, max, maxopdropdownoptions.distinct().toMutableList(), "", "", false, true)
            )

            fieldlist.add(Field("Maximum Allowable Operating Pressure Comment",
                "maop_comment",
                if(isEditmode) cyvaTraPipeline?.maop_comment else "",
                FieldType.INPUT, min, max, arrayListOf(), "", "", false, true,
                comment_upload_state_action = true)
            )

            fieldlist.add(Field("Max. Operational Temperature",
                "max_op_temp",
                if(isEditmode) cyvaTraPipeline?.max_op_temp else "",
                FieldType.DECIMAL, min, max, arrayListOf(), "", "", false, true)
            )

            fieldlist.add(Field("Unit",
                "max_op_temp_unit",
                if(isEditmode) cyvaTraPipeline?.max_op_temp_unit else "",
                FieldType.DROP_DOWN, min, max, maxoptdropdownoptions.distinct().toMutableList(), "", "", false, true)
            )

            fieldlist.add(Field("Max. Operational Temperature Comment",
                "max_op_temp_comment",
                if(isEditmode) cyvaTraPipeline?.max_op_temp_comment else "",
                FieldType.INPUT, min, max, arrayListOf(), "", "", false, true,
                comment_upload_state_action = true)
            )

            // bs_dc is an INPUT rather than a DECIMAL, yet it still has its own unit dropdown
            // built from the bs_dc slug.
            fieldlist.add(Field("Burial Status/Depth of Cover",
                "bs_dc",
                if(isEditmode) cyvaTraPipeline?.bs_dc else "",
                FieldType.INPUT, min, max, arrayListOf(), "", "", false, true)
            )

            fieldlist.add(Field("Unit",
                "bs_dc_unit",
                if(isEditmode) cyvaTraPipeline?.bs_dc_unit else "",
                FieldType.DROP_DOWN, min, max, bsoptions.distinct().toMutableList(), "", "", false, true)
            )

            fieldlist.add(Field("Burial Status/Depth of Cover Comment",
                "bs_dc_comment",
                if(isEditmode) cyvaTraPipeline?.bs_dc_comment else "",
                FieldType.INPUT, min, max, arrayListOf(), "", "", false, true,
                comment_upload_state_action = true)
            )

            // cross_p and cps_details are single text inputs with no unit dropdown.
            fieldlist.add(Field("Crossing Particulars",
                "cross_p",
                if(isEditmode) cyvaTraPipeline?.cross_p else "",
                FieldType.INPUT, min, max, arrayListOf(), "", "", false, true,
                comment_upload_state_action = true)
            )

            fieldlist.add(Field("Coating Type",
                "coating_type",
                if(isEditmode) cyvaTraPipeline?.coating_type else "",
                FieldType.INPUT, min, max, arrayListOf(), "", "", false, true,
                comment_upload_state_action = true)
            )

            // Weight coating pairs a DECIMAL value with a unit dropdown built from the
            // weight_coating slug.
            fieldlist.add(Field("Weight Coating Details",
                "weight_coating",
                if(isEditmode) cyvaTraPipeline?.weight_coating else "",
                FieldType.DECIMAL, min, max, arrayListOf(), "", "", false, true)
            )

            fieldlist.add(Field("Unit",
                "weight_coating_unit",
                if(isEditmode) cyvaTraPipeline?.weight_coating_unit else "",
                FieldType.DROP_DOWN, min, max, weightcoatingoptions.distinct().toMutableList(), "", "", false, true)
            )

            fieldlist.add(Field("weight coating comment",
                "weight_coating_comment",
                if(isEditmode) cyvaTraPipeline?.weight_coating_comment else "",
                FieldType.INPUT, min, max, arrayListOf(), "", "", false, true,
                comment_upload_state_action = true)
            )

            fieldlist.add(Field("Cathodic Protection System Details",
                "cps_details",
                if(isEditmode) cyvaTraPipeline?.cps_details else "",
                FieldType.INPUT, min, max, arrayListOf(), "", "", false, true,
                comment_upload_state_action = true)
            )

            fieldlist.add(Field("Corrosion Allowance",
                "corrosion_allowance",
                if(isEditmode) cyvaTraPipeline?.corrosion_allowance else "",
                FieldType.DECIMAL, min, max, arrayListOf(), "", "", true, true)
            )

            fieldlist.add(Field("Unit",
                "corrosion_allowance_unitt",
                if(isEditmode) cyvaTraPipeline?.corrosion_allowance_unit else "",
                FieldType.DROP_DOWN, min, max, corrosionoptions.distinct().toMutableList(), "", "", true, true)
            )

            // The line_pig options are fixed, with label and value both "yes" or "no", and are not
            // taken from the specification list.
            var listofoptins= arrayListOf<DropDownValue>()
            listofoptins.add(DropDownValue("yes","yes"))
            listofoptins.add(DropDownValue("no","no"))
            fieldlist.add(Field("Line Piggable",
                "line_pig",
                if(isEditmode) cyvaTraPipeline?.line_pig else "",
                FieldType.DROP_DOWN, min, max, listofoptins, "", "", true, true,
                comment_upload_state_action = true)
            )


            // Logs how many fields were built before the list is returned.
            UtilsFun.logDebug("gotodetail","getPiplineAdvancedFields:"+fieldlist.size+" ")
            return fieldlist
        }


        /**
         * Builds the two pipeline containers: an untitled vertical block, then a titled TABLE.
         * getPipelineFirstFields catches its own exceptions, so a null isEdit still reaches
         * getPipelineAdvancedFields and throws at its isEdit!!. Returns exactly two containers
         * when it returns at all.
         */
        fun getPipelineContainers(
            act: Activity?,
            isEdit: Boolean?,
            cyvaTraPipeline: CyvaTraPipeline?,
            piplineSpecificationlist:List<PipelineSpecifications>?,
            assetFormPrefilled: AssetFormPrefilled?
        ): ArrayList<Container>? {
            val containerList = arrayListOf<Container>()
            UtilsFun.logDebug("gotodetail","getPiplineContainers: ")
            containerList.add(Container(false,"",ContainerType.LINEAR_VERTICAL, getPipelineFirstFields(act, isEdit, cyvaTraPipeline,assetFormPrefilled) ))
            containerList.add(Container(true,act?.getString(R.string.advanced_specs),ContainerType.TABLE, getPipelineAdvancedFields(act, isEdit, cyvaTraPipeline,piplineSpecificationlist) ))

            return containerList
        }


        /**
         * Builds the top pipeline block. The prefilled-id checks run before the try, so a missing
         * id throws to the caller. Any exception inside the try is logged, and the fields added so
         * far are returned. A null isEdit fails on the first add, which gives an empty list.
         */
        fun getPipelineFirstFields( act: Activity?,
                                    isEdit: Boolean?,
                                    cyvaTraPipeline: CyvaTraPipeline?,
                                    assetFormPrefilled: AssetFormPrefilled?
        ): ArrayList<Field>  {
            val fieldlist = arrayListOf<Field>()

            // The ids default to ""; only subprojectid is used below, and it becomes the
            // sub-project value for new forms.
            var subprojectid=""
            var systemid=""
            var ccid=""
            if (assetFormPrefilled != null) {
                subprojectid = assetFormPrefilled.subProjectId!!;systemid = assetFormPrefilled.systemId!!;ccid = assetFormPrefilled.assetTagId!!
            }

            UtilsFun.logDebug("gotodetail","getPiplineLinesFirstFields: ")
            AppUtils.logDebug("pipingConfing>>>>>>>>>>>>ccId>>>>>>>>>>>>>>"+ccid)
            // Everything inside the try is best effort: after a throw, the list keeps the fields
            // added before it.
            try {
                // Only sub-project uses the prefilled id and the restricted last argument. The
                // inputs below pass true as the last argument in every mode.
                fieldlist.add(
                    Field( act?.getString(R.string.sub_project_name),
                        "sub_project_id",
                        if(isEdit!!)cyvaTraPipeline?.subProjectId else subprojectid,
                        FieldType.DROP_DOWN,1, 1, arrayListOf(),"","",true, !(isEdit || assetFormPrefilled!=null))
                )

                // The "Field" value is stored under the key pipeline_number and read from
                // cyvaTraPipeline.field.
                fieldlist.add(
                    Field(
                        "Field",
                        "pipeline_number",
                        if (isEdit!!) cyvaTraPipeline?.field else "",
                        FieldType.INPUT, 1, 1, arrayListOf(), "", "",
                        true, true
                    )
                )

                fieldlist.add(
                    Field(
                        "Service",
                        "pipeline_service",
                        if (isEdit!!) cyvaTraPipeline?.service else "",
                        FieldType.INPUT, 1, 1, arrayListOf(), "", "",
                        true, true
                    )
                )


                fieldlist.add(
                    Field(
                        "Asset Tag",
                        "pipeline_tag",
                        if (isEdit!!) cyvaTraPipeline?.pipeline_tag else "",
                        FieldType.INPUT, 1, 1, arrayListOf(), "", "",
                        true, true
                    )
                )


                fieldlist.add(
                    Field(
                        act?.getString(R.string.describe_tag),
                        "description",
                        if (isEdit!!) cyvaTraPipeline?.description else "",
                        FieldType.INPUT, 4, 4, arrayListOf(), "", "", false, true
                    )
                )

                // isEdit is non-null here because the earlier isEdit!! smart-casts it. Unlike the
                // piping and equipment forms, edit mode fills geocoordinates from the record's
                // location through AppUtils.joinLatLongs. The == true check turns a null anywhere
                // in the chain into false.
                if (isEdit) {
                    // missing location data leaves the coordinates empty
                    fieldlist.add(
                        Field(
                            act?.getString(R.string.geocoordinates),
                            "geocoordinates",
                            if (cyvaTraPipeline?.locationItem?.coordinates?.isNotEmpty() == true)
                                AppUtils.joinLatLongs(cyvaTraPipeline?.locationItem?.coordinates) else "",
                            FieldType.GEO_COORDINATES, 1, 1, arrayListOf(), "", "", false, true
                        )
                    )
                } else {
                    // A new pipeline form always starts with empty coordinates, even when a
                    // prefill is given.
                    fieldlist.add(
                        Field(
                            act?.getString(R.string.geocoordinates),
                            "geocoordinates",
                            "",
                            FieldType.GEO_COORDINATES, 1, 1, arrayListOf(), "", "", false, true
                        )
                    )
                }

                // From, To and Offtakes/Branches read limit_from, limit_to and offtakes_branches,
                // and pass false as the first boolean.
                fieldlist.add(
                    Field(
                        "From",
                        "pipeline_from",
                        if (isEdit!!) cyvaTraPipeline?.limit_from else "",
                        FieldType.INPUT, 1, 1, arrayListOf(), "", "",
                        false, true
                    )
                )

                fieldlist.add(
                    Field(
                        "To",
                        "pipeline_to",
                        if (isEdit!!) cyvaTraPipeline?.limit_to else "",
                        FieldType.INPUT, 1, 1, arrayListOf(), "", "",
                        false, true
                    )
                )

                fieldlist.add(
                    Field(
                        "Offtakes/Branches",
                        "pipeline_offtakes_branches",
                        if (isEdit!!) cyvaTraPipeline?.offtakes_branches else "",
                        FieldType.INPUT, 1, 1, arrayListOf(), "", "",
                        false, true
                    )
                )

                // media attachment field
                fieldlist.add(
                    Field(
                        "", "", "",
                        FieldType.MEDIA, 1, 1, arrayListOf(), "", "", false, true
                    )
                )
                UtilsFun.logDebug("gotodetail","getPiplineLinesFirstFields:"+fieldlist.size+" ")
            }catch (e:Exception)
            {
                // Only the message is logged; the exception is not rethrown, so callers cannot
                // tell a partial list from a full one.
                UtilsFun.logDebug("gotodetail","getPiplineLinesFirstFields: catch ${e.message} ")

            }

            return fieldlist
        }




        /**
         * Wraps getWkFeaturesFields in one untitled vertical container; there is no advanced table
         * for features.
         */
        fun getWkFeaturesContainers(
            act: Activity?,
            isEdit: Boolean?,
            wkFeatures: WKFeatures?,
            assetFormPrefilled: AssetFormPrefilled?
        ): ArrayList<Container>? {
            val containerList = arrayListOf<Container>()
            UtilsFun.logDebug("gotodetail","getPiplineContainers: ")

            containerList.add(Container(false,"",ContainerType.LINEAR_VERTICAL, getWkFeaturesFields(act, isEdit, wkFeatures,assetFormPrefilled) ))

            return containerList
        }
        /**
         * Builds the watchkeeping feature form: sub-project, route, equipment tag, feature tag and
         * description, the minimum and maximum operating range, a range unit and media. In edit
         * mode values come from wkFeatures; otherwise only the sub-project takes the prefilled id.
         */
        fun getWkFeaturesFields( act: Activity?,
                                    isEdit: Boolean?,
                                    wkFeatures: WKFeatures?,
                                    assetFormPrefilled: AssetFormPrefilled?
        ): List<Field> {
            val fieldlist = arrayListOf<Field>()


            // Logs the route and equipment tag of wkFeatures before the fields are built; both
            // print as null when wkFeatures is null.
            UtilsFun.logDebug("wkDesc","getWKFeaturesFirstFields: ${wkFeatures?.route_name} ${wkFeatures?.equipment_tag}")

            // The ids default to ""; the !! below still requires all three when a prefill is
            // given.
            var subProjID=""
            var systemId=""
            var ccid=""
            if (assetFormPrefilled != null) {
                subProjID = assetFormPrefilled.subProjectId!!;systemId = assetFormPrefilled.systemId!!;ccid = assetFormPrefilled.assetTagId!!
            }

            // Nine fixed unit options for the operating range, each with identical label and
            // value, kept in this order.
            var mineorangelst =  ArrayList<DropDownValue>()
            mineorangelst.add(DropDownValue("C","C"))
            mineorangelst.add(DropDownValue("F","F"))
            mineorangelst.add(DropDownValue("barg","barg"))
            mineorangelst.add(DropDownValue("atm","atm"))
            mineorangelst.add(DropDownValue("osi","osi"))
            mineorangelst.add(DropDownValue("mmscfd","mmscfd"))
            mineorangelst.add(DropDownValue("sm3/day","sm3/day"))
            mineorangelst.add(DropDownValue("bpd","bpd"))
            mineorangelst.add(DropDownValue("lbd","lbd"))

            UtilsFun.logDebug("gotodetail","getPiplineContainers: ${wkFeatures}")
            // The sub-project passes false as the first boolean here, whereas the equipment and
            // route forms pass true.
            fieldlist.add(Field( act?.getString(R.string.sub_project_name),
            "sub_project_id",
            if(isEdit!!)wkFeatures?.sub_project_id else subProjID,
            FieldType.DROP_DOWN,1, 1, arrayListOf(),"","",false,  !(isEdit || assetFormPrefilled!=null)) )

            fieldlist.add(Field( "Watchkeeping Route",
                "VAL_WK_ROUTE",
                if(isEdit!!)wkFeatures?.route_name else "",
                FieldType.DROP_DOWN,1, 1, arrayListOf(),"","",false,  !(isEdit || assetFormPrefilled!=null) ))

            // The equipment tag is a DROP_DOWN under key VAL_WK_ET here, while the equipment form
            // uses an INPUT under VAL_WK_EQUIPMENT.
            fieldlist.add(
                Field( "Equipment Tag",
                    "VAL_WK_ET",
                    if(isEdit!!)wkFeatures?.equipment_tag else "",
                    FieldType.DROP_DOWN,1, 1, arrayListOf(),"","",true,  !(isEdit || assetFormPrefilled!=null) )
            )

            // Keys from here on come from constants on Field rather than string literals. Every
            // field except media uses the restricted last argument.
            fieldlist.add(
                Field( "Feature Tag",
                    Field.VAL_WK_FT,
                    if(isEdit!!)wkFeatures?.feature_tag else "",
                    FieldType.INPUT,1, 1,arrayListOf(),"","",true,  !(isEdit || assetFormPrefilled!=null) )
            )

            fieldlist.add(
                Field( "Feature Description",
                    Field.VAL_WK_FD,
                    if(isEdit!!)wkFeatures?.description else "",
                    FieldType.INPUT,1, 1,arrayListOf(),"","",true,  !(isEdit || assetFormPrefilled!=null) )
            )

            // The minimum and maximum operating range are separate DECIMAL fields; this code does
            // not compare them.
            fieldlist.add(
                Field( "Min Operating Range",
                    Field.VAL_WK_MIOR,
                    if(isEdit!!)wkFeatures?.min_op_range else "",
                    FieldType.DECIMAL,1, 1,arrayListOf(),"","",true,  !(isEdit || assetFormPrefilled!=null))
            )

            fieldlist.add(
                Field( "Max Operating Range",
                    Field.VAL_WK_MOR,
                    if(isEdit!!)wkFeatures?.max_op_range else "",
                    FieldType.DECIMAL,1, 1,arrayListOf(),"","",true,  !(isEdit || assetFormPrefilled!=null))
            )

            // This is the only dropdown in the feature form that gets options, the fixed unit list
            // built above.
            fieldlist.add(
                Field( "Unit Operating Range",
                    Field.VAL_WK_unit_OR,
                    if(isEdit!!)wkFeatures?.unit_op_range else "",
                    FieldType.DROP_DOWN,1, 1,mineorangelst,"","",true,  !(isEdit || assetFormPrefilled!=null))
            )

            // media attachment field
            fieldlist.add(
                Field( "",
                    "",
                    "",
                    FieldType.MEDIA,1, 1, arrayListOf(),"","",false,true) )

            // Returns the feature fields as a List<Field>; the list is never null.
            return fieldlist
        }

        /**
         * Wraps getWkEquipmentFields in one untitled vertical container and never returns null.
         */
        fun getWkEquipmentContainers(
            act: Activity?,
            isEdit: Boolean?,
            wkEquipments: WkEquipments?,
            assetFormPrefilled: AssetFormPrefilled?
        ): ArrayList<Container>? {
            val containerList = arrayListOf<Container>()
            UtilsFun.logDebug("gotodetail","getPiplineContainers: ")

            containerList.add(Container(false,"",ContainerType.LINEAR_VERTICAL, getWkEquipmentFields(act, isEdit, wkEquipments,assetFormPrefilled) ))

            return containerList
        }


        /**
         * Wraps getWkRouteFields in one untitled vertical container and never returns null.
         */
        fun getWkRouteContainers(
            act: Activity?,
            isEdit: Boolean?,
            wkRoute: WKRoute?,
            assetFormPrefilled: AssetFormPrefilled?
        ): ArrayList<Container>? {
            val containerList = arrayListOf<Container>()
            UtilsFun.logDebug("gotodetail","getPiplineContainers: ")

            containerList.add(Container(false,"",ContainerType.LINEAR_VERTICAL, getWkRouteFields(act, isEdit, wkRoute,assetFormPrefilled) ))

            return containerList
        }
        /**
         * Builds the watchkeeping route form: sub-project, route name, frequency and media. All
         * but media use the restricted last argument and pass true as the first boolean. The route
         * name is an INPUT here, whereas the feature and equipment forms offer it as a dropdown.
         */
        fun getWkRouteFields( act: Activity?,
                                 isEdit: Boolean?,
                                 wkRoute: WKRoute?,
                                 assetFormPrefilled: AssetFormPrefilled?
        ): List<Field>  {
            val fieldlist = arrayListOf<Field>()

            // The ids default to ""; only subProjID feeds a field, but all three must be non-null
            // when a prefill is given.
            var subProjID=""
            var systemId=""
            var ccid=""
            if (assetFormPrefilled != null) {
                subProjID = assetFormPrefilled.subProjectId!!;systemId = assetFormPrefilled.systemId!!;ccid = assetFormPrefilled.assetTagId!!
            }

                fieldlist.add(
                    Field( act?.getString(R.string.sub_project_name),
                    "sub_project_id",
                    if(isEdit!!)wkRoute?.subProjectId else subProjID,
                    FieldType.DROP_DOWN,1, 1,arrayListOf(),"","",true,  !(isEdit || assetFormPrefilled!=null))
                    )


            // The route name reads wkRoute.name and starts empty outside edit mode, even with a
            // prefill.
            fieldlist.add(
                Field( "Watchkeeping Route",
                    "VAL_WK_ROUTE",
                    if(isEdit!!)wkRoute?.name else "",
                    FieldType.INPUT, 1,1,arrayListOf(), "","",true, !(isEdit || assetFormPrefilled!=null))
            )

            // Frequency is a DECIMAL field read from wkRoute.frequency.
            fieldlist.add(
                Field( "Frequency,hours",
                    "VAL_WK_FREQUNCY",
                    if(isEdit!!)wkRoute?.frequency else "",
                    FieldType.DECIMAL, 1,1,arrayListOf(), "","",true, !(isEdit || assetFormPrefilled!=null))
            )

            // media attachment field
            fieldlist.add(
                Field( "",
                    "",
                    "",
                    FieldType.MEDIA,1, 1, arrayListOf(),"","",false,true) )



            // Returns the four-field list; it is never null.
            return fieldlist
        }
    }
}
