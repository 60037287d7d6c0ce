/*
 * Wires the offload data screen. OffloadDataFragment is the owner handed to the view model
 * provider for DynamicFormViewModel. Separate chains turn the injected Context and ResponseHandler
 * into local data sources, then repositories, then use cases for dynamic forms and inspection
 * results. Each binding is unscoped, so each request builds new objects down its chain.
 */
package com.elrato.android.dynamicforms.forms.di

import app.core.viewmodel.InjectionViewModelProvider
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import android.content.Context
import com.elrato.android.dynamicforms.forms.data.local.DynamicFormLocalDataSource
import com.elrato.android.dynamicforms.forms.data.local.DynamicFormLocalDataSourceImpl
import com.elrato.android.dynamicforms.forms.data.repo.DynamicFormRepository
import com.elrato.android.dynamicforms.forms.data.repo.DynamicFormRepositoryImpl
import com.elrato.android.dynamicforms.forms.domain.DynamicFormUseCase
import com.elrato.android.dynamicforms.forms.domain.DynamicFormUseCaseImpl
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.OffloadDataFragment
import com.elrato.android.dynamicforms.forms.presentation.viewmodel.DynamicFormViewModel
import com.elrato.android.inspectionresults.data.local.InspectionResultsLocalDataSource
import com.elrato.android.inspectionresults.data.local.InspectionResultsLocalDataSourceImpl
import com.elrato.android.inspectionresults.data.repo.InspectionResultsRepository
import com.elrato.android.inspectionresults.data.repo.InspectionResultsRepositoryImpl
import com.elrato.android.inspectionresults.domain.InspectionResultsUseCase
import com.elrato.android.inspectionresults.domain.InspectionResultsUseCaseImpl
import dagger.Module
import dagger.Provides
import response.ResponseHandler

@Module
class OffloadDataModule {
    @Provides
    @ViewModelInjection
    fun provideDynamicFormViewModel(
        fragment: OffloadDataFragment,
        viewModelProvider: InjectionViewModelProvider<DynamicFormViewModel>
    ): DynamicFormViewModel =
        viewModelProvider.viewModelForFragment(fragment, DynamicFormViewModel::class)

    /**
     * Parameters resolve by type. Only the constructor argument order, ResponseHandler then
     * Context, must match.
     */
    @Provides
    fun providesDynamicFormLocalDataSource(
        responseHandler: ResponseHandler,
        context: Context
    ): DynamicFormLocalDataSource =
        DynamicFormLocalDataSourceImpl(responseHandler, context)

    @Provides
    fun providesDynamicFormRepository(
        mDynamicFormLocalDataSource: DynamicFormLocalDataSource
    ): DynamicFormRepository = DynamicFormRepositoryImpl(mDynamicFormLocalDataSource)

    @Provides
    fun providesDynamicFormUseCase(
        mDynamicFormRepository: DynamicFormRepository
    ): DynamicFormUseCase = DynamicFormUseCaseImpl(mDynamicFormRepository)

    /**
     * This constructor takes Context before ResponseHandler, the reverse of the dynamic form data
     * source.
     */
    @Provides
    fun providesInspectionResultsRemoteDataSource(
        context: Context,
        responseHandler: ResponseHandler
    ): InspectionResultsLocalDataSource =
        InspectionResultsLocalDataSourceImpl(context, responseHandler)

    @Provides
    fun providesInspectionResultsRepository(
        mInspectionResultsRemoteDataSource: InspectionResultsLocalDataSource
    ): InspectionResultsRepository =
        InspectionResultsRepositoryImpl(mInspectionResultsRemoteDataSource)

    /**
     * Top of the inspection results chain, built through the repository and data source methods
     * above.
     */
    @Provides
    fun providesInspectionResultsUseCase(
        mInspectionResultsRepository: InspectionResultsRepository
    ): InspectionResultsUseCase = InspectionResultsUseCaseImpl(mInspectionResultsRepository)
}
