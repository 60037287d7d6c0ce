/*
 * Dagger bindings for the map screen, layered bottom-up. RestDataSourceImpl is the remote source.
 * AssetMapLoader is the local source over the task, CyvaTraCC, sub-project and asset-category
 * DAOs. MapRepositoryImpl joins the two sources, and MapsInteractorImpl wraps the repository for
 * the view model. No method here carries a scope.
 */
package maps.di

import app.core.viewmodel.InjectionViewModelProvider
import app.map.MapRepository
import app.map.MapRepositoryImpl
import app.map.assets.AssetMapLoader
import app.map.assets.AssetMapSource
import app.maps.viewmodel.MapsViewModel
import com.elrato.android.core.api.RestService
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import com.elrato.android.database.dao.AssetCategoryDao
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao
import com.elrato.android.database.dao.masterdata.SubProjectDao
import com.elrato.android.database.dao.taskmanagement.TaskDao
import com.elrato.android.maps.presentation.ui.fragments.MapsFragment
import dagger.Module
import dagger.Provides
import data.remote.MapsRemoteDataSource
import data.remote.RestDataSourceImpl
import mapsdomain.MapsInteractor
import mapsdomain.MapsInteractorImpl
import response.ResponseHandler

/**
 * The map screen: assets from the server and the device's tasks, assets and sub-projects.
 */
@Module
class MapsModule {

    @ViewModelInjection
    @Provides
    fun provideMapsViewModel(
        fragment: MapsFragment,
        viewModelProvider: InjectionViewModelProvider<MapsViewModel>
    ): MapsViewModel = viewModelProvider.viewModelForFragment(fragment, MapsViewModel::class)

    /**
     * Bound to the MapsRemoteDataSource interface, so MapRepositoryImpl sees only that type.
     */
    @Provides
    fun provideMapsRemoteDataSource(
        restService: RestService,
        responseHandler: ResponseHandler
    ): MapsRemoteDataSource = RestDataSourceImpl(restService, responseHandler)

    /**
     * The four DAOs are not provided by this module, so the enclosing component must supply them.
     */
    @Provides
    fun provideMapsLocalDataSource(
        taskDao: TaskDao,
        cyvaTraCCDao: CyvaTraCCDao,
        subProjectDao: SubProjectDao,
        assetCategoryDao: AssetCategoryDao,
        responseHandler: ResponseHandler
    ): AssetMapSource = AssetMapLoader(taskDao, cyvaTraCCDao, subProjectDao, assetCategoryDao, responseHandler)

    /**
     * Order matters: MapRepositoryImpl takes the remote source first and the local one second.
     */
    @Provides
    fun provideMapsRepository(
        mMapsRemoteDataSource: MapsRemoteDataSource,
        mapsLocalDataSource: AssetMapSource
    ): MapRepository = MapRepositoryImpl(mMapsRemoteDataSource, mapsLocalDataSource)

    /**
     * Without a scope, each injection builds a new interactor over a new repository, loader and
     * remote source.
     */
    @Provides
    fun provideMapsInteractor(mMapsRepository: MapRepository): MapsInteractor = MapsInteractorImpl(mMapsRepository)
}
