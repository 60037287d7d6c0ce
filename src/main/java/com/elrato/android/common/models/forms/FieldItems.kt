/*
 * Gson maps one JSON object into lists of FieldItem id-name pairs, one list per JSON key, plus a
 * single route name string.
 */
package com.elrato.android.common.models.forms

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Any list may be null when its key is missing, and all properties are var, so parsed values can
 * be replaced later.
 */
class FieldItems (
    @SerializedName("features")
    var features: List<FieldItem>?,
    @SerializedName("group_id")
    var groups: List<FieldItem>?,
    @SerializedName("line_no")
    var lineNumbers: List<FieldItem>?,
    @SerializedName("sampling_ids")
    var samplings: List<FieldItem>?,
    @SerializedName("coupon_ids")
    var coupons: List<FieldItem>?,
    @SerializedName("chemical_ids")
    var chemicals: List<FieldItem>?,
    @SerializedName("cathodic_ids")
    var cathodics: List<FieldItem>?,
    @SerializedName("route_name")
    var route_name: String? = ""
) : Serializable
