package com.elrato.android.common.models.forms

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A form library with all of its related forms.
 *
 */
data class FormLibraryWithForms(
    @Embedded val formLibrary: FormLibrary,
    @Relation(
        parentColumn = "categoryId",
        entityColumn = "formLibraryId"
    )
    val forms: List<Form>
)
