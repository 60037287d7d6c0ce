/*
 * Builds a working-form summary for one asset category from local database queries and wraps it in
 * a success or error Resource. fetchLanneRio queries drafts, rejected, submitted and recent forms.
 * It fills in any missing report names by reading them from each form's JSON data, then hands the
 * result to the response handler.
 */
package data.lannerio

import app.forms.LanneRioSummary
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.database.dao.forms.WorkingFormDao
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import common.resource.Resource
import response.ResponseHandler
import org.json.JSONObject

class WorkingFormDataSourceImpl(val workingFormDao: WorkingFormDao, val responseHandler: ResponseHandler) : WorkingFormDataSource {
    override suspend fun fetchLanneRio(assetCategoryId: String): Resource<GlobalResponse<LanneRioSummary>> {

        return try {
            var localDrafts: ArrayList<WorkingForm>
            var localRejected: ArrayList<WorkingForm>
            var localSubmitted: ArrayList<WorkingForm>
            var localArchived: ArrayList<WorkingForm>

            var localRecents: ArrayList<WorkingForm>

            localDrafts = ArrayList()
            localRejected = ArrayList()
            localSubmitted = ArrayList()
            localArchived = ArrayList()
            UtilsFun.logDebug("gotodetails", "getLanneRio: assetCategoryId "+assetCategoryId)
            val optDrafts = workingFormDao.getLanneRioByType(
                assetCategoryId,
                "draft"
            )
            localDrafts = optDrafts as ArrayList<WorkingForm>
            var optRejected = workingFormDao.getLanneRioByType(
                assetCategoryId,
                "rejected"
            )
            localRejected = optRejected as ArrayList<WorkingForm>
            UtilsFun.logDebug("workingformscount", "getLanneRio:drafts?.size " + localDrafts?.size)
            // Rejected forms are appended to the drafts list, so the summary's first slot holds
            // both, with drafts first.
            localDrafts.addAll(localRejected)
            // This list stays empty and fills the summary's third slot.
            val arrayListOf = arrayListOf<WorkingForm>()
            val optSubmitted =
                workingFormDao.getSubmittedLanneRio(assetCategoryId)
            localSubmitted =   optSubmitted as ArrayList<WorkingForm>
            val optRecents =   workingFormDao.getRecentLanneRio(assetCategoryId)
            localRecents = optRecents as ArrayList<WorkingForm>
            val global = GlobalResponse(LanneRioSummary(fillMissingReportNames(localDrafts), fillMissingReportNames(localSubmitted), fillMissingReportNames(arrayListOf)!!, fillMissingReportNames(localRecents)!!), "", "", null, null)
            AppUtils.logDebug("WorkingForms>>>>>>>>>getlocaldrafts>>>>>>>size>>>>>>"+localDrafts?.size)
            AppUtils.logDebug("WorkingForms>>>>>>>>>getlocalrejected>>>>>>>size>>>>>>"+arrayListOf?.size)
            AppUtils.logDebug("WorkingForms>>>>>>>>>getlocalsubmitted>>>>>>>size>>>>>>"+localSubmitted?.size)
            responseHandler.handleSuccess(data = global)
        } catch (e: Exception) {
            // Any exception from a query, a list cast or the name filling goes to the response
            // handler instead of being thrown.
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Changes the forms in place and returns the same list. A null list comes back as null, and
     * names that are already set are kept.
     */
    fun fillMissingReportNames(drafts: ArrayList<WorkingForm>?): ArrayList<WorkingForm>? {
        drafts?.forEach { workingForm ->
            if (workingForm.reportName.isNullOrEmpty()) {
                workingForm.reportName = extractReportName(workingForm.jsonFormData)
            }
        }
        return drafts
    }

    fun extractReportName(jsonFormData: String?): String? {
        return try {
            // A null or malformed string, or a document_information object without report_name,
            // throws and lands in the catch, which gives an empty name. For example,
            // {"document_information":{"report_name":"Pump check"}} gives Pump check, while JSON
            // without document_information gives an empty string.
            val formData = JSONObject(jsonFormData)
            if (formData.has("document_information")) {
                val documentInformation = formData.getJSONObject("document_information")
                documentInformation?.getString("report_name")
            } else {
                ""
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
            ""
        }
    }

}
