/*
 * Turns each broadcast it receives into a RETRY action, which it hands to AppUtils.sendSyncAction,
 * not to startSyncService as RetryReceiver does.
 */
package com.elrato.android.sync.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.elrato.android.sync.services.Actions
import com.elrato.android.utils.AppUtils

/***
 * Receives a download retry request and passes [Actions.RETRY] on.
 */
class RetryDownloadReceiver : BroadcastReceiver() {
	/**
	 * The intent is never read, so its action and extras make no difference.
	 */
	override fun onReceive(context: Context, intent: Intent) {
		AppUtils.logDebug("RetryDownloadReceiver>>>>>>>>onReceive>>>>>>>>")
		AppUtils.sendSyncAction(context, Actions.RETRY)
	}
}
