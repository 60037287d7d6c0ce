/*
 * Dagger members injector for the geo-location settings fragment. It injects the Android injector
 * through the DaggerFragment helper first, then a view model wrapped by DoubleCheck.lazy. The
 * wrapper creates the view model on the first get() and hands back that same object afterwards.
 */
package app.settings.inject;

import javax.inject.Provider;

import app.settings.viewmodel.SettingsViewModel;

import com.elrato.android.core.di.qualifiers.ViewModelInjection;

import com.elrato.android.settings.presentation.ui.fragments.GeoLocationSettingsFragment;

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
public final class GeoLocationSettingsFragment_MembersInjector implements MembersInjector<GeoLocationSettingsFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<SettingsViewModel> viewModelProvider;

  /**
   * Just holds the providers; calling them is left to injectMembers.
   */
  public GeoLocationSettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SettingsViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<GeoLocationSettingsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SettingsViewModel> viewModelProvider) {
    return new GeoLocationSettingsFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(GeoLocationSettingsFragment instance) {
    // Resolved eagerly: the provider is queried on every injection.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each injection wraps the provider in a new Lazy, so the cached view model is per fragment
    // instance.
    injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
  }

  /**
   * Direct field assignment, so the fragment field has to be accessible from this package.
   */
  @InjectedFieldSignature("com.elrato.android.settings.presentation.ui.fragments.GeoLocationSettingsFragment.viewModel")
  @ViewModelInjection
  public static void injectViewModel(GeoLocationSettingsFragment instance,
      Lazy<SettingsViewModel> viewModel) {
    instance.viewModel = viewModel;
  }
}
