/*
 * Fills the injectable fields of a SyncFragment. injectMembers first sets the Android injector
 * inherited from the DaggerFragment base type. It then stores a Lazy wrapper around the
 * SyncViewModel provider in the fragment's viewModel field. Because the wrapper is lazy, no view
 * model is built during injection, and the fragment decides when to trigger creation.
 */
package com.elrato.android.sync.presentation.ui.fragments;

import javax.inject.Provider;

import com.elrato.android.core.di.qualifiers.ViewModelInjection;

import com.elrato.android.sync.presentation.viewmodel.SyncViewModel;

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
public final class SyncFragment_MembersInjector implements MembersInjector<SyncFragment> {
  /**
   * Supplies the dispatching injector that the base fragment uses to inject its own child objects.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Carries the ViewModelInjection binding, so it resolves to the view model supplied through
   * SyncModule.
   */
  private final Provider<SyncViewModel> viewModelProvider;

  public SyncFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SyncViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SyncFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SyncViewModel> viewModelProvider) {
    return new SyncFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(SyncFragment instance) {
    // The base class field is set first, using the base class's own injector helper, so the
    // inherited state is ready before the subclass field is assigned.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // DoubleCheck.lazy defers the provider call until the first Lazy.get. That first call creates
    // the view model, and later calls return the same instance.
    injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
  }

  @ViewModelInjection
  @InjectedFieldSignature("com.elrato.android.sync.presentation.ui.fragments.SyncFragment.viewModel")
  public static void injectViewModel(SyncFragment instance, Lazy<SyncViewModel> viewModel) {
    // A direct field write, so SyncFragment.viewModel must stay non-private and visible from this
    // package.
    instance.viewModel = viewModel;
  }
}
