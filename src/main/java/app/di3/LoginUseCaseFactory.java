/*
 * Turns a LoginRepository into a LoginUseCase through LoginModule.provideLoginUseCase, the last
 * step of the login chain that starts at the data source factories. get pulls the repository from
 * its provider on every call, so each use case receives whatever repository that provider yields
 * at that moment.
 */
package app.di3;

import app.account.repository.LoginRepository;
import usecase.LoginUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class LoginUseCaseFactory implements Factory<LoginUseCase> {
  public final LoginModule module;

  public final javax.inject.Provider<LoginRepository> loginRepositoryProvider;

  public LoginUseCaseFactory(LoginModule module,
      javax.inject.Provider<LoginRepository> loginRepositoryProvider) {
    this.module = module;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public LoginUseCase get() {
    return proxyProvideLoginUseCase(module, loginRepositoryProvider.get());
  }

  public static LoginUseCaseFactory create(LoginModule module,
      javax.inject.Provider<LoginRepository> loginRepositoryProvider) {
    return new LoginUseCaseFactory(module, loginRepositoryProvider);
  }

  public static LoginUseCase proxyProvideLoginUseCase(LoginModule instance,
      LoginRepository loginRepository) {
    // A null from the module method raises a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginUseCase(loginRepository));
  }
}
