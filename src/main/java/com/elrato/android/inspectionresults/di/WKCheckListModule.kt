/*
 * Wires WkChecklistFragmnet to a WKCheckListModel instead of InspectionResultsViewModel, while
 * reusing the same data source, repository and use case chain as the inspection-results modules.
 * Context and ResponseHandler build InspectionResultsLocalDataSourceImpl, which the repository
 * wraps and the use case then wraps in turn.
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
import com.elrato.android.inspectionresults.presentation.ui.fragments.WkChecklistFragmnet
import com.elrato.android.inspectionresults.presentation.viewmodel.WKCheckListModel
import dagger.Module
import dagger.Provides
import app.core.di.FragmentScope
import response.ResponseHandler

@Module
class WKCheckListModule {

    /**
     * Uses the ViewModelInjection qualifier and FragmentScope, so each scoped component keeps one
     * qualified WKCheckListModel, obtained through viewModelForFragment with this fragment.
     */
    @ViewModelInjection
    @FragmentScope
    @Provides
    fun provideInspectionChecklistiewModel(
        fragment: WkChecklistFragmnet,
        viewModelProvider: InjectionViewModelProvider<WKCheckListModel>
    ): WKCheckListModel {
        return viewModelProvider.viewModelForFragment(
            fragment,
            WKCheckListModel::class
        )
    }

    /**
     * Needs Context and ResponseHandler from elsewhere in the graph; the result is unscoped and
     * rebuilt for each request.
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

    /**
     * The use case receives the repository through its interface, which keeps it independent of
     * InspectionResultsRepositoryImpl.
     */
    @Provides
    fun providesInspectionResultsUseCase(
        mInspectionResultsRepository: InspectionResultsRepository
    ): InspectionResultsUseCase {
        return InspectionResultsUseCaseImpl(mInspectionResultsRepository)
    }

}
