/*
 * Dagger members injector that fills the injected fields of a SplashFragment. injectMembers first
 * sets the Android injector through DaggerFragment_MembersInjector, then stores a Lazy built from
 * the SplashViewModel provider in the fragment's viewModel field. Because DoubleCheck.lazy wraps
 * the provider, the view model is requested only on the first Lazy.get and that instance is
 * returned afterwards.
 */
package splash.di2;

import com.elrato.android.core.di.qualifiers.ViewModelInjection;

import splash.viewmodel.SplashViewModel;

import com.elrato.android.splash.presentation.ui.fragments.SplashFragment;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<SplashViewModel> viewModelProvider;

  public SplashFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SplashViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<SplashFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SplashViewModel> viewModelProvider) {
    return new SplashFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // The Android injector is read eagerly, while the view model stays deferred behind the Lazy.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // DoubleCheck.lazy gives a memoizing Lazy, so one SplashViewModel serves every later get on
    // this fragment.
    injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
  }

  @ViewModelInjection
  @InjectedFieldSignature("com.elrato.android.splash.presentation.ui.fragments.SplashFragment.viewModel")
  public static void injectViewModel(SplashFragment instance, Lazy<SplashViewModel> viewModel) {
    instance.viewModel = viewModel;
  }
}
