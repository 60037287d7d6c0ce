/*
 * Supplies an UploadQueueRepository. get() resolves the local data source provider once, then
 * passes the result to the static provideRepository. That method delegates to the module's
 * provideUploadQueueRepository and turns a null return into a NullPointerException.
 */
package app.uploadqueue.di;

import app.uploadqueue.UploadQueueLocalDataSource;
import repository.UploadQueueRepository;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UploadQueueRepositoryFactory implements Factory<UploadQueueRepository> {
  public final UploadQueueModule module;

  public final Provider<UploadQueueLocalDataSource> localDataSourceProvider;

  public UploadQueueRepositoryFactory(UploadQueueModule module,
      Provider<UploadQueueLocalDataSource> localDataSourceProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public UploadQueueRepository get() {
    // The factory caches nothing, so each call resolves the data source again and asks the module
    // for a repository again.
    return provideRepository(module, localDataSourceProvider.get());
  }

  /**
   * Does the same as the constructor, so callers can wire the factory through a static method.
   */
  public static UploadQueueRepositoryFactory create(UploadQueueModule module,
      Provider<UploadQueueLocalDataSource> localDataSourceProvider) {
    return new UploadQueueRepositoryFactory(module, localDataSourceProvider);
  }

  public static UploadQueueRepository provideRepository(UploadQueueModule instance,
      UploadQueueLocalDataSource localDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideUploadQueueRepository(localDataSource));
  }
}
