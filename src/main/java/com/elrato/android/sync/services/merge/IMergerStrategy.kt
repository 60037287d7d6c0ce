/*
 * Merges auto-saved form JSON with server form JSON into one string.
 */
package com.elrato.android.sync.services.merge

import org.json.JSONException

interface IMergerStrategy {
    @Throws(JSONException::class)
    fun merge(autoSavedFormJsonData: String?, serverJosnFormData: String) : String
}
