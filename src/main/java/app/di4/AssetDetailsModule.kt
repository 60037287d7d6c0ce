/*
 * Builds the Dagger object graph for AssetDetailsFragment, with the same types as the add/edit
 * screen's graph. A fragment-scoped AssetViewModel comes from InjectionViewModelProvider.
 * CyvaTraRemoteSourceImpl, built over the authorized RestService, and CyvaTraApiImpl, built over
 * the DAOs, are combined in AssetRepositoryImpl, which AssetManagementServiceImpl wraps. Dynamic
 * forms go from local source to repository to use case. Parameter types fix the construction
 * order.
 */
package app.di4

import android.content.Context
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import app.asset.viewmodel.AssetViewModel
import app.assetmanagement.AssetManagementService
import app.assetmanagement.AssetManagementServiceImpl
import app.cyvatra.data.CyvaTraApi
import app.cyvatra.data.CyvaTraApiImpl
import app.repository.AssetDataRepository
import com.elrato.android.database.dao.masterdata.SubProjectDao
import com.elrato.android.database.dao.taskmanagement.TaskDao
import com.elrato.android.database.dao.taskmanagement.TaskHistoryDao
import app.cyvatra.remote.CyvaTraRemoteSource
import app.cyvatra.remote.CyvaTraRemoteSourceImpl
import app.assets.AssetRepository
import app.assets.AssetRepositoryImpl
import response.ResponseHandler
import app.core.di.FragmentScope
import com.elrato.android.core.di.qualifiers.Authorized
import app.core.viewmodel.InjectionViewModelProvider
import com.elrato.android.assetmanagement.presentation.ui.fragments.AssetDetailsFragment
import com.elrato.android.core.api.RestService
import com.elrato.android.database.dao.WKEquipmentsDao
import com.elrato.android.database.dao.WatchKeepingDao
import com.elrato.android.database.dao.WatchKeepingFeaturesDao
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao
import com.elrato.android.database.dao.cyvatra.CyvaTraPipelineDao
import com.elrato.android.database.dao.forms.RalneRixDao
import com.elrato.android.database.dao.forms.WorkingFormDao
import com.elrato.android.dynamicforms.forms.data.local.DynamicFormLocalDataSource
import com.elrato.android.dynamicforms.forms.data.local.DynamicFormLocalDataSourceImpl
import com.elrato.android.dynamicforms.forms.data.repo.DynamicFormRepository
import com.elrato.android.dynamicforms.forms.data.repo.DynamicFormRepositoryImpl
import com.elrato.android.dynamicforms.forms.domain.DynamicFormUseCase
import com.elrato.android.dynamicforms.forms.domain.DynamicFormUseCaseImpl
import dagger.Module
import dagger.Provides

/**
 * Dagger keys bindings on return type and qualifier, not on method names. Renamed providers here
 * still bind the same keys as any other module that returns these types.
 */
@Module
class AssetDetailsModule {
    @ViewModelInjection
    @FragmentScope
    @Provides
    fun provideAssetDetailsViewModel(fragment: AssetDetailsFragment, viewModelProvider: InjectionViewModelProvider<AssetViewModel>): AssetViewModel {
        // This method passes only the fragment and the class; instance creation happens in
        // viewModelProvider.
        return viewModelProvider.viewModelForFragment(fragment, AssetViewModel::class)
    }

    /**
     * No scope: every consumer of CyvaTraApi, such as the repository below, gets a new
     * CyvaTraApiImpl.
     */
    @Provides
    fun provideAssetDetailsLocalDataSource(watchKeepingDao: WatchKeepingDao,
                                           featuresDao: WatchKeepingFeaturesDao, wKEquipmentsDao: WKEquipmentsDao, cyvaTraPipelineDao: CyvaTraPipelineDao,
                                           cyvaTraDao: CyvaTraCCDao, ralneRixDao: RalneRixDao, workingFormDao: WorkingFormDao, responseHandler: ResponseHandler, context: Context, taskDao: TaskDao, taskHistoryDao: TaskHistoryDao, subProjectDao: SubProjectDao): CyvaTraApi{
        // A new AssetDataRepository is created with each CyvaTraApiImpl. ralneRixDao,
        // responseHandler and context are handed to both.
        return CyvaTraApiImpl(watchKeepingDao, featuresDao, wKEquipmentsDao, cyvaTraPipelineDao, cyvaTraDao,ralneRixDao, workingFormDao, responseHandler, context,
            AssetDataRepository(taskDao, taskHistoryDao, subProjectDao, ralneRixDao, responseHandler, context))
    }

    @Provides
    fun provideAssetDetailsRemoteDataSource(@Authorized restService: RestService, responseHandler: ResponseHandler): CyvaTraRemoteSource{
        return CyvaTraRemoteSourceImpl(restService, responseHandler)
    }

    /**
     * Both data sources come from the unscoped providers in this module. Each repository therefore
     * gets its own remote source and its own CyvaTraApiImpl.
     */
    @Provides
    fun provideAssetDetailsRepository(mAssetManagementRemoteDataSource: CyvaTraRemoteSource, assetManagementLocalDataSource: CyvaTraApi, context: Context): AssetRepository {
        return AssetRepositoryImpl(mAssetManagementRemoteDataSource, assetManagementLocalDataSource,context)
    }

    /**
     * Only AssetRepository reaches the service, so the DAOs and RestService stay behind the
     * repository.
     */
    @Provides
    fun provideAssetDetailsUseCase(mAssetManagementRepository: AssetRepository): AssetManagementService {
        return AssetManagementServiceImpl(mAssetManagementRepository)
    }

    /**
     * The ForDetails suffix does not change the key: this still binds DynamicFormLocalDataSource
     * from ResponseHandler and Context.
     */
    @Provides
    fun provideDynamicFormLocalDataSourceForDetails(responseHandler: ResponseHandler,
                                                    context: Context): DynamicFormLocalDataSource {
        return DynamicFormLocalDataSourceImpl(responseHandler, context)
    }

    /**
     * The repository takes only the local data source provided above, so the forms path has no
     * network step.
     */
    @Provides
    fun provideDynamicFormRepositoryForDetails(mDynamicFormLocalDataSource: DynamicFormLocalDataSource): DynamicFormRepository {
        return DynamicFormRepositoryImpl(mDynamicFormLocalDataSource)
    }

    /**
     * Because nothing on the forms path is scoped, each DynamicFormUseCase request rebuilds the
     * source and the repository.
     */
    @Provides
    fun provideDynamicFormUseCaseForDetails(mDynamicFormRepository: DynamicFormRepository): DynamicFormUseCase {
        return DynamicFormUseCaseImpl(mDynamicFormRepository)
    }
}
