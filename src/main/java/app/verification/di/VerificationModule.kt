/*
 * Dagger wiring for the verification screen. A remote source, AuthRepository over the authorized
 * RestService, and a local cache writer, CacheWriterImpl over two DAOs, are combined with a
 * Context into AuthRepositoryImpl. That object is exposed as app.auth3.AuthService, which
 * VerificationServiceImpl wraps as the VerificationService use case. The view model itself comes
 * from the injection provider.
 */
package app.verification.di

import android.content.Context
import app.auth2.AuthService as AuthRemoteDataSource
import app.auth2.AuthRepository
import app.auth3.AuthRepositoryImpl
import app.auth3.AuthService
import app.cache.writer.CacheWriter
import app.cache.writer.CacheWriterImpl
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import com.elrato.android.core.di.qualifiers.Authorized
import response.ResponseHandler
import app.core.viewmodel.InjectionViewModelProvider
import com.elrato.android.core.api.RestService
import com.elrato.android.database.dao.AssetCategoryDao
import com.elrato.android.database.dao.NotificationConfigDao
import com.elrato.android.verification.presentation.ui.fragments.VerificationFragment
import dagger.Module
import dagger.Provides
import verification.VerificationService
import verification.VerificationServiceImpl
import com.elrato.android.verification.presentation.viewmodel.VerificationViewModel

@Module
class VerificationModule {

    @ViewModelInjection
    @Provides
    fun provideVerificationViewModel(
        fragment: VerificationFragment,
        viewModelProvider: InjectionViewModelProvider<VerificationViewModel>
    ): VerificationViewModel {
        return viewModelProvider.viewModelForFragment(fragment, VerificationViewModel::class)
    }

    @Provides
    fun provideVerificationLocalDataSource(
        assetCategoryDao: AssetCategoryDao,
        notificationConfigDao: NotificationConfigDao
    ): CacheWriter {
        return CacheWriterImpl(assetCategoryDao, notificationConfigDao)
    }

    /**
     * app.auth2.AuthService is imported under the alias AuthRemoteDataSource so that it does not
     * clash with the imported app.auth3.AuthService.
     */
    @Provides
    fun provideVerificationRemoteDataSource(
        @Authorized restService: RestService,
        responseHandler: ResponseHandler
    ): AuthRemoteDataSource {
        return AuthRepository(restService, responseHandler)
    }

    /**
     * This provider needs a Context binding from the component. The fully qualified return type
     * makes clear that it binds the auth3 interface, not the aliased remote one.
     */
    @Provides
    fun provideVerificationRepository(
        mVerificationRemoteDataSource: AuthRemoteDataSource,
        mVerificationLocalDataSource: CacheWriter,
        context: Context
    ): app.auth3.AuthService {
        return AuthRepositoryImpl(
            mVerificationRemoteDataSource,
            mVerificationLocalDataSource,
            context
        )
    }

    /**
     * Like the other providers here it is unscoped, so each VerificationService injection builds
     * new AuthRepositoryImpl, AuthRepository and CacheWriterImpl instances.
     */
    @Provides
    fun provideVerificationUseCase(
        mVerificationRepository: app.auth3.AuthService
    ): VerificationService {
        return VerificationServiceImpl(mVerificationRepository)
    }
}
