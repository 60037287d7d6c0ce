/*
 * Wraps the local forms source so each request returns a fresh MutableLiveData that first gets a
 * loading state and later the source's result. Both fetch methods launch in one IO scope built on
 * a shared Job and switch to the Main dispatcher for each LiveData write; cancelRequest cancels
 * any of those launches still running.
 */
package forms.repository2

import androidx.lifecycle.MutableLiveData
import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.forms.FormLibraryWithForms
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.utils.AppUtils
import forms.repository.FormsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class FormRepositoryImpl(
    private val localDataSource: FormsRepository
) : FormRepository {
    private var libraries: MutableLiveData<Resource<GlobalResponse<ArrayList<FormLibraryWithForms>>>> =
        MutableLiveData()
    private var lanneRio: MutableLiveData<Resource<GlobalResponse<ArrayList<WorkingForm>>>> =
        MutableLiveData()
    /**
     * Parent of every coroutine launched here; cancelling its children stops pending fetches
     * without cancelling the Job itself.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    override fun getLanneRio(assetCategoryId: String): MutableLiveData<Resource<GlobalResponse<ArrayList<WorkingForm>>>> {
        // A new LiveData per call, so an observer of an earlier call never receives this call's
        // loading state or result.
        lanneRio = MutableLiveData()
        // Captured locally so the coroutine writes to this call's LiveData even if a later call
        // replaces the field.
        val liveData = lanneRio
        scope.launch {
            withContext(Dispatchers.Main) {
                // Setting value requires the main thread, hence the switch from IO.
                liveData.value = Resource.loading(null)
            }
            // Runs on the scope's IO dispatcher, between the two Main switches.
            val responseLocal = localDataSource.getLanneRio(assetCategoryId)
            withContext(Dispatchers.Main) {
                try {
                    liveData.value = responseLocal
                } catch (e: HttpException) {
                    AppUtils.handleException(e)
                } catch (throwable: Throwable) {
                    AppUtils.handleException(throwable)
                }
            }
        }

        return lanneRio
    }

    override fun getFormLibraries(
        start: Int,
        limit: Int,
        assetCategoryId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<FormLibraryWithForms>>>> {
        // Same flow as getLanneRio: a new LiveData, loading on Main, then the result.
        libraries = MutableLiveData()
        val liveData = libraries
        scope.launch {
            withContext(Dispatchers.Main) {
                liveData.value = Resource.loading(null)
            }
            val responseLocal = localDataSource.getFormLibraries(start, limit, assetCategoryId)
            withContext(Dispatchers.Main) {
                try {
                    liveData.value = responseLocal
                } catch (e: HttpException) {
                    AppUtils.handleException(e)
                } catch (throwable: Throwable) {
                    AppUtils.handleException(throwable)
                }
            }
        }
        return libraries

    }

    override fun cancelRequest() {
        // Cancels children only: the scope stays usable, so later fetch calls can still launch.
        job.cancelChildren()
    }
}
