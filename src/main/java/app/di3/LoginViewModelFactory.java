/*
 * Supplies the LoginViewModel bound under the ViewModelInjection qualifier. get takes a
 * LoginFragment and an InjectionViewModelProvider for LoginViewModel from their providers.
 * LoginModule.provideLoginViewModel then resolves the view model from those two objects. The
 * fragment must already be available in the graph when get runs.
 */
package app.di3;

import viewmodel.LoginViewModel;
import com.elrato.android.login.presentation.ui.fragments.LoginFragment;
import app.core.viewmodel.InjectionViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
@DaggerGenerated
@ScopeMetadata
public final class LoginViewModelFactory implements Factory<LoginViewModel> {
  public final LoginModule module;

  /**
   * The fragment is requested afresh on each get, so the view model is resolved against whichever
   * fragment instance the provider yields at that moment.
   */
  public final javax.inject.Provider<LoginFragment> fragmentProvider;

  public final javax.inject.Provider<InjectionViewModelProvider<LoginViewModel>> viewModelProvider;

  public LoginViewModelFactory(LoginModule module,
      javax.inject.Provider<LoginFragment> fragmentProvider,
      javax.inject.Provider<InjectionViewModelProvider<LoginViewModel>> viewModelProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public LoginViewModel get() {
    return proxyProvideLoginViewModel(module, fragmentProvider.get(), viewModelProvider.get());
  }

  public static LoginViewModelFactory create(LoginModule module,
      javax.inject.Provider<LoginFragment> fragmentProvider,
      javax.inject.Provider<InjectionViewModelProvider<LoginViewModel>> viewModelProvider) {
    return new LoginViewModelFactory(module, fragmentProvider, viewModelProvider);
  }

  public static LoginViewModel proxyProvideLoginViewModel(LoginModule instance,
      LoginFragment fragment, InjectionViewModelProvider<LoginViewModel> viewModelProvider) {
    // Wraps the module call in a null check, so a null view model ends in a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginViewModel(fragment, viewModelProvider));
  }
}
