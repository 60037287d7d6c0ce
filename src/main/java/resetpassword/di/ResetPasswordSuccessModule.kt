/*
 * Uses Dagger to give ResetPasswordSuccessFragment a ResetPasswordViewModel, plus a password
 * chain. That chain runs from a RestService-backed PasswordResetRepositoryImpl through
 * PasswordRepositoryImpl to ResetPasswordDataSourceImpl. Dagger builds each step from the previous
 * one by matching return types to parameter types, so the view model type, not the fragment type,
 * decides which class is produced.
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
import com.elrato.android.resetpassword.presentation.ui.fragments.ResetPasswordSuccessFragment
import dagger.Module
import dagger.Provides

@Module
class ResetPasswordSuccessModule {

    /**
     * Passes ResetPasswordSuccessFragment and the ResetPasswordViewModel class to
     * InjectionViewModelProvider.viewModelForFragment and returns its result unchanged.
     */
    @Provides
    @FragmentScope
    @ViewModelInjection
    fun provideResetPasswordSuccessViewModel(
        fragment: ResetPasswordSuccessFragment,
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
     * Despite the name, this binds ResetPasswordDataSource. A request for it runs the two
     * providers above first.
     */
    @Provides
    fun provideResetPasswordUseCase(mResetPasswordRepository: PasswordRepository): ResetPasswordDataSource {
        return ResetPasswordDataSourceImpl(mResetPasswordRepository)
    }


}
