/*
 * Supplies the InspectionResultsViewModel bound under the ViewModelInjection qualifier for the
 * pipeline fragment. It delegates to the module's provideInspectionResultPiplineViewModel. Each
 * get() fetches the fragment and an InjectionViewModelProvider from their providers and passes
 * both, with the stored module, to the static helper. The helper rejects a null return from the
 * module. Nothing is cached here, so every get() runs the module method again with whatever the
 * providers return at that moment.
 */
package com.elrato.android.inspectionresults.di;

import javax.inject.Provider;

import app.core.viewmodel.InjectionViewModelProvider;

import com.elrato.android.inspectionresults.presentation.ui.fragments.InspectionResultPiplineFragment;
import com.elrato.android.inspectionresults.presentation.viewmodel.InspectionResultsViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
@DaggerGenerated
public final class InspectionResultPiplineModule_ProvideInspectionResultPiplineViewModelFactory implements Factory<InspectionResultsViewModel> {
  /**
   * Held as a plain instance, not a provider, so every get() calls into the same module object.
   */
  private final InspectionResultPiplineModule module;

  /**
   * Gives the fragment that the module method receives; the fragment must exist in the graph
   * before get() is called.
   */
  private final Provider<InspectionResultPiplineFragment> fragmentProvider;

  private final Provider<InjectionViewModelProvider<InspectionResultsViewModel>> viewModelProvider;

  public InspectionResultPiplineModule_ProvideInspectionResultPiplineViewModelFactory(
      InspectionResultPiplineModule module,
      Provider<InspectionResultPiplineFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<InspectionResultsViewModel>> viewModelProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public InspectionResultsViewModel get() {
    // The fragment is fetched before the view-model provider, following Java's left-to-right
    // argument evaluation.
    return provideInspectionResultPiplineViewModel(module, fragmentProvider.get(), viewModelProvider.get());
  }

  /**
   * Same as the constructor. It lets a component build the factory without naming the constructor.
   */
  public static InspectionResultPiplineModule_ProvideInspectionResultPiplineViewModelFactory create(
      InspectionResultPiplineModule module,
      Provider<InspectionResultPiplineFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<InspectionResultsViewModel>> viewModelProvider) {
    return new InspectionResultPiplineModule_ProvideInspectionResultPiplineViewModelFactory(module, fragmentProvider, viewModelProvider);
  }

  public static InspectionResultsViewModel provideInspectionResultPiplineViewModel(
      InspectionResultPiplineModule instance, InspectionResultPiplineFragment fragment,
      InjectionViewModelProvider<InspectionResultsViewModel> viewModelProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null. A
    // non-null view model is returned as-is.
    return Preconditions.checkNotNullFromProvides(instance.provideInspectionResultPiplineViewModel(fragment, viewModelProvider));
  }
}
