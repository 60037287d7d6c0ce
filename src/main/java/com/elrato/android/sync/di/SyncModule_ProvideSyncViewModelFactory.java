/*
 * Supplies the SyncViewModel bound under the ViewModelInjection qualifier by delegating to
 * SyncModule.provideSyncViewModel. Each get call fetches the current SyncFragment and an
 * InjectionViewModelProvider for SyncViewModel. It then passes both, together with the module
 * instance, to the static provideSyncViewModel method, which rejects a null result. Because a
 * fragment is an input, this binding needs a SyncFragment provider to be available wherever it is
 * resolved.
 */
package com.elrato.android.sync.di;

import javax.inject.Provider;

import app.core.viewmodel.InjectionViewModelProvider;

import com.elrato.android.sync.presentation.ui.fragments.SyncFragment;
import com.elrato.android.sync.presentation.viewmodel.SyncViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
@DaggerGenerated
public final class SyncModule_ProvideSyncViewModelFactory implements Factory<SyncViewModel> {
  private final SyncModule module;

  private final Provider<SyncFragment> fragmentProvider;

  /**
   * Holds a provider of the helper object, not the helper itself, so a fresh lookup happens on
   * every get.
   */
  private final Provider<InjectionViewModelProvider<SyncViewModel>> viewModelProvider;

  public SyncModule_ProvideSyncViewModelFactory(SyncModule module,
      Provider<SyncFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<SyncViewModel>> viewModelProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public SyncViewModel get() {
    // Both dependencies are read at call time, in argument order: fragment first, then the view
    // model provider.
    return provideSyncViewModel(module, fragmentProvider.get(), viewModelProvider.get());
  }

  public static SyncModule_ProvideSyncViewModelFactory create(SyncModule module,
      Provider<SyncFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<SyncViewModel>> viewModelProvider) {
    return new SyncModule_ProvideSyncViewModelFactory(module, fragmentProvider, viewModelProvider);
  }

  public static SyncViewModel provideSyncViewModel(SyncModule instance, SyncFragment fragment,
      InjectionViewModelProvider<SyncViewModel> viewModelProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a missing view model fails here during injection rather than later inside the fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideSyncViewModel(fragment, viewModelProvider));
  }
}
