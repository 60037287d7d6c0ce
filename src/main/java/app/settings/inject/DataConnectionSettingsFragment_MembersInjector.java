/*
 * Dagger members injector for the data-connection settings fragment. It hands the fragment an
 * Android injector through the DaggerFragment helper and then a lazily resolved view model.
 * DoubleCheck.lazy defers creating the view model until the first get() and then returns that same
 * instance.
 */
package app.settings.inject;

import javax.inject.Provider;

import app.settings.viewmodel.SettingsViewModel;

import com.elrato.android.core.di.qualifiers.ViewModelInjection;

import com.elrato.android.settings.presentation.ui.fragments.DataConnectionSettingsFragment;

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
public final class DataConnectionSettingsFragment_MembersInjector implements MembersInjector<DataConnectionSettingsFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<SettingsViewModel> viewModelProvider;

  /**
   * Only keeps the providers; no object is created before injectMembers.
   */
  public DataConnectionSettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SettingsViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DataConnectionSettingsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SettingsViewModel> viewModelProvider) {
    return new DataConnectionSettingsFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(DataConnectionSettingsFragment instance) {
    // This step runs first and asks its provider for a value right away on every injection.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // A fresh Lazy per call gives each fragment instance its own memoized view model.
    injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
  }

  /**
   * Writes straight to the fragment field, which must therefore remain visible to this package.
   */
  @InjectedFieldSignature("com.elrato.android.settings.presentation.ui.fragments.DataConnectionSettingsFragment.viewModel")
  @ViewModelInjection
  public static void injectViewModel(DataConnectionSettingsFragment instance,
      Lazy<SettingsViewModel> viewModel) {
    instance.viewModel = viewModel;
  }
}
