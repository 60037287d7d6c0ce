/*
 * Models a pipeline inspection result whose coordinates hold readings that carry their own
 * documents, beside a top-level document list. getCloneCopy rewrites these lists in place and
 * returns the same object. getInspectionJosnData then nests this object's Gson form under the
 * inspection_results key of the given form JSON.
 */
package com.elrato.android.inspectionresults.models

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import java.io.Serializable
import org.json.JSONObject

data class PiplineInpsectionResult(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("comment")
    var comment: String? = "",
    @Expose(serialize = false, deserialize = true)
    var documents: ArrayList<InspectionResultDocument>?= arrayListOf(),
    @SerializedName("coordinates")
    var coordinates: ArrayList<Coordinate>? = arrayListOf()
) : Serializable, IInsectionResult {

    override fun getCloneCopy(): IInsectionResult {
        var docsToSave = arrayListOf<InspectionResultDocument>()
        this.coordinates?.let {
            it.forEach {
                it.readings?.let {
                    it.forEach {
                        // The list is reset for each reading, so every reading gets its own list,
                        // and a reading with null documents ends up with an empty one.
                        docsToSave = arrayListOf()
                        it.documents?.let {
                            it.forEach {
                                // Only documents whose autoSaved is "1" are cloned; the rest stay
                                // the same instances.
                                if (it.autoSaved == "1")
                                    docsToSave.add(it.clone())
                                else
                                    docsToSave.add(it)
                            }
                        }
                        it.documents = docsToSave
                    }
                }
            }
        }

        docsToSave = arrayListOf()
        this.documents?.let {
            it.forEach {
                if (it.autoSaved == "1")
                    docsToSave.add(it.clone())
                else
                    docsToSave.add(it)
            }
        }
        this.documents = docsToSave

        // Returns this object itself, so callers share the rewritten lists.
        return this
    }

    override fun getInspectionJosnData(jsonFormData: String): Any {
        val jsonObject: JSONObject?
        try {
            jsonObject = JSONObject(jsonFormData)
            // A plain Gson() does not apply Expose, so documents lists are serialized too;
            // JSONObject throws if jsonFormData is not valid JSON.
            jsonObject.put("inspection_results", JSONObject(Gson().toJson(this)))
        } catch (exp: Throwable) {
            throw exp
        }
        return jsonObject
    }
}
