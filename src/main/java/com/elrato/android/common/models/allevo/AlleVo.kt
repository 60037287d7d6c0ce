/*
 * Defines one record type that is both a Room table row and a Gson model. The SerializedName keys
 * map snake_case JSON to properties. Room stores the same properties as columns of the alleVo
 * table. The last group of mutable fields holds local state: fileName, progress and syncStatus
 * carry Expose with serialize and deserialize off, so a Gson instance that honors Expose neither
 * reads nor writes them. The ColumnInfo defaults go into the table schema, so they fill a column
 * only when a row is written without that column, as with raw SQL or a migration that adds the
 * column, not on normal entity inserts.
 */
package com.elrato.android.common.models.allevo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The primary key is the pair (id, type), so one id can occur once per type. For example, ("42",
 * "a") and ("42", "b") are two rows, and a second ("42", "a") conflicts on insert; what happens
 * then depends on the DAO's conflict strategy. The index is one composite index over nine columns
 * in the listed order. SQLite can use it only for conditions on a leading prefix of those columns,
 * such as updatedAtTs alone or updatedAtTs with syncStatus. A filter on groupId alone cannot seek
 * through it.
 */
@Entity(
    tableName = "alleVo",
    indices = [
        Index(
            value = ["updatedAtTs", "syncStatus", "assetCategorySlug", "assetCategoryId", "projectAssetId", "categorySlug", "subProjectId", "assetClassSlug", "groupId"]
        ),
    ],
    primaryKeys = ["id", "type"]
)

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * mutable fileName, progress, syncStatus and nonExeForm. Changing progress on an instance
 * therefore makes it unequal to an otherwise identical copy. Because hashCode changes with it,
 * mutate these fields only on instances that are not already stored in hash-based sets or map
 * keys.
 */
data class AlleVo (

    @SerializedName("approver"                  ) val approver               : String?,
    @SerializedName("asset_category_id"         ) @ColumnInfo(defaultValue = "NoId") val assetCategoryId      : String,
    @SerializedName("asset_category_name"       ) @ColumnInfo(defaultValue = "") val assetCategoryName    : String,
    @SerializedName("asset_category_slug"       ) val assetCategorySlug    : String?,
    @SerializedName("asset_class_id"            ) val assetClassId         : String?,
    @SerializedName("asset_class_name"          ) val assetClassName       : String?,
    @SerializedName("asset_class_slug"          ) val assetClassSlug       : String?,
    @SerializedName("asset_description"         ) @ColumnInfo(defaultValue = "") val assetDescription     : String,
    @SerializedName("form_template_id"          ) val formTemplateId       : String?,
    @SerializedName("group_id"                  ) val groupId              : String?,
    @SerializedName("group_name"                ) val groupName            : String?,
    @SerializedName("asset_tag_name"            ) @ColumnInfo(defaultValue = "") val assetTagName          : String,
    @SerializedName("author"                    ) val author               : String?,
    @SerializedName("category_id"               ) val categoryId           : String?,
    @SerializedName("category_slug"             ) val categorySlug         : String?,
    @SerializedName("category_type"             ) val categoryType         : String?,
    @SerializedName("column1"                   ) val column1              : String?,
    @SerializedName("column1_name"              ) val column1Name          : String?,
    @SerializedName("column2"                   ) val column2              : String?,
    @SerializedName("column2_name"              ) val column2Name          : String?,
    @SerializedName("column3"                   ) val column3              : String?,
    @SerializedName("column3_name"              ) val column3Name          : String?,
    @SerializedName("column4"                   ) val column4              : String?,
    @SerializedName("column4_name"              ) val column4Name          : String?,
    @SerializedName("column5"                   ) val column5              : String?,
    @SerializedName("column5_name"              ) val column5Name          : String?,
    @SerializedName("document_name"             ) @ColumnInfo(defaultValue = "")
                                                          val documentName         : String,
    @SerializedName("document_number"           ) @ColumnInfo(defaultValue = "")
                                                          val documentNumber       : String,
    @SerializedName("file_path"                 ) val filePath             : String?,
    @SerializedName("file_size"                 ) val fileSize             : String?,
    @SerializedName("file_type"                 ) val fileType             : String?,
    @SerializedName("id"                        ) val id                   : String,
    @SerializedName("issue_date"                ) val issueDate            : String?,
    @SerializedName("parent_category_slug"      ) val parentCategorySlug   : String?,
    @SerializedName("project_asset_id"          ) val projectAssetId       : String?,
    @SerializedName("status"                    ) val status               : String?,
    @SerializedName("sub_project_id"            ) val subProjectId         : String?,
    @SerializedName("sub_project_name"          ) @ColumnInfo(defaultValue = "") val subProjectName      : String,
    @SerializedName("type"                      ) @ColumnInfo(defaultValue = "") val type                : String,
    @SerializedName("updated_at"                ) val updatedAt            : String?,
    @SerializedName("updated_at_ts"             ) val updatedAtTs          : String?,
    @SerializedName("wo_number"                 ) val woNumber             : String?,
    @SerializedName("work_request"              ) val workRequest          : String?,
    @Expose(serialize = false, deserialize = false)
    @ColumnInfo(defaultValue = "") var fileName             : String,
    @Expose(serialize = false, deserialize = false)
    @ColumnInfo(defaultValue = "0") var progress              : Int,
    @Expose(serialize = false, deserialize = false)
    @ColumnInfo(defaultValue = "not_synced") var syncStatus            : String,
    @SerializedName("non_exe_form"              ) var nonExeForm            : Boolean?,
    @SerializedName("route_id"                  ) val route_id            : String?,
    @SerializedName("multi_tag_asset_ids"       ) val multi_tag_asset_ids            : String?,
)
