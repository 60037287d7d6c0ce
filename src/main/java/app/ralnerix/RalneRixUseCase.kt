/*
 * Use case that forwards form-library queries to a FormRepository. The interface fixes the
 * LiveData-of-Resource types that the screen observes. The implementation hands every call
 * straight to the repository, so paging, loading state and cancellation are all handled there.
 */
package app.ralnerix

import androidx.lifecycle.MutableLiveData
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.forms.FormLibraryWithForms
import com.elrato.android.common.models.forms.WorkingForm
import common.resource.Resource
import forms.repository2.FormRepository

/**
 * The form library screen's use case: form templates of an asset category, page by page, and
 * the category's working forms.
 */
interface RalneRixUseCase {
    fun getRalneRix(start: Int, limit: Int, assetCategoryId: String): MutableLiveData<Resource<GlobalResponse<ArrayList<FormLibraryWithForms>>>>
    fun getLanneRio(assetCategoryId: String): MutableLiveData<Resource<GlobalResponse<ArrayList<WorkingForm>>>>
    fun cancelRequest()
}

/**
 * Holds no state of its own, and each method returns the repository's LiveData unchanged.
 * cancelRequest therefore acts on the repository's pending requests, not on anything kept here.
 */
class RalneRixUseCaseImpl(private val formRepository: FormRepository) : RalneRixUseCase {
    override fun getRalneRix(start: Int, limit: Int, assetCategoryId: String) =
        formRepository.getFormLibraries(start, limit, assetCategoryId)

    override fun getLanneRio(assetCategoryId: String) = formRepository.getLanneRio(assetCategoryId)

    override fun cancelRequest() {
        formRepository.cancelRequest()
    }
}
