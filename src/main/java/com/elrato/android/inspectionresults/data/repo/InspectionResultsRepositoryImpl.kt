/*
 * Serves the inspection-result screens by turning each call to the local data source into a
 * LiveData stream that can be observed. Every public method launches a coroutine on a shared IO
 * scope, posts a loading Resource, waits for the local data source's result and posts that too. It
 * returns the LiveData at once, before either value arrives. Most lookups replace their backing
 * field with a fresh MutableLiveData on each call, so each caller observes only its own request.
 * The two autosave methods and getDynamicLabels keep one shared instance, so all their callers see
 * every value posted. All the work hangs off one Job, so cancelling or failing that Job stops
 * every pending request.
 */
package com.elrato.android.inspectionresults.data.repo

import androidx.lifecycle.MutableLiveData
import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.WKFeatures
import com.elrato.android.common.models.cyvatra.CCMActivity
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.masterdata.ChemPrevReading
import com.elrato.android.common.models.masterdata.DynamicLabels
import com.elrato.android.common.models.masterdata.EquipmnetStatus
import com.elrato.android.common.models.masterdata.FauilreMode
import com.elrato.android.common.models.masterdata.PipelineType
import com.elrato.android.common.models.masterdata.Pipeline_Code
import com.elrato.android.inspectionresults.data.local.InspectionResultsLocalDataSource
import com.elrato.android.inspectionresults.models.InspectionResultsResponseData
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Repository class for the inspection results
 */
