/*
 * A Dagger factory that builds a MapsViewModel from a MapsFragment and an
 * InjectionViewModelProvider for that view model, delegating to the module's provideMapsViewModel.
 * Its binding carries the qualifier recorded in its qualifier metadata. It is therefore requested
 * under that qualifier rather than as a plain MapsViewModel.
 */
package maps.di;

import com.elrato.android.maps.presentation.ui.fragments.MapsFragment;

import app.maps.viewmodel.MapsViewModel;
import app.core.viewmodel.InjectionViewModelProvider;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
@DaggerGenerated
public final class MapsViewModelFactory_Provider implements Factory<MapsViewModel> {
  public final MapsModule module;

  public final Provider<MapsFragment> fragmentProvider;

  public final Provider<InjectionViewModelProvider<MapsViewModel>> viewModelProvider;

  public MapsViewModelFactory_Provider(MapsModule module,
      Provider<MapsFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<MapsViewModel>> viewModelProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Both providers are called on every get(). This class stores nothing between calls, so whether
   * the same view model comes back each time depends on the module method and the view-model
   * provider.
   */
  @Override
  public MapsViewModel get() {
    return proxyProvideMapsViewModel(module, fragmentProvider.get(), viewModelProvider.get());
  }

  public static MapsViewModelFactory_Provider create(MapsModule module,
      Provider<MapsFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<MapsViewModel>> viewModelProvider) {
    return new MapsViewModelFactory_Provider(module, fragmentProvider, viewModelProvider);
  }

  public static MapsViewModel proxyProvideMapsViewModel(MapsModule instance,
      MapsFragment fragment,
      InjectionViewModelProvider<MapsViewModel> viewModelProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapsViewModel(fragment, viewModelProvider));
  }
}
