/*
 * Pairs an optional id and LocationItem with a list of Reading entries, mapped through Gson and
 * marked Serializable.
 */
package com.elrato.android.inspectionresults.models

import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.location.LocationItem

import java.io.Serializable

data class Coordinate(
        @SerializedName("id")
        var id: String?=null,
        @SerializedName("location")
        var location: LocationItem?=null,
        @SerializedName("readings")
        var readings: ArrayList<Reading>?=ArrayList()
) :Serializable {
    /**
     * isRemoved sits in the class body, so data-class equals, hashCode, copy and toString ignore
     * it.
     */
    var isRemoved =0
}
