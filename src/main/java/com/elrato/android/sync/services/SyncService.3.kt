package com.elrato.android.sync.services

import android.app.Service
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.database.AppDatabase
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.dynamicforms.forms.models.Pipeline_Submitted_Document
import com.elrato.android.dynamicforms.forms.utils.FormDocumentUtils
import com.elrato.android.dynamicforms.forms.utils.FormUtils
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.inspectionresults.utils.InspectionResultDocumentUtils
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun
import java.util.Collections
import java.util.concurrent.Executors

/**
 * Drives sync one step at a time. Each step reads pending rows, sends the first one, and runs
 * itself again from the callback until none are left. Then it sets synced on the SyncModel and
 * calls changeProgress.
 */
class SyncService : Service() {

    private var appDatabase: AppDatabase? = null

    /**
     * Every step passes offset with !!, so it must be set before a step runs. If it is null, the
     * step throws inside its try and shows the retry notification.
     */
    private var offset: Int? = null
    private var start: Int? = null
    private var limit: Int? = null


    private fun callAddForm(currentSyncModel: SyncModel, workingForm: WorkingForm) {
        FormUtils.createForm(
            ArrayList(),
            this,
            workingForm,
            addFormOnSuccess(workingForm, this, currentSyncModel),
            addFormOnFailure(workingForm, this)
        )
    }


