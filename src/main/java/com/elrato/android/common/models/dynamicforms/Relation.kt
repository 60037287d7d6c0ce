/*
 * Relation name constants; the colon at the start of COMPONENT1_ID is part of its value.
 */
package com.elrato.android.common.models.dynamicforms

class Relation {

    companion object {
        const val COMPONENT1_ID = ":component1_id"
        const val PROJECT_ASSET = "project_asset"
        const val MISC_GROUP = "misc_group"
        const val SUB_PROJECT = "sub_project"
    }

}
