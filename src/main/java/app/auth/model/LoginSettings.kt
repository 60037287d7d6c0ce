/*
 * Mutable holder for login options, mapped by Gson from JSON keys that differ from the Kotlin
 * property names.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName

class LoginSettings {
    @SerializedName("two-factor-authentication")
    var twoFactorAuthentication = 1

    @SerializedName("pass_code")
    var passCode: String = ""

    @SerializedName("passcode_sent")
    var passcodeSent = false

    @SerializedName("email")
    var email = ""
}
