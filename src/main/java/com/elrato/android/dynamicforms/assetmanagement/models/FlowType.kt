/*
 * Holds four flow type codes as compile-time string constants, read through the companion without
 * creating a FlowType.
 */
package com.elrato.android.dynamicforms.assetmanagement.models

class FlowType {
    companion object {
        const val FLOW_TYPE_CC = "cc"
        const val FLOW_TYPE_SE = "se"
        const val FLOW_TYPE_WKE = "wke"
        const val FLOW_TYPE_WKF = "wkf"
    }
}
