/*
 * Builds the Dagger object graph for AddEditAssetManagementFragment. The AssetViewModel is
 * fragment-scoped and obtained through InjectionViewModelProvider. The asset chain runs from an
 * authorized RestService to CyvaTraRemoteSourceImpl, and from the DAOs to CyvaTraApiImpl.
 * AssetRepositoryImpl combines the two and is wrapped by AssetManagementServiceImpl. A separate
 * forms chain runs from DynamicFormLocalDataSourceImpl to DynamicFormRepositoryImpl to
 * DynamicFormUseCaseImpl. Dagger orders construction from the parameter types, so no provider is
 * called by hand.
 */
package app.di4

import android.content.Context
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
import com.elrato.android.assetmanagement.presentation.ui.fragments.AddEditAssetManagementFragment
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
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import dagger.Module
import dagger.Provides

/**
 * Only the ViewModel binding carries a scope. Every other provider here builds a fresh object each
 * time its type is requested.
 */
@Module
class AddEditAssetManagementModule {
    @ViewModelInjection
    @FragmentScope
    @Provides
    fun provideAssetManagementViewModel(fragment: AddEditAssetManagementFragment, viewModelProvider: InjectionViewModelProvider<AssetViewModel>): AssetViewModel {
        // Creating the instance is left to viewModelProvider. This method only passes the fragment
        // and the AssetViewModel class.
        return viewModelProvider.viewModelForFragment(fragment, AssetViewModel::class)
    }

    /**
     * Unscoped, so each request builds a new CyvaTraApiImpl. Despite the method name, this
     * is the binding for CyvaTraApi.
     */
    @Provides
    fun provideAssetManagementLocalDataSource(watchKeepingDao: WatchKeepingDao, featuresDao: WatchKeepingFeaturesDao, wKEquipmentsDao: WKEquipmentsDao,
                                              cyvaTraPipelineDao: CyvaTraPipelineDao, cyvaTraDao: CyvaTraCCDao,
                                              ralneRixDao: RalneRixDao, workingFormDao: WorkingFormDao, responseHandler: ResponseHandler, context: Context, taskDao: TaskDao, taskHistoryDao: TaskHistoryDao, subProjectDao: SubProjectDao): CyvaTraApi {
        // AssetDataRepository is constructed inline, so each CyvaTraApiImpl gets its own copy.
        // ralneRixDao, responseHandler and context go to both objects.
        return CyvaTraApiImpl(watchKeepingDao, featuresDao, wKEquipmentsDao, cyvaTraPipelineDao, cyvaTraDao, ralneRixDao, workingFormDao, responseHandler, context,
            AssetDataRepository(taskDao, taskHistoryDao, subProjectDao, ralneRixDao, responseHandler, context))
    }

    @Provides
    fun provideAssetManagementRemoteDataSource(@Authorized restService: RestService, responseHandler: ResponseHandler): CyvaTraRemoteSource {
        return CyvaTraRemoteSourceImpl(restService, responseHandler)
    }

    /**
     * Dagger fills both source parameters from the unscoped providers above. As a result, each
     * AssetRepository request also builds a new CyvaTraRemoteSourceImpl and a new CyvaTraApiImpl.
     */
    @Provides
    fun provideAssetManagementRepository(mAssetManagementRemoteDataSource: CyvaTraRemoteSource, assetManagementLocalDataSource: CyvaTraApi, context: Context): AssetRepository {
        return AssetRepositoryImpl(mAssetManagementRemoteDataSource, assetManagementLocalDataSource,context)
    }

    /**
     * The service depends only on AssetRepository, so it never touches the DAOs, RestService or
     * Context directly.
     */
    @Provides
    fun provideAssetManagementUseCase(mAssetManagementRepository: AssetRepository): AssetManagementService {
        return AssetManagementServiceImpl(mAssetManagementRepository)
    }

    /**
     * The forms chain shares nothing with the asset chain apart from ResponseHandler and Context.
     */
    @Provides
    fun provideDynamicFormLocalDataSource(responseHandler: ResponseHandler, context: Context): DynamicFormLocalDataSource {
        return DynamicFormLocalDataSourceImpl(responseHandler,context)
    }

    /**
     * This provider is fed by the DynamicFormLocalDataSource binding above, and there is no remote
     * source on this path.
     */
    @Provides
    fun provideDynamicFormRepository(mDynamicFormLocalDataSource: DynamicFormLocalDataSource): DynamicFormRepository {
        return DynamicFormRepositoryImpl(mDynamicFormLocalDataSource)
    }

    /**
     * DynamicFormUseCase is the end of the forms chain, and each request builds the whole chain
     * anew.
     */
    @Provides
    fun provideDynamicFormUseCase(mDynamicFormRepository: DynamicFormRepository): DynamicFormUseCase {
        return DynamicFormUseCaseImpl(mDynamicFormRepository)
    }
}
