/*
 * Binds an InspectionResultsViewModel for the WKMontringResults fragment and builds the chain it
 * relies on. It matches the other inspection-results modules apart from the fragment type and the
 * provider method name. A local data source built from Context and ResponseHandler backs the
 * repository, and the repository backs the use case.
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
import com.elrato.android.inspectionresults.presentation.ui.fragments.WKMontringResults
import com.elrato.android.inspectionresults.presentation.viewmodel.InspectionResultsViewModel
import dagger.Module
import dagger.Provides
import app.core.di.FragmentScope
import response.ResponseHandler

@Module
class MontiringResultWKModule {

    /**
     * FragmentScope makes Dagger keep the returned ViewModel for the lifetime of the scoped
     * component, and ViewModelInjection means requests must carry that qualifier to match.
     */
    @ViewModelInjection
    @FragmentScope
    @Provides
    fun provideInspectionResultPiplineViewModel(
        fragment: WKMontringResults,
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
     * All three of these providers are unscoped, so a new data source, repository and use case are
     * built whenever one is injected.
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
