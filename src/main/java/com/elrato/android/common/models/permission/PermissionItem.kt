/*
 * Gson model of four permission groups. Every constructor parameter has a default, so Kotlin also
 * generates a no-argument constructor. A group missing from the JSON therefore stays an all-false
 * Permission.
 */
package com.elrato.android.common.models.permission

import com.google.gson.annotations.SerializedName

/**
 * What the user may do with documents, tasks, assets and forms.
 */
data class PermissionItem(
    @SerializedName("document_permission") val documentPermission: Permission = Permission(),
    @SerializedName("task_permission") val taskPermission: Permission = Permission(),
    @SerializedName("asset_permission") val assetPermission: Permission = Permission(),
    @SerializedName("form_permission") val formPermission: Permission = Permission()
) {
    /**
     * Flags for one group. A flag absent from the JSON stays false, so that action is denied.
     */
    data class Permission(
        @SerializedName("view") val view: Boolean = false,
        @SerializedName("add") val add: Boolean = false,
        @SerializedName("edit") val edit: Boolean = false,
        @SerializedName("delete") val delete: Boolean = false
    )
}
