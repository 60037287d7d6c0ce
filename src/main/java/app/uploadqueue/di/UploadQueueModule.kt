/*
 * Tells Dagger how to build the upload queue stack: seven DAOs and a ResponseHandler go into
 * UploadQueueDataSource, which is supplied as UploadQueueLocalDataSource, wrapped by
 * UploadQueueRepositoryImpl and then by UploadQueueSourceImpl. Each provider takes the previous
 * layer's interface as its parameter, so Dagger resolves the chain from the source back down to
 * the DAOs. The view model is provided separately and is bound to the fragment scope.
 */
package app.uploadqueue.di

import app.core.di.FragmentScope
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import app.core.viewmodel.InjectionViewModelProvider
import app.upload.UploadQueueSource
import app.upload.UploadQueueSourceImpl
import app.upload.viewmodel.UploadQueueViewModel
import app.uploadqueue.UploadQueueDataSource
import app.uploadqueue.UploadQueueLocalDataSource
import app.uploadqueue.repository.UploadQueueRepository
import app.uploadqueue.repository.UploadQueueRepositoryImpl
import com.elrato.android.database.dao.DocumentDao
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao
import com.elrato.android.database.dao.forms.FormDocumentDao
import com.elrato.android.database.dao.forms.InspectionResultDocumentDao
import com.elrato.android.database.dao.forms.PipelineSubmittedInspectionDocumentDao
import com.elrato.android.database.dao.forms.WorkingFormDao
import com.elrato.android.database.dao.taskmanagement.TaskDao
import com.elrato.android.uploadqueue.presentation.ui.fragments.UploadQueueFragment
import response.ResponseHandler
import dagger.Module
import dagger.Provides

@Module
class UploadQueueModule {
    /**
     * Qualified with ViewModelInjection, so only injection points that use this qualifier receive
     * this binding. viewModelForFragment gets the instance from the provider for the given
     * fragment.
     */
    @ViewModelInjection
    @FragmentScope
    @Provides
    fun provideUploadQueueViewModel(
        fragment: UploadQueueFragment,
        viewModelProvider: InjectionViewModelProvider<UploadQueueViewModel>)
            : UploadQueueViewModel
            = viewModelProvider.viewModelForFragment(fragment, UploadQueueViewModel::class)


    @Provides
    fun provideUploadQueueLocalDataSource(
        PipelineSubmittedInspectionDocumentDao: PipelineSubmittedInspectionDocumentDao, documentDao: DocumentDao,
        cyvaTraCCDao: CyvaTraCCDao, taskDao: TaskDao, workingFormDao: WorkingFormDao,
        formDocumentDao: FormDocumentDao, inspectionResultDocumentDao: InspectionResultDocumentDao,
        responseHandler: ResponseHandler
                                      ): UploadQueueLocalDataSource {

        // Arguments are passed by position, so their order must match the UploadQueueDataSource
        // constructor. The unscoped providers in this module create a new instance on each
        // request.
        return UploadQueueDataSource(PipelineSubmittedInspectionDocumentDao,  documentDao, cyvaTraCCDao, taskDao,
            workingFormDao, formDocumentDao, inspectionResultDocumentDao, responseHandler)
    }

    @Provides
    fun provideUploadQueueRepository(mUploadQueueLocalDataSource: UploadQueueLocalDataSource)
            : UploadQueueRepository {
        return UploadQueueRepositoryImpl(mUploadQueueLocalDataSource)
    }

    @Provides
    fun provideUploadQueueInteractor(mUploadQueueRepository: UploadQueueRepository )
            : UploadQueueSource {
        return UploadQueueSourceImpl(mUploadQueueRepository)
    }

}
