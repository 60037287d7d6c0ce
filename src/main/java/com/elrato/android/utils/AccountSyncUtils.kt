/*
 * Fetches the account details from the server and stores the parts they carry, off the main
 * thread. fetchAccountDetails builds an authorized sync rest service for either a Service or an
 * Activity context and enqueues the call. On a successful status it passes the body's data to
 * saveAccountDetails, which starts a one-off single-thread executor running persistAccountDetails.
 * That step writes asset categories and notification configs through their DAOs, saves the
 * permission item through PermissionKeys, then calls the listener's onSuccess. HTTP error statuses
 * and transport failures reach the listener's onFailure with a message instead.
 */
package com.elrato.android.utils

import android.app.Activity
import android.app.Service
import android.content.Context
import app.database.DatabaseModule
import com.elrato.android.App
import com.elrato.android.common.models.AccountDetails
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.core.api.RestService
import com.elrato.android.utils.AppUtils.Navigator
import com.elrato.android.utils.UtilsFun.logDebug
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.Executors

class AccountSyncUtils {

    companion object {

        /**
         * Any context that is not a Service is cast to Activity. A null context, an application
         * context or any other kind therefore throws before the call is made.
         */
        fun fetchAccountDetails(context: Context?, onFinishListener: ResultCallback?) {
            val restService: RestService?
            if (context is Service) {
                restService = Navigator.createRestService(context, (context.application as App), true, true)
            } else {
                restService = Navigator.createRestService(context!!, ((context as Activity).application as App), true, true)
            }

            // enqueue runs the call asynchronously, and on Android Retrofit delivers both
            // callbacks on the main thread. The database work is handed on to an executor rather
            // than run in the callback.
            val call = restService?.getAccountDetailsSync()
            call?.enqueue(object : Callback<GlobalResponse<AccountDetails>> {
                override fun onResponse(call: Call<GlobalResponse<AccountDetails>>, response: Response<GlobalResponse<AccountDetails>>) {
                    logDebug("onAccount", "onSuccess: getUserAccountDetails")
                    // An error status leaves the body null: nothing is stored and the listener is
                    // told of the failure.
                    if (!response.isSuccessful) {
                        onFinishListener?.onFailure(response.message())
                        return
                    }
                    // A body or data that is still null skips every part and reports success.
                    val details = response.body()?.data
                    saveAccountDetails(context, details, onFinishListener)
                }

                override fun onFailure(call: Call<GlobalResponse<AccountDetails>>, t: Throwable) {
                    logDebug("onAccount", "onFailure :getUserAccountDetails ${t.message}")
                    onFinishListener?.onFailure(t.message)
                }
            })
        }

        /**
         * Only logs the category count and schedules persistAccountDetails. shutdown stops the
         * executor from taking new tasks but lets the queued one run, so this returns before
         * anything is stored.
         */
        private fun saveAccountDetails(context: Context, accountDetails: AccountDetails?, onFinishListener : ResultCallback?) {
            val categories = accountDetails?.assetCategories
            val size = categories?.size
            logDebug("assetpiple", "saveListOfCategories:  size $size")
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                persistAccountDetails(accountDetails, onFinishListener, context)
            }
            executor.shutdown()
        }

        /**
         * Parts are written in the order categories, notification configs, permissions, each only
         * when present. The listener is called on the executor thread. An exception from a DAO or
         * from savePermissions ends the task before onSuccess, and the listener is not told.
         */
        private fun persistAccountDetails(accountDetails: AccountDetails?, onFinishListener: ResultCallback?, context: Context) {
            val categories = accountDetails?.assetCategories
            if (categories != null) {
                val assetCategoryDao = Navigator.getAppDatabase(context, DatabaseModule.DATABASE_NAME).assetCategoryDao()
                assetCategoryDao?.insertList(categories)
            }

            val notificationConfigs = accountDetails?.notificationConfigs

            if (notificationConfigs != null) {
                Navigator.getAppDatabase(context, DatabaseModule.DATABASE_NAME).notificationConfigDao().insertList(notificationConfigs)
            }

            val permissionItem = accountDetails?.permissionItem
            if (permissionItem != null) {
                PermissionKeys.savePermissions(context, permissionItem)
            }
            onFinishListener?.onSuccess("1")
        }
    }
}
