/*
 * Yields the ViewModelInjection-qualified AssetViewModel for LocationDetailsFragment. It passes
 * the fragment and an InjectionViewModelProvider for AssetViewModel, both resolved on every get(),
 * to LocationDetailsModule's provideLocationDetailsViewModel. The static proxy rejects null.
 */
package app.di4;

import com.elrato.android.assetmanagement.presentation.ui.fragments.LocationDetailsFragment;

import app.asset.viewmodel.AssetViewModel;
import app.core.viewmodel.InjectionViewModelProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * The ViewModelInjection qualifier means only injection points carrying it are matched to this
 * factory. A bare AssetViewModel request is not matched.
 */
@ScopeMetadata
@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
@DaggerGenerated
public final class LocationDetailsViewModelFactory implements Factory<AssetViewModel> {
  public final LocationDetailsModule module;

  public final Provider<LocationDetailsFragment> fragmentProvider;

  /**
   * Provides an InjectionViewModelProvider rather than the view model itself. get() resolves one
   * level and passes that provider object to the module.
   */
  public final Provider<InjectionViewModelProvider<AssetViewModel>> viewModelProvider;

  public LocationDetailsViewModelFactory(LocationDetailsModule module,
      Provider<LocationDetailsFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<AssetViewModel>> viewModelProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AssetViewModel get() {
    // The fragment is resolved before the view model provider. If obtaining the fragment throws,
    // the module is not called.
    return proxyProvideViewModel(module, fragmentProvider.get(), viewModelProvider.get());
  }

  public static LocationDetailsViewModelFactory create(LocationDetailsModule module,
      Provider<LocationDetailsFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<AssetViewModel>> viewModelProvider) {
    return new LocationDetailsViewModelFactory(module, fragmentProvider, viewModelProvider);
  }

  public static AssetViewModel proxyProvideViewModel(LocationDetailsModule instance,
      LocationDetailsFragment fragment,
      InjectionViewModelProvider<AssetViewModel> viewModelProvider) {
    // Calls provideLocationDetailsViewModel. A null result becomes a NullPointerException rather
    // than an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationDetailsViewModel(fragment, viewModelProvider));
  }
}
