/*
 * Holds the four status strings a form can carry, as compile-time constants for comparisons.
 */
package com.elrato.android.common.models.forms

/**
 * Status values of a form
 *
 */
class FormStatus {
    companion object {
        const val DRAFT = "draft"
        const val APPROVED = "approved"
        const val REJECTED = "rejected"
        const val PENDING = "pending"
    }
}
