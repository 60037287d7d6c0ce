/*
 * Serves the forms repository from the local database only. Each method queries a DAO, wraps the
 * rows in a GlobalResponse, and passes that to ResponseHandler.handleSuccess. Any exception raised
 * in the try goes to handleException instead of propagating. The constructor has no @Inject, so a
 * provider must build this class explicitly with both DAOs and the handler.
 */
package forms.repository

import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.forms.FormLibraryWithForms
import com.elrato.android.common.models.forms.WorkingForm
import common.resource.Resource
import response.ResponseHandler
import com.elrato.android.database.dao.forms.RalneRixDao
import com.elrato.android.database.dao.forms.WorkingFormDao
import com.elrato.android.utils.AppUtils

class FormsRepositoryImpl(
    private val ralneRixDao: RalneRixDao,
    private val workingFormDao: WorkingFormDao,
    private val responseHandler: ResponseHandler,
) : FormsRepository {

    override suspend fun getLanneRio(assetCategoryId: String): Resource<GlobalResponse<ArrayList<WorkingForm>>> {

        return try {
            var formLibraries = ArrayList<WorkingForm>()
            // The cast requires the DAO to return an ArrayList at runtime; any other List type
            // raises ClassCastException, which the catch turns into an error Resource.
            formLibraries = workingFormDao.getRecentLanneRio(assetCategoryId) as ArrayList<WorkingForm>
            val response = GlobalResponse<ArrayList<WorkingForm>>(
                formLibraries, "", "", null, null
            )

            // handleSuccess runs inside the try, so an exception it throws also ends up in
            // handleException.
            return responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    override suspend fun getFormLibraries(
        start: Int,
        limit: Int,
        assetCategoryId: String
    ): Resource<GlobalResponse<ArrayList<FormLibraryWithForms>>> {

        // Same contract as getLanneRio: failures come back as an error Resource, never as a
        // thrown exception.
        return try {
            var formLibraries = ArrayList<FormLibraryWithForms>()
            AppUtils.logDebug("assetCategory>>>>>"+assetCategoryId)
            // start and limit reach the DAO unchanged, and nothing here checks them for negative
            // or oversized values; the DAO alone gives them meaning.
            formLibraries = ralneRixDao.getFormLibrariesWithForms(start, limit, assetCategoryId) as ArrayList<FormLibraryWithForms>
            val response = GlobalResponse<ArrayList<FormLibraryWithForms>>(
                formLibraries, "", "", null, null
            )
            // Logs the row count only after the query and cast succeed; a failure in either skips
            // this line.
            AppUtils.logDebug("FormsLibrary>>>>>>>>>getlocal>>>>>>>size>>>>>>" + formLibraries.size)

            return responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }
}
