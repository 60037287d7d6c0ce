/*
 * Builds the LoginRepository, where the remote and local login sources meet. get resolves an
 * AuthRepository, a ConfigCacheWriter and an Android Context, and
 * LoginModule.provideLoginRepository combines them. The first two are the types
 * LoginRemoteDataSourceFactory and LoginLocalDataSourceFactory produce. The result is the type
 * LoginUseCaseFactory consumes.
 */
package app.di3;

import android.content.Context;
import app.account.repository.LoginRepository;
import app.auth.AuthRepository;
import app.cache.writer.ConfigCacheWriter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class LoginRepositoryFactory implements Factory<LoginRepository> {
  public final LoginModule module;

  public final javax.inject.Provider<AuthRepository> loginRemoteDataSourceProvider;

  public final javax.inject.Provider<ConfigCacheWriter> loginLocalDataSourceProvider;

  public final javax.inject.Provider<Context> contextProvider;

  public LoginRepositoryFactory(LoginModule module,
      javax.inject.Provider<AuthRepository> loginRemoteDataSourceProvider,
      javax.inject.Provider<ConfigCacheWriter> loginLocalDataSourceProvider,
      javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.loginRemoteDataSourceProvider = loginRemoteDataSourceProvider;
    this.loginLocalDataSourceProvider = loginLocalDataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginRepository get() {
    // Dependencies are resolved in the order remote, local, context. Nothing is scoped in this
    // class, so whether the remote and local sources are shared between repositories depends on
    // the providers passed in.
    return proxyProvideLoginRepository(module, loginRemoteDataSourceProvider.get(), loginLocalDataSourceProvider.get(), contextProvider.get());
  }

  public static LoginRepositoryFactory create(LoginModule module,
      javax.inject.Provider<AuthRepository> loginRemoteDataSourceProvider,
      javax.inject.Provider<ConfigCacheWriter> loginLocalDataSourceProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new LoginRepositoryFactory(module, loginRemoteDataSourceProvider, loginLocalDataSourceProvider, contextProvider);
  }

  public static LoginRepository proxyProvideLoginRepository(LoginModule instance,
      AuthRepository loginRemoteDataSource, ConfigCacheWriter loginLocalDataSource,
      Context context) {
    // Fails with a NullPointerException if provideLoginRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginRepository(loginRemoteDataSource, loginLocalDataSource, context));
  }
}
