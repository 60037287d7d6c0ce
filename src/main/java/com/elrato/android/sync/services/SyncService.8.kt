package com.elrato.android.sync.services

import app.cyvatra.CyvaTraCCMProductionSync
import app.cyvatra.CyvaTraCCMSamplingSync
import app.cyvatra.CyvaTraMiscRepository
import app.cyvatra.CyvaTraSEFeatureRepository
import app.cyvatra.CouponSyncRepository
import android.app.Service
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.widget.Toast
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.CyvaTraCCMProduction
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.utils.ResultCallback
import kotlinx.coroutines.Job
import java.util.concurrent.Executors

// The edit flows for asset register records each hand a record to its repository and,
// on success or failure, schedule a data edit on a background thread, reporting an
// error message when the update fails.
class SyncService: Service()
{
    private var currentSubscription: ActionSubscription? = null

    /**
     * Keeps track of all current registered clients.
     */
    var mClients = mutableListOf<Messenger>()

    /**
     * Holds last value set by a client.
     */
    var mWorkValue = 0
    var mWorkValueAfterSyncFinished = 0

    var mWorkValueReceivedFromActivity = 0

    /**
     * The registration branch reads this flag and resets it to false.
     */
    var isInitialSyncFinished = false

    private val lock = Any()

    private var syncOperation: SyncOperation?=null
    private var gettingSubscriptionJob:Job?= null

    /**
     * These are the Message.what codes exchanged with clients, so both sides must use the same
     * numbers.
     */
    companion object {
        const val MSG_REGISTER_CLIENT = 1;
        const val MSG_STOP_SERVICE = 2;
        const val MSG_SAY_HELLO = 3;
        const val NO_CONNECTION_CODE = 4
    }

    /**
     * Queues up client messages to be processed on the main thread
     */
    internal inner class IncomingHandler : Handler(Looper.getMainLooper()) {
        /**
         * This runs on the main thread because the handler is bound to the main looper.
         */
        override fun handleMessage(msg: Message) {
            when (msg.what) {

                MSG_REGISTER_CLIENT -> {
                    mClients.add(msg.replyTo)
                    // arg1 of the registration message is kept as the work value sent by the
                    // activity.
                    mWorkValueReceivedFromActivity = msg.arg1
                    // A client that registers after the initial sync has finished is told to stop
                    // at once. Clearing the flag first means only the first such registration gets
                    // that message.
                    if (isInitialSyncFinished) {
                        isInitialSyncFinished = false
                        sendMessageToUI(MSG_STOP_SERVICE)
                    }
                }

                MSG_SAY_HELLO -> {
                    Toast.makeText(applicationContext, "hello!", Toast.LENGTH_SHORT).show()
                }

                else -> {
                    // Codes not listed here fall through to the base Handler.
                    super.handleMessage(msg)
                }
            }
        }
    }

    /**
     * Sends a message to clients.
     */
    private fun sendMessageToUI(value: Int) {
        // Dead clients are removed through the iterator, so they can be dropped mid-loop without a
        // ConcurrentModificationException. Each message carries value as its what code, with arg1
        // and arg2 set to zero.
        val clients = mClients.listIterator()
        while (clients.hasNext()) {
            try {
                // Send data as an Integer
                clients.next().send(Message.obtain(null, value, 0, 0))

            } catch (e: RemoteException) {
                Log.i("xxx", "remote error")
                // The client is dead.  Remove it from the list;
                // removing through the iterator is safe to do inside the loop.
                clients.remove()
            }

        }
    }

    /**
     * Hands the coupon record to its repository. The same SyncModel is passed on to editData
     * whatever the result.
     */
    private fun editAssetRegistersCCMCoupon(
            currentSyncModel: SyncModel,
            cyvaTraToEdit: CyvaTraCCMCoupon?,
        ) {

            CouponSyncRepository.actions.editCyvaTra(this, cyvaTraToEdit,
                object : ResultCallback {
                    override fun onSuccess(
                        id: String,
                        watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>
                    ) {
                        // Both outcomes continue the sync by running editData on a newly created
                        // background executor, so a failed record never stops the remaining work
                        // for this SyncModel and the callback's thread does not run it.
                        Executors.newSingleThreadExecutor().execute {
                            editData(currentSyncModel)
                        }
                    }
                    // The error names the record by location description before the sync carries
                    // on; a null record gives a null label here.
                    override  fun onFailure(msg: String) {
                        showErrorMessage(cyvaTraToEdit?.locationDescription, "update", "asset")
                        Executors.newSingleThreadExecutor().execute {
                            editData(currentSyncModel)
                        }
                    }

                })
    }


    private fun editAssetRegistersCCMProduction(
        currentSyncModel: SyncModel,
        cyvaTraToEdit: CyvaTraCCMProduction?,
    ) {

        CyvaTraCCMProductionSync.editCyvaTra(this, cyvaTraToEdit,
            object : ResultCallback {
                override fun onSuccess(
                    id: String,
                    watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>
                ) {
                    Executors.newSingleThreadExecutor().execute {
                        editData(currentSyncModel)
                    }
                }
                override  fun onFailure(msg: String) {
                    showErrorMessage(cyvaTraToEdit?.locationDescription, "update", "asset")
                    Executors.newSingleThreadExecutor().execute {
                        editData(currentSyncModel)
                    }
                }

            })
    }

    private fun editAssetRegistersCCMSamling(
        currentSyncModel: SyncModel,
        cyvaTraToEdit: CyvaTraCCMSampling?,
    ) {

        CyvaTraCCMSamplingSync.editCyvaTra(this, cyvaTraToEdit,
            object : ResultCallback {
                override fun onSuccess(
                    id: String,
                    watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>
                ) {
                    Executors.newSingleThreadExecutor().execute {
                        editData(currentSyncModel)
                    }
                }
                override  fun onFailure(msg: String) {
                    showErrorMessage(cyvaTraToEdit?.locationDescription, "update", "asset")
                    Executors.newSingleThreadExecutor().execute {
                        editData(currentSyncModel)
                    }
                }

            })
    }

    private fun editAssetRegistersMisc(
        currentSyncModel: SyncModel,
        cyvaTraToEdit: CyvaTraMisc?,
    ) {

        CyvaTraMiscRepository.editCyvaTra(this, cyvaTraToEdit,
            object : ResultCallback {
                override fun onSuccess(
                    id: String,
                    watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>
                ) {
                    Executors.newSingleThreadExecutor().execute {
                        editData(currentSyncModel)
                    }
                }
                override  fun onFailure(msg: String) {
                    // Misc records are named in the error by asset tag name rather than location
                    // description.
                    showErrorMessage(cyvaTraToEdit?.assetTagName, "update", "asset")
                    Executors.newSingleThreadExecutor().execute {
                        editData(currentSyncModel)
                    }
                }

            })
    }

    private fun editAssetRegistersSEFeature(
        currentSyncModel: SyncModel,
        cyvaTraToEdit: CyvaTraSEFeatures?,
    ) {

        CyvaTraSEFeatureRepository.editCyvaTra(this, cyvaTraToEdit,
            object : ResultCallback {
                override fun onSuccess(
                    id: String,
                    watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>
                ) {
                    Executors.newSingleThreadExecutor().execute {
                        editData(currentSyncModel)
                    }
                }
                override  fun onFailure(msg: String) {
                    // SE feature records are named in the error by feature id.
                    showErrorMessage(cyvaTraToEdit?.featureId, "update", "asset")
                    Executors.newSingleThreadExecutor().execute {
                        editData(currentSyncModel)
                    }
                }

            })
    }
}
