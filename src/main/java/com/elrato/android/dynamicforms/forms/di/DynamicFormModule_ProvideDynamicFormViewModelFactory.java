/*
 * Supplies a DynamicFormViewModel to Dagger by calling
 * DynamicFormModule.provideDynamicFormViewModel with a DynamicFormFragment and an
 * InjectionViewModelProvider. The component builds the factory once through create. Each later get
 * call then pulls fresh values from both providers, passes them to the module and rejects a null
 * result. The static provideDynamicFormViewModel lets callers that already hold both inputs skip
 * the providers.
 */
package com.elrato.android.dynamicforms.forms.di;

import javax.inject.Provider;

import app.core.viewmodel.InjectionViewModelProvider;

import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.DynamicFormFragment;
import com.elrato.android.dynamicforms.forms.presentation.viewmodel.DynamicFormViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ViewModelInjection qualifier means only injection points marked with it receive this view
 * model, and the empty scope metadata means nothing is cached here.
 */
@ScopeMetadata
@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
@DaggerGenerated
public final class DynamicFormModule_ProvideDynamicFormViewModelFactory implements Factory<DynamicFormViewModel> {
  private final DynamicFormModule module;

  private final Provider<DynamicFormFragment> fragmentProvider;

  private final Provider<InjectionViewModelProvider<DynamicFormViewModel>> viewModelProvider;

  public DynamicFormModule_ProvideDynamicFormViewModelFactory(DynamicFormModule module,
      Provider<DynamicFormFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<DynamicFormViewModel>> viewModelProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public DynamicFormViewModel get() {
    // Java evaluates arguments left to right, so the fragment is resolved before the view model
    // provider, and this happens on every call.
    return provideDynamicFormViewModel(module, fragmentProvider.get(), viewModelProvider.get());
  }

  public static DynamicFormModule_ProvideDynamicFormViewModelFactory create(DynamicFormModule module,
      Provider<DynamicFormFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<DynamicFormViewModel>> viewModelProvider) {
    return new DynamicFormModule_ProvideDynamicFormViewModelFactory(module, fragmentProvider, viewModelProvider);
  }

  public static DynamicFormViewModel provideDynamicFormViewModel(DynamicFormModule instance,
      DynamicFormFragment fragment, InjectionViewModelProvider<DynamicFormViewModel> viewModelProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // null never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicFormViewModel(fragment, viewModelProvider));
  }
}
