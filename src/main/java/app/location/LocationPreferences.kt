/*
 * Stores the location state in private shared preferences under the enum's name and reads it back,
 * treating a missing value as STOPPED.
 */
package app.location

import android.content.Context
import android.content.SharedPreferences

const val PREFS_NAME = "ELRATO_LOCATION_KEY"
const val STATE_KEY = "ELRATO_LOCATION_STATE"

fun Context.setState(state: LocationState) {
    with(preferences.edit()) {
        putString(STATE_KEY, state.name)
        apply()
    }
}

val Context.state: LocationState
    get() {
        val name = preferences.getString(STATE_KEY, LocationState.STOPPED.name)
        // valueOf throws if the stored text is not a constant name.
        return LocationState.valueOf(name!!)
    }

val Context.preferences: SharedPreferences
    get() = this.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
