/*
 * Dagger module that wires the forgot-email feature as a chain. The REST service and response
 * handler build the remote data source, which feeds the repository, which feeds the use case; the
 * presenter is what implements that use case. The view model is fetched for the fragment through
 * the injection provider.
 */
package app.forgotemail.di

import app.core.di.FragmentScope
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import response.ResponseHandler
import app.core.viewmodel.InjectionViewModelProvider
import app.forgotemail.ForgotEmailPresenter
import app.forgotemail.ForgotEmailUseCase
import app.remote.ForgotEmailRepository
import app.remote.RemoteRepositoryImpl
import app.remote.source.ForgotEmailRemoteDataSource
import app.remote.source.RemoteDataSourceImpl
import com.elrato.android.core.api.RestService
import com.elrato.android.forgotemail.presentation.ui.fragments.ForgotEmailFragment
import dagger.Module
import dagger.Provides
import forgotemail.factory.ForgotEmailViewModel

@Module
class ForgotEmailModule {
    /**
     * Only this binding is scoped, so one view model instance is reused within a fragment scope.
     * The other three bindings are unscoped, so Dagger builds them anew on each injection.
     */
    @Provides
    @FragmentScope
    @ViewModelInjection
    fun provideForgotEmailViewModel(fragment: ForgotEmailFragment, viewModelProvider : InjectionViewModelProvider<ForgotEmailViewModel>): ForgotEmailViewModel = viewModelProvider.viewModelForFragment(fragment, ForgotEmailViewModel::class)

    @Provides
    fun provideForgotEmailRemoteDataSource(
            restService: RestService, responseHandler: ResponseHandler): ForgotEmailRemoteDataSource {
        return RemoteDataSourceImpl(restService, responseHandler)
    }

    @Provides
    fun provideForgotEmailRepository(mForgotEmailRemoteDataSource: ForgotEmailRemoteDataSource): ForgotEmailRepository {
        return RemoteRepositoryImpl(mForgotEmailRemoteDataSource)
    }

    @Provides
    fun provideForgotEmailUseCase(mForgotEmailRepository: ForgotEmailRepository): ForgotEmailUseCase {
        return ForgotEmailPresenter(mForgotEmailRepository)
    }
}
