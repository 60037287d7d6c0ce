/*
 * Dagger wiring for the date search screen. It builds the same NotificationApi, InterestRepository
 * and MessageCenterSource chain as the list module: a RestNotificationApi over the authorized
 * RestService, wrapped by InterestRepositoryImpl, which is wrapped by MessageCenterSourceImpl.
 */
package app.messagecenter.di

import com.elrato.android.core.di.qualifiers.ViewModelInjection
import com.elrato.android.core.di.qualifiers.Authorized
import response.ResponseHandler
import app.core.viewmodel.InjectionViewModelProvider
import app.fragments.DateSearchFragment
import app.messagecenter.MessageCenterViewModel
import app.messagecenter.domain.MessageCenterSource
import app.messagecenter.domain.MessageCenterSourceImpl
import app.notifications.NotificationApi
import app.notifications.RestNotificationApi
import app.repository2.InterestRepository
import app.repository2.InterestRepositoryImpl
import com.elrato.android.core.api.RestService
import dagger.Module
import dagger.Provides

@Module
class MessageCenterModule {

    /**
     * The view model is obtained through the provider for the DateSearchFragment instance rather
     * than constructed directly.
     */
    @ViewModelInjection
    @Provides
    fun provideMessageCenterViewModel(
        fragment: DateSearchFragment,
        viewModelProvider: InjectionViewModelProvider<MessageCenterViewModel>
    ): MessageCenterViewModel =
        viewModelProvider.viewModelForFragment(fragment, MessageCenterViewModel::class)

    /**
     * This provider is unscoped, so every injection of NotificationApi from this module gets a new
     * RestNotificationApi.
     */
    @Provides
    fun provideMessageCenterRemoteDataSource(
        @Authorized restService: RestService,
        responseHandler: ResponseHandler
    ): NotificationApi {
        return RestNotificationApi(restService, responseHandler)
    }

    @Provides
    fun provideMessageCenterRepository(
        mMessageCenterRemoteDataSource: NotificationApi
    ): InterestRepository {
        return InterestRepositoryImpl(mMessageCenterRemoteDataSource)
    }

    /**
     * Top of the chain: the source receives whichever InterestRepository the previous provider
     * built.
     */
    @Provides
    fun provideMessageCenterSource(
        mMessageCenterRepository: InterestRepository
    ): MessageCenterSource {
        return MessageCenterSourceImpl(mMessageCenterRepository)
    }
}
