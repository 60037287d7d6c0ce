/*
 * Dagger module that builds the dashboard screen's object graph: the fragment-bound
 * DashboardViewModel, plus two chains in which each layer wraps the one below it. Dashboard data
 * flows from RemoteDashboardSource and DashboardStore into DashboardRepository and then
 * DashboardUseCase; upload-queue data flows from a set of DAOs into UploadQueueLocalDataSource,
 * UploadQueueRepository and UploadQueueSource. Dagger resolves each parameter by its type and
 * qualifier, not its name. Since no method here has a scope annotation, each injection request
 * runs the method again and builds a new instance.
 */
package app.dashboard.di

import android.content.Context
import com.elrato.android.core.di.qualifiers.Authorized
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import app.core.viewmodel.InjectionViewModelProvider
import app.dashboard.DashboardRepository
import app.dashboard.DashboardRepositoryImpl
import app.dashboard.DashboardStore
import app.dashboard.DashboardStoreImpl
import app.dashboard.DashboardUseCase
import app.dashboard.DashboardUseCaseImpl
import app.dashboard.remote.RemoteDashboardSource
import app.dashboard.remote.RemoteDashboardSourceImpl
import app.upload.UploadQueueSource
import app.upload.UploadQueueSourceImpl
import app.uploadqueue.UploadQueueDataSource
import app.uploadqueue.UploadQueueLocalDataSource
import app.uploadqueue.repository.UploadQueueRepository
import app.uploadqueue.repository.UploadQueueRepositoryImpl
import com.elrato.android.core.api.RestService
import com.elrato.android.dashboard.presentation.ui.fragments.DashboardFragment
import com.elrato.android.dashboard.presentation.viewmodel.DashboardViewModel
import com.elrato.android.database.dao.DashboardDao
import com.elrato.android.database.dao.DocumentDao
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao
import com.elrato.android.database.dao.forms.FormDocumentDao
import com.elrato.android.database.dao.forms.InspectionResultDocumentDao
import com.elrato.android.database.dao.forms.PipelineSubmittedInspectionDocumentDao
import com.elrato.android.database.dao.forms.WorkingFormDao
import com.elrato.android.database.dao.taskmanagement.TaskDao
import response.ResponseHandler
import dagger.Module
import dagger.Provides

@Module
class DashboardModule {


    /**
     * Bound under the ViewModelInjection qualifier, so only injection points that carry the same
     * qualifier receive this instance; the fragment and the class are handed to
     * InjectionViewModelProvider to obtain it.
     */
    @ViewModelInjection
    @Provides
    fun provideDashboardViewModel(
        fragment: DashboardFragment,
        viewModelProvider: InjectionViewModelProvider<DashboardViewModel>
    ): DashboardViewModel {
        return viewModelProvider.viewModelForFragment(fragment, DashboardViewModel::class)
    }

    /**
     * Dagger keys this binding by the DashboardStore return type, so the method name has no effect
     * on which consumers receive it.
     */
    @Provides
    fun provideDashboardLocalDataSource(
        dashboardDao: DashboardDao,
        responseHandler: ResponseHandler,
        context: Context
    ): DashboardStore {
        return DashboardStoreImpl(
            dashboardDao,
            responseHandler,
            context
        )
    }

    /**
     * Only a RestService bound with the Authorized qualifier satisfies this parameter; an
     * unqualified binding would not be used.
     */
    @Provides
    fun provideDashboardRemoteDataSource(
        @Authorized restService: RestService,
        responseHandler: ResponseHandler
    ): RemoteDashboardSource {
        return RemoteDashboardSourceImpl(restService, responseHandler)
    }

    /**
     * Consumes the two sources provided above, so changing their return types breaks this binding.
     */
    @Provides
    fun provideDashboardRepository(
        mDashboardRemoteDataSource: RemoteDashboardSource,
        mDashboardLocalDataSource: DashboardStore,
        context: Context
    ): DashboardRepository {
        return DashboardRepositoryImpl(
            mDashboardRemoteDataSource,
            mDashboardLocalDataSource,
            context
        )
    }

    @Provides
    fun provideDashboardUseCase(mDashboardRepository: DashboardRepository): DashboardUseCase {
        return DashboardUseCaseImpl(mDashboardRepository)
    }

    /**
     * Constructor arguments are positional, so this order must match UploadQueueDataSource's
     * parameters; the capitalised parameter name is just a local name and does not affect
     * resolution.
     */
    @Provides
    fun provideUploadQueueLocalDataSource(


        PipelineSubmittedInspectionDocumentDao: PipelineSubmittedInspectionDocumentDao,
        documentDao: DocumentDao,
        cyvaTraCCDao: CyvaTraCCDao,
        taskDao: TaskDao,
        workingFormDao: WorkingFormDao,
        formDocumentDao: FormDocumentDao,
        inspectionResultDocumentDao:InspectionResultDocumentDao,
        responseHandler: ResponseHandler
    ): UploadQueueLocalDataSource {
        return UploadQueueDataSource(

            PipelineSubmittedInspectionDocumentDao,
            documentDao,
            cyvaTraCCDao,
            taskDao,
            workingFormDao,
            formDocumentDao,
            inspectionResultDocumentDao,
            responseHandler
        )
    }

    @Provides
    fun provideUploadQueueRepository(mUploadQueueLocalDataSource: UploadQueueLocalDataSource): UploadQueueRepository {
        return UploadQueueRepositoryImpl(mUploadQueueLocalDataSource)
    }

    @Provides
    fun provideUploadQueueUseCase(mUploadQueueRepository: UploadQueueRepository): UploadQueueSource {
        return UploadQueueSourceImpl(mUploadQueueRepository)
    }

}