    private fun callDeleteForm(currentSyncModel: SyncModel, workingForm: WorkingForm?) {
        FormUtils.deleteForm(this,workingForm,object : ResultCallback {
            override fun onSuccess(
                id: String,
                watchKeepingInspectionResult: List<WatchKeepingInspectionResult>
            ) {
                // Success and failure both go on to deleteForm; failure only adds an error message
                // first.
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

    private fun callEditForm(currentSyncModel: SyncModel, workingForm: WorkingForm) {
        FormUtils.editForm(this,workingForm,editFormOnSuccess(workingForm , this),editFormOnFailure(workingForm,this,currentSyncModel))
    }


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



    private fun addInspectionResultDocument(currentSyncModel: SyncModel) {
        try {
            // getLanneRioBySyncStatus takes both Created and Edited, so forms still waiting
            // for either kind of sync hold back their documents.
            val lanneRioPresent = appDatabase?.workingFormDao()?.getLanneRioBySyncStatus("Created","Edited",offset!!)
            val documentsPresent =
                appDatabase?.inspectionResultDocumentDao()?.getDocumentsBySyncStatus("Created",offset!!)
                    ?.filter {
                        // Documents whose form is still Created or Edited locally are held back,
                        // so a document is not sent before its form. A non-numeric formId throws
                        // here and ends in the catch.
                        !lanneRioPresent!!.contains(it.formId?.toInt())
                    }
            // A null result, such as a missing database, does not count as finished. Only an empty
            // list marks the model synced.
            if (documentsPresent != null && documentsPresent.size == 0) {
                currentSyncModel.synced = true
                changeProgress(currentSyncModel.type)
                return
            }
            val documentToCreate = documentsPresent?.get(0)
            callAddInspectionResultDocument(currentSyncModel, documentToCreate)
        } catch (e: Exception) {
            UtilsFun.logDebug(
                "localinsert",
                "addInspectionResultDocument: insi3de catch ${e.message} "
            )
            AppUtils.E2(e)
            showRetryNotifcation()
        }
    }

    private fun callAddInspectionResultDocument(
        currentSyncModel: SyncModel,
        documentToCreate: InspectionResultDocument?
    ) {
        // Documents with id "0" are not sent
        if(documentToCreate?.id == "0") return
        InspectionResultDocumentUtils.callCreateDocument(
            this,
            documentToCreate,
            object : ResultCallback {
                override fun onSuccess(
                    id: String,
                    d: List<WatchKeepingInspectionResult>
                ) {
                    // The next round runs on a new worker thread, so the DAO query is not made on
                    // the callback's thread.
                    Executors.newSingleThreadExecutor().execute {
                        addInspectionResultDocument(currentSyncModel)
                    }

                }

                override fun onFailure(msg: String) {
                    showErrorMessage(documentToCreate?.name, "create", "document")
                    // Failure shows an error and then re-enters the same step, just as success
                    // does.
                    Executors.newSingleThreadExecutor().execute {
                        addInspectionResultDocument(currentSyncModel)
                    }
                }

            })

    }
    private fun addInspectionResultDocumentPipelineSubmitted(currentSyncModel: SyncModel) {
        try {

            // Unlike the plain inspection result documents, these are not held back for forms that
            // are still pending.
            val documentsPresent =
                appDatabase?.pipelineSubmittedInspectionDocumentDao()?.getDocumentsBySyncStatus("Created",offset!!)

            if (documentsPresent != null && documentsPresent.size == 0) {
                currentSyncModel.synced = true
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
                showErrorMessage(documentToDelete?.name, "delete", "document")
                Executors.newSingleThreadExecutor().execute {
                    deleteInspectionResultDocument(currentSyncModel)
                }
            }
        })
    }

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


    private fun addFormDocument(currentSyncModel: SyncModel) {
        try {
            // If start or limit is null, this expression is null and the cast to ArrayList throws,
            // which lands in the catch and shows the retry notification.
            val pendingForms = start?.let { startValue ->
                limit?.let { limitValue ->
                    appDatabase?.workingFormDao()?.getAutoSavedForms(startValue, limitValue, "")
                }
            } as ArrayList<WorkingForm>
            val documentsPresent =
                appDatabase?.formDocumentDao()?.getDocumentsBySyncStatus("Created",offset!!)
                    ?.filter {
                        // formId is compared as text, so form ids are turned into strings first. A
                        // document whose form is still in pendingForms waits for a later round.
                        !pendingForms.map { "${it.id}" }.contains(it?.formId)
                    } as ArrayList<FormDocument>

            // No null check is needed here, because a null list has already failed the cast above.
            if (documentsPresent.size == 0) {
                currentSyncModel.synced = true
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
            AppUtils.E2(e)
            showRetryNotifcation()
        }
    }


    internal fun addTask(currentSyncModel: SyncModel) {
        try {
            // Tasks go one per round trip. createTask gets the first Created task, and an empty
            // list marks this model synced.
            val tasktoAdd = appDatabase?.taskDao()?.getAllTasksByStatus("Created",offset!!)
            if (tasktoAdd != null && tasktoAdd.size == 0) {
                currentSyncModel.synced = true
                changeProgress(currentSyncModel.type)
                return
            } else {
                createTask(currentSyncModel, tasktoAdd?.get(0))
            }
        } catch (e: Exception) {
            AppUtils.E2(e)
            showRetryNotifcation()
        }
    }


    // Returns true when both lists hold the same route ids
    private fun anychangeOnRoutesAccess(
        localDBRouteIDs: List<Long>?,
        fromApiRoutesIDS: List<String>?
    ): Boolean {


        // Both null counts as unchanged. Exactly one null, or different sizes, counts as changed.
        if (localDBRouteIDs == null && fromApiRoutesIDS == null) {
            return true
        } else if (localDBRouteIDs == null && fromApiRoutesIDS != null || localDBRouteIDs != null && fromApiRoutesIDS == null) {
            return false
        } else if (localDBRouteIDs?.size != fromApiRoutesIDS?.size) {
            return false
        } else if (localDBRouteIDs != null && fromApiRoutesIDS != null) {
            // The Long ids are turned into strings so both lists can be sorted and compared the
            // same way. For example, [3, 1] against ["1", "3"] becomes ["1","3"] on both sides and
            // returns true. Duplicates count, so [1, 1, 2] against ["1", "2", "2"] returns false.
            // Text must match exactly, so "07" does not equal 7.
            val sortedList1 = ArrayList(localDBRouteIDs.map { it.toString() })
            val sortedList2 = ArrayList(fromApiRoutesIDS)
            Collections.sort(sortedList1)
            Collections.sort(sortedList2)
            val b = sortedList1 == sortedList2
            return b
        }

        return true
    }


}
