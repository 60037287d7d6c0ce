/*
 * Dagger members injector for the change-password fragment: it first sets the fragment's Android
 * injector through the DaggerFragment helper, then sets its view model field. The view model is
 * wrapped in DoubleCheck.lazy, so it is only created on the first get() and that same instance is
 * returned afterwards.
 */
package app.settings.inject;

import javax.inject.Provider;

import app.settings.viewmodel.SettingsViewModel;

import com.elrato.android.core.di.qualifiers.ViewModelInjection;

import com.elrato.android.settings.presentation.ui.fragments.ChangePasswordFragment;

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
public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<SettingsViewModel> viewModelProvider;

  /**
   * The providers are only stored here; nothing is requested from them until injectMembers runs.
   */
  public ChangePasswordFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SettingsViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SettingsViewModel> viewModelProvider) {
    return new ChangePasswordFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // The Android injector is fetched eagerly on every injection, while the view model stays
    // deferred.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each call builds a new Lazy, so the memoized view model belongs to this fragment instance.
    injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
  }

  /**
   * Assigns the field directly, so it has to stay accessible from this package.
   */
  @InjectedFieldSignature("com.elrato.android.settings.presentation.ui.fragments.ChangePasswordFragment.viewModel")
  @ViewModelInjection
  public static void injectViewModel(ChangePasswordFragment instance,
      Lazy<SettingsViewModel> viewModel) {
    instance.viewModel = viewModel;
  }
}
