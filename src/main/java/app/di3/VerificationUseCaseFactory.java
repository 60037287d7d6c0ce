/*
 * Converts the verification repository, typed app.auth3.AuthService, into a VerificationService
 * through LoginModule.provideVerificationUseCase. This ends the verification chain the same way
 * LoginUseCaseFactory ends the login chain. get asks the provider for a repository on each call
 * and builds one service from it.
 */
package app.di3;

import verification.VerificationService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class VerificationUseCaseFactory implements Factory<VerificationService> {
  public final LoginModule module;

  /**
   * Typed with the fully qualified app.auth3.AuthService, which is what
   * VerificationRepositoryFactory produces, not the app.auth2 type used by the remote source.
   */
  public final javax.inject.Provider<app.auth3.AuthService> mVerificationRepositoryProvider;

  public VerificationUseCaseFactory(LoginModule module,
      javax.inject.Provider<app.auth3.AuthService> mVerificationRepositoryProvider) {
    this.module = module;
    this.mVerificationRepositoryProvider = mVerificationRepositoryProvider;
  }

  @Override
  public VerificationService get() {
    return proxyProvideVerificationUseCase(module, mVerificationRepositoryProvider.get());
  }

  public static VerificationUseCaseFactory create(LoginModule module,
      javax.inject.Provider<app.auth3.AuthService> mVerificationRepositoryProvider) {
    return new VerificationUseCaseFactory(module, mVerificationRepositoryProvider);
  }

  /**
   * Static form for callers holding a app.auth3.AuthService already, with no factory instance
   * needed.
   */
  public static VerificationService proxyProvideVerificationUseCase(LoginModule instance,
      app.auth3.AuthService verificationRepository) {
    // A null from the module method surfaces as a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideVerificationUseCase(verificationRepository));
  }
}
