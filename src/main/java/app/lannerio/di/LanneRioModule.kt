/*
 * Provides the working-forms view model and its data objects to Dagger. The view model comes from
 * InjectionViewModelProvider for LanneRioFragment. The local data source and the RemoteApi each
 * receive a ResponseHandler. The two repository providers nest the data source inside
 * AssetCategoryRepositoryImpl, and that inside LanneRioRepositoryImpl.
 */
package app.lannerio.di

import com.elrato.android.core.di.qualifiers.ViewModelInjection
import app.core.viewmodel.InjectionViewModelProvider
import app.remote2.RemoteApi
import app.remote2.RemoteApiImpl
import app.assetcategory.AssetCategoryRepository
import app.assetcategory.AssetCategoryRepositoryImpl
import response.ResponseHandler
import app.lannerio.LanneRioViewModel
import app.lannerio.repository.LanneRioRepository
import app.lannerio.repository.LanneRioRepositoryImpl
import com.elrato.android.core.api.RestService
import com.elrato.android.database.dao.forms.WorkingFormDao
import com.elrato.android.lannerio.presentation.ui.fragments.LanneRioFragment
import data.lannerio.WorkingFormDataSource
import data.lannerio.WorkingFormDataSourceImpl
import dagger.Module
import dagger.Provides

/**
 * Wires the working-forms screen: the DAO and ResponseHandler feed the local data source, which
 * backs AssetCategoryRepository, which LanneRioRepository wraps.
 */
@Module
class LanneRioModule {

    @Provides
    @ViewModelInjection
    fun provideLanneRioViewModel(
        fragment: LanneRioFragment,
        viewModelProvider: InjectionViewModelProvider<LanneRioViewModel>) : LanneRioViewModel {
        // The instance comes from viewModelForFragment with the fragment and the class, not from a
        // constructor call here.
        return viewModelProvider.viewModelForFragment(fragment, LanneRioViewModel::class)
    }


    /**
     * None of these providers has a scope annotation, so Dagger calls each one again whenever its
     * type is requested and builds a new object every time.
     */
    @Provides
    fun provideLanneRioLocalDataSource(workingFormDao: WorkingFormDao , responseHandler:ResponseHandler):
            WorkingFormDataSource {
        return WorkingFormDataSourceImpl(workingFormDao = workingFormDao,responseHandler)
    }

    /**
     * Uses the same RestService and ResponseHandler types as the other source. No provider in this
     * module takes RemoteApi as input.
     */
    @Provides
    fun provideLanneRioRemoteDataSource(restService : RestService, responseHandler: ResponseHandler):
            RemoteApi {
        return RemoteApiImpl(restService,responseHandler)
    }

    @Provides
    fun provideLanneRioDataRepository(mLanneRioLocalDataSource: WorkingFormDataSource):
            AssetCategoryRepository {
        return AssetCategoryRepositoryImpl(mLanneRioLocalDataSource)
    }


    /**
     * LanneRioRepository only delegates to the repository provided above.
     */
    @Provides
    fun provideLanneRioRepository(mLanneRioRepository: AssetCategoryRepository):
            LanneRioRepository {
        return LanneRioRepositoryImpl(mLanneRioRepository)
    }



}
