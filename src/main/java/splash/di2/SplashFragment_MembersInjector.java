package splash.di2;

import core.qualifiers.Qualifier;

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

import I4.c_2;

@DaggerGenerated
@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  /**
   * Holds providers only; values are fetched when injectMembers runs.
   */
  public final c_2<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final c_2<SplashViewModel> viewModelProvider;

  public SplashFragment_MembersInjector(
      c_2<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      c_2<SplashViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SplashFragment> create(
      c_2<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      c_2<SplashViewModel> viewModelProvider) {
    return new SplashFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // Sets the Android injector through DaggerFragment's own injector before assigning the view
    // model.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // DoubleCheck.lazy defers creating the view model until first get() and then returns that same
    // instance on each later call.
    injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
  }

  @Qualifier
  @InjectedFieldSignature("com.elrato.android.splash.presentation.ui.fragments.SplashFragment.viewModel")
  public static void injectViewModel(SplashFragment instance, Lazy<SplashViewModel> viewModel) {
    // Assigned directly from another package, so SplashFragment.viewModel must stay public and
    // typed Lazy<SplashViewModel>.
    instance.viewModel = viewModel;
  }
}
