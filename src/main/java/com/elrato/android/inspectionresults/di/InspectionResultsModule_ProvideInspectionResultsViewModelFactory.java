/*
 * Supplies an InspectionResultsViewModel under the ViewModelInjection qualifier recorded in
 * QualifierMetadata. It does this by passing the current InspectionResultsFragment and an
 * InjectionViewModelProvider into the module's provideInspectionResultsViewModel method. get()
 * fetches both dependencies from their providers at call time. The static create builds the
 * factory, and the static provider method lets a component supply already-resolved values. How the
 * view model is actually obtained from the fragment is left to the module method.
 */
package com.elrato.android.inspectionresults.di;

import javax.inject.Provider;

import app.core.viewmodel.InjectionViewModelProvider;

import com.elrato.android.inspectionresults.presentation.ui.fragments.InspectionResultsFragment;
import com.elrato.android.inspectionresults.presentation.viewmodel.InspectionResultsViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier string means this binding satisfies requests for InspectionResultsViewModel marked
 * with ViewModelInjection. Requests for the unqualified type are not served here.
 */
@ScopeMetadata
@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
@DaggerGenerated
public final class InspectionResultsModule_ProvideInspectionResultsViewModelFactory implements Factory<InspectionResultsViewModel> {
  private final InspectionResultsModule module;

  /**
   * Gives the fragment the view model will be tied to; it is read on each get() rather than
   * captured at construction.
   */
  private final Provider<InspectionResultsFragment> fragmentProvider;

  /**
   * Supplies the InjectionViewModelProvider handed to the module alongside the fragment; it is
   * resolved only when get() runs.
   */
  private final Provider<InjectionViewModelProvider<InspectionResultsViewModel>> viewModelProvider;

  public InspectionResultsModule_ProvideInspectionResultsViewModelFactory(
      InspectionResultsModule module,
      Provider<InspectionResultsFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<InspectionResultsViewModel>> viewModelProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public InspectionResultsViewModel get() {
    // Java evaluates arguments left to right, so the fragment is resolved before the view-model
    // provider on each call.
    return provideInspectionResultsViewModel(module, fragmentProvider.get(), viewModelProvider.get());
  }

  public static InspectionResultsModule_ProvideInspectionResultsViewModelFactory create(
      InspectionResultsModule module,
      Provider<InspectionResultsFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<InspectionResultsViewModel>> viewModelProvider) {
    return new InspectionResultsModule_ProvideInspectionResultsViewModelFactory(module, fragmentProvider, viewModelProvider);
  }

  public static InspectionResultsViewModel provideInspectionResultsViewModel(
      InspectionResultsModule instance, InspectionResultsFragment fragment,
      InjectionViewModelProvider<InspectionResultsViewModel> viewModelProvider) {
    // A null result from the module raises NullPointerException here, so a qualified injection
    // point never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideInspectionResultsViewModel(fragment, viewModelProvider));
  }
}
