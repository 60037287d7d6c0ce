/*
 * Supplies FormsAlleVoFragment with a DynamicFormViewModel. It also builds the dynamic form and
 * inspection results use cases, each from a local data source wrapped by a repository. Context and
 * ResponseHandler must come from elsewhere in the component. Dagger then threads them up both
 * chains. Without a scope annotation, every injection site gets its own new chain of objects.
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
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.FormsAlleVoFragment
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

/**
 * Same bindings as DynamicFormModule, keyed to FormsAlleVoFragment. Only one of these
 * sibling modules may go into a component, or Dagger reports the types as bound more than once.
 */
@Module
class FormsAlleVoModule {
    /**
     * Needs FormsAlleVoFragment bound in the same component, typically by the subcomponent created
     * for that fragment. Otherwise this binding cannot resolve.
     */
    @Provides
    @ViewModelInjection
    fun provideDynamicFormViewModel(
        fragment: FormsAlleVoFragment,
        viewModelProvider: InjectionViewModelProvider<DynamicFormViewModel>
    ): DynamicFormViewModel =
        viewModelProvider.viewModelForFragment(fragment, DynamicFormViewModel::class)

    /**
     * Parameter order is irrelevant to Dagger, since it resolves by type. The constructor call
     * itself must pass ResponseHandler, then Context.
     */
    @Provides
    fun providesDynamicFormLocalDataSource(
        responseHandler: ResponseHandler,
        context: Context
    ): DynamicFormLocalDataSource =
        DynamicFormLocalDataSourceImpl(responseHandler, context)

    /**
     * Takes whichever DynamicFormLocalDataSource the graph binds, here the one from the method
     * above.
     */
    @Provides
    fun providesDynamicFormRepository(
        mDynamicFormLocalDataSource: DynamicFormLocalDataSource
    ): DynamicFormRepository = DynamicFormRepositoryImpl(mDynamicFormLocalDataSource)

    @Provides
    fun providesDynamicFormUseCase(
        mDynamicFormRepository: DynamicFormRepository
    ): DynamicFormUseCase = DynamicFormUseCaseImpl(mDynamicFormRepository)

    /**
     * The name differs from the returned type; the binding key is
     * InspectionResultsLocalDataSource. Here Context is passed first to the constructor.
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
     * End of the inspection results chain. Requesting it builds the repository and data source
     * above in that order of need.
     */
    @Provides
    fun providesInspectionResultsUseCase(
        mInspectionResultsRepository: InspectionResultsRepository
    ): InspectionResultsUseCase = InspectionResultsUseCaseImpl(mInspectionResultsRepository)
}
