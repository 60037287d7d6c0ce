/*
 * Injects an OffloadDataFragment's members after construction, using the same two-step sequence as
 * the other fragment injectors in this package. The Android injector is taken eagerly from its
 * provider and passed to the DaggerFragment helper. The view model is deferred behind a
 * DoubleCheck Lazy, so building it waits until the fragment first asks for it.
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
public final class OffloadDataFragment_MembersInjector implements MembersInjector<OffloadDataFragment> {
  /**
   * Each injectMembers call asks this provider for a fresh value, with no caching in this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DynamicFormViewModel> viewModelProvider;

  public OffloadDataFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DynamicFormViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Factory method mirroring the constructor, returning the injector typed as MembersInjector.
   */
  public static MembersInjector<OffloadDataFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DynamicFormViewModel> viewModelProvider) {
    return new OffloadDataFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(OffloadDataFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // A new memoizing Lazy per call means two injections of the same fragment object give it two
    // independent view-model holders.
    injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
  }

  /**
   * Public and static so it can be called without an injector instance; it assigns the fragment's
   * viewModel field as-is.
   */
  @ViewModelInjection
  @InjectedFieldSignature("com.elrato.android.dynamicforms.forms.presentation.ui.fragments.OffloadDataFragment.viewModel")
  public static void injectViewModel(OffloadDataFragment instance,
      Lazy<DynamicFormViewModel> viewModel) {
    instance.viewModel = viewModel;
  }
}
