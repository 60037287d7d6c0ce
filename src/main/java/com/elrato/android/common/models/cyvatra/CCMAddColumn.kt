/*
 * Holds five column values for a sub-project, each paired with a matching selected value. Gson
 * fills it from JSON, and Room saves it as one row of the ccmAddColumn table. Every field has an
 * explicit column name equal to its JSON key, so each value uses the same snake_case name in both
 * places.
 */
package com.elrato.android.common.models.cyvatra

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * The primary key is subProjectId, not id, so the table keeps at most one row per sub-project, and
 * id is free to be null. Every other value, including each selected entry, is a nullable string. A
 * JSON key that is missing is left as null rather than given a default.
 */
@Entity(tableName = "ccmAddColumn")
data class CCMAddColumn(
    @field:ColumnInfo(name = "column_five")
    @field:SerializedName("column_five")
    val columnFive: String?,

    @field:ColumnInfo(name = "column_five_selected")
    @field:SerializedName("column_five_selected")
    val columnFiveSelected: String?,

    @field:ColumnInfo(name = "column_four")
    @field:SerializedName("column_four")
    val columnFour: String?,

    @field:ColumnInfo(name = "column_four_selected")
    @field:SerializedName("column_four_selected")
    val columnFourSelected: String?,

    @field:ColumnInfo(name = "column_one")
    @field:SerializedName("column_one")
    val columnOne: String?,

    @field:ColumnInfo(name = "column_one_selected")
    @field:SerializedName("column_one_selected")
    val columnOneSelected: String?,

    @field:ColumnInfo(name = "column_three")
    @field:SerializedName("column_three")
    val columnThree: String?,

    @field:ColumnInfo(name = "column_three_selected")
    @field:SerializedName("column_three_selected")
    val columnThreeSelected: String?,

    @field:ColumnInfo(name = "column_two")
    @field:SerializedName("column_two")
    val columnTwo: String?,

    @field:ColumnInfo(name = "column_two_selected")
    @field:SerializedName("column_two_selected")
    val columnTwoSelected: String?,

    @field:ColumnInfo(name = "database_slug")
    @field:SerializedName("database_slug")
    val databaseSlug: String?,

    @field:ColumnInfo(name = "id")
    @field:SerializedName("id")
    val id: String?,

    @field:ColumnInfo(name = "sub_project_id")
    @PrimaryKey @field:SerializedName("sub_project_id")
    val subProjectId: String


    )
