/*
 * Wires the Dagger graph for AddEditTaskManagementFragment. A remote source built on the REST
 * service and a local source built on four DAOs feed one repository, which CyvaTraDataSourceImpl
 * then wraps. A separate chain builds the inspection results use case from a local source alone.
 * Dagger resolves each provider's parameters from the other bindings here, so construction follows
 * the parameter types, not the order in the file. No provider has a scope annotation, so each
 * injection request builds new objects.
 */
package app.di2

import android.content.Context
import com.elrato.android.core.api.RestService
import com.elrato.android.database.dao.forms.RalneRixDao
import com.elrato.android.database.dao.masterdata.SubProjectDao
import com.elrato.android.database.dao.taskmanagement.TaskDao
import com.elrato.android.database.dao.taskmanagement.TaskHistoryDao
import com.elrato.android.inspectionresults.data.local.InspectionResultsLocalDataSource
import com.elrato.android.inspectionresults.data.local.InspectionResultsLocalDataSourceImpl
import com.elrato.android.inspectionresults.data.repo.InspectionResultsRepository
import com.elrato.android.inspectionresults.data.repo.InspectionResultsRepositoryImpl
import com.elrato.android.inspectionresults.domain.InspectionResultsUseCase
import com.elrato.android.inspectionresults.domain.InspectionResultsUseCaseImpl
import com.elrato.android.taskmanagement.presentation.ui.fragments.AddEditTaskManagementFragment
import app.pelrolia.CyvaTraViewModel
import app.sydatix.CyvaTraRepository
import app.sydatix.AssetRepositoryImpl
import app.cyvatra.datasource.CyvaTraDataSource
import app.cyvatra.datasource.CyvaTraDataSourceImpl
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import response.ResponseHandler
import app.core.viewmodel.InjectionViewModelProvider
import app.remote.RemoteDataSource
import app.remote.source.RemoteDataSourceImpl
import app.repository.AssetDataRepository
import app.repository.LocalDataSource
import dagger.Module
import dagger.Provides

@Module
class AddEditTaskManagementModule {

    @ViewModelInjection
    @Provides
    fun provideAddEditTaskManagementViewModel(
        fragment: AddEditTaskManagementFragment,
        viewModelProvider: InjectionViewModelProvider<CyvaTraViewModel>
    ): CyvaTraViewModel {
        // The fragment is itself taken from the graph, so this binding only resolves in a
        // component that can supply an AddEditTaskManagementFragment.
        return viewModelProvider.viewModelForFragment(fragment, CyvaTraViewModel::class)
    }

    @Provides
    fun provideTaskManagementRemoteDataSource(
        restService: RestService,
        responseHandler: ResponseHandler
    ): RemoteDataSource {
        return RemoteDataSourceImpl(restService, responseHandler)
    }

    @Provides
    fun provideTaskManagementLocalDataSource(
        taskDao: TaskDao,
        taskHistoryDao: TaskHistoryDao,
        subProjectDao: SubProjectDao,
        ralneRixDao: RalneRixDao,
        responseHandler: ResponseHandler,
        context: Context
    ): LocalDataSource {
        // Context and ResponseHandler are also requested by the inspection results local source,
        // so both chains depend on whatever the enclosing component binds for them.
        return AssetDataRepository(
            taskDao,
            taskHistoryDao,
            subProjectDao,
            ralneRixDao,
            responseHandler,
            context
        )
    }

    @Provides
    fun provideTaskManagementRepository(
        mTaskManagementRemoteDataSource: RemoteDataSource,
        taskManagementLocalDataSource: LocalDataSource
    ): CyvaTraRepository {
        // Combines the two sources bound above; Dagger matches them by type alone, so swapping
        // either binding changes what this repository reads from.
        return AssetRepositoryImpl(
            mTaskManagementRemoteDataSource,
            taskManagementLocalDataSource
        )
    }

    /**
     * Despite the provider name, the bound type is CyvaTraDataSource wrapping the
     * repository.
     */
    @Provides
    fun provideTaskManagementUseCase(mTaskManagementRepository: CyvaTraRepository): CyvaTraDataSource {
        return CyvaTraDataSourceImpl(mTaskManagementRepository)
    }

    @Provides
    fun provideInspectionResultsLocalDataSource(
        context: Context,
        responseHandler: ResponseHandler
    ): InspectionResultsLocalDataSource {
        return InspectionResultsLocalDataSourceImpl(context, responseHandler)
    }
    @Provides
    fun provideInspectionResultsRepository(mInspectionResultsRemoteDataSource: InspectionResultsLocalDataSource): InspectionResultsRepository {
        // The parameter has the local data source type, so this repository is built only on
        // InspectionResultsLocalDataSourceImpl and never receives the RestService.
        return InspectionResultsRepositoryImpl(
            mInspectionResultsRemoteDataSource
        )
    }
    @Provides
    fun provideInspectionResultsUseCase(mInspectionResultsRepository: InspectionResultsRepository): InspectionResultsUseCase {
        // This is the last step of the inspection chain: context and handler build the local
        // source, the local source builds the repository, and the repository builds this use case.
        return InspectionResultsUseCaseImpl(
            mInspectionResultsRepository
        )
    }
}
