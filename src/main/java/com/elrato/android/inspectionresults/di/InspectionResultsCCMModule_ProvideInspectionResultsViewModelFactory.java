/*
 * Supplies the InspectionResultsViewModel under the ViewModelInjection qualifier for the CCM
 * fragment. It calls the CCM module's provideInspectionResultsViewModel with the current
 * InspectionResultsCCMFragment and an InjectionViewModelProvider. It works like the pipeline
 * view-model factory but is tied to a different module and fragment type, so each binding stays
 * separate. Each get() refetches both arguments and reruns the module method, and the static
 * helper rejects a null result.
 */
package com.elrato.android.inspectionresults.di;

import javax.inject.Provider;

import app.core.viewmodel.InjectionViewModelProvider;

import com.elrato.android.inspectionresults.presentation.ui.fragments.InspectionResultsCCMFragment;
import com.elrato.android.inspectionresults.presentation.viewmodel.InspectionResultsViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
@DaggerGenerated
public final class InspectionResultsCCMModule_ProvideInspectionResultsViewModelFactory implements Factory<InspectionResultsViewModel> {
  /**
   * A single module object reused by every get() call for this factory.
   */
  private final InspectionResultsCCMModule module;

  /**
   * Provides the CCM fragment; it must be bound in the graph that builds this factory, or no
   * module call can happen.
   */
  private final Provider<InspectionResultsCCMFragment> fragmentProvider;

  /**
   * Yields an InjectionViewModelProvider typed to InspectionResultsViewModel, which the module
   * receives together with the fragment.
   */
  private final Provider<InjectionViewModelProvider<InspectionResultsViewModel>> viewModelProvider;

  public InspectionResultsCCMModule_ProvideInspectionResultsViewModelFactory(
      InspectionResultsCCMModule module, Provider<InspectionResultsCCMFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<InspectionResultsViewModel>> viewModelProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public InspectionResultsViewModel get() {
    // The fragment is requested first, then the view-model provider, and both are passed straight
    // through to the static helper.
    return provideInspectionResultsViewModel(module, fragmentProvider.get(), viewModelProvider.get());
  }

  /**
   * Builds the factory the same way as the constructor.
   */
  public static InspectionResultsCCMModule_ProvideInspectionResultsViewModelFactory create(
      InspectionResultsCCMModule module,
      Provider<InspectionResultsCCMFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<InspectionResultsViewModel>> viewModelProvider) {
    return new InspectionResultsCCMModule_ProvideInspectionResultsViewModelFactory(module, fragmentProvider, viewModelProvider);
  }

  public static InspectionResultsViewModel provideInspectionResultsViewModel(
      InspectionResultsCCMModule instance, InspectionResultsCCMFragment fragment,
      InjectionViewModelProvider<InspectionResultsViewModel> viewModelProvider) {
    // A null return from the module raises a NullPointerException; any other value is returned
    // unchanged to the caller of get().
    return Preconditions.checkNotNullFromProvides(instance.provideInspectionResultsViewModel(fragment, viewModelProvider));
  }
}
