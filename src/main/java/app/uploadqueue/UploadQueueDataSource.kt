/*
 * Gathers every locally stored record still waiting to be synced and hands the result back through
 * a ResponseHandler. The records come from pipeline submitted inspections, documents, form and
 * inspection result documents, tasks, working forms, the asset register tables and WK equipment.
 * getUploadQueue reads one page from each source and drops form and inspection result documents
 * whose formId matches an auto-saved working form. It then joins the rest into one untyped list.
 * countUploadQueue builds no list; it adds up per-source counts, applies the same auto-saved
 * filter, and reports the total in MetaItem.totalItems.
 */
package app.uploadqueue

import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.MetaItem
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.CyvaTraCCMProduction
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.taskmanagement.TaskItem
import com.elrato.android.database.dao.DocumentDao
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao
import com.elrato.android.database.dao.forms.FormDocumentDao
import com.elrato.android.database.dao.forms.InspectionResultDocumentDao
import com.elrato.android.database.dao.forms.PipelineSubmittedInspectionDocumentDao
import com.elrato.android.database.dao.forms.WorkingFormDao
import com.elrato.android.database.dao.taskmanagement.TaskDao
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.dynamicforms.forms.models.Pipeline_Submitted_Document
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import common.resource.Resource
import response.ResponseHandler

/**
 * Every DAO is nullable, yet both methods use each of them. A null DAO makes a cast or a !! throw,
 * and the call then ends in the catch branch instead of returning data.
 */
