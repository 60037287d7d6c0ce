/*
 * Binds the view model for TaskDetailsFragment and the task data chain behind it. RestService and
 * ResponseHandler build the remote source, and four DAOs plus the handler and Context build the
 * local source. Both sources feed AssetRepositoryImpl, which CyvaTraDataSourceImpl wraps. The
 * providers match those in AddEditTaskManagementModule and TaskManagementModule except for the
 * fragment type the view model requests. Since nothing is scoped, each injection builds new
 * instances.
 */
package app.di2

import android.content.Context
import com.elrato.android.core.api.RestService
import com.elrato.android.database.dao.forms.RalneRixDao
import com.elrato.android.database.dao.masterdata.SubProjectDao
import com.elrato.android.database.dao.taskmanagement.TaskDao
import com.elrato.android.database.dao.taskmanagement.TaskHistoryDao
import com.elrato.android.taskmanagement.presentation.ui.fragments.TaskDetailsFragment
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
class TaskDetailsModule {

    @ViewModelInjection
    @Provides
    fun provideTaskDetailsViewModel(
        fragment: TaskDetailsFragment,
        viewModelProvider: InjectionViewModelProvider<CyvaTraViewModel>
    ): CyvaTraViewModel {
        // Needs a TaskDetailsFragment from the graph; the result is whatever viewModelForFragment
        // returns for that fragment and CyvaTraViewModel::class.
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
        // Wraps the four DAOs with the handler and Context; the repository below reaches local
        // data only through this LocalDataSource.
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
        // The remote and local sources are matched by type alone, so the component must hold
        // exactly one binding of each.
        return AssetRepositoryImpl(
            mTaskManagementRemoteDataSource,
            taskManagementLocalDataSource
        )
    }

    /**
     * The bound type is CyvaTraDataSource, wrapping the repository above.
     */
    @Provides
    fun provideTaskManagementUseCase(mTaskManagementRepository: CyvaTraRepository): CyvaTraDataSource {
        return CyvaTraDataSourceImpl(mTaskManagementRepository)
    }
}
