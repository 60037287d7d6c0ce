/*
 * Uses Dagger to build the objects behind AddDocumentFragment: an AssetViewModel for that fragment
 * and two service chains. In the asset chain, a CyvaTraApi built from DAOs and a
 * CyvaTraRemoteSource built on RestService are combined in AssetRepositoryImpl, and
 * AssetManagementServiceImpl wraps that repository. In the dynamic form chain, a local data source
 * feeds a repository, which feeds a use case. Dagger fills each provider's parameters from other
 * bindings, so each step receives the previous one without any explicit call order in this code.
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
import com.elrato.android.assetmanagement.presentation.ui.fragments.AddDocumentFragment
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
 * None of the providers below except the view model carry a scope annotation. Dagger therefore
 * runs each of them again every time its return type is requested, and each run creates new
 * instances.
 */
@Module
class AddDocumentModule {

    @ViewModelInjection
    @Provides
    @FragmentScope
    fun provideAddDocumentViewModel(
        fragment: AddDocumentFragment,
        viewModelProvider: InjectionViewModelProvider<AssetViewModel>
    ): AssetViewModel {
        return viewModelProvider
            .viewModelForFragment(fragment, AssetViewModel::class)
    }

    /**
     * Seven DAOs plus ResponseHandler and Context go in. taskDao, taskHistoryDao and subProjectDao
     * are used only for the AssetDataRepository built inline as the last argument. ralneRixDao,
     * responseHandler and context go to both objects. Because that repository is created here,
     * each CyvaTraApi gets its own AssetDataRepository.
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
        // The arguments are passed by position and must stay in the CyvaTraApiImpl
        // constructor order.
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
     * Dagger matches these parameters by type. The remote source therefore comes from
     * provideAssetManagementRemoteDataSource and the CyvaTraApi from
     * provideAssetManagementLocalDataSource, whatever the parameters are named.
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
     * Dagger binds by return type, so despite the UseCase name this method answers
     * AssetManagementService requests. It wraps the repository, so one request here runs the
     * remote, local and repository providers first.
     */
    @Provides
    fun provideAssetManagementUseCase(
        mAssetManagementRepository: AssetRepository
    ): AssetManagementService {
        return AssetManagementServiceImpl(mAssetManagementRepository)
    }

    /**
     * This is the first step of the form chain. It needs only ResponseHandler and Context and uses
     * none of the DAOs that the asset source takes.
     */
    @Provides
    fun provideDynamicFormLocalDataSource(
        responseHandler: ResponseHandler, context: Context
    ): DynamicFormLocalDataSource {
        return DynamicFormLocalDataSourceImpl(
            responseHandler, context
        )
    }

    /**
     * Takes the DynamicFormLocalDataSource produced by the provider above.
     */
    @Provides
    fun provideDynamicFormRepository(
        mDynamicFormLocalDataSource: DynamicFormLocalDataSource
    ): DynamicFormRepository {
        return DynamicFormRepositoryImpl(mDynamicFormLocalDataSource)
    }

    /**
     * A DynamicFormUseCase request makes Dagger run all three form providers: local source, then
     * repository, then this one.
     */
    @Provides
    fun provideDynamicFormUseCase(mDynamicFormRepository: DynamicFormRepository): DynamicFormUseCase {
        return DynamicFormUseCaseImpl(mDynamicFormRepository)
    }
}
