/*
 * Groups a first and second installed coupon with an anomaly flag, a location and an inspection
 * comment into one Gson-mapped, Java-serializable record.
 */
package com.elrato.android.common.models.cyvatra

import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.location.LocationItem

import java.io.Serializable

/**
 * isAnomaly is text rather than a boolean, so callers must compare its string value; every
 * property is nullable and defaults to null.
 */
data class ApprovedInstalledCoupons(
    @SerializedName("first_coupon")
    var firstCoupon: ApprovedCouponObject? = null,

    @SerializedName("second_coupon")
    var secondCoupon: ApprovedCouponObject? = null,

    @SerializedName("isAnomaly")
    var isAnomaly: String? = null,

    @SerializedName("location")
    var location: LocationItem? = null,

    @SerializedName("inspectionComment")
    var inspectionComment: String? = null
) : Serializable
