/*
 * Carries one question parsed by Gson; it has no Room table and implements Serializable for Java
 * serialization.
 */
package com.elrato.android.common.models.masterdata

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The value of the is_anomaly JSON key is read into isAnomaly.
 */
data class Question (
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: String, //This is not the primary key
    @SerializedName("is_anomaly")
    val isAnomaly: Boolean
): Serializable
