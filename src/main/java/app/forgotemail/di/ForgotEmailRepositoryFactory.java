/*
 * Supplies ForgotEmailRepository for Dagger. get() pulls a remote data source from its provider
 * and passes it to the module's provideForgotEmailRepository method. This class keeps no instance,
 * so each get() also asks that provider again. The static create() and proxyProvideRepository
 * mirror the instance path, for wiring and for direct calls.
 */
package app.forgotemail.di;

import app.remote.ForgotEmailRepository;
import app.remote.source.ForgotEmailRemoteDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ForgotEmailRepositoryFactory implements Factory<ForgotEmailRepository> {
  public final ForgotEmailModule module;

  public final Provider<ForgotEmailRemoteDataSource> remoteDataSourceProvider;

  public ForgotEmailRepositoryFactory(ForgotEmailModule module,
      Provider<ForgotEmailRemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ForgotEmailRepository get() {
    // The provider is only queried here, so building this factory does not yet create a data
    // source.
    return proxyProvideRepository(module, remoteDataSourceProvider.get());
  }

  public static ForgotEmailRepositoryFactory create(ForgotEmailModule module,
      Provider<ForgotEmailRemoteDataSource> remoteDataSourceProvider) {
    return new ForgotEmailRepositoryFactory(module, remoteDataSourceProvider);
  }

  public static ForgotEmailRepository proxyProvideRepository(ForgotEmailModule instance,
      ForgotEmailRemoteDataSource remoteDataSource) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideForgotEmailRepository(remoteDataSource));
  }
}
