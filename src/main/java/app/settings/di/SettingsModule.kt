package app.settings.di

import android.content.Context
import com.elrato.android.core.api.RestService
import com.elrato.android.database.dao.UserDao
import com.elrato.android.settings.presentation.ui.fragments.SettingsFragment
import dagger.Module
import dagger.Provides
import app.settings.local.UserUpdater
import app.settings.local.UserUpdaterImpl
import app.settings.SettingsService
import app.settings.SettingsServiceImpl
import app.data.profile.UserProfileRepository
import app.data.profile.AccountRepository
import app.settings2.SettingsRepository
import app.settings2.SettingsRepositoryImpl
import app.settings.viewmodel.SettingsViewModel
import app.core.viewmodel.InjectionViewModelProvider
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import com.elrato.android.core.di.qualifiers.Authorized
import response.ResponseHandler

/**
 * Dagger2 module for SettingsFragment.
 *
 * @constructor Creates an instance of Settings Fragment module.
 */
@Module
class SettingsModule {

    /**
     * Initializes a ViewModel instance for SettingsFragment.
     *
     * @param fragment SettingsFragment to initialize a ViewModel for.
     * @param viewModelProvider ViewModelProvider for initializing a ViewModel for [fragment].
     * @return Initialized ViewModel instance.
     */
    @Provides
    @ViewModelInjection
    fun provideSettingsViewModel(fragment: SettingsFragment,
                                 viewModelProvider: InjectionViewModelProvider<SettingsViewModel>): SettingsViewModel{
        // Hands the ViewModel request to the injected provider, keyed by this fragment and the
        // SettingsViewModel class, instead of constructing one directly. The @ViewModelInjection annotation
        // makes this a separate binding key, so consumers must use the same qualifier to receive
        // it. The module also binds UserUpdater, SettingsService, UserProfileRepository and
        // SettingsRepository, just like the other settings modules. Installing two of these
        // modules in one component would give Dagger duplicate bindings for those types and fail
        // the build.
        return viewModelProvider.viewModelForFragment(fragment, SettingsViewModel::class)
    }

    /**
     * Provides a Local Data Source for update data in local DB.
     *
     * @param userDao UserDao for access local Database.
     * @return Initialized Local Data Source.
     */
    @Provides
    internal fun provideSettingsLocalDataSource(userDao: UserDao):
            UserUpdater =
        UserUpdaterImpl(userDao)

    /**
     * Provides a Remote Data Source for update data on REST API.
     *
     * @param restService REST service for access server.
     * @param responseHandler ResponseHandler for processing server response.
     * @return Initialized Remote Data Source.
     */
    @Provides
    internal fun provideSettingsRemoteDataSource(
        @Authorized restService: RestService,
        responseHandler: ResponseHandler
    ): SettingsService =
        SettingsServiceImpl(restService, responseHandler)

    /**
     * Provides a Data Repository for work with updating data.
     * @param context Context passed to the repository.
     * @return Initialized Data Repository.
     */
    @Provides
    internal fun provideSettingsRepository(mSettingsRemoteDataSource: SettingsService,
                                           mSettingsLocalDataSource: UserUpdater,
                                           context: Context): UserProfileRepository =
        AccountRepository(mSettingsRemoteDataSource, mSettingsLocalDataSource, context)

    /**
     * Provides a SettingsRepository built on the user profile repository.
     *
     * @param mSettingsRepository User profile repository.
     * @return Initialized SettingsRepository instance.
     */
    @Provides
    internal fun provideSettingsUseCase(
        mSettingsRepository: UserProfileRepository
    ): SettingsRepository =
        SettingsRepositoryImpl(mSettingsRepository)

}
