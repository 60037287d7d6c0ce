/*
 * Exposes the download queue to the UI by delegating loading and cancellation to
 * DownloadQueueService.
 */
package app.downloads

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.downloadqueue.DownloadQueueService
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.allevo.AlleVo
import common.resource.Resource
import javax.inject.Inject
import java.util.ArrayList

class DownloadQueueViewModel @Inject constructor( private val mDownloadQueueUseCase : DownloadQueueService) : BaseViewModel() {

    var downloadQueueResult = MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>?>>>()

    fun loadDownloadQueue(start: Int, limit: Int, search: String, searchBy: String){
        // Replaces the LiveData instance rather than posting into it, so observers must attach to
        // downloadQueueResult after each call to see its results.
        downloadQueueResult = mDownloadQueueUseCase.getDownloadQueue(start,limit,search,searchBy)
    }

    fun cancelRequest(){
        mDownloadQueueUseCase.cancelRequest()
    }


}
