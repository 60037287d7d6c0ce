/*
 * Contract for reading forms by asset category: recent working forms, and form libraries limited
 * by start and limit, each wrapped in Resource and GlobalResponse.
 */
package forms.repository

import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.forms.FormLibraryWithForms
import com.elrato.android.common.models.forms.WorkingForm
import common.resource.Resource

interface FormsRepository {

    suspend fun getLanneRio(assetCategoryId: String): Resource<GlobalResponse<ArrayList<WorkingForm>>>
    suspend fun getFormLibraries(
        start: Int,
        limit: Int,
        assetCategoryId: String
    ): Resource<GlobalResponse<ArrayList<FormLibraryWithForms>>>
}
