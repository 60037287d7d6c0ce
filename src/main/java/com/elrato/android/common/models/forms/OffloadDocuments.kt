/*
 * Room row that maps one form id, its primary key, to a nullable list of document strings.
 */
package com.elrato.android.common.models.forms

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "offloadDocuments")
data class OffloadDocuments(
    @PrimaryKey
    val formId: String,
    val documentsToOffload: List<String>?
)
