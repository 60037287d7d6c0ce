/*
 * Top-level Gson model; containers stays null when the JSON omits that key.
 */
package com.elrato.android.common.models.dynamicforms

import com.google.gson.annotations.SerializedName

data class Skeleton(
    @SerializedName("containers")
    val containers: ArrayList<Container>?
)
