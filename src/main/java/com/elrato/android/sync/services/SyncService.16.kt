package com.elrato.android.sync.services

import android.app.Service
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrato.android.common.models.CheckListItem
import com.elrato.android.common.models.Checklist
import com.elrato.android.common.models.GlobalResponse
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
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.common.models.dynamicforms.DynamicFormItem
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.database.AppDatabase
import com.elrato.android.database.utils.CyvaTraUtils
import com.elrato.android.dynamicforms.forms.utils.FormDocumentUtils
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

class SyncService : Service() {
    /**
     * Set only by the "cyvaTra-wk-route" step, as the inverse of anychangeOnRoutesAccess for
     * the local and server route ID lists.
     */
    private var ReisteictedRoute:Boolean = false


    private var appDatabase: AppDatabase? = null

    /**
     * Keyed by sync step name; a step is flagged synced through its entry here.
     */
    private var syncModels: LinkedHashMap<String, SyncModel>? = null

    private fun saveAssetRegisters(
        response: Response<GlobalResponse<Any>>?,
        syncStep: String?,
        assetCategoryId: String,
        shouldInsertList: Boolean
    ) {
        // Large lists are split into chunks of this size before they are written
        val MaxSize = 3000
        // Deleted IDs are parsed once up front; every branch below removes rows by them after its
        // own inserts.
        val deletedIds = getDeletedIds(response?.body()?.deleted)
        if (syncStep == "cyvaTra-cc") {
            val helper = CyvaTraUtils<CyvaTraCC>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, CyvaTraCC::class.java)
            helper.insertList(appDatabase, list, syncStep, assetCategoryId, shouldInsertList)
            helper.deleteList(appDatabase, deletedIds, syncStep)
            setSyncAndChangeProgress(list, syncStep)
        }
        if (syncStep == "cyvaTra-pipeline") {
            val helper = CyvaTraUtils<CyvaTraPipeline>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, CyvaTraPipeline::class.java)
            helper.insertList(appDatabase, list, syncStep, assetCategoryId, shouldInsertList)
            helper.deleteList(appDatabase, deletedIds, syncStep)
            setSyncAndChangeProgress(list, syncStep)
        }
        if (syncStep == "cyvaTra-wk-route") {
            val helper = CyvaTraUtils<WKRoute>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, WKRoute::class.java)
            helper.insertList(appDatabase, list, syncStep, assetCategoryId, shouldInsertList)

            // The local IDs are read after insertList and before deleteList, so they include the
            // routes just received and any routes this response marks as deleted.
            var localDBRoutesIDS=appDatabase?.watchKeepingDao()?.allRoutesIDs
            var fromApiRoutesIDS=list?.map { it.id.toString() } as List<String>

            // A true result clears the flag and a false result sets it.
            if(anychangeOnRoutesAccess(localDBRoutesIDS,fromApiRoutesIDS)){

                ReisteictedRoute=false
            }
            else{
                ReisteictedRoute=true

            }

            // Deletion comes after the route comparison, so removed routes still count in the
            // local ID list above.
            helper.deleteList(appDatabase, deletedIds, syncStep)
            setSyncAndChangeProgress(list, syncStep)
        }


        else if (syncStep == "cyvaTra-cc-piping") {
            val helper = CyvaTraUtils<CyvaTraCCPiping>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, CyvaTraCCPiping::class.java)
            helper.insertList(appDatabase, list, syncStep, assetCategoryId, shouldInsertList)
            helper.deleteList(appDatabase, deletedIds, syncStep)
            setSyncAndChangeProgress(list, syncStep)
        } else if (syncStep == "cyvaTra-cc-features") {
            val helper = CyvaTraUtils<CyvaTraCCFeatures>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, CyvaTraCCFeatures::class.java)

            // Each chunk holds at most MaxSize items; 7000 features become chunks of 3000, 3000
            // and 1000. An empty list yields no chunks, so nothing is written.
            val chunkedList = list.chunked(MaxSize)
            // Deleted IDs are chunked by the same size, so each deleteList call gets at most 3000
            // IDs.
            val deletedChunkedList = deletedIds.chunked(MaxSize)
            appDatabase?.runInTransaction {
                chunkedList.forEach {
                    CoroutineScope(Dispatchers.IO).launch {
                        helper.insertList(appDatabase, it, syncStep, assetCategoryId, shouldInsertList)
                    }
                }
                // The chunked deletes run inside the transaction block.
                deletedChunkedList.forEach { helper.deleteList(appDatabase, it, syncStep) }
            }
            setSyncAndChangeProgress(list, syncStep)
        } else if (syncStep == "cyvaTra-se") {
            val helper = CyvaTraUtils<CyvaTraSE>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, CyvaTraSE::class.java)
            // The SE chunks are written one after another inside a single transaction. The deletes
            // follow outside it.
            val chunkedList = list.chunked(MaxSize)

            appDatabase?.runInTransaction {
                chunkedList.forEach { helper.insertList(appDatabase, it, syncStep, assetCategoryId, shouldInsertList) }
            }
            helper.deleteList(appDatabase, deletedIds, syncStep)
            setSyncAndChangeProgress(list, syncStep)
        } else if (syncStep == "cyvaTra-wk-equipment") {
            val helper = CyvaTraUtils<WkEquipments>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, WkEquipments::class.java)
            helper.insertList(appDatabase, list, syncStep, assetCategoryId, shouldInsertList)
            helper.deleteList(appDatabase, deletedIds, syncStep)
            setSyncAndChangeProgress(list, syncStep)
        } else if (syncStep == "cyvaTra-wk-feature") {
            val helper = CyvaTraUtils<WKFeatures>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, WKFeatures::class.java)
            helper.insertList(appDatabase, list, syncStep, assetCategoryId, shouldInsertList)
            helper.deleteList(appDatabase, deletedIds, syncStep)
            setSyncAndChangeProgress(list, syncStep)
        } else if (syncStep == "cyvaTra-wk-checklist") {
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
            // Each SE feature chunk is launched in its own coroutine and is not awaited before the
            // deletes and the progress update below.
            val chunkedList = list.chunked(MaxSize)
            appDatabase?.runInTransaction {
                chunkedList.forEach {
                    CoroutineScope(Dispatchers.IO).launch {
                        helper.insertList(appDatabase, it, syncStep, assetCategoryId, shouldInsertList)
                    }
                }
            }
            helper.deleteList(appDatabase, deletedIds, syncStep)
            setSyncAndChangeProgress(list, syncStep)
        } else if (syncStep == "cyvaTra-misc") {
            val helper = CyvaTraUtils<CyvaTraMisc>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, CyvaTraMisc::class.java)
            helper.insertList(appDatabase, list, syncStep, assetCategoryId, shouldInsertList)
            helper.deleteList(appDatabase, deletedIds, syncStep)
            setSyncAndChangeProgress(list, syncStep)
        } else if (syncStep == "cyvaTra-ccm-chemical") {
            val helper = CyvaTraUtils<CyvaTraCCMChemical>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, CyvaTraCCMChemical::class.java)
            helper.insertList(appDatabase, list, syncStep, assetCategoryId, shouldInsertList)
            helper.deleteList(appDatabase, deletedIds, syncStep)
            setSyncAndChangeProgress(list, syncStep)
        } else if (syncStep == "cyvaTra-ccm-coupon") {
            val helper = CyvaTraUtils<CyvaTraCCMCoupon>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, CyvaTraCCMCoupon::class.java)
            helper.insertList(appDatabase, list, syncStep, assetCategoryId, shouldInsertList)
            helper.deleteList(appDatabase, deletedIds, syncStep)
            setSyncAndChangeProgress(list, syncStep)
        } else if (syncStep == "cyvaTra-ccm-sampling") {
            val helper = CyvaTraUtils<CyvaTraCCMSampling>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, CyvaTraCCMSampling::class.java)
            helper.insertList(appDatabase, list, syncStep, assetCategoryId, shouldInsertList)
            helper.deleteList(appDatabase, deletedIds, syncStep)
            setSyncAndChangeProgress(list, syncStep)
        } else if (syncStep == "cyvaTra-ccm-cathodic") {
            val helper = CyvaTraUtils<CyvaTraCCMCathodic>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, CyvaTraCCMCathodic::class.java)
            helper.insertList(appDatabase, list, syncStep, assetCategoryId, shouldInsertList)
            helper.deleteList(appDatabase, deletedIds, syncStep)
            setSyncAndChangeProgress(list, syncStep)
        } else if (syncStep == "cyvaTra-ccm-production") {
            val helper = CyvaTraUtils<CyvaTraCCMProduction>()
            val list = helper.getCyvaTraListFromJson(response?.body()?.data, CyvaTraCCMProduction::class.java)
            helper.insertList(appDatabase, list, syncStep, assetCategoryId, shouldInsertList)
            helper.deleteList(appDatabase, deletedIds, syncStep)
            setSyncAndChangeProgress(list, syncStep)
        }
    }

    private fun saveAlleVoData(response: Response<GlobalResponse<Any>>?, syncStep: String?) {
        val gson = Gson()
        // The response data arrives typed as Any, so it goes back to a JSON tree and is then read
        // as a typed list.
        val json = gson.toJsonTree(response?.body()?.data)
        val listType: Type = TypeToken.getParameterized(List::class.java, AlleVo::class.java).type
        val list = Gson().fromJson<MutableList<AlleVo>>(json, listType)
        appDatabase?.alleVoDao()?.insertList(list)
        // Each document is removed by both its id and its type. A failed delete is logged and the
        // loop goes on to the next entry.
        getDeletedIdsForAlleVo(response?.body()?.deleted).forEach {
            try {
                appDatabase?.alleVoDao()?.deleteDocumentByIdAndType(it.id, it.type)
            } catch (e: Exception) {
                UtilsFun.I("pipline_firsttask", "fetchData: saveAlleVoData catch cause  ${e.cause} " + ": " + "${e.message}")
            }
        }
        // Progress for this step is updated whether or not any delete failed.
        setSyncAndChangeProgress(list, syncStep)
    }






    /**
     * No deleted IDs are handled for form skeletons; the step is flagged synced directly.
     */
    private fun saveDynamicFormSkeletons(response: Response<GlobalResponse<Any>>?, syncStep: String?) {
        val gson = Gson()
        val json = gson.toJsonTree(response?.body()?.data)
        val listType: Type = TypeToken.getParameterized(List::class.java, DynamicFormItem::class.java).type
        val list = Gson().fromJson<List<DynamicFormItem>>(json, listType)
        appDatabase?.dynamicFormDao()?.insertList(list)
        syncModels?.get(syncStep)?.synced = true
        insertLastSyncDate(syncStep)
        // Progress uses the fixed key "dynamic-form-skeleton" rather than syncStep.
        changeProgress("dynamic-form-skeleton")
    }

    /**
     * Documents are read from attachments.documents in the form JSON. If either key is missing,
     * nothing is inserted, and a parse failure is passed to AppUtils.E2 instead of being thrown.
     */
    private fun saveFormDocuments(jsonFormData: String, formId: String) {
        try {
            val formJson = JSONObject(jsonFormData)
            if (formJson.has("attachments")) {
                val attachments = formJson.getJSONObject("attachments")
                if (attachments.has("documents")) {
                    val documents = attachments.getJSONArray("documents")
                    // An anonymous TypeToken subclass keeps the FormDocument element type, which
                    // Gson needs to build typed items rather than maps.
                    val listType: Type = object : TypeToken<List<FormDocument>>() {}.type
                    val list: List<FormDocument> = Gson().fromJson(documents.toString(), listType)
                    FormDocumentUtils.insertDocuments(this, list, formId)
                }
            }
        } catch (ex: Exception) {
            AppUtils.E2(ex)
        }
    }
}
