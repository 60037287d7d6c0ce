/*
 * Dagger members injector for the WKMontringResults fragment. It first assigns the
 * DispatchingAndroidInjector inherited from DaggerFragment, then assigns the viewModel field as a
 * Lazy InspectionResultsViewModel drawn from the binding qualified with ViewModelInjection. This
 * fragment therefore uses the same view-model type as InspectionResultsFragment, though not
 * necessarily the same instance.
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
public final class WKMontringResults_MembersInjector implements MembersInjector<WKMontringResults> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<InspectionResultsViewModel> viewModelProvider;

  public WKMontringResults_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<InspectionResultsViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WKMontringResults> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<InspectionResultsViewModel> viewModelProvider) {
    return new WKMontringResults_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(WKMontringResults instance) {
    // The injector provider's get runs now, during injection, unlike the view model below.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The view model is not built yet; DoubleCheck.lazy creates it on the first get and returns
    // that same object on every later get of this Lazy.
    injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
  }

  @ViewModelInjection
  @InjectedFieldSignature("com.elrato.android.inspectionresults.presentation.ui.fragments.WKMontringResults.viewModel")
  public static void injectViewModel(WKMontringResults instance,
      Lazy<InspectionResultsViewModel> viewModel) {
    // Assigns the field directly, so WKMontringResults must keep a non-private viewModel of type
    // Lazy<InspectionResultsViewModel>.
    instance.viewModel = viewModel;
  }
}
