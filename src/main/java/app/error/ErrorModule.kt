/*
 * Dagger module that wires the error screen. It supplies the qualified ErrorViewModel and builds
 * the error-handling chain: RestService and ResponseHandler go into an ErrorRemoteDataSource, that
 * goes into an ErrorRepository, and that goes into the ErrorHandler. None of the provider methods
 * carries a scope annotation, so Dagger calls them again for each injection request.
 */
package app.error

import app.assetmanagement.remote.AssetRemoteRepositoryImpl
import app.assetmanagement.remote.ErrorRepository
import app.assets.data.ErrorRemoteDataSource
import app.assets.data.RestAssetRepository
import app.core.viewmodel.InjectionViewModelProvider
import app.errorhandling.ErrorHandler
import app.errorhandling.ErrorHandlerImpl
import app.viewmodel.error.ErrorViewModel
import com.elrato.android.core.api.RestService
import com.elrato.android.error.presentation.ui.fragments.ErrorFragment
import dagger.Module
import dagger.Provides
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import response.ResponseHandler

@Module
class ErrorModule {

    /**
     * Injection points must carry the same @ViewModelInjection to receive this ViewModel, which is obtained
     * per fragment.
     */
    @ViewModelInjection
    @Provides
    fun provideErrorViewModel(fragment: ErrorFragment,
                              viewModelProvider: InjectionViewModelProvider<ErrorViewModel>): ErrorViewModel =
        viewModelProvider.viewModelForFragment(fragment, ErrorViewModel::class)

    @Provides
    fun provideErrorRemoteDataSource(
        restService: RestService,
        responseHandler: ResponseHandler
    ): ErrorRemoteDataSource {
        // The error data source binding returns RestAssetRepository, so any change to that class's
        // constructor also affects this binding.
        return RestAssetRepository(restService, responseHandler)
    }

    @Provides
    fun provideErrorRepository(
        mErrorRemoteDataSource: ErrorRemoteDataSource
    ): ErrorRepository {
        return AssetRemoteRepositoryImpl(mErrorRemoteDataSource)
    }

    @Provides
    fun provideErrorSource(
        mErrorRepository: ErrorRepository
    ): ErrorHandler {
        return ErrorHandlerImpl(mErrorRepository)
    }

}
