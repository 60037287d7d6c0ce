/*
 * Handles the server's reply to a form-delete request. After a confirmed delete (status 200, empty
 * `error`) the local copy is removed as well. Who reports success depends on the context: in a
 * Service, `deleteLocalForm` receives the listener. Elsewhere it gets null and `onSuccess("")` is
 * called right after it. Other replies call `onFailure` with the server's `errorDescription` or a
 * generic message.
 */
package com.elrato.android.dynamicforms.forms.utils

import android.app.Service
import android.content.Context
import com.elrato.android.R
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteFormCallback(private val context: Context, private val onFinishListener: ResultCallback?, private val workingForm: WorkingForm?) : Callback<GlobalResponse<Any>> {
    override fun onFailure(call: Call<GlobalResponse<Any>>, t: Throwable) {
        AppUtils.logDebug("workingForm>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
        UtilsFun.logDebug("deleteFormnow", "onResponse: faluire  " + t.message + " " + t.cause)
        onFinishListener?.onFailure(context.getString(R.string.something_went_wrong_try_again_later))
    }

    override fun onResponse(call: Call<GlobalResponse<Any>>, response: Response<GlobalResponse<Any>>) {
        AppUtils.logDebug("workingForm>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
        UtilsFun.logDebug("deleteFormnow", "onResponse: " + response.code())

        // A non-2xx reply has a null body in Retrofit, so it always reaches the generic branch,
        // for example on a 404.
        if (response.code() == 200 && response.body()?.error.isNullOrEmpty()) {
            if (context is Service) {
                // The listener goes to `deleteLocalForm`, so this method makes no success call of
                // its own for Services.
                FormUtils.deleteLocalForm(onFinishListener, context, workingForm)
            } else {
                FormUtils.deleteLocalForm(null, context, workingForm)
                // Success is reported with an empty id right after the local delete call, without
                // waiting on any result from it.
                onFinishListener?.onSuccess("")

            }

        } else if (response.body()?.errorDescription != null) {
            UtilsFun.logDebug("deleteFormnow", "onResponse: response?.body()?.errorDescription)!=null  " + response.body()?.errorDescription)
            onFinishListener?.onFailure(response.body()?.errorDescription)
        } else {
            // The listener is told first and the log entry is written afterwards.
            onFinishListener?.onFailure(context.getString(R.string.something_went_wrong_try_again_later))
            UtilsFun.logDebug("deleteFormnow", "onResponse: response?.body()?.errorDescription) else  " + response.body()?.errorDescription)

        }
    }
}
