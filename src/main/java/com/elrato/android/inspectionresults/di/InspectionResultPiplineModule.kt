/*
 * Wires the inspection-results stack for InspectionResultPiplineFragment. A Context and a
 * ResponseHandler build the local data source, which feeds the repository, which in turn feeds the
 * use case. The fragment's InspectionResultsViewModel comes from the injected provider. Dagger
 * resolves this chain by parameter types, so each provider's return type is exactly what the next
 * provider asks for.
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
import com.elrato.android.inspectionresults.presentation.ui.fragments.InspectionResultPiplineFragment
import com.elrato.android.inspectionresults.presentation.viewmodel.InspectionResultsViewModel
import dagger.Module
import dagger.Provides
import app.core.di.FragmentScope
import response.ResponseHandler

@Module
class InspectionResultPiplineModule {

    /**
     * Scoped to the fragment component and tagged with ViewModelInjection, so injection sites must
     * use that qualifier to get this instance; the ViewModel is looked up through
     * viewModelForFragment for this fragment.
     */
    @ViewModelInjection
    @FragmentScope
    @Provides
    fun provideInspectionResultPiplineViewModel(
        fragment: InspectionResultPiplineFragment,
        viewModelProvider: InjectionViewModelProvider<InspectionResultsViewModel>
    ): InspectionResultsViewModel {
        return viewModelProvider.viewModelForFragment(
            fragment,
            InspectionResultsViewModel::class
        )
    }

    /**
     * Unscoped, so Dagger calls this again for every request rather than sharing one data source.
     */
    @Provides
    fun providesInspectionResultsRemoteDataSource(
        context: Context,
        responseHandler: ResponseHandler
    ): InspectionResultsLocalDataSource {
        return InspectionResultsLocalDataSourceImpl(context,responseHandler)
    }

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
