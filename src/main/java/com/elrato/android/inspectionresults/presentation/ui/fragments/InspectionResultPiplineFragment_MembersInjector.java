/*
 * Dagger members injector that fills two fields of an InspectionResultPiplineFragment.
 * injectMembers first gives the fragment its DispatchingAndroidInjector through DaggerFragment's
 * injector. It then stores the view model as a Lazy, so the InspectionResultsViewModel is obtained
 * only when the fragment first calls get. The static injectViewModel can also be called on its own
 * to set just that field.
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
public final class InspectionResultPiplineFragment_MembersInjector implements MembersInjector<InspectionResultPiplineFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<InspectionResultsViewModel> viewModelProvider;

  public InspectionResultPiplineFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<InspectionResultsViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InspectionResultPiplineFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<InspectionResultsViewModel> viewModelProvider) {
    return new InspectionResultPiplineFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(InspectionResultPiplineFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // DoubleCheck.lazy wraps the provider: the first get creates the view model, and later gets on
    // the same Lazy return that object. Each injectMembers call makes a new Lazy, so separate
    // fragments share one view model only if the binding is scoped.
    injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
  }

  @ViewModelInjection
  @InjectedFieldSignature("com.elrato.android.inspectionresults.presentation.ui.fragments.InspectionResultPiplineFragment.viewModel")
  public static void injectViewModel(InspectionResultPiplineFragment instance,
      Lazy<InspectionResultsViewModel> viewModel) {
    instance.viewModel = viewModel;
  }
}
