/*
 * Sets up Dagger bindings for the dynamic form screen. DynamicFormFragment gets its
 * DynamicFormViewModel here. Two parallel chains (dynamic forms and inspection results) build a
 * use case on a repository on a local data source. Dagger builds each chain from the bottom: it
 * makes the data source from the graph's Context and ResponseHandler, then wraps it twice. No
 * method has a scope, so each injection gets fresh instances.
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
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.DynamicFormFragment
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
class DynamicFormModule {
    @Provides
    @ViewModelInjection
    fun provideDynamicFormViewModel(
        fragment: DynamicFormFragment,
        viewModelProvider: InjectionViewModelProvider<DynamicFormViewModel>
    ): DynamicFormViewModel =
        viewModelProvider.viewModelForFragment(fragment, DynamicFormViewModel::class)

    /**
     * Dagger matches parameters by type, so their order here does not matter. Only the constructor
     * call has to keep ResponseHandler before Context.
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
     * This constructor takes Context first, unlike the dynamic form data source above. Its result
     * feeds the repository method below.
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
     * Asking for this use case pulls a new repository and data source through the two methods
     * above.
     */
    @Provides
    fun providesInspectionResultsUseCase(
        mInspectionResultsRepository: InspectionResultsRepository
    ): InspectionResultsUseCase = InspectionResultsUseCaseImpl(mInspectionResultsRepository)
}
