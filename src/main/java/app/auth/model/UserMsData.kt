/*
 * Immutable record of a user's email address, name and identifier that can be passed through an
 * Android Parcel. writeToParcel and the Parcel constructor handle the three nullable strings in
 * one fixed order, and the CREATOR companion rebuilds instances through that constructor.
 */
package app.auth.model

import android.os.Parcel
import android.os.Parcelable

data class UserMsData(
    val emailAddress: String? = null,
    val name: String? = null,
    val userIdentifier: String? = null
) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes; reordering only one side swaps emailAddress,
     * name and userIdentifier.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(emailAddress)
        writeString(name)
        writeString(userIdentifier)
    }

    override fun toString(): String {
        return "UserMsData(emailAddress=$emailAddress, name=$name, userIdentifier=$userIdentifier)"
    }

    /**
     * Must stay named CREATOR, because Android's Parcelable mechanism looks up a static field of
     * that name to recreate instances.
     */
    companion object CREATOR : Parcelable.Creator<UserMsData> {
        override fun createFromParcel(parcel: Parcel): UserMsData {
            return UserMsData(parcel)
        }

        override fun newArray(size: Int): Array<UserMsData?> {
            return arrayOfNulls(size)
        }
    }
}
