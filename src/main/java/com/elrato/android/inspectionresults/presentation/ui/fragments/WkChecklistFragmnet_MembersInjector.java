/*
 * Dagger members injector for WkChecklistFragmnet. It differs from the sibling fragment injectors
 * only in its view-model type, WKCheckListModel, taken from the ViewModelInjection-qualified
 * binding. injectMembers sets the Android injector first and then the lazily created view model.
 */
package com.elrato.android.inspectionresults.presentation.ui.fragments;

import javax.inject.Provider;

import com.elrato.android.core.di.qualifiers.ViewModelInjection;

import com.elrato.android.inspectionresults.presentation.viewmodel.WKCheckListModel;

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
public final class WkChecklistFragmnet_MembersInjector implements MembersInjector<WkChecklistFragmnet> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<WKCheckListModel> viewModelProvider;

  public WkChecklistFragmnet_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WKCheckListModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WkChecklistFragmnet> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WKCheckListModel> viewModelProvider) {
    return new WkChecklistFragmnet_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(WkChecklistFragmnet instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // DoubleCheck.lazy makes the WKCheckListModel provider run at most once per Lazy, so repeated
    // get calls in one fragment see a single instance.
    injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
  }

  @ViewModelInjection
  @InjectedFieldSignature("com.elrato.android.inspectionresults.presentation.ui.fragments.WkChecklistFragmnet.viewModel")
  public static void injectViewModel(WkChecklistFragmnet instance, Lazy<WKCheckListModel> viewModel) {
    // Direct assignment, so the fragment field must remain accessible from this package and typed
    // Lazy<WKCheckListModel>.
    instance.viewModel = viewModel;
  }
}
