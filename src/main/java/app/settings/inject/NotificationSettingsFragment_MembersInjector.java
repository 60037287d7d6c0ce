/*
 * Dagger members injector for the notification settings fragment. It sets the fragment's Android
 * injector through the DaggerFragment helper, then a Lazy view model from DoubleCheck.lazy, which
 * defers creation until the first get() and memoizes the result.
 */
package app.settings.inject;

import javax.inject.Provider;

import app.settings.viewmodel.SettingsViewModel;

import com.elrato.android.core.di.qualifiers.ViewModelInjection;

import com.elrato.android.settings.presentation.ui.fragments.NotificationSettingsFragment;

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
public final class NotificationSettingsFragment_MembersInjector implements MembersInjector<NotificationSettingsFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<SettingsViewModel> viewModelProvider;

  /**
   * The providers are stored untouched until injectMembers asks them for values.
   */
  public NotificationSettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SettingsViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NotificationSettingsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SettingsViewModel> viewModelProvider) {
    return new NotificationSettingsFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsFragment instance) {
    // This value is taken from its provider at once, unlike the deferred view model below.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // A new Lazy per injection keeps the memoized view model tied to one fragment instance.
    injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
  }

  /**
   * Writes the fragment field directly, so that field must remain accessible from this package.
   */
  @InjectedFieldSignature("com.elrato.android.settings.presentation.ui.fragments.NotificationSettingsFragment.viewModel")
  @ViewModelInjection
  public static void injectViewModel(NotificationSettingsFragment instance,
      Lazy<SettingsViewModel> viewModel) {
    instance.viewModel = viewModel;
  }
}
