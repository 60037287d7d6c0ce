/*
 * Supplies InspectionResultsCCMFragment with an InspectionResultsViewModel and the data chain
 * behind it. The bindings match the other inspection-results modules except for the fragment type.
 * Context and ResponseHandler go into the local data source, the repository wraps that source, and
 * the use case wraps the repository.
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
import com.elrato.android.inspectionresults.presentation.ui.fragments.InspectionResultsCCMFragment
import com.elrato.android.inspectionresults.presentation.viewmodel.InspectionResultsViewModel
import dagger.Module
import dagger.Provides
import app.core.di.FragmentScope
import response.ResponseHandler

@Module
class InspectionResultsCCMModule {

    /**
     * Because of FragmentScope, each scoped component keeps a single ViewModel from here; the
     * ViewModelInjection qualifier keeps it apart from any unqualified InspectionResultsViewModel
     * binding.
     */
    @ViewModelInjection
    @FragmentScope
    @Provides
    fun provideInspectionResultsViewModel(
        fragment: InspectionResultsCCMFragment,
        viewModelProvider: InjectionViewModelProvider<InspectionResultsViewModel>
    ): InspectionResultsViewModel {
        return viewModelProvider.viewModelForFragment(
            fragment,
            InspectionResultsViewModel::class
        )
    }

    @Provides
    fun providesInspectionResultsRemoteDataSource(
        context: Context,
        responseHandler: ResponseHandler
    ): InspectionResultsLocalDataSource {
        return InspectionResultsLocalDataSourceImpl(context,responseHandler)
    }

    /**
     * Takes the data source bound above as InspectionResultsLocalDataSource; changing that return
     * type would leave this parameter without a binding.
     */
    @Provides
    fun providesInspectionResultsRepository(
        mInspectionResultsRemoteDataSource: InspectionResultsLocalDataSource
    ): InspectionResultsRepository {
        return InspectionResultsRepositoryImpl(mInspectionResultsRemoteDataSource)
    }

    /**
     * Carries no scope, so every injection of the use case gets a fresh instance and a fresh
     * repository.
     */
    @Provides
    fun providesInspectionResultsUseCase(
        mInspectionResultsRepository: InspectionResultsRepository
    ): InspectionResultsUseCase {
        return InspectionResultsUseCaseImpl(mInspectionResultsRepository)
    }

}
