/*
 * Keeps local document rows in step with the server and sends queued document uploads, edits and
 * deletions. The insert helpers take parent records fetched for one category. They stamp every
 * attached document with the parent's id, a fixed slug, the category id and the status "Synced",
 * then write each parent's list through documentDao. The delete and update helpers change rows by
 * entity, id, asset and slug, or status, and each Async entry point runs its worker on a newly
 * created single-thread executor so the caller returns at once. createDocument, editDocument and
 * deleteDocument enqueue Retrofit calls whose private callbacks remove the local row on success
 * and report back through ResultCallback.
 */
package app.cyvatra

import android.app.Activity
import android.app.Service
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Patterns
import android.webkit.MimeTypeMap
import app.callbacks.getMimeType
import app.database.DatabaseModule
import com.ralridor.utils.GlobalFunctions
import com.ralridor.utils.safe
import com.elrato.android.App
import com.elrato.android.R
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
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.common.models.taskmanagement.Scope
import com.elrato.android.common.models.taskmanagement.TaskItem
import com.elrato.android.core.api.RestService
import com.elrato.android.database.AppDatabase
import com.elrato.android.database.dao.allevo.AlleVoDao
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no instance state; every entry point lives in the companion object and is called as
 * DocumentSync.name, from activities, services or executor threads.
 */
class DocumentSync {

    companion object {

        // Background scope used to remove uploaded documents from the local database
        private val job = Job()
        /**
         * CreateCallback and EditCallback launch on this scope. The IO dispatcher moves their
         * database work off the thread that delivers the Retrofit callback, while runBlocking
         * there waits for the launched job.
         */
        private val scope = CoroutineScope(Dispatchers.IO + job)


        /**
         * Returns before anything is deleted, because the work is queued on a fresh single-thread
         * executor, so the caller gets no signal when the rows are gone. Unlike the
         * single-document path, the worker makes no AppUtils.postEvent call.
         */
        fun deleteDocumentsAsync(activity: Activity?, documents: MutableList<Document>?) {
            // Use ExecutorService or a thread to run the database operation in a background thread
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                DocumentSync.deleteDocuments(documents, activity)
            }
        }

        /**
         * Issues one deleteDocumentById call per document, keyed by id.toString(). A null id
         * therefore becomes the text "null". A null list or a null activity makes the whole pass
         * do nothing, and the database handle is looked up again for every document.
         */
        private fun deleteDocuments(documents: MutableList<Document>?, activity: Activity?) {
            // This method will be executed in a background thread

            if (documents != null) {
                for (it in documents) {

                    activity?.let { activity2 ->
                        AppUtils.getAppDatabase(activity2,
                            DatabaseModule.DATABASE_NAME)?.documentDao()
                            ?.deleteDocumentById(it.id.toString())
                    }
                }
            }
        }



