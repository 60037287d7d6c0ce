/*
 * Runs data synchronisation as a foreground service that works through an ordered map of sync
 * steps, one at a time. syncData picks the first unsynced step. Upload types send the first local
 * record in status "Created", "Edited" or "Deleted", and every other type goes to fetchData, which
 * downloads changes since the step's last stored sync date. Each remote callback re-enters the
 * same step on a new single-thread executor until no record is left. changeProgress then reports
 * progress and either calls syncData again or stops the service after the last step. The shared
 * fields offset, start and limit steer every query, and a failure ends the pass with a retry
 * notification.
 */
package com.elrato.android.sync.services

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.PowerManager
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import app.callbacks.AssetCallback
import app.cyvatra.CouponSyncRepository
import app.cyvatra.CyvaTraCCMProductionSync
import app.cyvatra.CyvaTraCCMSamplingSync
import app.cyvatra.CyvaTraCCRepository
import app.cyvatra.CyvaTraCCSync
import app.cyvatra.CyvaTraChemicalSync
import app.cyvatra.CyvaTraMiscRepository
import app.cyvatra.CyvaTraPipingRepository
import app.cyvatra.CyvaTraRepository
import app.cyvatra.CyvaTraSEFeatureRepository
import app.cyvatra.CyvaTraSyncManager
import app.cyvatra.DocumentSync
import app.database.DatabaseModule
import app.network.GlobalResponsePipeline
import app.task.TaskOperations
import com.elrato.android.App
import com.elrato.android.R
import com.elrato.android.common.models.CheckListItem
import com.elrato.android.common.models.Checklist
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.LastSyncDate
import com.elrato.android.common.models.User
import com.elrato.android.common.models.WKFeatures
import com.elrato.android.common.models.WKRoute
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.common.models.cyvatra.CCMActivity
import com.elrato.android.common.models.cyvatra.CCMAddColumn
import com.elrato.android.common.models.cyvatra.CCMLocation
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.CyvaTraCCMProduction
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraPipeline
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.GroupItem
import com.elrato.android.common.models.cyvatra.LocationIdsObject
import com.elrato.android.common.models.cyvatra.PipelineSpecifications
import com.elrato.android.common.models.dynamicforms.DynamicFormItem
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.common.models.forms.Form
import com.elrato.android.common.models.forms.FormLibrary
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.masterdata.AccountableDept
import com.elrato.android.common.models.masterdata.CPIsoFlangeRemedialActions
import com.elrato.android.common.models.masterdata.CpRemedialAction
import com.elrato.android.common.models.masterdata.FauilreMode
import com.elrato.android.common.models.masterdata.GoldenRule
import com.elrato.android.common.models.masterdata.HourPerDay
import com.elrato.android.common.models.masterdata.LeakOrigin
import com.elrato.android.common.models.masterdata.LeakPeriod
import com.elrato.android.common.models.masterdata.LeakSource
import com.elrato.android.common.models.masterdata.LopcOrientation
import com.elrato.android.common.models.masterdata.LopcType
import com.elrato.android.common.models.masterdata.MasterData
import com.elrato.android.common.models.masterdata.OccupationalIllness
import com.elrato.android.common.models.masterdata.PipelineType
import com.elrato.android.common.models.masterdata.PrimaryCause
import com.elrato.android.common.models.masterdata.PrimaryContainmentLoss
import com.elrato.android.common.models.masterdata.ProcessSafetyevent
import com.elrato.android.common.models.masterdata.SubProject
import com.elrato.android.common.models.masterdata.WellIntegrity
import com.elrato.android.common.models.taskmanagement.HistoryItem
import com.elrato.android.common.models.taskmanagement.TaskHistory
import com.elrato.android.common.models.taskmanagement.TaskItem
import com.elrato.android.database.AppDatabase
import com.elrato.android.database.dao.forms.WorkingFormDao
import com.elrato.android.database.utils.CyvaTraUtils
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.dynamicforms.forms.models.Pipeline_Submitted_Document
import com.elrato.android.dynamicforms.forms.utils.FormDocumentUtils
import com.elrato.android.dynamicforms.forms.utils.FormUtils
import com.elrato.android.dynamicforms.forms.utils.JsonFormDataUtils
import com.elrato.android.inspectionresults.models.AssetComponentInspectionModel
import com.elrato.android.inspectionresults.models.CheckListItemReading
import com.elrato.android.inspectionresults.models.Coordinate
import com.elrato.android.inspectionresults.models.InspectionFeature
import com.elrato.android.inspectionresults.models.InspectionResultCCMModel
import com.elrato.android.inspectionresults.models.InspectionResultModel
import com.elrato.android.inspectionresults.models.PiplineInpsectionResult
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.inspectionresults.utils.InspectionResultDocumentUtils
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.sync.events.ProgressEvent
import com.elrato.android.sync.receivers.RetryReceiver
import com.elrato.android.sync.services.merge.Merger
import com.elrato.android.utils.AccountSyncUtils
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.SessionKeys
import com.elrato.android.utils.UtilsFun
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.ralridor.utils.GlobalFunctions
import java.io.File
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response


class SyncService : Service() {

    /**
     * Set by the route download step when the stored route ids differ from the ids just received.
     * While true, the next "docRegister" fetch ignores its last sync date and asks for everything;
     * fetchData then resets it to false at once.
     */
    private var ReisteictedRoute = false
    /**
     * Opened in onCreate. Most DAO access goes through the ?. chain, so while this is null the
     * queries return null instead of throwing, and each step method treats a null list
     * differently.
     */
    var appDatabase: AppDatabase? = null
    /**
     * Last percentage shown in the progress notification. It stays null until startService sets it
     * to 0 or changeProgress stores a value; retryService reads it with !!, so it needs a value by
     * then.
     */
    private var currentPercentage: Int? = null
    /**
     * Set by showRetryNotifcation and cleared at the start of every syncData. While it is set, a
     * START command on a running service goes to retryService instead of being ignored.
     */
    private var isRetry = false
    /**
     * True from startService until stopService or killService. startService checks it so that
     * startForeground and the wake lock are not set up twice.
     */
    private var isServiceStarted = false
    /**
     * Page size for paged downloads, 5000 after initStartLimitValues. setSyncAndChangeProgress
     * compares each page's size with it to decide whether more pages follow.
     */
    private var limit: Int? = null
    /**
     * Total number of steps, used as the divisor in both progress methods. This class only reads
     * it, so it has to be set before the first step completes; the step whose index equals
     * modelsSize - 1 is the one that ends the sync.
     */
    var modelsSize = 0
    private var notificationManager: NotificationManager? = null
    /**
     * Row offset passed to every local status query. initService and changeProgress set it to 0,
     * and showErrorMessage or a skipped inspection document raises it by one, so the next query of
     * the same step is asked one row further on and a record that failed and keeps its status is
     * passed over.
     */
    private var offset: Int? = null
    /**
     * First row of the next download page. It starts at 0 and grows by limit after each full page;
     * addFormDocument also passes it to getAutoSavedForms.
     */
    private var start: Int? = null
    /**
     * Set to true when the stored sub-projects differ from the ones in master data. While true,
     * fetchData drops the last sync date for every step, so each one downloads in full. Nothing in
     * this class sets it back to false, so it stays true for the rest of this service instance.
     */
    private var supProjectChanged = false
    /**
     * Steps keyed by their type name. syncData takes the first value whose isSynced is false, so
     * the map's insertion order is the run order, and each step's index is what the progress
     * percentage is computed from.
     */
    var syncModels: LinkedHashMap<String, SyncModel>? = null
    /**
     * Partial wake lock taken in startService so the CPU keeps running during a sync, and released
     * in stopService or killService.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Position in the working-form list that fetchWorkingFormDetails is walking.
     * setSyncAndChangeProgress resets it to 0 whenever a page or step finishes.
     */
    private var workingFormIndex = 0
    /**
     * Channel for the progress, finished, error and retry notifications on API 26 and above.
     * createNotification creates it only when it does not exist yet.
     */
    private val notificationChannelId = "ELRATO_SERVICE_CHANNEL"
    private val notificationChannelName = "Assetline"
    private val notificationChannelDescription = "Assetline"
    /**
     * Shared by the foreground progress notification and the retry notification, so a retry notice
     * replaces the progress bar and a retry shows progress again in the same place.
     */
    private val notificationId = 3
    /**
     * A separate id, so the finished notice posted by stopService is not removed along with the
     * progress notification.
     */
    private val notificationFinishedId = 5
    /**
     * Lets sendEvents upload the stored log events at most once per service instance. It stays
     * true while there are no logs, so each syncData checks again.
     */
    private var firstTime = true
    /**
     * documentId strings already handed to the remote delete by deleteInspectionResultDocument.
     * The list lives as long as the service, so a later pass does not send the same delete again.
     */
    private var delList: ArrayList<String> = ArrayList()
    /**
     * Keeps track of all current registered clients.
     */
    var mClients = mutableListOf<Messenger>()
    /**
     * Holds last value set by a client.
     */
    var mWorkValue = 0
    var mWorkValueAfterSyncFinished = 0
    /**
     * arg1 of the last MSG_REGISTER_CLIENT message received by IncomingHandler.
     */
    var mWorkValueReceivedFromActivity = 0
    /**
     * When it is true at the moment a client registers, the handler clears it and sends
     * MSG_STOP_SERVICE to the clients.
     */
    var isInitialSyncFinished = false
    private val lock = Any()

