/*
 * String constants reachable through the companion object without an instance.
 */
package com.elrato.android.common.models.dynamicforms

class ContainerInputType {
    companion object {
        const val ASSET_CONFIG = "asset_configuration"
        const val ATTACHMENT = "attachment"
        const val BACKGROUND_SUMMARY = "background_summary"
        const val EXECUTIVE_SUMMARY = "executive_summary"
        const val FEEDBACK = "feedback"
        /**
         * Values mix camelCase and snake_case, so each must match its source text exactly.
         */
        const val INSPECTION_RESULT = "inspectionResult"
        const val INSPECTION_SUMMARY = "inspection_summary"
        const val INTRODUCTION = "introduction"
        const val REPORT_DETAILS = "reportDetail"
        /**
         * SUBMISSION holds "summary", not "submission".
         */
        const val SUBMISSION = "summary"
    }
}
