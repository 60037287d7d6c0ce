/*
 * Supplies an InspectionResultsViewModel bound under the ViewModelInjection qualifier. It passes
 * the WKMontringResults fragment and an InjectionViewModelProvider into MontiringResultWKModule's
 * provideInspectionResultPiplineViewModel method. get() fetches the fragment and then the
 * view-model provider from their providers on each call. The static create builds the factory, and
 * the static provider method accepts resolved values directly. Both routes end in a null check.
 */
package com.elrato.android.inspectionresults.di;

import javax.inject.Provider;

import app.core.viewmodel.InjectionViewModelProvider;

import com.elrato.android.inspectionresults.presentation.ui.fragments.WKMontringResults;
import com.elrato.android.inspectionresults.presentation.viewmodel.InspectionResultsViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The recorded ViewModelInjection qualifier restricts this binding to qualified requests for
 * InspectionResultsViewModel. Plain requests for that type are not served by it.
 */
@ScopeMetadata
@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
@DaggerGenerated
public final class MontiringResultWKModule_ProvideInspectionResultPiplineViewModelFactory implements Factory<InspectionResultsViewModel> {
  private final MontiringResultWKModule module;

  /**
   * Provides the WKMontringResults fragment passed to the module; it is resolved at get() time,
   * not stored.
   */
  private final Provider<WKMontringResults> fragmentProvider;

  /**
   * Supplies the InjectionViewModelProvider given to the module together with the fragment,
   * resolved per call.
   */
  private final Provider<InjectionViewModelProvider<InspectionResultsViewModel>> viewModelProvider;

  public MontiringResultWKModule_ProvideInspectionResultPiplineViewModelFactory(
      MontiringResultWKModule module, Provider<WKMontringResults> fragmentProvider,
      Provider<InjectionViewModelProvider<InspectionResultsViewModel>> viewModelProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public InspectionResultsViewModel get() {
    // The fragment is resolved before the view-model provider because Java evaluates arguments
    // left to right.
    return provideInspectionResultPiplineViewModel(module, fragmentProvider.get(), viewModelProvider.get());
  }

  public static MontiringResultWKModule_ProvideInspectionResultPiplineViewModelFactory create(
      MontiringResultWKModule module, Provider<WKMontringResults> fragmentProvider,
      Provider<InjectionViewModelProvider<InspectionResultsViewModel>> viewModelProvider) {
    return new MontiringResultWKModule_ProvideInspectionResultPiplineViewModelFactory(module, fragmentProvider, viewModelProvider);
  }

  public static InspectionResultsViewModel provideInspectionResultPiplineViewModel(
      MontiringResultWKModule instance, WKMontringResults fragment,
      InjectionViewModelProvider<InspectionResultsViewModel> viewModelProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null, so injection
    // sites never see a null view model.
    return Preconditions.checkNotNullFromProvides(instance.provideInspectionResultPiplineViewModel(fragment, viewModelProvider));
  }
}
