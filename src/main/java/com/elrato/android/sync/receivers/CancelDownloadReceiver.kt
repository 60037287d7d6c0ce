/*
 * Turns each broadcast it receives into a KILL action, which it hands to AppUtils.sendSyncAction
 * after logging the receipt.
 */
package com.elrato.android.sync.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.elrato.android.sync.services.Actions
import com.elrato.android.utils.AppUtils

/***
 * Receives a download cancellation request and passes [Actions.KILL] on.
 */
class CancelDownloadReceiver : BroadcastReceiver() {
    /**
     * The intent is never read, so any broadcast routed here has the same effect.
     */
    override fun onReceive(context: Context, intent: Intent) {
        AppUtils.logDebug("CancelDownloadReceiver>>>>>>>>onReceive>>>>>>>>")
        AppUtils.sendSyncAction(context, Actions.KILL)
    }
}
