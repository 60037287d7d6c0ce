package com.elrato.android.utils

import com.elrato.android.App
import com.ralridor.utils.Prefs

/**
 * Session values read without a context, from the same preferences SessionKeys writes.
 */
object SessionUtils {
    private const val modeKey = "mode"

    /** The inspection mode; "1" offers only levels without a priority. Unset reads as "". */
    fun getMode(): String = Prefs.loadPrefs(App.appContext).getString(modeKey, "")
}
