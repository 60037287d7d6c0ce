/*
 * Dagger members injector for the personal-details fragment, which has only a view model to set
 * and no Android injector step. The view model is wrapped in DoubleCheck.lazy, so it is created on
 * the first get() and the same instance is returned after that.
 */
package app.settings.inject;

import javax.inject.Provider;

import app.settings.viewmodel.SettingsViewModel;

import com.elrato.android.core.di.qualifiers.ViewModelInjection;

import com.elrato.android.settings.presentation.ui.fragments.PersonalDetailsFragment;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
public final class PersonalDetailsFragment_MembersInjector implements MembersInjector<PersonalDetailsFragment> {
  public final Provider<SettingsViewModel> viewModelProvider;

  /**
   * The provider is only kept; it is not called before injection.
   */
  public PersonalDetailsFragment_MembersInjector(Provider<SettingsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PersonalDetailsFragment> create(
      Provider<SettingsViewModel> viewModelProvider) {
    return new PersonalDetailsFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PersonalDetailsFragment instance) {
    // Wraps the provider anew on each call, so the memoized view model is per fragment instance.
    injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
  }

  /**
   * Assigns the field directly, which requires it to be accessible from this package.
   */
  @InjectedFieldSignature("com.elrato.android.settings.presentation.ui.fragments.PersonalDetailsFragment.viewModel")
  @ViewModelInjection
  public static void injectViewModel(PersonalDetailsFragment instance,
      Lazy<SettingsViewModel> viewModel) {
    instance.viewModel = viewModel;
  }
}
