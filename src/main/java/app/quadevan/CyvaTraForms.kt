/*
 * Builds the layout of a dynamic asset-register form for a CyvaTraCCMProduction record, for both
 * creating a new entry and editing an existing one. buildContainers is the entry point. It calls
 * buildGeneralFields and then buildWellFields, and wraps each list in a Container: first a fixed
 * vertical block, then an expandable table. The isEdit flag chooses between the record's values
 * (edit) and empty strings (create), and each builder asserts it with `!!`, so it must not be
 * null. Nothing is stored between calls, and each call returns new lists.
 */
package app.quadevan

import android.app.Activity
import com.elrato.android.common.models.cyvatra.CyvaTraCCMProduction
import com.elrato.android.dynamicforms.assetmanagement.models.Container
import com.elrato.android.dynamicforms.assetmanagement.models.ContainerType
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import com.elrato.android.dynamicforms.assetmanagement.models.FieldType

/**
 *
 * The Asset Register form consist of General parameters and Wells.
 */
class CyvaTraForms {

    /**
     * Companion named FormFactory, so the builders are called on the class, as
     * CyvaTraForms.buildContainers(...), with no instance. It holds no fields, so calls share no
     * state.
     */
    companion object FormFactory {

        /**
         * Returns twenty well-table fields in display order: fifteen fixed fields, then five alias
         * columns. Each tag is the field's key. In edit mode the value comes from the matching
         * record property, and in create mode it is empty. A null activity gives null titles
         * instead of failing. A null record in edit mode gives null values through the safe calls.
         * The return type is nullable, but this body always returns a new list.
         */
        fun buildWellFields(
            activity: Activity?,
            isEdit: Boolean?,
            cyvaTraCCMProduction: CyvaTraCCMProduction?
        ):
                ArrayList<Field>? =
            ArrayList<Field>().apply {
                // This is the only DATE field in the list, and the other fields are INPUT. On a
                // null isEdit, the `!!` here throws NullPointerException before any field is
                // added, so no partial list comes back.
                add(
                    Field(
                        title = activity?.getString(com.elrato.android.R.string.asset_well_test),
                        tag = "well_test_date",
                        value = if (isEdit!!) {
                            // In edit mode, a null record or a null wellTestDate gives null here,
                            // not the empty string used in create mode, so readers of the field
                            // value must accept both.
                            cyvaTraCCMProduction?.wellTestDate
                        } else {
                            ""
                        },
                        fieldType = FieldType.DATE,
                        1, 1, ArrayList(), "", "", false, true
                    )
                )
                // Every field from here through comments has this same shape: a resource title, a
                // fixed tag, the matching record property when editing, an empty string when
                // creating, and the same trailing positional arguments.
                add(
                    Field(
                        title = activity?.getString(com.elrato.android.R.string.asset_well_function),
                        tag = "well_function",
                        value = if (isEdit) {
                            cyvaTraCCMProduction?.wellFunction
                        } else {
                            ""
                        },
                        fieldType = FieldType.INPUT,
                        1, 1, ArrayList(), "", "", false, true
                    )
                )
                add(
                    Field(
                        title = activity?.getString(com.elrato.android.R.string.asset_well_status),
                        tag = "well_status",
                        value = if (isEdit) {
                            cyvaTraCCMProduction?.wellStatus
                        } else {
                            ""
                        },
                        fieldType = FieldType.INPUT,
                        1, 1, ArrayList(), "", "", false, true
                    )
                )
                add(
                    Field(
                        title = activity?.getString(com.elrato.android.R.string.asset_contractor),
                        tag = "contractor",
                        value = if (isEdit) {
                            cyvaTraCCMProduction?.contractor
                        } else {
                            ""
                        },
                        fieldType = FieldType.INPUT,
                        1, 1, ArrayList(), "", "", false, true
                    )
                )
                add(
                    Field(
                        title = activity?.getString(com.elrato.android.R.string.asset_well_test_type),
                        tag = "well_test_type",
                        value = if (isEdit) {
                            cyvaTraCCMProduction?.wellTestType
                        } else {
                            ""
                        },
                        fieldType = FieldType.INPUT,
                        1, 1, ArrayList(), "", "", false, true
                    )
                )
                add(
                    Field(
                        title = activity?.getString(com.elrato.android.R.string.asset_flow_path),
                        tag = "flow_path",
                        value = if (isEdit) {
                            cyvaTraCCMProduction?.flowPath
                        } else {
                            ""
                        },
                        fieldType = FieldType.INPUT,
                        1, 1, ArrayList(), "", "", false, true
                    )
                )
                add(
                    Field(
                        title = activity?.getString(com.elrato.android.R.string.asset_choke_size),
                        tag = "choke_size",
                        value = if (isEdit) {
                            cyvaTraCCMProduction?.chokeSize
                        } else {
                            ""
                        },
                        fieldType = FieldType.INPUT,
                        1, 1, ArrayList(), "", "", false, true
                    )
                )
                add(
                    Field(
                        title = activity?.getString(com.elrato.android.R.string.asset_reservoir),
                        tag = "reservoir",
                        value = if (isEdit) {
                            cyvaTraCCMProduction?.reservoir
                        } else {
                            ""
                        },
                        fieldType = FieldType.INPUT,
                        1, 1, ArrayList(), "", "", false, true
                    )
                )
                add(
                    Field(
                        title = activity?.getString(com.elrato.android.R.string.asset_dgs),
                        tag = "dgs",
                        value = if (isEdit) {
                            cyvaTraCCMProduction?.dgs
                        } else {
                            ""
                        },
                        fieldType = FieldType.INPUT,
                        1, 1, ArrayList(), "", "", false, true
                    )
                )
                add(
                    Field(
                        title = activity?.getString(com.elrato.android.R.string.asset_train),
                        tag = "train",
                        value = if (isEdit) {
                            cyvaTraCCMProduction?.train
                        } else {
                            ""
                        },
                        fieldType = FieldType.INPUT,
                        1, 1, ArrayList(), "", "", false, true
                    )
                )
                add(
                    Field(
                        title = activity?.getString(com.elrato.android.R.string.asset_field_manifold),
                        tag = "field_manifold",
                        value = if (isEdit) {
                            cyvaTraCCMProduction?.fieldManifold
                        } else {
                            ""
                        },
                        fieldType = FieldType.INPUT,
                        1, 1, ArrayList(), "", "", false, true
                    )
                )
                add(
                    Field(
                        title = activity?.getString(com.elrato.android.R.string.asset_station_manifold),
                        tag = "station_manifold",
                        value = if (isEdit) {
                            cyvaTraCCMProduction?.stationManifold
                        } else {
                            ""
                        },
                        fieldType = FieldType.INPUT,
                        1, 1, ArrayList(), "", "", false, true
                    )
                )
                add(
                    Field(
                        title = activity?.getString(com.elrato.android.R.string.asset_line_number),
                        tag = "line_number",
                        value = if (isEdit) {
                            cyvaTraCCMProduction?.lineNumber
                        } else {
                            ""
                        },
                        fieldType = FieldType.INPUT,
                        1, 1, ArrayList(), "", "", false, true
                    )
                )
                add(
                    Field(
                        title = activity?.getString(com.elrato.android.R.string.asset_instrument_tag),
                        tag = "instrument_tag",
                        value = if (isEdit) {
                            cyvaTraCCMProduction?.instrumentTag
                        } else {
                            ""
                        },
                        fieldType = FieldType.INPUT,
                        1, 1, ArrayList(), "", "", false, true
                    )
                )
                // This is the last fixed field. The five alias columns that follow differ because
                // their title and visibility also depend on isEdit.
                add(
                    Field(
                        title = activity?.getString(com.elrato.android.R.string.asset_comments),
                        tag = "comments",
                        value = if (isEdit) {
                            cyvaTraCCMProduction?.comments
                        } else {
                            ""
                        },
                        fieldType = FieldType.INPUT,
                        1, 1, ArrayList(), "", "", false, true
                    )
                )
                // First of five alias columns. In edit mode, the title, value and visibility come
                // from the record's columnOne, columnOneValue and columnOneSelected. In create
                // mode, the title is a resource label, the value is empty and the field is hidden.
                add(
                    Field(
                        title = if (isEdit) {
                            // When editing, the record supplies the column's display title. A null
                            // columnOne, or a null record, leaves the field with no title even
                            // when activity is present.
                            cyvaTraCCMProduction?.columnOne
                        } else {
                            activity?.getString(com.elrato.android.R.string.asset_flow_path_alias)
                        },
                        tag = "column_one_value",
                        value = if (isEdit) {
                            cyvaTraCCMProduction?.columnOneValue
                        } else {
                            ""
                        },
                        fieldType = FieldType.INPUT,
                        1, 1, ArrayList(), "", "", false, true,
                        visible = if (isEdit) {
                            // The field is shown only when the flag equals exactly "1". For
                            // example, "1" gives true, while "0", "true" or " 1" give false,
                            // because the comparison is a plain, case-sensitive string match.
                            cyvaTraCCMProduction?.columnOneSelected.equals("1")
                        } else {
                            // Create mode always hides the alias columns, whichever label they
                            // carry.
                            false
                        }
                    )
                )
                // Second alias column. It follows the column-one rules, using the columnTwo
                // properties and the instrument_tag_alias label in create mode.
                add(
                    Field(
                        title = if (isEdit) {
                            cyvaTraCCMProduction?.columnTwo
                        } else {
                            activity?.getString(com.elrato.android.R.string.asset_instrument_tag_alias)
                        },
                        tag = "column_two_value",
                        value = if (isEdit) {
                            cyvaTraCCMProduction?.columnTwoValue
                        } else {
                            ""
                        },
                        fieldType = FieldType.INPUT,
                        1, 1, ArrayList(), "", "", false, true,
                        visible = if (isEdit) {
                            cyvaTraCCMProduction?.columnTwoSelected.equals("1")
                        } else {
                            false
                        }
                    )
                )
                // Columns three and four repeat the same pattern with their own record properties,
                // using the contractor_alias and reservoir_alias labels in create mode.
                add(
                    Field(
                        title = if (isEdit) {
                            cyvaTraCCMProduction?.columnThree
                        } else {
                            activity?.getString(com.elrato.android.R.string.asset_contractor_alias)
                        },
                        tag = "column_three_value",
                        value = if (isEdit) {
                            cyvaTraCCMProduction?.columnThreeValue
                        } else {
                            ""
                        },
                        fieldType = FieldType.INPUT,
                        1, 1, ArrayList(), "", "", false, true,
                        visible = if (isEdit) {
                            cyvaTraCCMProduction?.columnThreeSelected.equals("1")
                        } else {
                            false
                        }
                    )
                )
                add(
                    Field(
                        title = if (isEdit) {
                            cyvaTraCCMProduction?.columnFour
                        } else {
                            activity?.getString(com.elrato.android.R.string.asset_reservoir_alias)
                        },
                        tag = "column_four_value",
                        value = if (isEdit) {
                            cyvaTraCCMProduction?.columnFourValue
                        } else {
                            ""
                        },
                        fieldType = FieldType.INPUT,
                        1, 1, ArrayList(), "", "", false, true,
                        visible = if (isEdit) {
                            cyvaTraCCMProduction?.columnFourSelected.equals("1")
                        } else {
                            false
                        }
                    )
                )
                // Last alias column. It uses the columnFive properties and the
                // reservoir_well_alias label, and its visibility comes from columnFiveSelected
                // equal to "1".
                add(
                    Field(
                        title = if (isEdit) {
                            cyvaTraCCMProduction?.columnFive
                        } else {
                            activity?.getString(com.elrato.android.R.string.asset_reservoir_well_alias)
                        },
                        tag = "column_five_value",
                        value = if (isEdit) {
                            cyvaTraCCMProduction?.columnFiveValue
                        } else {
                            ""
                        },
                        fieldType = FieldType.INPUT,
                        1, 1, ArrayList(), "", "", false, true,
                        visible = if (isEdit) {
                            cyvaTraCCMProduction?.columnFiveSelected.equals("1")
                        } else {
                            false
                        }
                    )
                )

            }

        /**
         * Assembles the full form, with general fields first and the wells table second.
         * buildGeneralFields runs first, so a null isEdit fails there before buildWellFields is
         * reached. All three arguments pass through unchanged, so both containers describe the
         * same record in the same mode. The return type is nullable, but this body always returns
         * a two-element list.
         */
        fun buildContainers(
            activity: Activity?,
            isEdit: Boolean?,
            cyvaTraCCMProduction: CyvaTraCCMProduction?
        ):
                ArrayList<Container>? =
            ArrayList<Container>().apply {
                // Top block: not expandable, untitled, laid out vertically. Its empty title is a
                // literal, so unlike the wells block it does not depend on activity.
                add(
                    Container(
                        isExpandable = false,
                        title = "",
                        containerType = ContainerType.LINEAR_VERTICAL,
                        fields = buildGeneralFields(
                            activity,
                            isEdit,
                            cyvaTraCCMProduction
                        )
                    )
                )
                // Second block shows the well fields as an expandable TABLE. Its title is the only
                // container title read from resources, and it is null when activity is null. The
                // arguments are named, so their order differing from the first container has no
                // effect.
                add(
                    Container(
                        isExpandable = true,
                        containerType = ContainerType.TABLE,
                        fields = buildWellFields(
                            activity,
                            isEdit,
                            cyvaTraCCMProduction
                        ),
                        title = activity?.getString(com.elrato.android.R.string.asset_wells_title)
                    )
                )
            }

        /**
         * Returns the five general fields in display order: project and installation dropdowns, a
         * location text input, a geocoordinates field and a media field. Unlike the well list, the
         * return type here is non-null. Only the first three fields read the record in edit mode.
         * Geocoordinates and media start empty in both modes, so an edited record's coordinates
         * are not prefilled here.
         */
        fun buildGeneralFields(
            activity: Activity?,
            isEdit: Boolean?,
            cyvaTraCCMProduction: CyvaTraCCMProduction?
        ):
                ArrayList<Field> =
            ArrayList<Field>().apply {
                // Same rule as in buildWellFields: this first field holds the `!!` that
                // smart-casts isEdit for all later fields. It also sets isEditable to `!isEdit`,
                // so the sub-project dropdown can be changed only when creating.
                add(
                    Field(
                        title = activity?.getString(com.elrato.android.R.string.asset_main_project),
                        tag = "sub_project_id",
                        value = if (isEdit!!) {
                            // In edit mode the stored subProjectId preselects the dropdown. The
                            // value is still read from the record even though the field cannot be
                            // changed when editing.
                            cyvaTraCCMProduction?.subProjectId
                        } else {
                            ""
                        },
                        fieldType = FieldType.DROP_DOWN,
                        1, 1, ArrayList(), "", "", true,
                        isEditable = !isEdit
                    )
                )
                // Installation dropdown. In edit mode it is preselected with the record's
                // systemId, and in create mode it starts empty.
                add(
                    Field(
                        title = activity?.getString(com.elrato.android.R.string.asset_installation),
                        tag = "system_id",
                        value = if (isEdit) {
                            cyvaTraCCMProduction?.systemId
                        } else {
                            ""
                        },
                        fieldType = FieldType.DROP_DOWN,
                        1, 1, ArrayList(), "", "", true, true
                    )
                )
                // The tag is "location", but edit mode reads locationDescription. Any code that
                // maps tags back to record properties must pair these two different names.
                add(
                    Field(
                        title = activity?.getString(com.elrato.android.R.string.asset_location_desc),
                        tag = "location",
                        value = if (isEdit) {
                            cyvaTraCCMProduction?.locationDescription
                        } else {
                            ""
                        },
                        fieldType = FieldType.INPUT,
                        1, 1, ArrayList(), "", "", true, true
                    )
                )
                // The geocoordinates field shares the location label.
                add(
                    Field(
                        title = activity?.getString(com.elrato.android.R.string.asset_location_desc),
                        tag = "geocoordinates",
                        value = "",
                        fieldType = FieldType.GEO_COORDINATES,
                        1, 1, ArrayList(), "", "", false, true
                    )
                )
                // The MEDIA field has an empty title, tag and value in both modes, so it has no
                // distinct key. Any lookup of fields by an empty tag would match this one.
                add(
                    Field(
                        title = "",
                        tag = "",
                        value = "",
                        fieldType = FieldType.MEDIA,
                        1, 1, ArrayList(), "", "", false, true
                    )
                )
            }
    }


}
