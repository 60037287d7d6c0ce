/*
 * String constants kept in a companion object, read as SearchBy.DOCUMENT_NUMBER with no instance
 * needed.
 */
package com.elrato.android.common.models.allevo

class SearchBy {
    companion object {
        const val DOCUMENT_NUMBER = "document_number"
        const val DOCUMENT_NAME = "document_name"
        const val SUB_PROJECT_NAME = "sub_project_name"
        /**
         * Value is the bare string "type", not a document-prefixed key like its neighbours.
         */
        const val DOCUMENT_TYPE = "type"
        const val ASSET_CATEGORY = "asset_category_name"
        const val ASSET_TAG = "asset_tag_name"
        const val ASSET_DESCRIPTION = "asset_description"
        const val ALL = "all"
    }
}
