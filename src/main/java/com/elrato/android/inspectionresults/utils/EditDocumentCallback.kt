/*
 * Handles the server's answer to an edit-document upload for one inspection result document. A
 * success answer removes the local document and its log, then reports success through the
 * listener. Any other answer reports the server's error description, or a generic upload message
 * when there is none. The copied upload file is deleted after every server answer, but a transport
 * failure leaves it and the local document in place.
 */
package com.elrato.android.inspectionresults.utils

import android.content.Context
import android.os.Build
import com.elrato.android.R
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.dynamicforms.forms.utils.InspectionResultDocumentLogUtils
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditDocumentCallback (
        private val context:Context,
        private val document:InspectionResultDocument?,
     private val  onFinishListener : ResultCallback?,
        private val fileCoiped: File?

    ) : Callback<GlobalResponse<Any>> {
    override fun onResponse(
        call: Call<GlobalResponse<Any>>,
        response: Response<GlobalResponse<Any>>
    ) {
        AppUtils.logDebug("inspectionDocument>>>>>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
        UtilsFun.printLog("editdinspdocument", "onResponse: ${response.code()} ${response.body()?.errorDescription}")
        // Success needs both status 200 and an absent or empty error field, so a 200 carrying
        // error text falls through to the failure branches.
        if((response.code()==200)&&(response.body()?.error==null||response.body()?.error.isNullOrEmpty())){
            UtilsFun.printLog("editdinspdocument", "sucess 200  >>>>>>")
            // The local document and its log are removed only after the server accepted the edit.
            // The delete is waited for, as on create: the sync's next round reads the Edited rows.
            runBlocking { InspectionResultDocumentUtils.coroutineScopeLocal.launch { InspectionResultDocumentUtils.deleteSingleLocalDocumentsNew(context, document) }.join() }
            InspectionResultDocumentLogUtils.deleteDocumentLog(context,document?.documentId.toString())
            onFinishListener?.onSuccess("")
            try{
                UtilsFun.printLog("editdinspdocument", "onResponse: try inside fileCoiped.delete() ")
                // On success the copy is removed here only when its path contains "cache" or the
                // device runs an API level above 28; the delete after the if-else runs anyway.
                if(fileCoiped?.absolutePath?.contains("cache")!!||Build.VERSION.SDK_INT>28) {
                    fileCoiped?.delete()

                }

            }catch (e: Exception){
                UtilsFun.printLog("editdinspdocument", "onResponse: catch fileCoiped.delete() ${e.message} ${e.cause} ")
            }
        }else if(response.body()?.errorDescription !=null){
            UtilsFun.printLog("editdinspdocument", "serror escurioolr  >>>>>> ${response.body()?.errorDescription}")
            onFinishListener?.onFailure(response.body()?.errorDescription)
            UtilsFun.printLog("editdinspdocument", "error else r  >>>>>> ")

        }else
        {   onFinishListener?.onFailure(context.getString(R.string.upload_error_message))
            UtilsFun.printLog("editdinspdocument", "error else r  >>>>>> ")

        }
        // This runs after every branch, so the copied file is deleted whether the edit succeeded
        // or failed.
        try {
            fileCoiped?.delete()
        }catch (e:Exception){}


    }

    /**
     * Called when no response arrived, so only the generic error is reported; the local document,
     * its log and the copied file are all kept.
     */
    override fun onFailure(call: Call<GlobalResponse<Any>>, t: Throwable) {
        AppUtils.logDebug("inspectionDocument>>>>>>>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
        onFinishListener?.onFailure(context.getString(R.string.upload_error_message))
        UtilsFun.printLog("editdinspdocument", "dfaluire>>>>>>${t.message}")
    }


}
