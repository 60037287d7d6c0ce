/*
 * Supplies a DynamicFormViewModel for FormsAlleVoFragment by calling
 * FormsAlleVoModule.provideDynamicFormViewModel with that fragment and an
 * InjectionViewModelProvider. Its shape matches the DynamicFormModule version with only the module
 * and fragment types changed, so callers of the static method must pass a FormsAlleVoFragment, not
 * a DynamicFormFragment. create builds the factory once; get reads both providers on each call,
 * and nothing is cached here.
 */
package com.elrato.android.dynamicforms.forms.di;

import javax.inject.Provider;

import app.core.viewmodel.InjectionViewModelProvider;

import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.FormsAlleVoFragment;
import com.elrato.android.dynamicforms.forms.presentation.viewmodel.DynamicFormViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides DynamicFormViewModel for FormsAlleVoFragment under the same
 * ViewModelInjection qualifier as DynamicFormModule. Dagger rejects duplicate bindings, so the two
 * modules cannot both be installed in one component.
 */
@ScopeMetadata
@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
@DaggerGenerated
public final class FormsAlleVoModule_ProvideDynamicFormViewModelFactory implements Factory<DynamicFormViewModel> {
  private final FormsAlleVoModule module;

  /**
   * Read on each get, so the module receives whatever fragment the component provides at that
   * moment.
   */
  private final Provider<FormsAlleVoFragment> fragmentProvider;

  private final Provider<InjectionViewModelProvider<DynamicFormViewModel>> viewModelProvider;

  public FormsAlleVoModule_ProvideDynamicFormViewModelFactory(
      FormsAlleVoModule module,
      Provider<FormsAlleVoFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<DynamicFormViewModel>> viewModelProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public DynamicFormViewModel get() {
    // The fragment is fetched before the view model provider because Java evaluates arguments left
    // to right.
    return provideDynamicFormViewModel(module, fragmentProvider.get(), viewModelProvider.get());
  }

  public static FormsAlleVoModule_ProvideDynamicFormViewModelFactory create(
      FormsAlleVoModule module,
      Provider<FormsAlleVoFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<DynamicFormViewModel>> viewModelProvider) {
    return new FormsAlleVoModule_ProvideDynamicFormViewModelFactory(module, fragmentProvider, viewModelProvider);
  }

  public static DynamicFormViewModel provideDynamicFormViewModel(FormsAlleVoModule instance,
      FormsAlleVoFragment fragment,
      InjectionViewModelProvider<DynamicFormViewModel> viewModelProvider) {
    // A null view model from the module ends here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicFormViewModel(fragment, viewModelProvider));
  }
}
