/*
 * Builds the download-queue stack for Dagger in layers. A DAO and a response handler make the
 * allevo data-source repository. The cached repository wraps that data source, and the service
 * implementation sits on top of the cached repository. The view model is obtained through the
 * injection view-model provider for the given fragment.
 */
package app.downloadqueue.di

import app.core.viewmodel.InjectionViewModelProvider
import app.downloadqueue.DownloadQueueService
import app.downloadqueue.DownloadQueueServiceImpl
import app.downloadqueue.repository.DownloadQueueCachedRepository
import app.downloads.DownloadQueueViewModel
import com.elrato.android.database.dao.allevo.AlleVoDao
import com.elrato.android.downloadqueue.presentation.ui.fragments.DownloadQueueFragment
import response.ResponseHandler
import dagger.Module
import dagger.Provides
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import allevo.DownloadQueueRepositoryImpl

@Module
class DownloadQueueModule {

 @Provides @ViewModelInjection
 fun provideViewModel(
     fragment: DownloadQueueFragment,
     viewModelProvider: InjectionViewModelProvider<DownloadQueueViewModel>
 ): DownloadQueueViewModel  = viewModelProvider.viewModelForFragment(fragment, DownloadQueueViewModel::class)

 @Provides
 fun provideLocalDataSource(
  alleVoDao: AlleVoDao,
  responseHandler: ResponseHandler
 ): allevo.DownloadQueueRepository {
  // The result is typed as the allevo interface, which is what lets provideRepository below take
  // it as its input.
  return DownloadQueueRepositoryImpl(alleVoDao, responseHandler)
 }

 /**
  * Two unrelated types are both named DownloadQueueRepository, so they are fully qualified here.
  * This one wraps the allevo data source in the cached repository.
  */
 @Provides
 fun provideRepository(
  downloadQueueLocalDataSource: allevo.DownloadQueueRepository
 ): app.downloadqueue.repository.DownloadQueueRepository {
  return DownloadQueueCachedRepository(downloadQueueLocalDataSource)
 }

   /**
    * None of these methods has a scope annotation, so Dagger calls them again for each request of
    * their type.
    */
   @Provides
 fun provideInteractor(
  mDownloadQueueRepository: app.downloadqueue.repository.DownloadQueueRepository
 ): DownloadQueueService {
  return DownloadQueueServiceImpl(mDownloadQueueRepository)
 }

}
