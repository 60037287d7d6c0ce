/*
 * Provides InspectionResultsFragment's dependency graph: a fragment-scoped
 * InspectionResultsViewModel plus an unscoped chain of local data source, repository and use case.
 * Data flows from the Context and ResponseHandler into InspectionResultsLocalDataSourceImpl, then
 * through InspectionResultsRepositoryImpl to InspectionResultsUseCaseImpl. Each constructor
 * receives the previous layer through its interface.
 */
package com.elrato.android.inspectionresults.di

import android.content.Context
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import app.core.viewmodel.InjectionViewModelProvider
import com.elrato.android.inspectionresults.data.local.InspectionResultsLocalDataSource
import com.elrato.android.inspectionresults.data.local.InspectionResultsLocalDataSourceImpl
import com.elrato.android.inspectionresults.data.repo.InspectionResultsRepository
import com.elrato.android.inspectionresults.data.repo.InspectionResultsRepositoryImpl
import com.elrato.android.inspectionresults.domain.InspectionResultsUseCase
import com.elrato.android.inspectionresults.domain.InspectionResultsUseCaseImpl
import com.elrato.android.inspectionresults.presentation.ui.fragments.InspectionResultsFragment
import com.elrato.android.inspectionresults.presentation.viewmodel.InspectionResultsViewModel
import dagger.Module
import dagger.Provides
import app.core.di.FragmentScope
import response.ResponseHandler

@Module
class InspectionResultsModule {

    /**
     * The ViewModel is resolved through viewModelForFragment using the injected fragment and the
     * class reference; FragmentScope keeps one instance per scoped component.
     */
    @ViewModelInjection
    @FragmentScope
    @Provides
    fun provideInspectionResultsViewModel(
        fragment: InspectionResultsFragment,
        viewModelProvider: InjectionViewModelProvider<InspectionResultsViewModel>
    ): InspectionResultsViewModel {
        return viewModelProvider.viewModelForFragment(
            fragment,
            InspectionResultsViewModel::class
        )
    }

    /**
     * Both Context and ResponseHandler must be bound elsewhere in the graph, since this module
     * provides neither.
     */
    @Provides
    fun providesInspectionResultsRemoteDataSource(
        context: Context,
        responseHandler: ResponseHandler
    ): InspectionResultsLocalDataSource {
        return InspectionResultsLocalDataSourceImpl(context,responseHandler)
    }

    /**
     * Receives the data source as its interface type, so the repository depends only on
     * InspectionResultsLocalDataSource.
     */
    @Provides
    fun providesInspectionResultsRepository(
        mInspectionResultsRemoteDataSource: InspectionResultsLocalDataSource
    ): InspectionResultsRepository {
        return InspectionResultsRepositoryImpl(mInspectionResultsRemoteDataSource)
    }

    @Provides
    fun providesInspectionResultsUseCase(
        mInspectionResultsRepository: InspectionResultsRepository
    ): InspectionResultsUseCase {
        return InspectionResultsUseCaseImpl(mInspectionResultsRepository)
    }

}
