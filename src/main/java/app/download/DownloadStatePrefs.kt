/*
 * Persists the download state as its enum name under one key in a private preferences file, and
 * reads it back by name.
 */
package app.download

import android.content.Context
import android.content.SharedPreferences

const val PREFS_NAME = "ELRATO_DOWNLOAD_KEY"
const val STATE_KEY = "ELRATO_DOWNLOAD_STATE"

fun getDownloadState(context: Context): DownloadState {
    // A missing key yields STOPPED, but a stored string that matches no constant makes valueOf
    // throw.
    return DownloadState.valueOf(
        getPreferences(context).getString(STATE_KEY, "STOPPED")!!
    )
}

fun setDownloadState(context: Context, downloadState: DownloadState) {
    with(getPreferences(context).edit()) {
        putString(STATE_KEY, downloadState.name)
        apply()
    }
}

fun getPreferences(context: Context): SharedPreferences =
    context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
