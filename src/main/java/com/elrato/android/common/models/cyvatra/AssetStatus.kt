/*
 * Holds the status strings an asset can carry, as compile-time constants.
 */
package com.elrato.android.common.models.cyvatra

class AssetStatus {
    companion object {
        const val PENDING = "pending"
        const val APPROVED = "approved"
        const val REJECTED = "rejected"
        const val NA = "n/a"
    }

}
