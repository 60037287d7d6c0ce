/*
 * Handles the server's reply to a document delete request. On HTTP 200 with no error, it removes
 * the matching local record through InspectionResultDocumentUtils and reports success with an
 * empty string. Otherwise it reports the server's errorDescription or the generic some_error text,
 * and no file is touched.
 */
package com.elrato.android.inspectionresults.utils

import android.content.Context
import com.elrato.android.R
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteDocumentCallback(
    private val context: Context,
    private val document: InspectionResultDocument?,
    private val onFinishListener: ResultCallback?
) :
    Callback<GlobalResponse<Any>> {
    /**
     * The throwable is neither logged nor passed on; the listener only sees the generic string.
     */
    override fun onFailure(call: Call<GlobalResponse<Any>>, t: Throwable) {

        AppUtils.logDebug("inspectionDocument>>>>>>>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
        onFinishListener?.onFailure(context.getString(R.string.some_error))
    }

    override fun onResponse(
        call: Call<GlobalResponse<Any>>,
        response: Response<GlobalResponse<Any>>
    ) {
        AppUtils.logDebug("inspectionDocument>>>>>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
        UtilsFun.logDebug("deleteInspection", "callDeleteDocument: reponse code  ${response.code()}")
        // A 200 without a body also passes, since error is then null.
        if(response.code()==200 && response?.body()?.error.isNullOrEmpty()){

            // Local removal happens only after the server confirms, so any failed or rejected
            // request leaves the local record in place.
            InspectionResultDocumentUtils.deleteSingleLocalDocuments(context, document)

            onFinishListener?.onSuccess("")

        }else{
            // An empty description is still non-null and is forwarded; only a null one, such as
            // from a missing body, yields the generic text.
            if(response?.body()?.errorDescription!=null){

                onFinishListener?.onFailure(response?.body()?.errorDescription)
                UtilsFun.logDebug("deleteInspection", "callDeleteDocument: response?.body()?.errorDescription ${response?.body()?.errorDescription}")
            }else{
                onFinishListener?.onFailure(context.getString(R.string.some_error))
                UtilsFun.logDebug("deleteInspection", "callDeleteDocument: something went wornfg  ")
            }
        }
    }
}
