/*
 * Defines SyncStep, a value that pairs a step key with an id and a load-more flag. Its companion
 * holds a table of string keys naming each kind of step: activity lists, form lists, working
 * forms, form, task and document changes, CCM data, asset register reads and asset register add,
 * delete and edit operations. The class only carries values. Nothing here reads withLoadMore,
 * interprets id or checks a key, so what each key does is decided by the code that consumes steps.
 */
package com.elrato.android.sync.config

/**
 * As a data class, equals, hashCode, toString and copy are built from all three properties. Two
 * steps with the same key and id but a different withLoadMore are therefore distinct set members
 * or map keys. Since every property is read-only, copy is how one field is varied.
 */
data class SyncStep (
    val syncStep: String,
    val id: String,
    val withLoadMore: Boolean
) {

    /**
     * Every key is a const val String, so it is a compile-time constant inlined at each use and
     * allowed as a when branch. The companion holds no state, and the constructor accepts any
     * string as syncStep, listed here or not.
     */
    companion object {
        /**
         * Activities come as three separate keys for history, overdue and upcoming, one per list.
         */
        const val ACTIVITIES_HISTORY = "activities-history"
        const val ACTIVITIES_OVERDUE = "activities-overdue"
        const val ACTIVITIES_UPCOMING = "activities-upcoming"


        const val DYNAMIC_FORM_SKELETON = "dynamic-form-skeleton"

        /**
         * This value is camel case while its neighbours are hyphenated. Keys are plain strings, so
         * a lookup must use exactly this spelling.
         */
        const val DOCUMENT_REGISTER = "docRegister"
        const val MISC_GROUP = "misc-group"
        /**
         * Form list keys run one per family: cc, ccm, se, wk, misc and pipeline.
         */
        const val FORMS_CC = "forms-cc"
        const val FORMS_CCM = "forms-ccm"
        const val FORMS_SE = "forms-se"
        const val FORMS_WK = "forms-wk"
        const val FORMS_MISC = "forms-misc"
        const val FORMS_pilpline = "forms-pipline"
        const val FORMS_ = "forms-ccm"


        /**
         * The working-form keys reuse the same family names, each value carrying a working-
         * prefix.
         */
        const val WORKING_FORMS_CC = "working-forms-cc"
        const val WORKING_FORMS_CCM = "working-forms-ccm"
        const val WORKING_FORMS_SE = "working-forms-se"
        const val WORKING_FORMS_WK = "working-forms-wk"
        const val WORKING_FORMS_PIPLINE = "working-forms-pipline"
        const val WORKING_FORMS_MISC = "working-forms-misc"

        /**
         * Form changes have add, edit and delete keys, while tasks below have only add and reject.
         */
        const val FORM_DELETE = "form-delete"
        const val FORM_ADD = "form-add"
        const val FORM_EDIT = "form-edit"

        const val TASK_ADD = "task-add"
        const val TASK_REJECT = "task-reject"

        /**
         * Form document keys follow the same add, edit and delete triple seen for inspection
         * results and asset register documents.
         */
        const val FORM_DOCUMENT_ADD = "form-document-add"
        const val FORM_DOCUMENT_EDIT = "form-document-edit"
        const val FORM_DOCUMENT_DELETE = "form-document-delete"

        const val INSPECTION_RESULT_DOCUMENT_ADD = "inspection-result-document-add"
        const val INSPECTION_RESULT_DOCUMENT_EDIT = "inspection-result-document-edit"
        const val INSPECTION_RESULT_DOCUMENT_DELETE = "inspection-result-document-delete"

        /**
         * This pipeline submit value joins its last words with underscores rather than hyphens, so
         * it must be matched exactly as written.
         */
        const val INSPECTION_RESULT_DOCUMENT_ADD_PIPLIENE_SUBMIT = "inspection-result-document-add_pipeline_submit"


        const val CCM_ACTIVITIES = "ccm-activities"
        const val CCM_ACTIVITY_LOCATIONS = "ccm-activity-locations"
        const val CCM_LOCATIONS = "ccm-locations"
        const val CCM_ADD_COLUMN = "ccm-addcolumns"

        /**
         * Asset register read keys mostly start with cyvaTra- followed by the family and, for
         * subtypes, a further segment such as cathodic or features.
         */
        const val ASSET_REGISTER_CC = "cyvaTra-cc"
        const val ASSET_REGISTER_CCM_CATHODIC = "cyvaTra-ccm-cathodic"
        const val ASSET_REGISTER_CCM_CHEMICAL = "cyvaTra-ccm-chemical"
        const val ASSET_REGISTER_CCM_SAMPLING = "cyvaTra-ccm-sampling"
        const val ASSET_REGISTER_CCM_PRODUCTION = "cyvaTra-ccm-production"
        const val ASSET_REGISTER_CCM_COUPON = "cyvaTra-ccm-coupon"
        const val ASSET_REGISTER_SE = "cyvaTra-se"
        const val ASSET_REGISTER_SE_FEATURES = "cyvaTra-se-features"
        const val ASSET_REGISTER_PIPING = "cyvaTra-cc-piping"
        const val ASSET_REGISTER_CC_FEATURES = "cyvaTra-cc-features"
        const val ASSET_REGISTER_MISC = "cyvaTra-misc"
        const val ASSET_REGISTER_PIPLINE = "cyvaTra-pipeline"
        const val ASSET_REGISTER_WK = "WK"
        const val ASSET_REGISTER_WK_FEAUTRE = "cyvaTra-wk-feature"
        const val ASSET_WK_CHECKLIST = "cyvaTra-wk-checklist"
        const val ASSET_WK_CHECKLIST_ITEM = "cyvaTra-wk-checklist-item"
        const val ASSET_REGISTER_WK_EQUIPMENT = "cyvaTra-wk-equipment"
        const val TYPE_WK_ROUTE = "cyvaTra-wk-route"

        // Insert/edit/delete
        const val ASSET_REGISTER_CCM_CATHODIC_ADD = "asset-register-ccm-cathodic-add"
        /**
         * CCM subtypes, SE, piping, CC features and misc use asset-register-<type>-add. Pipeline
         * and WK keys instead use a cyvaTra- prefix with an underscore action suffix.
         */
        const val ASSET_REGISTER_CCM_CHEMICAL_ADD = "asset-register-ccm-chemical-add"
        const val ASSET_REGISTER_CCM_SAMPLING_ADD = "asset-register-ccm-sampling-add"
        const val ASSET_REGISTER_CCM_PRODUCTION_ADD = "asset-register-ccm-production-add"
        const val ASSET_REGISTER_CCM_COUPON_ADD = "asset-register-ccm-coupon-add"
        const val ASSET_REGISTER_SE_ADD = "asset-register-se-add"
        const val ASSET_REGISTER_SE_FEATURE_ADD = "asset-register-se-feature-add"
        const val ASSET_REGISTER_PIPING_ADD = "asset-register-piping-add"
        const val ASSET_REGISTER_CC_FEATURE_ADD = "asset-register-cc-feature-add"
        const val ASSET_REGISTER_MISC_ADD = "asset-register-misc-add"
        const val ASSET_REGISTER_PIPLINE_ADD = "cyvaTra-pipeline_add"
        const val ASSET_REGISTER_WK_ADD = "cyvaTra-wk_add"
        const val ASSET_REGISTER_WK_FEATURE_ADD = "cyvaTra-wk_feature_add"
        const val ASSET_REGISTER_WK_EQUPMENT_ADD = "cyvaTra-wk_equipment_add"

        /**
         * Delete keys mirror the add keys above family by family, with the same split in naming
         * between the asset-register- and cyvaTra- forms.
         */
        const val ASSET_REGISTER_CCM_CATHODIC_DELETE = "asset-register-ccm-cathodic-delete"
        const val ASSET_REGISTER_CCM_CHEMICAL_DELETE = "asset-register-ccm-chemical-delete"
        const val ASSET_REGISTER_CCM_SAMPLING_DELETE = "asset-register-ccm-sampling-delete"
        const val ASSET_REGISTER_CCM_PRODUCTION_DELETE = "asset-register-ccm-production-delete"
        const val ASSET_REGISTER_CCM_COUPON_DELETE = "asset-register-ccm-coupon-delete"
        const val ASSET_REGISTER_SE_DELETE = "asset-register-se-delete"
        const val ASSET_REGISTER_SE_FEATURE_DELETE = "asset-register-se-feature-delete"
        const val ASSET_REGISTER_PIPING_DELETE = "asset-register-piping-delete"
        const val ASSET_REGISTER_CC_FEATURE_DELETE = "asset-register-cc-feature-delete"
        const val ASSET_REGISTER_MISC_DELETE = "asset-register-misc-delete"
        const val ASSET_REGISTER_PIPLINE_DELETE = "cyvaTra-pipeline_delete"
        const val ASSET_REGISTER_WK_DELETE = "cyvaTra-wk_delete"
        const val ASSET_REGISTER_WK_FEATURE_DELETE = "cyvaTra-wk_feature_delete"
        const val ASSET_REGISTER_WK__EQUPMENT_DELETE = "cyvaTra-wk_equipmen_delete"

        /**
         * Edit keys complete the add, delete and edit set for each family listed above.
         */
        const val ASSET_REGISTER_CCM_CATHODIC_EDIT = "asset-register-ccm-cathodic-edit"
        const val ASSET_REGISTER_CCM_CHEMICAL_EDIT = "asset-register-ccm-chemical-edit"
        const val ASSET_REGISTER_CCM_SAMPLING_EDIT = "asset-register-ccm-sampling-edit"
        const val ASSET_REGISTER_CCM_PRODUCTION_EDIT = "asset-register-ccm-production-edit"
        const val ASSET_REGISTER_CCM_COUPON_EDIT = "asset-register-ccm-coupon-edit"
        const val ASSET_REGISTER_SE_EDIT = "asset-register-se-edit"
        const val ASSET_REGISTER_SE_FEATURE_EDIT = "asset-register-se-feature-edit"
        const val ASSET_REGISTER_PIPING_EDIT = "asset-register-piping-edit"
        const val ASSET_REGISTER_CC_FEATURE_EDIT = "asset-register-cc-feature-edit"
        const val ASSET_REGISTER_MISC_EDIT = "asset-register-misc-edit"
        const val ASSET_REGISTER_PIPLINE_EDIT = "cyvaTra-pipeline_edit"
        const val ASSET_REGISTER_WK_EDIT = "cyvaTra-wke_edit"
        const val ASSET_REGISTER_WK_FEATURE_EDIT = "cyvaTra-wke_feature_edit"
        const val ASSET_REGISTER_WK_EQUPMENT_EDIT= "cyvaTra-wke_equipment_edit"

        /**
         * The action keys for the CC register itself are grouped here, apart from the other
         * families' action blocks.
         */
        const val ASSET_REGISTER_CC_DELETE = "asset-register-cc-delete"
        const val ASSET_REGISTER_CC_ADD = "asset-register-cc-add"
        const val ASSET_REGISTER_CC_EDIT = "asset-register-cc-edit"

        /**
         * Asset register document keys repeat the add, edit and delete triple used for form and
         * inspection result documents.
         */
        const val ASSET_REGISTER_DOCUMENT_DELETE = "asset-register-document-delete"
        const val ASSET_REGISTER_DOCUMENT_ADD = "asset-register-document-add"
        const val ASSET_REGISTER_DOCUMENT_EDIT = "asset-register-document-edit"

        const val PIPLINE_SPECIFICATIONS = "pipeline-specification"

        // sync to load master data
        const val MASTER_DATA = "master-data"

        // offload form documents
        const val OFFLOAD_FORM_DOCUMENTS = "offload-form_documents"

        // sync user data
        const val USER_DATA = "user-data"

        // ADD TASK FORMS TO DOWNLOAD QUEUE
        const val ADD_TASK_FORMS_TO_DOWNLOAD_QUEUE = "add-task-forms-download-queue"

    }
}
