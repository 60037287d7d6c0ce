/*
 * Supplies an AssetViewModel by asking AssetDetailsModule to build it from an AssetDetailsFragment
 * and an InjectionViewModelProvider. get() resolves both providers on each call and passes the
 * values, with the held module, to the static proxy. The proxy calls provideAssetDetailsViewModel
 * and rejects a null result.
 */
package app.di4;

import com.elrato.android.assetmanagement.presentation.ui.fragments.AssetDetailsFragment;

import app.asset.viewmodel.AssetViewModel;
import app.core.viewmodel.InjectionViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata is empty, so the binding is unscoped and this class keeps no view model
 * between calls.
 */
@ScopeMetadata
@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
@DaggerGenerated
public final class AssetDetailsViewModelFactory implements Factory<AssetViewModel> {
  public final AssetDetailsModule module;

  public final Provider<AssetDetailsFragment> fragmentProvider;

  public final Provider<InjectionViewModelProvider<AssetViewModel>> viewModelProvider;

  public AssetDetailsViewModelFactory(AssetDetailsModule module,
      Provider<AssetDetailsFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<AssetViewModel>> viewModelProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AssetViewModel get() {
    // The fragment is resolved before the view-model provider, which matches the parameter order
    // of provideAssetDetailsViewModel.
    return proxyProvideAssetDetailsViewModel(module, fragmentProvider.get(), viewModelProvider.get());
  }

  public static AssetDetailsViewModelFactory create(AssetDetailsModule module,
      Provider<AssetDetailsFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<AssetViewModel>> viewModelProvider) {
    return new AssetDetailsViewModelFactory(module, fragmentProvider, viewModelProvider);
  }

  public static AssetViewModel proxyProvideAssetDetailsViewModel(AssetDetailsModule instance,
      AssetDetailsFragment fragment,
      InjectionViewModelProvider<AssetViewModel> viewModelProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // view model cannot reach the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetDetailsViewModel(fragment, viewModelProvider));
  }
}
