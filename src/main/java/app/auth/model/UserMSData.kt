package app.auth.model

import android.os.Parcel
import android.os.Parcelable

data class UserMSData(
    val emailId: String? = null,
    val userName: String? = null,
    val id: String? = null
) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes; reordering only one side swaps emailId,
     * userName and id.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(emailId)
        writeString(userName)
        writeString(id)
    }

    override fun toString(): String {
        return "UserMSData(emailId=$emailId, userName=$userName, id=$id)"
    }

    /**
     * Named CREATOR so Parcelable lookup finds it as the class's static creator field.
     */
    companion object CREATOR : Parcelable.Creator<UserMSData> {
        override fun createFromParcel(parcel: Parcel): UserMSData {
            return UserMSData(parcel)
        }

        override fun newArray(size: Int): Array<UserMSData?> {
            return arrayOfNulls(size)
        }
    }
}
