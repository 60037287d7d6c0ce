/*
 * Dagger members injector for the feedback fragment. It sets the Android injector through the
 * DaggerFragment helper, then stores a Lazy view model built with DoubleCheck.lazy, which creates
 * the view model on the first get() and keeps returning that instance.
 */
package app.settings.inject;

import javax.inject.Provider;

import app.settings.viewmodel.SettingsViewModel;

import com.elrato.android.core.di.qualifiers.ViewModelInjection;

import com.elrato.android.settings.presentation.ui.fragments.FeedbackFragment;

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
public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<SettingsViewModel> viewModelProvider;

  /**
   * Stores the providers without calling them; values are requested only during injection.
   */
  public FeedbackFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SettingsViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SettingsViewModel> viewModelProvider) {
    return new FeedbackFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // The Android injector is resolved immediately, before the view model is set.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // A new Lazy is made per call, so memoization is scoped to this fragment instance.
    injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
  }

  /**
   * Sets the field directly; it must stay reachable from this package for the assignment to
   * compile.
   */
  @InjectedFieldSignature("com.elrato.android.settings.presentation.ui.fragments.FeedbackFragment.viewModel")
  @ViewModelInjection
  public static void injectViewModel(FeedbackFragment instance,
      Lazy<SettingsViewModel> viewModel) {
    instance.viewModel = viewModel;
  }
}
