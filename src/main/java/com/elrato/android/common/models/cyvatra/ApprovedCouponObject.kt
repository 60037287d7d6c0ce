/*
 * Holds one coupon's serial number, installation date-time and installation weight as nullable
 * strings, read from snake_case JSON keys by Gson.
 */
package com.elrato.android.common.models.cyvatra

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ApprovedCouponObject(

    @SerializedName("coupon_serialNumber")
    var couponSerialNumber: String? = null,

    @SerializedName("inst_date_time")
    var instDateTime: String? = null,

    @SerializedName("inst_weight")
    var instWeight: String? = null
) : Serializable