        /**
         * Schedules removal of every row matching one asset id and slug pair, rather than one row
         * by id. The work runs later on its own executor.
         */
        fun deleteDocumentByAssetAndSlugAsync(activity: Activity?, assetID: String?, slug: String?) {
            // Use ExecutorService or a thread to run the database operation in a background thread
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                DocumentSync.deleteDocumentByAssetAndSlug(activity, assetID, slug)
            }
        }

        /**
         * The three !! operators throw NullPointerException on the executor thread when activity,
         * assetID or slug is null. In that case neither the DAO call nor postEvent runs.
         */
        private fun deleteDocumentByAssetAndSlug(activity: Activity?, assetID: String?, slug: String?) {
            // This method will be executed in a background thread

            AppUtils.getAppDatabase(activity!!, DatabaseModule.DATABASE_NAME)
                ?.documentDao()?.deleteDocumentByAssetIdAndSlug(assetID!!, slug!!)

            // Runs on the same thread straight after the DAO call returns, so it follows the
            // delete.
            AppUtils.postEvent()
        }





        /**
         * Used by DeleteCallback and EditCallback after a server success. It is also used by
         * createDocument and editDocument when the document's file can no longer be found, so a
         * dead entry leaves the local table.
         */
        fun deleteSingleDocumentAsync(context: Context?, document: Document?) {
            // Use ExecutorService or a thread to run the database operation in a background thread
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                deleteSingleDocument(document, context)
            }
        }

        /**
         * Deletes by passing the whole Document entity to documentDao.delete, and only when both
         * context and document are non-null. postEvent still runs when either is null and nothing
         * was removed. CreateCallback calls this worker directly inside its coroutine instead of
         * going through the Async wrapper.
         */
        private fun deleteSingleDocument(document: Document?, context: Context?) {
            // This method will be executed in a background thread

            AppUtils.logDebug("documents>>>>>>>>>>>>>>>>deleteSingleDocument>>>>>>>"+document?.id.toString())
            if (context != null &&  document != null){
                context.let {
                    AppUtils.getAppDatabase(it , DatabaseModule.DATABASE_NAME)?.documentDao()
                        ?.delete(document)
                }
                UtilsFun.logDebug("assetDocum", "deleteSingleLocalDocuments: deleted ${document.documentName} ")
            }
            AppUtils.postEvent()



        }


        /**
         * Entry point for CyvaTraCC registers. The passed list and its nested documents are
         * mutated later on another thread, so the caller should not reuse them while the executor
         * runs.
         */
        fun insertCyvaTraCCDocumentsAsync(
            appDatabase: AppDatabase?,
            assetRegisters: MutableList<CyvaTraCC>?,
            assetCategoryId: String?
        ) {
            // Use ExecutorService or a thread to run the database operation in a background thread
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                insertCyvaTraCCDocuments(assetRegisters, assetCategoryId, appDatabase)
            }

        }

        /**
         * Works in two passes: first it tags every nested document in place, then it writes each
         * register's document list with insertList. The rows reach the database already carrying
         * their owner. Example: a register with id 42 and two documents yields two rows with
         * assetId "42", slug "cyvaTra-cc", the given category id and status "Synced".
         */
        private fun insertCyvaTraCCDocuments(
            assetRegisters: MutableList<CyvaTraCC>?,
            assetCategoryId: String?,
            appDatabase: AppDatabase?
        ) {
            AppUtils.logDebug("documents>>>>>>>>>>>>>>>>insertDocumentFromAssetRegisterCC>>>>>>>")

            // The inner forEach shadows it with the document, so the register's id is captured in
            // assetId before entering it. Without that capture the assignment below would read the
            // document's own id.
            assetRegisters?.forEach {
                val assetId = it.id
                it.locationItem?.documents?.forEach {


                    // toString turns a null register id into the text "null" rather than skipping
                    // the document.
                    it.assetId = assetId.toString()
                    it.slug = "cyvaTra-cc"
                    it.assetCategoryId = assetCategoryId

                    // Rows stored here are marked "Synced". updateOrAddDocuments only branches on
                    // "DeletedLocally", so these rows are kept by that path.
                    it.syncStatus = "Synced"
                    AppUtils.logDebug("documents>>>>>>>>>>>>>>>>insertDocumentFromCyvaTraCC>>>>it.assetId >>>"+it.assetId)
                    AppUtils.logDebug("documents>>>>>>>>>>>>>>>>insertDocumentFromCyvaTraCC>>>>slug >>>"+it.slug)
                }
            }

            // Issues one insertList per register. A register whose locationItem or documents list
            // is null is skipped, and a null appDatabase skips every insert while the tagging
            // above has still happened.
            assetRegisters?.forEach { cyvaTra ->
                cyvaTra.locationItem?.documents?.let { documents ->
                    appDatabase?.documentDao()?.insertList(documents)
                }
            }
        }


        /**
         * Same scheduling as the CC entry point, for CyvaTraCCFeatures registers. The caller's
         * list is tagged and stored later on a new executor.
         */
        fun insertCyvaTraCCFeaturesDocumentsAsync(appDatabase: AppDatabase?,
            assetRegisters: MutableList<CyvaTraCCFeatures>?,
            assetCategoryId: String?
        ) {
            // Use ExecutorService or a thread to run the database operation in a background thread
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                insertCyvaTraCCFeaturesDocuments(assetRegisters, assetCategoryId, appDatabase)
            }

        }

        /**
         * Tags each nested document with its register's id, the slug "cyvaTra-cc-features", the
         * category id and "Synced", then stores each register's list in a second pass. Null
         * registers, locationItems or document lists are skipped without error.
         */
        private fun insertCyvaTraCCFeaturesDocuments(
            assetRegisters: MutableList<CyvaTraCCFeatures>?,
            assetCategoryId: String?,
            appDatabase: AppDatabase?
        ) {
            AppUtils.logDebug("documents>>>>>>>>>>>>>>>>insertDocumentFromAssetRegisterCCFeature>>>>>>>")

            assetRegisters?.forEach {
                val assetId = it.id
                it.locationItem?.documents?.forEach {


                    it.assetId = assetId.toString()
                    it.slug = "cyvaTra-cc-features"
                    it.assetCategoryId = assetCategoryId

                    it.syncStatus = "Synced"
                }
            }

            assetRegisters?.forEach { cyvaTra ->
                cyvaTra.locationItem?.documents?.let { documents ->
                    appDatabase?.documentDao()?.insertList(documents)
                }
            }
        }


        /**
         * Queues tagging and storage of documents under CyvaTraCCMCathodic registers on a
         * single-use executor.
         */
        fun insertCyvaTraCCMCathodicDocumentsAsync(
            appDatabase: AppDatabase?,
            assetRegisters: MutableList<CyvaTraCCMCathodic>?,
            assetCategoryId: String?
        ) {
            // Use ExecutorService or a thread to run the database operation in a background thread
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                insertCyvaTraCCMCathodicDocuments(assetRegisters, assetCategoryId, appDatabase)
            }

        }

        /**
         * Stamps documents with slug "cyvaTra-ccm-cathodic". For example, register id 7 gives
         * assetId "7" on each of its documents; then one insertList per register writes them.
         */
        private fun insertCyvaTraCCMCathodicDocuments(
            assetRegisters: MutableList<CyvaTraCCMCathodic>?,
            assetCategoryId: String?,
            appDatabase: AppDatabase?
        ) {
            AppUtils.logDebug("documents>>>>>>>>>>>>>>>>insertDocumentFromAssetRegisterCCMCathodic>>>>>>>")

            assetRegisters?.forEach {
                val assetId = it.id
                it.locationItem?.documents?.forEach {


                    it.assetId = assetId.toString()
                    it.slug = "cyvaTra-ccm-cathodic"
                    it.assetCategoryId = assetCategoryId

                    it.syncStatus = "Synced"
                }
            }

            assetRegisters?.forEach { cyvaTra ->
                cyvaTra.locationItem?.documents?.let { documents ->
                    appDatabase?.documentDao()?.insertList(documents)
                }
            }
        }


        /**
         * Entry point for CyvaTraCCMChemical registers. It returns immediately and the work
         * happens on a new executor.
         */
        fun insertCyvaTraCCMChemicalDocumentsAsync(
            appDatabase: AppDatabase?,assetRegisters: MutableList<CyvaTraCCMChemical>?, assetCategoryId: String?
        ) {
            // Use ExecutorService or a thread to run the database operation in a background thread
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                insertCyvaTraCCMChemicalDocuments(assetRegisters, assetCategoryId, appDatabase)
            }

        }

        /**
         * Uses slug "cyvaTra-ccm-chemical". The mutation pass must finish before the insert pass
         * so that stored rows carry the asset id, slug and category id.
         */
        private fun insertCyvaTraCCMChemicalDocuments(
            assetRegisters: MutableList<CyvaTraCCMChemical>?,
            assetCategoryId: String?,
            appDatabase: AppDatabase?
        ) {
            AppUtils.logDebug("documents>>>>>>>>>>>>>>>>insertDocumentFromAssetRegisterCCMChemical>>>>>>>")

            assetRegisters?.forEach {
                val assetId = it.id
                it.locationItem?.documents?.forEach {


                    it.assetId = assetId.toString()
                    it.slug = "cyvaTra-ccm-chemical"
                    it.assetCategoryId = assetCategoryId

                    it.syncStatus = "Synced"
                }
            }

            assetRegisters?.forEach { cyvaTra ->
                cyvaTra.locationItem?.documents?.let { documents ->
                    appDatabase?.documentDao()?.insertList(documents)
                }
            }
        }


        /**
         * Schedules the CyvaTraCCMCoupon variant; the arguments are passed through unchanged to
         * the worker.
         */
        fun insertCyvaTraCCMCouponDocumentsAsync(
            appDatabase: AppDatabase?,
            assetRegisters: MutableList<CyvaTraCCMCoupon>?,
            assetCategoryId: String?
        ) {
            // Use ExecutorService or a thread to run the database operation in a background thread
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                insertCyvaTraCCMCouponDocuments(assetRegisters, assetCategoryId, appDatabase)
            }

        }

        /**
         * Tags with slug "cyvaTra-ccm-coupon" and status "Synced", then inserts each register's
         * documents. A register without documents contributes nothing.
         */
        private fun insertCyvaTraCCMCouponDocuments(
            assetRegisters: MutableList<CyvaTraCCMCoupon>?,
            assetCategoryId: String?,
            appDatabase: AppDatabase?
        ) {
            AppUtils.logDebug("documents>>>>>>>>>>>>>>>>insertDocumentFromAssetRegisterCCMCoupon>>>>>>>")

            assetRegisters?.forEach {
                val assetId = it.id
                it.locationItem?.documents?.forEach {


                    it.assetId = assetId.toString()
                    it.slug = "cyvaTra-ccm-coupon"
                    it.assetCategoryId = assetCategoryId

                    it.syncStatus = "Synced"
                }
            }

            assetRegisters?.forEach { cyvaTra ->
                cyvaTra.locationItem?.documents?.let { documents ->
                    appDatabase?.documentDao()?.insertList(documents)
                }
            }
        }


        /**
         * Schedules the CyvaTraCCMProduction variant on a fresh single-thread executor.
         */
        fun insertCyvaTraCCMProductionDocumentsAsync(
            appDatabase: AppDatabase?,
            assetRegisters: MutableList<CyvaTraCCMProduction>?,
            assetCategoryId: String?
        ) {
            // Use ExecutorService or a thread to run the database operation in a background thread
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                insertCyvaTraCCMProductionDocuments(assetRegisters, assetCategoryId, appDatabase)
            }

        }

        /**
         * Uses slug "cyvaTra-ccm-production". As in the other variants, a null assetCategoryId is
         * written as null onto every document rather than rejected.
         */
        private fun insertCyvaTraCCMProductionDocuments(
            assetRegisters: MutableList<CyvaTraCCMProduction>?,
            assetCategoryId: String?,
            appDatabase: AppDatabase?
        ) {
            AppUtils.logDebug("documents>>>>>>>>>>>>>>>>insertDocumentFromAssetRegisterCCMProduction>>>>>>>")


            assetRegisters?.forEach {
                val assetId = it.id
                it.locationItem?.documents?.forEach {


                    it.assetId = assetId.toString()
                    it.slug = "cyvaTra-ccm-production"
                    it.assetCategoryId = assetCategoryId

                    it.syncStatus = "Synced"
                }
            }

            assetRegisters?.forEach { cyvaTra ->
                cyvaTra.locationItem?.documents?.let { documents ->
                    appDatabase?.documentDao()?.insertList(documents)
                }
            }
        }


        /**
         * Schedules the CyvaTraCCMSampling variant; the call returns before any row is written.
         */
        fun insertCyvaTraCCMSamplingDocumentsAsync(
            appDatabase: AppDatabase?,
            assetRegisters: MutableList<CyvaTraCCMSampling>?,
            assetCategoryId: String?
        ) {
            // Use ExecutorService or a thread to run the database operation in a background thread
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                insertCyvaTraCCMSamplingDocuments(assetRegisters, assetCategoryId, appDatabase)
            }

        }

        /**
         * Uses slug "cyvaTra-ccm-sampling". A null register list makes both passes no-ops.
         */
        private fun insertCyvaTraCCMSamplingDocuments(
            assetRegisters: MutableList<CyvaTraCCMSampling>?,
            assetCategoryId: String?,
            appDatabase: AppDatabase?
        ) {
            AppUtils.logDebug("documents>>>>>>>>>>>>>>>>insertDocumentFromAssetRegisterCCMSampling>>>>>>>")

            assetRegisters?.forEach {
                val assetId = it.id
                it.locationItem?.documents?.forEach {


                    it.assetId = assetId.toString()
                    it.slug = "cyvaTra-ccm-sampling"
                    it.assetCategoryId = assetCategoryId

                    it.syncStatus = "Synced"
                }
            }

            assetRegisters?.forEach { cyvaTra ->
                cyvaTra.locationItem?.documents?.let { documents ->
                    appDatabase?.documentDao()?.insertList(documents)
                }
            }
        }


        /**
         * Schedules the CyvaTraCCPiping variant on its own executor.
         */
        fun insertCyvaTraCCPipingDocumentsAsync(
            appDatabase: AppDatabase?,
            assetRegisters: MutableList<CyvaTraCCPiping>?,
            assetCategoryId: String?
        ) {
            // Use ExecutorService or a thread to run the database operation in a background thread
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                insertCyvaTraCCPipingDocuments(assetRegisters, assetCategoryId, appDatabase)
            }

        }

        /**
         * Uses slug "cyvaTra-cc-piping". Each register's id becomes the assetId of all its
         * documents before the batch insert.
         */
        private fun insertCyvaTraCCPipingDocuments(
            assetRegisters: MutableList<CyvaTraCCPiping>?,
            assetCategoryId: String?,
            appDatabase: AppDatabase?
        ) {
            AppUtils.logDebug("documents>>>>>>>>>>>>>>>>insertDocumentFromAssetRegisterCCPiping>>>>>>>")

            assetRegisters?.forEach {
                val assetId = it.id
                it.locationItem?.documents?.forEach {


                    it.assetId = assetId.toString()
                    it.slug = "cyvaTra-cc-piping"
                    it.assetCategoryId = assetCategoryId

                    it.syncStatus = "Synced"
                }
            }

            assetRegisters?.forEach { cyvaTra ->
                cyvaTra.locationItem?.documents?.let { documents ->
                    appDatabase?.documentDao()?.insertList(documents)
                }
            }
        }


        /**
         * Schedules the CyvaTraMisc variant; the worker mutates the caller's document objects in
         * place.
         */
        fun insertCyvaTraMiscDocumentsAsync(
            appDatabase: AppDatabase?,
            assetRegisters: MutableList<CyvaTraMisc>?,
            assetCategoryId: String?
        ) {
            // Use ExecutorService or a thread to run the database operation in a background thread
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                insertCyvaTraMiscDocuments(assetRegisters, assetCategoryId, appDatabase)
            }

        }

        /**
         * Uses slug "cyvaTra-misc". Documents are inserted as one list per register, not one
         * combined list.
         */
        private fun insertCyvaTraMiscDocuments(
            assetRegisters: MutableList<CyvaTraMisc>?,
            assetCategoryId: String?,
            appDatabase: AppDatabase?
        ) {
            AppUtils.logDebug("documents>>>>>>>>>>>>>>>>insertDocumentFromAssetRegisterMisc>>>>>>>")

            assetRegisters?.forEach {
                val assetId = it.id
                it.locationItem?.documents?.forEach {


                    it.assetId = assetId.toString()
                    it.slug = "cyvaTra-misc"
                    it.assetCategoryId = assetCategoryId

                    it.syncStatus = "Synced"
                }
            }

            assetRegisters?.forEach { cyvaTra ->
                cyvaTra.locationItem?.documents?.let { documents ->
                    appDatabase?.documentDao()?.insertList(documents)
                }
            }
        }


        /**
         * Schedules the CyvaTraPipeline variant on a new executor.
         */
        fun insertCyvaTraPipelineDocumentsAsync(
            appDatabase: AppDatabase?,
            assetRegisters: MutableList<CyvaTraPipeline>?,
            assetCategoryId: String?
        ) {
            // Use ExecutorService or a thread to run the database operation in a background thread
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                insertCyvaTraPipelineDocuments(assetRegisters, assetCategoryId, appDatabase)
            }

        }

        /**
         * Uses slug "cyvaTra-pipeline". Otherwise it follows the same tag-then-insert order as the
         * other register types.
         */
        private fun insertCyvaTraPipelineDocuments(
            assetRegisters: MutableList<CyvaTraPipeline>?,
            assetCategoryId: String?,
            appDatabase: AppDatabase?
        ) {
            AppUtils.logDebug("documents>>>>>>>>>>>>>>>>insertDocumentFromAssetRegisterCCPiping>>>>>>>")

            assetRegisters?.forEach {
                val assetId = it.id
                it.locationItem?.documents?.forEach {


                    it.assetId = assetId.toString()
                    it.slug = "cyvaTra-pipeline"
                    it.assetCategoryId = assetCategoryId

                    it.syncStatus = "Synced"
                }
            }

            assetRegisters?.forEach { cyvaTra ->
                cyvaTra.locationItem?.documents?.let { documents ->
                    appDatabase?.documentDao()?.insertList(documents)
                }
            }
        }


        /**
         * Schedules the CyvaTraSE variant; all three arguments are nullable and simply forwarded.
         */
        fun insertCyvaTraSEDocumentsAsync(
            appDatabase: AppDatabase?,assetRegisters: MutableList<CyvaTraSE>?, assetCategoryId: String?
        ) {
            // Use ExecutorService or a thread to run the database operation in a background thread
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                insertCyvaTraSEDocuments(assetRegisters, assetCategoryId, appDatabase)
            }

        }

        /**
         * Uses slug "cyvaTra-se", the category id and "Synced" for every document under each
         * register.
         */
        private fun insertCyvaTraSEDocuments(
            assetRegisters: MutableList<CyvaTraSE>?,
            assetCategoryId: String?,
            appDatabase: AppDatabase?
        ) {
            AppUtils.logDebug("documents>>>>>>>>>>>>>>>>insertDocumentFromAssetRegisterSE>>>>>>>")

            assetRegisters?.forEach {
                val assetId = it.id
                it.locationItem?.documents?.forEach {


                    it.assetId = assetId.toString()
                    it.slug = "cyvaTra-se"
                    it.assetCategoryId = assetCategoryId

                    it.syncStatus = "Synced"
                }
            }

            assetRegisters?.forEach { cyvaTra ->
                cyvaTra.locationItem?.documents?.let { documents ->
                    appDatabase?.documentDao()?.insertList(documents)
                }
            }
        }

        /**
         * Schedules the CyvaTraSEFeatures variant on its own single-use executor.
         */
        fun insertCyvaTraSEFeaturesDocumentsAsync(
            appDatabase: AppDatabase?,
            assetRegisters: MutableList<CyvaTraSEFeatures>?,
            assetCategoryId: String?
        ) {
            // Use ExecutorService or a thread to run the database operation in a background thread
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                insertCyvaTraSEFeaturesDocuments(assetRegisters, assetCategoryId, appDatabase)
            }

        }

        /**
         * Uses slug "cyvaTra-se-features". Documents under registers with a null locationItem are
         * neither tagged nor stored.
         */
        private fun insertCyvaTraSEFeaturesDocuments(
            assetRegisters: MutableList<CyvaTraSEFeatures>?,
            assetCategoryId: String?,
            appDatabase: AppDatabase?
        ) {
            AppUtils.logDebug("documents>>>>>>>>>>>>>>>>insertDocumentFromAssetRegisterSEFeature>>>>>>>")

            assetRegisters?.forEach {
                val assetId = it.id
                it.locationItem?.documents?.forEach {


                    it.assetId = assetId.toString()
                    it.slug = "cyvaTra-se-features"
                    it.assetCategoryId = assetCategoryId

                    it.syncStatus = "Synced"
                }
            }

            assetRegisters?.forEach { cyvaTra ->
                cyvaTra.locationItem?.documents?.let { documents ->
                    appDatabase?.documentDao()?.insertList(documents)
                }
            }
        }


        /**
         * Schedules the WKRoute variant. Despite the parameter name, the list holds WKRoute
         * records.
         */
        fun insertWKRouteDocumentsAsync(appDatabase: AppDatabase?,
            assetRegisters: MutableList<WKRoute>?,
            assetCategoryId: String?
        ) {
            // Use ExecutorService or a thread to run the database operation in a background thread
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                insertWKRouteDocuments(assetRegisters, assetCategoryId, appDatabase)
            }

        }

        /**
         * Uses slug "cyvaTra-wk-route". Each route's id is written as assetId on its documents
         * before storage.
         */
        private fun insertWKRouteDocuments(
            assetRegisters: MutableList<WKRoute>?,
            assetCategoryId: String?,
            appDatabase: AppDatabase?
        ) {
            AppUtils.logDebug("documents>>>>>>>>>>>>>>>>insertDocumentFromAssetRegisterCCPiping>>>>>>>")

            assetRegisters?.forEach {
                val assetId = it.id
                it.locationItem?.documents?.forEach {


                    it.assetId = assetId.toString()
                    it.slug = "cyvaTra-wk-route"
                    it.assetCategoryId = assetCategoryId

                    it.syncStatus = "Synced"
                }
            }

            assetRegisters?.forEach { cyvaTra ->
                cyvaTra.locationItem?.documents?.let { documents ->
                    appDatabase?.documentDao()?.insertList(documents)
                }
            }
        }


        /**
         * Schedules the WkEquipments variant on a fresh executor.
         */
        fun insertWkEquipmentDocumentsAsync(appDatabase: AppDatabase?,
            assetRegisters: MutableList<WkEquipments>?,
            assetCategoryId: String?
        ) {
            // Use ExecutorService or a thread to run the database operation in a background thread
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                insertWkEquipmentDocuments(assetRegisters, assetCategoryId, appDatabase)
            }

        }

        /**
         * Uses slug "cyvaTra-wk-equipment", tagging first and then inserting each equipment's
         * document list.
         */
        private fun insertWkEquipmentDocuments(
            assetRegisters: MutableList<WkEquipments>?,
            assetCategoryId: String?,
            appDatabase: AppDatabase?
        ) {
            AppUtils.logDebug("documents>>>>>>>>>>>>>>>>insertDocumentFromAssetRegisterCCPiping>>>>>>>")

            assetRegisters?.forEach {
                val assetId = it.id
                it.locationItem?.documents?.forEach {


                    it.assetId = assetId.toString()
                    it.slug = "cyvaTra-wk-equipment"
                    it.assetCategoryId = assetCategoryId

                    it.syncStatus = "Synced"
                }
            }

            assetRegisters?.forEach { cyvaTra ->
                cyvaTra.locationItem?.documents?.let { documents ->
                    appDatabase?.documentDao()?.insertList(documents)
                }
            }
        }


        /**
         * Schedules the WKFeatures variant on a fresh executor.
         */
        fun insertWKFeatureDocumentsAsync(appDatabase: AppDatabase?,
            assetRegisters: MutableList<WKFeatures>?,
            assetCategoryId: String?
        ) {
            // Use ExecutorService or a thread to run the database operation in a background thread
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                insertWKFeatureDocuments(assetRegisters, assetCategoryId, appDatabase)
            }

        }

        /**
         * Uses slug "cyvaTra-wk-feature". The same two-pass order applies, so stored rows already
         * carry owner and status.
         */
        private fun insertWKFeatureDocuments(
            assetRegisters: MutableList<WKFeatures>?,
            assetCategoryId: String?,
            appDatabase: AppDatabase?
        ) {
            AppUtils.logDebug("documents>>>>>>>>>>>>>>>>insertDocumentFromAssetRegisterCCPiping>>>>>>>")

            assetRegisters?.forEach {
                val assetId = it.id
                it.locationItem?.documents?.forEach {


                    it.assetId = assetId.toString()
                    it.slug = "cyvaTra-wk-feature"
                    it.assetCategoryId = assetCategoryId

                    it.syncStatus = "Synced"
                }
            }

            assetRegisters?.forEach { cyvaTra ->
                cyvaTra.locationItem?.documents?.let { documents ->
                    appDatabase?.documentDao()?.insertList(documents)
                }
            }
        }


        /**
         * Takes an application context in addition to the database, because the worker also looks
         * up AlleVo records for each task scope.
         */
        fun insertTaskDocumentsAsync(applicationContext: Context, appDatabase: AppDatabase?, tasks: MutableList<TaskItem>?) {
            // Use ExecutorService or a thread to run the database operation in a background thread
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                insertTaskDocuments(tasks, appDatabase, applicationContext)
            }

        }

        /**
         * Tags task documents with the task id, slug "activity" and "Synced" but leaves
         * assetCategoryId untouched, then stores them per task. Afterwards it walks every scope of
         * every task to find AlleVo entries whose local file is absent.
         */
        private fun insertTaskDocuments(
            tasks: MutableList<TaskItem>?,
            appDatabase: AppDatabase?,
            applicationContext: Context

        ) {
            AppUtils.logDebug("documents>>>>>>>>>>>>>>>>insertDocumentFromAssetRegisterCC>>>>>>>")

            tasks?.forEach {
                val assetId = it.id
                it.locationItem?.documents?.forEach {


                    it.assetId = assetId.toString()
                    it.slug = "activity"
                    it.syncStatus = "Synced"
                }
            }

            tasks?.forEach { cyvaTra ->
                cyvaTra.locationItem?.documents?.let { documents ->
                    appDatabase?.documentDao()?.insertList(documents)
                }
            }



            // Both lists live only for this call. allScopes gathers AlleVo records whose built
            // file path does not exist, and allScopesIds gets every scope id, with "" for a null
            // id.
            var allScopes: MutableList<AlleVo> = mutableListOf()
            var allScopesIds: MutableList<String> = mutableListOf()

            tasks?.forEach { task ->
                val scopes: List<Scope>? = task.scopes
                scopes?.forEach { scope ->
                    val id = scope.id
                    val type = scope.type
                    var alleVo: AlleVo? = null


                    // The database and DAO are fetched again for each scope. When either is null,
                    // alleVo stays null and the scope goes down the HTML branch below.
                    val db: AppDatabase? = AppUtils.getAppDatabase(applicationContext, DatabaseModule.DATABASE_NAME)
                    val alleVoDao: AlleVoDao? = db?.alleVoDao()
                    alleVo = if (db != null && alleVoDao != null) {
                        // type!! throws NullPointerException on the executor thread for a scope
                        // without a type. That ends the worker after the task documents have
                        // already been inserted.
                        alleVoDao.getAlleVo(id.toString(), type!!)
                    } else {
                        null
                    }
                    allScopesIds.add(id ?: "")
                    val file: File
                    // The match is exact and case-sensitive: "Document" fails. When alleVo is
                    // null, the safe call yields null and equals returns false, so the path comes
                    // from buildHtmlFileName(null).
                    if (alleVo?.type.equals("document", ignoreCase = false)) {
                        file = File(AppUtils.buildFilePath(alleVo))
                        UtilsFun.logDebug(
                            "scopePipulated",
                            "openOrDownloadScope:if  " + AppUtils.buildFilePath(alleVo)
                        )
                    } else {
                        file = File(AppUtils.buildHtmlFileName(alleVo))
                        UtilsFun.logDebug(
                            "scopePipulated",
                            "openOrDownloadScope: else  " + AppUtils.buildHtmlFileName(alleVo)
                        )
                    }
                    // Only a missing file adds the record, and a null alleVo is never added. For
                    // example, three scopes with one absent file leave one entry in allScopes and
                    // three ids in allScopesIds.
                    if (!file.exists()) {
                        alleVo?.let { allScopes.add(it) }
                    }
                }
            }


        }

        /**
         * Queues the status change; the Document passed in is modified on the executor thread, not
         * before this returns.
         */
        fun updateDocumentStatusAsync(context: Context?, document: Document, status: String?) {
            // Use ExecutorService or a thread to run the database operation in a background thread
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                updateDocumentStatus(document, status, context)
            }
        }

        /**
         * status!! throws before anything changes when status is null. Otherwise the caller's own
         * Document instance gets the new status, and the whole entity is written with
         * updateDocument. postEvent runs even when context is null and no write happened.
         */
        private fun updateDocumentStatus(document: Document, status: String?, context: Context?) {
            // This method will be executed in a background thread
            document.syncStatus = status!!
            UtilsFun.logDebug("documentatt", "updateDocumentStatus: called from queee $status")
            context?.let {
                AppUtils.getAppDatabase(it, DatabaseModule.DATABASE_NAME)?.documentDao()?.updateDocument(document)
            }

            AppUtils.postEvent()
        }

        /**
         * Changes the status of every row matching an asset id and slug. The worker takes status
         * before assetID, so the call below reorders the arguments on purpose.
         */
        fun updateDocumentStatusByAssetAndSlugAsync(
            context: Context?,
            assetID: String?,
            slug: String?,
            status: String?
        ) {
            // Use ExecutorService or a thread to run the database operation in a background thread
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                DocumentSync.updateDocumentStatusByAssetAndSlug(context, status, assetID, slug)

            }
        }

        /**
         * A null context skips the update entirely. Unlike updateDocumentStatus, this path never
         * calls postEvent.
         */
        private fun updateDocumentStatusByAssetAndSlug(
            context: Context?,
            status: String?,
            assetID: String?,
            slug: String?
        ) {
            // This method will be executed in a background thread
            context?.let {
                UtilsFun.logDebug("documentatt", "updateDocumentStatusByAssetIdAndSlug: $status")
                AppUtils.getAppDatabase(it, DatabaseModule.DATABASE_NAME
                )?.documentDao()?.updateDocumentsStatus(assetID, slug, status
                )
            }
        }
         /**
          * The three log lines run on the caller's thread before the update is scheduled.
          */
         fun updateDocumentAssetIdAsync(
            context: Context?,
            oldAssetId: String?,
            newAssetId: String?,
            slug: String?
        ) {

             AppUtils.logDebug("documents>>>>>>>>>>>>>>>>editoffline>>>>>>>>>oldassetId>>>>>>>>>>>>>>>>>>>>>>>>>>>$oldAssetId")
             AppUtils.logDebug("documents>>>>>>>>>>>>>>>>editoffline>>>>>>>>>newAssetId>>>>>>>>>>>>>>>>>>>>>>>>>>>$newAssetId")
             AppUtils.logDebug("documents>>>>>>>>>>>>>>>>editoffline>>>>>>>>>slug>>>>>>>>>>>>>>>>>>>>>>>>>>>$slug")
            // Use ExecutorService or a thread to run the database operation in a background thread
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                updateDocumentAssetId(context, oldAssetId, newAssetId, slug)
            }
        }

        /**
         * Forwards old id, new id and slug to documentDao.updateDocumentAssetId unchanged, nulls
         * included; a null context skips it.
         */
        private fun updateDocumentAssetId(
            context: Context?,
            oldAssetId: String?,
            newAssetId: String?,
            slug: String?
        ) {
            // This method will be executed in a background thread
            context?.let {
                AppUtils.getAppDatabase(it, DatabaseModule.DATABASE_NAME)?.documentDao()?.updateDocumentAssetId(oldAssetId, newAssetId, slug)
            }
        }



        /**
         * Merges a server list for one asset into the local table on a new executor, honouring
         * documents the user removed offline.
         */
        fun updateOrAddDocumentsAsync(
            activity: Activity?,
            documents: MutableList<Document>?,
            assetCategoryId: String?,
            assetId: String?,
            slug: String?
        ) {
            // Use ExecutorService or a thread to run the database operation in a background thread
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                updateOrAddDocuments(assetCategoryId, assetId, slug, documents, activity)
            }
        }

        /**
         * Every document is first stamped with the given asset id, category id and slug. Rows
         * marked "DeletedLocally" are deleted by id, and the rest are inserted in one batch.
         * Example: three documents with one marked "DeletedLocally" give one deleteDocumentById
         * call and an insertList of two.
         */
        private fun updateOrAddDocuments(
            assetCategoryId: String?,
            assetId: String?,
            slug: String?,
            documents: MutableList<Document>?,
            activity: Activity?
        ) {
            // This method will be executed in a background thread
            val finalList: MutableList<Document> = mutableListOf()

            UtilsFun.logDebug("wkroutwe", "updateOrAddDocuments: assetCategoryId $assetCategoryId ")
            UtilsFun.logDebug("wkroutwe", "updateOrAddDocuments:  assetId $assetId")
            UtilsFun.logDebug("wkroutwe", "updateOrAddDocuments: slug $slug")

            // The !! operators run for each document, so a null assetId, assetCategoryId or slug
            // throws on the first document. A null or empty list never reaches them.
            documents?.forEach { doc ->
                doc.assetId = assetId!!
                doc.assetCategoryId = assetCategoryId!!
                doc.slug = slug!!
                // The comparison is exact. A deleted document is still stamped above but only
                // removed here, never re-inserted.
                if (doc.syncStatus == "DeletedLocally") {
                    activity?.let {
                        AppUtils.getAppDatabase(it, DatabaseModule.DATABASE_NAME)?.documentDao()?.deleteDocumentById(doc.id.toString())
                    }
                } else {
                    finalList.add(doc)
                }
            }

            // Runs once after the loop, even with an empty finalList, and only when activity is
            // non-null.
            activity?.let {
                AppUtils.getAppDatabase(it, DatabaseModule.DATABASE_NAME)?.documentDao()?.insertList(finalList)
            }
        }






        /**
         * Uploads one queued document as multipart form data. context must be a Service or an
         * Activity: any other Context throws ClassCastException at the cast, and null throws at
         * !!. The file lookup and cache copy below run on the caller's thread before the request
         * is enqueued.
         */
        fun createDocument(context: Context?, document: Document?, onFinishListener: ResultCallback?) {
            var apiService: RestService? = null

            if (context is Service) {
                apiService = AppUtils.createRestService(context, (context.application as App), true, false)
            } else {
                apiService = AppUtils.createRestService(context!!, ((context as Activity).application as App), true, false)
            }


            // MultipartBody.FORM is OkHttp's multipart/form-data media type. Every text field
            // below becomes a part with that type, passed to createDocument in the order that
            // method declares.
            val MULTIPART_FORM_DATA = MultipartBody.FORM
            // Prepare request body
            val jsonFlag = "json".toRequestBody(MULTIPART_FORM_DATA)
            val assetIdBody = safe(document?.assetId).toRequestBody(MULTIPART_FORM_DATA)
            val assetCategoryIdBody = safe(document?.assetCategoryId).toRequestBody(MULTIPART_FORM_DATA)
            val documentNameBody = safe(document?.documentName).toRequestBody(MULTIPART_FORM_DATA)
            val slugBody = safe(document?.slug).toRequestBody(MULTIPART_FORM_DATA)
            val descriptionBody = safe(document?.documentDescription).toRequestBody(MULTIPART_FORM_DATA)
            var showOnMapBody = "No".toRequestBody(MULTIPART_FORM_DATA)
            // showOnMap is sent as the text "Yes" only when it is present and true; null and false
            // both send "No".
            if (document?.showOnMap != null && document.showOnMap) {
                showOnMapBody = "Yes".toRequestBody(MULTIPART_FORM_DATA)
            }
            // getFileExtensionFromUrl returns an empty string when it cannot pick out an
            // extension, and then GlobalFunctions.getFileExtension is tried. The result only picks
            // the upload part's content type further down.
            var fileExtension = MimeTypeMap.getFileExtensionFromUrl(document?.documentPath)
            if (fileExtension == null || fileExtension.isEmpty()) {
                // If MimeTypeMap fails, use getFileExtension method
                fileExtension = GlobalFunctions.getFileExtension(document?.documentPath)
            }
            var file: File
            val mimeType: String? = AppUtils.getMimeType(context, document?.documentPath)
            UtilsFun.logDebug("resulting", "callCreateDocument: mimeType $mimeType")
            // On Android 10 and later, PDF, legacy Excel and DOCX paths are copied to a cache file
            // through their URI. If the copy returns null, the raw path is used as a File. Any
            // other type or older release uses the path directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                (mimeType == "application/pdf" || mimeType == "application/vnd.ms-excel" || mimeType == "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
            ) {
                // Copy the content URI to a local file for PDF, Excel and Word documents on Android 10+
                UtilsFun.logDebug("resulting", "callCreateDocument: if will make a copy")
                file = AppUtils.copyUriToCacheFile(Uri.parse(document?.documentPath), context) ?: File(document?.documentPath)
            } else {
                // Construct the file normally for other cases
                UtilsFun.logDebug("resulting", "callCreateDocument:else else else ")
                file = File(document?.documentPath)
            }
            // A missing file gets one more URI copy attempt. Example: a content URI whose
            // File(path) does not exist but whose copy succeeds continues to upload; if both fail,
            // the document is dropped.
            if (!file.exists()) {
                UtilsFun.logDebug("resulting", "callCreateDocument:is exsist is false ")
                file = AppUtils.copyUriToCacheFile(Uri.parse(document?.documentPath), context) ?: file
                if (file == null || !file.exists()) {
                    UtilsFun.logDebug("resulting", "callCreateDocument:file not exist tart if ")
                    deleteSingleDocumentAsync(context, document)
                    // A document whose file is gone is reported as success with an empty message
                    // after its local row is scheduled for removal, so the caller moves on rather
                    // than retrying. The deletion is not awaited.
                    onFinishListener?.onSuccess("")
                    UtilsFun.logDebug("resulting", "callCreateDocument:is it is not exisit so move to other  ")
                    return
                }
            }

            // Determine MIME type based on file extension
            val mimeType2 = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
            val fileRequestBody = file.asRequestBody(mimeType2?.toMediaTypeOrNull())
            // The file goes in the form field "document", named after documentName rather than the
            // file's own name.
            val filePart = MultipartBody.Part.createFormData("document", document?.documentName, fileRequestBody)
            // When apiService is null, call is null, no request is sent and onFinishListener is
            // never invoked.
            val call = apiService?.createDocument(
                jsonFlag,
                assetIdBody,
                assetCategoryIdBody,
                documentNameBody,
                slugBody,
                descriptionBody,
                showOnMapBody,
                filePart
            )
            UtilsFun.logDebug("gotodetail", "callCreateDocument:assetId ${safe(document?.assetId)}")
            UtilsFun.logDebug("gotodetail", "callCreateDocument:assetCategoryId ${document?.assetCategoryId}")
            UtilsFun.logDebug("gotodetail", "callCreateDocument: slug${document?.slug}")
            UtilsFun.logDebug("gotodetail", "callCreateDocument: id ${document?.id}")
            UtilsFun.logDebug("gotodetail", "callCreateDocument:name $documentNameBody")
            AppUtils.logDebug("documents>>>>>>>>>>>>>>>>>>>create>>>>>>>>>>>>>>>>call>>>>>>>>>$call")
            // enqueue returns at once. Retrofit later calls CreateCallback with the listener, the
            // non-null context and the document.
            call?.enqueue(CreateCallback(onFinishListener, context, document))
        }

        /**
         * Handles the upload result. On success it waits until the local row is deleted before
         * reporting success; on failure it leaves the row as is.
         */
        private class CreateCallback(
            private val onFinishListener: ResultCallback?,
            private val context: Context,
            private val document: Document?
        ) : Callback<GlobalResponse<Any>> {

            /**
             * Transport failures replace the throwable's message with the generic string resource
             * before it reaches the listener.
             */
            override fun onFailure(call: Call<GlobalResponse<Any>>, t: Throwable) {
                UtilsFun.logDebug("localinsert", "onFailure ${t.message}")
                AppUtils.logDebug("documents>>>>>>>>>>>>>>>>>>>>>>>>>create>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                onFinishListener?.onFailure(context.getString(R.string.text_alert_something_went_wrong))
            }

            override fun onResponse(
                call: Call<GlobalResponse<Any>>,
                response: Response<GlobalResponse<Any>>
            ) {
                AppUtils.logDebug("documents>>>>>>>>>>>>>>>>>>>>>>>create>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
                UtilsFun.logDebug("gotodetail", "onResponse: ${response.code()}")

                // Success needs both HTTP 200 and an error field that is null or empty. For
                // example, 200 with error "x" goes to the else branch, and so does 201 with no
                // error.
                if (response.code() == 200 && response.body()?.error.isNullOrEmpty()) {
                    UtilsFun.logDebug("localinsert", "onResponse success")
                    UtilsFun.logDebug("gotodetail", "onResponse: ${response.code()}")
                    // runBlocking holds the callback thread until the launched coroutine ends. On
                    // Android, Retrofit delivers callbacks on the main thread. The coroutine
                    // deletes the row itself, so onSuccess runs once the row is gone.
                    runBlocking {
                        // Launching on the IO scope and joining means the delete happens off the
                        // callback thread. It also means onSuccess runs only after
                        // deleteSingleDocument returns.
                        val job = scope.launch {
                            deleteSingleDocument(
                                document,
                                context
                            )

                        }
                        job.join()
                        onFinishListener?.onSuccess("")

                    }
                } else {

                    UtilsFun.logDebug("gotodetail", "onResponse: else  ${response.code()}")
                    // For non-2xx codes Retrofit's body() is null, so those always get the generic
                    // message. Only a parsed body, such as a 200 with an error, can forward its
                    // errorDescription.
                    if (response.body()?.errorDescription != null) {
                        onFinishListener?.onFailure(response.body()?.errorDescription)
                        UtilsFun.logDebug(
                            "gotodetail",
                            "onResponse: else  if  ${response.body()?.errorDescription}"
                        )
                    } else {
                        onFinishListener?.onFailure(context.getString(R.string.text_alert_something_went_wrong))
                        UtilsFun.logDebug("gotodetail", "onResponse: else else  someing went worng ")
                    }
                }
            }
        }



        /**
         * Asks the server to delete one document by id, with the same Service or Activity
         * requirement on context as createDocument.
         */
        fun deleteDocument(context: Context?, document: Document?, onFinishListener: ResultCallback?) {
            var apiService: RestService? = null

            if (context is Service) {
                apiService = AppUtils.createRestService(context, (context.application as App), true, false)
            } else {
                apiService = AppUtils.createRestService(context!!, ((context as Activity).application as App), true, false)
            }

            // document?.id.toString() yields "null" when document or its id is null, and that text
            // is sent as the id.
            val call = apiService?.deleteDocument("json", document?.id.toString())
            AppUtils.logDebug("documents>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>call>>>>>>>>>$call")

            call?.enqueue(DeleteCallback(context, document, onFinishListener))
        }

        /**
         * Handles the delete result. On success it schedules the local delete and reports success
         * without waiting for it.
         */
        private class DeleteCallback(
            private val context: Context,
            private val document: Document?,
            private val onFinishListener: ResultCallback?
        ) : Callback<GlobalResponse<Any>> {

            override fun onFailure(call: Call<GlobalResponse<Any>>, t: Throwable) {

                AppUtils.logDebug("documents>>>>>>>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                onFinishListener?.onFailure(context.getString(R.string.text_alert_something_went_wrong))
            }

            override fun onResponse(
                call: Call<GlobalResponse<Any>>,
                response: Response<GlobalResponse<Any>>
            ) {
                AppUtils.logDebug("documents>>>>>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
                if (response.code() == 200 && response.body()?.error.isNullOrEmpty()) {
                    // The local removal is only queued on an executor, so onSuccess can run before
                    // the row is gone, unlike the joined delete in CreateCallback.
                    deleteSingleDocumentAsync(context, document)
                    onFinishListener?.onSuccess("")
                } else {
                    // The same rule as in CreateCallback applies: a parsed errorDescription is
                    // passed on, otherwise the generic string resource.
                    if (response.body()?.errorDescription != null) {
                        onFinishListener?.onFailure(response.body()?.errorDescription)
                    } else {
                        onFinishListener?.onFailure(context.getString(R.string.text_alert_something_went_wrong))
                    }
                }
            }
        }


        /**
         * Sends edited metadata and, when the path is a local file or URI, a replacement file; the
         * context requirements match createDocument.
         */
        fun editDocument(context: Context?, document: Document?, onFinishListener: ResultCallback?) {
            var apiService: RestService? = null

            if (context is Service) {
                apiService = AppUtils.createRestService(context, (context.application as App), true, false)
            } else {
                apiService = AppUtils.createRestService(context!!, ((context as Activity).application as App), true, false)
            }

            val MULTIPART_FORM_DATA = MultipartBody.FORM
            // Prepare request body
            val jsonFlag = "json".toRequestBody(MULTIPART_FORM_DATA)
            // The id is sent as text. A null document or id produces "null", as in deleteDocument.
            val idBody = document?.id.toString().toRequestBody(MULTIPART_FORM_DATA)
            val documentNameBody = safe(document?.documentName).toRequestBody(MULTIPART_FORM_DATA)
            val descriptionBody =
                safe(document?.documentDescription).toRequestBody(MULTIPART_FORM_DATA)

            var fileExtension = MimeTypeMap.getFileExtensionFromUrl(document?.mimeType)
            if (fileExtension == null || fileExtension.isEmpty()) {
                // If MimeTypeMap fails, use getFileExtension method
                fileExtension = GlobalFunctions.getFileExtension(document?.mimeType)
            }
            var mimeType = AppUtils.getMimeType(context, document?.documentPath)
            var filePart: MultipartBody.Part? = null
            // A path matching Patterns.WEB_URL is treated as already on the server, so filePart
            // stays null and only the id, name and description are sent.
            if (!Patterns.WEB_URL.matcher(document?.documentPath).matches()) {
                var file: File
                // This type list differs from createDocument's: it copies PDF, legacy Word and
                // legacy Excel, checks the stored mimeType field rather than a looked-up one, and
                // ignores the Android version.
                if (document?.mimeType == "application/pdf" || document?.mimeType == "application/msword" || document?.mimeType == "application/vnd.ms-excel") {
                    file = AppUtils.copyUriToCacheFile(
                        Uri.parse(document?.documentPath),
                        context
                    ) ?: File(document?.documentPath)
                } else {
                    file = File(document?.documentPath)
                }
                // Same missing-file rule as createDocument: one more URI copy attempt, then local
                // deletion, an empty success and an early return.
                if (!file.exists()) {
                    UtilsFun.logDebug("resulting", "callEditDocument:is exsist is false ")
                    file = AppUtils.copyUriToCacheFile(Uri.parse(document?.documentPath), context) ?: file
                    if (file == null || !file.exists()) {
                        UtilsFun.logDebug("resulting", "callCreateDocument:file not exist tart if ")
                        deleteSingleDocumentAsync(context, document)
                        onFinishListener?.onSuccess("")
                        UtilsFun.logDebug("resulting", "callCreateDocument:is it is not exisit so move to other  ")
                        return
                    }
                }

                val urii = Uri.parse(document?.documentPath)
                val fileName = urii.toString()
                // This local mimeType shadows the one declared above and comes from the imported
                // File.getMimeType extension applied to the path text. toMediaType throws
                // IllegalArgumentException for text that is not a valid media type, and null
                // leaves the part untyped.
                val mimeType = File(fileName).getMimeType()


                val fileRequestBody =
                    file.asRequestBody(mimeType?.toMediaType())
                filePart = MultipartBody.Part.createFormData(
                    "document",
                    document?.documentName,
                    fileRequestBody
                )
            }


            UtilsFun.logDebug("editdouass", "callEditDocument: id ${idBody} ")
            // The !! throws NullPointerException here when apiService is null, so unlike
            // createDocument a missing service surfaces as an exception on the caller's thread.
            val call = apiService?.editDocument(
                jsonFlag,
                idBody,
                documentNameBody,
                descriptionBody,
                filePart
            )!!

            AppUtils.logDebug("documents>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>call>>>>>>>>>$call")
            // idBody goes to the callback only for its log line; the request already carries it.
            call?.enqueue(EditCallback(idBody, onFinishListener, context, document))
        }

        /**
         * Handles the edit result. On success it removes the local row through the Async helper
         * and then reports success; on failure the row is left as is.
         */
        private class EditCallback(
            private val body: RequestBody,
            private val onFinishListener: ResultCallback?,
            private val context: Context,
            private val document: Document?
        ) : Callback<GlobalResponse<Any>> {

            override fun onFailure(call: Call<GlobalResponse<Any>>, t: Throwable) {

                UtilsFun.logDebug("editdouass", "onResponse faluire  ${t.message}")
                AppUtils.logDebug("documents>>>>>>>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                onFinishListener?.onFailure(context.getString(R.string.text_alert_something_went_wrong))
            }

            override fun onResponse(
                call: Call<GlobalResponse<Any>>,
                response: Response<GlobalResponse<Any>>
            ) {
                AppUtils.logDebug("documents>>>>>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
                UtilsFun.logDebug("editdouass", "onResponse: ${response.code()}")
                UtilsFun.logDebug("editdouass", "callEditDocument: id ${body} ")

                if (response.code() == 200 && response.body()?.error.isNullOrEmpty()) {
                    UtilsFun.logDebug("editdouass", "onResponse succes with no errors")
                    // The joined coroutine only calls deleteSingleDocumentAsync, which hands the
                    // delete to a new executor. So join returns once it is queued, and onSuccess
                    // may run before the row is actually removed.
                    runBlocking {
                        val job = scope.launch {
                            deleteSingleDocumentAsync(
                                context,
                                document
                            )
                        }
                        job.join()
                        onFinishListener?.onSuccess("")
                    }
                } else {
                    UtilsFun.logDebug("editdouass", "onResponse else ")
                    // A body with errorDescription forwards that text; a missing body, as with any
                    // non-2xx reply, falls back to the generic string resource.
                    if (response.body()?.errorDescription != null) {
                        UtilsFun.logDebug(
                            "editdouass",
                            "onResponse else  if ${response.body()?.errorDescription}"
                        )
                        onFinishListener?.onFailure(response.body()?.errorDescription)
                    } else {
                        UtilsFun.logDebug("editdouass", "onResponse else  else")
                        onFinishListener?.onFailure(context.getString(R.string.text_alert_something_went_wrong))
                    }
                }
            }
        }
    }


}
