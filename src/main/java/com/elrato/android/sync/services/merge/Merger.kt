package com.elrato.android.sync.services.merge

import org.json.JSONException

class Merger(var autoSavedFormJsonData: String?, var serverJosnFormData: String, var slug: String) {

    /**
     * String slug: is the unique identifer of form types
     * autoSvaedFormJsonData is the form user work
     * serverJosnFormData is the latest version of the form found in the server (if any is found)
     */
    @Throws(JSONException::class)
    fun merge() : String {
        // The properties are var, so the slug and data used are the values at call time.
        val mergeFactory = ConcreteMergeStrategyFactory()
        val mergingprocess = mergeFactory.createMergeStrategyFactory(slug)
        return mergingprocess .merge(autoSavedFormJsonData,serverJosnFormData)
    }
}
