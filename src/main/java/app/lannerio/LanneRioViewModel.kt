/*
 * Exposes the LanneRio summary load to the UI as LiveData taken from the repository, and passes
 * cancellation through to it.
 */
package app.lannerio

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.forms.LanneRioSummary
import app.lannerio.repository.LanneRioRepository
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource
import javax.inject.Inject

class LanneRioViewModel @Inject constructor(
    private val lanneRioUseCase: LanneRioRepository
) : BaseViewModel() {

    var lanneRioResult: MutableLiveData<Resource<GlobalResponse<LanneRioSummary>>> =
        MutableLiveData()

    /**
     * Replaces the LiveData object instead of posting into it. Observers attached before this call
     * stay on the old instance, so they must observe after it.
     */
    fun loadLanneRio(assetCategoryId: String) {
        lanneRioResult =
            lanneRioUseCase.getLanneRio(assetCategoryId)
    }

    fun cancelRequest(){
        lanneRioUseCase.cancelRequest()
    }
}
