/*
 * Loads a summary for an asset category from a local working-form source on the IO dispatcher and
 * publishes it through LiveData. Each fetch creates a fresh LiveData, posts a loading state on the
 * main thread, and then posts the source's result. All fetches run in one shared scope, so
 * cancelRequest stops every pending fetch at once.
 */
package app.assetcategory

import androidx.lifecycle.MutableLiveData
import app.forms.LanneRioSummary
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.utils.AppUtils
import common.resource.Resource
import data.lannerio.WorkingFormDataSource
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class AssetCategoryRepositoryImpl(private val localDataSource: WorkingFormDataSource) : AssetCategoryRepository {

    private var categoriesLiveData: MutableLiveData<Resource<GlobalResponse<LanneRioSummary>>> = MutableLiveData()

    private val job: CompletableJob = Job()
    /**
     * Fetches launch as children of job, so they can be cancelled together while the scope stays
     * open for later calls.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)

    override fun fetchAssetCategory(assetCategoryId: String): MutableLiveData<Resource<GlobalResponse<LanneRioSummary>>> {

        // A new LiveData per call means observers of an earlier call never see this call's
        // results.
        val liveData = MutableLiveData<Resource<GlobalResponse<LanneRioSummary>>>()
        categoriesLiveData = liveData
        scope.launch {
            // set MutableLiveData value state to loading
            withContext(Dispatchers.Main) {
                liveData.value = Resource.loading(null)
            }

            // Runs on the IO dispatcher; its result is already a Resource and becomes the final
            // LiveData value.
            val lanneRio = localDataSource.fetchLanneRio(
                assetCategoryId
            )

            // set MutableLiveData value state to success or error
            withContext(Dispatchers.Main) {
                try {
                    liveData.value = lanneRio

                } catch (exception: HttpException) {
                    AppUtils.handleException(exception)
                } catch (throwable: Throwable) {
                    AppUtils.handleException(throwable)
                }
            }

        }

        return liveData
    }

    override fun cancelRequest() {
        // Only the children are cancelled, not job itself, so fetchAssetCategory keeps working
        // afterwards.
        job.cancelChildren()
    }
}
