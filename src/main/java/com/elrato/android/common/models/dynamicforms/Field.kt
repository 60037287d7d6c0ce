/*
 * Field describes one input on a dynamic form: its title, default value, input type, row number,
 * formatting and identifying tags. Instances are either filled from JSON by Gson through the
 * SerializedName keys, or built directly in the companion, which assembles fixed field lists for
 * the feedback, report-details, introduction, other-comment, submission and attachment sections.
 * Each builder makes a new ArrayList, appends Fields in display order, and returns it, so callers
 * never share a list. Titles are read from the Activity's string resources. Some builders branch
 * on their flags and on the global UtilsFun.isDraftMode, so the result depends on state at call
 * time. getSubmissionFieldsForSeSt nests getReportDetailsFields inside its own list.
 */
package com.elrato.android.common.models.dynamicforms

import android.app.Activity
import com.google.gson.annotations.SerializedName
import com.elrato.android.R
import com.elrato.android.common.models.forms.RejectionFeedback
import com.elrato.android.utils.UtilsFun

/**
 * One form input. Every constructor property is nullable except tag, because any JSON key may be
 * missing. Not every parameter has a default, so there is no no-argument constructor. Gson
 * therefore fills JSON-built objects without calling this constructor, which means the defaults
 * here (an empty tag list, false for isDisabled) are only guaranteed for objects built in Kotlin
 * code. The mutable vars (renderingFormat, inputType, isRequired, relation, row, tag, isDisabled)
 * can be changed after creation, and the vals cannot.
 */
