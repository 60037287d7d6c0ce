/*
 * Describes one activity record that Gson parses from JSON through the snake_case key on each
 * field, and that Room stores as a row of the ccmActivity table, keyed by activityId.
 */
package com.elrato.android.common.models.cyvatra

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Room names each column after its Kotlin property, so activityName becomes the activityName
 * column while its JSON key is activity_name. Only metricsSlug has an explicit column name,
 * metrics_slug. Because activityId is the primary key, two records with the same activityId cannot
 * be stored as separate rows.
 */
@Entity(tableName = "ccmActivity")
data class CCMActivity(
    @field:SerializedName("activity_id")
    @PrimaryKey
    val activityId: String,

    @field:SerializedName("activity_name")
    val activityName: String?,

    @field:SerializedName("control_red")
    val controlRed: String?,

    @field:SerializedName("control_red_expression")
    val controlRedExpression: String?,

    @field:SerializedName("control_red_expression_range")
    val controlRedExpressionRange: String?,

    @field:SerializedName("control_red_operator")
    val controlRedOperator: String?,

    @field:SerializedName("control_red_range")
    val controlRedRange: String?,

    @field:SerializedName("slug")
    val slug: String?,

    @field:SerializedName("datasheet_slug")
    val datasheetSlug: String?,

    @field:SerializedName("contractor_activity")
    val contractorActivity: String?,

    @field:SerializedName("sub_project_id")
    val subProjectId: String?,

    @field:SerializedName("sub_project_name")
    val subProjectName: String?,

    @field:SerializedName("system_id")
    val systemId: String?,

    @field:SerializedName("system_name")
    val systemName: String?,

    @field:ColumnInfo(name = "metrics_slug")
    @field:SerializedName("metrics_slug")
    val metricsSlug: String?
)
