package com.elrato.android.sync.services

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
import app.cyvatra.CouponSyncRepository
import app.callbacks.AssetCallback
import android.app.NotificationManager
import android.app.Service
import android.os.PowerManager
import com.elrato.android.common.models.WKFeatures
import com.elrato.android.common.models.WKRoute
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
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.database.AppDatabase
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.utils.ResultCallback
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.Executors

/**
 * Background Service that pushes locally created asset-register records to the server, one record
 * per add* call. Whether the remote call succeeds or fails, each handler hands control back to
 * addData for the same sync model, so a rejected record never halts the rest of the queue.
 */
class SyncService : Service() {

    private var ReisteictedRoute = false
    private var appDatabase: AppDatabase? = null
    private var currentPercentage: Int? = null
    private var isRetry = false
    private var isServiceStarted = false
    private var limit: Int? = null
    private var modelsSize = 0
    private var notificationManager: NotificationManager? = null
    private var offset: Int? = null
    private var start: Int? = null
    private var supProjectChanged = false
    /**
     * LinkedHashMap iterates in insertion order, so models are visited in the order they were put
     * in.
     */
    private var syncModels: LinkedHashMap<String, SyncModel>? = null
    private var wakeLock: PowerManager.WakeLock? = null
    private var workingFormIndex = 0
    private val notificationChannelId = "ELRATO_SERVICE_CHANNEL"
    private val notificationChannelName = "Assetline"
    private val notificationChannelDescription = "Assetline"
    /**
     * The progress and finished notifications use different ids, so posting one does not replace
     * the other.
     */
    private val notificationId = 3
    private val notificationFinishedId = 5
    private var firstTime = true
    private var delList: ArrayList<String> = ArrayList()

