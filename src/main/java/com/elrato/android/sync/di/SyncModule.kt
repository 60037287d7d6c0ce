/*
 * Dagger module for the sync feature that builds a chain of objects: the use case wraps the
 * repository, the repository wraps the remote data source, and the data source receives the
 * RestService and ResponseHandler. It also provides the SyncViewModel tied to a SyncFragment. None
 * of the providers carries a scope annotation, so Dagger builds a new instance for each injection.
 */
package com.elrato.android.sync.di

import app.core.viewmodel.InjectionViewModelProvider
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import response.ResponseHandler
import com.elrato.android.core.api.RestService
import com.elrato.android.sync.data.remote.SyncRemoteDataSource
import com.elrato.android.sync.data.remote.SyncRemoteDataSourceImpl
import com.elrato.android.sync.data.repo.SyncRepository
import com.elrato.android.sync.data.repo.SyncRepositoryImpl
import com.elrato.android.sync.domain.SyncUseCase
import com.elrato.android.sync.domain.SyncUseCaseImpl
import com.elrato.android.sync.presentation.ui.fragments.SyncFragment
import com.elrato.android.sync.presentation.viewmodel.SyncViewModel
import dagger.Module
import dagger.Provides

@Module
class SyncModule {
    /**
     * The ViewModelInjection qualifier matches SyncFragment's Lazy<SyncViewModel> field, and
     * viewModelForFragment ties the view model to that fragment.
     */
    @ViewModelInjection
    @Provides
    fun provideSyncViewModel(
        fragment: SyncFragment,
        viewModelProvider: InjectionViewModelProvider<SyncViewModel>
    ): SyncViewModel = viewModelProvider.viewModelForFragment(fragment, SyncViewModel::class)

    /**
     * Binds the interface to its implementation, passing along the graph's RestService and
     * ResponseHandler.
     */
    @Provides
    fun providesSyncRemoteDataSource(restService: RestService, responseHandler: ResponseHandler): SyncRemoteDataSource =
        SyncRemoteDataSourceImpl(restService, responseHandler)

    @Provides
    fun providesSyncRepository(
        mSyncRemoteDataSource: SyncRemoteDataSource
    ): SyncRepository = SyncRepositoryImpl(mSyncRemoteDataSource)

    @Provides
    fun providesSyncUseCase(mSyncRepository: SyncRepository): SyncUseCase =
        SyncUseCaseImpl(mSyncRepository)
}
