/*
 * Reads a Serializable of type T from a Parcel. On Android 13 and later it uses the type-checked
 * overload. Earlier versions use an unchecked cast of the deprecated read.
 */
package app.parcel

import android.os.Build
import android.os.Parcel
import java.io.Serializable

object ParcelCompat {
    @Suppress("DEPRECATION")
    inline fun <reified T : Serializable> Parcel.readSerializableCompat(): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            readSerializable(T::class.java.classLoader, T::class.java)
        } else {
            readSerializable() as T?
        }
    }
}
