/*
 * Gson-mapped rejection note that holds a date, a sender and the text as nullable strings, and is
 * Java-Serializable.
 */
package com.elrato.android.common.models.forms

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RejectionFeedback(
    @SerializedName("date")
    val date: String?,
    @SerializedName("from")
    val from: String?,
    @SerializedName("rejection")
    val rejection: String?
) : Serializable
