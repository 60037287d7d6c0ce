/*
 * Handles the server's reply to a pipeline-submitted document upload, using the same success test
 * as CreateDocumentCallback: HTTP 200 with a null or empty error field. On success it calls the
 * local-deletion helper directly, with no coroutine join, then tells the listener, then deletes
 * the copied file whatever its path. Otherwise the listener gets the server's errorDescription or
 * the generic some_error string.
 */
package com.elrato.android.inspectionresults.utils

import android.content.Context
import com.elrato.android.R
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.dynamicforms.forms.models.Pipeline_Submitted_Document
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun
import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The listener comes last here, unlike in CreateDocumentCallback, so positional callers must
 * follow this order.
 */
class CreateDocumentPipelineSubmittedCallback(
    private val fileCoiped: File,
    private val context: Context,
    private val document: Pipeline_Submitted_Document?,
    private val onFinishListener: ResultCallback?

) :
    Callback<GlobalResponse<Any>> {
    /**
     * The throwable is only logged, and the listener receives the generic string.
     */
    override fun onFailure(call: Call<GlobalResponse<Any>>, t: Throwable) {
        UtilsFun.logDebug("inspeDocumen", "onResponse:faluire   ${(t.message)}")
        AppUtils.logDebug("inspectionDocument>>>>>>>>>>>>>>>>>>>>>>>>>create>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")

        onFinishListener?.onFailure(context.getString(R.string.some_error))
    }

    override fun onResponse(
        call: Call<GlobalResponse<Any>>,
        response: Response<GlobalResponse<Any>>
    ) {

        UtilsFun.logDebug("inspeDocumen", "onResponse: ${response.code()}")

        UtilsFun.logDebug("editdinspdocument", "onResponse: ${response.body()?.error}")
        UtilsFun.logDebug("editdinspdocument", "onResponse: ${fileCoiped.exists()}")

        AppUtils.logDebug("inspectionDocument>>>>>>>>>>>>>>>>>>>>>>>create>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
        // A 200 with no body counts as success, because error is then read as null.
        if (response.code() == 200 && response?.body()?.error.isNullOrEmpty()) {


            UtilsFun.logDebug(
                "editdinspdocument",
                "onResponse: response.code() == 200 && response?.body()?.error.isNullOrEmpty()"
            )
            // This is a plain call, so onSuccess below runs as soon as it returns.
            InspectionResultDocumentUtils.deleteSingleLocalDocumentsPipleineSubmitted(context, document)


            onFinishListener?.onSuccess("")

            try {


                UtilsFun.logDebug(
                    "editdinspdocument",
                    "onResponse: try inside fileCoiped.delete() "
                )
                // No path check applies here, unlike the cache-only rule in
                // CreateDocumentCallback. A false return from delete() goes unnoticed.
                fileCoiped.delete()

            } catch (e: Exception) {
                UtilsFun.logDebug(
                    "editdinspdocument",
                    "onResponse: catch fileCoiped.delete() ${e.message} ${e.cause} "
                )
            }

        } else {
            UtilsFun.logDebug("inspeDocumen", "onResponse:error  ${(response?.body()?.errorDescription)}")

            // A non-null description, even an empty one, is forwarded as is. Otherwise, including
            // when the body is null, the generic string is used.
            if (response?.body()?.errorDescription != null) {
                onFinishListener?.onFailure(response?.body()?.errorDescription)
                UtilsFun.logDebug("editdinspdocument", "response.body()?.errorDescription: ${response?.body()?.errorDescription}")
            } else {
                onFinishListener?.onFailure(context.getString(R.string.some_error))
                UtilsFun.logDebug("editdinspdocument", "onResponse: else error ")
            }
        }
    }
}
