/*
 * Gson-mapped form that is also stored as a Room row, holding asset register entries, attachments,
 * a page URL and scope detail.
 */
package com.elrato.android.common.models.forms

import androidx.room.ColumnInfo
import androidx.room.Entity

import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.ScopeDetail
import com.elrato.android.common.models.cyvatra.Document

@Entity(tableName = "nonExeForm", primaryKeys = ["id", "categoryId"])
data class NonExeForm(
    @SerializedName("asset_register")
    val nonExeCyvaTra: List<NonExeCyvaTra>?,
    @SerializedName("attachments")
    val attachments: List<Document>?,
    @SerializedName("html_page_url")
    val htmlPageUrl: String?,
    @SerializedName("scope_detail")
    @ColumnInfo(name = "scope_detail")
    val scopeDetail: ScopeDetail?,

    ) {
    /**
     * These two keys are declared in the class body, so the data class's equals, hashCode and copy
     * ignore them; both start as empty strings.
     */
    var id = ""
    var categoryId = ""
}
