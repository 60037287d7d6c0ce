/*
 * Passes RETRY straight to AppUtils.startSyncService, unlike RetryDownloadReceiver, which routes
 * the same action through sendSyncAction.
 */
package com.elrato.android.sync.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.elrato.android.sync.services.Actions
import com.elrato.android.utils.AppUtils

/***
 * Retries starting the service.
 */
class RetryReceiver : BroadcastReceiver() {
    /**
     * The incoming intent is ignored.
     */
    override fun onReceive(context: Context, intent: Intent) {
        AppUtils.logDebug("RetryReceiver>>>>>>>>onReceive>>>>>>>>")
        AppUtils.startSyncService(context, Actions.RETRY)
    }
}
