/*
 * Obtains the SettingsViewModel for FeedbackFragment by passing the fragment and an
 * InjectionViewModelProvider of SettingsViewModel to FeedbackSettingsModule. get() resolves both
 * from their Providers and delegates to the static provideViewModel, which throws if the module
 * returns null. The qualifier metadata records the ViewModelInjection qualifier on this binding.
 */
package app.settings.di;

import com.elrato.android.settings.presentation.ui.fragments.FeedbackFragment;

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
public final class FeedbackModuleViewModelFactory implements Factory<SettingsViewModel> {
  public final FeedbackSettingsModule module;

  public final Provider<FeedbackFragment> fragmentProvider;

  public final Provider<InjectionViewModelProvider<SettingsViewModel>> viewModelProvider;

  public FeedbackModuleViewModelFactory(FeedbackSettingsModule module,
      Provider<FeedbackFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<SettingsViewModel>> viewModelProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The fragment is resolved before the view-model provider, and both are requested again on
    // each call; no view model is held here.
    return provideViewModel(module, fragmentProvider.get(), viewModelProvider.get());
  }

  public static FeedbackModuleViewModelFactory create(FeedbackSettingsModule module,
      Provider<FeedbackFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<SettingsViewModel>> viewModelProvider) {
    return new FeedbackModuleViewModelFactory(module, fragmentProvider, viewModelProvider);
  }

  /**
   * Static so a caller already holding the fragment and provider can skip the Provider lookups;
   * the null check matches the get() path.
   */
  public static SettingsViewModel provideViewModel(FeedbackSettingsModule instance,
      FeedbackFragment fragment,
      InjectionViewModelProvider<SettingsViewModel> viewModelProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsViewModel(fragment, viewModelProvider));
  }
}
