/*
 * Sets the injectable members of a FormsAlleVoFragment once the platform has created it.
 * injectMembers works in a fixed order: the DaggerFragment superclass gets its Android injector
 * first. After that, the fragment's viewModel field receives a lazy, memoizing handle on the
 * view-model provider. No view model is built during injection itself, only on the fragment's
 * first get().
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
public final class FormsAlleVoFragment_MembersInjector implements MembersInjector<FormsAlleVoFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Unscoped source of DynamicFormViewModel. It is wrapped in a Lazy per injection rather than
   * called at injection time.
   */
  private final Provider<DynamicFormViewModel> viewModelProvider;

  public FormsAlleVoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DynamicFormViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Equivalent to calling the constructor. It exists so callers can obtain the injector as the
   * MembersInjector interface.
   */
  public static MembersInjector<FormsAlleVoFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DynamicFormViewModel> viewModelProvider) {
    return new FormsAlleVoFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(FormsAlleVoFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The Lazy caches its first result, so every read of the field within one fragment instance
    // sees the same view model.
    injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
  }

  /**
   * Writes straight into the fragment field, so that field must not be private and must accept
   * Lazy<DynamicFormViewModel>.
   */
  @ViewModelInjection
  @InjectedFieldSignature("com.elrato.android.dynamicforms.forms.presentation.ui.fragments.FormsAlleVoFragment.viewModel")
  public static void injectViewModel(FormsAlleVoFragment instance,
      Lazy<DynamicFormViewModel> viewModel) {
    instance.viewModel = viewModel;
  }
}
