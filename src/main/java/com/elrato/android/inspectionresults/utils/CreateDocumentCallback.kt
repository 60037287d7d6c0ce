/*
 * Handles the server's reply to an inspection-result document upload. A failed call, a non-200
 * code or a non-empty error field becomes a failure message for the listener. A clean 200 first
 * removes the document's local record on InspectionResultDocumentUtils' shared scope and joins
 * that job, then reports success, then deletes the copied file if its path contains "cache". The
 * listener may be null, in which case every outcome is only logged.
 */
package com.elrato.android.inspectionresults.utils

import android.content.Context
import com.elrato.android.R
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * fileCoiped is deleted only after a successful reply, and document is handed to the
 * local-deletion helper.
 */
class CreateDocumentCallback(
    private val fileCoiped: File,
    private val onFinishListener: ResultCallback?,
    private val context: Context,
    private val document: InspectionResultDocument?
) :
    Callback<GlobalResponse<Any>> {
    /**
     * A transport or conversion failure lands here: the throwable's message is only logged, and
     * the listener always gets the generic some_error string instead.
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
        // Success needs both HTTP 200 and a null or empty error field. A 200 with no body also
        // passes, because body()?.error is then null. Any other code, for example 201 or 500, goes
        // to the else branch.
        if (response.code() == 200 && response?.body()?.error.isNullOrEmpty()) {

            UtilsFun.logDebug(
                "editdinspdocument",
                "onResponse: response.code() == 200 && response?.body()?.error.isNullOrEmpty()"
            )

            UtilsFun.logDebug("onAttahcmnetRepo0nse", "onResponse: ")
            // Waits for the local copy to be removed before reporting success
            runBlocking {
                // The job runs on the shared coroutineScopeLocal, not in runBlocking's own scope,
                // so runBlocking would not wait for it by itself. The explicit join below is what
                // holds this thread.
                val job = InspectionResultDocumentUtils.coroutineScopeLocal.launch{
                    UtilsFun.logDebug("onAttahcmnetRepo0nse", "onResponse: delete the documents and wait ${document?.name}")

                    InspectionResultDocumentUtils.deleteSingleLocalDocumentsNew(context = context, document)
                }
                job.join()
                UtilsFun.logDebug("onAttahcmnetRepo0nse", "onResponse: after joing till onSuccess is called ")
                // Success is reported with an empty string before the file is touched, so the
                // listener never learns whether that deletion worked.
                onFinishListener?.onSuccess("")
                UtilsFun.logDebug("onAttahcmnetRepo0nse", "onResponse: afteronSuccess after  ")


                try {


                    UtilsFun.logDebug(
                        "editdinspdocument",
                        "onResponse: try inside fileCoiped.delete() ${fileCoiped.absolutePath}"
                    )

                    // Only a path containing "cache" anywhere is deleted; a file elsewhere is
                    // kept. A false return from delete() is ignored, and the catch covers only
                    // thrown exceptions.
                    if (fileCoiped.absolutePath.contains("cache")) fileCoiped.delete()

                } catch (e: Exception) {
                    UtilsFun.logDebug(
                        "editdinspdocument",
                        "onResponse: catch fileCoiped.delete() ${e.message} ${e.cause} "
                    )
                }

            }


        } else {
            UtilsFun.logDebug("inspeDocumen", "onResponse:error  ${(response?.body()?.errorDescription)}")

            // A server errorDescription is passed on unchanged, and even an empty string counts
            // since it is non-null. Only a null description, including a missing body, falls back
            // to the generic text.
            if (response.body()?.errorDescription != null) {
                onFinishListener?.onFailure(response.body()?.errorDescription)
                UtilsFun.logDebug("editdinspdocument", "response.body()?.errorDescription: ${response.body()?.errorDescription}")
            } else {
                onFinishListener?.onFailure(context.getString(R.string.some_error))
                UtilsFun.logDebug("editdinspdocument", "onResponse: else error ")
            }
        }
    }
}
