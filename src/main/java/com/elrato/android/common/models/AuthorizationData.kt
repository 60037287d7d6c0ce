package com.elrato.android.common.models

import com.google.gson.annotations.SerializedName

/**
 * Tokens of a signed-in session and the project they belong to.
 */
data class AuthorizationData(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("project_id") val projectId: String? = null
)
