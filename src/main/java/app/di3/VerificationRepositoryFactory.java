/*
 * Assembles the verification repository, exposed as app.auth3.AuthService, via
 * LoginModule.provideVerificationRepository. Its inputs are the verification remote source (an
 * app.auth2.AuthService), the verification local source (a CacheWriter) and an Android Context.
 * Two unrelated types share the simple name AuthService here: the imported one is the input and
 * the fully qualified app.auth3 one is the output, so take care when editing signatures. The
 * output is the input VerificationUseCaseFactory expects.
 */
package app.di3;

import android.content.Context;
import app.auth2.AuthService;
import app.cache.writer.CacheWriter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No qualifier or scope is recorded, so the app.auth3.AuthService type alone identifies this
 * binding.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class VerificationRepositoryFactory implements Factory<app.auth3.AuthService> {
  public final LoginModule module;

  /**
   * Provides the imported app.auth2.AuthService, the type VerificationRemoteDataSourceFactory
   * yields.
   */
  public final javax.inject.Provider<AuthService> mVerificationRemoteDataSourceProvider;

  public final javax.inject.Provider<CacheWriter> mVerificationLocalDataSourceProvider;

  public final javax.inject.Provider<Context> contextProvider;

  public VerificationRepositoryFactory(LoginModule module,
      javax.inject.Provider<AuthService> mVerificationRemoteDataSourceProvider,
      javax.inject.Provider<CacheWriter> mVerificationLocalDataSourceProvider,
      javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.mVerificationRemoteDataSourceProvider = mVerificationRemoteDataSourceProvider;
    this.mVerificationLocalDataSourceProvider = mVerificationLocalDataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public app.auth3.AuthService get() {
    // Resolves remote, local and context in that order on every call, then delegates to the static
    // proxy.
    return proxyProvideVerificationRepository(module, mVerificationRemoteDataSourceProvider.get(), mVerificationLocalDataSourceProvider.get(), contextProvider.get());
  }

  public static VerificationRepositoryFactory create(LoginModule module,
      javax.inject.Provider<AuthService> mVerificationRemoteDataSourceProvider,
      javax.inject.Provider<CacheWriter> mVerificationLocalDataSourceProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new VerificationRepositoryFactory(module, mVerificationRemoteDataSourceProvider, mVerificationLocalDataSourceProvider, contextProvider);
  }

  public static app.auth3.AuthService proxyProvideVerificationRepository(LoginModule instance,
      AuthService verificationRemoteDataSource, CacheWriter verificationLocalDataSource,
      Context context) {
    // Throws a NullPointerException if provideVerificationRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideVerificationRepository(verificationRemoteDataSource, verificationLocalDataSource, context));
  }
}
