/*
 * Dagger wiring for the notification list screen. An authorized RestService and a ResponseHandler
 * build a RestNotificationApi, which backs an InterestRepositoryImpl, which in turn backs a
 * MessageCenterSourceImpl. Each provider takes the previous provider's interface type as its
 * input, so Dagger resolves the chain on demand. No provider is scoped, so each injection builds
 * fresh instances.
 */
package app.messagecenter.di

import com.elrato.android.core.di.qualifiers.ViewModelInjection
import com.elrato.android.core.di.qualifiers.Authorized
import response.ResponseHandler
import app.core.viewmodel.InjectionViewModelProvider
import app.fragments.NotificationListFragment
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
class MessageCenterListModule {

    /**
     * The view model comes from the provider keyed on NotificationListFragment instead of being
     * constructed here.
     */
    @ViewModelInjection
    @Provides
    fun provideMessageCenterListViewModel(
        fragment: NotificationListFragment,
        viewModelProvider: InjectionViewModelProvider<MessageCenterViewModel>
    ): MessageCenterViewModel =
        viewModelProvider.viewModelForFragment(fragment, MessageCenterViewModel::class)

    @Provides
    fun provideMessageCenterListRemoteDataSource(
        @Authorized restService: RestService,
        responseHandler: ResponseHandler
    ): NotificationApi {
        return RestNotificationApi(restService, responseHandler)
    }

    @Provides
    fun provideMessageCenterListRepository(
        mMessageCenterRemoteDataSource: NotificationApi
    ): InterestRepository {
        return InterestRepositoryImpl(mMessageCenterRemoteDataSource)
    }

    @Provides
    fun provideMessageCenterListSource(
        mMessageCenterRepository: InterestRepository
    ): MessageCenterSource {
        return MessageCenterSourceImpl(mMessageCenterRepository)
    }
}
