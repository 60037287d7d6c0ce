/*
 * Supplies ResetPasswordFragment, through Dagger, with a ResetPasswordViewModel and a three-step
 * chain. PasswordResetRepositoryImpl built on RestService feeds PasswordRepositoryImpl, which is
 * wrapped by ResetPasswordDataSourceImpl. Dagger connects the steps by matching each parameter
 * type to a provider's return type.
 */
package resetpassword.di

import app.auth.data.PasswordResetRepository
import app.auth.data.PasswordResetRepositoryImpl
import app.core.di.FragmentScope
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import response.ResponseHandler
import app.core.viewmodel.InjectionViewModelProvider
import app.password.PasswordRepository
import app.password.PasswordRepositoryImpl
import app.resetpassword.ResetPasswordViewModel
import app.resetpassword2.ResetPasswordDataSource
import app.resetpassword2.ResetPasswordDataSourceImpl
import com.elrato.android.core.api.RestService
import com.elrato.android.resetpassword.presentation.ui.fragments.ResetPasswordFragment
import dagger.Module
import dagger.Provides

@Module
class ResetPasswordModule {

    /**
     * Delegates to viewModelForFragment with ResetPasswordFragment and the ResetPasswordViewModel
     * class.
     */
    @Provides
    @FragmentScope
    @ViewModelInjection
    fun provideResetPasswordViewModel(
        fragment: ResetPasswordFragment,
        viewModelProvider: InjectionViewModelProvider<ResetPasswordViewModel>
    ): ResetPasswordViewModel {
        return viewModelProvider
            .viewModelForFragment(fragment, ResetPasswordViewModel::class)
    }

    @Provides
    fun provideResetPasswordRemoteDataSource(
        restService: RestService,
        responseHandler: ResponseHandler
    ): PasswordResetRepository {
        return PasswordResetRepositoryImpl(restService, responseHandler)
    }

    @Provides
    fun provideResetPasswordRepository(mResetPasswordRemoteDataSource: PasswordResetRepository): PasswordRepository {
        return PasswordRepositoryImpl(mResetPasswordRemoteDataSource)
    }

    /**
     * Dagger binds by return type, so despite its UseCase name this method answers
     * ResetPasswordDataSource requests, and it builds the whole chain first.
     */
    @Provides
    fun provideResetPasswordUseCase(mResetPasswordRepository: PasswordRepository): ResetPasswordDataSource {
        return ResetPasswordDataSourceImpl(mResetPasswordRepository)
    }

}