data class Field(
    @SerializedName("default")
    val default: String?,
    @SerializedName("default_template")
    val defaultTemplate: String?,
    @SerializedName("dynamic_default")
    val dynamicDefault: DynamicDefault?,
    @SerializedName("format")
    val format: String?,
    @SerializedName("rendering_format")
    var renderingFormat: String?,
    @SerializedName("input_type")
    var inputType: String?,
    @SerializedName("is_required")
    var isRequired: Boolean?,
    @SerializedName("relation")
    var relation: String?,
    @SerializedName("row")
    var row: Int?,
    @SerializedName("tag")
    var tag: ArrayList<String> = arrayListOf(),
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("hint")
    val hint: String?,
    @SerializedName("disabled")
    var isDisabled: Boolean? = false
) {
    /**
     * The constants are the string keys placed in Field.tag to identify a field. Several constant
     * names differ from their values (for example TAG_INTRODUCTION_NOTES is "notes" and
     * TAG_OTHER_COMMENT is "inspection_type_other"), so search by value when tracing where a key
     * is read.
     */
    companion object {
        const val REPORT_NAME = "report_name"
        const val PID = "p_and_id_no"
        const val LOCATION_NAME = "location_name"
        const val DESIGN_PRESSURE = "design_pressure"
        const val CORROSION_ALLOWANCE = "corrosion_allowance"
        const val SYSTEM_NAME = "system_name"
        const val SERVICE = "service"
        const val MATERIAL = "material"
        const val PLATE_THICKNESS = "plate_thickness"
        const val DESIGN_TEMPERATURE_MIN = "design_temperature_min"
        const val DESIGN_TEMPERATURE_MAX = "design_temperature_max"
        const val CONSTRUCTION_CODE = "construction_code"
        const val TAG_PSV_PRESSURE = "psv_pressure"
        const val COATING_THICKNESS = "coating_thickness"
        const val TAG_YEAR_OF_COMMISSIONING = "year_of_commissioning"
        const val SERVICE_NAME = "service_name"
        const val ASSET_NAME = "asset_name"
        const val ASSET_DESCRIPTION = "asset_description"
        const val SUB_PROJECT_ID = "sub_project_id"
        const val PROJECT_ASSET_ID = "project_asset_id"
        const val TAG_TANK_DIAMETER = "tank_diameter"
        const val TAG_TANK_HEIGHT = "tank_height"
        const val TAG_EQUIPMENT_TYPE = "equipment_type"
        const val TAG_ACTUAL_MAN_HOURS = "actual_man_hours"
        const val PROJECT_ASSET_NAME_TAG = "project_asset_name"
        const val EXECUTIVE_SUMMARY = "executive_summary"
        const val BACKGROUND_SUMMARY = "background_summary"
        /**
         * Holds "notes", not "introduction_notes". Any lookup of the introduction notes field must
         * use this value.
         */
        const val TAG_INTRODUCTION_NOTES = "notes"
        const val TAG_OTHER_COMMENT = "inspection_type_other"
        const val TAG_SCCCINFOMED = "sccc_informed"
        const val TAG_INSCOPE_TASKS = "inscope_tasks"
        const val TAG_COMPLETED_TASKS = "completed_tasks"
        const val TAG_INSPECTED_COMPANY = "inspected_company"
        const val TAG_INSPECTED_NAME = "inspected_name"
        const val TAG_JOB_TITLE = "inspected_job_title"
        const val TAG_CERTIFICATION = "inspected_certification"
        /**
         * Used only by the non-draft attachment notes. The submission builders tag their notes
         * field with the literal "additional_notes_submissions" instead, so the two notes fields
         * never collide.
         */
        const val TAG_ADDITIONAL_NOTES = "additional_notes"
        const val TAG_ACTIVITY_ID = "activity_id"
        /**
         * getSubmissionFields tags its required signature with this key.
         * getSubmissionFieldsForSeSt instead uses TAG_SIGNATURE_APPROVAL ("signature"), and
         * getReportDetailsFields uses TAG_PREPARED_SIGNATURE.
         */
        const val TAG_SIGNATURE = "inspected_sign"
        const val TAG_PREPARED_SIGNATURE = "preparedby_sign"
        const val TAG_SIGNATURE_APPROVAL = "signature"
        const val TAG_PRINT = "print"
        const val TAG_SUBMIT = "submit"
        const val TAG_ADD_BUTTON = "add_inspection_team"
        const val TAG_INSPECTION_TEAM = "inspection_team"
        const val TAG_REPORT_DETAILS = "report_detail"
        /**
         * Same value, "date", as TAG_DATE below. The report-details revision date and the feedback
         * date therefore carry identical tags, and a lookup by tag string alone cannot tell them
         * apart.
         */
        const val TAG_DATE_REPORT_DETAILS = "date"
        const val TAG_REJECTION = "rejection"
        const val TAG_NAME = "name"
        const val TAG_FROM = "from"
        const val TAG_DATE = "date"
        const val TAG_TITLE = "title"
        const val TAG_REVISIONNO = "revisionNo"
        const val TAG_REASON = "reason"
        const val TAG_PREPAREDBY = "prepared_by"
        const val TAG_LOCATION_SEST = "location"
        const val TAG_COMPNAYTITLE = "company_title"
        const val TAG_ELRATO_REPORT_NO = "elrato_report_no"
        const val TAG_WORKPACK_NO = "workpack_no"
        const val TAG_EXECUTIVE_SUMMARY_NOTES = "executive_summary_notes"
        const val TAG_BACKGROUND_SUMMARY_NOTES = "background_summary_notes"
        const val TAG_OVERALL_INSPECTION_FINDINGS = "overall_inspection_findings"
        const val TAG_CONCLUSION = "conclusion"
        const val TAG_RECOMMENDATION = "recommendations"
        const val TAG_OPERATING_STATUS = "operating_status"
        const val TAG_NOMINAL_CAPACITY = "nominal_capacity"

        /**
         * Builds three read-only label rows (from, date, rejection) at rows 1 to 3, with each
         * default taken from the feedback object. If rejectionFeedback is null, the safe calls
         * give null defaults, but the list still holds all three labels with their titles.
         */
        fun getFeedBackFields(
            activity: Activity,
            rejectionFeedback: RejectionFeedback?
        ): ArrayList<Field> {
            val fields: ArrayList<Field> = ArrayList<Field>()
            // Every builder passes each constructor argument by name, because most parameters have
            // no default. Attributes a field does not use are set to empty strings and a null
            // dynamicDefault rather than left absent.
            val feedBackFrom = Field(
                title = activity.getString(R.string.from),
                default = rejectionFeedback?.from,
                row = 1,
                tag = arrayListOf(TAG_FROM),
                type = "",
                inputType = "label",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                relation = "",
                hint = ""
            )
            // The order of add calls is the order of the returned list. Row numbers are set
            // separately, so reordering these calls does not change any field's row value.
            fields.add(feedBackFrom)

            val feedBackDate = Field(
                title = activity.getString(R.string.date),
                default = rejectionFeedback?.date,
                row = 2,
                tag = arrayListOf(TAG_DATE),
                type = "",
                inputType = "label",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                relation = "",
                hint = ""
            )
            fields.add(feedBackDate)

            val feedBackRejection = Field(
                title = activity.getString(R.string.rejection),
                default = rejectionFeedback?.rejection,
                row = 3,
                tag = arrayListOf(TAG_REJECTION),
                type = "",
                inputType = "label",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                relation = "",
                hint = ""
            )
            fields.add(feedBackRejection)


            return fields
        }

        /**
         * Returns nine fields numbered rows 15 to 21: revision number and date share row 15,
         * reason and prepared-by share row 16, then company title, signature, approval label,
         * approval list and report-details list follow on rows 17 to 21. These row numbers are
         * chosen to fit after row 11 when getSubmissionFieldsForSeSt appends this list.
         */
        fun getReportDetailsFields(
            activity: Activity,
            isUtSe: Boolean = false
        ): ArrayList<Field> {
            val fields: ArrayList<Field> = ArrayList<Field>()
            // The only field here with a non-empty default: the revision number starts at "001"
            // and is required.
            val reportRevisionNo = Field(
                title = activity.getString(R.string.revision_no),
                default = "001",
                row = 15,
                tag = arrayListOf(TAG_REVISIONNO),
                type = "",
                inputType = "input_text",
                isRequired = true,
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                relation = "",
                hint = ""
            )
            fields.add(reportRevisionNo)

            // Date fields keep two patterns. format (yyyy-MM-dd) is the stored form and
            // renderingFormat (dd/MM/yyyy) is the displayed form, so the same day shows day-first
            // but is kept year-first.
            val reportRevisionDate = Field(
                title = activity.getString(R.string.date),
                default = "",
                row = 15,
                tag = arrayListOf(TAG_DATE_REPORT_DETAILS),
                format = "yyyy-MM-dd",
                renderingFormat = "dd/MM/yyyy",
                type = "",
                inputType = "date",
                isRequired = true,
                defaultTemplate = "",
                dynamicDefault = null,
                relation = "",
                hint = ""
            )
            fields.add(reportRevisionDate)

            val revisionReason = Field(
                title = activity.getString(R.string.reason),
                row = 16,
                tag = arrayListOf(TAG_REASON),
                type = "",
                inputType = "input_text",
                default = "",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                relation = "",
                hint = ""
            )
            fields.add(revisionReason)

            // Shares row 16 with the reason field above, so both carry the same row value.
            val reportPrepareBy = Field(
                title = activity.getString(R.string.prepared_by),
                row = 16,
                tag = arrayListOf(TAG_PREPAREDBY),
                type = "",
                inputType = "input_text",
                default = "",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                relation = "",
                hint = ""
            )
            fields.add(reportPrepareBy)

            val reportCompanyTitle = Field(
                title = activity.getString(R.string.company_title),
                row = 17,
                tag = arrayListOf(TAG_COMPNAYTITLE),
                type = "",
                inputType = "input_text",
                default = "",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                relation = "",
                hint = ""
            )
            fields.add(reportCompanyTitle)

            val reportSign = Field(
                title = activity.getString(R.string.signature),
                row = 18,
                tag = arrayListOf(TAG_PREPARED_SIGNATURE),
                type = "",
                inputType = "signature_media",
                default = "",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                relation = "",
                hint = ""
            )
            fields.add(reportSign)

            // The text of this label lives in default rather than title, which is empty. isUtSe
            // selects between the two approval strings, and false, the default, gives approval_at.
            val aie_approval = Field(
                default = if (isUtSe) {
                    activity.getString(R.string.approval_tus)
                } else {
                    activity.getString(R.string.approval_at)
                },
                title = "",
                row = 19,
                tag = arrayListOf("aie_approval"),
                type = "",
                inputType = "label",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                relation = "",
                hint = ""
            )
            fields.add(aie_approval)

            // Placeholder for a list. The inputType approvalrecyclerview identifies it; it has no
            // title or default of its own.
            val approvalfield = Field(
                row = 20,
                tag = arrayListOf("approvalrecyclerview"),
                type = "",
                inputType = "approvalrecyclerview",
                title = "",
                default = "",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                relation = "",
                hint = ""
            )
            fields.add(approvalfield)


            // Second list placeholder on row 21, the last row of this section. Its inputType
            // reportdetailsrecyclerview differs from the approval list above.
            val reportDetailsList = Field(
                row = 21,
                tag = arrayListOf("reportDetailsList"),
                type = "",
                inputType = "reportdetailsrecyclerview",
                title = "",
                default = "",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                relation = "",
                hint = ""
            )
            fields.add(reportDetailsList)

            return fields
        }

        /**
         * Returns two fields, both on row 1: a multi-line notes input tagged "notes" followed by a
         * media field tagged "introdocuments".
         */
        fun getIntroductionField(activity: Activity): ArrayList<Field> {
            val fields: ArrayList<Field> = ArrayList<Field>()
            val introductionNote = Field(
                title = activity.getString(R.string.notes),
                row = 1,
                tag = arrayListOf(TAG_INTRODUCTION_NOTES),
                type = "",
                inputType = "input_textarea",
                default = "",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                relation = "",
                hint = ""
            )
            fields.add(introductionNote)

            val introductionDocument = Field(
                row = 1,
                tag = arrayListOf("introdocuments"),
                type = "",
                inputType = "media",
                title = "",
                default = "",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                relation = "",
                hint = ""
            )
            fields.add(introductionDocument)

            return fields
        }

        /**
         * Returns a single required text field on row 10, tagged inspection_type_other.
         */
        fun getOtherCommentFields(activity: Activity): ArrayList<Field> {
            val fields: ArrayList<Field> = ArrayList<Field>()
            val inspectionOther = Field(
                title = activity.getString(R.string.other),
                row = 10,
                isRequired = true,
                tag = arrayListOf(TAG_OTHER_COMMENT),
                type = "",
                inputType = "input_text",
                default = "",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                relation = "",
                hint = ""
            )
            fields.add(inspectionOther)

            return fields
        }

        /**
         * Builds the submission section from four flags plus the global draft mode. isForWK has no
         * default and must always be passed. For example, with every flag false and draft mode
         * off, the result is 12 fields: in-scope, completed, notes, man hours, activity id, name,
         * job title, company, date, signature, submit and print. With isforLopc true, only the
         * SCCC drop-down precedes the shared rows 5 to 9. isSubmit only removes the submit button.
         */
        fun getSubmissionFields(
            activity: Activity,
            isforLopc: Boolean = false,
            withoutInScopes: Boolean = false,
            isForWK: Boolean,
            isSubmit: Boolean = false

        ): ArrayList<Field> {
            val fields: ArrayList<Field> = ArrayList<Field>()
            // Debug log of the isForWK flag on every call. It does not affect the returned list.
            UtilsFun.logDebug("gotodetails", "getSubmissionFields: " + isForWK)
            // SCCC Informed uses a literal English title instead of a string resource, and its
            // drop-down default is "0". It appears only when isforLopc is true.
            if (isforLopc) {
                val scccInformed = Field(
                    default = "0",
                    title = "SCCC Informed",
                    row = 1,
                    tag = arrayListOf(TAG_SCCCINFOMED),
                    type = "",
                    inputType = "drop_down",
                    defaultTemplate = "",
                    dynamicDefault = null,
                    format = "",
                    renderingFormat = "",
                    isRequired = false,
                    relation = "",
                    hint = ""
                )
                fields.add(scccInformed)

            }
            // The in-scope and completed counters appear only when neither isforLopc nor
            // withoutInScopes is set. Both are labels that start at "0", and both sit on row 1.
            if (!withoutInScopes && !isforLopc) {
                val inscopeTask = Field(
                    default = "0",
                    title = activity.getString(R.string.inscope_task),
                    row = 1,
                    tag = arrayListOf(TAG_INSCOPE_TASKS),
                    type = "",
                    inputType = "label",
                    defaultTemplate = "",
                    dynamicDefault = null,
                    format = "",
                    renderingFormat = "",
                    isRequired = false,
                    relation = "",
                    hint = ""
                )
                fields.add(inscopeTask)

                val completedTask = Field(
                    default = "0",
                    title = activity.getString(R.string.completed_tasks),
                    row = 1,
                    tag = arrayListOf(TAG_COMPLETED_TASKS),
                    type = "",
                    inputType = "label",
                    defaultTemplate = "",
                    dynamicDefault = null,
                    format = "",
                    renderingFormat = "",
                    isRequired = false,
                    relation = "",
                    hint = ""
                )
                fields.add(completedTask)
            }

            // The notes textarea is skipped only for isforLopc. Its tag is the literal
            // "additional_notes_submissions", not TAG_ADDITIONAL_NOTES.
            if (!isforLopc) {
                val introductionNote = Field(
                    title = activity.getString(R.string.additional_notes),
                    row = 2,
                    isDisabled = false,
                    tag = arrayListOf("additional_notes_submissions"),
                    type = "",
                    inputType = "input_textarea",
                    default = "",
                    defaultTemplate = "",
                    dynamicDefault = null,
                    format = "",
                    renderingFormat = "",
                    isRequired = false,
                    relation = "",
                    hint = ""
                )
                fields.add(introductionNote)
            }

            // Actual man hours is required and typed as decimal. It is left out when isforLopc or
            // isForWK is true.
            if (!isforLopc && !isForWK) {
                val actualManHours = Field(
                    title = activity.getString(R.string.actual_man_hours_),
                    row = 3,
                    tag = arrayListOf(TAG_ACTUAL_MAN_HOURS),
                    type = "decimal",
                    inputType = "input_text",
                    isRequired = true,
                    default = "",
                    defaultTemplate = "",
                    dynamicDefault = null,
                    format = "",
                    renderingFormat = "",
                    relation = "",
                    hint = ""
                )
                fields.add(actualManHours)
            }

            // UtilsFun.isDraftMode is read at call time, so calling this builder before and after
            // the mode changes can return different lists. The activity id field is added only
            // outside draft mode, and only when neither isforLopc nor isForWK is set.
            if (!isforLopc && !UtilsFun.isDraftMode && !isForWK) {
                // The activity id field carries relation sub_project and type integer, unlike the
                // plain text fields around it.
                val activityId = Field(
                    title = activity.getString(R.string.activity_id),
                    row = 4,
                    tag = arrayListOf(TAG_ACTIVITY_ID),
                    inputType = "activity_id",
                    relation = "sub_project",
                    type = "integer",
                    default = "",
                    defaultTemplate = "",
                    dynamicDefault = null,
                    format = "",
                    renderingFormat = "",
                    isRequired = false,
                    hint = ""
                )
                fields.add(activityId)
            }

            // From here on, every field is added whatever the flags are, except submit. The
            // inspector name is tagged with the literal "inspected_by" rather than
            // TAG_INSPECTED_NAME, which the SeSt builder uses.
            val inspectorName = Field(
                title = activity.getString(R.string.name),
                row = 5,
                tag = arrayListOf("inspected_by"),
                type = "",
                inputType = "input_text",
                default = "",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                relation = "",
                hint = ""
            )
            fields.add(inspectorName)

            val inspectorTitle = Field(
                title = activity.getString(R.string.job_title),
                row = 5,
                tag = arrayListOf(TAG_JOB_TITLE),
                type = "",
                inputType = "input_text",
                default = "",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                relation = "",
                hint = ""
            )
            fields.add(inspectorTitle)

            val inspectionCompany = Field(
                title = activity.getString(R.string.company),
                row = 6,
                tag = arrayListOf(TAG_INSPECTED_COMPANY),
                type = "",
                inputType = "input_text",
                default = "",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                relation = "",
                hint = ""
            )
            fields.add(inspectionCompany)

            // The inspection date uses the same stored yyyy-MM-dd and displayed dd/MM/yyyy
            // patterns as the revision date in getReportDetailsFields.
            val inspectionDate = Field(
                title = activity.getString(R.string.date),
                row = 6,
                format = "yyyy-MM-dd",
                renderingFormat = "dd/MM/yyyy",
                tag = arrayListOf("inspected_date"),
                type = "",
                inputType = "date",
                default = "",
                defaultTemplate = "",
                dynamicDefault = null,
                isRequired = false,
                relation = "",
                hint = ""
            )
            fields.add(inspectionDate)

            // The only required field that is present on every path through this builder. Actual
            // man hours is also required, but it is conditional.
            val reportSign = Field(
                title = activity.getString(R.string.signature),
                row = 7,
                isRequired = true,
                tag = arrayListOf(TAG_SIGNATURE),
                type = "",
                inputType = "signature_media",
                default = "",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                relation = "",
                hint = ""
            )
            fields.add(reportSign)

            // isSubmit true leaves out the submit button, so row 8 is empty and print stays on row
            // 9.
            if (!isSubmit) {
                val submit = Field(
                    title = activity.getString(R.string.submit),
                    row = 8,
                    tag = arrayListOf(TAG_SUBMIT),
                    type = "",
                    inputType = "submit",
                    default = "",
                    defaultTemplate = "",
                    dynamicDefault = null,
                    format = "",
                    renderingFormat = "",
                    isRequired = false,
                    relation = "",
                    hint = ""
                )
                fields.add(submit)
            }

            val print = Field(
                title = activity.getString(R.string.print),
                row = 9,
                tag = arrayListOf(TAG_PRINT),
                type = "",
                inputType = "print",
                default = "",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                relation = "",
                hint = ""
            )
            fields.add(print)
            return fields
        }

        /**
         * Builds the SE/ST submission section without optional branches, apart from isSubmit.
         * isUtSe is only passed through to getReportDetailsFields to choose the approval label.
         * With isSubmit false the list has 25 fields: 14 of its own through row 11, 9
         * report-details fields on rows 15 to 21, then submit on row 24 and print on row 25. With
         * isSubmit true it has 23, because the add-team button and submit are dropped.
         */
        fun getSubmissionFieldsForSeSt(
            activity: Activity,
            isSubmit: Boolean = false,
            isUtSe : Boolean = false
        ): ArrayList<Field> {
            val fields: ArrayList<Field> = ArrayList<Field>()

            // These in-scope and completed counters match those in getSubmissionFields, labels at
            // "0" on row 1, but here they are always included.
            val inscopeTask = Field(
                default = "0",
                title = activity.getString(R.string.inscope_task),
                row = 1,
                tag = arrayListOf(TAG_INSCOPE_TASKS),
                type = "",
                inputType = "label",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                relation = "",
                hint = ""
            )
            fields.add(inscopeTask)

            val completedTask = Field(
                default = "0",
                title = activity.getString(R.string.completed_tasks),
                row = 1,
                tag = arrayListOf(TAG_COMPLETED_TASKS),
                type = "",
                inputType = "label",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                relation = "",
                hint = ""
            )
            fields.add(completedTask)

            val introductionNote = Field(
                title = activity.getString(R.string.additional_notes),
                row = 2,
                isDisabled = false,
                tag = arrayListOf("additional_notes_submissions"),
                type = "",
                inputType = "input_textarea",
                default = "",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                relation = "",
                hint = ""
            )
            fields.add(introductionNote)

            // Activity id on row 3, added regardless of draft mode, unlike in getSubmissionFields.
            val activityId = Field(
                title = activity.getString(R.string.activity_id),
                row = 3,
                tag = arrayListOf(TAG_ACTIVITY_ID),
                inputType = "activity_id",
                relation = "sub_project",
                type = "integer",
                default = "",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                hint = ""
            )
            fields.add(activityId)

            // A title-only label that heads the inspection team rows that follow.
            val inspectionTeam = Field(
                title = activity.getString(R.string.inspection_team),
                row = 4,
                tag = arrayListOf(TAG_INSPECTION_TEAM),
                type = "",
                inputType = "label",
                default = "",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                relation = "",
                hint = ""
            )
            fields.add(inspectionTeam)

            // Tagged TAG_INSPECTED_NAME ("inspected_name"), while getSubmissionFields tags its
            // name field "inspected_by". Code reading the name must use the key that matches the
            // builder used.
            val inspectorName = Field(
                title = activity.getString(R.string.inspector_name),
                row = 5,
                tag = arrayListOf(TAG_INSPECTED_NAME),
                type = "",
                inputType = "input_text",
                default = "",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                relation = "",
                hint = ""
            )
            fields.add(inspectorName)

            // Same tag as the job title in getSubmissionFields, but the inputType here is
            // InspectedTeam instead of input_text.
            val inspectorTitle = Field(
                title = activity.getString(R.string.job_title),
                row = 5,
                tag = arrayListOf(TAG_JOB_TITLE),
                type = "",
                inputType = "InspectedTeam",
                default = "",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                relation = "",
                hint = ""
            )
            fields.add(inspectorTitle)

            val inspectionCompany = Field(
                title = activity.getString(R.string.company),
                row = 6,
                tag = arrayListOf(TAG_INSPECTED_COMPANY),
                type = "",
                inputType = "input_text",
                default = "",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                relation = "",
                hint = ""
            )
            fields.add(inspectionCompany)

            val inspectionCetification = Field(
                title = activity.getString(R.string.certification),
                row = 6,
                tag = arrayListOf(TAG_CERTIFICATION),
                type = "",
                inputType = "input_text",
                default = "",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                relation = "",
                hint = ""
            )
            fields.add(inspectionCetification)

            // Required decimal field. Here it is always present, on row 7.
            val actualManHours = Field(
                title = activity.getString(R.string.actual_man_hours_),
                row = 7,
                tag = arrayListOf(TAG_ACTUAL_MAN_HOURS),
                type = "decimal",
                inputType = "input_text",
                isRequired = true,
                default = "",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                relation = "",
                hint = ""
            )
            fields.add(actualManHours)

            // Tagged TAG_SIGNATURE_APPROVAL and not required, unlike the required TAG_SIGNATURE
            // signature in getSubmissionFields.
            val reportSign = Field(
                title = activity.getString(R.string.signature),
                row = 8,
                tag = arrayListOf(TAG_SIGNATURE_APPROVAL),
                type = "",
                inputType = "signature_media",
                default = "",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                relation = "",
                hint = ""
            )
            fields.add(reportSign)

            if (!isSubmit) {
                // The add-team button with inputType add appears only while isSubmit is false. The
                // team list below is added in both cases.
                val add_inspection_team = Field(
                    title = activity.getString(R.string.add_inspection_team),
                    row = 9,
                    tag = arrayListOf(TAG_ADD_BUTTON),
                    type = "",
                    inputType = "add",
                    default = "",
                    defaultTemplate = "",
                    dynamicDefault = null,
                    format = "",
                    renderingFormat = "",
                    isRequired = false,
                    relation = "",
                    hint = ""
                )
                fields.add(add_inspection_team)
            }

            // List placeholder on row 10 with the literal tag "inspection_Team_list".
            val inspection_team_list = Field(
                row = 10,
                tag = arrayListOf("inspection_Team_list"),
                type = "",
                inputType = "recyclerview",
                title = "",
                default = "",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                relation = "",
                hint = ""
            )
            fields.add(inspection_team_list)

            val reportDetails = Field(
                title = activity.getString(R.string.report_details),
                row = 11,
                tag = arrayListOf(TAG_REPORT_DETAILS),
                type = "",
                inputType = "label",
                default = "",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                relation = "",
                hint = ""
            )
            fields.add(reportDetails)
            // Appends the nine report-details fields (rows 15 to 21) directly after the row 11
            // heading. Rows 12 to 14 and 22 to 23 hold no field, so the numbers jump. The approval
            // label depends on isUtSe.
            fields.addAll(getReportDetailsFields(activity, isUtSe))

            // Submit on row 24 and print on row 25 come after the appended report-details rows.
            // Print is added whether or not isSubmit is set.
            if (!isSubmit) {
                val submit = Field(
                    title = activity.getString(R.string.submit),
                    row = 24,
                    tag = arrayListOf(TAG_SUBMIT),
                    type = "",
                    inputType = "submit",
                    default = "",
                    defaultTemplate = "",
                    dynamicDefault = null,
                    format = "",
                    renderingFormat = "",
                    isRequired = false,
                    relation = "",
                    hint = ""
                )
                fields.add(submit)
            }

            val print = Field(
                title = activity.getString(R.string.print),
                row = 25,
                tag = arrayListOf(TAG_PRINT),
                type = "",
                inputType = "print",
                default = "",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                relation = "",
                hint = ""
            )
            fields.add(print)
            return fields
        }

        /**
         * Every field here is on row 1. In draft mode (UtilsFun.isDraftMode, read at call time)
         * the section has three textareas: overall findings, conclusion and recommendations.
         * Otherwise it has a single additional-notes textarea tagged TAG_ADDITIONAL_NOTES. Either
         * way, a media field tagged "documents" is appended last, so the list holds four fields or
         * two.
         */
        fun getAttachmentFields(
            activity: Activity,
        ): ArrayList<Field> {
            val fields: ArrayList<Field> = ArrayList<Field>()
            if (UtilsFun.isDraftMode) {
                val overallInspectionFindings = Field(
                    title = activity.getString(R.string.overall_inspection_findings),
                    row = 1,
                    tag = arrayListOf(TAG_OVERALL_INSPECTION_FINDINGS),
                    type = "",
                    inputType = "input_textarea",
                    default = "",
                    defaultTemplate = "",
                    dynamicDefault = null,
                    format = "",
                    renderingFormat = "",
                    isRequired = false,
                    relation = "",
                    hint = ""
                )
                fields.add(overallInspectionFindings)

                val inspectionConclusion = Field(
                    title = activity.getString(R.string.inspection_conclusion),
                    row = 1,
                    tag = arrayListOf(TAG_CONCLUSION),
                    type = "",
                    inputType = "input_textarea",
                    default = "",
                    defaultTemplate = "",
                    dynamicDefault = null,
                    format = "",
                    renderingFormat = "",
                    isRequired = false,
                    relation = "",
                    hint = ""
                )
                fields.add(inspectionConclusion)

                val recommendations = Field(
                    title = activity.getString(R.string.recommendations),
                    row = 1,
                    tag = arrayListOf(TAG_RECOMMENDATION),
                    type = "",
                    inputType = "input_textarea",
                    default = "",
                    defaultTemplate = "",
                    dynamicDefault = null,
                    format = "",
                    renderingFormat = "",
                    isRequired = false,
                    relation = "",
                    hint = ""
                )
                fields.add(recommendations)

            } else {
                val additional_notes = Field(
                    title = activity.getString(R.string.additional_notes),
                    row = 1,
                    tag = arrayListOf(TAG_ADDITIONAL_NOTES),
                    type = "",
                    inputType = "input_textarea",
                    default = "",
                    defaultTemplate = "",
                    dynamicDefault = null,
                    format = "",
                    renderingFormat = "",
                    isRequired = false,
                    relation = "",
                    hint = ""
                )
                fields.add(additional_notes)
            }
            // The documents media field is added after the branch, so it is always the last entry
            // on both paths.
            val files = Field(
                row = 1,
                tag = arrayListOf("documents"),
                type = "",
                inputType = "media",
                title = "",
                default = "",
                defaultTemplate = "",
                dynamicDefault = null,
                format = "",
                renderingFormat = "",
                isRequired = false,
                relation = "",
                hint = ""
            )
            fields.add(files)

            return fields
        }

    }

    /**
     * Declared in the class body rather than the constructor, so equals, hashCode, copy and
     * toString ignore it. A copy() starts with expandable false no matter what the source held. On
     * objects built by Gson without the constructor, this initializer does not run.
     */
    var expandable: Boolean? = false
}
