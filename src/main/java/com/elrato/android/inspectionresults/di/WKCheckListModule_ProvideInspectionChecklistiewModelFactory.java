/*
 * Supplies a WKCheckListModel bound under the ViewModelInjection qualifier. It hands the
 * WkChecklistFragmnet and an InjectionViewModelProvider for WKCheckListModel to
 * WKCheckListModule's provideInspectionChecklistiewModel method. get() resolves the fragment and
 * then the view-model provider on each call before delegating. The static create builds the
 * factory. The static provider method lets a component pass resolved values directly, with the
 * same null check on the result.
 */
package com.elrato.android.inspectionresults.di;

import javax.inject.Provider;

import app.core.viewmodel.InjectionViewModelProvider;

import com.elrato.android.inspectionresults.presentation.ui.fragments.WkChecklistFragmnet;
import com.elrato.android.inspectionresults.presentation.viewmodel.WKCheckListModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Because of the recorded ViewModelInjection qualifier, only requests for WKCheckListModel that
 * carry that qualifier are served by this binding.
 */
@ScopeMetadata
@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
@DaggerGenerated
public final class WKCheckListModule_ProvideInspectionChecklistiewModelFactory implements Factory<WKCheckListModel> {
  private final WKCheckListModule module;

  /**
   * Yields the checklist fragment passed to the module; it is resolved on each get(), so the
   * factory keeps no fragment reference.
   */
  private final Provider<WkChecklistFragmnet> fragmentProvider;

  /**
   * Provides the InjectionViewModelProvider typed for WKCheckListModel, given to the module
   * together with the fragment.
   */
  private final Provider<InjectionViewModelProvider<WKCheckListModel>> viewModelProvider;

  public WKCheckListModule_ProvideInspectionChecklistiewModelFactory(
      WKCheckListModule module, Provider<WkChecklistFragmnet> fragmentProvider,
      Provider<InjectionViewModelProvider<WKCheckListModel>> viewModelProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public WKCheckListModel get() {
    // Java's left-to-right argument evaluation resolves the fragment before the view-model
    // provider.
    return provideInspectionChecklistiewModel(module, fragmentProvider.get(), viewModelProvider.get());
  }

  public static WKCheckListModule_ProvideInspectionChecklistiewModelFactory create(
      WKCheckListModule module, Provider<WkChecklistFragmnet> fragmentProvider,
      Provider<InjectionViewModelProvider<WKCheckListModel>> viewModelProvider) {
    return new WKCheckListModule_ProvideInspectionChecklistiewModelFactory(module, fragmentProvider, viewModelProvider);
  }

  public static WKCheckListModel provideInspectionChecklistiewModel(
      WKCheckListModule instance, WkChecklistFragmnet fragment,
      InjectionViewModelProvider<WKCheckListModel> viewModelProvider) {
    // Throws NullPointerException if the module returns null, guaranteeing a non-null
    // WKCheckListModel to every qualified injection point.
    return Preconditions.checkNotNullFromProvides(instance.provideInspectionChecklistiewModel(fragment, viewModelProvider));
  }
}
