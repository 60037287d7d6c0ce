/*
 * Gives each location kind its string code; the image kind uses "camera" and the map kind uses
 * "geo_coordinates".
 */
package com.elrato.android.dynamicforms.assetmanagement.models

class LocationType {
    companion object {
        const val LOCATION_TYPE_DOCUMENT = "document"
        const val LOCATION_TYPE_IMAGE = "camera"
        const val LOCATION_TYPE_MAP = "geo_coordinates"
        const val LOCATION_TYPE_NOT_ASSOCIATED = "not_associated"
    }
}
