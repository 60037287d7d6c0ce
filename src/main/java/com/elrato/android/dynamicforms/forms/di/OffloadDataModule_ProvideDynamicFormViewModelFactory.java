/*
 * Supplies the DynamicFormViewModel for an OffloadDataFragment by asking OffloadDataModule to
 * resolve it from the fragment and an InjectionViewModelProvider. get resolves the fragment first
 * and the view-model provider second, then passes both to the module. The result must be non-null.
 * The binding carries a qualifier, so only injection sites marked with it receive this view model.
 */
package com.elrato.android.dynamicforms.forms.di;

import javax.inject.Provider;

import app.core.viewmodel.InjectionViewModelProvider;

import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.OffloadDataFragment;
import com.elrato.android.dynamicforms.forms.presentation.viewmodel.DynamicFormViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier named here is part of the binding key, so a plain unqualified DynamicFormViewModel
 * request is not served by this factory.
 */
@ScopeMetadata
@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
@DaggerGenerated
public final class OffloadDataModule_ProvideDynamicFormViewModelFactory implements Factory<DynamicFormViewModel> {
  private final OffloadDataModule module;

  /**
   * Fragment the view model is obtained for; resolved on every get rather than stored, so the
   * current fragment instance is used.
   */
  private final Provider<OffloadDataFragment> fragmentProvider;

  /**
   * Provider of an InjectionViewModelProvider. The module receives the resolved object, not this
   * Provider wrapper.
   */
  private final Provider<InjectionViewModelProvider<DynamicFormViewModel>> viewModelProvider;

  public OffloadDataModule_ProvideDynamicFormViewModelFactory(
      OffloadDataModule module,
      Provider<OffloadDataFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<DynamicFormViewModel>> viewModelProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public DynamicFormViewModel get() {
    // Both providers are resolved before the module is called, and every call repeats the whole
    // lookup.
    return provideDynamicFormViewModel(module, fragmentProvider.get(), viewModelProvider.get());
  }

  public static OffloadDataModule_ProvideDynamicFormViewModelFactory create(
      OffloadDataModule module,
      Provider<OffloadDataFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<DynamicFormViewModel>> viewModelProvider) {
    return new OffloadDataModule_ProvideDynamicFormViewModelFactory(module, fragmentProvider, viewModelProvider);
  }

  public static DynamicFormViewModel provideDynamicFormViewModel(
      OffloadDataModule instance,
      OffloadDataFragment fragment,
      InjectionViewModelProvider<DynamicFormViewModel> viewModelProvider) {
    // A null from the module method triggers a NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicFormViewModel(fragment, viewModelProvider));
  }
}
