/*
 * Dagger builds each chain from the bottom up. Two DAOs give a cache writer, and the authorized
 * RestService and ResponseHandler give a remote source. Those two, plus Context, give a
 * repository, and the repository gives a use case. The credential and verification chains stay
 * apart because their bindings use distinct types, even where class names repeat across packages.
 * No provider method here carries a scope annotation, so each injection builds new instances.
 */
package app.di3

import android.content.Context
import app.account.repository.AccountRepository
import app.account.repository.LoginRepository
import app.auth.AuthRepository
import app.auth.AuthRepositoryImpl
import app.auth2.AuthService
import app.auth3.AuthRepositoryImpl as VerificationRepositoryImpl
import app.cache.writer.CacheWriter
import app.cache.writer.CacheWriterImpl
import app.cache.writer.ConfigCacheWriter
import app.cache.writer.ConfigCacheWriterImpl
import app.core.viewmodel.InjectionViewModelProvider
import com.elrato.android.core.api.RestService
import com.elrato.android.core.di.qualifiers.Authorized
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import com.elrato.android.database.dao.AssetCategoryDao
import com.elrato.android.database.dao.NotificationConfigDao
import com.elrato.android.login.presentation.ui.fragments.LoginFragment
import dagger.Module
import dagger.Provides
import response.ResponseHandler
import usecase.LoginUseCase
import usecase.LoginUseCaseImpl
import verification.VerificationService
import verification.VerificationServiceImpl
import viewmodel.LoginViewModel

/**
 * The login screen's graph: the credential chain (passcode request, account details, logout of
 * other sessions) and the verification chain that logs in with the passcode or a Microsoft account.
 */
@Module
class LoginModule {

    /**
     * Bound under the ViewModelInjection qualifier, so only injection points that carry it receive
     * this view model. The provider ties the view model to the fragment passed in.
     */
    @ViewModelInjection
    @Provides
    fun provideLoginViewModel(
        fragment: LoginFragment,
        viewModelProvider: InjectionViewModelProvider<LoginViewModel>
    ): LoginViewModel = viewModelProvider.viewModelForFragment(fragment, LoginViewModel::class)

    @Provides
    fun provideLoginLocalDataSource(
        assetCategoryDao: AssetCategoryDao,
        notificationConfigDao: NotificationConfigDao
    ): ConfigCacheWriter = ConfigCacheWriterImpl(assetCategoryDao, notificationConfigDao)

    @Provides
    fun provideLoginRemoteDataSource(
        @Authorized restService: RestService,
        responseHandler: ResponseHandler
    ): AuthRepository = AuthRepositoryImpl(restService, responseHandler)

    @Provides
    fun provideLoginRepository(
        loginRemoteDataSource: AuthRepository,
        loginLocalDataSource: ConfigCacheWriter,
        context: Context
    ): LoginRepository = AccountRepository(loginRemoteDataSource, loginLocalDataSource, context)

    @Provides
    fun provideLoginUseCase(loginRepository: LoginRepository): LoginUseCase = LoginUseCaseImpl(loginRepository)

    /**
     * Built from the same two DAOs as the credential chain's writer, but bound as CacheWriter, so
     * each chain gets its own writer.
     */
    @Provides
    fun provideVerificationLocalDataSource(
        assetCategoryDao: AssetCategoryDao,
        notificationConfigDao: NotificationConfigDao
    ): CacheWriter = CacheWriterImpl(assetCategoryDao, notificationConfigDao)

    /**
     * The AuthRepository named here comes from app.auth2 and is bound as AuthService. It is not
     * the app.auth AuthRepository used in the credential chain.
     */
    @Provides
    fun provideVerificationRemoteDataSource(
        @Authorized restService: RestService,
        responseHandler: ResponseHandler
    ): AuthService = app.auth2.AuthRepository(restService, responseHandler)

    /**
     * The return type is app.auth3.AuthService, written out in full because AuthService alone
     * names the app.auth2 type imported above.
     */
    @Provides
    fun provideVerificationRepository(
        verificationRemoteDataSource: AuthService,
        verificationLocalDataSource: CacheWriter,
        context: Context
    ): app.auth3.AuthService = VerificationRepositoryImpl(verificationRemoteDataSource, verificationLocalDataSource, context)

    @Provides
    fun provideVerificationUseCase(verificationRepository: app.auth3.AuthService): VerificationService =
        VerificationServiceImpl(verificationRepository)
}
