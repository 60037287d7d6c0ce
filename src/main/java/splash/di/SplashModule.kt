/*
 * Dagger module that wires the splash screen. RestService and ResponseHandler build the remote
 * data source, which feeds the repository, which feeds the use case. The view model comes from
 * InjectionViewModelProvider, bound to the SplashFragment. None of these bindings is scoped, so
 * each request builds new implementation instances.
 */
package splash.di

import app.core.viewmodel.InjectionViewModelProvider
import com.elrato.android.splash.presentation.ui.fragments.SplashFragment
import com.elrato.android.core.api.RestService
import response.ResponseHandler
import dagger.Module
import dagger.Provides
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import splash.remote.SplashRemoteDataSource
import splash.remote.SplashRemoteDataSourceImpl
import splash.repository.SplashRepository
import splash.repository.SplashRepositoryImpl
import splash.usecase.SplashUseCase
import splash.usecase.SplashUseCaseImpl
import splash.viewmodel.SplashViewModel

@Module
class SplashModule {

    @ViewModelInjection
    @Provides
    fun provideSplashViewModel(
        fragment: SplashFragment,
        viewModelProvider: InjectionViewModelProvider<SplashViewModel>
    ): SplashViewModel = viewModelProvider.viewModelForFragment(fragment, SplashViewModel::class)

    @Provides
    fun provideSplashRemoteDataSource(
        restService: RestService,
        responseHandler: ResponseHandler
    ): SplashRemoteDataSource = SplashRemoteDataSourceImpl(restService, responseHandler)

    @Provides
    fun provideSplashRepository(
        mSplashRemoteDataSource: SplashRemoteDataSource
    ): SplashRepository =
        SplashRepositoryImpl(mSplashRemoteDataSource)

    @Provides
    fun provideSplashUseCase(
        mSplashRepository: SplashRepository
    ): SplashUseCase = SplashUseCaseImpl(mSplashRepository)

}