    /**
     * The record must be non-null. The !! throws NullPointerException before the remote call, so
     * no callback fires and addData is not reached for this model.
     */
    private fun addCyvaTraPipeline(currentSyncModel: SyncModel, cyvaTraToAdd: CyvaTraPipeline?) {
        CyvaTraSyncManager.createPipelineRemote(this, cyvaTraToAdd!!, object : AssetCallback {
            override fun onFailure(msg: String) {
                // cancelAll removes every notification this app has posted, including any progress
                // notification, before the error message is shown.
                if (notificationManager !== null) {
                    notificationManager!!.cancelAll()
                }
                showErrorMessage("", "create", "asset")
                // The continuation runs on a new single-thread executor rather than on the thread
                // that delivered the callback, so addData and the database work that follows stay
                // off that thread.
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

            override fun onSuccess(id: String, trackerId: String) {
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

        })
    }

    private fun addCyvaTraCCs(currentSyncModel: SyncModel, cyvaTraToAdd: CyvaTraCC?) {
        CyvaTraCCRepository.createCCRemote(
            this,
            cyvaTraToAdd,
            true,
            object : AssetCallback {

                // id is the identifier the server assigned. Every local reference still holding
                // the record's local id is rewritten to it before addData runs, so later steps in
                // the sync see the new id.
                override fun onSuccess(id: String, supProjectAssetId: String) {
                    Executors.newSingleThreadExecutor().execute {
                        updateDocumentsAssetId(
                            this@SyncService,
                            cyvaTraToAdd?.id.toString(),
                            id,
                            "cyvaTra-cc"
                        )
                        // Tasks receive both the new asset id and supProjectAssetId. The working
                        // form is matched only by the record's old projectAssetId and receives
                        // supProjectAssetId.
                        updateTasksAssetId(cyvaTraToAdd?.id.toString(), id, supProjectAssetId, "piping")
                        updateWorkingFormProjectAssetId(cyvaTraToAdd?.projectAssetId, supProjectAssetId, "piping")
                        addData(currentSyncModel)
                    }
                }

                override fun onFailure(msg: String) {
                    // A failure still advances the queue, so nothing is remapped and the local ids
                    // stay as they were.
                    showErrorMessage(cyvaTraToAdd?.assetTagName, "create", "asset")
                    Executors.newSingleThreadExecutor().execute {
                        addData(currentSyncModel)
                    }
                }

            })
    }

    private fun addCyvaTraCCPipings(currentSyncModel: SyncModel, cyvaTraToAdd: CyvaTraCCPiping?) {
        CyvaTraPipingRepository.createPipingRemote(this, cyvaTraToAdd, true, object : ResultCallback {

            override fun onSuccess(id: String, trackerId: List<WatchKeepingInspectionResult>?) {
                Executors.newSingleThreadExecutor().execute {
                    updateDocumentsAssetId(
                        this@SyncService,
                        cyvaTraToAdd?.id.toString(),
                        id,
                        "cyvaTra-cc-piping"
                    )
                    // Tasks, the working-form line number and component1 are all keyed by the
                    // piping's local id string and switched to the server id. This must finish
                    // before addData moves on.
                    updateTasksPipingId(cyvaTraToAdd?.id.toString(), id, "piping")
                    updateWorkingFormLineNo(cyvaTraToAdd?.id.toString(), id, "piping")
                    updateComponent1Id(cyvaTraToAdd?.id.toString(), id, "piping")
                    addData(currentSyncModel)
                }
            }

            override fun onFailure(msg: String) {
                // lineNumber identifies a piping record in the error, where other types use a tag
                // name.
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
        CyvaTraSyncManager.createEquipmentRemote(this, cyvaTraToAdd!!, object : AssetCallback {
            override fun onFailure(msg: String) {
                if (notificationManager !== null) {
                    notificationManager!!.cancelAll()
                }
                showErrorMessage("", "create", "asset")
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

            override fun onSuccess(id: String, trackerId: String) {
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
    private fun addCyvaTraWKFeature(currentSyncModel: SyncModel, cyvaTraToAdd: WKFeatures?) {
        CyvaTraSyncManager.createFeaturesRemote(this, cyvaTraToAdd!!, object : AssetCallback {
            override fun onFailure(msg: String) {
                if (notificationManager !== null) {
                    notificationManager!!.cancelAll()
                }
                showErrorMessage("", "create", "asset")
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

            override fun onSuccess(id: String, trackerId: String) {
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
    private fun addCyvaTraWKRoute(currentSyncModel: SyncModel, cyvaTraToAdd: WKRoute?) {
        CyvaTraSyncManager.createRouteRemote(this, cyvaTraToAdd!!, object : AssetCallback {
            override fun onFailure(msg: String) {
                if (notificationManager !== null) {
                    notificationManager!!.cancelAll()
                }
                showErrorMessage("", "create", "asset")
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

            override fun onSuccess(id: String, trackerId: String) {
                Executors.newSingleThreadExecutor().execute {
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
        CyvaTraRepository.createSERemote(this, cyvaTraToAdd, true, object : AssetCallback {
            override fun onSuccess(id: String, supProjectAssetId: String) {
                Executors.newSingleThreadExecutor().execute {
                    updateDocumentsAssetId(
                        this@SyncService,
                        cyvaTraToAdd?.id.toString(),
                        id,
                        "cyvaTra-se"
                    )
                    updateTasksAssetId(cyvaTraToAdd?.id.toString(), id, supProjectAssetId, "staticEquipment")
                    updateWorkingFormProjectAssetId(cyvaTraToAdd?.projectAssetId, supProjectAssetId, "staticEquipment")
                    addData(currentSyncModel)
                }
            }

            override fun onFailure(msg: String) {
                showErrorMessage(cyvaTraToAdd?.assetTagName, "create", "asset")
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

        })
    }

    /**
     * The parameter type is non-null, so there is no !! here. tagNum labels the record in the
     * error message.
     */
    private fun addAssetRegistersCCMCathodic(currentSyncModel: SyncModel, cyvaTraToAdd: CyvaTraCCMCathodic) {
        CyvaTraSyncManager.createCathodicRemote(this, cyvaTraToAdd, object : AssetCallback {
            override fun onFailure(msg: String) {
                if (notificationManager !== null) {
                    notificationManager!!.cancelAll()
                }
                showErrorMessage(cyvaTraToAdd.tagNum, "create", "asset")
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

            override fun onSuccess(id: String, trackerId: String) {
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

        })
    }

    /**
     * The error is labelled with productSpecification, the field this handler uses to name a
     * chemical record.
     */
    private fun addAssetRegistersCCMChemical(currentSyncModel: SyncModel, cyvaTraToAdd: CyvaTraCCMChemical) {
        CyvaTraChemicalSync.createChemicalRemote(this, cyvaTraToAdd, object : AssetCallback {
            override fun onFailure(msg: String) {
                if (notificationManager !== null) {
                    notificationManager!!.cancelAll()
                }
                showErrorMessage(cyvaTraToAdd.productSpecification, "create", "asset")
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

            override fun onSuccess(id: String, trackerId: String) {
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

        })
    }

    private fun addAssetRegistersCCMCoupon(currentSyncModel: SyncModel, cyvaTraToAdd: CyvaTraCCMCoupon) {
        CouponSyncRepository.createCouponRemote(this, cyvaTraToAdd, object : AssetCallback {
            override fun onFailure(msg: String) {
                if (notificationManager !== null) {
                    notificationManager!!.cancelAll()
                }
                showErrorMessage(cyvaTraToAdd.tagNum, "create", "asset")
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

            override fun onSuccess(id: String, trackerId: String) {
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

        })
    }

    /**
     * The error is labelled with tagNo, the field this handler uses to name a production record.
     */
    private fun addAssetRegistersCCMProduction(currentSyncModel: SyncModel, cyvaTraToAdd: CyvaTraCCMProduction) {
        CyvaTraCCMProductionSync.createProductionRemote(this, cyvaTraToAdd, object : AssetCallback {
            override fun onFailure(msg: String) {
                if (notificationManager !== null) {
                    notificationManager!!.cancelAll()
                }
                showErrorMessage(cyvaTraToAdd.tagNo, "create", "asset")
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

            override fun onSuccess(id: String, trackerId: String) {
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

        })
    }

    /**
     * The error is labelled with ucNum, the field this handler uses to name a sampling record.
     */
    private fun addAssetRegistersCCMSampling(currentSyncModel: SyncModel, cyvaTraToAdd: CyvaTraCCMSampling) {
        CyvaTraCCMSamplingSync.createSamplingRemote(this, cyvaTraToAdd, object : AssetCallback {
            override fun onFailure(msg: String) {
                if (notificationManager !== null) {
                    notificationManager!!.cancelAll()
                }
                showErrorMessage(cyvaTraToAdd.ucNum, "create", "asset")
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

            override fun onSuccess(id: String, trackerId: String) {
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

        })
    }

    private fun addAssetRegistersMisc(currentSyncModel: SyncModel, cyvaTraToAdd: CyvaTraMisc) {
        CyvaTraMiscRepository.createMiscRemote(this, cyvaTraToAdd, object : AssetCallback {
            override fun onFailure(msg: String) {
                if (notificationManager !== null) {
                    notificationManager!!.cancelAll()
                }
                showErrorMessage(cyvaTraToAdd.tagNum, "create", "asset")
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

            override fun onSuccess(id: String, trackerId: String) {
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

        })
    }

    /**
     * Feature records carry no cross-references that are rewritten here. Only the notification
     * reset, error message and queue advance happen.
     */
    private fun addAssetRegistersCCFeature(currentSyncModel: SyncModel, cyvaTraToAdd: CyvaTraCCFeatures) {
        CyvaTraCCSync.createCCFeatureRemote(
            this,
            cyvaTraToAdd,
            object : AssetCallback {
                override fun onFailure(msg: String) {
                    if (notificationManager !== null) {
                        notificationManager!!.cancelAll()
                    }
                    showErrorMessage(cyvaTraToAdd.tagNumber, "create", "asset")
                    Executors.newSingleThreadExecutor().execute {
                        addData(currentSyncModel)
                    }
                }

                override fun onSuccess(id: String, trackerId: String) {
                    Executors.newSingleThreadExecutor().execute {
                        addData(currentSyncModel)
                    }
                }

            })
    }

    private fun addAssetRegistersSEFeature(currentSyncModel: SyncModel, cyvaTraToAdd: CyvaTraSEFeatures) {
        CyvaTraSEFeatureRepository.createSEFeatureRemote(this, cyvaTraToAdd, object : AssetCallback {
            override fun onFailure(msg: String) {
                if (notificationManager !== null) {
                    notificationManager!!.cancelAll()
                }
                showErrorMessage(cyvaTraToAdd.tagNumber, "create", "asset")
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

            override fun onSuccess(id: String, trackerId: String) {
                Executors.newSingleThreadExecutor().execute {
                    addData(currentSyncModel)
                }
            }

        })
    }
}
