/*
 * Obtains the SettingsViewModel for DataConnectionSettingsFragment by passing the fragment and an
 * InjectionViewModelProvider of SettingsViewModel to DataConnectionSettingsModule. get() resolves
 * both from their Providers and delegates to the static provideViewModel, which throws if the
 * module returns null. The qualifier metadata records the ViewModelInjection qualifier on this
 * binding.
 */
package app.settings.di;

import com.elrato.android.settings.presentation.ui.fragments.DataConnectionSettingsFragment;

import app.core.viewmodel.InjectionViewModelProvider;
import app.settings.viewmodel.SettingsViewModel;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
@DaggerGenerated
public final class ConnectionModuleViewModelFactory implements Factory<SettingsViewModel> {
  public final DataConnectionSettingsModule module;

  /**
   * Supplies the fragment the view model is requested for; it is read again on every get().
   */
  public final Provider<DataConnectionSettingsFragment> fragmentProvider;

  public final Provider<InjectionViewModelProvider<SettingsViewModel>> viewModelProvider;

  public ConnectionModuleViewModelFactory(DataConnectionSettingsModule module,
      Provider<DataConnectionSettingsFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<SettingsViewModel>> viewModelProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The fragment is resolved before the view-model provider, and both are requested anew on each
    // call, so this factory keeps no view model of its own.
    return provideViewModel(module, fragmentProvider.get(), viewModelProvider.get());
  }

  public static ConnectionModuleViewModelFactory create(DataConnectionSettingsModule module,
      Provider<DataConnectionSettingsFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<SettingsViewModel>> viewModelProvider) {
    return new ConnectionModuleViewModelFactory(module, fragmentProvider, viewModelProvider);
  }

  /**
   * Lets a caller holding the fragment and provider skip the Provider lookups. The null check is
   * the same as on the get() path.
   */
  public static SettingsViewModel provideViewModel(DataConnectionSettingsModule instance,
      DataConnectionSettingsFragment fragment,
      InjectionViewModelProvider<SettingsViewModel> viewModelProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsViewModel(fragment, viewModelProvider));
  }
}
