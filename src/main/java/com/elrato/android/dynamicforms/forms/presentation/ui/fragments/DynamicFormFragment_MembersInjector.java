/*
 * Fills the injectable fields of a DynamicFormFragment after the fragment has been constructed
 * elsewhere. The two providers are stored once. Each injectMembers call first sets the Android
 * injector on the DaggerFragment superclass. It then stores a lazy wrapper around the view-model
 * provider in the fragment, so the view model is only created when the fragment first reads it.
 */
package com.elrato.android.dynamicforms.forms.presentation.ui.fragments;

import javax.inject.Provider;

import com.elrato.android.core.di.qualifiers.ViewModelInjection;

import com.elrato.android.dynamicforms.forms.presentation.viewmodel.DynamicFormViewModel;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
@DaggerGenerated
public final class DynamicFormFragment_MembersInjector implements MembersInjector<DynamicFormFragment> {
  /**
   * Queried once per injectMembers call, and its result is handed to the DaggerFragment superclass
   * helper.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DynamicFormViewModel> viewModelProvider;

  public DynamicFormFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DynamicFormViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static factory that does the same as the constructor; both providers must be non-null for
   * injectMembers to work.
   */
  public static MembersInjector<DynamicFormFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DynamicFormViewModel> viewModelProvider) {
    return new DynamicFormFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(DynamicFormFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // DoubleCheck.lazy memoizes, so the first get() on the field builds the view model and later
    // calls return that same object. A new wrapper is made on every injectMembers call, so
    // re-injecting a fragment drops any instance cached before.
    injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
  }

  /**
   * Static so a component can set the field without an injector instance. It assigns the
   * fragment's viewModel field directly, which therefore must be visible from this package and
   * typed Lazy<DynamicFormViewModel>.
   */
  @ViewModelInjection
  @InjectedFieldSignature("com.elrato.android.dynamicforms.forms.presentation.ui.fragments.DynamicFormFragment.viewModel")
  public static void injectViewModel(DynamicFormFragment instance,
      Lazy<DynamicFormViewModel> viewModel) {
    instance.viewModel = viewModel;
  }
}