class InspectionResultsRepositoryImpl(private val localDataSource: InspectionResultsLocalDataSource) :
    InspectionResultsRepository {
    /**
     * Each field backs one method's stream. Being internal vars, they can be read or replaced
     * within the module, and most methods reassign them on every call.
     */
    internal var responseDataMutableLiveData: MutableLiveData<Resource<GlobalResponse<InspectionResultsResponseData>>> =
        MutableLiveData()
    internal var ccmActivityResponseDataMutableLiveData:
            MutableLiveData<Resource<GlobalResponse<CCMActivity>>> = MutableLiveData()
    internal var previousReadingResponseDataMutableLiveData:
            MutableLiveData<Resource<GlobalResponse<ChemPrevReading>>> = MutableLiveData()
    internal var pipelinetypesMutableLiveData:
            MutableLiveData<Resource<GlobalResponse<List<PipelineType>>>> = MutableLiveData()
    internal var pipelineCodesMutableLiveData:
            MutableLiveData<Resource<GlobalResponse<List<Pipeline_Code>>>> = MutableLiveData()
    internal var fauilreModesMutableLiveData:
            MutableLiveData<Resource<GlobalResponse<List<FauilreMode>>>> = MutableLiveData()
    internal var featuresMutableLiveData:
            MutableLiveData<Resource<GlobalResponse<List<WKFeatures>>>> = MutableLiveData()
    /**
     * Shared by both autosave methods, so an observer of either one sees the loading and result
     * values of both insert saves and update saves.
     */
    internal var updateWorkingFormLivaeData:
            MutableLiveData<Resource<GlobalResponse<WorkingForm>>> = MutableLiveData()
    internal var dynamicLabelsLiveData:
            MutableLiveData<Resource<GlobalResponse<DynamicLabels>>> = MutableLiveData()
    internal var equipmnetListStatussMutableLiveData:
            MutableLiveData<Resource<GlobalResponse<List<EquipmnetStatus>>>> = MutableLiveData()

    /**
     * Parent of every coroutine launched below. As a plain Job rather than a supervisor, an
     * exception in one child cancels it and the whole scope, and later launches in that scope then
     * do not run.
     */
    private val completableJob: CompletableJob = Job()
    /**
     * Coroutines start on the IO dispatcher, so the localDataSource calls run off the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + completableJob)

    // Each call first publishes a loading state, then the result from the local data source.
    override fun autoSaveInsertWorkingormCase(workingForm: WorkingForm?):
            MutableLiveData<Resource<GlobalResponse<WorkingForm>>> {
        // The method returns before this coroutine runs, so the caller gets the LiveData first and
        // the values arrive later.
        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                // postValue queues the value for the main thread whichever dispatcher calls it. If
                // the result is posted before that queued task runs, observers receive only the
                // result and never see the loading state.
                updateWorkingFormLivaeData.postValue(Resource.loading(null))
            }
            val response = localDataSource.autoSaveInsertWorkingForm(workingForm)
            withContext(Dispatchers.Main) {
                updateWorkingFormLivaeData.postValue(response)
            }
        }
        return updateWorkingFormLivaeData
    }

    /**
     * Saves JSON for an existing form id, where the method above inserts a whole WorkingForm. Both
     * publish to the same stream.
     */
    override fun autoSaveWorkingormCase(formId: Int, formJosnData: String):
            MutableLiveData<Resource<GlobalResponse<WorkingForm>>> {
        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                updateWorkingFormLivaeData.postValue(Resource.loading(null))
            }
            val response = localDataSource.autoSaveInspection(formId, formJosnData)
            withContext(Dispatchers.Main) {
                updateWorkingFormLivaeData.postValue(response)
            }
        }
        return updateWorkingFormLivaeData
    }

    override fun getCCMActivityByActivityId(activityId: String):
            MutableLiveData<Resource<GlobalResponse<CCMActivity>>> {
        // A fresh LiveData per call keeps this request apart from earlier ones. The local copy
        // keeps the coroutine posting to this instance even if a later call reassigns the field.
        ccmActivityResponseDataMutableLiveData = MutableLiveData()
        val liveData = ccmActivityResponseDataMutableLiveData
        coroutineScope.launch {
            withContext(Dispatchers.Main) {
                liveData.postValue(Resource.loading(null))
            }
            val response = localDataSource.getCCMActivityByActivityId(activityId)
            withContext(Dispatchers.Main) {
                liveData.postValue(response)
            }
        }
        return ccmActivityResponseDataMutableLiveData
    }

    override fun getDynamicLabels():
            MutableLiveData<Resource<GlobalResponse<DynamicLabels>>> {
        // Unlike the lookups below, this reuses one LiveData across calls, so the loading state of
        // a new call also reaches observers of earlier calls.
        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                dynamicLabelsLiveData.postValue(Resource.loading(null))
            }
            val response = localDataSource.getDynamicLabels()
            withContext(Dispatchers.Main) {
                dynamicLabelsLiveData.postValue(response)
            }
        }
        return dynamicLabelsLiveData
    }

    override fun getEquiupomnetStatusList():
            MutableLiveData<Resource<GlobalResponse<List<EquipmnetStatus>>>> {
        // The coroutine below reads the field when it posts rather than capturing a local, so it
        // posts to whichever instance the field holds at that moment.
        equipmnetListStatussMutableLiveData = MutableLiveData()
        coroutineScope.launch {
            withContext(Dispatchers.Main) {
                equipmnetListStatussMutableLiveData.postValue(Resource.loading(null))
            }
            val response = localDataSource.getEquimnetStautsList()
            withContext(Dispatchers.Main) {
                equipmnetListStatussMutableLiveData.postValue(response)
            }
        }
        return equipmnetListStatussMutableLiveData
    }

    override fun getFauilreModes():
            MutableLiveData<Resource<GlobalResponse<List<FauilreMode>>>> {
        fauilreModesMutableLiveData = MutableLiveData()
        coroutineScope.launch {
            withContext(Dispatchers.Main) {
                fauilreModesMutableLiveData.postValue(Resource.loading(null))
            }
            // The Resource from the data source, success or error, is posted as it is, without
            // being inspected.
            val response = localDataSource.getFauilreMode()
            withContext(Dispatchers.Main) {
                fauilreModesMutableLiveData.postValue(response)
            }
        }
        return fauilreModesMutableLiveData
    }

    override fun getFeaturesDEScAndTag(euqipmentTag: String):
            MutableLiveData<Resource<GlobalResponse<List<WKFeatures>>>> {
        featuresMutableLiveData = MutableLiveData()
        // Captured so that the loading value and the result both go to the instance this call
        // created.
        val liveData = featuresMutableLiveData
        coroutineScope.launch {
            withContext(Dispatchers.Main) {
                liveData.postValue(Resource.loading(null))
            }
            val response = localDataSource.getFeaturesDEScAndTag(euqipmentTag)
            withContext(Dispatchers.Main) {
                liveData.postValue(response)
            }
        }
        return featuresMutableLiveData
    }

    /**
     * Takes no parameters, yet each call still creates a new LiveData and queries the data source
     * again, with no caching here.
     */
    override fun getPipeLineTypes():
            MutableLiveData<Resource<GlobalResponse<List<PipelineType>>>> {
        pipelinetypesMutableLiveData = MutableLiveData()
        coroutineScope.launch {
            withContext(Dispatchers.Main) {
                pipelinetypesMutableLiveData.postValue(Resource.loading(null))
            }
            val response = localDataSource.getPipelinesTypes()
            withContext(Dispatchers.Main) {
                pipelinetypesMutableLiveData.postValue(response)
            }
        }
        return pipelinetypesMutableLiveData
    }

    /**
     * Same pattern as getPipeLineTypes: fresh LiveData, field read at posting time, no parameters.
     */
    override fun getPipelineCodes():
            MutableLiveData<Resource<GlobalResponse<List<Pipeline_Code>>>> {
        pipelineCodesMutableLiveData = MutableLiveData()
        coroutineScope.launch {
            withContext(Dispatchers.Main) {
                pipelineCodesMutableLiveData.postValue(Resource.loading(null))
            }
            val response = localDataSource.getPipelineCodes()
            withContext(Dispatchers.Main) {
                pipelineCodesMutableLiveData.postValue(response)
            }
        }
        return pipelineCodesMutableLiveData
    }

    override fun getPreviousReading(id: String):
            MutableLiveData<Resource<GlobalResponse<ChemPrevReading>>> {
        // Each id gets its own LiveData, so two readings requested in a row are delivered to
        // separate observers.
        previousReadingResponseDataMutableLiveData = MutableLiveData()
        val liveData = previousReadingResponseDataMutableLiveData
        coroutineScope.launch {
            withContext(Dispatchers.Main) {
                liveData.postValue(Resource.loading(null))
            }
            val response = localDataSource.getPreviousReading(id)
            withContext(Dispatchers.Main) {
                liveData.postValue(response)
            }
        }
        return previousReadingResponseDataMutableLiveData
    }

    /**
     * Follows the fresh-LiveData, captured-local pattern of getCCMActivityByActivityId, keyed by
     * pipingId and passed unchanged to the data source.
     */
    override fun getResponseData(pipingId: String):
            MutableLiveData<Resource<GlobalResponse<InspectionResultsResponseData>>> {
        responseDataMutableLiveData = MutableLiveData()
        val liveData = responseDataMutableLiveData
        coroutineScope.launch {
            withContext(Dispatchers.Main) {
                liveData.postValue(Resource.loading(null))
            }
            val response = localDataSource.getResponseData(pipingId)
            withContext(Dispatchers.Main) {
                liveData.postValue(response)
            }
        }
        return responseDataMutableLiveData
    }

}
