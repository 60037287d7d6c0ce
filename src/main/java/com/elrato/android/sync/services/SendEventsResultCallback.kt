/*
 * Retrofit callback for sending events. A failed call is only logged, while a successful HTTP
 * response deletes every stored event log on a background executor.
 */
package com.elrato.android.sync.services

import com.elrato.android.common.models.EventResponse
import com.elrato.android.utils.UtilsFun
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.Executors

class SendEventsResultCallback(private val syncService: SyncService) : Callback<EventResponse<Any>> {

    override fun onFailure(call: Call<EventResponse<Any>>, t: Throwable) {
        UtilsFun.I("checkEventResponse", t.message + " Failed Events")
    }

    override fun onResponse(call: Call<EventResponse<Any>>, response: Response<EventResponse<Any>>) {
        // A non-2xx response does nothing, so the stored logs are kept.
        if (response.isSuccessful) {
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                syncService.appDatabase?.logEvent()?.deleteAllLogs()
            }
            executor.shutdown()
        }
    }
}
