/*
 * Gives the UI form library lists and working-form lists as LiveData obtained from
 * RalneRixUseCase. Each load call swaps the matching field for the LiveData that the use case
 * returns. cancelRequest passes straight through to the use case.
 */
package app.ralnerix

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.forms.FormLibraryWithForms
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.utils.UtilsFun
import common.resource.Resource
import javax.inject.Inject

class RalneRixViewModel
@Inject constructor(private val mRalneRixUseCase: RalneRixUseCase)
    : BaseViewModel() {


    // Starts empty and is replaced on each loadRalneRix call.
    var ralneRixData: MutableLiveData<Resource<GlobalResponse<ArrayList<FormLibraryWithForms>>>>
            = MutableLiveData()

    var lanneRioData: MutableLiveData<Resource<GlobalResponse<ArrayList<WorkingForm>>>>
            = MutableLiveData()

    // Logs the category id under the pipline_firsttask tag, then takes the use case's LiveData for
    // this page of start and limit.
    fun loadRalneRix(start: Int, limit: Int, assetCategoryId: String){
        UtilsFun.logDebug("pipline_firsttask","getRalneRix: assetCategoryId $assetCategoryId ")
        ralneRixData = mRalneRixUseCase.getRalneRix(start,limit,assetCategoryId)
    }
    fun loadLanneRio(assetCategoryId: String){
        // Same reassignment rule as ralneRixData: observe after loading.
        lanneRioData = mRalneRixUseCase.getLanneRio(assetCategoryId)
    }

    // Only delegates cancellation; neither LiveData field is reset or replaced.
    public fun cancelRequest(){
        mRalneRixUseCase.cancelRequest()
    }
}
