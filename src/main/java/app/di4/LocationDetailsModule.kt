/*
 * Provides LocationDetailsFragment with an AssetViewModel and the asset and dynamic form services
 * it can use, all through Dagger. For assets, DAOs feed CyvaTraApiImpl and an authorized
 * RestService feeds CyvaTraRemoteSourceImpl. AssetRepositoryImpl combines both, and
 * AssetManagementServiceImpl wraps the repository. For forms, a local data source feeds a
 * repository, which feeds a use case. Dagger links the providers by matching parameter types to
 * return types, so requesting the last type in a chain builds all the earlier ones.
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
import app.core.di.FragmentScope
import com.elrato.android.core.di.qualifiers.Authorized
import response.ResponseHandler
import app.core.viewmodel.InjectionViewModelProvider
import com.elrato.android.assetmanagement.presentation.ui.fragments.LocationDetailsFragment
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
 * Apart from the view model, the providers are unscoped, so Dagger creates a new object on each
 * injection of their type.
 */
@Module
class LocationDetailsModule {

    @ViewModelInjection
    @Provides
    @FragmentScope
    fun provideLocationDetailsViewModel(
        fragment: LocationDetailsFragment,
        viewModelProvider: InjectionViewModelProvider<AssetViewModel>
    ): AssetViewModel {
        return viewModelProvider
            .viewModelForFragment(fragment, AssetViewModel::class)
    }

    /**
     * The last constructor argument is an AssetDataRepository created on the spot from taskDao,
     * taskHistoryDao, subProjectDao, ralneRixDao, responseHandler and context. It is never shared
     * between two CyvaTraApi instances. The first three of those DAOs have no other use in this
     * method.
     */
    @Provides
    fun provideAssetManagementLocalDataSource(
        watchKeepingDao: WatchKeepingDao,
        featuresDao: WatchKeepingFeaturesDao,
        wKEquipmentsDao: WKEquipmentsDao,
        cyvaTraPipelineDao: CyvaTraPipelineDao,
        cyvaTraDao: CyvaTraCCDao,
        ralneRixDao: RalneRixDao,
        workingFormDao: WorkingFormDao,
        responseHandler: ResponseHandler, context: Context,
        taskDao: TaskDao,
        taskHistoryDao: TaskHistoryDao,
        subProjectDao: SubProjectDao
    ): CyvaTraApi {
        // The arguments are positional, so their order must match the CyvaTraApiImpl
        // constructor.
        return CyvaTraApiImpl(
            watchKeepingDao, featuresDao, wKEquipmentsDao,
            cyvaTraPipelineDao, cyvaTraDao,
            ralneRixDao, workingFormDao, responseHandler, context,
            AssetDataRepository(taskDao, taskHistoryDao, subProjectDao, ralneRixDao, responseHandler, context)
        )
    }

    @Provides
    fun provideAssetManagementRemoteDataSource(
        @Authorized restService: RestService,
        responseHandler: ResponseHandler
    ): CyvaTraRemoteSource {
        return CyvaTraRemoteSourceImpl(restService, responseHandler)
    }

    /**
     * Dagger resolves both sources by type from the providers above. Context is injected again
     * here, as it is for CyvaTraApiImpl.
     */
    @Provides
    fun provideAssetManagementRepository(
        mAssetManagementRemoteDataSource: CyvaTraRemoteSource,
        assetManagementLocalDataSource: CyvaTraApi,
        context: Context
    ): AssetRepository {
        return AssetRepositoryImpl(
            mAssetManagementRemoteDataSource,
            assetManagementLocalDataSource,
            context
        )
    }

    /**
     * The binding is keyed on AssetManagementService, so this is what consumers of that type
     * receive, despite the UseCase name. Building it builds the repository and both sources first.
     */
    @Provides
    fun provideAssetManagementUseCase(
        mAssetManagementRepository: AssetRepository
    ): AssetManagementService {
        return AssetManagementServiceImpl(mAssetManagementRepository)
    }

    /**
     * Unlike the asset source, this needs no DAOs, only ResponseHandler and Context.
     */
    @Provides
    fun provideDynamicFormLocalDataSource(
        responseHandler: ResponseHandler,
        context: Context
    ): DynamicFormLocalDataSource {
        return DynamicFormLocalDataSourceImpl(
            responseHandler, context
        )
    }

    /**
     * Receives the DynamicFormLocalDataSource built by the provider above.
     */
    @Provides
    fun provideDynamicFormRepository(
        mDynamicFormLocalDataSource: DynamicFormLocalDataSource
    ): DynamicFormRepository {
        return DynamicFormRepositoryImpl(mDynamicFormLocalDataSource)
    }

    /**
     * Requesting DynamicFormUseCase makes Dagger build the local source, then the repository, then
     * this wrapper.
     */
    @Provides
    fun provideDynamicFormUseCase(mDynamicFormRepository: DynamicFormRepository): DynamicFormUseCase {
        return DynamicFormUseCaseImpl(mDynamicFormRepository)
    }

}