    /**
     * Uploads one new pipeline and, whatever the outcome, runs addData again on a new thread so
     * the step moves on to the next "Created" row. cyvaTraToAdd!! throws when the row is null,
     * before any callback exists; since addData calls this inside its try, that becomes a retry
     * notification.
     */
    private fun addCyvaTraPipeline(currentSyncModel: SyncModel, cyvaTraToAdd: CyvaTraPipeline?) {
        CyvaTraSyncManager.createPipelineRemote(this, cyvaTraToAdd!!, object : ResultCallback {
            override fun onFailure(msg: String) {
                // cancelAll clears the notifications this app has posted before the error notice
                // is added. Only the pipeline, watch-keeping and register handlers that use
                // ResultCallback do this; the CC and SE handlers do not.
                if (notificationManager !== null) {
                    notificationManager!!.cancelAll()
                }
                // No item name is passed, so the error text reads "asset: " with nothing after it.
                // showErrorMessage also raises offset so the next round reads past this pipeline.
                showErrorMessage("", "create", "asset")
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

            override fun onSuccess(id: String, trackerId: List<WatchKeepingInspectionResult>?) {
                // The database work and the next round run on a fresh single-thread executor
                // rather than on the thread that delivered the callback.
                Executors.newSingleThreadExecutor().execute {
                    // The helper stores the server's copy; the sent row leaves the queue before the next round reads it.
                    if (id != cyvaTraToAdd?.id.toString()) appDatabase?.cyvaTraPipelineDao()?.deleteCyvaTraCCMCathodic(cyvaTraToAdd!!)
                    else appDatabase?.cyvaTraPipelineDao()?.updateCyvaTraPiplLine(cyvaTraToAdd!!.apply { syncStatus = "Synced" })
                    addData(currentSyncModel)
                }
            }

        })
    }

    /**
     * Uploads one new CC asset. On success every local reference to its old id is rewritten to the
     * server's id before the row leaves the queue: documents under "cyvaTra-cc", tasks and working
     * forms under "piping". The failure path names the asset by assetTagName and, unlike the
     * pipeline handler, leaves other notifications alone.
     */
    private fun addCyvaTraCCs(currentSyncModel: SyncModel, cyvaTraToAdd: CyvaTraCC?) {
        CyvaTraCCRepository.addCyvaTraCC(
            this,
            cyvaTraToAdd,
            true,
            object : AssetCallback {

                override fun onSuccess(id: String, supProjectAssetId: String) {
                    Executors.newSingleThreadExecutor().execute {
                        updateDocumentsAssetId(
                            this@SyncService,
                            cyvaTraToAdd?.id.toString(),
                            id,
                            "cyvaTra-cc"
                        )
                        // Tasks receive both the new asset id and the sub-project asset id the
                        // server returned with it.
                        updateTasksAssetId(cyvaTraToAdd?.id.toString(), id, supProjectAssetId, "piping")
                        // Working forms are found by the old projectAssetId, not by the local id,
                        // and rewritten to the server's sub-project asset id.
                        updateWorkingFormProjectAssetId(cyvaTraToAdd?.projectAssetId, supProjectAssetId, "piping")
                        // The sent row leaves the "Created" queue now; the helper deletes it once the server's row is stored.
                        appDatabase?.cyvaTraCCDao()?.updateCyvaTraCCStatus(cyvaTraToAdd?.id.toString(), "Synced")
                        addData(currentSyncModel)
                    }
                }

                override fun onFailure(msg: String) {
                    // The error is named by assetTagName; a null tag gives "asset: null" in the
                    // notice.
                    showErrorMessage(cyvaTraToAdd?.assetTagName, "create", "asset")
                    Executors.newSingleThreadExecutor().execute {
                        addData(currentSyncModel)
                    }
                }

            })
    }

    /**
     * Uploads one new piping. On success the old id is replaced by the server id in documents,
     * task piping ids, working-form line numbers and component-1 ids, all under the "piping" slug,
     * and only then is the row marked Synced and the next round started. The error notice names
     * the piping by lineNumber.
     */
    private fun addCyvaTraCCPipings(currentSyncModel: SyncModel, cyvaTraToAdd: CyvaTraCCPiping?) {
        CyvaTraPipingRepository.createPiping(this, cyvaTraToAdd, true, object : ResultCallback {

            override fun onSuccess(id: String, trackerId: List<WatchKeepingInspectionResult>?) {
                Executors.newSingleThreadExecutor().execute {
                    updateDocumentsAssetId(
                        this@SyncService,
                        cyvaTraToAdd?.id.toString(),
                        id,
                        "cyvaTra-cc-piping"
                    )
                    // Tasks are matched by their piping id here, not by asset id as in the CC
                    // handler.
                    updateTasksPipingId(cyvaTraToAdd?.id.toString(), id, "piping")
                    updateWorkingFormLineNo(cyvaTraToAdd?.id.toString(), id, "piping")
                    // Only component 1 ids are rewritten on this path; updateComponent2Id is not
                    // called here.
                    updateComponent1Id(cyvaTraToAdd?.id.toString(), id, "piping")
                    // The sent row leaves the "Created" queue now; the helper replaces it once the server's row is stored.
                    appDatabase?.cyvaTraCCDao()?.updateCyvaTraCCPipingStatus(cyvaTraToAdd?.id.toString(), "Synced")
                    addData(currentSyncModel)
                }
            }

            override fun onFailure(msg: String) {
                // showErrorMessage raises offset, so the next addData round asks for the rows
                // after this piping.
                showErrorMessage(cyvaTraToAdd?.lineNumber, "create", "asset")
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }
        })
    }

    /**
     * Same contract as addCyvaTraPipeline: the record must be non-null and the queue
     * advances on either outcome.
     */
    private fun addCyvaTraWKEquipment(currentSyncModel: SyncModel, cyvaTraToAdd: WkEquipments?) {
        // The equipment is sent through the non-blocking create call; cyvaTraToAdd!! throws inside
        // addData's try when the row is null.
        CyvaTraSyncManager.createEquipmentRemote(this, cyvaTraToAdd!!, object : ResultCallback {
            override fun onFailure(msg: String) {
                if (notificationManager !== null) {
                    notificationManager!!.cancelAll()
                }
                // The notice carries no item name, so it reads "asset: ".
                showErrorMessage("", "create", "asset")
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

            override fun onSuccess(id: String, trackerId: List<WatchKeepingInspectionResult>?) {
                // No id comparison is made here: the row is marked Synced by its local id whatever
                // id the server returned.
                Executors.newSingleThreadExecutor().execute {
                    // The sent row leaves the "Created" queue now; the helper replaces it once the server's row is stored.
                    appDatabase?.wKEquipmentsDao()?.updateStatsuForWKEquipment(cyvaTraToAdd!!.id, "Synced")
                    addData(currentSyncModel)
                }
            }

        })
    }

    /**
     * Same contract as addCyvaTraPipeline: the record must be non-null and the queue
     * advances on either outcome.
     */
    private fun addCyvaTraWKFeature(currentSyncModel: SyncModel, cyvaTraToAdd: WKFeatures?) {
        // The feature is sent with !!, so a null row throws in addData and becomes a retry
        // notification.
        CyvaTraSyncManager.createFeaturesRemote(this, cyvaTraToAdd!!, object : ResultCallback {
            override fun onFailure(msg: String) {
                if (notificationManager !== null) {
                    notificationManager!!.cancelAll()
                }
                showErrorMessage("", "create", "asset")
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

            override fun onSuccess(id: String, trackerId: List<WatchKeepingInspectionResult>?) {
                // As with equipment, the feature is marked by its local id; the id returned by the
                // server is not used.
                Executors.newSingleThreadExecutor().execute {
                    // The sent row leaves the "Created" queue now; the helper replaces it once the server's row is stored.
                    appDatabase?.watchKeepingFeaturesDao()?.updateStatsuForWKFeatrure(cyvaTraToAdd!!.id, "Synced")
                    addData(currentSyncModel)
                }
            }

        })
    }

    /**
     * Same contract as addCyvaTraPipeline: the record must be non-null and the queue
     * advances on either outcome.
     */
    private fun addCyvaTraWKRoute(currentSyncModel: SyncModel, cyvaTraToAdd: WKRoute?) {
        // The route is sent with !!; addData only calls this when element 0 of the list is
        // non-null.
        CyvaTraSyncManager.createRouteRemote(this, cyvaTraToAdd!!, object : ResultCallback {
            override fun onFailure(msg: String) {
                if (notificationManager !== null) {
                    notificationManager!!.cancelAll()
                }
                showErrorMessage("", "create", "asset")
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

            override fun onSuccess(id: String, trackerId: List<WatchKeepingInspectionResult>?) {
                // Only the status changes here; the id returned by the server is not used.
                Executors.newSingleThreadExecutor().execute {
                    // The sent row leaves the "Created" queue now; the helper replaces it once the server's row is stored.
                    appDatabase?.watchKeepingDao()?.updateStatsuForWKRoute(cyvaTraToAdd?.id.toString(), "Synced")
                    addData(currentSyncModel)
                }
            }

        })
    }

    /**
     * Mirrors addCyvaTraCCs. Documents, tasks and working forms are remapped under the
     * "cyvaTra-se" and "staticEquipment" types instead of the CC and piping ones.
     */
    private fun addCyvaTraSE(currentSyncModel: SyncModel, cyvaTraToAdd: CyvaTraSE?) {
        // Sent with the flag true, like the CC create; on success documents, tasks and forms move
        // to the server ids before the status update.
        CyvaTraRepository.createSERemote(this, cyvaTraToAdd, true, object : AssetCallback {
            override fun onSuccess(id: String, supProjectAssetId: String) {
                Executors.newSingleThreadExecutor().execute {
                    updateDocumentsAssetId(
                        this@SyncService,
                        cyvaTraToAdd?.id.toString(),
                        id,
                        "cyvaTra-se"
                    )
                    // Tasks get the server id and sub-project asset id, exactly as in the CC
                    // handler.
                    updateTasksAssetId(cyvaTraToAdd?.id.toString(), id, supProjectAssetId, "staticEquipment")
                    updateWorkingFormProjectAssetId(cyvaTraToAdd?.projectAssetId, supProjectAssetId, "staticEquipment")
                    // The sent row leaves the "Created" queue now; the helper replaces it once the server's row is stored.
                    appDatabase?.cyvaTraCCDao()?.updateCyvaTraSEStatus(cyvaTraToAdd?.id.toString(), "Synced")
                    addData(currentSyncModel)
                }
            }

            override fun onFailure(msg: String) {
                // SE assets are named in errors by assetTagName, and no notifications are
                // cancelled first.
                showErrorMessage(cyvaTraToAdd?.assetTagName, "create", "asset")
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

        })
    }

    /**
     * A null record (no database) is handed on to the remote call as it is. locationDescription
     * labels the record in the error message.
     */
    private fun addAssetRegistersCCMCathodic(currentSyncModel: SyncModel, cyvaTraToAdd: CyvaTraCCMCathodic?) {
        CyvaTraSyncManager.createCathodicRemote(this, cyvaTraToAdd, object : ResultCallback {
            override fun onFailure(msg: String) {
                if (notificationManager !== null) {
                    notificationManager!!.cancelAll()
                }
                // locationDescription may be null, in which case the notice reads "asset: null".
                showErrorMessage(cyvaTraToAdd?.locationDescription, "create", "asset")
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

            override fun onSuccess(id: String, trackerId: List<WatchKeepingInspectionResult>?) {
                // Continues on a new executor so the database update does not run on the
                // callback's thread.
                Executors.newSingleThreadExecutor().execute {
                    // The helper stores the server's copy; the sent row leaves the queue before the next round reads it.
                    if (id != cyvaTraToAdd?.id.toString()) appDatabase?.cyvaTraCCDao()?.deleteCyvaTraCCMCathodicById(cyvaTraToAdd?.id.toString())
                    else appDatabase?.cyvaTraCCDao()?.updateCyvaTraCCMCathodicStatus(id, "Synced")
                    addData(currentSyncModel)
                }
            }

        })
    }

    /**
     * The error is labelled with locationDescription, the field this handler uses to name a
     * chemical record.
     */
    private fun addAssetRegistersCCMChemical(currentSyncModel: SyncModel, cyvaTraToAdd: CyvaTraCCMChemical?) {
        CyvaTraChemicalSync.createRemote(this, cyvaTraToAdd, object : ResultCallback {
            override fun onFailure(msg: String) {
                if (notificationManager !== null) {
                    notificationManager!!.cancelAll()
                }
                // The failure raises offset, so the next round reads the next "Created" chemical
                // record.
                showErrorMessage(cyvaTraToAdd?.locationDescription, "create", "asset")
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

            override fun onSuccess(id: String, trackerId: List<WatchKeepingInspectionResult>?) {
                // Same id comparison as for cathodic records: a different server id deletes the
                // local row, an equal one marks it Synced.
                Executors.newSingleThreadExecutor().execute {
                    // The helper stores the server's copy; the sent row leaves the queue before the next round reads it.
                    if (id != cyvaTraToAdd?.id.toString()) appDatabase?.cyvaTraCCDao()?.deleteCyvaTraCCMChemicalById(cyvaTraToAdd?.id.toString())
                    else appDatabase?.cyvaTraCCDao()?.updateCyvaTraCCMChemicalStatus(id, "Synced")
                    addData(currentSyncModel)
                }
            }

        })
    }

    /**
     * Uploads one new coupon through CouponSyncRepository, whose AssetCallback returns two
     * strings; the second is not used here. Success only marks the local row Synced by its local
     * id, with no id comparison and no rewriting of references.
     */
    private fun addAssetRegistersCCMCoupon(currentSyncModel: SyncModel, cyvaTraToAdd: CyvaTraCCMCoupon?) {
        CouponSyncRepository.createCouponRemote(this, cyvaTraToAdd, object : AssetCallback {
            override fun onFailure(msg: String) {
                if (notificationManager !== null) {
                    notificationManager!!.cancelAll()
                }
                // Errors name the coupon by locationDescription after all notifications are
                // cleared.
                showErrorMessage(cyvaTraToAdd?.locationDescription, "create", "asset")
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

            override fun onSuccess(id: String, trackerId: String) {
                Executors.newSingleThreadExecutor().execute {
                    // The sent row leaves the "Created" queue now; the helper replaces it once the server's row is stored.
                    appDatabase?.cyvaTraCCDao()?.updateCyvaTraCCMCouponStatus(cyvaTraToAdd?.id.toString(), "Synced")
                    addData(currentSyncModel)
                }
            }

        })
    }

    /**
     * The error is labelled with locationDescription, the field this handler uses to name a production record.
     */
    private fun addAssetRegistersCCMProduction(currentSyncModel: SyncModel, cyvaTraToAdd: CyvaTraCCMProduction?) {
        CyvaTraCCMProductionSync.createRemote(this, cyvaTraToAdd, object : ResultCallback {
            override fun onFailure(msg: String) {
                if (notificationManager !== null) {
                    notificationManager!!.cancelAll()
                }
                // showErrorMessage raises offset before the next round, so this production record
                // is passed over.
                showErrorMessage(cyvaTraToAdd?.locationDescription, "create", "asset")
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

            override fun onSuccess(id: String, trackerId: List<WatchKeepingInspectionResult>?) {
                Executors.newSingleThreadExecutor().execute {
                    // The helper stores the server's copy; the sent row leaves the queue before the next round reads it.
                    if (id != cyvaTraToAdd?.id.toString()) appDatabase?.cyvaTraCCDao()?.deleteCyvaTraCCMProductionById(cyvaTraToAdd?.id.toString())
                    else appDatabase?.cyvaTraCCDao()?.updateCyvaTraCCMProductionStatus(id, "Synced")
                    addData(currentSyncModel)
                }
            }

        })
    }

    /**
     * The error is labelled with locationDescription, the field this handler uses to name a sampling record.
     */
    private fun addAssetRegistersCCMSampling(currentSyncModel: SyncModel, cyvaTraToAdd: CyvaTraCCMSampling?) {
        CyvaTraCCMSamplingSync.addRemote(this, cyvaTraToAdd, object : ResultCallback {
            override fun onFailure(msg: String) {
                if (notificationManager !== null) {
                    notificationManager!!.cancelAll()
                }
                // A failed sampling upload raises offset and posts an error named by
                // locationDescription.
                showErrorMessage(cyvaTraToAdd?.locationDescription, "create", "asset")
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

            override fun onSuccess(id: String, trackerId: List<WatchKeepingInspectionResult>?) {
                // The id comparison below decides between deleting the local row and marking it
                // Synced.
                Executors.newSingleThreadExecutor().execute {
                    // The helper stores the server's copy; the sent row leaves the queue before the next round reads it.
                    if (id != cyvaTraToAdd?.id.toString()) appDatabase?.cyvaTraCCDao()?.deleteCyvaTraCCMSamplingById(cyvaTraToAdd?.id.toString())
                    else appDatabase?.cyvaTraCCDao()?.updateCyvaTraCCMSamplingStatus(id, "Synced")
                    addData(currentSyncModel)
                }
            }

        })
    }

    /**
     * Uploads one new misc asset. Its AssetCallback success carries the server id and a second
     * string that is not used; the id comparison then decides between deleting and marking the
     * local row. Errors name the asset by assetTagName.
     */
    private fun addAssetRegistersMisc(currentSyncModel: SyncModel, cyvaTraToAdd: CyvaTraMisc?) {
        CyvaTraMiscRepository.addCyvaTraMisc(this, cyvaTraToAdd, object : AssetCallback {
            override fun onFailure(msg: String) {
                if (notificationManager !== null) {
                    notificationManager!!.cancelAll()
                }
                showErrorMessage(cyvaTraToAdd?.assetTagName, "create", "asset")
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

            override fun onSuccess(id: String, trackerId: String) {
                Executors.newSingleThreadExecutor().execute {
                    // The helper stores the server's copy; the sent row leaves the queue before the next round reads it.
                    if (id != cyvaTraToAdd?.id.toString()) appDatabase?.cyvaTraCCDao()?.deleteCyvaTraMiscById(cyvaTraToAdd?.id.toString())
                    else appDatabase?.cyvaTraCCDao()?.updateCyvaTraMiscStatus(id, "Synced")
                    addData(currentSyncModel)
                }
            }

        })
    }

    /**
     * Uploads one new CC feature; errors name it by featureId. The id the server returns decides
     * whether the local row is deleted or marked Synced, as in the other asset-register handlers.
     */
    private fun addAssetRegistersCCFeature(currentSyncModel: SyncModel, cyvaTraToAdd: CyvaTraCCFeatures?) {
        CyvaTraCCSync.uploadFeature(
            this,
            cyvaTraToAdd,
            object : ResultCallback {
                override fun onFailure(msg: String) {
                    if (notificationManager !== null) {
                        notificationManager!!.cancelAll()
                    }
                    showErrorMessage(cyvaTraToAdd?.featureId, "create", "asset")
                    Executors.newSingleThreadExecutor().execute {
                        addData(currentSyncModel)
                    }
                }

                override fun onSuccess(id: String, trackerId: List<WatchKeepingInspectionResult>?) {
                    Executors.newSingleThreadExecutor().execute {
                        // The helper stores the server's copy; the sent row leaves the queue before the next round reads it.
                        if (id != cyvaTraToAdd?.id.toString()) appDatabase?.cyvaTraCCDao()?.deleteCyvaTraCCFeatureById(cyvaTraToAdd?.id.toString())
                        else appDatabase?.cyvaTraCCDao()?.updateCyvaTraCCFeaturesStatusById(id, "Synced")
                        addData(currentSyncModel)
                    }
                }

            })
    }

    /**
     * Uploads one new SE feature through CyvaTraSEFeatureRepository; errors name it by featureId
     * and clear earlier notifications first.
     */
    private fun addAssetRegistersSEFeature(currentSyncModel: SyncModel, cyvaTraToAdd: CyvaTraSEFeatures?) {
        CyvaTraSEFeatureRepository.addRemote(this, cyvaTraToAdd, object : ResultCallback {
            override fun onFailure(msg: String) {
                if (notificationManager !== null) {
                    notificationManager!!.cancelAll()
                }
                showErrorMessage(cyvaTraToAdd?.featureId, "create", "asset")
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

            override fun onSuccess(id: String, trackerId: List<WatchKeepingInspectionResult>?) {
                // The next round begins only after the local row has been deleted or marked, so
                // the following query no longer sees it as "Created".
                Executors.newSingleThreadExecutor().execute {
                    // The helper stores the server's copy; the sent row leaves the queue before the next round reads it.
                    if (id != cyvaTraToAdd?.id.toString()) appDatabase?.cyvaTraCCDao()?.deleteCyvaTraSEFeaturesById(cyvaTraToAdd?.id.toString())
                    else appDatabase?.cyvaTraCCDao()?.updateCyvaTraSEFeaturesStatusById(id, "Synced")
                    addData(currentSyncModel)
                }
            }

        })
    }

    // Sends the first record of this step's type that is still "Created",
    // or marks the step as synced when none is left.
    internal fun addData(currentSyncModel: SyncModel) {
        try {
            // Each branch asks for "Created" rows at the current offset and sends only element 0;
            // the handler's callback re-enters addData, so records go up one per round trip. An
            // empty list ends the step.
            if (currentSyncModel.type == "asset-register-cc-add") {
                val cyvaTraCCsBySyncStatus = appDatabase?.cyvaTraCCDao()
                    ?.getCyvaTraCCsBySyncStatus("Created", offset!!)
                // Example: with three created CCs and no failure, three rounds send one CC each
                // and the fourth query returns an empty list, which marks the step synced and
                // calls changeProgress.
                if (cyvaTraCCsBySyncStatus != null && cyvaTraCCsBySyncStatus.size == 0) {
                    currentSyncModel.isSynced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                // A null list, meaning no database or DAO, passes null to the handler.
                addCyvaTraCCs(currentSyncModel, cyvaTraCCsBySyncStatus?.get(0))
            } else if (currentSyncModel.type == "cyvaTra-wk_add") {
                val list = appDatabase?.watchKeepingDao()
                    ?.getCyvaTraWKRoutesBySyncStatus("Created", offset!!)
                if (list != null && list.size == 0) {
                    currentSyncModel.isSynced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                if (list != null) {
                    val route = list[0]
                    if (route != null) {
                        addCyvaTraWKRoute(currentSyncModel, route)
                    }
                }
            } else if (currentSyncModel.type == "cyvaTra-wk_equipment_add") {
                val list = appDatabase?.wKEquipmentsDao()
                    ?.getEqupmnetBySyncStatus("Created", offset!!)
                if (list != null && list.size == 0) {
                    currentSyncModel.isSynced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                if (list != null) {
                    val equipments = list[0]
                    if (equipments != null) {
                        addCyvaTraWKEquipment(currentSyncModel, equipments)
                    }
                }
            } else if (currentSyncModel.type == "cyvaTra-wk_feature_add") {
                // getFeaturesBysyncStatus takes offset as nullable, so this branch passes it
                // without !!.
                val list = appDatabase?.watchKeepingFeaturesDao()
                    ?.getFeaturesBysyncStatus("Created", offset)
                if (list != null && list.size == 0) {
                    currentSyncModel.isSynced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                if (list != null) {
                    val features = list[0]
                    if (features != null) {
                        addCyvaTraWKFeature(currentSyncModel, features)
                    }
                }
            } else if (currentSyncModel.type == "cyvaTra-pipeline_add") {
                // With a null list the pipeline handler is called with null and its !! throws,
                // which the catch below turns into a retry notification.
                val cyvaTraPipelineBySyncStatus = appDatabase?.cyvaTraPipelineDao()
                    ?.getCyvaTraPipelineBySyncStatus("Created", offset!!)
                if (cyvaTraPipelineBySyncStatus != null && cyvaTraPipelineBySyncStatus.size == 0) {
                    currentSyncModel.isSynced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                addCyvaTraPipeline(currentSyncModel, cyvaTraPipelineBySyncStatus?.get(0))
            } else if (currentSyncModel.type == "asset-register-piping-add") {
                val cyvaTraCCPipingsBySyncStatus = appDatabase?.cyvaTraCCDao()
                    ?.getCyvaTraCCPipingsBySyncStatus("Created", offset!!)
                if (cyvaTraCCPipingsBySyncStatus != null && cyvaTraCCPipingsBySyncStatus.size == 0) {
                    currentSyncModel.isSynced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                addCyvaTraCCPipings(currentSyncModel, cyvaTraCCPipingsBySyncStatus?.get(0))
            } else if (currentSyncModel.type == "asset-register-cc-feature-add") {
                // CC features, SE, SE features, misc and every CCM type are all read through
                // cyvaTraCCDao, each with its own query.
                val assetRegistersCCFeatureBySyncStatus = appDatabase?.cyvaTraCCDao()
                    ?.getAssetRegistersCCFeatureBySyncStatus("Created", offset!!)
                if (assetRegistersCCFeatureBySyncStatus != null && assetRegistersCCFeatureBySyncStatus.size == 0) {
                    currentSyncModel.isSynced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                addAssetRegistersCCFeature(currentSyncModel, assetRegistersCCFeatureBySyncStatus?.get(0))
            } else if (currentSyncModel.type == "asset-register-se-add") {
                val assetRegistersSEBySyncStatus = appDatabase?.cyvaTraCCDao()
                    ?.getAssetRegistersSEBySyncStatus("Created", offset!!)
                if (assetRegistersSEBySyncStatus != null && assetRegistersSEBySyncStatus.size == 0) {
                    currentSyncModel.isSynced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                addCyvaTraSE(currentSyncModel, assetRegistersSEBySyncStatus?.get(0))
            } else if (currentSyncModel.type == "asset-register-se-feature-add") {
                val assetRegistersSEFeatureBySyncStatus = appDatabase?.cyvaTraCCDao()
                    ?.getAssetRegistersSEFeatureBySyncStatus("Created", offset!!)
                if (assetRegistersSEFeatureBySyncStatus != null && assetRegistersSEFeatureBySyncStatus.size == 0) {
                    currentSyncModel.isSynced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                addAssetRegistersSEFeature(currentSyncModel, assetRegistersSEFeatureBySyncStatus?.get(0))
            } else if (currentSyncModel.type == "asset-register-misc-add") {
                val assetRegistersMiscBySyncStatus = appDatabase?.cyvaTraCCDao()
                    ?.getAssetRegistersMiscBySyncStatus("Created", offset!!)
                if (assetRegistersMiscBySyncStatus != null && assetRegistersMiscBySyncStatus.size == 0) {
                    currentSyncModel.isSynced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                addAssetRegistersMisc(currentSyncModel, assetRegistersMiscBySyncStatus?.get(0))
            } else if (currentSyncModel.type == "asset-register-ccm-sampling-add") {
                val assetRegistersCCMSamplingBySyncStatus = appDatabase?.cyvaTraCCDao()
                    ?.getAssetRegistersCCMSamplingBySyncStatus("Created", offset!!)
                if (assetRegistersCCMSamplingBySyncStatus != null && assetRegistersCCMSamplingBySyncStatus.size == 0) {
                    currentSyncModel.isSynced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                addAssetRegistersCCMSampling(currentSyncModel, assetRegistersCCMSamplingBySyncStatus?.get(0))
            } else if (currentSyncModel.type == "asset-register-ccm-chemical-add") {
                val assetRegistersCCMChemicalBySyncStatus = appDatabase?.cyvaTraCCDao()
                    ?.getAssetRegistersCCMChemicalBySyncStatus("Created", offset!!)
                if (assetRegistersCCMChemicalBySyncStatus != null && assetRegistersCCMChemicalBySyncStatus.size == 0) {
                    currentSyncModel.isSynced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                addAssetRegistersCCMChemical(currentSyncModel, assetRegistersCCMChemicalBySyncStatus?.get(0))
            } else if (currentSyncModel.type == "asset-register-ccm-production-add") {
                val assetRegistersCCMProductionBySyncStatus = appDatabase?.cyvaTraCCDao()
                    ?.getAssetRegistersCCMProductionBySyncStatus("Created", offset!!)
                if (assetRegistersCCMProductionBySyncStatus != null
                    && assetRegistersCCMProductionBySyncStatus.size == 0) {
                    currentSyncModel.isSynced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                addAssetRegistersCCMProduction(currentSyncModel, assetRegistersCCMProductionBySyncStatus?.get(0))
            } else if (currentSyncModel.type == "asset-register-ccm-coupon-add") {
                val assetRegistersCCMCouponBySyncStatus = appDatabase?.cyvaTraCCDao()
                    ?.getAssetRegistersCCMCouponBySyncStatus("Created", offset!!)
                if (assetRegistersCCMCouponBySyncStatus != null && assetRegistersCCMCouponBySyncStatus.size == 0) {
                    currentSyncModel.isSynced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                addAssetRegistersCCMCoupon(currentSyncModel, assetRegistersCCMCouponBySyncStatus?.get(0))
            } else if (currentSyncModel.type == "asset-register-ccm-cathodic-add") {
                val assetRegistersCCMCathodicBySyncStatus = appDatabase?.cyvaTraCCDao()
                    ?.getAssetRegistersCCMCathodicBySyncStatus("Created", offset!!)
                if (assetRegistersCCMCathodicBySyncStatus != null && assetRegistersCCMCathodicBySyncStatus.size == 0) {
                    currentSyncModel.isSynced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                addAssetRegistersCCMCathodic(currentSyncModel, assetRegistersCCMCathodicBySyncStatus?.get(0))
            }
        } catch (e: Exception) {
            // Any exception, such as offset still null or a handler's !! on a null record, ends
            // the round here: the step stays unsynced and the retry notification is shown.
            val cause = e.cause
            val message = e.message
            UtilsFun.I("wkroutwe", "addData: " + cause + " " + message)
            AppUtils.logException(e)
            showRetryNotifcation()
        }
    }

    /**
     * Sends asset-register documents in status "Created" one per round through
     * createAssetDocument, whose callbacks return here after success or failure; an empty list
     * marks the step synced.
     */
    private fun addDocument(currentSyncModel: SyncModel) {
        try {
            val documentsBySyncStatus = appDatabase?.documentDao()
                ?.getDocumentsBySyncStatus("Created", offset!!)
            if (documentsBySyncStatus != null && documentsBySyncStatus.size == 0) {
                currentSyncModel.isSynced = true
                changeProgress(currentSyncModel.type)
                return
            }
            // With no database the list is null and createAssetDocument is called with null.
            createAssetDocument(currentSyncModel, documentsBySyncStatus?.get(0))
        } catch (e: Exception) {
            UtilsFun.I("localinsert", "addDocument: service  exeption " + e.message)
            AppUtils.logException(e)
            showRetryNotifcation()
        }
    }

    /**
     * Sends working forms in status "Created" one per round. Forms held back by the filter below
     * stay "Created" and do not keep the step from finishing once no other form is left.
     */
    internal fun addForm(currentSyncModel: SyncModel) {
        try {
            val lanneRioBySyncStatus = appDatabase?.workingFormDao()
                ?.getLanneRioBySyncStatus("Created", offset!!)
            // Forms still open or only auto-saved are not sent.
            val list = lanneRioBySyncStatus?.filter {
                it.currentlyOpened != "1" && it.autoSaved != "1"
            }
            if (list != null && list.size == 0) {
                currentSyncModel.isSynced = true
                changeProgress(currentSyncModel.type)
                return
            }
            // With no database the list is null and callAddForm receives null.
            callAddForm(currentSyncModel, list?.get(0))
        } catch (e: Exception) {
            AppUtils.logException(e)
            showRetryNotifcation()
        }
    }

    /**
     * Hands the form to FormUtils.createForm with two objects built from it: AddFormCallback,
     * which also receives this service and the step, and AddFormPipelineDataListener. Nothing in
     * this method continues the chain; that is left to those objects.
     */
    private fun callAddForm(currentSyncModel: SyncModel, workingForm: WorkingForm?) {
        FormUtils.createForm(
            ArrayList(),
            this,
            workingForm,
            AddFormCallback(workingForm, this, currentSyncModel),
            AddFormPipelineDataListener(workingForm, this)
        )
    }

    /**
     * Deletes one form remotely; both outcomes re-enter deleteForm on a new thread, and a failure
     * first raises offset and posts an error named by reportName.
     */
    private fun callDeleteForm(currentSyncModel: SyncModel, workingForm: WorkingForm?) {
        FormUtils.deleteForm(this,workingForm,object : ResultCallback {
            override fun onSuccess(
                id: String,
                watchKeepingInspectionResult: List<WatchKeepingInspectionResult>
            ) {
                Executors.newSingleThreadExecutor().execute {
                    deleteForm(currentSyncModel)
                }
            }

            override fun onFailure(msg: String) {
                showErrorMessage(workingForm?.reportName, "delete", "form")
                Executors.newSingleThreadExecutor().execute {
                    deleteForm(currentSyncModel)
                }
            }
        })
    }

    /**
     * The edit is sent by FormUtils.editForm; EditFormResultCallback receives the step, so
     * continuing the "form-edit" step is left to it.
     */
    private fun callEditForm(currentSyncModel: SyncModel, workingForm: WorkingForm?) {
        FormUtils.editForm(this,workingForm,EditFormPipelineDataListener(workingForm , this),EditFormResultCallback(workingForm,this,currentSyncModel))
    }

    /**
     * Creates one form document remotely; success or failure re-enters addFormDocument, the
     * failure only after raising offset and posting an error named by the document name.
     */
    private fun callAddFormDocument(currentSyncModel: SyncModel, documentToCreate: FormDocument?) {
        FormDocumentUtils.callCreateDocument(this,documentToCreate,object : ResultCallback {
            override fun onSuccess(
                id: String,
                watchKeepingInspectionResult: List<WatchKeepingInspectionResult>
            ) {
                Executors.newSingleThreadExecutor().execute {
                    addFormDocument(currentSyncModel)
                }
            }

            override fun onFailure(msg: String) {
                showErrorMessage(documentToCreate?.name, "create", "document")
                Executors.newSingleThreadExecutor().execute {
                    addFormDocument(currentSyncModel)
                }
            }
        })
    }

    /**
     * Deletes one form document remotely and returns to deleteFormDocument either way; a failure
     * raises offset so the next query reads past it.
     */
    private fun callDeleteFormDocument(currentSyncModel: SyncModel, documentToDelete: FormDocument?) {
        FormDocumentUtils.callDeleteDocument(this,documentToDelete,object : ResultCallback {
            override fun onSuccess(
                id: String,
                watchKeepingInspectionResult: List<WatchKeepingInspectionResult>
            ) {
                Executors.newSingleThreadExecutor().execute {
                    deleteFormDocument(currentSyncModel)
                }
            }

            override fun onFailure(msg: String) {
                showErrorMessage(documentToDelete?.name, "delete", "document")
                Executors.newSingleThreadExecutor().execute {
                    deleteFormDocument(currentSyncModel)
                }
            }
        })
    }

    /**
     * Sends one edited form document; both outcomes re-enter editFormDocument, a failure after an
     * "update" error notice.
     */
    private fun callEditFormDocument(currentSyncModel: SyncModel, documentToEdit: FormDocument?) {
        FormDocumentUtils.callEditDocument(this,documentToEdit,object : ResultCallback {
            override fun onSuccess(
                id: String,
                watchKeepingInspectionResult: List<WatchKeepingInspectionResult>
            ) {
                Executors.newSingleThreadExecutor().execute {
                    editFormDocument(currentSyncModel)
                }
            }

            override fun onFailure(msg: String) {
                showErrorMessage(documentToEdit?.name, "update", "document")
                Executors.newSingleThreadExecutor().execute {
                    editFormDocument(currentSyncModel)
                }
            }
        })
    }

    /**
     * Sends "Created" inspection result documents one per round, after removing every document
     * whose formId, parsed as an Int, appears in the list of pending form ids.
     */
    private fun addInspectionResultDocument(currentSyncModel: SyncModel) {
        try {
            // getLanneRioBySyncStatus takes both Created and Edited, so forms still waiting
            // for either kind of sync hold back their documents.
            val lanneRioPresent = appDatabase?.workingFormDao()?.getLanneRioBySyncStatus("Created","Edited",offset!!)
            val documentsPresent =
                appDatabase?.inspectionResultDocumentDao()?.getDocumentsBySyncStatus("Created",offset!!)
                    ?.filter {
                        // A formId that is not a number makes toInt throw, and the catch below
                        // shows the retry notification; a null formId gives null, which is not in
                        // the list, so such documents are kept.
                        !lanneRioPresent!!.contains(it?.formId?.toInt())
                    }
            if (documentsPresent != null && documentsPresent.size == 0) {
                currentSyncModel.isSynced = true
                changeProgress(currentSyncModel.type)
                return
            }
            // With no database the list is null and the document passed on is null.
            val documentToCreate = documentsPresent?.get(0)
            callAddInspectionResultDocument(currentSyncModel, documentToCreate)
        } catch (e: Exception) {
            UtilsFun.logDebug(
                "localinsert",
                "addInspectionResultDocument: insi3de catch ${e.message} "
            )
            AppUtils.logException(e)
            showRetryNotifcation()
        }
    }

    private fun callAddInspectionResultDocument(
        currentSyncModel: SyncModel,
        documentToCreate: InspectionResultDocument?
    ) {
        // Documents with id "0" are not sent
        if(documentToCreate?.id == "0") {
            // Raising offset makes the next query start after this document, so it keeps its
            // status without blocking the rest; the re-entry runs on the current thread.
            offset = offset!! + 1
            addInspectionResultDocument(currentSyncModel)
            return
        }
        // Both callback outcomes re-enter addInspectionResultDocument on a new executor; a failure
        // raises offset first.
        InspectionResultDocumentUtils.callCreateDocument(
            this,
            documentToCreate,
            object : ResultCallback {
                override fun onSuccess(
                    id: String,
                    d: List<WatchKeepingInspectionResult>
                ) {
                    Executors.newSingleThreadExecutor().execute {
                        addInspectionResultDocument(currentSyncModel)
                    }

                }

                override fun onFailure(msg: String) {
                    showErrorMessage(documentToCreate?.name, "create", "document")
                    Executors.newSingleThreadExecutor().execute {
                        addInspectionResultDocument(currentSyncModel)
                    }
                }

            })

    }

    /**
     * Same loop as addInspectionResultDocument for pipeline-submitted documents, with no form
     * filter; the catch logs a debug line and shows the retry notification.
     */
    private fun addInspectionResultDocumentPipelineSubmitted(currentSyncModel: SyncModel) {
        try {

            val documentsPresent =
                appDatabase?.pipelineSubmittedInspectionDocumentDao()?.getDocumentsBySyncStatus("Created",offset!!)

            if (documentsPresent != null && documentsPresent.size == 0) {
                currentSyncModel.isSynced = true
                changeProgress(currentSyncModel.type)
                return
            }
            val documentToCreate = documentsPresent?.get(0)
            callAddInspectionResultDocumentPipleineSubmitted(currentSyncModel, documentToCreate)
        } catch (e: Exception) {
            UtilsFun.logDebug(
                "localinsert",
                "addInspectionResultDocument: inside catch ${e.message} "
            )
            showRetryNotifcation()
        }
    }

    /**
     * Success and failure both return to addInspectionResultDocumentPipelineSubmitted; on failure
     * showErrorMessage raises offset first, so the same document is not picked again at once.
     */
    private fun callAddInspectionResultDocumentPipleineSubmitted(
        currentSyncModel: SyncModel,
        documentToCreate: Pipeline_Submitted_Document?
    ) {
        InspectionResultDocumentUtils.callCreateDocumentPipelineSubmoittted(
            this,
            documentToCreate,
            object : ResultCallback {
                override fun onSuccess(
                    id: String,
                    d: List<WatchKeepingInspectionResult>
                ) {
                    Executors.newSingleThreadExecutor().execute {
                        addInspectionResultDocumentPipelineSubmitted(currentSyncModel)
                    }

                }

                override fun onFailure(msg: String) {
                    showErrorMessage(documentToCreate?.name, "create", "document")
                    Executors.newSingleThreadExecutor().execute {
                        addInspectionResultDocumentPipelineSubmitted(currentSyncModel)
                    }
                }

            })

    }

    /**
     * Sends one remote delete without feeding the chain: deleteInspectionResultDocument has
     * already marked its step synced, so neither outcome re-enters it.
     */
    private fun callDeleteInspectionResultDocument(
        currentSyncModel: SyncModel,
        documentToDelete: InspectionResultDocument?
    ) {
        InspectionResultDocumentUtils.callDeleteDocument(this,documentToDelete,object : ResultCallback {
            override fun onSuccess(
                id: String,
                d: List<WatchKeepingInspectionResult>
            ) {

                Executors.newSingleThreadExecutor().execute {

                }
            }

            override fun onFailure(msg: String) {
                // The step has already moved on: running it again would start a second sync
                // beside this one (the later steps, uploads too, ran twice).
                notificationManager?.notify(System.currentTimeMillis().toInt(), getErrorNotification(documentToDelete?.name, "delete", "document"))
            }
        })
    }

    /**
     * Edits one inspection document remotely and re-enters editInspectionResultDocument either
     * way, raising offset on failure.
     */
    private fun callEditInspectionResultDocument(
        currentSyncModel: SyncModel,
        documentToEdit: InspectionResultDocument?
    ) {
        InspectionResultDocumentUtils.callEditDocument(this,documentToEdit,object : ResultCallback {
            override fun onSuccess(
                id: String,
                d: List<WatchKeepingInspectionResult>
            ) {
                Executors.newSingleThreadExecutor().execute {
                    editInspectionResultDocument(currentSyncModel)

                }
            }

            override fun onFailure(msg: String) {
                showErrorMessage(documentToEdit?.name, "update", "document")
                Executors.newSingleThreadExecutor().execute {
                    editInspectionResultDocument(currentSyncModel)
                }
            }
        })
    }

    /**
     * Sends "Created" form documents one per round, holding back every document whose formId
     * matches the id of a form returned by getAutoSavedForms for the current start and limit
     * window.
     */
    private fun addFormDocument(currentSyncModel: SyncModel) {
        try {
            // If start or limit is null the let chain yields null and the cast to ArrayList
            // throws; the catch then shows the retry notification.
            val pendingForms = start?.let { startValue ->
                limit?.let { limitValue ->
                    appDatabase?.workingFormDao()?.getAutoSavedForms(startValue, limitValue, "")
                }
            } as ArrayList<WorkingForm>
            val documentsPresent =
                appDatabase?.formDocumentDao()?.getDocumentsBySyncStatus("Created",offset!!)
                    ?.filter {
                        // Form ids are turned into strings to compare with formId, so form id 12
                        // matches formId "12".
                        !pendingForms.map { "${it.id}" }.contains(it?.formId)
                    } as ArrayList<FormDocument>

            if (documentsPresent.size == 0) {
                currentSyncModel.isSynced = true
                changeProgress(currentSyncModel.type)
                return
            }
            val documentToCreate = documentsPresent[0]
            callAddFormDocument(currentSyncModel, documentToCreate)
        } catch (e: Exception) {
            UtilsFun.logDebug(
                "docuerrorca",
                "addFormDocument:  catch error ${e.cause} ${e.message} $e"
            )
            AppUtils.logException(e)
            showRetryNotifcation()
        }
    }

    /**
     * Sends tasks in status "Created" one per round; continuing after each task is left to
     * CreateTaskResultCallback, which receives the step.
     */
    internal fun addTask(currentSyncModel: SyncModel) {
        try {
            val tasktoAdd = appDatabase?.taskDao()?.getAllTasksByStatus("Created",offset!!)
            if (tasktoAdd != null && tasktoAdd.size == 0) {
                currentSyncModel.isSynced = true
                changeProgress(currentSyncModel.type)
                return
            } else {
                createTask(currentSyncModel, tasktoAdd?.get(0))
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
            showRetryNotifcation()
        }
    }

    // Returns true when both lists hold the same route ids
    private fun anychangeOnRoutesAccess(
        localDBRouteIDs: List<Long>?,
        fromApiRoutesIDS: List<String>?
    ): Boolean {


        if (localDBRouteIDs == null && fromApiRoutesIDS == null) {
            // Both lists null counts as unchanged; only one of them null counts as changed.
            return true
        } else if (localDBRouteIDs == null && fromApiRoutesIDS != null || localDBRouteIDs != null && fromApiRoutesIDS == null) {
            return false
        } else if (localDBRouteIDs?.size != fromApiRoutesIDS?.size) {
            return false
        } else if (localDBRouteIDs != null && fromApiRoutesIDS != null) {
            // Local ids are Longs and API ids strings, so the local ones are turned into strings
            // before both are sorted; e.g. [3, 1] and ["1", "3"] both become ["1", "3"] and
            // compare equal.
            val sortedList1 = ArrayList(localDBRouteIDs.map { it.toString() })
            val sortedList2 = ArrayList(fromApiRoutesIDS)
            Collections.sort(sortedList1)
            Collections.sort(sortedList2)
            return sortedList1 == sortedList2
        }

        return true
    }

    /**
     * Ends the current step: computes the percentage from the step's index, updates the progress
     * notification, posts a ProgressEvent, clears offset, then either stops the service after the
     * last step or calls syncData for the next one. It runs on the caller's thread, so the next
     * step starts there too.
     */
    private fun changeProgress(syncStep: String) {
        // This local size only decides whether a percentage is computed; the divisor is the field
        // modelsSize.
        val modelsSize = syncModels?.size
        val index = syncModels?.get(syncStep)?.index
        var percentage: Int? = null

        // Example: with modelsSize 21, the step at index 5 gives 5 * 100 / 20 = 25 and the step at
        // index 20 gives 100.
        if (modelsSize != null && index != null) {
            // index is the step's place in the full step list (repeated names included), so it is
            // measured against that list's last place: the last step gives 100.
            percentage = index * 100 / (this.modelsSize - 1)
        }

        if (percentage != null) currentPercentage = percentage

        if (percentage != null) {
            notificationManager?.notify(
                notificationId,
                getProgressNotification(percentage)
            )
        }

        if (percentage != null) {
            // currentPercentage as Int is the value just stored, since percentage is non-null in
            // this branch.
            EventBus.getDefault().post(ProgressEvent(currentPercentage as Int,syncStep))
        }
        // offset belongs to one step, so it is cleared before the next step reads its first
        // record.
        offset = 0
        // A step is last when its index equals modelsSize - 1. STOP goes through
        // AppUtils.startSyncService and onStartCommand rather than calling stopService directly,
        // and AppUtils.postEvent is sent alongside.
        if (syncModels?.get(syncStep)?.index == this.modelsSize - 1) {
            AppUtils.startSyncService(this, Actions.STOP)
            AppUtils.postEvent()
        } else {
            syncData()
        }
    }

    /**
     * Same as changeProgress, used after paged downloads: it stops the service only when the last
     * step has also received its final page. While pages remain, isSynced is still false, so
     * syncData runs the same step again with the moved start.
     */
    private fun changeProgressWithLoadMore(syncStep: String,loadMoreDone:Boolean) {
        val modelsSize = syncModels?.values?.size
        val index = syncModels?.get(syncStep)?.index
        var percentage: Int? = null

        if (modelsSize != null && index != null) {
            percentage = index * 100 / (this.modelsSize - 1)
        }

        if (percentage != null) currentPercentage = percentage

        if (percentage != null) {
            notificationManager?.notify(
                notificationId,
                getProgressNotification(percentage)
            )
        }

        if (percentage != null) {
            EventBus.getDefault().post(ProgressEvent(currentPercentage as Int,syncStep))
        }
        offset = 0
        // Example: the last step returns a full page of 5000; loadMoreDone is false, so syncData
        // fetches the next page instead of stopping.
        if (syncModels?.get(syncStep)?.index == this.modelsSize - 1 && loadMoreDone) {
            AppUtils.startSyncService(this, Actions.STOP)
            AppUtils.postEvent()
        } else {
            syncData()
        }
    }

    // Removes the documents that are unchanged compared with the same position in the old result
    private fun chechAndRemoveSameAttahcmnts(inspectionPileineResultModifyed: PiplineInpsectionResult?,inspectionPileineResultOld:PiplineInpsectionResult?) : PiplineInpsectionResult{
        // Documents are matched by position: the coordinate, reading and document indices in the
        // modified result look up the same indices in the old one. A position missing in the old
        // result throws inside the try, and that document is kept.
        inspectionPileineResultModifyed?.coordinates?.forEachIndexed { index, coordinate ->
            coordinate?.readings?.forEachIndexed { indexReading, reading ->
                val list = arrayListOf<InspectionResultDocument>()
                reading?.documents?.forEachIndexed { imageIndex, inspectionResultDocument ->
                    try {
                        val item =inspectionPileineResultOld?.coordinates?.get(index)?.readings?.get(indexReading)?.documents?.get(imageIndex)
                        // A document counts as unchanged only when syncStatus, name, document and
                        // description are all equal.
                        if (item?.syncStatus==inspectionResultDocument?.syncStatus && item?.name==inspectionResultDocument?.name && item?.document==inspectionResultDocument?.document && item?.description==inspectionResultDocument?.description){
                            list.add(inspectionResultDocument)
                        }
                    }  catch (ex: Exception){
                    }
                }
                // Removal waits until the loop over the documents is done, so the list is not
                // changed while it is being iterated.
                reading?.documents?.removeAll(list)
            }
        }
        // The modified result is returned with !!, so a null argument throws here.
        return inspectionPileineResultModifyed!!

    }

    // Starts the sync when no step was recorded, the recorded one expired or tracking is on; otherwise stops the service
    @SuppressLint("NewApi")
    private fun checkForDelay() {
        Executors.newSingleThreadExecutor().execute {
            // Both branches that start a sync store the current UTC time under this key, and the
            // value is read on a background thread.
            val syncStep = appDatabase?.lastSyncDateDao()!!.getLastSyncStep(UtilsFun.timestampKey)
            // No stored value starts a sync at once.
            if (syncStep == null || syncStep == ""){
                initService()
                EventBus.getDefault().post(ProgressEvent(0,""))
                appDatabase?.lastSyncDateDao()!!.insert(LastSyncDate(UtilsFun.timestampKey,UtilsFun.getUtcTimeMillis().toString()))
                return@execute
            }
            else if(UtilsFun.isTimeStampExpired(syncStep) || UtilsFun.isTracking){
                initService()
                EventBus.getDefault().post(ProgressEvent(0,""))
                // The tracking flag is used up here: cleared so the next check goes back to the
                // time rule.
                UtilsFun.tracking = false
                appDatabase?.lastSyncDateDao()!!.insert(LastSyncDate(UtilsFun.timestampKey,UtilsFun.getUtcTimeMillis().toString()))
                return@execute
            }
            else {
                // A recent sync and no tracking stops the service instead of starting a new pass.
                stopService()
                return@execute
            }
        }
    }

    /**
     * Fetches the NotificationManager into the field used by every notify call, creates the
     * low-importance channel on API 26 and above when missing, and returns a progress notification
     * at the current percentage, or 0 when none is set.
     */
    private fun createNotification(): Notification {
        notificationManager =
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        // In Android API 26 and above we need notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only once; later calls do not change its settings.
            if (notificationManager!!.getNotificationChannel(notificationChannelId) == null) {
                val channel =
                    NotificationChannel(
                        notificationChannelId,
                        notificationChannelName,
                        NotificationManager.IMPORTANCE_LOW
                    )
                channel.description = notificationChannelDescription
                channel.enableLights(true)
                channel.lightColor = Color.RED
                channel.enableVibration(false)
                notificationManager!!.createNotificationChannel(channel)
            }
        }
        return getProgressNotification(currentPercentage ?: 0)
    }

    /**
     * Uploads one asset-register document; both outcomes call addDocument again on a new thread,
     * and a failure posts an error named by documentName and raises offset.
     */
    private fun createAssetDocument(
        currentSyncModel: SyncModel,
        documentToCreate: Document?
    ) {
        DocumentSync.createDocument(this, documentToCreate,object : ResultCallback{
            override fun onSuccess(
                successMessage: String,
                inspectionResults: MutableList<WatchKeepingInspectionResult>?
            ) {
                Executors.newSingleThreadExecutor().execute {
                    addDocument(currentSyncModel)
                }

            }

            override fun onFailure(failureMessage: String) {
                showErrorMessage(documentToCreate?.documentName, "create", "document")
                Executors.newSingleThreadExecutor().execute {
                    addDocument(currentSyncModel)
                }
            }
        })
    }

    /**
     * Deletes one asset-register document remotely; either way deleteDocument reads the next
     * "Deleted" document, a failure having moved offset past this one.
     */
    private fun deleteAssetDocument(
        currentSyncModel: SyncModel,
        documentToDelete: Document?
    ) {
        DocumentSync.deleteDocument(this, documentToDelete,object : ResultCallback{
            override fun onSuccess(
                successMessage: String,
                inspectionResults: MutableList<WatchKeepingInspectionResult>
            ) {
                Executors.newSingleThreadExecutor().execute {
                    deleteDocument(currentSyncModel)
                }

            }

            override fun onFailure(failureMessage: String) {
                showErrorMessage(documentToDelete?.documentName, "delete", "document")
                Executors.newSingleThreadExecutor().execute {
                    deleteDocument(currentSyncModel)
                }
            }
        })
    }

    /**
     * Deletes one CC remotely. On failure the local row keeps its "Deleted" status and
     * showErrorMessage raises offset, so the next query is asked past it.
     */
    private fun deleteCyvaTraCC(
        currentSyncModel: SyncModel,
        cyvaTraToDelete: CyvaTraCC?
    ) {
        CyvaTraCCRepository.deleteCyvaTraCC(this, cyvaTraToDelete,object : ResultCallback{
            override fun onSuccess(
                successMessage: String,
                inspectionResults: MutableList<WatchKeepingInspectionResult>
            ) {
                Executors.newSingleThreadExecutor().execute {
                   // The row goes before the next round reads the "Deleted" rows (the helper's delete runs on another thread).
                   cyvaTraToDelete?.let { appDatabase?.cyvaTraCCDao()?.deleteCyvaTraCC(it) }
                   deleteData(currentSyncModel)
                }

            }

            override fun onFailure(failureMessage: String) {
                // Errors name the CC by assetTagName.
                showErrorMessage(cyvaTraToDelete?.assetTagName, "delete", "asset")
                Executors.newSingleThreadExecutor().execute {
                    deleteData(currentSyncModel)
                }
            }
        })
    }

    /**
     * Deletes one CC feature remotely; the local row goes only after the server confirms, and a
     * failure names the feature by featureId.
     */
    private fun deleteCyvaTraCCFeature(
        currentSyncModel: SyncModel,
        cyvaTraToDelete: CyvaTraCCFeatures?
    ) {
        CyvaTraCCSync.deleteFeatureRemote(this, cyvaTraToDelete,object : ResultCallback{
            override fun onSuccess(
                successMessage: String,
                inspectionResults: MutableList<WatchKeepingInspectionResult>
            ) {
                Executors.newSingleThreadExecutor().execute {
                   // The row goes before the next round reads the "Deleted" rows (the helper's delete runs on another thread).
                   appDatabase?.cyvaTraCCDao()?.deleteCyvaTraCCFeatureById(cyvaTraToDelete?.id.toString())
                   deleteData(currentSyncModel)
                }

            }

            override fun onFailure(failureMessage: String) {
                showErrorMessage(cyvaTraToDelete?.featureId, "delete", "asset")
                Executors.newSingleThreadExecutor().execute {
                    deleteData(currentSyncModel)
                }
            }
        })
    }

    /**
     * Deletes one cathodic record remotely; after success the local row is removed by id before
     * the next round.
     */
    private fun deleteCyvaTraCCMCathodic(
        currentSyncModel: SyncModel,
        cyvaTraToDelete: CyvaTraCCMCathodic?
    ) {
        CyvaTraSyncManager.deleteCathodicRemote(this, cyvaTraToDelete,object : ResultCallback{
            override fun onSuccess(
                successMessage: String,
                inspectionResults: MutableList<WatchKeepingInspectionResult>
            ) {
                Executors.newSingleThreadExecutor().execute {
                    // The row goes before the next round reads the "Deleted" rows (the helper's delete runs on another thread).
                    appDatabase?.cyvaTraCCDao()?.deleteCyvaTraCCMCathodicById(cyvaTraToDelete?.id.toString())
                    deleteData(currentSyncModel)
                }

            }

            override fun onFailure(failureMessage: String) {
                // A failed delete is named by locationDescription and leaves the local row marked
                // "Deleted".
                showErrorMessage(cyvaTraToDelete?.locationDescription, "delete", "asset")
                Executors.newSingleThreadExecutor().execute {
                    deleteData(currentSyncModel)
                }
            }
        })
    }

    /**
     * Deletes one chemical record; both outcomes continue deleteData on a new executor.
     */
    private fun deleteCyvaTraCCMChemical(
        currentSyncModel: SyncModel,
        cyvaTraToDelete: CyvaTraCCMChemical?
    ) {
        CyvaTraChemicalSync.deleteRemote(this, cyvaTraToDelete,object : ResultCallback{
            override fun onSuccess(
                successMessage: String,
                inspectionResults: MutableList<WatchKeepingInspectionResult>
            ) {
                Executors.newSingleThreadExecutor().execute {
                    // The row goes before the next round reads the "Deleted" rows (the helper's delete runs on another thread).
                    appDatabase?.cyvaTraCCDao()?.deleteCyvaTraCCMChemicalById(cyvaTraToDelete?.id.toString())
                    deleteData(currentSyncModel)
                }

            }

            override fun onFailure(failureMessage: String) {
                showErrorMessage(cyvaTraToDelete?.locationDescription, "delete", "asset")
                Executors.newSingleThreadExecutor().execute {
                    deleteData(currentSyncModel)
                }
            }
        })
    }

    /**
     * Deletes one coupon through CouponSyncRepository; the local row is removed by id only on
     * success.
     */
    private fun deleteCyvaTraCCMCoupon(
        currentSyncModel: SyncModel,
        cyvaTraToDelete: CyvaTraCCMCoupon?
    ) {
        CouponSyncRepository.deleteCoupon(this, cyvaTraToDelete,object : ResultCallback{
            override fun onSuccess(
                successMessage: String,
                inspectionResults: MutableList<WatchKeepingInspectionResult>
            ) {
                Executors.newSingleThreadExecutor().execute {
                    // The row goes before the next round reads the "Deleted" rows (the helper's delete runs on another thread).
                    appDatabase?.cyvaTraCCDao()?.deleteCyvaTraCCMCouponById(cyvaTraToDelete?.id.toString())
                    deleteData(currentSyncModel)
                }

            }

            override fun onFailure(failureMessage: String) {
                showErrorMessage(cyvaTraToDelete?.locationDescription, "delete", "asset")
                Executors.newSingleThreadExecutor().execute {
                    deleteData(currentSyncModel)
                }
            }
        })
    }

    private fun createTask(
        currentSyncModel: SyncModel,
        tasktoAdd: TaskItem?
    ) {
        // CreateTaskResultCallback gets the sync model so it can continue the chain after the task call
        // returns.
        TaskOperations.createTask(this, tasktoAdd,
            CreateTaskResultCallback(tasktoAdd,this,currentSyncModel)
        )
    }

    /**
     * Deletes one production record remotely; on failure its row keeps "Deleted" and offset moves
     * past it.
     */
    private fun deleteCyvaTraCCMProduction(
        currentSyncModel: SyncModel,
        cyvaTraToDelete: CyvaTraCCMProduction?
    ) {

        CyvaTraCCMProductionSync.deleteRemote(
            this,
            cyvaTraToDelete,
            object : ResultCallback {

                override fun onSuccess(id: String, watchKeepingInspectionResult: List<WatchKeepingInspectionResult>) {
                    Executors.newSingleThreadExecutor().execute {
                        // The row goes before the next round reads the "Deleted" rows (the helper's delete runs on another thread).
                        appDatabase?.cyvaTraCCDao()?.deleteCyvaTraCCMProductionById(cyvaTraToDelete?.id.toString())
                        deleteData(currentSyncModel)
                    }
                }

                override fun onFailure(msg: String) {
                    showErrorMessage(cyvaTraToDelete?.locationDescription, "delete", "asset")
                    Executors.newSingleThreadExecutor().execute {
                        deleteData(currentSyncModel)
                    }
                }
            })
    }

    /**
     * Deletes one sampling record; success removes the local row by id before deleteData reads
     * again.
     */
    private fun deleteCyvaTraCCMSampling(
        currentSyncModel: SyncModel,
        cyvaTraToDelete: CyvaTraCCMSampling?
    ) {

        CyvaTraCCMSamplingSync.deleteRemote(
            this,
            cyvaTraToDelete,
            object : ResultCallback {

                override fun onSuccess(id: String, watchKeepingInspectionResult: List<WatchKeepingInspectionResult>) {
                    Executors.newSingleThreadExecutor().execute {
                        // The row goes before the next round reads the "Deleted" rows (the helper's delete runs on another thread).
                        appDatabase?.cyvaTraCCDao()?.deleteCyvaTraCCMSamplingById(cyvaTraToDelete?.id.toString())
                        deleteData(currentSyncModel)
                    }
                }


                override fun onFailure(msg: String) {
                    showErrorMessage(cyvaTraToDelete?.locationDescription, "delete", "asset")
                    Executors.newSingleThreadExecutor().execute {
                        deleteData(currentSyncModel)
                    }
                }
            })
    }

    /**
     * Deletes one piping remotely; errors name it by lineNumber.
     */
    private fun deleteCyvaTraCCPiping(
        currentSyncModel: SyncModel,
        cyvaTraToDelete: CyvaTraCCPiping?
    ) {

        CyvaTraPipingRepository.deletePiping(
            this,
            cyvaTraToDelete,
            object : ResultCallback {

                override fun onSuccess(id: String, watchKeepingInspectionResult: List<WatchKeepingInspectionResult>) {
                    Executors.newSingleThreadExecutor().execute {
                        // The row goes before the next round reads the "Deleted" rows (the helper's delete runs on another thread).
                        appDatabase?.cyvaTraCCDao()?.deleteCyvaTraCCPipingById(cyvaTraToDelete?.id.toString())
                        deleteData(currentSyncModel)
                    }
                }


                override fun onFailure(msg: String) {
                    showErrorMessage(cyvaTraToDelete?.lineNumber, "delete", "asset")
                    Executors.newSingleThreadExecutor().execute {
                        deleteData(currentSyncModel)
                    }
                }
            })
    }

    /**
     * Deletes one misc asset; errors name it by assetTagName.
     */
    private fun deleteCyvaTraMisc(currentSyncModel: SyncModel, cyvaTraToDelete: CyvaTraMisc?) {

        CyvaTraMiscRepository.deleteCyvaTraMisc(
            this,
            cyvaTraToDelete,
            object : ResultCallback {

                override fun onSuccess(id: String, watchKeepingInspectionResult: List<WatchKeepingInspectionResult>) {
                    Executors.newSingleThreadExecutor().execute {
                        // The row goes before the next round reads the "Deleted" rows (the helper's delete runs on another thread).
                        appDatabase?.cyvaTraCCDao()?.deleteCyvaTraMiscById(cyvaTraToDelete?.id.toString())
                        deleteData(currentSyncModel)
                    }
                }


                override fun onFailure(msg: String) {
                    showErrorMessage(cyvaTraToDelete?.assetTagName, "delete", "asset")
                    Executors.newSingleThreadExecutor().execute {
                        deleteData(currentSyncModel)
                    }
                }
            })
    }

    /**
     * Deletes one pipeline remotely; the local entity is removed with the DAO's entity delete, and
     * a failure names it by pipeline_tag.
     */
    private fun deleteCyvaTraPipeline(
        currentSyncModel: SyncModel,
        cyvaTraToDelete: CyvaTraPipeline?
    ) {

        CyvaTraSyncManager.deletePipelineRemote(
            this,
            cyvaTraToDelete,
            object : ResultCallback {
                override fun onSuccess(id: String, watchKeepingInspectionResult: List<WatchKeepingInspectionResult>) {
                    Executors.newSingleThreadExecutor().execute {
                        // The row goes before the next round reads the "Deleted" rows (the helper's delete runs on another thread).
                        cyvaTraToDelete?.let { appDatabase?.cyvaTraPipelineDao()?.deleteCyvaTraCCMCathodic(it) }
                        deleteData(currentSyncModel)
                    }
                }

                override fun onFailure(msg: String) {
                    showErrorMessage(cyvaTraToDelete?.pipeline_tag, "delete", "asset")
                    Executors.newSingleThreadExecutor().execute {
                        deleteData(currentSyncModel)
                    }
                }
            })
    }

    /**
     * Deletes one SE asset remotely; the local removal may fail without stopping the step, as the
     * catch inside shows.
     */
    private fun deleteCyvaTraSE(currentSyncModel: SyncModel, cyvaTraToDelete: CyvaTraSE?) {

        CyvaTraRepository.deleteSE(
            this,
            cyvaTraToDelete,
            object : ResultCallback {
                override fun onSuccess(id: String, watchKeepingInspectionResult: List<WatchKeepingInspectionResult>) {
                    Executors.newSingleThreadExecutor().execute {
                        // The row goes before the next round reads the "Deleted" rows (the helper's delete runs on another thread).
                        try {
                            appDatabase?.cyvaTraCCDao()?.deleteCyvaTraSEById(cyvaTraToDelete?.id.toString())
                        } catch (e: Exception) {
                            // Features still pointing at the record keep it (foreign key); the sync goes on.
                            AppUtils.logException(e)
                        }
                        deleteData(currentSyncModel)
                    }
                }

                override fun onFailure(msg: String) {
                    showErrorMessage(cyvaTraToDelete?.assetTagName, "delete", "asset")
                    Executors.newSingleThreadExecutor().execute {
                        deleteData(currentSyncModel)
                    }
                }
            })
    }

    /**
     * Deletes one SE feature remotely; errors name it by featureId.
     */
    private fun deleteCyvaTraSEFeature(
        currentSyncModel: SyncModel,
        cyvaTraToDelete: CyvaTraSEFeatures?
    ) {

        CyvaTraSEFeatureRepository.deleteRemote(this, cyvaTraToDelete, object : ResultCallback {
            override fun onSuccess(id: String, watchKeepingInspectionResult: List<WatchKeepingInspectionResult>) {
                Executors.newSingleThreadExecutor().execute {
                    // The row goes before the next round reads the "Deleted" rows (the helper's delete runs on another thread).
                    appDatabase?.cyvaTraCCDao()?.deleteCyvaTraSEFeaturesById(cyvaTraToDelete?.id.toString())
                    deleteData(currentSyncModel)
                }
            }

            override fun onFailure(msg: String) {
                showErrorMessage(cyvaTraToDelete?.featureId, "delete", "asset")
                Executors.newSingleThreadExecutor().execute {
                    deleteData(currentSyncModel)
                }
            }
        })
    }

    /**
     * deleteData only calls this with a row taken from a non-empty list, so the !! holds there.
     */
    private fun deleteCyvaTraWKEquipment(currentSyncModel: SyncModel, cyvaTraToDelete: WkEquipments?) {
        CyvaTraSyncManager.deleteEquipmentRemote(this, cyvaTraToDelete!!, object : ResultCallback {
            override fun onSuccess(id: String, watchKeepingInspectionResult: List<WatchKeepingInspectionResult>) {
                Executors.newSingleThreadExecutor().execute {
                    // The row goes before the next round reads the "Deleted" rows (the helper's delete runs on another thread).
                    appDatabase?.wKEquipmentsDao()?.deleteWKEquipmentByID(cyvaTraToDelete?.id.toString())
                    deleteData(currentSyncModel)
                }
            }

            override fun onFailure(msg: String) {
                // Errors name the equipment by equipment_tag.
                showErrorMessage(cyvaTraToDelete?.equipment_tag, "delete", "asset")
                Executors.newSingleThreadExecutor().execute {
                    deleteData(currentSyncModel)
                }
            }
        })
    }

    /**
     * Deletes one watch-keeping feature; errors name it by feature_tag.
     */
    private fun deleteCyvaTraWKFeature(currentSyncModel: SyncModel, cyvaTraToDelete: WKFeatures?) {
        CyvaTraSyncManager.deleteFeaturesRemote(this, cyvaTraToDelete, object : ResultCallback {
            override fun onSuccess(id: String, watchKeepingInspectionResult: List<WatchKeepingInspectionResult>) {
                Executors.newSingleThreadExecutor().execute {
                    // The row goes before the next round reads the "Deleted" rows (the helper's delete runs on another thread).
                    appDatabase?.watchKeepingFeaturesDao()?.deleteWKFeatureByID(cyvaTraToDelete?.id.toString())
                    deleteData(currentSyncModel)
                }
            }

            override fun onFailure(msg: String) {
                showErrorMessage(cyvaTraToDelete?.feature_tag, "delete", "asset")
                Executors.newSingleThreadExecutor().execute {
                    deleteData(currentSyncModel)
                }
            }
        })
    }

    /**
     * Deletes one watch-keeping route; the local route is removed by its id only after success,
     * and errors name it by name.
     */
    private fun deleteCyvaTraWKRoute(currentSyncModel: SyncModel, cyvaTraToDelete: WKRoute?) {
        CyvaTraSyncManager.deleteRouteRemote(this, cyvaTraToDelete, object : ResultCallback {
            override fun onSuccess(id: String, watchKeepingInspectionResult: List<WatchKeepingInspectionResult>) {
                Executors.newSingleThreadExecutor().execute {
                    // The row goes before the next round reads the "Deleted" rows (the helper's delete runs on another thread).
                    appDatabase?.watchKeepingDao()?.deletewkRouteBYRouteID(cyvaTraToDelete?.id.toString())
                    deleteData(currentSyncModel)
                }
            }

            override fun onFailure(msg: String) {
                showErrorMessage(cyvaTraToDelete?.name, "delete", "asset")
                Executors.newSingleThreadExecutor().execute {
                    deleteData(currentSyncModel)
                }
            }
        })
    }

    // Sends the first record marked "Deleted" for the model's type, or marks the step synced when none is left
    private fun deleteData(currentSyncModel: SyncModel) {

        try {
            if (currentSyncModel.type == "asset-register-cc-delete") {
                val cyvaTraCCs = appDatabase?.cyvaTraCCDao()?.getCyvaTraCCsBySyncStatus("Deleted", offset!!)
                // A null list means no database or DAO; the handler is then called with null and
                // passes null on to its remote helper.
                if (cyvaTraCCs != null) {
                    if (cyvaTraCCs.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                    } else {
                        deleteCyvaTraCC(currentSyncModel, cyvaTraCCs[0])
                    }
                } else {
                    deleteCyvaTraCC(currentSyncModel, null)
                }
            } else if (currentSyncModel.type == "cyvaTra-pipeline_delete") {
                val cyvaTraPipelines = appDatabase?.cyvaTraPipelineDao()?.getCyvaTraPipelineBySyncStatus("Deleted", offset!!)
                if (cyvaTraPipelines != null) {
                    if (cyvaTraPipelines.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                    } else {
                        deleteCyvaTraPipeline(currentSyncModel, cyvaTraPipelines[0])
                    }
                } else {
                    deleteCyvaTraPipeline(currentSyncModel, null)
                }
            } else if (currentSyncModel.type == "cyvaTra-wk_delete") {
                val cyvaTraWKRoutes = appDatabase?.watchKeepingDao()?.getCyvaTraWKRoutesBySyncStatus("Deleted", offset!!)
                if (cyvaTraWKRoutes != null) {
                    if (cyvaTraWKRoutes.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                    } else {
                        deleteCyvaTraWKRoute(currentSyncModel, cyvaTraWKRoutes[0])
                    }
                } else {
                    deleteCyvaTraWKRoute(currentSyncModel, null)
                }
            } else if (currentSyncModel.type == "cyvaTra-wk_equipmen_delete") {
                val cyvaTraWKEquipment = appDatabase?.wKEquipmentsDao()?.getEqupmnetBySyncStatus("Deleted", offset!!)
                // The equipment and feature branches have no null fallback: with no list nothing
                // is called and the step is not advanced from here.
                if (cyvaTraWKEquipment != null) {
                    if (cyvaTraWKEquipment.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                    } else {
                        deleteCyvaTraWKEquipment(currentSyncModel, cyvaTraWKEquipment[0])
                    }
                }
            } else if (currentSyncModel.type == "cyvaTra-wk_feature_delete") {

                val cyvaTraWKFeatures = appDatabase?.watchKeepingFeaturesDao()?.getFeaturesBysyncStatus("Deleted", offset)
                if (cyvaTraWKFeatures != null) {
                    if (cyvaTraWKFeatures.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                    } else {
                        deleteCyvaTraWKFeature(currentSyncModel, cyvaTraWKFeatures[0])
                    }
                }
            } else if (currentSyncModel.type == "asset-register-piping-delete") {
                // Piping, CC feature, SE, SE feature, misc and all CCM record types are read
                // through cyvaTraCCDao, each with its own query.
                val cyvaTraCCPipings = appDatabase?.cyvaTraCCDao()?.getCyvaTraCCPipingsBySyncStatus("Deleted", offset!!)
                if (cyvaTraCCPipings != null) {
                    if (cyvaTraCCPipings.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                    } else {
                        deleteCyvaTraCCPiping(currentSyncModel, cyvaTraCCPipings[0])
                    }
                } else {
                    deleteCyvaTraCCPiping(currentSyncModel, null)
                }
            } else if (currentSyncModel.type == "asset-register-cc-feature-delete") {

                val cyvaTraCCFeatures = appDatabase?.cyvaTraCCDao()?.getAssetRegistersCCFeatureBySyncStatus("Deleted", offset!!)
                if (cyvaTraCCFeatures != null) {
                    if (cyvaTraCCFeatures.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                    } else {
                        deleteCyvaTraCCFeature(currentSyncModel, cyvaTraCCFeatures[0])
                    }
                } else {
                    deleteCyvaTraCCFeature(currentSyncModel, null)
                }
            } else if (currentSyncModel.type == "asset-register-se-delete") {
                val asssetRegisterSEs = appDatabase?.cyvaTraCCDao()?.getAssetRegistersSEBySyncStatus("Deleted", offset!!)
                if (asssetRegisterSEs != null) {
                    if (asssetRegisterSEs.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                    } else {

                        deleteCyvaTraSE(currentSyncModel, asssetRegisterSEs[0])
                    }
                } else {
                    deleteCyvaTraSE(currentSyncModel, null)
                }
            } else if (currentSyncModel.type == "asset-register-se-feature-delete") {

                val asssetRegisterSEFeatures = appDatabase?.cyvaTraCCDao()?.getAssetRegistersSEFeatureBySyncStatus("Deleted", offset!!)
                if (asssetRegisterSEFeatures != null) {
                    if (asssetRegisterSEFeatures.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                    } else {
                        deleteCyvaTraSEFeature(currentSyncModel, asssetRegisterSEFeatures[0])
                    }
                } else {
                    deleteCyvaTraSEFeature(currentSyncModel, null)
                }
            } else if (currentSyncModel.type == "asset-register-misc-delete") {
                val asssetRegisterMiscs = appDatabase?.cyvaTraCCDao()?.getAssetRegistersMiscBySyncStatus("Deleted", offset!!)
                if (asssetRegisterMiscs != null) {
                    if (asssetRegisterMiscs.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                    } else {

                        deleteCyvaTraMisc(currentSyncModel, asssetRegisterMiscs[0])
                    }
                } else {
                    deleteCyvaTraMisc(currentSyncModel, null)
                }
            } else if (currentSyncModel.type == "asset-register-ccm-chemical-delete") {
                val asssetRegisterCCMChemicals = appDatabase?.cyvaTraCCDao()?.getAssetRegistersCCMChemicalBySyncStatus("Deleted", offset!!)
                if (asssetRegisterCCMChemicals != null) {
                    if (asssetRegisterCCMChemicals.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                    } else {

                        deleteCyvaTraCCMChemical(currentSyncModel, asssetRegisterCCMChemicals[0])
                    }
                } else {
                    deleteCyvaTraCCMChemical(currentSyncModel, null)
                }
            } else if (currentSyncModel.type == "asset-register-ccm-sampling-delete") {
                val asssetRegisterCCMSamplings = appDatabase?.cyvaTraCCDao()?.getAssetRegistersCCMSamplingBySyncStatus("Deleted", offset!!)
                if (asssetRegisterCCMSamplings != null) {
                    if (asssetRegisterCCMSamplings.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                    } else {

                        deleteCyvaTraCCMSampling(currentSyncModel, asssetRegisterCCMSamplings[0])
                    }
                } else {
                    deleteCyvaTraCCMSampling(currentSyncModel, null)
                }
            } else if (currentSyncModel.type == "asset-register-ccm-production-delete") {
                val asssetRegisterCCMProductions = appDatabase?.cyvaTraCCDao()?.getAssetRegistersCCMProductionBySyncStatus("Deleted", offset!!)
                if (asssetRegisterCCMProductions != null) {
                    if (asssetRegisterCCMProductions.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                    } else {

                        deleteCyvaTraCCMProduction(currentSyncModel, asssetRegisterCCMProductions[0])
                    }
                } else {
                    deleteCyvaTraCCMProduction(currentSyncModel, null)
                }
            } else if (currentSyncModel.type == "asset-register-ccm-coupon-delete") {
                val asssetRegisterCCMCoupons = appDatabase?.cyvaTraCCDao()?.getAssetRegistersCCMCouponBySyncStatus("Deleted", offset!!)
                if (asssetRegisterCCMCoupons != null) {
                    if (asssetRegisterCCMCoupons.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                    } else {

                        deleteCyvaTraCCMCoupon(currentSyncModel, asssetRegisterCCMCoupons[0])
                    }
                } else {
                    deleteCyvaTraCCMCoupon(currentSyncModel, null)
                }
            } else if (currentSyncModel.type == "asset-register-ccm-cathodic-delete") {
                val asssetRegisterCCMCathodics = appDatabase?.cyvaTraCCDao()?.getAssetRegistersCCMCathodicBySyncStatus("Deleted", offset!!)
                if (asssetRegisterCCMCathodics != null) {
                    if (asssetRegisterCCMCathodics.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                    } else {

                        deleteCyvaTraCCMCathodic(currentSyncModel, asssetRegisterCCMCathodics[0])
                    }
                } else {
                    deleteCyvaTraCCMCathodic(currentSyncModel, null)
                }
            }
        }catch (e:Exception) {
            // Any exception, offset still null included, ends the pass with a retry notification
            // while the step stays unsynced.
            UtilsFun.logDebug("deleteDataSync", "deleteData: ${e.cause} ${e.message}")
            AppUtils.logException(e)
            showRetryNotifcation()
        }
    }

    /**
     * Sends asset-register documents in status "Deleted" one per round; deleteAssetDocument calls
     * back here after each attempt.
     */
    private fun deleteDocument(currentSyncModel: SyncModel) {

        try{
            val cyvaTraDocument =
                appDatabase?.documentDao()
                    ?.getDocumentsBySyncStatus("Deleted",offset!!)
            if (cyvaTraDocument != null) {
                if (cyvaTraDocument.size == 0) {
                    currentSyncModel.isSynced = true
                    changeProgress(currentSyncModel.type)
                } else {
                    deleteAssetDocument(
                        currentSyncModel,
                        cyvaTraDocument[0]
                    )
                }
            } else {
                deleteAssetDocument(
                    currentSyncModel,
                    null
                )
            }
        }catch (e:Exception) {
            AppUtils.logException(e)
            showRetryNotifcation()
        }
    }

    /**
     * Deletes working forms in status "Deleted" one per round, without the open or auto-saved
     * filter used when adding or editing.
     */
    private fun deleteForm(currentSyncModel: SyncModel) {
        try{
            val workingForm =
                appDatabase?.workingFormDao()
                    ?.getLanneRioBySyncStatus("Deleted", offset!!)
            if (workingForm != null) {
                if (workingForm.size == 0) {
                    currentSyncModel.isSynced = true
                    changeProgress(currentSyncModel.type)
                } else {
                    callDeleteForm(
                        currentSyncModel,
                        workingForm[0]
                    )
                }
            } else {
                callDeleteForm(
                    currentSyncModel,
                    null
                )
            }
        }catch (e:Exception){
            AppUtils.logException(e)
            showRetryNotifcation()
        }
    }

    /**
     * Sends form documents in status "Deleted" one per round; callDeleteFormDocument re-enters
     * this method after each attempt.
     */
    private fun deleteFormDocument(currentSyncModel: SyncModel) {
        try{
            val documentModel =
                appDatabase?.formDocumentDao()
                    ?.getDocumentsBySyncStatus("Deleted", offset!!)
            if (documentModel != null) {
                if (documentModel.size == 0) {
                    currentSyncModel.isSynced = true
                    changeProgress(currentSyncModel.type)
                } else {
                    callDeleteFormDocument(
                        currentSyncModel,
                        documentModel[0]
                    )
                }
            } else {
                callDeleteFormDocument(
                    currentSyncModel,
                    null
                )
            }
        }catch (e:Exception){
            AppUtils.logException(e)
            showRetryNotifcation()
        }
    }

    /**
     * Unlike the other steps, this handles the whole batch in one pass: documents marked
     * "DeletedLocally" are removed on the device only, every "Deleted" document not yet in delList
     * gets a remote delete, and the step is marked synced at once without waiting for those calls.
     */
    private fun deleteInspectionResultDocument(currentSyncModel: SyncModel) {

        try {
            var list: MutableList<InspectionResultDocument?>? = null
            var documentsToDelete =
                appDatabase?.let { it.inspectionResultDocumentDao()?.getDocumentsBySyncStatus("Deleted", offset!!) }

                // "DeletedLocally" rows are read in a separate statement; they never reach the
                // server and are removed through deleteSingleLocalDocuments.
                appDatabase?.let { it.inspectionResultDocumentDao()?.getDocumentsBySyncStatus("DeletedLocally", offset!!) }?.let {
                    list = it.toMutableList()
                }

            if (list != null) {
                for (item in list!!) {
                    InspectionResultDocumentUtils.deleteSingleLocalDocuments(this, item)
                }
            }
            if (documentsToDelete != null) {
                for (document in documentsToDelete) {
                    // documentId is keyed as a string, so two null ids both become "null" and only
                    // the first of them is sent.
                    if (!delList.contains(document?.documentId.toString())) {
                        callDeleteInspectionResultDocument(currentSyncModel, document)
                        delList.add(document?.documentId.toString())
                    }
                }

            }

            // The step ends here whether or not the deletes have answered; their failures only
            // post an error notice.
            currentSyncModel.isSynced = true
            changeProgress(currentSyncModel.type)
        } catch (exception: Exception) {

            UtilsFun.logDebug("deldocu", "deleteInspectionResultDocument catch :" + exception.message + " ")
            showRetryNotifcation()
        }
    }

    /**
     * Runs the sub-project cleanup query of each table tied to sub-projects: locations, added
     * columns, groups, document registers, tasks, working forms, asset registers, pipelines, and
     * watch-keeping routes, equipment and features. It runs on the caller's thread and takes no
     * sub-project list; which rows go is decided by each DAO query.
     */
    private fun delteRelatedSutffToOldProjectIDs(appDatabase: AppDatabase) {
        appDatabase?.ccmLocationDao()?.deleteBuSupProjectsIds()
        appDatabase?.ccmAddColumnDao()?.deleteBuSupProjectsIds()
        appDatabase?.groupDao()?.deleteBuSupProjectsIds()
        appDatabase.alleVoDao().deleteBuSupProjectsIds()
        appDatabase.taskDao().deleteBuSupProjectsIds()
        appDatabase.workingFormDao().deleteLanneRioBysupPorject()
        appDatabase.cyvaTraCCDao().deleteBysupPorject()
        appDatabase.cyvaTraCCDao().deleteassetRegisterCCPipingBysupPorject()
        appDatabase.cyvaTraCCDao().deleteassetRegisterCCFeaturesBysupPorject()
        appDatabase.cyvaTraPipelineDao().deleteassetRegisterPipelineBysupPorject()
        appDatabase.watchKeepingDao().deletewkRouteBYSuop()
        appDatabase.wKEquipmentsDao().deletewkEquipmentuop()
        appDatabase.watchKeepingFeaturesDao().deleteWKFEATURESuop()

        appDatabase.cyvaTraCCDao().deletassetRegisterSE()
        appDatabase.cyvaTraCCDao().deleteassetRegisterSEFeatureSuop()

        appDatabase.cyvaTraCCDao().deleteassetRegisterMisc()
        appDatabase.cyvaTraCCDao().deleteassetRegisterCCMCoupon()
        appDatabase.cyvaTraCCDao().deleteassetRegisterCCMChemical()
        appDatabase.cyvaTraCCDao().deleteassetRegisterCCMSampling()
        appDatabase.cyvaTraCCDao().deleteassetRegisterCCMCathodic()
        appDatabase.cyvaTraCCDao().deleteassetRegisterCCMProduction()

    }

    /**
     * Sends one edited asset document; both outcomes re-enter editDocument on a new executor, a
     * failure after raising offset and posting an error named by documentName.
     */
    private fun editAssetDocument(currentSyncModel: SyncModel, documentToEdit: Document?) {
        DocumentSync.editDocument(this, documentToEdit, object : ResultCallback {
            override fun onSuccess(id: String, watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>) {
                val executor = Executors.newSingleThreadExecutor()
                executor.execute { editDocument(currentSyncModel) }
            }

            override fun onFailure(msg: String) {
                showErrorMessage(documentToEdit?.documentName, "update", "document")
                val executor = Executors.newSingleThreadExecutor()
                executor.execute { editDocument(currentSyncModel) }
            }
        })
    }

    /**
     * Sends one edited piping; success marks the local row Synced before the next editData round,
     * and failure names it by lineNumber.
     */
    private fun editCyvaTraCCPipings(currentSyncModel: SyncModel, cyvaTraToEdit: CyvaTraCCPiping?) {
        CyvaTraPipingRepository.editPiping(
            this,
            cyvaTraToEdit,
            object : ResultCallback {
                override fun onSuccess(
                    id: String,
                    watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>
                ) {
                    val executor = Executors.newSingleThreadExecutor()
                    executor.execute {
                        // The sent row leaves the "Edited" queue before the next round reads it (the helper's update runs on another thread).
                        appDatabase?.cyvaTraCCDao()?.updateCyvaTraCCPipingStatus(cyvaTraToEdit?.id.toString(), "Synced")
                        editData(currentSyncModel)
                    }
                }

                override fun onFailure(msg: String) {
                    showErrorMessage(cyvaTraToEdit?.lineNumber, "update", "asset")
                    val executor = Executors.newSingleThreadExecutor()
                    executor.execute { editData(currentSyncModel) }
                }
            })
    }

    /**
     * Sends one edited CC asset; errors name it by assetTagName, and the next round runs on a new
     * executor either way.
     */
    private fun editCyvaTraCCs(currentSyncModel: SyncModel, cyvaTraToEdit: CyvaTraCC?) {
        CyvaTraCCRepository.editCyvaTraCC(this, cyvaTraToEdit, object : ResultCallback {
            override fun onSuccess(id: String, watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>) {
                val executor = Executors.newSingleThreadExecutor()
                executor.execute {
                    // The sent row leaves the "Edited" queue before the next round reads it (the helper's update runs on another thread).
                    appDatabase?.cyvaTraCCDao()?.updateCyvaTraCCStatus(cyvaTraToEdit?.id.toString(), "Synced")
                    editData(currentSyncModel)
                }
            }

            override fun onFailure(msg: String) {
                showErrorMessage(cyvaTraToEdit?.assetTagName, "update", "asset")
                val executor = Executors.newSingleThreadExecutor()
                executor.execute { editData(currentSyncModel) }
            }
        })
    }

    private fun editCyvaTraPipeline(currentSyncModel: SyncModel, cyvaTraToEdit: CyvaTraPipeline?) {
        // cyvaTraToEdit!! throws before any remote call if the pipeline is null. In that
        // case no callback runs and editData is not continued from here. The same holds for the
        // equipment, feature and route variants.
        CyvaTraSyncManager.editPipelineRemote(
            this,
            cyvaTraToEdit!!,
            object : ResultCallback {
                override fun onSuccess(
                    id: String,
                    watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>
                ) {
                    val executor = Executors.newSingleThreadExecutor()
                    executor.execute {
                        // The sent row leaves the "Edited" queue before the next round reads it (the helper's update runs on another thread).
                        appDatabase?.cyvaTraPipelineDao()?.updateCyvaTraPiplLine(cyvaTraToEdit!!.apply { syncStatus = "Synced" })
                        editData(currentSyncModel)
                    }
                }

                override fun onFailure(msg: String) {
                    showErrorMessage(cyvaTraToEdit?.pipeline_tag, "update", "asset")
                    val executor = Executors.newSingleThreadExecutor()
                    executor.execute { editData(currentSyncModel) }
                }
            })
    }

    /**
     * Sends one edited SE asset; success marks it Synced by local id, failure raises offset and
     * names it by assetTagName.
     */
    private fun editCyvaTraSE(currentSyncModel: SyncModel, cyvaTraToEdit: CyvaTraSE?) {
        CyvaTraRepository.editSERemote(this, cyvaTraToEdit, object : ResultCallback {
            override fun onSuccess(id: String, watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>) {
                val executor = Executors.newSingleThreadExecutor()
                executor.execute {
                    // The sent row leaves the "Edited" queue before the next round reads it (the helper's update runs on another thread).
                    appDatabase?.cyvaTraCCDao()?.updateCyvaTraSEStatus(cyvaTraToEdit?.id.toString(), "Synced")
                    editData(currentSyncModel)
                }
            }

            override fun onFailure(msg: String) {
                showErrorMessage(cyvaTraToEdit?.assetTagName, "update", "asset")
                val executor = Executors.newSingleThreadExecutor()
                executor.execute { editData(currentSyncModel) }
            }
        })
    }

    /**
     * The edited equipment is sent through createEquipmentRemoteBlocking rather than an edit call,
     * then marked Synced by its local id; errors name it by equipment_tag.
     */
    private fun editCyvaTraWKEqupmnet(currentSyncModel: SyncModel, cyvaTraToEdit: WkEquipments?) {
        CyvaTraSyncManager.createEquipmentRemoteBlocking(this, cyvaTraToEdit!!, object : ResultCallback {
            override fun onSuccess(id: String, watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>) {
                val executor = Executors.newSingleThreadExecutor()
                executor.execute {
                    // The sent row leaves the "Edited" queue before the next round reads it (the helper leaves the row as it is).
                    appDatabase?.wKEquipmentsDao()?.updateStatsuForWKEquipment(cyvaTraToEdit!!.id, "Synced")
                    editData(currentSyncModel)
                }
            }

            override fun onFailure(msg: String) {
                showErrorMessage(cyvaTraToEdit?.equipment_tag, "update", "asset")
                val executor = Executors.newSingleThreadExecutor()
                executor.execute { editData(currentSyncModel) }
            }
        })
    }

    /**
     * Sends one edited watch-keeping feature; errors name it by feature_tag.
     */
    private fun editCyvaTraWKFeature(currentSyncModel: SyncModel, cyvaTraToEdit: WKFeatures?) {
        CyvaTraSyncManager.editFeaturesRemote(
            this,
            cyvaTraToEdit!!,
            object : ResultCallback {
                override fun onSuccess(
                    id: String,
                    watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>
                ) {
                    val executor = Executors.newSingleThreadExecutor()
                    executor.execute {
                        // The sent row leaves the "Edited" queue before the next round reads it (the helper's update runs on another thread).
                        appDatabase?.watchKeepingFeaturesDao()?.updateStatsuForWKFeatrure(cyvaTraToEdit!!.id, "Synced")
                        editData(currentSyncModel)
                    }
                }

                override fun onFailure(msg: String) {
                    showErrorMessage(cyvaTraToEdit?.feature_tag, "update", "asset")
                    val executor = Executors.newSingleThreadExecutor()
                    executor.execute { editData(currentSyncModel) }
                }
            })
    }

    /**
     * Sends one edited route; errors name it by name.
     */
    private fun editCyvaTraWKRoute(currentSyncModel: SyncModel, cyvaTraToEdit: WKRoute?) {
        CyvaTraSyncManager.editRouteRemote(this, cyvaTraToEdit!!, object : ResultCallback {
            override fun onSuccess(id: String, watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>) {
                val executor = Executors.newSingleThreadExecutor()
                executor.execute {
                    // The sent row leaves the "Edited" queue before the next round reads it (the helper's update runs on another thread).
                    appDatabase?.watchKeepingDao()?.updateStatsuForWKRoute(cyvaTraToEdit?.id.toString(), "Synced")
                    editData(currentSyncModel)
                }
            }

            override fun onFailure(msg: String) {
                showErrorMessage(cyvaTraToEdit?.name, "update", "asset")
                val executor = Executors.newSingleThreadExecutor()
                executor.execute { editData(currentSyncModel) }
            }
        })
    }

    /**
     * Sends one edited CC feature; errors name it by featureId.
     */
    private fun editAssetRegistersCCFeature(currentSyncModel: SyncModel, cyvaTraToEdit: CyvaTraCCFeatures?) {
        CyvaTraCCSync.editFeatureRemote(this, cyvaTraToEdit, object : ResultCallback {
            override fun onSuccess(id: String, watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>) {
                val executor = Executors.newSingleThreadExecutor()
                executor.execute {
                    // The sent row leaves the "Edited" queue before the next round reads it (the helper's update runs on another thread).
                    appDatabase?.cyvaTraCCDao()?.updateCyvaTraCCFeaturesStatusById(cyvaTraToEdit?.id.toString(), "Synced")
                    editData(currentSyncModel)
                }
            }

            override fun onFailure(msg: String) {
                showErrorMessage(cyvaTraToEdit?.featureId, "update", "asset")
                val executor = Executors.newSingleThreadExecutor()
                executor.execute { editData(currentSyncModel) }
            }
        })
    }

    /**
     * Sends one edited cathodic record; errors name it by locationDescription.
     */
    private fun editAssetRegistersCCMCathodic(currentSyncModel: SyncModel, cyvaTraToEdit: CyvaTraCCMCathodic?) {
        CyvaTraSyncManager.editCathodicRemote(this, cyvaTraToEdit, object : ResultCallback {
            override fun onSuccess(id: String, watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>) {
                val executor = Executors.newSingleThreadExecutor()
                executor.execute {
                    // The sent row leaves the "Edited" queue before the next round reads it (the helper's update runs on another thread).
                    appDatabase?.cyvaTraCCDao()?.updateCyvaTraCCMCathodicStatus(cyvaTraToEdit?.id.toString(), "Synced")
                    editData(currentSyncModel)
                }
            }

            override fun onFailure(msg: String) {
                showErrorMessage(cyvaTraToEdit?.locationDescription, "update", "asset")
                val executor = Executors.newSingleThreadExecutor()
                executor.execute { editData(currentSyncModel) }
            }
        })
    }

    /**
     * Sends one edited chemical record; errors name it by locationDescription.
     */
    private fun editAssetRegistersCCMChemical(currentSyncModel: SyncModel, cyvaTraToEdit: CyvaTraCCMChemical?) {
        CyvaTraChemicalSync.editRemote(this, cyvaTraToEdit, object : ResultCallback {
            override fun onSuccess(id: String, watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>) {
                val executor = Executors.newSingleThreadExecutor()
                executor.execute {
                    // The sent row leaves the "Edited" queue before the next round reads it (the helper's update runs on another thread).
                    appDatabase?.cyvaTraCCDao()?.updateCyvaTraCCMChemicalStatus(cyvaTraToEdit?.id.toString(), "Synced")
                    editData(currentSyncModel)
                }
            }

            override fun onFailure(msg: String) {
                showErrorMessage(cyvaTraToEdit?.locationDescription, "update", "asset")
                val executor = Executors.newSingleThreadExecutor()
                executor.execute { editData(currentSyncModel) }
            }
        })
    }

    /**
     * Message codes for the Messenger clients: IncomingHandler handles MSG_REGISTER_CLIENT and
     * MSG_SAY_HELLO, and MSG_STOP_SERVICE is sent to clients.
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
         * Runs on the main looper, so mClients is changed on the main thread here.
         */
        override fun handleMessage(msg: Message) {
            when (msg.what) {

                MSG_REGISTER_CLIENT -> {
                    // The client's replyTo Messenger is kept until a send to it fails.
                    mClients.add(msg.replyTo)
                    mWorkValueReceivedFromActivity = msg.arg1
                    // A client that registers after the initial sync has finished is told at once
                    // to stop, and the flag is cleared, so only the first registration after that
                    // gets the message.
                    if (isInitialSyncFinished) {
                        isInitialSyncFinished = false
                        sendMessageToUI(MSG_STOP_SERVICE)
                    }
                }

                MSG_SAY_HELLO -> {
                    Toast.makeText(applicationContext, "hello!", Toast.LENGTH_SHORT).show()
                }

                else -> {
                    super.handleMessage(msg)
                }
            }
        }
    }

    /**
     * Sends a message to clients.
     */
    private fun sendMessageToUI(value: Int) {
        // Iterates with a ListIterator so dead clients can be removed while walking the list; each
        // client gets a message whose what is value and whose arg1 and arg2 are 0.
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
     * Sends one edited coupon through CouponSyncRepository.actions.editCyvaTra; errors name it by
     * locationDescription.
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
                        Executors.newSingleThreadExecutor().execute {
                            // The sent row leaves the "Edited" queue before the next round reads it (the helper's update runs on another thread).
                            appDatabase?.cyvaTraCCDao()?.updateCyvaTraCCMCouponStatus(cyvaTraToEdit?.id.toString(), "Synced")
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

    /**
     * Sends one edited production record; success marks it Synced before the next editData round.
     */
    private fun editAssetRegistersCCMProduction(
        currentSyncModel: SyncModel,
        cyvaTraToEdit: CyvaTraCCMProduction?,
    ) {

        CyvaTraCCMProductionSync.editRemote(this, cyvaTraToEdit,
            object : ResultCallback {
                override fun onSuccess(
                    id: String,
                    watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>
                ) {
                    Executors.newSingleThreadExecutor().execute {
                        // The sent row leaves the "Edited" queue before the next round reads it (the helper's update runs on another thread).
                        appDatabase?.cyvaTraCCDao()?.updateCyvaTraCCMProductionStatus(cyvaTraToEdit?.id.toString(), "Synced")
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

    /**
     * Sends one edited sampling record; errors name it by locationDescription.
     */
    private fun editAssetRegistersCCMSamling(
        currentSyncModel: SyncModel,
        cyvaTraToEdit: CyvaTraCCMSampling?,
    ) {

        CyvaTraCCMSamplingSync.editRemote(this, cyvaTraToEdit,
            object : ResultCallback {
                override fun onSuccess(
                    id: String,
                    watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>
                ) {
                    Executors.newSingleThreadExecutor().execute {
                        // The sent row leaves the "Edited" queue before the next round reads it (the helper's update runs on another thread).
                        appDatabase?.cyvaTraCCDao()?.updateCyvaTraCCMSamplingStatus(cyvaTraToEdit?.id.toString(), "Synced")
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

    /**
     * Sends one edited misc asset; errors name it by assetTagName.
     */
    private fun editAssetRegistersMisc(
        currentSyncModel: SyncModel,
        cyvaTraToEdit: CyvaTraMisc?,
    ) {

        CyvaTraMiscRepository.editCyvaTraMisc(this, cyvaTraToEdit,
            object : ResultCallback {
                override fun onSuccess(
                    id: String,
                    watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>
                ) {
                    Executors.newSingleThreadExecutor().execute {
                        // The sent row leaves the "Edited" queue before the next round reads it (the helper's update runs on another thread).
                        appDatabase?.cyvaTraCCDao()?.updateCyvaTraMiscStatus(cyvaTraToEdit?.id.toString(), "Synced")
                        editData(currentSyncModel)
                    }
                }
                override  fun onFailure(msg: String) {
                    showErrorMessage(cyvaTraToEdit?.assetTagName, "update", "asset")
                    Executors.newSingleThreadExecutor().execute {
                        editData(currentSyncModel)
                    }
                }

            })
    }

    /**
     * Sends one edited SE feature; errors name it by featureId.
     */
    private fun editAssetRegistersSEFeature(
        currentSyncModel: SyncModel,
        cyvaTraToEdit: CyvaTraSEFeatures?,
    ) {

        CyvaTraSEFeatureRepository.editRemote(this, cyvaTraToEdit,
            object : ResultCallback {
                override fun onSuccess(
                    id: String,
                    watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>
                ) {
                    Executors.newSingleThreadExecutor().execute {
                        // The sent row leaves the "Edited" queue before the next round reads it (the helper's update runs on another thread).
                        appDatabase?.cyvaTraCCDao()?.updateCyvaTraSEFeaturesStatusById(cyvaTraToEdit?.id.toString(), "Synced")
                        editData(currentSyncModel)
                    }
                }
                override  fun onFailure(msg: String) {
                    showErrorMessage(cyvaTraToEdit?.featureId, "update", "asset")
                    Executors.newSingleThreadExecutor().execute {
                        editData(currentSyncModel)
                    }
                }

            })
    }

    // A missing database or DAO passes null on to the edit handler; an empty result marks the step as synced.
    private fun editData(currentSyncModel: SyncModel) {
        try {
            // Each branch reads "Edited" rows at the current offset and sends element 0; it
            // returns right after starting the call, and the callback re-enters editData for the
            // next row.
            if (currentSyncModel.type == "asset-register-cc-edit") {
                // edit
                val cyvaTraData = appDatabase?.cyvaTraCCDao()?.getCyvaTraCCsBySyncStatus("Edited", offset!!)
                cyvaTraData?.let {
                    if (it.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        editCyvaTraCCs(currentSyncModel, cyvaTraData[0])
                        return
                    }
                } ?: editCyvaTraCCs(currentSyncModel, null)
            } else if (currentSyncModel.type == "cyvaTra-pipeline_edit") {

                val cyvaTraPipeline = appDatabase?.cyvaTraPipelineDao()?.getCyvaTraPipelineBySyncStatus("Edited", offset!!)
                cyvaTraPipeline?.let {
                    if (it.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        editCyvaTraPipeline(currentSyncModel, cyvaTraPipeline.get(0))
                        return
                    }
                } ?: editCyvaTraPipeline(currentSyncModel, null)
            } else if (currentSyncModel.type == "cyvaTra-wke_edit") {

                val cyvaTraWkRoute = appDatabase?.watchKeepingDao()?.getCyvaTraWKRoutesBySyncStatus("Edited", offset!!)
                cyvaTraWkRoute?.let {
                    if (it.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        editCyvaTraWKRoute(currentSyncModel, cyvaTraWkRoute.get(0))
                        return
                    }
                } ?: editCyvaTraWKRoute(currentSyncModel, null)

            } else if (currentSyncModel.type == "cyvaTra-wke_equipment_edit") {

                val cyvaTraWkEqupmnet = appDatabase?.wKEquipmentsDao()?.getEqupmnetBySyncStatus("Edited", offset!!)
                cyvaTraWkEqupmnet?.let {
                    if (it.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        editCyvaTraWKEqupmnet(currentSyncModel, cyvaTraWkEqupmnet.get(0))
                        return
                    }

                } ?: editCyvaTraWKEqupmnet(currentSyncModel, null)

            } else if (currentSyncModel.type == "cyvaTra-wke_feature_edit") {

                // Features take offset as nullable, so no !! here.
                val cyvaTraWkFeature = appDatabase?.watchKeepingFeaturesDao()?.getFeaturesBysyncStatus("Edited", offset)
                cyvaTraWkFeature?.let {
                    if (it.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        editCyvaTraWKFeature(currentSyncModel, cyvaTraWkFeature.get(0))
                        return
                    }

                } ?: editCyvaTraWKFeature(currentSyncModel, null)

                // Pipings
            } else if (currentSyncModel.type == "asset-register-piping-edit") {
                val cyvaTraPiping = appDatabase?.cyvaTraCCDao()?.getCyvaTraCCPipingsBySyncStatus("Edited", offset!!)
                cyvaTraPiping?.let {
                    if (it.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        editCyvaTraCCPipings(currentSyncModel, cyvaTraPiping[0])
                        return
                    }
                } ?: editCyvaTraCCPipings(currentSyncModel, null)

                // Features
            } else if (currentSyncModel.type == "asset-register-cc-feature-edit") {
                val cyvaTraFeatures = appDatabase?.cyvaTraCCDao()?.getAssetRegistersCCFeatureBySyncStatus("Edited", offset!!)
                cyvaTraFeatures?.let {
                    if (it.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        editAssetRegistersCCFeature(currentSyncModel, cyvaTraFeatures.get(0))
                        return
                    }
                } ?: editAssetRegistersCCFeature(currentSyncModel, null)
            } else if (currentSyncModel.type == "asset-register-se-edit") {
                val assetRegistersSE = appDatabase?.cyvaTraCCDao()?.getAssetRegistersSEBySyncStatus("Edited", offset!!)
                assetRegistersSE?.let {
                    if (it.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        editCyvaTraSE(currentSyncModel, assetRegistersSE.get(0))
                        return
                    }
                } ?: editCyvaTraSE(currentSyncModel, null)
            } else if (currentSyncModel.type == "asset-register-se-feature-edit") {
                val assetRegistersSEFeature = appDatabase?.cyvaTraCCDao()?.getAssetRegistersSEFeatureBySyncStatus("Edited", offset!!)
                assetRegistersSEFeature?.let {
                    if (it.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        editAssetRegistersSEFeature(currentSyncModel, assetRegistersSEFeature.get(0))
                        return
                    }
                } ?: editAssetRegistersSEFeature(currentSyncModel, null)
            } else if (currentSyncModel.type == "asset-register-misc-edit") {
                val assetRegistersMisc = appDatabase?.cyvaTraCCDao()?.getAssetRegistersMiscBySyncStatus("Edited", offset!!)
                assetRegistersMisc?.let {
                    if (it.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        editAssetRegistersMisc(currentSyncModel, assetRegistersMisc.get(0))
                        return
                    }
                } ?: editAssetRegistersMisc(currentSyncModel, null)
            } else if (currentSyncModel.type == "asset-register-ccm-sampling-edit") {
                val assetRegistersCCMSampling = appDatabase?.cyvaTraCCDao()?.getAssetRegistersCCMSamplingBySyncStatus("Edited", offset!!)
                assetRegistersCCMSampling?.let {
                    if (it.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        editAssetRegistersCCMSamling(currentSyncModel, assetRegistersCCMSampling.get(0))
                        return
                    }
                } ?: editAssetRegistersCCMSamling(currentSyncModel, null)

            } else if (currentSyncModel.type == "asset-register-ccm-chemical-edit") {

                val assetRegistersCCMChemical = appDatabase?.cyvaTraCCDao()?.getAssetRegistersCCMChemicalBySyncStatus("Edited", offset!!)
                assetRegistersCCMChemical?.let {
                    if (it.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        editAssetRegistersCCMChemical(currentSyncModel, assetRegistersCCMChemical.get(0))
                        return
                    }

                } ?: editAssetRegistersCCMChemical(currentSyncModel, null)

            } else if (currentSyncModel.type == "asset-register-ccm-cathodic-edit") {
                val assetRegistersCCMCathodic = appDatabase?.cyvaTraCCDao()?.getAssetRegistersCCMCathodicBySyncStatus("Edited", offset!!)
                assetRegistersCCMCathodic?.let {
                    if (it.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        editAssetRegistersCCMCathodic(currentSyncModel, assetRegistersCCMCathodic.get(0))
                        return
                    }

                } ?: editAssetRegistersCCMCathodic(currentSyncModel, null)
            } else if (currentSyncModel.type == "asset-register-ccm-coupon-edit") {
                val assetRegistersCCMCoupon = appDatabase?.cyvaTraCCDao()?.getAssetRegistersCCMCouponBySyncStatus("Edited", offset!!)
                assetRegistersCCMCoupon?.let {
                    if (it.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        editAssetRegistersCCMCoupon(currentSyncModel, assetRegistersCCMCoupon.get(0))
                        return
                    }
                } ?: editAssetRegistersCCMCoupon(currentSyncModel, null)
            } else if (currentSyncModel.type == "asset-register-ccm-production-edit") {

                val assetRegistersCCMProduction = appDatabase?.cyvaTraCCDao()?.getAssetRegistersCCMProductionBySyncStatus("Edited", offset!!)
                assetRegistersCCMProduction?.let {
                    if (it.size == 0) {
                        currentSyncModel.isSynced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        editAssetRegistersCCMProduction(currentSyncModel, assetRegistersCCMProduction.get(0))
                        return
                    }
                } ?: editAssetRegistersCCMProduction(currentSyncModel, null)
            }
        } catch (ex: Exception) {
            // Unlike addData, the exception is not passed to AppUtils.logException; only a debug
            // line and the retry notification follow.
            UtilsFun.I("editDataSync", "editData: exception " + ex.message + " " + ex.cause + " ")
            showRetryNotifcation()

        }
    }

    /**
     * Sends the first "Edited" working form that is neither open nor auto-saved; with no database
     * newList is null and callEditForm gets null.
     */
    internal fun editForm(currentSyncModel: SyncModel) {
        try {

            // edit
            val workingForm = appDatabase?.workingFormDao()?.getLanneRioBySyncStatus("Edited", offset!!)
            val newList = if (workingForm != null) ArrayList<WorkingForm>() else null //creating a new ArrayList to add the new filtered elements
            workingForm?.let {
                for (wrm in workingForm) {
                    if (wrm.currentlyOpened != "1" && wrm.autoSaved != "1") newList?.add(wrm)
                }
            }

            // An empty filtered list ends the step even while skipped forms are still "Edited";
            // they stay in that status for a later pass.
            if (newList != null && newList.isEmpty()) {
                currentSyncModel.isSynced = true
                changeProgress(currentSyncModel.type)
                appDatabase?.workingFormDao()?.getLanneRioBySyncStatus("Edited", offset!!)
                return
            } else {
                callEditForm(currentSyncModel, newList?.get(0))
                return
            }

        } catch (ex: Exception) {
            AppUtils.logException(ex)
            showRetryNotifcation()

        }
    }

    /**
     * Sends "Edited" asset documents one per round; with no database editAssetDocument is called
     * with null.
     */
    private fun editDocument(currentSyncModel: SyncModel) {
        try {
            val editdocument = appDatabase?.documentDao()?.getDocumentsBySyncStatus("Edited", offset!!)
            if (editdocument != null && editdocument.isEmpty()) {
                currentSyncModel.isSynced = true
                changeProgress(currentSyncModel.type)
                return
            } else {
                editAssetDocument(currentSyncModel, editdocument?.get(0))
                return
            }
        } catch (ex: Exception) {
            AppUtils.logException(ex)
            showRetryNotifcation()

        }
    }

    /**
     * Sends "Edited" form documents one per round through callEditFormDocument.
     */
    private fun editFormDocument(currentSyncModel: SyncModel) {
        try {
            // edit
            val editdocument = appDatabase?.formDocumentDao()?.getDocumentsBySyncStatus("Edited", offset!!)
            if (editdocument != null && editdocument.isEmpty()) {
                currentSyncModel.isSynced = true
                changeProgress(currentSyncModel.type)
                return
            } else {
                callEditFormDocument(currentSyncModel, editdocument?.get(0))
                return
            }

        } catch (ex: Exception) {
            AppUtils.logException(ex)
            showRetryNotifcation()

        }
    }

    /**
     * With no database the list is null, the size test is false, and the call goes out with null.
     */
    private fun editInspectionResultDocument(currentSyncModel: SyncModel) {
        try {
            val isDocumentsEdited =
                appDatabase?.inspectionResultDocumentDao()?.getDocumentsBySyncStatus("Edited", offset!!)
            if (isDocumentsEdited?.size == 0) {
                currentSyncModel.isSynced = true;
                changeProgress(currentSyncModel.type)
                return
            }
            callEditInspectionResultDocument(currentSyncModel, isDocumentsEdited?.get(0))

        } catch (e: Exception) {
            AppUtils.logException(e)
            showRetryNotifcation()
            return
        }

    }

    /**
     * Downloads one step and hands the response to the handler for its type. The Retrofit call
     * runs with execute(), so this blocks and cannot run on the main thread. A failed or
     * unsuccessful response shows the retry notification and leaves the step unsynced.
     */
    private fun fetchData(currentSyncModel: SyncModel) {
        var response: Response<GlobalResponse<Any>>
        try {
            val application = this.application
            // A REST service is built for every step.
            val restService = AppUtils.createRestService(this, (application as App), true, true)

            // The stored date of this step's last completed download is sent with the request.
            var lastSyncRow = appDatabase?.lastSyncDateDao()?.getLastSyncStep(currentSyncModel.type)
            // user-data, master-data and route steps always ask without a date, and so does every
            // step once a sub-project change has been seen.
            if (currentSyncModel.type == "user-data" || currentSyncModel.type == "master-data" || this.supProjectChanged || currentSyncModel.type == "cyvaTra-wk-route") {
                lastSyncRow = null
            }

            // A change in the accessible routes forces one full docRegister fetch; the flag is
            // cleared at once.
            if (currentSyncModel.type == "docRegister" && ReisteictedRoute) {
                this.ReisteictedRoute = false
                lastSyncRow = null
            }
            if (currentSyncModel.type == "cyvaTra-wk-checklist-item") {
                // The checklist-item step downloads in full once after an app update, then clears
                // the first-time marker.
                if (SessionKeys.isFirstTimeAfterUpdate(this.applicationContext)) {
                    SessionKeys.saveFirstTimeAfterUpdate(this.applicationContext, false)
                    lastSyncRow = null
                }
            }
            // True when no date is sent; it reaches the handlers as shouldInsertList or firstTime.
            val callSyncFTKey: Boolean = lastSyncRow.isNullOrEmpty()


            // Category-specific form steps are fetched from the shared forms endpoints
            val type = when {
                // Example: "forms-se" is requested as "forms" and "working-forms-ccm" as
                // "working-forms"; the handler below is still chosen by the full step name.
                currentSyncModel.type == "forms-cc" || currentSyncModel.type == "forms-se" || currentSyncModel.type == "forms-misc" || currentSyncModel.type == "forms-ccm" || currentSyncModel.type == "forms-pipline" || currentSyncModel.type == "forms-wk" -> "forms"
                currentSyncModel.type == "working-forms-cc" || currentSyncModel.type == "working-forms-se" || currentSyncModel.type == "working-forms-misc" || currentSyncModel.type == "working-forms-ccm" || currentSyncModel.type == "working-forms-wk" -> "working-forms"
                else -> currentSyncModel.type
            }


            // type equals the step name here, since the when above leaves "working-forms-pipline"
            // unmapped; this step uses its own endpoint with the plain "working-forms" type and a
            // pipeline response shape.
            if (type == "working-forms-pipline") {
                // With load-more, start and limit select the page; otherwise both are sent as
                // null.
                val pipelineCall = if (currentSyncModel.withLoadMore) {
                    restService.syncPiplineLanneRio(currentSyncModel.id,
                        "working-forms",
                        start,
                        limit,
                        lastSyncRow?.replace(" ", "+", true))
                } else {
                    restService.syncPiplineLanneRio(currentSyncModel.id,
                        "working-forms",
                        null,
                        null,
                        lastSyncRow?.replace(" ", "+", true))
                }
                val pipelineResponse = pipelineCall.execute()

                try {
                    if (!pipelineResponse.isSuccessful) {
                        showRetryNotifcation()
                        return
                    }
                    if (currentSyncModel.type == "working-forms-pipline") {
                        handleLanneRioDataForPiplLine(pipelineResponse,
                            currentSyncModel.type,
                            currentSyncModel.id,
                            callSyncFTKey)
                    }
                } catch (exception: Exception) {
                    UtilsFun.logDebug("pipline_firsttask",
                        "fetchData  catch $exception  asset rgister type:${currentSyncModel.type} ")
                    AppUtils.logException(exception)
                    showRetryNotifcation()
                }
                // The pipeline branch returns here, so the generic request below is never made for
                // it.
                return
            }

            if (currentSyncModel.type == "activities-upcoming" || currentSyncModel.type == "activities-history" || currentSyncModel.type == "activities-overdue") {
            }

            val call: Call<GlobalResponse<Any>>
            call = if (currentSyncModel.withLoadMore) {
                restService.sync(currentSyncModel.id,
                    type,
                    start,
                    limit,
                    lastSyncRow?.replace(" ", "+", true))
            } else {
                restService.sync(currentSyncModel.id,
                    type,
                    null,
                    null,
                    lastSyncRow?.replace(" ", "+", true))
            }

            // Blocks until the server answers; a network error throws into the outer catch, which
            // shows the retry notification.
            response = call.execute()

            // A STOP or KILL that arrived while the request ran ends the step here without storing
            // anything.
            if (getServiceState(this) == ServiceState.STOPPED) return

            try {
                // An unsuccessful HTTP status also ends the pass; the step stays unsynced, so
                // retryService fetches it again.
                if (!response.isSuccessful) {
                    showRetryNotifcation()
                    return
                }

                // User, master and CCM lookup handlers parse on this thread; asset registers,
                // document registers, tasks, forms, skeletons and pipeline specifications are
                // saved on a new executor, which then moves the progress on.
                if (currentSyncModel.type == "user-data") {
                    handleUserData(response, currentSyncModel.type)
                } else if (currentSyncModel.type == "cyvaTra-cc" ||
                    currentSyncModel.type == "cyvaTra-cc-piping" ||
                    currentSyncModel.type == "cyvaTra-cc-features" ||
                    currentSyncModel.type == "cyvaTra-se" ||
                    currentSyncModel.type == "cyvaTra-se-features" ||
                    currentSyncModel.type == "cyvaTra-misc" ||
                    currentSyncModel.type == "cyvaTra-ccm-chemical" ||
                    currentSyncModel.type == "cyvaTra-ccm-cathodic" ||
                    currentSyncModel.type == "cyvaTra-ccm-coupon" ||
                    currentSyncModel.type == "cyvaTra-ccm-production" ||
                    currentSyncModel.type == "cyvaTra-ccm-sampling" ||
                    currentSyncModel.type == "cyvaTra-pipeline" ||
                    currentSyncModel.type == "cyvaTra-wk-route" ||
                    currentSyncModel.type == "cyvaTra-wk-feature" ||
                    currentSyncModel.type == "cyvaTra-wk-equipment" ||
                    currentSyncModel.type == "cyvaTra-wk-checklist" ||
                    currentSyncModel.type == "cyvaTra-wk-checklist-item"
                ) {
                    handleCyvaTraData(response,
                        currentSyncModel.type,
                        currentSyncModel.id,
                        callSyncFTKey)
                } else if (currentSyncModel.type == "master-data") {
                    handleMasterData(response, currentSyncModel.type)
                } else if (currentSyncModel.type == "ccm-locations") {
                    handleCCMLocations(response, currentSyncModel.type)
                } else if (currentSyncModel.type == "ccm-activities") {
                    handleCCMActivities(response, currentSyncModel.type)
                } else if (currentSyncModel.type == "ccm-activity-locations") {
                    handleActivityLocations(response, currentSyncModel.type)
                } else if (currentSyncModel.type == "ccm-addcolumns") {
                    handleCCMAddColumn(response, currentSyncModel.type)
                } else if (currentSyncModel.type == "misc-group") {
                    handleMiscGroup(response, currentSyncModel.type)
                } else if (currentSyncModel.type == "docRegister") {
                    handleAlleVoData(response, currentSyncModel.type)
                } else if (currentSyncModel.type == "activities-upcoming" || currentSyncModel.type == "activities-history" || currentSyncModel.type == "activities-overdue") {
                    handleTaskData(response, currentSyncModel.type)
                } else if (currentSyncModel.type == "forms-cc" || currentSyncModel.type == "forms-se" || currentSyncModel.type == "forms-misc" || currentSyncModel.type == "forms-ccm" || currentSyncModel.type == "forms-pipline" || currentSyncModel.type == "forms-wk") {
                    // Form libraries receive the step's id as their asset category id.
                    handleRalneRixData(response, currentSyncModel.type, currentSyncModel.id)
                } else if (currentSyncModel.type == "working-forms-cc" || currentSyncModel.type == "working-forms-se" || currentSyncModel.type == "working-forms-misc" || currentSyncModel.type == "working-forms-ccm" || currentSyncModel.type == "working-forms-wk") {
                    handleLanneRioData(response,
                        currentSyncModel.type,
                        currentSyncModel.id,
                        callSyncFTKey)
                } else if (currentSyncModel.type == "dynamic-form-skeleton") {
                    handleDynamicFormSkeletonData(response, currentSyncModel.type)
                } else if (currentSyncModel.type == "pipeline-specification") {
                    handleDynamicAdavancedFieldsPipelines(response, currentSyncModel.type)
                }
            } catch (exception: Exception) {
                UtilsFun.logDebug("pipline_firsttask",
                    "fetchData  catch $exception  asset rgister type:${currentSyncModel.type} ")
                AppUtils.logException(exception)
                showRetryNotifcation()
            }


        } catch (exception: Exception) {
            UtilsFun.logDebug("pipline_firsttask",
                "fetchData  catch finl one $exception  asset rgister type:${currentSyncModel.type} ")
            AppUtils.logException(exception)
            showRetryNotifcation()
        }


    }

    /**
     * Reads "inspection_results" from a form's JSON as a list; any parse error, a missing key
     * included, gives an empty list instead of throwing.
     */
    private fun getWKInspcetionResultModel(autoSavedJsonFormData: String): ArrayList<WatchKeepingInspectionResult> {

        return try {
            val jsonObj = JSONObject(autoSavedJsonFormData)
            val resultsJsonArray = jsonObj.getJSONArray("inspection_results")
            val type = object : TypeToken<ArrayList<WatchKeepingInspectionResult>>() {}.type
            val gson = GsonBuilder().setPrettyPrinting().serializeNulls().create()
            gson.fromJson<ArrayList<WatchKeepingInspectionResult>>(resultsJsonArray.toString(),
                type) as ArrayList<WatchKeepingInspectionResult>

        } catch (e: java.lang.Exception) {
            UtilsFun.logDebug("jsondynaSent",
                "getWKInspcetionResultModel: catch model ${e.cause} ${e.message}")
            ArrayList<WatchKeepingInspectionResult>()
        }

    }

    /**
     * Replaces the form's "attachments" object with the merged documents and notes and returns the
     * whole JSON as text. On any failure it returns an empty string, which the JSONObject
     * constructor in mergeResult then rejects with JSONException.
     */
    private fun formMergedAttachmnetSectionJsonObject(
        autoSavedJsonFormData: String,
        mergedFormDocments: ArrayList<FormDocument>,
        mergedAttahcmentComment: String,
    ): String {
        return try {

            val gson = GsonBuilder().setPrettyPrinting().serializeNulls().create()
            val attachmentObj = JSONObject()
            attachmentObj.put("additional_notes", mergedAttahcmentComment)
            attachmentObj.put("documents", JSONArray(gson.toJson(mergedFormDocments)))
            val jsonObject = JSONObject(autoSavedJsonFormData)
            jsonObject.put("attachments", attachmentObj)
            jsonObject.toString()

        } catch (e: java.lang.Exception) {
            UtilsFun.logDebug("jsondynaSent",
                "formMergedAttachmnetSectionJsonObject: ${e.cause} ${e.message}")
            ""
        }

    }

    /**
     * Throws JSONException when the JSON has no "attachments" object or no "additional_notes"
     * string; mergeMainFormAttahcmentSection lets it propagate.
     */
    private fun getFormAttchmanetCommnet(autoSavedJsonFormData: String): String {

        val jsonObject = JSONObject(autoSavedJsonFormData)
        val attachmentJsonObj = jsonObject.getJSONObject("attachments")
        return attachmentJsonObj.getString("additional_notes")


    }

    /**
     * Parses the activity-location list here, saves it on an executor that is not awaited, then
     * records the sync date and advances before the insert has run.
     */
    private fun handleActivityLocations(
        response: Response<GlobalResponse<Any>>?,
        syncStep: String,
    ) {
        val gson = Gson()
        val data = gson.toJsonTree(response?.body()?.data)
        val type = TypeToken.getParameterized(MutableList::class.java, LocationIdsObject::class.java).type
        val activities = Gson().fromJson<List<LocationIdsObject>>(data, type)
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            appDatabase?.locationIdsObjectDao()?.insertList(activities)
        }
        syncModels?.get(syncStep)?.isSynced = true
        insertLastSyncDate(syncStep)
        // changeProgress gets a written-out name, so it has to equal this step's key in
        // syncModels.
        changeProgress("ccm-activity-locations")
    }

    /**
     * Moves the asset-register save onto a new thread; saveAssetRegisters finishes the step itself
     * through setSyncAndChangeProgress.
     */
    private fun handleCyvaTraData(
        response: Response<GlobalResponse<Any>>,
        syncStep: String,
        assetCategoryId: String,
        shouldInsertList: Boolean,
    ) {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            saveAssetRegisters(response, syncStep, assetCategoryId, shouldInsertList)
        }
    }

    /**
     * Parses CCM activities on the fetch thread and queues only the insert; the step advances
     * before the rows are written.
     */
    private fun handleCCMActivities(
        response: Response<GlobalResponse<Any>>?,
        syncStep: String,
    ) {
        val gson = Gson()
        val data = gson.toJsonTree(response?.body()?.data)
        val type = TypeToken.getParameterized(MutableList::class.java, CCMActivity::class.java).type
        val activities = Gson().fromJson<List<CCMActivity>>(data, type)
        val executor = Executors.newSingleThreadExecutor()
        executor.execute { appDatabase?.ccmActivityDao()?.insertList(activities) }
        syncModels?.get(syncStep)?.isSynced = true
        insertLastSyncDate(syncStep)
        changeProgress("ccm-activities")
    }

    /**
     * Builds the determinate progress notification from 0 to 100. On API 33 and above it asks for
     * the foreground notification to be shown at once instead of after the system's usual delay.
     */
    private fun getProgressNotification(progress: Int): Notification {
        val sdk = Build.VERSION.SDK_INT
        val notificationBuilder = if (sdk >= Build.VERSION_CODES.O) {
            Notification.Builder(this, notificationChannelId)
        } else {
            Notification.Builder(this)
        }
        if (sdk >= 33) {
            notificationBuilder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE)
        }

        return notificationBuilder.setContentTitle("Syncing")
            .setContentText("Syncing service running")
            .setProgress(100, progress, false)
            .setSmallIcon(R.drawable.ic_stat_notification)
            .setColor(ContextCompat.getColor(this, com.elrato.android.R.color.colorPrimary))
            .setCategory(Notification.CATEGORY_PROGRESS)
            .build()

    }

    /**
     * Shown after a normal stop; high priority and without a progress bar.
     */
    private fun getFinishedNotification(): Notification {
        val notificationBuilder: Notification.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder =
                Notification.Builder(this, notificationChannelId)
        } else {
            notificationBuilder = Notification.Builder(this)
        }
        return notificationBuilder
            .setContentTitle("Sync")
            .setContentText("Data successfully synchronized")
            .setSmallIcon(R.drawable.ic_stat_notification)
            .setColor(ContextCompat.getColor(this, com.elrato.android.R.color.colorPrimary))
            .setPriority(Notification.PRIORITY_HIGH)
            .build()

    }

    /**
     * Fills the error template from the string resource: XXX becomes the past-tense status, YYY
     * the section and item name, ZZZ the raw action, all matched case-insensitively. Example:
     * action "delete", section "document" and item "a.pdf" give status "deleted" and name
     * "document: a.pdf"; an unlisted action such as "update" keeps the default "updated".
     */
    private fun getErrorNotification(
        itemName: String?,
        action: String,
        section: String,
    ): Notification {
        val notificationBuilder: Notification.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder =
                Notification.Builder(this, notificationChannelId)
        } else {
            notificationBuilder = Notification.Builder(this)
        }
        var status = "updated"
        when (action) {
            "create" -> {
                status = "created"
            }
            "delete" -> {
                status = "deleted"
            }
            "reject" -> {
                status = "rejected"
            }
        }

        val text = getString(R.string.model_updation_error_notification)
        val name = "$section: $itemName"

        val finalText = text.replace("XXX", status, true)
            .replace("YYY", name, true)
            .replace("ZZZ", action, true)

        val noti = notificationBuilder
            .setContentTitle("Sync Error")
            .setStyle(Notification.BigTextStyle()
                .bigText(finalText))
            .setContentText(finalText)
            .setSmallIcon(R.drawable.ic_stat_notification)
            .setColor(ContextCompat.getColor(this, com.elrato.android.R.color.colorPrimary))
            .setPriority(Notification.PRIORITY_HIGH)
            .build()
        return noti
    }

    /**
     * The Retry action broadcasts to RetryReceiver through an immutable PendingIntent with request
     * code 1; before API 26 the builder has no channel.
     */
    private fun getRetryNotification(): Notification {
        val resultIntent = Intent(this, RetryReceiver::class.java)
        val resultPendingIntent =
            PendingIntent.getBroadcast(this, 1, resultIntent, PendingIntent.FLAG_IMMUTABLE)
        var notf =
            Notification.Builder(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notf = Notification.Builder(this, notificationChannelId)
        }
        val actionRetry =
            Notification.Action.Builder(0, "Retry", resultPendingIntent)
                .build()

        return notf
            .setContentTitle("Sync Error")
            .setContentText("An error occurred while synchronizing your data")
            .addAction(actionRetry)
            .setSmallIcon(R.drawable.ic_stat_notification)
            .setColor(ContextCompat.getColor(this, com.elrato.android.R.color.colorPrimary))
            .setPriority(Notification.PRIORITY_HIGH)
            .build()

    }

    /**
     * Entry point for starting the step chain from outside; it only calls syncData on the caller's
     * thread.
     */
    fun getSyncModelsAndSync() {
        this.syncData()
    }

    /**
     * Parses the added CCM columns on the fetch thread and queues only the insert; the step
     * advances at once.
     */
    private fun handleCCMAddColumn(response: Response<GlobalResponse<Any>>?, syncStep: String) {
        val gson = Gson()
        val jsonElement = gson.toJsonTree(response?.body()?.data)
        val ccmAddColumns: List<CCMAddColumn> = Gson().fromJson(
            jsonElement,
            TypeToken.getParameterized(
                MutableList::class.java,
                CCMAddColumn::class.java
            ).type
        )
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute(Runnable {
            if (appDatabase != null) {
                appDatabase?.ccmAddColumnDao()?.insertList(ccmAddColumns)
            }
        })
        syncModels?.get(syncStep)?.isSynced = true
        insertLastSyncDate(syncStep)
        changeProgress("ccm-addcolumns")
    }

    /**
     * Parses CCM locations and queues their insert; progress moves to the next step without
     * waiting for it.
     */
    private fun handleCCMLocations(response: Response<GlobalResponse<Any>>?, syncStep: String) {
        val gson = Gson()
        val jsonElement = gson.toJsonTree(response?.body()?.data)
        val ccmLocations: List<CCMLocation> = Gson().fromJson(
            jsonElement,
            TypeToken.getParameterized(MutableList::class.java, CCMLocation::class.java).type
        )
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute(Runnable {
            if (appDatabase != null) {
                appDatabase?.ccmLocationDao()?.insertList(ccmLocations)
            }
        })
        syncModels?.get(syncStep)?.isSynced = true
        insertLastSyncDate(syncStep)
        changeProgress("ccm-locations")
    }

    /**
     * Parses master data on the calling thread, publishes it to UtilsFun.masterData, stores it on
     * a new executor, then marks the step and moves on without waiting for the store.
     */
    private fun handleMasterData(response: Response<GlobalResponse<Any>>?, syncStep: String) {
        val gson = Gson()
        val jsonElement = gson.toJsonTree(response?.body()?.data)
        val masterData: MasterData? = Gson().fromJson(jsonElement, MasterData::class.java)
        // The "lopc" lists are parsed separately and replace the ones Gson filled in
        if (jsonElement.asJsonObject.has("lopc")
            && !jsonElement.asJsonObject.get("lopc").isJsonNull
            && !jsonElement.asJsonObject.getAsJsonObject("lopc").toString().equals("{}")
        ) {

            val lopcObject = jsonElement.asJsonObject.getAsJsonObject("lopc")

            val goldenRuleType = TypeToken.getParameterized(
                MutableList::class.java,
                GoldenRule::class.java
            ).type
            val primaryCauseType = TypeToken.getParameterized(
                MutableList::class.java,
                PrimaryCause::class.java
            ).type
            val leakOriginType = TypeToken.getParameterized(
                MutableList::class.java,
                LeakOrigin::class.java
            ).type
            val lopcType = TypeToken.getParameterized(
                MutableList::class.java,
                LopcType::class.java
            ).type
            val leakSourceType = TypeToken.getParameterized(
                MutableList::class.java,
                LeakSource::class.java
            ).type
            val leakPeriodType = TypeToken.getParameterized(
                MutableList::class.java,
                LeakPeriod::class.java
            ).type
            val accountableDeptType = TypeToken.getParameterized(
                MutableList::class.java,
                AccountableDept::class.java
            ).type
            val vehicleAccidentType = TypeToken.getParameterized(
                MutableList::class.java,
                com.elrato.android.common.models.masterdata.vehicleAccident::class.java
            ).type
            val primaryContainmentType = TypeToken.getParameterized(
                MutableList::class.java,
                PrimaryContainmentLoss::class.java
            ).type
            val processSafetyEventType = TypeToken.getParameterized(
                MutableList::class.java,
                ProcessSafetyevent::class.java
            ).type
            val wellIntegrityType = TypeToken.getParameterized(
                MutableList::class.java,
                WellIntegrity::class.java
            ).type
            val lopcCauseType = TypeToken.getParameterized(
                MutableList::class.java,
                com.elrato.android.common.models.masterdata.LopcCause::class.java
            ).type
            val droppedObjectType = TypeToken.getParameterized(
                MutableList::class.java,
                com.elrato.android.common.models.masterdata.Droppedobject::class.java
            ).type
            val immediateActionType = TypeToken.getParameterized(
                MutableList::class.java,
                com.elrato.android.common.models.masterdata.Immediateaction::class.java
            ).type
            val OccupationalIllnessType = TypeToken.getParameterized(
                MutableList::class.java,
                OccupationalIllness::class.java).type
            val lopcOrientationType = TypeToken.getParameterized(
                MutableList::class.java,
                LopcOrientation::class.java).type
            val lopcOrientations = Gson().fromJson<MutableList<LopcOrientation>>(
                lopcObject.getAsJsonArray("orientation"), lopcOrientationType
            )
            val goldenRules = Gson().fromJson<MutableList<GoldenRule>>(
                lopcObject.getAsJsonArray("golden_rule"), goldenRuleType
            )
            val primaryCauses = Gson().fromJson<MutableList<PrimaryCause>>(
                lopcObject.getAsJsonArray("primary_cause"),
                primaryCauseType
            )
            val lopcTypes = Gson().fromJson<MutableList<LopcType>>(
                lopcObject.getAsJsonArray("lopc_type"),
                lopcType
            )
            val leakOrigins = Gson().fromJson<MutableList<LeakOrigin>>(
                lopcObject.getAsJsonArray("leak_origin"),
                leakOriginType
            )
            val leakSources = Gson().fromJson<MutableList<LeakSource>>(
                lopcObject.getAsJsonArray("leak_source"),
                leakSourceType
            )
            val leakPeriods = Gson().fromJson<MutableList<LeakPeriod>>(
                lopcObject.getAsJsonArray("leak_period"),
                leakPeriodType
            )
            val accountableDepts = Gson().fromJson<MutableList<AccountableDept>>(
                lopcObject.getAsJsonArray("accountable_dept"),
                accountableDeptType
            )
            val occupationalIllnessses = Gson().fromJson<MutableList<OccupationalIllness>>(
                lopcObject.getAsJsonArray("occupational_illness"),
                OccupationalIllnessType
            )
            val vehicleAccidents = Gson().fromJson<MutableList<com.elrato.android.common.models.masterdata.vehicleAccident>>(
                lopcObject.getAsJsonArray("vehicle_accident"),
                vehicleAccidentType
            )
            val primaryContainmentLoss = Gson().fromJson<MutableList<PrimaryContainmentLoss>>(
                lopcObject.getAsJsonArray("primary_containment_loss"),
                primaryContainmentType
            )
            val processSafetyEvents = Gson().fromJson<MutableList<ProcessSafetyevent>>(
                lopcObject.getAsJsonArray("process_safety_event"),
                processSafetyEventType
            )
            val wellIntegrities = Gson().fromJson<MutableList<WellIntegrity>>(
                lopcObject.getAsJsonArray("well_integrity"),
                wellIntegrityType
            )
            val droppedObject = Gson().fromJson<MutableList<com.elrato.android.common.models.masterdata.Droppedobject>>(
                lopcObject.getAsJsonArray("dropped_object"),
                droppedObjectType
            )
            val immediateAction = Gson().fromJson<MutableList<com.elrato.android.common.models.masterdata.Immediateaction>>(
                lopcObject.getAsJsonArray("immediate_action"),
                immediateActionType
            )
            val lopcCause = Gson().fromJson<MutableList<com.elrato.android.common.models.masterdata.LopcCause>>(
                lopcObject.getAsJsonArray("lopc_cause"),
                lopcCauseType
            )

            // Each list is cleared and refilled rather than reassigned; a list that Gson left null
            // stays null because of the ?. chain.
            masterData?.lopc?.orientation?.clear()
            masterData?.lopc?.orientation?.addAll(lopcOrientations)

            masterData?.lopc?.goldenRules?.clear()
            masterData?.lopc?.goldenRules?.addAll(goldenRules)

            masterData?.lopc?.primaryCauses?.clear()
            masterData?.lopc?.primaryCauses?.addAll(primaryCauses)

            masterData?.lopc?.lopcTypes?.clear()
            masterData?.lopc?.lopcTypes?.addAll(lopcTypes)

            masterData?.lopc?.leakOrigins?.clear()
            masterData?.lopc?.leakOrigins?.addAll(leakOrigins)

            masterData?.lopc?.leakSources?.clear()
            masterData?.lopc?.leakSources?.addAll(leakSources)

            masterData?.lopc?.leakPeriods?.clear()
            masterData?.lopc?.leakPeriods?.addAll(leakPeriods)

            masterData?.lopc?.accountableDepts?.clear()
            masterData?.lopc?.accountableDepts?.addAll(accountableDepts)

            masterData?.lopc?.occupationalIllness?.clear()
            masterData?.lopc?.occupationalIllness?.addAll(occupationalIllnessses)

            masterData?.lopc?.vehicleAccidents?.clear()
            masterData?.lopc?.vehicleAccidents?.addAll(vehicleAccidents)

            masterData?.lopc?.primaryContainmentlosss?.clear()
            masterData?.lopc?.primaryContainmentlosss?.addAll(primaryContainmentLoss)

            masterData?.lopc?.processSafetyEvents?.clear()
            masterData?.lopc?.processSafetyEvents?.addAll(processSafetyEvents)

            masterData?.lopc?.wellIntegritys?.clear()
            masterData?.lopc?.wellIntegritys?.addAll(wellIntegrities)

            masterData?.lopc?.droppedObjects?.clear()
            masterData?.lopc?.droppedObjects?.addAll(droppedObject)

            masterData?.lopc?.immediateActions?.clear()
            masterData?.lopc?.immediateActions?.addAll(immediateAction)

            masterData?.lopc?.lopcCauses?.clear()
            masterData?.lopc?.lopcCauses?.addAll(lopcCause)


        }
        // handleMasterData receives the object after the lopc lists have been swapped, since the
        // task is queued only once the block above completes. The screens read the same object
        // from UtilsFun.
        UtilsFun.masterData = masterData
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute(Runnable {
            // The two handleMasterData overloads differ by parameter type; this one takes the
            // parsed MasterData and writes it to the database.
            handleMasterData(masterData, this@SyncService)
        })
        syncModels?.get(syncStep)?.isSynced = true
        insertLastSyncDate(syncStep)
        changeProgress("master-data")
    }

    private fun handleDynamicFormSkeletonData(
        response: Response<GlobalResponse<Any>>?,
        syncStep: String
    ) {
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute(Runnable {
            saveDynamicFormSkeletons(response, syncStep)
        })
    }

    private fun handleDynamicAdavancedFieldsPipelines(
        response: Response<GlobalResponse<Any>>?,
        syncStep: String
    ) {
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute(Runnable {
            savePipelinesFieldsAdavanced(response, syncStep)
        })
    }

    private fun handleRalneRixData(
        response: Response<GlobalResponse<Any>>?,
        syncStep: String,
        assetCategoryId: String
    ) {
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute(Runnable {
            saveRalneRixData(response, syncStep, assetCategoryId)
        })
    }

    private fun handleAlleVoData(
        response: Response<GlobalResponse<Any>>?,
        syncStep: String
    ) {
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute(Runnable {
            saveAlleVoData(response, syncStep)
        })
    }

    // Stores the given master data in the local database.
    private fun handleMasterData(data: MasterData?, service: SyncService) {
        // Writes master data table by table on the calling executor's thread. Sub-projects are
        // replaced first and, when they changed, every table tied to the old sub-projects is
        // cleared. Then lopc lookups, units, CCM database properties, remedial actions, asset
        // components and system lists are inserted.
        data?.let {
            // first check equality
            if (isEqual(
                    this@SyncService.appDatabase?.subProjectDao()?.getSubProjects()!!,
                    it.subProjects
                )
            ) {
                this@SyncService.appDatabase?.subProjectDao()?.getSubProjects()
                    ?.forEach { inner ->
                        this@SyncService.appDatabase?.subProjectDao()?.delete(inner)
                        this@SyncService.supProjectChanged = true
                    }
            }


            // Whatever the outcome above, the stored sub-projects are deleted and the new list
            // inserted.
            this@SyncService.appDatabase?.subProjectDao()?.getSubProjects()?.forEach { inner ->
                this@SyncService.appDatabase?.subProjectDao()?.delete(inner)
            }
            this@SyncService.appDatabase?.subProjectDao()?.insertList(it.subProjects)

            if (this@SyncService.supProjectChanged) {
                delteRelatedSutffToOldProjectIDs(this@SyncService.appDatabase!!)
            }

            // Once lopc itself is present, each of its lists is required non-null by the !! below.
            if (it.lopc != null) {
                this@SyncService.appDatabase?.goldenRulesDao()?.insertList(it.lopc?.goldenRules!!)
                this@SyncService.appDatabase?.lopcOrintationDao()?.insertList(it.lopc?.orientation!!)
                this@SyncService.appDatabase?.accountableDeptDao()
                    ?.insertList(it.lopc?.accountableDepts!!)
                this@SyncService.appDatabase?.immediateActionDao()?.insertList(
                    it.lopc?.immediateActions!!
                )
                this@SyncService.appDatabase?.leakOriginDao()?.insertList(it.lopc?.leakOrigins!!)
                this@SyncService.appDatabase?.wellIntegrityDao()?.insertList(it.lopc?.wellIntegritys!!)
                this@SyncService.appDatabase?.vechicleAccidentDao()
                    ?.insertList(it.lopc?.vehicleAccidents!!)
                this@SyncService.appDatabase?.leakSourceDao()?.insertList(it.lopc?.leakSources!!)
                this@SyncService.appDatabase?.leakPeriodDao()?.insertList(it.lopc?.leakPeriods!!)
                this@SyncService.appDatabase?.LobcCauseDao()?.insertList(it.lopc?.lopcCauses!!)
                this@SyncService.appDatabase?.lopcTypeDao()?.insertList(it.lopc?.lopcTypes!!)
                this@SyncService.appDatabase?.occupationalIllnessDao()
                    ?.insertList(it.lopc?.occupationalIllness!!)
                this@SyncService.appDatabase?.primaryCauseDao()?.insertList(it.lopc?.primaryCauses!!)
                this@SyncService.appDatabase?.ProcessSafteyEventDao()
                    ?.insertList(it.lopc?.processSafetyEvents!!)
            }
            this@SyncService.appDatabase?.pipelineTypeDao()
                ?.insertList(it.pipelineTypes)
            this@SyncService.appDatabase?.pipeline_CodeDao()?.insertList(it.pipelineCode)
            it.ccm_database_properties_tool?.let { tol ->
                this@SyncService.appDatabase?.coupopnToolDao()?.insertList(tol)
            }
            this@SyncService.appDatabase?.fauilreModeDao()
                ?.insertList(it.faluireModes)
            it.equipment_status?.let { status ->
                this@SyncService.appDatabase?.equipmnetStatusDao()?.insertList(status)
            }
            it.equipment_types?.let { types ->
                this@SyncService.appDatabase?.equipmentTypesDao()?.insertList(types)
            }
            this@SyncService.appDatabase?.pipeline_CodeDao()?.insertList(it.pipelineCode)
            this@SyncService.appDatabase?.assetClassDao()?.insertList(it.assetClasses)
            this@SyncService.appDatabase?.assetTypeDao()?.insertList(it.assetTypes)

            this@SyncService.appDatabase?.disciplineDao()?.insertList(it.disciplines)
            this@SyncService.appDatabase?.featureClassDao()?.insertList(it.featureClasses)
            this@SyncService.appDatabase?.featureTypeDao()?.insertList(it.featureTypes)
            this@SyncService.appDatabase?.serviceItemDao()?.insertList(it.services.defaults)
            this@SyncService.appDatabase?.serviceItemDao()
                ?.insertList(it.services.subProjectSpecifics)
            this@SyncService.appDatabase?.systemItemDao()?.insertList(it.systems)
            this@SyncService.appDatabase?.userItemDao()?.insertList(it.users)
            this@SyncService.appDatabase?.aboveGroundDao()?.insertList(it.abovegrounds)
            this@SyncService.appDatabase?.criticalityDao()?.insertList(it.criticalities)
            this@SyncService.appDatabase?.criticalEquipementDao()
                ?.insertList(it.criticalEquipments)
            this@SyncService.appDatabase?.impactTestDao()?.insertList(it.impactTests)
            this@SyncService.appDatabase?.normalCapacityUnitDao()
                ?.insertList(it.normalCapacityUnits)
            this@SyncService.appDatabase?.corrosionAllowanceUnitDao()
                ?.insertList(it.corrosionAllowanceUnits)
            this@SyncService.appDatabase?.operationalStatusDao()
                ?.insertList(it.operationalStatuses)
            this@SyncService.appDatabase?.orientationDao()?.insertList(it.orientations)
            this@SyncService.appDatabase?.pressureUnitDao()?.insertList(it.pressureUnits)

            this@SyncService.appDatabase?.pwhtDao()?.insertList(it.pwhts)
            this@SyncService.appDatabase?.regulatoryDao()?.insertList(it.regulatories)
            this@SyncService.appDatabase?.sourServiceCompliantDao()
                ?.insertList(it.sourServiceCompliants)
            this@SyncService.appDatabase?.temperatureUnitDao()?.insertList(it.temperatureUnits)
            this@SyncService.appDatabase?.underGroundDao()?.insertList(it.underGrounds)
            this@SyncService.appDatabase?.formulaDao()?.insertList(it.formulas)
            this@SyncService.appDatabase?.coatingDao()?.insertList(it.coatings)
            this@SyncService.appDatabase?.designCodeDao()?.insertList(it.designCodes)
            this@SyncService.appDatabase?.pipingAboveGroundDao()
                ?.insertList(it.pipingAboveGrounds)

            this@SyncService.appDatabase?.pipingOperationStatusDap()
                ?.insertList(it.pipingOperationStatuses)

            // Insulation statuses are the one lookup cleared before insert, so entries no longer
            // sent disappear; the other tables only receive inserts.
            this@SyncService.appDatabase?.insulationStatusDao()
                ?.run {
                    this.deleteAll()
                }
            this@SyncService.appDatabase?.insulationStatusDao()
                ?.insertList(it.insulationStatuses)
            this@SyncService.appDatabase?.statusIndicatorDao()?.insertList(it.statusIndicators)
            this@SyncService.appDatabase?.accessItemDao()?.insertList(it.accessItems)
            this@SyncService.appDatabase?.activityCriticalEquipmentDao()
                ?.insertList(it.activityCriticalEquipements)
            this@SyncService.appDatabase?.activityCriticalityDao()
                ?.insertList(it.activityCriticalities)
            this@SyncService.appDatabase?.activityIntrusiveDao()
                ?.insertList(it.activityIntrusives)
            this@SyncService.appDatabase?.activityPriorityDao()?.insertList(it.activityPriorities)
            this@SyncService.appDatabase?.activityRegulatoryDao()
                ?.insertList(it.activityRegulatories)

            this@SyncService.appDatabase?.userPermissionDao()
                ?.insertList(it.userPermissions)

            this@SyncService.appDatabase?.inspectionTechniqueDao()
                ?.insertList(it.inspectionTechniques)

            this@SyncService.appDatabase?.dynamicLabelsDoa()
                ?.insert(it.dynamicLabels!!)

            this@SyncService.appDatabase?.skidStatusDoa()?.insertList(it.skidStatus!!)

            it.inspectionTeam?.let {
                this@SyncService.appDatabase?.inspectionTeamDao()?.insertList(it)
            }


            it.inspectionTechniquesForStSe?.let {
                this@SyncService.appDatabase?.inspectionTechniqueSeStDao()?.insertList(it)
            }

            // hourPerDay is a single value kept in one row with id 1.
            this@SyncService.appDatabase?.hourPerDayDao()?.insert(HourPerDay(1, it.hourPerDay))

            this@SyncService.appDatabase?.outerDiameterUnitDao()
                ?.insertList(it.outerDiameterUnits)

            this@SyncService.appDatabase?.deadlegDao()?.insertList(it.deadlegs)
            this@SyncService.appDatabase?.featureUnitDao()?.insertList(it.featureUnits)

            this@SyncService.appDatabase?.featureUnitsWKDao()?.insertList(it.featureUnitsWk)

            this@SyncService.appDatabase?.liningDao()?.insertList(it.linings)


            this@SyncService.appDatabase?.cathodicProtectionDao()?.insertList(it.cathodicProtections)

            this@SyncService.appDatabase?.nominalWallThicknessUnitDao()?.insertList(it.nominalWallThicknessUnits)

            this@SyncService.appDatabase?.ccmDatabasePropertiesActivityPersonDao()
                ?.insertList(it.ccmDatabasePropertiesActivityPersons)
            this@SyncService.appDatabase?.ccmDatabasePropertiesOrientationDao()
                ?.insertList(it.ccmDatabasePropertiesOrientations)
            this@SyncService.appDatabase?.ccmDatabasePropertiesInjectionMethodDao()
                ?.insertList(it.ccmDatabasePropertiesInjectionMethods)
            this@SyncService.appDatabase?.ccmDatabasePropertiesPumpTypeDao()
                ?.insertList(it.ccmDatabasePropertiesActivityPumpTypes)
            this@SyncService.appDatabase?.ccmDatabasePropertiesChemicalTypeDao()
                ?.insertList(it.ccmDatabasePropertiesChemicalTypes)
            this@SyncService.appDatabase?.ccmDatabasePropertiesInstalledDeviceDao()
                ?.insertList(it.ccmDatabasePropertiesInstalledDevices)
            this@SyncService.appDatabase?.ccmDatabasePropertiesCorrosionOrientationDao()
                ?.insertList(it.ccmDatabasePropertiesCorrosionOrientations)
            this@SyncService.appDatabase?.ccmDatabasePropertiesAccessFittingTypeDao()
                ?.insertList(it.ccmDatabasePropertiesAccessFittingTypes)
            this@SyncService.appDatabase?.ccmDatabasePropertiesHolderPlugDao()
                ?.insertList(it.ccmDatabasePropertiesHolderplugs)
            this@SyncService.appDatabase?.ccmDatabasePropertiesTeeFittingDao()
                ?.insertList(it.ccmDatabasePropertiesTeeFittings)
            this@SyncService.appDatabase?.ccmDatabasePropertiesProbeTechnologyDataLoggerDao()
                ?.insertList(it.ccmDatabasePropertiesProbeTechnologyDataLoggers)
            this@SyncService.appDatabase?.ccmDatabasePropertiesCouponMaterialDensityDao()
                ?.insertList(it.ccmDatabasePropertiesCouponMaterialDensity)
            this@SyncService.appDatabase?.ccmDatabasePropertiesCouponTypeAreaDao()
                ?.insertList(it.ccmDatabasePropertiesCouponTypeArea)
            this@SyncService.appDatabase?.ccmDatabasePropertiesInsulationDao()
                ?.insertList(it.ccmDatabasePropertiesInsulation)
            this@SyncService.appDatabase?.ccmDatabasePropertiesSurfaceFinishDao()
                ?.insertList(it.ccmDatabasePropertiesSurfaceFinish)
            this@SyncService.appDatabase?.ccmDatabasePropertiesOnlineDao()
                ?.insertList(it.ccmDatabasePropertiesOnline)
            this@SyncService.appDatabase?.ccmDatabasePropertiesScaffoldDao()
                ?.insertList(it.ccmDatabasePropertiesScaffold)
            this@SyncService.appDatabase?.ccmDatabasePropertiesAccessDao()
                ?.insertList(it.ccmDatabasePropertiesAccess)

            this@SyncService.appDatabase?.ccmDatabasePropertiesReferenceElectrodeDao()
                ?.insertList(it.ccmDatabasePropertiesReferenceElectrodes)

            this@SyncService.appDatabase?.ccmDatabasePropertiesCpTypeDao()
                ?.insertList(it.ccmDatabasePropertiesCpTypes)

            this@SyncService.appDatabase?.ccmDatabasePropertiesAnodeTypeDao()
                ?.insertList(it.ccmDatabasePropertiesAnodeTypes)

            this@SyncService.appDatabase?.ccmDatabasePropertiesMonitoringMethodDao()
                ?.insertList(it.ccmDatabasePropertiesMonitoringMethods)

            this@SyncService.appDatabase?.ccmDBPAssetLocationDao()
                ?.insertList(it.ccmDbPtyAssetLocation ?: listOf())

            this@SyncService.appDatabase?.ccmDBPCoatingDao()
                ?.insertList(it.ccmDbPtyCoating ?: listOf())

            this@SyncService.appDatabase?.ccmDBPDownstreamAssetConnectedDao()
                ?.insertList(it.ccmDbPtyDownstreamAssetConnected ?: listOf())

            this@SyncService.appDatabase?.ccmDBPDownstreamSurgeArresterDao()
                ?.insertList(it.ccmDbPtyDownstreamSurgeArrester ?: listOf())

            this@SyncService.appDatabase?.ccmDBPDownstreamInsulatingGasketDao()
                ?.insertList(it.ccmDbPtyDownstreamInsulatingGasket ?: listOf())

            this@SyncService.appDatabase?.ccmDBPDownstreamTieInTypeDao()
                ?.insertList(it.ccmDbPtyDownstreamTieInType ?: listOf())

            this@SyncService.appDatabase?.ccmDBPDownstreamInsulatingWashersTypeDao()
                ?.insertList(it.ccmDbPtyDownstreamInsulatingWashersType ?: listOf())

            this@SyncService.appDatabase?.ccmDBPDownstreamInsulatingWashersPerFaceDao()
                ?.insertList(it.ccmDbPtyDownstreamInsulatingWashersPerFace ?: listOf())

            this@SyncService.appDatabase?.ccmDBPDownstreamIfShortedDao()
                ?.insertList(it.ccmDbPtyDownstreamIfShorted ?: listOf())

            this@SyncService.appDatabase?.ccmDBPUpstreamAssetConnectedDao()
                ?.insertList(it.ccmDbPtyUpstreamAssetConnected ?: listOf())

            this@SyncService.appDatabase?.ccmDBPUpstreamSurgeArresterDao()
                ?.insertList(it.ccmDbPtyUpstreamSurgeArrester ?: listOf())

            this@SyncService.appDatabase?.ccmDBPUpstreamInsulatingGasketDao()
                ?.insertList(it.ccmDbPtyUpstreamInsulatingGasket ?: listOf())

            this@SyncService.appDatabase?.ccmDBPUpstreamTieInTypeDao()
                ?.insertList(it.ccmDbPtyUpstreamTieInType ?: listOf())

            this@SyncService.appDatabase?.ccmDBPUpstreamInsulatingWashersTypeDao()
                ?.insertList(it.ccmDbPtyUpstreamInsulatingWashersType ?: listOf())

            this@SyncService.appDatabase?.ccmDBPUpstreamInsulatingWashersPerFaceDao()
                ?.insertList(it.ccmDbPtyUpstreamInsulatingWashersPerFace ?: listOf())

            this@SyncService.appDatabase?.ccmDBPUpstreamIfShortedDao()
                ?.insertList(it.ccmDbPtyUpstreamIfShorted ?: listOf())

            this@SyncService.appDatabase?.ccmDBPOtherIfInstalledDao()
                ?.insertList(it.ccmDbPtyOtherIfInstalled ?: listOf())

            this@SyncService.appDatabase?.ccmDBPSurgeArresterInstalledDao()
                ?.insertList(it.ccmDbPtySurgeArresterInstalled ?: listOf())

            this@SyncService.appDatabase?.ccmDBPTieInTypeDao()
                ?.insertList(it.ccmDbPtyTieInType ?: listOf())

            this@SyncService.appDatabase?.ccmDBPInsulatingWashersTypeDao()
                ?.insertList(it.ccmDbPtyInsulatingWashersType ?: listOf())

            this@SyncService.appDatabase?.ccmDBPInsulatingWashersPerFaceDao()
                ?.insertList(it.ccmDbPtyInsulatingWashersPerFace ?: listOf())

            this@SyncService.appDatabase?.ccmDBPIsIfShortedDao()
                ?.insertList(it.ccmDbPtyIsIfShorted ?: listOf())

            this@SyncService.appDatabase?.ccmDatabasePropertiesSiteSetupDao()
                ?.insertList(it.ccmDbPtySiteSetup ?: listOf())

            this@SyncService.appDatabase?.ccmDatabasePropertiesSiteRdxTypeDao()
                ?.insertList(it.ccmDbPtySiteRdxType ?: listOf())

            this@SyncService.appDatabase?.ccmDatabasePropertiesSiteCpInstalledDao()
                ?.insertList(it.ccmDbPtySiteCpInstalled ?: listOf())

            this@SyncService.appDatabase?.ccmDatabasePropertiesSiteReferenceElectrodeDao()
                ?.insertList(it.ccmDbPtySiteReferenceElectrode ?: listOf())

            // Remedial action ids are rebuilt with ".0" removed before insert, e.g. "12.0" becomes
            // "12".
            val remActions = ArrayList<CpRemedialAction>()
            val cpIsoFLangeRemedialActions = ArrayList<CPIsoFlangeRemedialActions>()
            it.cpRemedialActions?.forEach { inner ->
                remActions.add(
                    CpRemedialAction(
                        inner.id.replace(".0", ""),
                        inner.name, inner.sub_project_id, inner.sub_project_name
                    )
                )
            }

            it.cpIsoFlangeRemedialActions?.forEach { inner ->
                cpIsoFLangeRemedialActions.add(
                    CPIsoFlangeRemedialActions(
                        inner.id.replace(".0", ""),
                        inner.name, inner.sub_project_id, inner.sub_project_name
                    )
                )
            }
            this@SyncService.appDatabase?.cpRemedialActionDao()
                ?.insertList(remActions)

            this@SyncService.appDatabase?.cpIsoFLangeRemedialActionsDao()
                ?.insertList(cpIsoFLangeRemedialActions)

            this@SyncService.appDatabase?.cpPotentialAssetShortedDao()
                ?.insertList(it.cpPotentialAssetShorted ?: listOf())

            this@SyncService.appDatabase?.cpOneItemAssetShortedDao()
                ?.insertList(it.cpOneItemAssetShorted ?: listOf())

            // ids may come with a trailing ".0"
            this@SyncService.appDatabase?.cpScopeDao()
                ?.insertList(it.cpScope?.map {
                    it.copy(id = it.id.replace(".0", ""))
                } ?: listOf())




            this@SyncService.appDatabase?.ccmCpStationDao()?.insertList(it.ccmCpStations)

            this@SyncService.appDatabase?.rowRequirementDao()?.insertList(it.rowRequirements)

            this@SyncService.appDatabase?.anomalyCodeDao()?.insertList(it.anomalyCodes)
            this@SyncService.appDatabase?.formStatusDao()?.insertList(it.formStatus)
            this@SyncService.appDatabase?.assetComponentStatusDao()
                ?.insertList(it.assetComponentsStatus)
            this@SyncService.appDatabase?.civilSeverityDao()?.insertList(it.civilSeverity)
            this@SyncService.appDatabase?.steelSeverityDao()?.insertList(it.steelSeverity)
            this@SyncService.appDatabase?.anomalyClassDao()?.insertList(it.anomalyClass)
            this@SyncService.appDatabase?.anomalyThreatDao()?.insertList(it.anomalyThreat)

            // assets
            it.assetComponentData.FH.forEach { inner ->
                inner.type = "fh"

            }
            it.assetComponentData.HT.forEach { inner ->
                inner.type = "ht"
            }
            it.assetComponentData.ST.forEach { inner ->
                inner.type = "st"
            }
            it.assetComponentData.VESSEL.forEach { inner ->
                inner.type = "vessel"
            }
            // The four component groups share one DAO, which is why each item was tagged with its
            // group type above.
            this@SyncService.appDatabase?.assetComponentDao()
                ?.insertList(it.assetComponentData.FH)
            this@SyncService.appDatabase?.assetComponentDao()
                ?.insertList(it.assetComponentData.HT)
            this@SyncService.appDatabase?.assetComponentDao()
                ?.insertList(it.assetComponentData.ST)
            this@SyncService.appDatabase?.assetComponentDao()
                ?.insertList(it.assetComponentData.VESSEL)

            this@SyncService.appDatabase?.chemPrevReadingDao()?.insertList(it.chemPrevReadings)

            it.systemsWithCC?.let { item ->
                this@SyncService.appDatabase?.systemsWithCCAssetsAndPiping()
                    ?.insertList(item)
            }

            it.systemWithSe?.let { item ->
                this@SyncService.appDatabase?.systemsWithSeAssetsDao()?.insertList(item)
            }

            it.systemsWithCCAssets?.let { item ->
                this@SyncService.appDatabase?.systemsWithCCAssets()?.insertList(item)
            }
        }
    }

    /**
     * Parses the user; a parse failure is logged and leaves user null, so nothing is stored but
     * the step still completes. The username is lowercased before the insert, e.g. "ABC" becomes
     * "abc".
     */
    private fun handleUserData(response: Response<GlobalResponse<Any>>?, syncStep: String) {
        val responseJsonObject = Gson().toJsonTree(response?.body()?.data)
        var user: User? = null
        try {
            user = Gson().fromJson(responseJsonObject, User::class.java)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }

        val executor = Executors.newSingleThreadExecutor()
        user?.username?.lowercase()?.let { user?.username = it }
        executor.execute {
            user?.let {
                appDatabase?.userDao()?.insert(it)
            }
        }

        syncModels?.get(syncStep)?.isSynced = true
        insertLastSyncDate(syncStep)
        changeProgress("user-data")
    }

    /**
     * Misc groups are saved on a new thread; saveMiscGroup finishes the step.
     */
    private fun handleMiscGroup(response: Response<GlobalResponse<Any>>, syncStep: String) {
        Executors.newSingleThreadExecutor().execute {
            saveMiscGroup(response, syncStep)
        }
    }

    /**
     * Task data is saved on a new thread; saveTaskData finishes the step.
     */
    private fun handleTaskData(response: Response<GlobalResponse<Any>>, syncStep: String) {
        Executors.newSingleThreadExecutor().execute {
            saveTaskData(response, syncStep)
        }
    }

    /**
     * Fallback after a pipeline working form fails to save: it loads the stored form if none was
     * given, rebuilds the history, and retries with updateWorkingForm when the new form is pending
     * and the stored one is not auto-saved, or when the stored autoSaved is set to anything other
     * than "1". Exceptions here reach the caller.
     */
    private fun handleUpdateException(
        oldForm: WorkingForm?,
        form: WorkingForm,
        workingFormDao: WorkingFormDao?,
        e: Exception
    ) {
        var previousForm = oldForm
        if (previousForm == null) {
            previousForm = workingFormDao?.getWorkingFormById(form.id.toString())
        }
        updateHistoryList(previousForm, form)
        // A pending form is also written when no stored form exists, since a null autoSaved
        // differs from "1".
        if (form.status == "pending" && previousForm?.autoSaved != "1") {
            form.status = "pending"
            workingFormDao?.updateWorkingForm(form)
        } else if (previousForm?.autoSaved != null && previousForm.autoSaved != "1") {
            workingFormDao?.updateWorkingForm(form)
        }
        UtilsFun.logDebug("Error", "Failed to update form with ID: ${form.id}, cause: ${e.message}")
    }

    /**
     * Saves the pipeline working forms on a new thread; assetCategoryId is not passed on.
     */
    private fun handleLanneRioDataForPiplLine(
        response: Response<GlobalResponsePipeline<Any>>,
        syncStep: String,
        assetCategoryId: String,
        firstTime: Boolean
    ) {
        Executors.newSingleThreadExecutor().execute {
            saveLanneRioForPipliline(response, syncStep, firstTime)
        }
    }

    private fun handleLanneRioData(
        response: Response<GlobalResponse<Any>>,
        syncStep: String,
        assetCategoryId: String,
        firstTime: Boolean
    ) {
        Executors.newSingleThreadExecutor().execute {
            saveLanneRioData(response, syncStep, firstTime)
        }
    }

    /**
     * Resets paging and offset, then fetches account details on a new thread;
     * InitServiceResultCallback receives the asset category DAO. appDatabase!! requires onCreate
     * to have opened the database first.
     */
    private fun initService() {
        initStartLimitValues()
        offset = 0

        val assetDao = appDatabase!!.assetCategoryDao()
        Executors.newSingleThreadExecutor().execute {
            // The account details (asset categories) come first; the callback builds the steps
            // from them and starts syncData.
            AccountSyncUtils.fetchAccountDetails(this, InitServiceResultCallback(this, assetDao))
        }
    }

    /**
     * The date is taken on the calling thread, so it marks when the step finished rather than when
     * the insert runs; syncStep!! throws on the executor thread if it is null.
     */
    private fun insertLastSyncDate(syncStep: String?) {
        val currentDateTime = AppUtils.getCurrentUtcDateTime()
        Executors.newSingleThreadExecutor().execute {
            appDatabase?.lastSyncDateDao()?.insert(LastSyncDate(syncStep!!, currentDateTime))
        }
    }

    /**
     * Stops the service without the finished notification: releases the wake lock, removes the
     * foreground notification, stops itself and records STOPPED. Exceptions are only logged, and
     * the state is set either way.
     */
    private fun killService() {
        try {
            wakeLock?.let {
                if (it.isHeld) {
                    it.release()
                }
            }
            stopForeground(true)
            stopSelf()
        } catch (e: Exception) {
            UtilsFun.logDebug(
                "SyncService", ">>>>>>>killService>>>>>>>>>>>>>>>>>>>>>>>>" +
                        "Service stopped without being started: ${e.message}"
            )
        }
        isServiceStarted = false
        setServiceState(this, ServiceState.STOPPED)
    }

    /**
     * Merges an auto-saved watch-keeping form with the server's copy and stores the result under
     * id. Inspection results are merged field by field, the attachments section through
     * mergeMainFormSection, and mergeResult writes the merged results into that JSON. Needs API 24
     * because the merge uses removeIf.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    @Throws(JSONException::class)
    private fun mergeBetweenWebAndAutoSavedVErsions(
        autoSavedJsonFormData: String,
        serverJsonFormData: String,
        id: String
    ) {
        val autoSavedResults =
            getWKInspcetionResultModel(autoSavedJsonFormData)
        val serverResults =
            getWKInspcetionResultModel(serverJsonFormData)

        val mergeWKInspceiotnSeverAndAutoSaved =
            mergeWKInspceiotnSeverAndAutoSaved(autoSavedResults, serverResults)

        val mergeMainFormSection = mergeMainFormSection(autoSavedJsonFormData, serverJsonFormData)
        mergeResult(mergeWKInspceiotnSeverAndAutoSaved, mergeMainFormSection, id)
    }

    /**
     * Puts the merged inspection results into the given JSON as "inspection_results" and stores it
     * by form id; id is parsed with toInt, so it has to be numeric.
     */
    @Throws(JSONException::class)
    private fun mergeResult(
        mergeWKInspceiotnSeverAndAutoSaved: java.util.ArrayList<WatchKeepingInspectionResult>?,
        autoSavedJsonFormData: String,
        id: String
    ) {

        val jsonObject = JSONObject(autoSavedJsonFormData)
        val jsonRes = run {
            val gsonBuilder = GsonBuilder()
            gsonBuilder.setPrettyPrinting()
            gsonBuilder.serializeNulls()
            val gson = gsonBuilder.create()
            gson.toJson(mergeWKInspceiotnSeverAndAutoSaved)
        }

        jsonObject.put(
            "inspection_results",
            JSONArray(jsonRes)
        )
        AppUtils.logDebug(jsonObject.toString())
        appDatabase?.workingFormDao()
            ?.updateWorkingFormJsonDatabyFormId(id.toInt(), jsonObject.toString())

    }

    // Server documents missing from the auto-saved list are added; auto-saved local copies
    // of the same file are replaced by the server document.
    private fun mergeFormMedia(
        autoSavedForm: ArrayList<FormDocument>,
        serverFormDocs: ArrayList<FormDocument>,
    ): ArrayList<FormDocument> {

        for (itemDoc in serverFormDocs) {
            AppUtils.logObject(itemDoc)
            val findedServerItemDoc = autoSavedForm.find { resDoc1 ->
                resDoc1.id == itemDoc.id
            }

            // A server document already present by id leaves the auto-saved copy in place.
            val save = autoSavedForm.filter { resDoc1 ->
                resDoc1.id == itemDoc.id
            }

            // Example: a server document with id 7 absent locally and original_filename "p.jpg"
            // replaces each local document whose file name, as getFileNamefromlocalUrl reads it,
            // is "p.jpg"; with no such local file, or with no original_filename, it is simply
            // added.
            if (save.isEmpty()) {
                if (!itemDoc.original_filename.isNullOrEmpty()) {
                    val filter = autoSavedForm.filter { resDoc1 ->
                        (!resDoc1.document.isNullOrEmpty()) &&
                                itemDoc.original_filename ==
                                resDoc1.document?.let { InspectionResultDocumentUtils.getFileNamefromlocalUrl(it) }

                    }
                    if (filter.isNotEmpty()) {
                        autoSavedForm.apply {
                            removeAll(filter)

                            add(itemDoc)
                        }
                    } else autoSavedForm.add(itemDoc)
                } else autoSavedForm.add(itemDoc)

            }
        }
        for (j in autoSavedForm) {
            AppUtils.logObject(j)
        }
        return autoSavedForm
    }

    // Same merge as mergeFormMedia, for inspection result documents matched by documentId.
    private fun mergeMedia(
        autoSavedForm: ArrayList<InspectionResultDocument>,
        serverFormDocs: ArrayList<InspectionResultDocument>,
    ): ArrayList<InspectionResultDocument> {

        for (itemDoc in serverFormDocs) {
            AppUtils.logObject(itemDoc)
            val findedServerItemDoc = autoSavedForm.find { resDoc1 ->
                resDoc1.documentId == itemDoc.documentId
            }

            val save = autoSavedForm.filter { resDoc1 ->
                resDoc1.documentId == itemDoc.documentId
            }

            // Example: a server document whose documentId is missing locally either replaces local
            // files with its original_filename or is appended; matching documentIds keep the local
            // entry.
            if (save.isEmpty()) {
                if (!itemDoc.original_filename.isNullOrEmpty()) {
                    val filter = autoSavedForm.filter { resDoc1 ->
                        (!resDoc1.document.isNullOrEmpty()) &&
                                itemDoc.original_filename ==
                                resDoc1.document?.let { InspectionResultDocumentUtils.getFileNamefromlocalUrl(it) }

                    }
                    if (filter.isNotEmpty()) {
                        autoSavedForm.apply {
                            removeAll(filter)
                            add(itemDoc)
                        }
                    } else autoSavedForm.add(itemDoc)
                } else autoSavedForm.add(itemDoc)

            }
        }
        for (j in autoSavedForm) {
            AppUtils.logObject(j)
        }
        return autoSavedForm
    }

    /**
     * Merges the "attachments" sections: documents through mergeFormMedia with the auto-saved list
     * as base, and additional notes through mergeComments; the result is the auto-saved JSON with
     * that section replaced.
     */
    @Throws(JSONException::class)
    private fun mergeMainFormAttahcmentSection(
        autoSavedJsonFormData: String,
        serverJsonFormData: String
    ): String {

        val mergedDocuments = ArrayList<FormDocument>()
        val mainFormAttchaments = getMainFormAttchaments(autoSavedJsonFormData)
        val mainFormFormAttchaments = getMainFormAttchaments(serverJsonFormData)

        val mergeFormMedia = mergeFormMedia(mainFormAttchaments, mainFormFormAttchaments)
        mergedDocuments.addAll(mergeFormMedia)

        val mainFormAttchamentCommnet = getFormAttchmanetCommnet(autoSavedJsonFormData)
        val serverMainFormAttchamentCommnet = getFormAttchmanetCommnet(serverJsonFormData)
        val mergeComments = mergeComments(
            autoSavedComment = mainFormAttchamentCommnet,
            serverCommnet = serverMainFormAttchamentCommnet
        )
        val formMergedAttachmnetSectionJsonObject =
            formMergedAttachmnetSectionJsonObject(
                autoSavedJsonFormData,
                mergedFormDocments = mergedDocuments,
                mergeComments
                )
        return formMergedAttachmnetSectionJsonObject

    }

    @Throws(JSONException::class)
    private fun mergeMainFormSection(autoSavedJsonFormData: String, serverJsonFormData: String): String {

        // Only the attachments section is merged at this level.
        return mergeMainFormAttahcmentSection(autoSavedJsonFormData, serverJsonFormData)

    }

    /**
     * Merges server inspection results into the auto-saved ones by position: server result i into
     * auto-saved result i, feature j into feature j, checklist k into checklist k. The auto-saved
     * list is changed in place and returned. Any exception stops the merge where it is and returns
     * what was merged so far.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun mergeWKInspceiotnSeverAndAutoSaved(
        wKIsnepctionResultAutoSaved: ArrayList<WatchKeepingInspectionResult>?,
        wKIsnepctionResultServer: ArrayList<WatchKeepingInspectionResult>?
    ): ArrayList<WatchKeepingInspectionResult>? {

        try {

            wKIsnepctionResultServer?.forEachIndexed { index, currentWK ->
                wKIsnepctionResultAutoSaved?.get(index)?.additional_notes =
                    mergeComments(wKIsnepctionResultAutoSaved!![index].additional_notes, currentWK.additional_notes)
                currentWK.features?.forEachIndexed {indexFeature,  currentFeature ->
                    // when we have readings to be merged or added to the auto saved object
                    currentFeature?.readings?.forEach { currentReading ->
                        if ( !currentReading.reading.isNullOrEmpty() ) {
                            try {
                                // check if we this reading already stored in the auto saved data
                                val oDataAutoSaved = wKIsnepctionResultAutoSaved!![index].features?.get(indexFeature)

                                val isFound = oDataAutoSaved?.readings?.filter { it.id == currentReading.id }
                                // A server reading whose id is not yet in the auto-saved feature
                                // is added after the readings with an empty or null id are
                                // removed; readings already present keep the auto-saved values.
                                if(isFound!!.size == 0) {
                                    // this is a new reading add it now
                                    oDataAutoSaved?.readings?.removeIf { it.id?.isEmpty() ?: true }
                                    oDataAutoSaved?.readings?.add(currentReading)
                                }
                            } catch (e: Exception) {
                                // the lookup failed, add the reading anyway
                                wKIsnepctionResultAutoSaved!![index].features?.get(indexFeature)?.readings?.removeIf { it.id?.isEmpty() ?: true }
                                wKIsnepctionResultAutoSaved!![index].features?.get(indexFeature)?.readings?.add(currentReading)
                            }
                        }
                    }
                }
                // now merge checklists
                currentWK?.checklists?.forEachIndexed {indexChecklist,  currentChecklist ->
                    currentChecklist?.readings?.forEach readingsCLForEach@{ currentCLReading ->
                         val wk_equipment_checklist_item_id = currentCLReading?.wk_equipment_checklist_item_id
                        // get data from auto saved
                        val autoSavedData = wKIsnepctionResultAutoSaved?.get(index)?.checklists?.get(indexChecklist)
                        val matchedItems = ArrayList<CheckListItemReading?>()
                        // Auto-saved readings with an empty item id are passed over.
                        autoSavedData?.readings?.forEach { currentAutoSavedCLRFeatureRFeature ->
                            if( currentAutoSavedCLRFeatureRFeature?.wk_equipment_checklist_item_id?.isEmpty()!!) {
                            } else if(currentAutoSavedCLRFeatureRFeature?.wk_equipment_checklist_item_id?.equals(wk_equipment_checklist_item_id)!!) {
                                matchedItems.add(currentAutoSavedCLRFeatureRFeature)
                            }
                        }
                        matchedItems.forEach { it->
                            UtilsFun.I("jsondynaSent", "mergeWKInspceiotnSeverAndAutoSaved: $wk_equipment_checklist_item_id  auto save ${it?.wk_equipment_checklist_item_id}")
                            // An auto-saved reading with no option chosen takes the server's
                            // option, comment and locations wholesale.
                            if (it?.wk_equipment_checklist_option_id.isNullOrEmpty()) {
                                UtilsFun.I("jsondynaSent", "mergeWKInspceiotnSeverAndAutoSaved: null if ")
                                // the auto saved reading has no option yet, take the server's values
                                it?.wk_equipment_checklist_option_id =
                                    currentCLReading?.wk_equipment_checklist_option_id
                                it?.comment = currentCLReading?.comment
                                it?.location?.clear()
                                currentCLReading?.location?.let { loc -> it?.location?.addAll(loc) }
                            } else {
                                UtilsFun.I("jsondynaSent", "mergeWKInspceiotnSeverAndAutoSaved: else  ")
                                //check if there is a matching location
                                currentCLReading?.location?.forEachIndexed {
                                        indexLoc, currentLoc ->
                                    val matchedLocation =it?.location?.filter { clloc ->  clloc.id == currentLoc.id }
                                    if(matchedLocation?.size == 0) {
                                        // no data from auto saved add this location this is not found
                                        it?.location?.add(currentLoc)
                                        UtilsFun.I("jsondynaSent", "mergeWKInspceiotnSeverAndAutoSaved: ")

                                    } else {
                                        // the location is found we need to merge the attachements
                                        val attachements = ArrayList<InspectionResultDocument>()
                                        matchedLocation?.get(0)?.documents?.let { documents ->
                                            mergeMedia(documents, currentLoc.documents)?.let { merged -> attachements.addAll(merged) }
                                        }
                                        matchedLocation?.get(0)?.documents?.clear()
                                        matchedLocation?.get(0)?.documents?.addAll(attachements)
                                        matchedLocation?.get(0)?.comment = mergeComments( matchedLocation?.get(0)?.comment, currentLoc.notes )
                                    }
                                }
                            }
                        }

                    }
                }
            }
            // Result-level documents are merged in a second pass; if the auto-saved result has no
            // document list, the merged list stays empty and nothing is added.
            wKIsnepctionResultServer?.forEachIndexed { index, currentWK ->
                // now merge media
                if(!currentWK?.documents.isNullOrEmpty()) {
                      val mergedInspcetionDocument = ArrayList<InspectionResultDocument>()
                      val observationDocumentAutoSaved = wKIsnepctionResultAutoSaved!![index]?.documents
                      if(observationDocumentAutoSaved != null)
                         currentWK?.documents?.let { mergeMedia(observationDocumentAutoSaved, it) }?.let { mergedInspcetionDocument.addAll(it) }
                      UtilsFun.I("jsondynaSent","mergeWKInspceiotnSeverAndAutoSaved: mergeing data here is officually  size mergedInspcetionDocument" + mergedInspcetionDocument.size)
                      wKIsnepctionResultAutoSaved!![index]?.documents?.clear()
                      wKIsnepctionResultAutoSaved!![index]?.documents?.addAll(mergedInspcetionDocument)
                      val size = mergedInspcetionDocument.size
                      val sizeNow = wKIsnepctionResultAutoSaved!![index]?.documents?.size
                      UtilsFun.I("jsondynaSent","mergeWKInspceiotnSeverAndAutoSaved: mergeing data here is officually  size" + size + " size now  " + sizeNow)
                }
            }
        } catch (e: java.lang.Exception) {
            UtilsFun.I("jsondynaSent", "mergeWKInspceiotnSeverAndAutoSaved: catch " + e.cause)
        }


        UtilsFun.I("jsondynaSent", "mergeWKInspceiotnSeverAndAutoSaved: ")
        return wKIsnepctionResultAutoSaved
    }

    /**
     * Sends tasks in status "Rejected" one per round. With no DAO, tasks stays null, the size test
     * is false and the overload below is called with null.
     */
    fun rejectTask(currentSyncModel: SyncModel) {
        try {
            var tasks: List<TaskItem>? = null
            val taskDao = appDatabase?.taskDao()
            taskDao?.let { appDatabase?.let {  tasks = taskDao.getAllTasksByStatus("Rejected",offset!!) } }
            if (tasks?.size == 0) {
                currentSyncModel.isSynced = true
                changeProgress(currentSyncModel.type)
                return
            }
            rejectTask(currentSyncModel, tasks?.get(0))
        } catch (e: Exception) {
            AppUtils.logException(e)
            showRetryNotifcation()
        }
    }

    /**
     * Removes from the local result every document whose name also appears on the server result:
     * root documents against the server's root documents, reading documents against every reading
     * document on the server regardless of coordinate. The local object is changed and returned.
     */
    private fun removeDublicateAttahcments(localpiplione: PiplineInpsectionResult?, piplineInpsectionResult: PiplineInpsectionResult?): PiplineInpsectionResult? {
        // pipline has document if document name matches local document then duplicate
        val duplicateDocuments:MutableList<InspectionResultDocument> = mutableListOf()
        // check if same documet appeared on piplineInspeciotnresult
        localpiplione?.documents?.forEach { localDocument->
            if( piplineInpsectionResult?.documents?.filter {localDocument.name.equals(it.name)}?.size!! > 0
            ) {
                duplicateDocuments.add(localDocument)
            }
        }
        localpiplione?.documents?.removeAll(duplicateDocuments)
        duplicateDocuments?.clear()
        localpiplione?.coordinates?.forEach { coordinate ->
            coordinate?.readings?.forEach { reading ->
                reading?.documents?.forEach {  readingDocment->
            // check if same documet appeared on PiplineInspeciotnresult
                    piplineInpsectionResult?.coordinates?.forEach { coordinate->
                        coordinate.readings?.forEach { reading ->
                            if (reading.documents?.filter{ it.name?.equals(readingDocment.name)!! }?.size!! > 0) {
                            duplicateDocuments.add(readingDocment)
                            }

                        }
                    }


                }
                // The collected list keeps growing across readings; removeAll drops from this
                // reading only the documents equal to one in it.
                reading.documents!!.removeAll(duplicateDocuments)



            }
        }
        return localpiplione
    }

    /**
     * Resumes the chain after a failure. Online, it sets tracking, shows the progress notification
     * again and runs syncData on a new thread, which picks up the unfinished step; offline, it
     * only shows the retry notice again.
     */
    private fun retryService() {
        if (UtilsFun.isOnline()) {
            UtilsFun.setTracking(true)
            if (notificationManager != null) {
                notificationManager!!.notify(
                    notificationId,
                    getProgressNotification(currentPercentage!!)
                )
            }
            val threadPoolExecutor = Executors.newSingleThreadExecutor()
            threadPoolExecutor.execute {
                syncData()
            }
        } else {
            showRetryNotifcation()
        }
    }

    /**
     * Stores one page of a downloaded asset register. Each branch parses the list into its model,
     * inserts it with the step's asset category, deletes the ids the server reported as deleted,
     * queues the records' documents, and lets setSyncAndChangeProgress choose between the next
     * page and the next step.
     */
    private fun saveAssetRegisters(
        response: Response<GlobalResponse<Any>>?,
        syncStep: String?,
        assetCategoryId: String,
        shouldInsertList: Boolean
    ) {
        // Large lists are split into chunks of this size before they are written
        val MaxSize = 3000
        // Deleted ids come from the response's deleted value; getDeletedIds describes the shapes
        // it accepts.
        val deletedIds = getDeletedIds(response?.body()?.deleted)
        if (syncStep == "cyvaTra-cc") {
            val helper = CyvaTraUtils<CyvaTraCC>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, CyvaTraCC::class.java)
            helper.insertList(appDatabase, list, syncStep, assetCategoryId, shouldInsertList)
            helper.deleteList(appDatabase, deletedIds, syncStep)
            DocumentSync.insertCyvaTraCCDocumentsAsync(appDatabase, list, assetCategoryId)
            setSyncAndChangeProgress(list, syncStep)
        }
        // The first two checks are separate ifs rather than part of the else chain, so a
        // "cyvaTra-cc" step also runs through the later comparisons, which do not match it.
        if (syncStep == "cyvaTra-pipeline") {
            val helper = CyvaTraUtils<CyvaTraPipeline>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, CyvaTraPipeline::class.java)
            helper.insertList(appDatabase, list, syncStep, assetCategoryId, shouldInsertList)
            helper.deleteList(appDatabase, deletedIds, syncStep)
            DocumentSync.insertCyvaTraPipelineDocumentsAsync(appDatabase, list, assetCategoryId)
            setSyncAndChangeProgress(list, syncStep)
        }
        if (syncStep == "cyvaTra-wk-route") {
            val helper = CyvaTraUtils<WKRoute>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, WKRoute::class.java)
            helper.insertList(appDatabase, list, syncStep, assetCategoryId, shouldInsertList)

            // Stored route ids are read after the insert above, so the routes just received are
            // already among them.
            var localDBRoutesIDS=appDatabase?.watchKeepingDao()?.getAllRoutesIDs()
            var fromApiRoutesIDS=list?.map { it.id.toString() } as List<String>

            if(anychangeOnRoutesAccess(localDBRoutesIDS,fromApiRoutesIDS)){

                ReisteictedRoute=false
            }
            else{
                // A difference forces the next docRegister download to be a full one.
                ReisteictedRoute=true

            }

            helper.deleteList(appDatabase, deletedIds, syncStep)
            DocumentSync.insertWKRouteDocumentsAsync(appDatabase, list, assetCategoryId)
            setSyncAndChangeProgress(list, syncStep)
        }


        else if (syncStep == "cyvaTra-cc-piping") {
            val helper = CyvaTraUtils<CyvaTraCCPiping>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, CyvaTraCCPiping::class.java)
            helper.insertList(appDatabase, list, syncStep, assetCategoryId, shouldInsertList)
            helper.deleteList(appDatabase, deletedIds, syncStep)
            DocumentSync.insertCyvaTraCCPipingDocumentsAsync(appDatabase, list, assetCategoryId)
            setSyncAndChangeProgress(list, syncStep)
        } else if (syncStep == "cyvaTra-cc-features") {
            val helper = CyvaTraUtils<CyvaTraCCFeatures>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, CyvaTraCCFeatures::class.java)

            // Example: 7000 features become chunks of 3000, 3000 and 1000, all inserted and then
            // deleted inside one transaction.
            val chunkedList = list.chunked(MaxSize)
            val deletedChunkedList = deletedIds.chunked(MaxSize)
            appDatabase?.runInTransaction {
                chunkedList.forEach {
                    helper.insertList(appDatabase, it, syncStep, assetCategoryId, shouldInsertList)
                }
                deletedChunkedList.forEach { helper.deleteList(appDatabase, it, syncStep) }
            }
            DocumentSync.insertCyvaTraCCFeaturesDocumentsAsync(appDatabase, list, assetCategoryId)
            setSyncAndChangeProgress(list, syncStep)
        } else if (syncStep == "cyvaTra-se") {
            val helper = CyvaTraUtils<CyvaTraSE>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, CyvaTraSE::class.java)
            // For SE records only the inserts share the transaction; the deletes run after it.
            val chunkedList = list.chunked(MaxSize)

            appDatabase?.runInTransaction {
                chunkedList.forEach { helper.insertList(appDatabase, it, syncStep, assetCategoryId, shouldInsertList) }
            }
            helper.deleteList(appDatabase, deletedIds, syncStep)
            DocumentSync.insertCyvaTraSEDocumentsAsync(appDatabase, list, assetCategoryId)
            setSyncAndChangeProgress(list, syncStep)
        } else if (syncStep == "cyvaTra-wk-equipment") {
            val helper = CyvaTraUtils<WkEquipments>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, WkEquipments::class.java)
            helper.insertList(appDatabase, list, syncStep, assetCategoryId, shouldInsertList)
            helper.deleteList(appDatabase, deletedIds, syncStep)
            DocumentSync.insertWkEquipmentDocumentsAsync(appDatabase, list, assetCategoryId)
            setSyncAndChangeProgress(list, syncStep)
        } else if (syncStep == "cyvaTra-wk-feature") {
            val helper = CyvaTraUtils<WKFeatures>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, WKFeatures::class.java)
            helper.insertList(appDatabase, list, syncStep, assetCategoryId, shouldInsertList)
            helper.deleteList(appDatabase, deletedIds, syncStep)
            DocumentSync.insertWKFeatureDocumentsAsync(appDatabase, list, assetCategoryId)
            setSyncAndChangeProgress(list, syncStep)
        } else if (syncStep == "cyvaTra-wk-checklist") {
            // Checklists and checklist items have no documents, so no document queueing follows.
            val helper = CyvaTraUtils<Checklist>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, Checklist::class.java)
            helper.insertList(appDatabase, list, syncStep, assetCategoryId, shouldInsertList)
            helper.deleteList(appDatabase, deletedIds, syncStep)
            setSyncAndChangeProgress(list, syncStep)
        } else if (syncStep == "cyvaTra-wk-checklist-item") {
            val helper = CyvaTraUtils<CheckListItem>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, CheckListItem::class.java)
            helper.insertList(appDatabase, list, syncStep, assetCategoryId, shouldInsertList)
            helper.deleteList(appDatabase, deletedIds, syncStep)
            setSyncAndChangeProgress(list, syncStep)
        } else if (syncStep == "cyvaTra-se-features") {
            val helper = CyvaTraUtils<CyvaTraSEFeatures>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, CyvaTraSEFeatures::class.java)
            // Each SE feature chunk is written inside one transaction before the deletes and the
            // progress update below.
            val chunkedList = list.chunked(MaxSize)
            appDatabase?.runInTransaction {
                chunkedList.forEach {
                    helper.insertList(appDatabase, it, syncStep, assetCategoryId, shouldInsertList)
                }
            }
            helper.deleteList(appDatabase, deletedIds, syncStep)
            DocumentSync.insertCyvaTraSEFeaturesDocumentsAsync(appDatabase, list, assetCategoryId)
            setSyncAndChangeProgress(list, syncStep)
        } else if (syncStep == "cyvaTra-misc") {
            val helper = CyvaTraUtils<CyvaTraMisc>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, CyvaTraMisc::class.java)
            helper.insertList(appDatabase, list, syncStep, assetCategoryId, shouldInsertList)
            helper.deleteList(appDatabase, deletedIds, syncStep)
            DocumentSync.insertCyvaTraMiscDocumentsAsync(appDatabase, list, assetCategoryId)
            setSyncAndChangeProgress(list, syncStep)
        } else if (syncStep == "cyvaTra-ccm-chemical") {
            val helper = CyvaTraUtils<CyvaTraCCMChemical>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, CyvaTraCCMChemical::class.java)
            helper.insertList(appDatabase, list, syncStep, assetCategoryId, shouldInsertList)
            helper.deleteList(appDatabase, deletedIds, syncStep)
            DocumentSync.insertCyvaTraCCMChemicalDocumentsAsync(appDatabase, list, assetCategoryId)
            setSyncAndChangeProgress(list, syncStep)
        } else if (syncStep == "cyvaTra-ccm-coupon") {
            val helper = CyvaTraUtils<CyvaTraCCMCoupon>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, CyvaTraCCMCoupon::class.java)
            helper.insertList(appDatabase, list, syncStep, assetCategoryId, shouldInsertList)
            helper.deleteList(appDatabase, deletedIds, syncStep)
            DocumentSync.insertCyvaTraCCMCouponDocumentsAsync(appDatabase, list, assetCategoryId)
            setSyncAndChangeProgress(list, syncStep)
        } else if (syncStep == "cyvaTra-ccm-sampling") {
            val helper = CyvaTraUtils<CyvaTraCCMSampling>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, CyvaTraCCMSampling::class.java)
            helper.insertList(appDatabase, list, syncStep, assetCategoryId, shouldInsertList)
            helper.deleteList(appDatabase, deletedIds, syncStep)
            DocumentSync.insertCyvaTraCCMSamplingDocumentsAsync(appDatabase, list, assetCategoryId)
            setSyncAndChangeProgress(list, syncStep)
        } else if (syncStep == "cyvaTra-ccm-cathodic") {
            val helper = CyvaTraUtils<CyvaTraCCMCathodic>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, CyvaTraCCMCathodic::class.java)
            helper.insertList(appDatabase, list, syncStep, assetCategoryId, shouldInsertList)
            helper.deleteList(appDatabase, deletedIds, syncStep)
            DocumentSync.insertCyvaTraCCMCathodicDocumentsAsync(appDatabase, list, assetCategoryId)
            setSyncAndChangeProgress(list, syncStep)
        } else if (syncStep == "cyvaTra-ccm-production") {
            val helper = CyvaTraUtils<CyvaTraCCMProduction>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, CyvaTraCCMProduction::class.java)
            helper.insertList(appDatabase, list, syncStep, assetCategoryId, shouldInsertList)
            helper.deleteList(appDatabase, deletedIds, syncStep)
            DocumentSync.insertCyvaTraCCMProductionDocumentsAsync(appDatabase, list, assetCategoryId)
            setSyncAndChangeProgress(list, syncStep)
        }
    }

    /**
     * Stores document registers, removes each deleted entry by id and type, logging a failure for
     * one entry and going on with the rest, then pages or advances like the asset registers.
     */
    private fun saveAlleVoData(response: Response<GlobalResponse<Any>>?, syncStep: String?) {
        val gson = Gson()
        val json = gson.toJsonTree(response?.body()?.data)
        val listType: Type = TypeToken.getParameterized(List::class.java, AlleVo::class.java).type
        val list = Gson().fromJson<MutableList<AlleVo>>(json, listType)
        appDatabase?.alleVoDao()?.insertList(list)
        getDeletedIdsForAlleVo(response?.body()?.deleted).forEach {
            try {
                appDatabase?.alleVoDao()?.deleteDocumentByIdAndType(it.id, it.type)
            } catch (e: Exception) {
                UtilsFun.I("pipline_firsttask", "fetchData: saveAlleVoData catch cause  ${e.cause} " + ": " + "${e.message}")
            }
        }
        setSyncAndChangeProgress(list, syncStep)
    }

    /**
     * Stores the form skeletons in one go and advances; there is no paging here, and start is left
     * as it is.
     */
    private fun saveDynamicFormSkeletons(response: Response<GlobalResponse<Any>>?, syncStep: String?) {
        val gson = Gson()
        val json = gson.toJsonTree(response?.body()?.data)
        val listType: Type = TypeToken.getParameterized(List::class.java, DynamicFormItem::class.java).type
        val list = Gson().fromJson<List<DynamicFormItem>>(json, listType)
        appDatabase?.dynamicFormDao()?.insertList(list)
        syncModels?.get(syncStep)?.isSynced = true
        insertLastSyncDate(syncStep)
        changeProgress("dynamic-form-skeleton")
    }

    /**
     * Registers the documents under "attachments"/"documents" of a form's JSON for formId; a
     * missing key is skipped silently and any parse error is only logged.
     */
    private fun saveFormDocuments(jsonFormData: String, formId: String) {
        try {
            val formJson = JSONObject(jsonFormData)
            if (formJson.has("attachments")) {
                val attachments = formJson.getJSONObject("attachments")
                if (attachments.has("documents")) {
                    val documents = attachments.getJSONArray("documents")
                    val listType: Type = object : TypeToken<List<FormDocument>>() {}.type
                    val list: List<FormDocument> = Gson().fromJson(documents.toString(), listType)
                    FormDocumentUtils.insertDocuments(this, list, formId)
                }
            }
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
    }

    /**
     * When the app's task is removed, schedules this service to start again one second later with
     * a one-shot immutable PendingIntent. ELAPSED_REALTIME does not wake the device, so the
     * restart waits until it is awake.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        val restartServiceIntent = Intent(applicationContext, SyncService::class.java).also {
            it.setPackage(packageName)
        }
        val restartServicePendingIntent = PendingIntent.getService(
                this,
                1,
                restartServiceIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        applicationContext.getSystemService(Context.ALARM_SERVICE)
        val alarmService = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmService.set(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + 1000,
                restartServicePendingIntent
        )
    }

    /**
     * Writes data into db and notifies to the current sync queue that doSync of current sync item is finished
     */

    private fun saveRalneRixData(response: Response<GlobalResponse<Any>>?, syncStep: String, assetCategoryId: String?) {
        // Every library and each of its forms is tagged with the step's asset category before
        // insert; forms also take their library's categoryId as formLibraryId. assetCategoryId!!
        // requires the step id to be non-null.
        val gson = Gson()
        val data = response?.body()?.data
        val element = gson.toJsonTree(data)
        val formLibraryType: java.lang.reflect.Type = TypeToken.getParameterized(MutableList::class.java, FormLibrary::class.java).type
        val formLibrary : MutableList<FormLibrary>? = Gson().fromJson(element, formLibraryType)

        val dao = appDatabase?.ralneRixDao()
        for (item: FormLibrary in formLibrary!!) {
            item.assetCategoryId = assetCategoryId!!
            dao?.insertFormLibrary(item)
            val forms = item.forms
            if (forms != null) {
                for( form : Form in forms){
                    form.formLibraryId = item.categoryId
                    form.formAssetCategoryId = assetCategoryId
                }
            }
            dao?.insertForms(item.forms!!.toMutableList())
        }
        setSyncAndChangeProgress(formLibrary, syncStep)
    }

    /**
     * Registers the documents in a form's inspection data. Non-CCM forms read "inspection_results"
     * as an array or, for a single object, as a pipeline result when the slug is "vi_pipeline" and
     * as one result otherwise; with no results key an "anomaly_description" array is used. CCM
     * forms use only an "inspection_results" array. Errors, a null slug included, are logged.
     */
    private fun saveInpsectionResultsDocuments(jsonFormData: String, formId: String, categorySlug: String?) {
        try {
            val jsonObject = JSONObject(jsonFormData)
            if(!isCCM(categorySlug!!)){
                if (jsonObject.has("inspection_results") ) {
                    if(GlobalFunctions.isJSONArray(jsonObject.getString("inspection_results"))){
                        val jsonInspectionResultsArray = jsonObject.getJSONArray("inspection_results")
                        val listType: Type = object : TypeToken<ArrayList<InspectionResultModel>>() {}.type
                        val inspectionResults: ArrayList<InspectionResultModel> = Gson().fromJson(jsonInspectionResultsArray.toString(), listType)
                        saveInspectionDocuments(null, inspectionResults, formId, categorySlug)
                    }else if(GlobalFunctions.isJSONObject(jsonObject.getString("inspection_results"))){
                        if(categorySlug == "vi_pipeline"){
                            val jsonInspectionResultsArray = jsonObject.getJSONObject("inspection_results")
                            val inspectionResults: PiplineInpsectionResult = Gson().fromJson(jsonInspectionResultsArray.toString(), PiplineInpsectionResult::class.java)
                            saveInspectionDocumentsPipeline(inspectionResults, formId, categorySlug)
                        }else{
                            val jsonInspectionResultsArray = jsonObject.getJSONObject("inspection_results")
                            val inspectionResults: InspectionResultModel= Gson().fromJson(jsonInspectionResultsArray.toString(), InspectionResultModel::class.java)
                            saveInspectionDocuments(inspectionResults, null, formId, categorySlug)
                        }

                    }

                }else if(jsonObject.has("anomaly_description") ){
                    if(GlobalFunctions.isJSONArray(jsonObject.getString("anomaly_description"))) {
                        val jsonInspectionResultsArray = jsonObject.getJSONArray("anomaly_description")
                        val listType: Type = object : TypeToken<ArrayList<InspectionResultModel>>() {}.type
                        val inspectionResults: ArrayList<InspectionResultModel> = Gson().fromJson(jsonInspectionResultsArray.toString(), listType)
                        saveInspectionDocuments(null, inspectionResults, formId, categorySlug)
                    }
                }
            }else{
                if (jsonObject.has("inspection_results") ) {
                    if(GlobalFunctions.isJSONArray(jsonObject.getString("inspection_results"))){
                        val jsonInspectionResultsArray = jsonObject.getJSONArray("inspection_results")
                        val listType: Type = object : TypeToken<ArrayList<InspectionResultCCMModel>>() {}.type
                        val inspectionResults: ArrayList<InspectionResultCCMModel> = Gson().fromJson(jsonInspectionResultsArray.toString(), listType)
                        saveInspectionCCMDocuments(inspectionResults, formId, categorySlug)
                    }
                }
            }
        } catch (e: Exception) {
            UtilsFun.logDebug("samtag", "saveInpsectionResultsDocuments:catch error ${e.message} ")
            AppUtils.logException(e)
        }
    }

    /**
     * Collects the documents of every reading of every coordinate and registers them in one call;
     * root-level and inspection-code documents are not collected here.
     */
    private fun saveInspectionDocumentsPipeline(inspectionResultModel : PiplineInpsectionResult?, formId: String, categorySlug: String) {
        val inspectionDocuments = ArrayList<InspectionResultDocument>()

        if (inspectionResultModel != null) {
            if (inspectionResultModel.coordinates != null){
                for(coordinate in inspectionResultModel.coordinates!!){

                    if(coordinate!=null){
                        if(coordinate.readings != null){
                            for(reading in coordinate.readings!!){
                                inspectionDocuments.addAll(reading.documents!!)
                            }
                        }
                    }
                }
            }
        }

        InspectionResultDocumentUtils.insertDocuments(this, inspectionDocuments, formId)
    }

    /**
     * Registers the documents under "introduction", each tagged with slug "introduction-media";
     * parse errors are logged.
     */
    private fun saveIntroductionDocuments(jsonFormData: String, formId: String) {
        try {
            val jsonObject = JSONObject(jsonFormData)
            if (jsonObject.has("introduction") ) {
                val introductionObject = jsonObject.getJSONObject("introduction")
                if (introductionObject.has("documents")) {
                    val jsonDocsArray = introductionObject.getJSONArray("documents")
                    val listType: Type = object : TypeToken<List<InspectionResultDocument>>() {}.type
                    val documents: MutableList<InspectionResultDocument> = Gson().fromJson(jsonDocsArray.toString(), listType)
                    for(item in documents){
                        item.slug = "introduction-media"
                    }
                    InspectionResultDocumentUtils.insertDocuments(this, documents, formId)
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Stores misc groups, deletes each reported id with per-item error logging, then pages or
     * advances.
     */
    private fun saveMiscGroup(response: Response<GlobalResponse<Any>>?, syncStep: String) {
        val gson = Gson()
        val data = response?.body()?.data
        val element = gson.toJsonTree(data)
        val groupType: java.lang.reflect.Type = TypeToken.getParameterized(MutableList::class.java, GroupItem::class.java).type
        val groupItem : MutableList<GroupItem>? = Gson().fromJson(element, groupType)
        appDatabase?.groupDao()?.insertList(groupItem!!)
        val deleted :Any? = response?.body()?.deleted
        val listDeleteIds = getDeletedIds(deleted)
        for(item in listDeleteIds){
            try {
                appDatabase?.groupDao()?.deleteGroup(item)
            }catch (e : Exception){
                AppUtils.logException(e)
            }
        }
        setSyncAndChangeProgress(groupItem!!, syncStep)
    }

    /**
     * Turns the response's deleted value into a list of ids. A JSON array of objects yields each
     * object's "id"; anything else is serialised and split by hand, each comma part keeping what
     * follows its first colon with braces and quotes stripped. Example: {"a":"1","b":"2"} gives
     * ["1", "2"]; null serialises to "null", which has no colon, so that part is logged and the
     * list stays empty.
     */
    fun getDeletedIds(deleted :Any?): MutableList<String> {
        val json = Gson().toJson(deleted)
        val listIds = ArrayList<String>()
        try {
            try {
                if(GlobalFunctions.isJSONArray(json)){
                    val jsonArray = JSONArray(json)
                    for (i in 0 until jsonArray.length()) {
                        val json = jsonArray.getJSONObject(i)
                        val id = json.getString("id").toString()
                        if(id!= null){
                            listIds.add(id)
                        }
                    }
                }else{

                    for(itemSlug in json.split(",")){
                        itemSlug.split(":")[0].replace("{","").replace("\"","").replace("}","")
                        try {
                            val id = itemSlug.split(":")[1].replace("{","").replace("\"","").replace("}","")
                            if(id!= null){
                                listIds.add(id)
                            }else{
                                listIds.add(itemSlug)
                            }
                        }catch (e : Exception){
                            AppUtils.logException(e)
                        }


                    }
                }

            }catch (e: Exception) {
                UtilsFun.logDebug("SyncService:", "DeletedFields Catch: ${deleted?.toString()}")
            }

        }catch (e: Exception){
            AppUtils.logException(e)
        }

        return listIds
    }

    /**
     * Stores pipeline specifications in one go, records the sync date and advances.
     */
    private fun savePipelinesFieldsAdavanced(response: Response<GlobalResponse<Any>>?, syncStep: String) {
        val gson = Gson()
        val data = response?.body()?.data
        val element = gson.toJsonTree(data)
        val pipelineType: java.lang.reflect.Type = TypeToken.getParameterized(MutableList::class.java, PipelineSpecifications::class.java).type
        val pipelineSpecifications : MutableList<PipelineSpecifications>? = Gson().fromJson(element, pipelineType)
        val dao = appDatabase?.piplelinespecificationsDao()
        dao?.insertList(pipelineSpecifications!!)

        val syncItem = syncModels?.get(syncStep)
        syncItem?.isSynced = true
        val groupSyncStep = "pipeline-specification"
        insertLastSyncDate(syncStep)
        // Here too changeProgress gets a written-out name rather than syncStep.
        changeProgress(groupSyncStep)
    }

    /**
     * Handles two shapes. Task steps store TaskItems through TaskOperations, remove deleted ids
     * and queue task documents; the "activities-history" step stores TaskHistory rows, removes
     * tasks whose id now appears in history, and removes deleted history ids. Both then page or
     * advance.
     */
    private fun saveTaskData(response: Response<GlobalResponse<Any>>?, syncStep: String?) {

        if(!syncStep.equals("activities-history")) {
            val gson = Gson()
            val data = response?.body()?.data
            val element = gson.toJsonTree(data)

            val taskType: java.lang.reflect.Type =
                TypeToken.getParameterized(MutableList::class.java, TaskItem::class.java).type
            val taskItem: MutableList<TaskItem>? = Gson().fromJson(element, taskType)

            TaskOperations.insertTaskList(
                this,
                taskItem
            )
            val deleted: Any? = response?.body()?.deleted
            val listDeleteIds = getDeletedIds(deleted)
            for (item in listDeleteIds) {
                try {
                    appDatabase?.taskDao()?.deleteTaskById(item)
                } catch (e: Exception) {
                    AppUtils.logException(e)
                }
            }
            DocumentSync.insertTaskDocumentsAsync(
                applicationContext, appDatabase, taskItem
            )
            setSyncAndChangeProgress(taskItem!!, syncStep)
        }else{

            val gson = Gson()
            val data = response?.body()?.data
            val element = gson.toJsonTree(data)

            val taskHistoryType: java.lang.reflect.Type =
                TypeToken.getParameterized(MutableList::class.java, TaskHistory::class.java).type
            val taskHistoryItem: MutableList<TaskHistory>? = Gson().fromJson(element, taskHistoryType)
            val dao = appDatabase?.taskHistoryDao()
            dao?.insertList(taskHistoryItem!!)
            val deleted :Any? = response?.body()?.deleted
            val listDeleteIds = getDeletedIds(deleted)
            if (taskHistoryItem != null) {
                for(item in taskHistoryItem){
                    try {
                        // A task that appears in history is removed from the active task table,
                        // e.g. history id 42 deletes task "42".
                        appDatabase?.taskDao()?.deleteTaskById(item.id.toString())
                    }catch (e : Exception){
                        AppUtils.logException(e)
                    }
                }
            }
            for(item in listDeleteIds){
                try {
                    appDatabase?.taskHistoryDao()?.deleteTaskById(item)
                }catch (e : Exception){
                    AppUtils.logException(e)
                }
            }
            setSyncAndChangeProgress(taskHistoryItem!!, syncStep)

        }
    }

    /**
     * Stores one page of working forms while keeping local work: a form stored with autoSaved "1"
     * is skipped, one stored with autoSaved null is updated, and any other, new forms included, is
     * inserted. Deleted ids are then removed and fetchWorkingFormDetails downloads each form's
     * full data, which also finishes the step.
     */
    private fun saveLanneRioData(response: Response<GlobalResponse<Any>>?, syncStep: String, firstTime: Boolean) {
        val gson = Gson()
        val data = response?.body()?.data
        val element = gson.toJsonTree(data)
        val workingFormType: java.lang.reflect.Type = TypeToken.getParameterized(MutableList::class.java, WorkingForm::class.java).type
        val workingForm : MutableList<WorkingForm> = Gson().fromJson(element, workingFormType)
        val dao = appDatabase?.workingFormDao()
        if (dao != null) {
            for(newWorkingForm in workingForm){
                val oldWorkingFormFromDb = dao.getWorkingFormById(newWorkingForm.id.toString())
                newWorkingForm.syncStatus = newWorkingForm.syncStatus ?: "Synced"
                val isAutoSaved = oldWorkingFormFromDb?.autoSaved
                // A stored form with an autoSaved value other than "1" gets its JSON cleared here;
                // fetchWorkingFormDetails writes the server JSON for it afterwards.
                if (isAutoSaved != null && isAutoSaved != "1") {
                    newWorkingForm.jsonFormData = ""
                }
                // History is carried over from the stored form and one "Form updated" entry with
                // the converted updatedAt is appended; updatedAt!! requires it to be set.
                val historyList = if(oldWorkingFormFromDb?.historyList != null && oldWorkingFormFromDb.historyList is ArrayList<HistoryItem>) oldWorkingFormFromDb.historyList as ArrayList<HistoryItem> else ArrayList()
                val convertedUpdatedDate = AppUtils.convertUpdatedDate(newWorkingForm.updatedAt!!)
                historyList.add(HistoryItem("Form updated", convertedUpdatedDate))
                newWorkingForm.historyList = historyList

                newWorkingForm.jsonFormData = newWorkingForm.jsonFormData ?: ""
                try{
                    if (newWorkingForm.jsonFormData == null) {
                        newWorkingForm.jsonFormData = ""
                    }
                    // auto-saved local copies are kept; only forms without an auto-save flag are updated
                    if(oldWorkingFormFromDb != null && (oldWorkingFormFromDb.autoSaved == null || oldWorkingFormFromDb.autoSaved == "1" )){
                        if(oldWorkingFormFromDb.autoSaved == null){
                            dao.updateWorkingForm(newWorkingForm)
                        }
                        continue
                    }
                    dao.insertWorkingForm(newWorkingForm)

                }catch (e : Exception){
                    AppUtils.logException(e)
                }

            }
            val deleted :Any? = response?.body()?.deleted
            val listDeleteIds = getDeletedIds(deleted)
            for(item in listDeleteIds){
                try {
                    dao.deleteWorkingFormId(item)
                }catch (e : Exception){
                    AppUtils.logException(e)
                }
            }

            fetchWorkingFormDetails(workingForm, syncStep, firstTime)
        }
    }

    /**
     * Uploads the stored log events once per service instance on a new thread;
     * SendEventsResultCallback handles the response. If serialising them runs out of memory, all
     * stored logs are deleted instead.
     */
    private fun sendEvents() {
        val executors: Executor = Executors.newSingleThreadExecutor()
        executors.execute {
            // Background tasks
            try{
                val logs = appDatabase?.logEvent()?.getAllLogEvent()
                if(!logs.isNullOrEmpty() && firstTime){
                    firstTime = false
                    val gson = Gson()
                    val json = gson.toJson(logs)
                    val jsonArray = JSONArray(json)
                    AppUtils.createRestService(this, application as App, true, true)
                        .sendEvents(jsonArray).enqueue(SendEventsResultCallback(this))
                }
            }catch (e: Exception) {
                UtilsFun.logDebug("checkEventResponse", "${e.message} Error Exception")
            } catch (e: OutOfMemoryError) {
                UtilsFun.logDebug("checkEventResponse","${e.message} Error Exception")
                appDatabase?.logEvent()?.deleteAllLogs()
            }
        }
    }

    /**
     * Decides whether a paged download is complete. A page shorter than limit ends the step: it is
     * marked synced, start and limit are reset and the sync date is stored. A full page moves
     * start by limit and leaves the step unsynced, so the next syncData fetches the following
     * page. Example with limit 5000 and 12000 records: pages at start 0 and 5000 are full, and the
     * third page of 2000 ends the step.
     */
    private fun setSyncAndChangeProgress(list: List<*>, syncStep: String?) {
        var isLoadMoreDone = false
        workingFormIndex = 0
        val syncItem = syncModels?.get(syncStep)
        if(list.size < limit!!){
            isLoadMoreDone = true
            syncItem?.isSynced = true
            initStartLimitValues()
            insertLastSyncDate(syncStep)
        }else{
            // The sync date is written only on the last page, so every page of one step is asked
            // with the same date.
            start = start!! + limit!!
        }
        changeProgressWithLoadMore(syncStep!!, isLoadMoreDone)

    }

    /**
     * Starts the service
     */

    private fun startService() {
        // A START on a running service is ignored unless a retry is pending, in which case it
        // resumes through retryService.
        if (isServiceStarted && !isRetry) return
        if(isServiceStarted && isRetry){
            retryService()
            return
        }

        currentPercentage = 0

        val notification = createNotification()
        // From API 34 the foreground service type has to be given at start; data sync is declared
        // here.
        if (Build.VERSION.SDK_INT >= 34) { // 34 for UpsideDownCake
            startForeground(
                notificationId,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            startForeground(notificationId, notification)
        }


        isServiceStarted = true
        setServiceState(this, ServiceState.STARTED)

        // keep the CPU running while syncing
        wakeLock =
            (getSystemService(Context.POWER_SERVICE) as PowerManager).run {
                newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ElratoService::lock").apply {
                    acquire()
                }
            }
    }

    /**
     * Copies the stored form's history into a new list and appends "Form updated" with the new
     * form's converted updatedAt, so the stored list object is left unchanged.
     */
    private fun updateHistoryList(oldForm: WorkingForm?, form: WorkingForm) {
        var historyList: ArrayList<HistoryItem> = if (oldForm?.historyList != null) {
            ArrayList(oldForm.historyList!!)
        } else {
            ArrayList()
        }
        historyList.add(HistoryItem("Form updated", AppUtils.convertUpdatedDate(form.updatedAt!!)))
        form.historyList = historyList;
    }

    /**
     * Delegates to InspectionResultDocumentUtils twice with the same ids: once for the root
     * documents and once for the inspection-code attachments.
     */
    fun updateOrAddDcomentsForRootIOnspectionResult(dataID: String, inspectionResultID: String, ispectionResultLocaly: PiplineInpsectionResult, piplineInpsectionResult: PiplineInpsectionResult) {
        InspectionResultDocumentUtils.updateInspectionResultRootDocument(ispectionResultLocaly, this, piplineInpsectionResult, inspectionResultID, dataID)
        InspectionResultDocumentUtils.updateInspectionCodesAttahcmentrs(ispectionResultLocaly, this, piplineInpsectionResult, inspectionResultID, dataID)
    }

    /**
     * Passes the server coordinates and the local result to the helper that adds or updates
     * documents of pipeline sub-rows for form id.
     */
    private fun updateOrAddInspectionDocumentsForPipLine(localCoordinates: PiplineInpsectionResult, coordinates: ArrayList<Coordinate>, id: String) {
        InspectionResultDocumentUtils.updateOrAddDocumentsForPiplineWithSubRows(localCoordinates, this, coordinates, id)
    }

    /**
     * Marks every task's documents as downloading and adds every working form's scope to the
     * download queue; the step is marked synced and progress moves on even if this throws.
     */
    fun addTasksAndFormsToDownloadQueue(currentSyncModel: SyncModel) {
        try {
            appDatabase?.taskDao()?.getAllTasks()?.forEach {
                TaskOperations.markDocumentsDownloading(this, it)
            }
            appDatabase?.workingFormDao()?.getAllLanneRio()?.forEach {
                FormUtils.addScopeToDownloadQueue(this, it)

            }
            currentSyncModel.isSynced = true;
            changeProgress(currentSyncModel.type)
        } catch (ex: Exception) {
            currentSyncModel.isSynced = true;
            changeProgress(currentSyncModel.type)
            AppUtils.logException(ex)
        }
    }

    /**
     * Walks `lanneRio` by recursing once per form. `workingFormIndex` is a field, so it must
     * be reset before a new pass, and the stack grows by one frame per form. When the index
     * reaches the list size, the step is marked synced and progress moves on. `execute()` blocks,
     * so this must run off the main thread.
     */
    fun fetchWorkingFormDetails(lanneRio: List<WorkingForm>, syncStep: String?, firstTime: Boolean) {
        try {
            if (lanneRio.size == workingFormIndex) {
                setSyncAndChangeProgress(lanneRio, syncStep)//set Sync true and change progress status

            } else {
                var jsonFormData = "";
                val workingFormId = lanneRio[workingFormIndex].id.toString()
                var oldForm = appDatabase?.workingFormDao()?.getWorkingFormById(workingFormId)
                if (oldForm != null) {
                    jsonFormData = oldForm.jsonFormData.toString();
                }
                // slug comes from the downloaded list; the ut_se check and the inspection document
                // parsing below use it.
                val slug = lanneRio[workingFormIndex].categorySlug;
                val apiService = AppUtils.createRestService(this, getApplication() as App, true, true)
                // The sub-project cleanup runs once per form on a database handle fetched from
                // AppUtils.
                delteRelatedSutffToOldProjectIDs(AppUtils.getAppDatabase(this, DatabaseModule.DATABASE_NAME))
                // execute() blocks this thread for each form in turn.
                val responseCall = apiService.getWorkingFormDetails(workingFormId).execute()
                try {
                    if (responseCall.code() == 200) {
                        val responseString = JSONObject(responseCall.body()!!.string())
                        if (responseString.has("data") && !responseString.isNull("data")) {
                            val data = responseString.getString("data");
                            // A locally auto-saved form with stored JSON is merged with the server
                            // data by Merger for its slug; otherwise the server JSON replaces what
                            // is stored.
                            if (oldForm != null && oldForm?.autoSaved.equals("1")) {
                                if (jsonFormData.isNotEmpty()) {
                                    val slug = oldForm.categorySlug;
                                    var merger: String? = null
                                    if (slug != null) {
                                        merger = Merger(jsonFormData, data, slug).merge()
                                    }
                                    appDatabase?.workingFormDao()?.updateWorkingFormJsonFormData(merger.toString(), workingFormId)
                                }
                            } else {
                                appDatabase?.workingFormDao()?.updateWorkingFormJsonFormData(data, workingFormId)
                                if (slug.equals("ut_se")) {
                                    val jsonObjectData = JSONObject(data);
                                    // getBoolean throws when "new_form" is missing; the catch
                                    // below then skips the document steps for this form, but the
                                    // next form is still fetched.
                                    val isNew = jsonObjectData.getBoolean("new_form")
                                    appDatabase?.workingFormDao()?.updateIsNewFormData(isNew, workingFormId);
                                }
                            }
                            // The slug is read back from the database rather than from
                            // `lanneRio`, so it reflects the stored row after the update
                            // above.
                            val formSlug = appDatabase?.workingFormDao()?.getWorkingFormById(workingFormId)?.categorySlug
                            if (formSlug.equals("lopc_pipeline")) {
                                saveLopcFormDocument(data, workingFormId)
                            }
                            saveFormDocuments(data.toString(), workingFormId)
                            saveIntroductionDocuments(data.toString(), workingFormId)
                            saveInpsectionResultsDocuments(data.toString(), workingFormId, slug)

                        }
                    }
                } catch (e: Exception) {
                    UtilsFun.logDebug("editFrom", "fetchWorkingFormDetails: outer catrch " + e.message + " ")
                }
                // The index moves on even when the request failed, so one failing form does not
                // hold up the list.
                workingFormIndex++
                fetchWorkingFormDetails(lanneRio, syncStep, firstTime);
            }
        } catch (e: Exception) {
            UtilsFun.logDebug("syncService", e.message + " : syn exception")
        }
    }

    @JvmName("getAppDatabaseValue")
    fun getAppDatabase(): AppDatabase? {
        return appDatabase;
    }

    /**
     * Normal end of the chain: like killService, but it also posts the finished notification under
     * its own id. The STOPPED state makes a fetch still in flight return early.
     */
    private fun stopService() {
        try {
            wakeLock?.let {
                if (it.isHeld) {
                    it.release()
                }
            }
            stopForeground(true)
            stopSelf()
            notificationManager?.notify(notificationFinishedId, getFinishedNotification())


        } catch (e: Exception) {
            UtilsFun.logDebug("SyncService", ">>>>>>stopService>>>>>>>>>>>>>>>>>>>>>>>>Service stopped without being started: ${e.message}")
        }
        isServiceStarted = false
        setServiceState(this, ServiceState.STOPPED)

    }

    /**
     * Reads deleted document registers as a list of AlleVo objects, so each entry carries both id
     * and type for the delete.
     */
    fun getDeletedIdsForAlleVo(deleted: Any?): List<AlleVo> {
        val gson = Gson()
        var elementObj: JsonElement = gson.toJsonTree(deleted)

        val jsonElement: JsonElement = elementObj

        var stringList: List<AlleVo> =
            Gson().fromJson(jsonElement, TypeToken.getParameterized(List::class.java, AlleVo::class.java).type)
        return stringList
    }
 /**
  * Reads "attachments"/"documents" from form JSON. A missing "attachments" object throws
  * JSONException to the caller; a missing or unreadable documents array gives an empty list.
  */
 fun getMainFormAttchaments(autoSavedJsonFormData: String?): ArrayList<FormDocument> {
        val jsonObject = JSONObject(autoSavedJsonFormData)
        val attchamentsObject = jsonObject.getJSONObject("attachments");
        var documents: ArrayList<FormDocument> = arrayListOf()
        try {
            if (attchamentsObject.has("documents")) {
                val documentArrat = attchamentsObject.getJSONArray("documents");
                val type: Type = object : TypeToken<ArrayList<FormDocument>>() {}.type;
                documents = GsonBuilder().setPrettyPrinting().serializeNulls().create().fromJson(documentArrat.toString(), type)
            }
        } catch (e: Exception) {
            UtilsFun.logDebug("jsondynaSent", "getMainFormAttchaments: catch cause and message " + e.cause + " " + e.message + "")
        }
        return documents;
    }
  /**
   * Sets a document's slug and the id it belongs to from the form's category slug: CC and SE test
   * forms point to the feature, "vi" to the piping, misc forms to the project asset, anomaly forms
   * to the anomaly. Visual SE forms choose component, feature or finding by which argument is
   * non-null and mark the document not auto-saved. Unlisted slugs leave the document unchanged.
   */
  fun handleDocumentIdAndSlug(document: InspectionResultDocument?, inspectionResultModel: InspectionResultModel?, assetComponent: AssetComponentInspectionModel?, inspectionFeature: InspectionFeature?, categorySlug: String?) {
        categorySlug.let {
            when (categorySlug) {


                "ut", "utg", "rt", "mpi", "dpt" -> {


                    document?.slug = "cyvaTra-cc-features"
                    document?.id = inspectionResultModel?.featureId


                }
                "ut_se", "rt_se", "mpi_se", "dpt_se" -> {
                    document?.slug = "cyvaTra-se-features"
                    document?.id = inspectionResultModel?.featureId


                }
                "vi" -> {

                    document?.slug = "cyvaTra-cc-piping"
                    document?.id = inspectionResultModel?.pipingId


                }
                "vi_se", "ht_se", "fh_se", "st_se" -> {
                    // assetComponent wins over inspectionFeature when both are given.
                    if (assetComponent != null) {
                        document?.slug = "asset-component"
                        document?.id = assetComponent.assetComponentId
                        document?.autoSaved = "0"
                    }
                    else if (inspectionFeature != null) {
                        document?.slug = "cyvaTra-se-features"
                        document?.id = inspectionFeature.featureId
                        document?.autoSaved = "0"
                    }

                    else {
                        document?.autoSaved = "0"
                        document?.slug = "inspection-finding"
                    }
                }
                "row_misc" -> {
                    document?.slug = categorySlug
                    document?.id = inspectionResultModel?.rowRequirementId
                }
                "blank_cc" -> {
                    document?.slug = categorySlug
                    document?.id = inspectionResultModel?.pipingId
                }
                "blank_se" -> {
                    document?.slug = categorySlug
                    // blank_se documents get no id.
                    document?.id = null
                }
                "blank_misc" -> {
                    document?.slug = categorySlug
                    document?.id = inspectionResultModel?.projectAssetId
                }
                "ut_misc", "utg_misc", "mpi_misc", "dpt_misc", "rt_misc", "civil_misc", "steel_misc" -> {
                    document?.slug = categorySlug
                    document?.id = inspectionResultModel?.projectAssetId

                }
                "anomaly", "anomaly_misc", "anomaly_se" -> {
                    document?.slug = categorySlug
                    document?.id = inspectionResultModel?.anomalyId
                }

            }
        }
    }

    /**
     * Same mapping for CCM forms: site forms keep the result's own id as id and the asset id in
     * assetId, while blank forms use the asset id for both.
     */
    fun handleDocumentIdAndSlugForCCM(
        document: InspectionResultDocument?,
        inspectionResultModel: InspectionResultCCMModel?,
        categorySlug: String?
    ) {
        when (categorySlug) {
            "site_sampling" -> {
                document?.slug = categorySlug
                document?.id = inspectionResultModel?.id
                document?.assetId = inspectionResultModel?.samplingId
            }
            "site_coupon","site_coupon_probe" -> {
                document?.slug = categorySlug
                document?.id = inspectionResultModel?.id
                document?.assetId = inspectionResultModel?.couponId
            }
            "cp_survey","cp_baseline_survey" -> {
                document?.slug = categorySlug
                document?.id = inspectionResultModel?.id
                document?.assetId = inspectionResultModel?.cathodicId
            }
            "site_chemical" -> {
                document?.slug = categorySlug
                document?.id = inspectionResultModel?.id
                document?.assetId = inspectionResultModel?.chemicalId
            }
            "blank_coupon" -> {
                document?.slug = categorySlug
                document?.id = inspectionResultModel?.couponId
                document?.assetId = inspectionResultModel?.couponId
            }
            "blank_cathodic"-> {
                document?.slug = categorySlug
                document?.id = inspectionResultModel?.cathodicId
                document?.assetId = inspectionResultModel?.cathodicId
            }
            "blank_sampling" -> {
                document?.slug = categorySlug
                document?.id = inspectionResultModel?.samplingId
                document?.assetId = inspectionResultModel?.samplingId
            }
            "blank_chemical" -> {
                document?.slug = categorySlug
                document?.id = inspectionResultModel?.chemicalId
                document?.assetId = inspectionResultModel?.chemicalId
            }
        }
    }

    /**
     * Resets paging to the first page of 5000.
     */
    fun initStartLimitValues() {
        start = 0
        limit = 5000
    }

    /**
     * True for the ten CCM category slugs; decides which inspection result model
     * saveInpsectionResultsDocuments parses.
     */
    fun isCCM(categorySlug: String): Boolean {
        return categorySlug == "cp_survey"
                ||categorySlug == "cp_baseline_survey" || categorySlug == "site_sampling"
                || categorySlug == "site_chemical" || categorySlug == "site_coupon"
                || categorySlug == "site_coupon_probe"
                || categorySlug == "blank_sampling"
                || categorySlug== "blank_coupon" || categorySlug== "blank_chemical"
                || categorySlug== "blank_cathodic"
    }

    /**
     * Despite its name, returns true when the lists differ: a size mismatch, or an id in first
     * that is not found in second. Example: stored ids [1, 2] and new [1, 3] give true; [1, 2] and
     * [2, 1] give false.
     */
    fun isEqual(first: List<SubProject>, second: List<SubProject>): Boolean {
        if (first.size != second.size) return true

        var isModfiyed = false
        first.forEach {
            if (!isModfiyed) {
                if (second.any { subProject -> subProject.id.equals(it.id) })
                    isModfiyed = false
                else {
                    UtilsFun.logDebug("subproject", "isEqual:else modfuyed tru")
                    isModfiyed = true
                }
            }
        }
        return isModfiyed
    }

    /**
     * Combines two comments without doubling text: empty server text keeps the local one, with
     * null turned into "", a null local takes the server text, equal texts give one copy, and when
     * one contains the other the longer wins. Otherwise they are joined with a space. Examples:
     * ("abc", "b") gives "abc", ("b", "abc") gives "abc", ("x", "y") gives "x y".
     */
    fun mergeComments(autoSavedComment: String?, serverCommnet: String?): String {
        var comment = autoSavedComment
        if (serverCommnet.isNullOrEmpty())
            return comment ?: ""
        else {
            if (comment == null)
                return serverCommnet
            if (serverCommnet.equals(comment))
                return comment!!
            else {
                if (comment!!.length > serverCommnet!!.length) {
                    if (comment.contains(serverCommnet))
                        return comment
                }
                if (comment.length < serverCommnet.length) {
                    if (serverCommnet.contains(comment))
                        return serverCommnet
                }

                comment = comment.plus(" ").plus(serverCommnet)
                return comment
            }
        }
    }

    /**
     * Frees device space when AppUtils.shouldOffloadDocuments allows it: deletes each listed file
     * that exists, then the offload entry of its form. The step completes even when deletion
     * fails.
     */
    fun offloadSavedFormDocuments(currentSyncModel: SyncModel) {
        try {
            if (!AppUtils.shouldOffloadDocuments(this)) {
                currentSyncModel.isSynced = true
                changeProgress(currentSyncModel.type)
                return
            }
            val documentsToOffloadFromLocal = appDatabase?.offloadDocumentsDao()?.getOffloadDocuments()
            documentsToOffloadFromLocal?.filterNotNull()?.forEach {
                //Delete single documents
                if (it.documentsToOffload != null)
                    for (index in it.documentsToOffload!!.indices) {
                        val fileToDelete = File(it.documentsToOffload!![index])
                        if (fileToDelete.exists()) {
                            fileToDelete.delete()
                        }
                    }

                appDatabase?.offloadDocumentsDao()?.deleteOffloadDocumentsByFormId(it.formId)
            }
            currentSyncModel.isSynced = true
            changeProgress(currentSyncModel.type)
        } catch (e: Exception) {
            currentSyncModel.isSynced = true
            changeProgress(currentSyncModel.type)
            AppUtils.logException(e)
        }
    }

    /**
     * Binding returns no binder and takes the service out of the foreground state, which removes
     * its notification.
     */
    override fun onBind(intent: Intent): IBinder? {
        stopForeground(true)
        return null
    }

    /**
     * Opens the database before initService, which needs it, and announces progress 0.
     */
    override fun onCreate() {
        super.onCreate()
        appDatabase = AppUtils.getAppDatabase(this, DatabaseModule.DATABASE_NAME)
        initService()
        EventBus.getDefault().post(ProgressEvent(0, ""))
    }

    /**
     * killService runs before the -2 progress event is posted.
     */
    override fun onDestroy() {
        super.onDestroy()
        killService()
        // Progress -2 is posted only after killService has run.
        EventBus.getDefault().post(ProgressEvent(-2, ""))
    }

    /**
     * Maps intent actions to lifecycle methods; any other action does nothing. A non-null intent
     * returns START_STICKY; a null one, as on a system restart, returns
     * START_STICKY_COMPATIBILITY.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            when (it.action) {
                "START" -> startService()
                "STOP" -> stopService()
                "KILL" -> killService()
                "RETRY" -> retryService()
                else -> true
            }
            return START_STICKY
        }
        return START_STICKY_COMPATIBILITY
    }

    /**
     * Tags each CCM result's documents with slug and ids, drops null entries, and registers them
     * for the form in one call.
     */
    fun saveInspectionCCMDocuments(
        inspectionResults: ArrayList<InspectionResultCCMModel>?,
        formId: String,
        categorySlug: String?
    ) {
        var tempDocuments = mutableListOf<InspectionResultDocument>()

        inspectionResults?.forEach { inspectionResultModel ->
            //Save documents of each inspection result
            inspectionResultModel.documents?.forEach { document ->
                handleDocumentIdAndSlugForCCM(
                    document,
                    inspectionResultModel,
                    categorySlug
                )
            }
            inspectionResultModel.documents?.let { tempDocuments.addAll(it.filterNotNull()) }

        }
        // Here we are handling the overiding of existing synced vi documents
        //If we find documents we delete them locally
        tempDocuments.forEach {
            if (categorySlug.equals("vi"))
                InspectionResultDocumentUtils.checkIfThisDocumentisSentBeforeForSyncing(this,formId,it.name,)?.forEach {
                    InspectionResultDocumentUtils.deleteSingleLocalDocuments(this, it)
                }
        }

        InspectionResultDocumentUtils.insertDocuments(this,tempDocuments, formId)
    }

    /**
     * Gathers documents from a single result's features, asset components and finding, and from
     * each result of a list, tagging each through handleDocumentIdAndSlug before one insert. For
     * "vi_pipeline" forms, documents that checkIfThisDocumentisSentBeforeForSyncing finds for the
     * same form and name are deleted locally first.
     */
    fun saveInspectionDocuments(
        inspectionResultModel: InspectionResultModel?,
        inspectionResults: ArrayList<InspectionResultModel>?,
        formId: String,
        categorySlug: String?
    ) {
        var tempDocuments = mutableListOf<InspectionResultDocument>()

        //Save documents of Inspection Features Model
        inspectionResultModel?.inspectionFeatures?.forEach { inspectionFeature ->
            inspectionFeature.documents?.forEach { document ->
                handleDocumentIdAndSlug(
                    document,
                    null,
                    null,
                    inspectionFeature,
                    categorySlug
                )
            }
            inspectionFeature.documents?.let { tempDocuments.addAll(it) }
        }

        //Save Documents Asset Component
        inspectionResultModel?.assetComponents?.forEach { assetComponent ->
            assetComponent.documents?.forEach { document ->
                handleDocumentIdAndSlug(
                    document,
                    null,
                    assetComponent,
                    null,
                    categorySlug
                )
            }
            assetComponent.documents?.let { tempDocuments.addAll(it) }
        }


        // Save Finding Modle Documents
        inspectionResultModel?.finding?.documents?.forEach { document ->
            handleDocumentIdAndSlug(
                document,
                null,
                null,
                null,
                categorySlug
            )
        }
        inspectionResultModel?.finding?.documents?.let { tempDocuments.addAll(it) }

        //Save documents of each inspection result
        inspectionResults?.forEach { inspectionResultModel ->

            inspectionResultModel.documents?.forEach { document ->
                handleDocumentIdAndSlug(
                    document,
                    inspectionResultModel,
                    null,
                    null,
                    categorySlug
                )
            }
            inspectionResultModel.documents?.let { tempDocuments.addAll(it) }

        }

        // Here we are handling the overiding of existing synced vi documents
        //If we find documents we delete them locally
        if (categorySlug.equals("vi_pipeline")){
            tempDocuments.forEach {
                InspectionResultDocumentUtils.checkIfThisDocumentisSentBeforeForSyncing(this,formId,it.name,)?.forEach {

                    InspectionResultDocumentUtils.deleteSingleLocalDocuments(this, it)
                }
            }
        }

        InspectionResultDocumentUtils.insertDocuments(this,tempDocuments, formId)


    }

    /**
     * Registers the documents of three sections of an LOPC pipeline form under their own slugs:
     * incident description, immediate action, and LOPC details, whose documents are also marked to
     * show on the map. The details section is read when it has a "location" key; a failure in one
     * section ends the rest, while documents already registered stay.
     */
    fun saveLopcFormDocument(jsonFormData: String, formId: String) {
        try {
            val mainObject = JSONObject(jsonFormData)
            if (mainObject.has("incident_desc")) {
                val incidentDescObject = mainObject.getJSONObject("incident_desc")
                if (incidentDescObject.has("documents")) {
                    val documentsArray = incidentDescObject.getJSONArray("documents")
                    val documentListType = object : TypeToken<List<InspectionResultDocument>>() {}.type
                    val documentList = Gson().fromJson<List<InspectionResultDocument>>(
                        documentsArray.toString(),
                        documentListType
                    )
                    documentList.forEach {
                        it.slug = "lopc_pipeline_incident"
                    }
                    InspectionResultDocumentUtils.insertDocuments(this, documentList, formId)
                }

            }

            if (mainObject.has("immediate_action")) {
                val immediateDescObject = mainObject.getJSONObject("immediate_action")
                if (immediateDescObject.has("documents")) {
                    val documentsArray = immediateDescObject.getJSONArray("documents")
                    val documentListType =
                        object : TypeToken<List<InspectionResultDocument>>() {}.type
                    val documentList =
                        Gson().fromJson<List<InspectionResultDocument>>(
                            documentsArray.toString(),
                            documentListType
                        )
                    documentList.forEach {
                        it.slug = "lopc_pipeline_immediate"
                    }
                    InspectionResultDocumentUtils.insertDocuments(this, documentList, formId)
                }

            }

            if (mainObject.has("lopc_details")) {
                val immediateDescObject = mainObject.getJSONObject("lopc_details")
                if (immediateDescObject.has("location")) {
                    val documentsArray = immediateDescObject.getJSONArray("documents")
                    val documentListType =
                        object : TypeToken<List<InspectionResultDocument>>() {}.type
                    val documentList =
                        Gson().fromJson<List<InspectionResultDocument>>(
                            documentsArray.toString(),
                            documentListType
                        )
                    documentList.forEach {
                        it.slug = "lopc_pipeline"
                        it.showOnMap = true
                    }
                    InspectionResultDocumentUtils.insertDocuments(this, documentList, formId)
                }

            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Pipeline variant of saveLanneRioData, reading forms from the response's content field. Any
     * form not stored locally as auto-saved, new forms included, has its JSON cleared and is
     * inserted; auto-saved ones are left as they are. Failed writes go to handleUpdateException,
     * then deleted ids are removed and fetchWorkingFormDetails continues.
     */
    fun saveLanneRioForPipliline(
        response: Response<GlobalResponsePipeline<Any>>?,
        syncStep: String?,
        firstTime: Boolean,
    ){
        val gson = Gson()
        val json = gson.toJsonTree(response?.body()?.content)
        val type: Type =
            TypeToken.getParameterized(List::class.java, WorkingForm::class.java).type
        val lanneRio: MutableList<com.elrato.android.common.models.forms.WorkingForm> =
            Gson().fromJson<MutableList<com.elrato.android.common.models.forms.WorkingForm>>(json, type)
        // Database operations
        val workingFormDao: WorkingFormDao? = appDatabase?.workingFormDao()


        lanneRio.forEach { form ->
            var workingForm: com.elrato.android.common.models.forms.WorkingForm? = null
            var exception: Exception? = null

            try {
                // Try to find existing working form by ID
                workingForm = workingFormDao?.getWorkingFormById(form.id.toString())
            } catch (e: Exception) {
                exception = e
            }

            if (exception == null) {
                try {
                    // Handle sync status
                    form.syncStatus = form.syncStatus ?: "Synced"

                    // Handle auto-saved status
                    if (workingForm?.autoSaved != "1") {
                        // A null stored form also counts as not auto-saved, so new forms arrive
                        // with empty JSON and get it from the details call.
                        form.jsonFormData = ""
                    }

                    // Debug logging
                    val formData = workingForm?.jsonFormData ?: ""
                    UtilsFun.logDebug("checkLasty", formData)
                } catch (e: Exception) {
                    exception = e
                }
            }

            if (exception != null) {
                // If exception occurred, clear jsonFormData
                form.jsonFormData = ""
                UtilsFun.logDebug("Error", "Failed to fetch form with ID: ${form.id}, cause: ${exception.message}")
            }

            updateHistoryList(workingForm, form)

            try {
                // Set default jsonFormData if null
                if (form.jsonFormData == null) {
                    form.jsonFormData = ""
                }

                // Insert or update working form based on auto-saved status and existing form
                if (workingForm?.autoSaved == "1") {
                    if (workingForm.autoSaved == null)
                        workingFormDao?.updateWorkingForm(form)
                } else {
                    workingFormDao?.insertWorkingForm(form)
                }

            } catch (e: Exception) {
                handleUpdateException(workingForm, form, workingFormDao, e)
            }
        }
        getDeletedIds(response?.body()?.deleted).forEach {
            try {
                workingFormDao?.deleteWorkingFormId(
                    it
                )
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
        // Fetch additional details
        fetchWorkingFormDetails(lanneRio, syncStep, firstTime)

    }

    /**
     * Starts the next step: finds the first step in map order not yet synced, returning when none
     * is left, dispatches it by type, then sends log events and restarts document downloads when
     * needed. It runs on the caller's thread; upload steps return once their remote call is
     * started, while download steps block in fetchData.
     */
    fun syncData() {
        // Clearing isRetry here means a later START is ignored again until a new failure.
        isRetry = false
        val currentSyncModel =
            syncModels?.values?.find { model -> !model.isSynced } ?: return
        if (currentSyncModel.type == "asset-register-cc-delete" ||
            currentSyncModel.type == "asset-register-misc-delete" ||
            currentSyncModel.type == "asset-register-cc-feature-delete" ||
            currentSyncModel.type == "asset-register-se-delete" ||
            currentSyncModel.type == "asset-register-se-feature-delete" ||
            currentSyncModel.type == "asset-register-ccm-sampling-delete" ||
            currentSyncModel.type == "asset-register-ccm-chemical-delete" ||
            currentSyncModel.type == "asset-register-ccm-production-delete" ||
            currentSyncModel.type == "asset-register-ccm-coupon-delete" ||
            currentSyncModel.type == "asset-register-ccm-cathodic-delete" ||
            currentSyncModel.type == "asset-register-piping-delete" ||
            currentSyncModel.type == "cyvaTra-pipeline_delete" ||
            currentSyncModel.type == "cyvaTra-wk_delete" ||
            currentSyncModel.type == "cyvaTra-wk_equipmen_delete" ||
            currentSyncModel.type == "cyvaTra-wk_feature_delete"
        ) {
            deleteData(currentSyncModel)
        } else if (currentSyncModel.type == "asset-register-cc-edit" ||
            currentSyncModel.type == "asset-register-misc-edit" ||
            currentSyncModel.type == "asset-register-cc-feature-edit" ||
            currentSyncModel.type == "asset-register-se-edit" ||
            currentSyncModel.type == "asset-register-se-feature-edit" ||
            currentSyncModel.type == "asset-register-ccm-sampling-edit" ||
            currentSyncModel.type == "asset-register-ccm-chemical-edit" ||
            currentSyncModel.type == "asset-register-ccm-production-edit" ||
            currentSyncModel.type == "asset-register-ccm-coupon-edit" ||
            currentSyncModel.type == "asset-register-ccm-cathodic-edit" ||
            currentSyncModel.type == "asset-register-piping-edit" ||
            currentSyncModel.type == "cyvaTra-pipeline_edit" ||
            currentSyncModel.type == "cyvaTra-wke_edit" ||
            currentSyncModel.type == "cyvaTra-wke_equipment_edit" ||
            currentSyncModel.type == "cyvaTra-wke_feature_edit"
        ) {
            editData(currentSyncModel)
        } else if (currentSyncModel.type == "asset-register-cc-add" ||
            currentSyncModel.type == "asset-register-misc-add" ||
            currentSyncModel.type == "asset-register-cc-feature-add" ||
            currentSyncModel.type == "asset-register-se-add" ||
            currentSyncModel.type == "asset-register-se-feature-add" ||
            currentSyncModel.type == "asset-register-ccm-sampling-add" ||
            currentSyncModel.type == "asset-register-ccm-chemical-add" ||
            currentSyncModel.type == "asset-register-ccm-production-add" ||
            currentSyncModel.type == "asset-register-ccm-coupon-add" ||
            currentSyncModel.type == "asset-register-ccm-cathodic-add" ||
            currentSyncModel.type == "asset-register-piping-add" ||
            currentSyncModel.type == "cyvaTra-pipeline_add" ||
            currentSyncModel.type == "cyvaTra-wk_add" ||
            currentSyncModel.type == "cyvaTra-wk_equipment_add" ||
            currentSyncModel.type == "cyvaTra-wk_feature_add"
        ) {
            addData(currentSyncModel)
        } else if (currentSyncModel.type == "task-reject") {
            rejectTask(currentSyncModel)
        } else if (currentSyncModel.type == "task-add") {
            addTask(currentSyncModel)
        } else if (currentSyncModel.type == "form-delete") {
            deleteForm(currentSyncModel)
        } else if (currentSyncModel.type == "form-edit") {
            editForm(currentSyncModel)
        } else if (currentSyncModel.type == "form-add") {
            addForm(currentSyncModel)
        } else if (currentSyncModel.type == "asset-register-document-delete") {
            deleteDocument(currentSyncModel)
        } else if (currentSyncModel.type == "asset-register-document-edit") {
            editDocument(currentSyncModel)
        } else if (currentSyncModel.type == "asset-register-document-add") {
            addDocument(currentSyncModel)
        } else if (currentSyncModel.type == "form-document-delete") {
            deleteFormDocument(currentSyncModel)
        } else if (currentSyncModel.type == "form-document-edit") {
            editFormDocument(currentSyncModel)
        } else if (currentSyncModel.type == "form-document-add") {
            addFormDocument(currentSyncModel)
        } else if (currentSyncModel.type == "inspection-result-document-delete") {
            deleteInspectionResultDocument(currentSyncModel)
        } else if (currentSyncModel.type == "inspection-result-document-edit") {
            editInspectionResultDocument(currentSyncModel)
        } else if (currentSyncModel.type == "inspection-result-document-add") {
            addInspectionResultDocument(currentSyncModel)
        } else if (currentSyncModel.type == "inspection-result-document-add_pipeline_submit") {
            addInspectionResultDocumentPipelineSubmitted(currentSyncModel)
        } else if (currentSyncModel.type == "offload-form_documents") {
            offloadSavedFormDocuments(currentSyncModel)
        } else if (currentSyncModel.type == "add-task-forms-download-queue") {
            addTasksAndFormsToDownloadQueue(currentSyncModel)
        } else {
            // Every type not listed above is treated as a download step.
            fetchData(currentSyncModel)
        }
        try {
            // A cast failure or other error in this tail is only logged, and does not affect the
            // step already started.
            sendEvents()

            // Sends START to the document download service while any document register is still
            // downloading, so those downloads carry on after this pass.
            if ((appDatabase?.alleVoDao()?.getDownloadingDocumentRegisters() as ArrayList<AlleVo>).isNotEmpty()) {
                AppUtils.sendSyncAction(this, Actions.START)
            }
        } catch (ex: Exception) {
            UtilsFun.logDebug("eventCrash", "${ex.message} : Error")
        }
    }

    /**
     * Moves tasks of the given category from the local asset id to the server's, also setting
     * their project asset id.
     */
    fun updateTasksAssetId(
        oldAssetId: String?,
        newAssetId: String?,
        projectAssetId: String?,
        assetCategorySlug: String?
    ) {
        appDatabase?.taskDao()?.updateTaskAssetAndProjectAssetId(
            oldAssetId,
            newAssetId,
            projectAssetId,
            assetCategorySlug
        )
    }

    /**
     * Moves tasks of the given category from the local piping id to the server's.
     */
    fun updateTasksPipingId(oldPipingId: String?, newPipingId: String?, assetCategorySlug: String?) {
        appDatabase?.taskDao()?.updateTaskPipingId(
            oldPipingId,
            newPipingId,
            assetCategorySlug
        )
    }

    /**
     * Finds forms of the category whose data contains the old project asset id as a substring,
     * e.g. "%17%" also matches "170", and writes back only the JSON that changeProjectAssetId
     * returns non-null.
     */
    fun updateWorkingFormProjectAssetId(oldProjectAssetId: String?, projectAssetId: String?, assetCategorySlug: String?) {
        val lanneRio = appDatabase?.workingFormDao()
            ?.getWorkingFromByProjectAssetId("%${oldProjectAssetId}%", assetCategorySlug)
        lanneRio?.forEach { workingForm ->
            val jsonFormData = workingForm.jsonFormData
            val newJsonFormData =
                JsonFormDataUtils.changeProjectAssetId(jsonFormData, oldProjectAssetId, projectAssetId)
            if (newJsonFormData != null) {
                appDatabase?.workingFormDao()?.updateWorkingFormJsonFormData(
                    newJsonFormData,
                    workingForm.id.toString()
                )
            }
        }
    }

    /**
     * Same substring search on line numbers; only a non-null result from changeLineNos is written
     * back.
     */
    fun updateWorkingFormLineNo(oldPipingId: String?, newPipingId: String?, assetCategorySlug: String?) {
        val lanneRio = appDatabase?.workingFormDao()
            ?.getWorkingFromByLineNo("%${oldPipingId}%", assetCategorySlug)
        lanneRio?.forEach { workingForm ->
            val jsonFormData = workingForm.jsonFormData
            val newJsonFormData =
                JsonFormDataUtils.changeLineNos(jsonFormData, oldPipingId, newPipingId)
            if (newJsonFormData != null) {
                appDatabase?.workingFormDao()?.updateWorkingFormJsonFormData(
                    newJsonFormData,
                    workingForm.id.toString()
                )
            }
        }
    }

    /**
     * Same substring search on feature ids; only a non-null result from changeFeatures is stored.
     */
    fun updateWorkingFormFeatures(oldFeatureId: String?, newFeatureId: String?, assetCategorySlug: String?) {
        val lanneRio = appDatabase?.workingFormDao()
            ?.getWorkingFromByFeatures("%${oldFeatureId}%", assetCategorySlug)
        lanneRio?.forEach { workingForm ->
            val jsonFormData = workingForm.jsonFormData
            val newJsonFormData =
                JsonFormDataUtils.changeFeatures(jsonFormData, oldFeatureId, newFeatureId)
            if (newJsonFormData != null) {
                appDatabase?.workingFormDao()?.updateWorkingFormJsonFormData(
                    newJsonFormData,
                    workingForm.id.toString()
                )
            }
        }
    }

    /**
     * Same substring search on coupon ids; only a non-null result from changeCouponIds is stored.
     */
    fun updateWorkingFormCouponIds(oldId: String?, newId: String?, assetCategorySlug: String?) {
        val lanneRio = appDatabase?.workingFormDao()
            ?.getWorkingFromByCouponId("%${oldId}%", assetCategorySlug)
        lanneRio?.forEach { workingForm ->
            val jsonFormData = workingForm.jsonFormData
            val newJsonFormData =
                JsonFormDataUtils.changeCouponIds(jsonFormData, oldId, newId)
            if (newJsonFormData != null) {
                appDatabase?.workingFormDao()?.updateWorkingFormJsonFormData(
                    newJsonFormData,
                    workingForm.id.toString()
                )
            }
        }
    }

    /**
     * Same substring search on chemical ids; only a non-null result from changeChemicalIds is
     * stored.
     */
    fun updateWorkingFormChemicalIds(oldId: String?, newId: String?, assetCategorySlug: String?) {
        val lanneRio = appDatabase?.workingFormDao()
            ?.getWorkingFromByChemicalId("%${oldId}%", assetCategorySlug)
        lanneRio?.forEach { workingForm ->
            val jsonFormData = workingForm.jsonFormData
            val newJsonFormData =
                JsonFormDataUtils.changeChemicalIds(jsonFormData, oldId, newId)
            if (newJsonFormData != null) {
                appDatabase?.workingFormDao()?.updateWorkingFormJsonFormData(
                    newJsonFormData,
                    workingForm.id.toString()
                )
            }
        }
    }

    /**
     * Same substring search on cathodic ids; only a non-null result from changeCathodicIds is
     * stored.
     */
    fun updateWorkingFormCathodicIds(oldId: String?, newId: String?, assetCategorySlug: String?) {
        val lanneRio = appDatabase?.workingFormDao()
            ?.getWorkingFromByCathodicId("%${oldId}%", assetCategorySlug)
        lanneRio?.forEach { workingForm ->
            val jsonFormData = workingForm.jsonFormData
            val newJsonFormData =
                JsonFormDataUtils.changeCathodicIds(jsonFormData, oldId, newId)
            if (newJsonFormData != null) {
                appDatabase?.workingFormDao()?.updateWorkingFormJsonFormData(
                        newJsonFormData,
                        workingForm.id.toString()
                )
            }
        }
    }

    /**
     * Same substring search on component-1 ids; only a non-null result from changeComponent1Id is
     * stored.
     */
    fun updateComponent1Id(oldId: String?, newId: String?, assetCategorySlug: String?) {
        val lanneRio = appDatabase?.workingFormDao()
            ?.getWorkingFromByComponent1Id("%${oldId}%", assetCategorySlug)
        lanneRio?.forEach { workingForm ->
            val jsonFormData = workingForm.jsonFormData
            val newJsonFormData =
                JsonFormDataUtils.changeComponent1Id(jsonFormData, oldId, newId)
            if (newJsonFormData != null) {
                appDatabase?.workingFormDao()?.updateWorkingFormJsonFormData(
                    newJsonFormData,
                    workingForm.id.toString()
                )
            }
        }
    }

    /**
     * Same substring search on component-2 ids; only a non-null result from changeComponent2Id is
     * stored.
     */
    fun updateComponent2Id(oldId: String?, newId: String?, assetCategorySlug: String?) {
        val lanneRio = appDatabase?.workingFormDao()
            ?.getWorkingFromByComponent2Id("%${oldId}%", assetCategorySlug)
        lanneRio?.forEach { workingForm ->
            val jsonFormData = workingForm.jsonFormData
            val newJsonFormData =
                    JsonFormDataUtils.changeComponent2Id(jsonFormData, oldId, newId)
            if (newJsonFormData != null) {
                appDatabase?.workingFormDao()?.updateWorkingFormJsonFormData(
                        newJsonFormData,
                        workingForm.id.toString()
                )
            }
        }
    }

    /**
     * Rewrites document asset ids asynchronously through DocumentSync; callers continue before it
     * finishes.
     */
    fun updateDocumentsAssetId(context: Context?, oldAssetId: String?, newAssetId: String?, slug: String?) {
        DocumentSync.updateDocumentAssetIdAsync(context, oldAssetId, newAssetId, slug)
    }

    /**
     * Moves form documents from the old form id to the new one through FormDocumentUtils.
     */
    fun updateDocumentsFormId(context: Context?, oldFormId: String?, newFormId: String?) {
        FormDocumentUtils.updateDocumentsFormId(
            context = context,
            oldFormId = oldFormId,
            newFormId = newFormId
        )
    }

    /**
     * Moves inspection result documents from the old form id to the new one.
     */
    fun updateInspectionDocumentsFormId(context: Context?, oldFormId: String?, newFormId: String?) {
        InspectionResultDocumentUtils.updateInspectionDocumentsFormId(
            context = context,
            oldFormId = oldFormId,
            newFormId = newFormId
        )
    }

    /**
     * Moves offset one row on, so the next query of this step is asked past the record that
     * failed, and posts an error notification under an id made from the current time in
     * milliseconds cast to Int, so separate errors do not replace one another. offset!! requires a
     * step to be running.
     */
    fun showErrorMessage(itemName: String?, action: String, section: String) {
        offset = offset!! + 1
        val notification = getErrorNotification(itemName, action, section)
        notificationManager?.notify(System.currentTimeMillis().toInt(), notification)
    }

    /**
     * Ends the current pass on error: nothing calls syncData from here. It sets
     * UtilsFun.isSyncRunning and isRetry and replaces the progress notification with the retry one
     * under the same id.
     */
    fun showRetryNotifcation() {
        UtilsFun.isSyncRunning = true
        isRetry = true
        notificationManager?.notify(this.notificationId, getRetryNotification())
    }

    // Rewrites the stored JSON of every working form whose data mentions the old project asset id.
    fun updateWorkingFormProjectAssetIdsForMisc(oldProjectAssetId: String?, newProjectAssetId: String?, assetCategorySlug: String?) {
        // SQL LIKE pattern matching the id anywhere in the form data
        val formSql = "%$oldProjectAssetId%"

        appDatabase?.workingFormDao()?.getWorkingFromByProjectAssetIds(formSql, assetCategorySlug)?.forEachIndexed { _, workingForm ->
            JsonFormDataUtils.changeProjectAssetIdsForMisc(workingForm.jsonFormData, oldProjectAssetId, newProjectAssetId)?.let {
                appDatabase?.workingFormDao()?.updateWorkingFormJsonFormData(it, workingForm.id.toString())
            }
        }
    }

    // Rewrites the stored JSON of every working form whose data mentions the old sampling id.
    fun updateWorkingFormSamplingIds(oldId: String?, newId: String?, assetCategorySlug: String?) {
        // SQL LIKE pattern matching the id anywhere in the form data
        val formSql = "%$oldId%"

        appDatabase?.workingFormDao()?.getWorkingFromBySamplingId(formSql, assetCategorySlug)?.forEachIndexed { _, workingForm ->
            JsonFormDataUtils.changeSamplingIds(workingForm.jsonFormData, oldId, newId)?.let {
                appDatabase?.workingFormDao()?.updateWorkingFormJsonFormData(it, workingForm.id.toString())
            }
        }
    }

    /**
     * Sends one rejection; RejectTaskResultCallback receives the step, so continuing is left to
     * it.
     */
    private fun rejectTask(currentSyncModel: SyncModel, tasktoReject: TaskItem?) {
        val callback = RejectTaskResultCallback(tasktoReject, this, currentSyncModel)
        TaskOperations.rejectTask(this, tasktoReject, callback)
    }
}