class UploadQueueDataSource (
            private val pipelineSubmittedInspectionDao: PipelineSubmittedInspectionDocumentDao?,

    private val documentDao: DocumentDao?, private val cyvaTraDao: CyvaTraCCDao?, private val taskDao: TaskDao?, private val workingFormDao: WorkingFormDao?,
    private val formDocumentDao: FormDocumentDao?,
    private val inspectionResultDocumentDao: InspectionResultDocumentDao?,
    private val responseHandler: ResponseHandler

) : UploadQueueLocalDataSource{

    /**
     * Each source is asked for its own page with the same locationPage and limit, and the joined
     * list is never trimmed, so one call can return more than limit items. The items are of mixed
     * types, and the caller must tell them apart by type.
     */
    override suspend fun getUploadQueue(
        locationPage: Int,
        limit: Int,
        search: String,
        searchBy: String
    ): Resource<GlobalResponse<ArrayList<Any>>>? {
        var returnResponse: GlobalResponse<ArrayList<Any>>
        return try {
            // The search text is wrapped in percent signs, so "pump" becomes "%pump%". The
            // pipeline submitted inspection query and the auto-saved form lookup do not use it.
            var query  = "%" + search + "%"
            val uploadqueue = arrayListOf<Any>()
            val documents = arrayListOf<Any>()
            val forms = arrayListOf<Any>()
            val tasks = arrayListOf<Any>()
            val formdoclist = arrayListOf<Any>()
            val notmatchingformdoclist = arrayListOf<Any>()
            val notmatchingformdoclistInspection = arrayListOf<Any>()
            val inspectiondoclist = arrayListOf<Any>()
            val assetRegisters = arrayListOf<Any>()
            val assetRegistersCCPiping= arrayListOf<Any>()
            val assetRegistersCCFeatures= arrayListOf<Any>()
            val assetRegistersSE = arrayListOf<Any>()
            val assetRegistersSEFeatures = arrayListOf<Any>()
            val assetRegistersMisc = arrayListOf<Any>()
            val assetRegistersCCMCathodic = arrayListOf<Any>()
            val assetRegistersCCMChemical = arrayListOf<Any>()
            val assetRegistersCCMProduction = arrayListOf<Any>()
            val assetRegistersCCMSampling = arrayListOf<Any>()
            val assetRegistersCCMCoupon = arrayListOf<Any>()
            val wKEquipment = arrayListOf<Any>()
            // Pipeline submitted inspections are paged but not searched. If the DAO is null, the
            // safe call yields null and the cast to a non-null ArrayList throws; the same holds
            // for every cast below.
            val pipelineSubmittedInspectionDocuments =
                pipelineSubmittedInspectionDao?.getPipeline_Submitted_DocumentBySyncStatus(
                    locationPage,
                    limit
                ) as ArrayList<Pipeline_Submitted_Document>

            UtilsFun.logDebug(
                "subbmittedInspection",
                "getUploadQueue: piupelineSubmittedinspectionDocuments  " + pipelineSubmittedInspectionDocuments.size
            )
            // Documents, form documents and inspection result documents are filtered by both the
            // search pattern and searchBy, while tasks and working forms use only the pattern.
            val uploadDocs = documentDao?.getDocuments(locationPage, limit, query, searchBy) as ArrayList<Document>
            val uploadFormDocs = formDocumentDao?.getDocuments(locationPage, limit, query, searchBy) as ArrayList<FormDocument>
            val uploadFormDocsInspection =
                inspectionResultDocumentDao?.getDocuments(locationPage, limit, query, searchBy) as ArrayList<InspectionResultDocument>
            val uploadTasks = taskDao?.getAwaitingSyncTasks(locationPage, limit, query) as ArrayList<TaskItem>
            val uploadForms = workingFormDao?.getAwaitingSyncForms(locationPage, limit, query) as ArrayList<WorkingForm>
            // All auto-saved forms are read with the "%%" pattern, so the filter below sees each
            // of them and not just the current page.
            val autoSavedForms = workingFormDao?.getAutoSavedForms(0, Int.MAX_VALUE, "%%") as ArrayList<WorkingForm>
            // keep only documents whose form is not among the auto-saved forms
            for(item in uploadFormDocs){
                // Ids go into the list as strings because formId is compared as a string, so an id
                // of 5 matches only a formId of "5".
                val list: ArrayList<String?> = ArrayList()
                for (w in autoSavedForms) {
                    list.add(w.id.toString())
                }
                // A form document is dropped only when its formId equals the string form of an
                // auto-saved form's id. A null formId never matches, so those documents are always
                // kept. Every auto-saved form is read, whatever the page and search, so a document
                // is dropped wherever its form falls.
                if (!list.contains(item?.formId)) {
                    notmatchingformdoclist.add(item)
                }
            }
            // Same rule as for form documents: inspection result documents tied to an auto-saved
            // form are left out.
            for(item in uploadFormDocsInspection){
                val list: ArrayList<String?> = ArrayList()
                for (w in autoSavedForms) {
                    list.add(w.id.toString())
                }
                if (!list.contains(item?.formId)) {
                    notmatchingformdoclistInspection.add(item)
                }
            }
            // Each asset register table and the WK equipment table gives its own page of awaiting
            // rows, filtered by the search pattern.
            assetRegisters.addAll(cyvaTraDao?.getAwaitingSyncAssetRegistersCC(locationPage,limit, query) as ArrayList<CyvaTraCC>)
            assetRegistersCCPiping.addAll(cyvaTraDao?.getAwaitingSyncAssetRegistersCCPiping(locationPage,limit, query) as ArrayList<CyvaTraCCPiping>)
            assetRegistersCCFeatures.addAll(cyvaTraDao?.getAwaitingSyncAssetRegistersCCFeatures(locationPage,limit, query) as ArrayList<CyvaTraCCFeatures>)
            assetRegistersSE.addAll(cyvaTraDao?.getAwaitingSyncAssetRegistersSE(locationPage,limit, query) as ArrayList<CyvaTraSE>)
            assetRegistersSEFeatures.addAll(cyvaTraDao?.getAwaitingSyncAssetRegistersSEFeatures(locationPage,limit, query) as ArrayList<CyvaTraSEFeatures>)
            assetRegistersMisc.addAll(cyvaTraDao?.getAwaitingSyncAssetRegistersMisc(locationPage,limit, query) as ArrayList<CyvaTraMisc>)
            assetRegistersCCMCathodic.addAll(cyvaTraDao?.getAwaitingSyncAssetRegistersCCMCathodic(locationPage,limit, query) as ArrayList<CyvaTraCCMCathodic>)
            assetRegistersCCMChemical.addAll(cyvaTraDao?.getAwaitingSyncAssetRegistersCCMChemical(locationPage,limit, query) as ArrayList<CyvaTraCCMChemical>)
            assetRegistersCCMProduction.addAll(cyvaTraDao?.getAwaitingSyncAssetRegistersCCMProduction(locationPage,limit, query) as ArrayList<CyvaTraCCMProduction>)
            assetRegistersCCMSampling.addAll(cyvaTraDao?.getAwaitingSyncAssetRegistersCCMSampling(locationPage,limit, query) as ArrayList<CyvaTraCCMSampling>)
            assetRegistersCCMCoupon.addAll(cyvaTraDao?.getAwaitingSyncAssetRegistersCCMCoupon(locationPage,limit, query) as ArrayList<CyvaTraCCMCoupon>)
            wKEquipment.addAll(cyvaTraDao?.getAwaitingSyncAssetRegistersWKEquipment(locationPage,limit, query) as ArrayList<WkEquipments>)

            val metaItem = MetaItem()
            // The join order fixes what the list shows first. Pipeline inspections come first,
            // then WK equipment and the asset registers, with coupon before production and
            // sampling. Tasks, documents and working forms follow, and the filtered form and
            // inspection result documents come last.
            uploadqueue.addAll(pipelineSubmittedInspectionDocuments)
            // The totals are left at zero here; the pending count comes from countUploadQueue.
            metaItem.totalSearch = 0
            metaItem.totalItems = 0
            metaItem.totalAll = 0
            uploadqueue.addAll(wKEquipment)
            uploadqueue.addAll(assetRegisters)
            uploadqueue.addAll(assetRegistersCCPiping)
            uploadqueue.addAll(assetRegistersCCFeatures)
            uploadqueue.addAll(assetRegistersSE)
            uploadqueue.addAll(assetRegistersSEFeatures)
            uploadqueue.addAll(assetRegistersMisc)
            uploadqueue.addAll(assetRegistersCCMCathodic)
            uploadqueue.addAll(assetRegistersCCMChemical)
            uploadqueue.addAll(assetRegistersCCMCoupon)
            uploadqueue.addAll(assetRegistersCCMProduction)
            uploadqueue.addAll(assetRegistersCCMSampling)
            uploadqueue.addAll(uploadTasks)
            uploadqueue.addAll(uploadDocs)
            uploadqueue.addAll(uploadForms)
            uploadqueue.addAll(notmatchingformdoclist)
            uploadqueue.addAll(notmatchingformdoclistInspection)
            // Empty strings and a null fill the other GlobalResponse fields, so only the list and
            // metaItem carry data.
            returnResponse = GlobalResponse(uploadqueue, "", "", null, metaItem)
            AppUtils.logDebug("uploadQueue>>>>>>>>>getlocal>>>>>>>size>>>>>>" + uploadqueue.size)

            return responseHandler.handleSuccess(returnResponse)
        } catch (ex: Exception) {
            // Any exception, including the failed casts on a null DAO, comes back through
            // handleException.
            return responseHandler.handleException(ex, false)
        }
    }

    /**
     * Returns an empty list with metaItem.totalItems set to the number of pending items.
     */
    override suspend fun countUploadQueue(
        locationPage: Int,
        limit: Int,
        search: String,
        searchBy: String
    ): Resource<GlobalResponse<ArrayList<Any>>>? {
        // The search argument has no effect on the count, because every query below uses "%%";
        // searchBy is still passed to the document counts. The returned list stays empty.
        var returnResponse: GlobalResponse<ArrayList<Any>>
        return try {
            var query  = "%" + search + "%"
            val uploadqueue = arrayListOf<Any>()
            var countDocuments = 0;
            var countInspection = 0
            // These two counts cover every row of their tables. The form document count is
            // corrected below for documents of auto-saved forms.
            countDocuments = documentDao!!.getDocumentsTotalCount("%%", searchBy)
            countInspection = formDocumentDao!!.getDocumentsTotalCount("%%", searchBy)
            val autoSavedForms = workingFormDao?.getAutoSavedForms(0, Int.MAX_VALUE, "%%") as ArrayList<WorkingForm>
            // Every form document is read, so the number the filter drops can be taken off the
            // full count.
            val uploadFormDocs = formDocumentDao?.getDocuments(0, Int.MAX_VALUE, "%%", searchBy) as ArrayList<FormDocument>
            val notmatchingformdoclist = arrayListOf<Any>()
            // Same filter as in getUploadQueue, applied to every document the full count takes;
            // the documents it drops are taken off that count below.
            for(item in uploadFormDocs){
                val list: ArrayList<String?> = ArrayList()
                for (w in autoSavedForms) {
                    list.add(w.id.toString())
                }
                if (!list.contains(item?.formId)) {
                    notmatchingformdoclist.add(item)
                }
            }
            // The full count less the dropped documents gives the result. For example, a count of
            // 12 with 12 documents read, 3 of them tied to auto-saved forms, gives 12 - (12 - 9) =
            // 9.
            var countInspectionPIpeine = countInspection - (uploadFormDocs.size - notmatchingformdoclist.size)
            val uploadFormDocsinspectionResult =
                inspectionResultDocumentDao?.getDocuments(0, Int.MAX_VALUE, "%%", searchBy) as ArrayList<InspectionResultDocument>
            val notmatchingformdoclistInspection = arrayListOf<Any>()
            for(item in uploadFormDocsinspectionResult){
                val list: ArrayList<String?> = ArrayList()
                for (w in autoSavedForms) {
                    list.add(w.id.toString())
                }
                if (!list.contains(item?.formId)) {
                    notmatchingformdoclistInspection.add(item)
                }
            }
            // The same correction applies to inspection result documents: their full count less
            // the ones whose formId belongs to an auto-saved form.
            var countInspectionPIpeineDocFail = inspectionResultDocumentDao!!.getDocumentsTotalCount("%%", searchBy) - (uploadFormDocsinspectionResult.size - notmatchingformdoclistInspection.size)

            // The !! here and on the DAOs below throws when a DAO is null, and the call ends in
            // the catch branch.
            var countPipeline = pipelineSubmittedInspectionDao?.getDocumentsTotalCount("%%", searchBy)!!
            var countTasks = 0
            var countForms = 0
            var countAssetregisters = 0
            var countAssetregistersCCPiping = 0
            var countAssetregistersCCFeatures = 0
            var countAssetsRegistersSE = 0
            var countAssetsRegistersSEFeatures = 0
            var countAssetsRegistersMisc = 0
            var countAssetsRegistersCCMCathodic = 0
            var countAssetRegistersCCMChemical = 0
            var countAssetRegistersCCMProduction = 0
            var countAssetRegistersCCMSampling = 0
            var countAssetRegistersCCMCoupon = 0
            var countAssetRegistersWKEquipment = 0
            // Tasks and working forms are counted with "%%", while the asset register counts take
            // no pattern at all.
            countTasks = taskDao!!.getAwaitingSyncTasksCount("%%")
            countForms = workingFormDao!!.getAwaitingSyncFormsCount("%%")
            countAssetregisters = cyvaTraDao!!.getAwaitingSyncAssetRegistersCCCount()
            countAssetregistersCCPiping = cyvaTraDao!!.getAwaitingSyncAssetRegistersCCPipingCount()
            countAssetregistersCCFeatures = cyvaTraDao!!.getAwaitingSyncAssetRegistersCCFeaturesCount()
            countAssetsRegistersSE = cyvaTraDao!!.getAwaitingSyncAssetRegistersSECount()
            countAssetsRegistersSEFeatures = cyvaTraDao!!.getAwaitingSyncAssetRegistersSEFeaturesCount()
            countAssetsRegistersMisc = cyvaTraDao!!.getAwaitingSyncAssetRegistersMiscCount()
            countAssetsRegistersCCMCathodic = cyvaTraDao!!.getAwaitingSyncAssetRegistersCCMCathodicCount()
            countAssetRegistersCCMChemical = cyvaTraDao!!.getAwaitingSyncAssetRegistersCCMChemicalCount()
            countAssetRegistersCCMProduction = cyvaTraDao!!.getAwaitingSyncAssetRegistersCCMProductionCount()
            countAssetRegistersCCMSampling = cyvaTraDao!!.getAwaitingSyncAssetRegistersCCMSamplingCount()
            countAssetRegistersCCMCoupon = cyvaTraDao!!.getAwaitingSyncAssetRegistersCCMCouponCount()
            val wKEquipment = arrayListOf<Any>()
            // All awaiting WK equipment rows are loaded in one read, from page 0 with no practical
            // limit.
            wKEquipment.addAll(cyvaTraDao?.getAwaitingSyncAssetRegistersWKEquipment(0, Int.MAX_VALUE, "%%") as ArrayList<WkEquipments>)
            // Taken from the size of every awaiting row rather than a count query.
            countAssetRegistersWKEquipment = wKEquipment.size


            val metaItem = MetaItem()
            metaItem.totalSearch = 0
            // The terms count every awaiting row with "%%" and ignore search; the form and
            // inspection result documents less those of auto-saved forms.
            metaItem.totalItems = countPipeline + countTasks + countForms + countDocuments + countAssetregisters +
                    countAssetregistersCCPiping+countAssetregistersCCFeatures+countAssetsRegistersSE+countAssetsRegistersSEFeatures+
                    countAssetsRegistersMisc+countAssetsRegistersCCMCathodic+countAssetRegistersCCMChemical+countAssetRegistersCCMSampling+
                    countAssetRegistersCCMProduction+countAssetRegistersCCMCoupon+countAssetRegistersWKEquipment+countInspectionPIpeineDocFail+countInspectionPIpeine

            metaItem.totalAll = 0
            returnResponse = GlobalResponse(uploadqueue, "", "", null, metaItem)
            AppUtils.logDebug("uploadQueue>>>>>>>>>getlocal>>>>>>>size>>>>>>" + uploadqueue.size)

            // The result goes through handleCountSuccess rather than handleSuccess, unlike
            // getUploadQueue.
            return responseHandler.handleCountSuccess(returnResponse)
        } catch (ex: Exception) {
            return responseHandler.handleException(ex, false)
        }
    }
}
