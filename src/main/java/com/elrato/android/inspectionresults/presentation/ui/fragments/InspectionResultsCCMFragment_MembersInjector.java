/*
 * Dagger members injector for InspectionResultsCCMFragment. Injection sets the Android injector
 * field inherited from DaggerFragment and then the fragment's viewModel field, in that order. The
 * injector provider is read immediately, but the view model is deferred. The view-model binding
 * used is the one qualified with ViewModelInjection.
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
public final class InspectionResultsCCMFragment_MembersInjector implements MembersInjector<InspectionResultsCCMFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<InspectionResultsViewModel> viewModelProvider;

  public InspectionResultsCCMFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<InspectionResultsViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InspectionResultsCCMFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<InspectionResultsViewModel> viewModelProvider) {
    return new InspectionResultsCCMFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(InspectionResultsCCMFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The view model is wrapped in a DoubleCheck Lazy. Nothing is built until the fragment calls
    // get, and after that the same Lazy keeps returning one instance.
    injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
  }

  @ViewModelInjection
  @InjectedFieldSignature("com.elrato.android.inspectionresults.presentation.ui.fragments.InspectionResultsCCMFragment.viewModel")
  public static void injectViewModel(InspectionResultsCCMFragment instance,
      Lazy<InspectionResultsViewModel> viewModel) {
    // This is a direct field write, so the fragment's viewModel must stay non-private and typed
    // Lazy<InspectionResultsViewModel>. Renaming or retyping it breaks this assignment.
    instance.viewModel = viewModel;
  }
}
