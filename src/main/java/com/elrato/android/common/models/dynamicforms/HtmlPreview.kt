/*
 * Gson model of four nullable strings read from keys main, sub, extra and attachments.
 */
package com.elrato.android.common.models.dynamicforms

import com.google.gson.annotations.SerializedName

data class HtmlPreview(
    @SerializedName("main")
    val main: String?,
    @SerializedName("sub")
    val sub: String?,
    @SerializedName("extra")
    val extra: String?,
    @SerializedName("attachments")
    val attachments: String?
)
