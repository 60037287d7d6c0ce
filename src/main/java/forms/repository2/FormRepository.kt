/*
 * Declares the form data contract: each fetch returns a MutableLiveData that callers observe for a
 * Resource-wrapped response, and cancelRequest stops fetches still running.
 */
package forms.repository2

import androidx.lifecycle.MutableLiveData
import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.forms.FormLibraryWithForms
import com.elrato.android.common.models.forms.WorkingForm

interface FormRepository {
    fun getLanneRio(assetCategoryId: String): MutableLiveData<Resource<GlobalResponse<ArrayList<WorkingForm>>>>
    fun getFormLibraries(start: Int, limit: Int, assetCategoryId: String): MutableLiveData<Resource<GlobalResponse<ArrayList<FormLibraryWithForms>>>>
    fun cancelRequest()
}
