/*
 * Dagger members injector for InspectionResultsFragment. It follows the same two-step pattern as
 * the other fragment injectors in this package: first the DispatchingAndroidInjector is set, then
 * a lazily resolved InspectionResultsViewModel. create only captures the two providers and does no
 * work until injectMembers runs.
 */
package com.elrato.android.inspectionresults.presentation.ui.fragments;

import javax.inject.Provider;

import com.elrato.android.core.di.qualifiers.ViewModelInjection;

import com.elrato.android.inspectionresults.presentation.viewmodel.InspectionResultsViewModel;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
public final class InspectionResultsFragment_MembersInjector implements MembersInjector<InspectionResultsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<InspectionResultsViewModel> viewModelProvider;

  public InspectionResultsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<InspectionResultsViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InspectionResultsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<InspectionResultsViewModel> viewModelProvider) {
    return new InspectionResultsFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(InspectionResultsFragment instance) {
    // The Android injector is fetched eagerly, so any failure while building it happens during
    // injection rather than later.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // DoubleCheck.lazy defers the view model until the first get and then keeps it for this
    // fragment. Because each injection gets a fresh Lazy, two fragments get separate view models
    // unless the binding is scoped.
    injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
  }

  /**
   * The ViewModelInjection qualifier matches the fragment field's qualifier and selects which
   * InspectionResultsViewModel binding feeds the field.
   */
  @ViewModelInjection
  @InjectedFieldSignature("com.elrato.android.inspectionresults.presentation.ui.fragments.InspectionResultsFragment.viewModel")
  public static void injectViewModel(InspectionResultsFragment instance,
      Lazy<InspectionResultsViewModel> viewModel) {
    instance.viewModel = viewModel;
  }
}
