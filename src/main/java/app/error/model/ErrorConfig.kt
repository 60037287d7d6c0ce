/*
 * Describes one error screen as an icon, a title, a description, two button string resources, a
 * type tag and an optional API message, and sends it between Android components as a Parcelable.
 * The companion's factory methods each build one fixed preset for an error case.
 * createInvalidDetails also stores an attempt count, and createApiError and createNoAccess store a
 * status code, in companion fields shared across the whole process and read back through
 * attemptsLeft and lastApiStatus. The Parcel constructor and writeToParcel must handle the fields
 * in the same order.
 */
package app.error.model

import com.elrato.android.R

import android.os.Parcel
import android.os.Parcelable
import com.elrato.android.utils.UtilsFun

/**
 * Equality, hashCode and copy come from all eight constructor values. The apiErrorMSG default of
 * "" is replaced only by createNoAccess.
 */
data class ErrorConfig(
    private val iconRes: Int,
    private val titleResId: Int,
    private val descriptionResId: Int,
    private val mainButtonTextResId: Int,
    private val secondButtonTextResId: Int,
    private val showSecondButton: Boolean,
    private val errorType: String?,
    private val apiErrorMSG: String? = ""
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them. The boolean is stored as an
     * int, and only 1 gives true. Either string may come back null.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        1 == source.readInt(),
        source.readString(),
        source.readString()
    )

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0
    fun getIconRes() = iconRes
    fun getTitleResId() = titleResId
    fun getDescriptionResId() = descriptionResId
    fun getMainButtonTextResId() = mainButtonTextResId
    fun getSecondButtonTextResId() = secondButtonTextResId
    fun getShowSecondButton() = showSecondButton
    fun getErrorType() = errorType
    fun getApiErrorMSG() = apiErrorMSG

    // The names the error screen reads.
    val iconResId get() = iconRes
    val titleRes get() = titleResId
    val descriptionRes get() = descriptionResId
    val mainButtonRes get() = mainButtonTextResId
    val secondButtonRes get() = secondButtonTextResId
    val isSecondButtonShown get() = showSecondButton
    val errorCode get() = errorType
    val apiErrorDetails get() = apiErrorMSG

    /**
     * The order must match the Parcel constructor. For example, writing errorType after
     * apiErrorMSG would swap the two strings when the object is read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(iconRes)
            writeInt(titleResId)
            writeInt(descriptionResId)
            writeInt(mainButtonTextResId)
            writeInt(secondButtonTextResId)
            writeInt((if (showSecondButton) 1 else 0))
            writeString(errorType)
            writeString(apiErrorMSG)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorConfig> = object : Parcelable.Creator<ErrorConfig> {
            override fun createFromParcel(source: Parcel): ErrorConfig = ErrorConfig(source)

            // Returns an array of nulls that the framework fills in afterwards.
            override fun newArray(size: Int): Array<ErrorConfig?> = arrayOfNulls(size)
        }

        /**
         * Shared by every instance and every caller in the process. It stays 4 until
         * createInvalidDetails overwrites it, and nothing here resets it.
         */
        var maxAttempts: Int = 4
        /**
         * Stays empty until createApiError or createNoAccess records a code, then keeps the most
         * recent one.
         */
        var lastStatusCode: String = ""

        /**
         * Returns whatever createInvalidDetails last stored, and nothing here decrements it.
         */
        fun attemptsLeft() = maxAttempts

        fun lastApiStatus() = lastStatusCode

        /**
         * The try-again text is set, but showSecondButton is false, so only the OK button is meant
         * to appear.
         */
        fun createAccountLocked(): ErrorConfig {
            return ErrorConfig(
                iconRes = R.drawable.ic_account_locked,
                titleResId = R.string.account_locked,
                descriptionResId = R.string.account_locked_desc,
                mainButtonTextResId = R.string.ok_uppercase,
                secondButtonTextResId = R.string.try_again,
                showSecondButton = false,
                errorType = "account_locked"
            )
        }

        /**
         * Unlike the permanent lock, this preset shows the try-again button.
         */
        fun createAccountTempLocked(): ErrorConfig {
            return ErrorConfig(
                iconRes = R.drawable.ic_account_locked,
                titleResId = R.string.too_many_attempts,
                descriptionResId = R.string.too_many_attempts_desc,
                mainButtonTextResId = R.string.ok_uppercase,
                secondButtonTextResId = R.string.try_again,
                showSecondButton = true,
                errorType = "account_temp_locked"
            )
        }


        /**
         * Records the status code as a side effect before building the preset, so lastApiStatus
         * reflects the most recent API or no-access error.
         */
        fun createApiError(statusCode: String): ErrorConfig {
            this.lastStatusCode = statusCode
            return ErrorConfig(
                iconRes = R.drawable.ic_api_error,
                titleResId = R.string.server_system_error,
                descriptionResId = R.string.server_system_error_desc,
                mainButtonTextResId = R.string.contact_suppor,
                secondButtonTextResId = R.string.go_back,
                showSecondButton = false,
                errorType = "api_error"
            )
        }

        fun createNoInternetConnection(): ErrorConfig {
            return ErrorConfig(
                iconRes = R.drawable.ic_no_internet,
                titleResId = R.string.no_internet_connection,
                descriptionResId = R.string.check_wifi_mobile_connection,
                mainButtonTextResId = R.string.contact_suppor,
                secondButtonTextResId = R.string.go_back,
                showSecondButton = false,
                errorType = "no_internet_connection"
            )
        }

        /**
         * Overwrites the shared maxAttempts. For example, createInvalidDetails(2) makes
         * attemptsLeft() return 2 until another call changes it.
         */
        fun createInvalidDetails(userValidAttempts: Int): ErrorConfig {
            this.maxAttempts = userValidAttempts
            return ErrorConfig(
                iconRes = R.drawable.ic_invalid_details,
                titleResId = R.string.invalid_login_details,
                descriptionResId = R.string.invalid_login_details_desc,
                mainButtonTextResId = R.string.ok_uppercase,
                secondButtonTextResId = R.string.try_again,
                showSecondButton = true,
                errorType = "invalid_details"
            )
        }

        fun createInvalidPasscode(): ErrorConfig {
            return ErrorConfig(
                iconRes = R.drawable.ic_invalid_detailse,
                titleResId = R.string.invalid_passcode,
                descriptionResId = R.string.invalid_passcode_desc,
                mainButtonTextResId = R.string.contact_suppor,
                secondButtonTextResId = R.string.try_again_without_uppercase,
                showSecondButton = true,
                errorType = "invalid_passcode"
            )
        }

        /**
         * Both the continue and go-back buttons are shown.
         */
        fun createMultiDeviceSession(): ErrorConfig {
            return ErrorConfig(
                iconRes = R.drawable.ic_multi_device,
                titleResId = R.string.muti_device_sessions,
                descriptionResId = R.string.maxnumber_of_device_met_desc,
                mainButtonTextResId = R.string.continue_n,
                secondButtonTextResId = R.string.go_back,
                showSecondButton = true,
                errorType = "multi_device_session"
            )
        }

        /**
         * Logs the description, records the status code and carries the description in
         * apiErrorMSG. A null description stays null there and through the Parcel.
         */
        fun createNoAccess(statusCode: String, errorDescription: String?): ErrorConfig {
            UtilsFun.logDebug("clouderrr", "login: repos.data?.errorDescription errorConfig " + errorDescription)
            this.lastStatusCode = statusCode
            return ErrorConfig(
                iconRes = R.drawable.ic_api_error,
                titleResId = R.string.no_access,
                descriptionResId = R.string.server_system_error_desc,
                mainButtonTextResId = R.string.contact_suppor,
                secondButtonTextResId = R.string.go_back,
                showSecondButton = false,
                errorType = "no_access",
                apiErrorMSG = errorDescription
            )
        }
    }

}
