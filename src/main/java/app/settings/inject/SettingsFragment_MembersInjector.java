/*
 * Dagger members injector for the main settings fragment. It first gives the fragment an Android
 * injector through the DaggerFragment helper, then a view model behind DoubleCheck.lazy, which
 * builds the view model on the first get() and reuses it on later calls.
 */
package app.settings.inject;

import javax.inject.Provider;

import app.settings.viewmodel.SettingsViewModel;

import com.elrato.android.core.di.qualifiers.ViewModelInjection;

import com.elrato.android.settings.presentation.ui.fragments.SettingsFragment;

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
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<SettingsViewModel> viewModelProvider;

  /**
   * Keeps both providers without asking them for anything until injectMembers runs.
   */
  public SettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SettingsViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SettingsViewModel> viewModelProvider) {
    return new SettingsFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The Android injector is requested eagerly on every injection.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each call creates its own Lazy, so a fragment instance memoizes its own view model.
    injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
  }

  /**
   * Sets the field directly, so it has to stay visible to this package.
   */
  @InjectedFieldSignature("com.elrato.android.settings.presentation.ui.fragments.SettingsFragment.viewModel")
  @ViewModelInjection
  public static void injectViewModel(SettingsFragment instance,
      Lazy<SettingsViewModel> viewModel) {
    instance.viewModel = viewModel;
  }
}
