package app.settings.di

import android.content.Context
import com.elrato.android.core.api.RestService
import com.elrato.android.database.dao.UserDao
import com.elrato.android.settings.presentation.ui.fragments.PersonalDetailsFragment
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
 * Dagger2 module for PersonalDetailsFragment.
 *
 * @constructor Creates an instance of PersonalDetailsFragment module.
 */
@Module
class PersonalDetailsSettingsModule {

    /**
     * Initializes a ViewModel instance for PersonalDetailsFragment.
     *
     * @param fragment PersonalDetailsFragment to initialize a ViewModel for.
     * @param viewModelProvider ViewModelProvider for initializing a ViewModel for [fragment].
     * @return Initialized ViewModel instance.
     */
    @Provides
    @ViewModelInjection
    fun provideSettingsViewModel(fragment: PersonalDetailsFragment,
                                 viewModelProvider: InjectionViewModelProvider<SettingsViewModel>): SettingsViewModel{
        // The ViewModel is not built here. It comes from the injected provider, keyed by this
        // fragment and SettingsViewModel::class. Because of @ViewModelInjection, only injection points that
        // carry the same qualifier get this binding. A plain, unqualified SettingsViewModel
        // request is a separate Dagger key and will not resolve to it.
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
     * Wraps the UserProfileRepository bound above in SettingsRepositoryImpl. No binding in this
     * module has a scope annotation, so Dagger runs each provider again on every request. Each
     * SettingsRepository therefore gets its own chain of AccountRepository, SettingsServiceImpl
     * and UserUpdaterImpl.
     */
    @Provides
    internal fun provideSettingsUseCase(
        mSettingsRepository: UserProfileRepository
    ): SettingsRepository =
        SettingsRepositoryImpl(mSettingsRepository)
}
