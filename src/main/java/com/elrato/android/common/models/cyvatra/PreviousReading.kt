/*
 * Gson model with no Room table, holding a prior reading's avg, max and min wt values and t1 to
 * t4, all as nullable strings.
 */
package com.elrato.android.common.models.cyvatra

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implementing Serializable lets it be passed where java.io.Serializable is required, such as
 * Bundle extras.
 */
data class PreviousReading(
    @SerializedName("avg_wt")
    val avgWt: String?,
    @SerializedName("max_wt")
    val maxWt: String?,
    @SerializedName("min_wt")
    val minWt: String?,
    @SerializedName("t1")
    val t1: String?,
    @SerializedName("t2")
    val t2: String?,
    @SerializedName("t3")
    val t3: String?,
    @SerializedName("t4")
    val t4: String?
) : Serializable
