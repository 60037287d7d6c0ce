package com.elrato.android.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.sync.services.Actions
import com.elrato.android.sync.services.SyncService
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteDatabaseHook
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Navigator {

  companion object {

    /**
     * SyncService reads actions.name from the intent action to decide what to run.
     */
    private fun startSyncServiceCoroutine(context : Context, actions : Actions) {
       val intetn= Intent(context, SyncService::class.java);
         intetn.action =actions.name;
           // From API 26 the service must be started as a foreground service. Exceptions from that
           // start are logged and dropped, so the caller gets no signal.
           if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
             logDebug(">>>>>>>>>>>>>>>>>>>>>>>>Starting the service in >=26 Mode")
             try {
               ContextCompat.startForegroundService(context, intetn);
             }catch (e: Exception){
               logDebug("ServiceException", e.message + " Exception");
             }
          }
           else{
             logDebug(">>>>>>>>>>>>>>>>>>>>>>Starting the service in < 26 Mode");
             context.startService(intetn);
          }

    }

    class SqlCipherKeyHook: SQLiteDatabaseHook {
      /**
       * Nothing needs to run before the key is applied.
       */
      override fun preKey(database: SQLiteDatabase?) {

      }

      override fun postKey(database: SQLiteDatabase) {
        logDebug("postKey>>>>>>>>>>>>>>")
        database.rawExecSQL("PRAGMA cipher_memory_security = OFF;")
      }
    }


    /**
     * Only logs the outcome. The response body is not read.
     */
    class RegistrationUpdateCallback: Callback<GlobalResponse<Any?>> {
      override fun onFailure(call: Call<GlobalResponse<Any?>>, t: Throwable) {
        logDebug("updateRegistrationId>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
      }

      override fun onResponse(call: Call<GlobalResponse<Any?>>, response: Response<GlobalResponse<Any?>>) {
        logDebug("updateRegistrationId>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>onSuccess>>>>>>>>>")
      }

    }

  }

}
