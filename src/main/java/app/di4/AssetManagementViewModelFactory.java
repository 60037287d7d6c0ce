/*
 * Yields the AssetViewModel bound under the ViewModelInjection qualifier. It gives the module an
 * AssetManagementFragment and an InjectionViewModelProvider for AssetViewModel, and the module's
 * provideAssetManagementViewModel turns them into the view model. Both inputs are resolved from
 * providers on each get(), fragment first. The static proxy rejects a null result.
 */
package app.di4;

import com.elrato.android.assetmanagement.presentation.ui.fragments.AssetManagementFragment;

import app.asset.viewmodel.AssetViewModel;
import app.core.viewmodel.InjectionViewModelProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Because of this qualifier, only injection points marked ViewModelInjection are matched to this
 * factory. A plain AssetViewModel request does not match it.
 */
@ScopeMetadata
@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
@DaggerGenerated
public final class AssetManagementViewModelFactory implements Factory<AssetViewModel> {
  public final AssetManagementModule module;

  public final Provider<AssetManagementFragment> fragmentProvider;

  /**
   * This field holds a provider of the InjectionViewModelProvider, not of the view model. get()
   * unwraps one level and hands the InjectionViewModelProvider itself to the module.
   */
  public final Provider<InjectionViewModelProvider<AssetViewModel>> viewModelProvider;

  public AssetManagementViewModelFactory(AssetManagementModule module,
      Provider<AssetManagementFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<AssetViewModel>> viewModelProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AssetViewModel get() {
    // The fragment is resolved before the view model provider. If the fragment cannot be supplied,
    // the module is not called.
    return proxyProvideViewModel(module, fragmentProvider.get(), viewModelProvider.get());
  }

  public static AssetManagementViewModelFactory create(AssetManagementModule module,
      Provider<AssetManagementFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<AssetViewModel>> viewModelProvider) {
    return new AssetManagementViewModelFactory(module, fragmentProvider, viewModelProvider);
  }

  public static AssetViewModel proxyProvideViewModel(AssetManagementModule instance,
      AssetManagementFragment fragment, InjectionViewModelProvider<AssetViewModel> viewModelProvider) {
    // A null view model from provideAssetManagementViewModel becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetManagementViewModel(fragment, viewModelProvider));
  }
}
