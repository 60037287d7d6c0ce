/*
 * Models one inspection technique linked to an asset category, with that category's id, name and
 * slug, read by Gson from snake_case keys.
 */
package com.elrato.android.common.models.taskmanagement

import com.google.gson.annotations.SerializedName

/**
 * All six fields are nullable Strings, so callers must null-check them.
 */
data class TaskAssetTagInspectionTechs(@SerializedName("id") val id: String?, @SerializedName("name") val name: String?, @SerializedName("asset_category_id") val assetCategoryId: String?, @SerializedName("asset_category_name") val assetCategoryName: String?, @SerializedName("asset_category_slug") val assetCategorySlug: String?, @SerializedName("inspection_tech_slug") val inspectionTechSlug: String?)
