/*
 * Dagger binding factory that wraps an UploadQueueLocalDataSource into an UploadQueueRepository
 * via DashboardModule.provideUploadQueueRepository, resolving the data-source provider on every
 * get(). When that provider is the local data-source factory, each call here also builds a new
 * data source.
 */
package app.dashboard.di;

import javax.inject.Provider;
import app.uploadqueue.UploadQueueLocalDataSource;
import uploadqueuerepository.UploadQueueRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UploadQueueRepositoryFactory implements Factory<UploadQueueRepository> {
  public final DashboardModule module;

  public final Provider<UploadQueueLocalDataSource> mUploadQueueLocalDataSourceProvider;

  public UploadQueueRepositoryFactory(DashboardModule module,
      Provider<UploadQueueLocalDataSource> mUploadQueueLocalDataSourceProvider) {
    this.module = module;
    this.mUploadQueueLocalDataSourceProvider = mUploadQueueLocalDataSourceProvider;
  }

  @Override
  public UploadQueueRepository get() {
    return provideInstance(module, mUploadQueueLocalDataSourceProvider.get());
  }

  /**
   * Static construction path; stores the provider without resolving it.
   */
  public static UploadQueueRepositoryFactory create(DashboardModule module,
      Provider<UploadQueueLocalDataSource> mUploadQueueLocalDataSourceProvider) {
    return new UploadQueueRepositoryFactory(module, mUploadQueueLocalDataSourceProvider);
  }

  public static UploadQueueRepository provideInstance(DashboardModule instance,
      UploadQueueLocalDataSource mUploadQueueLocalDataSource) {
    // A null repository from the module surfaces as a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadQueueRepository(mUploadQueueLocalDataSource));
  }
}
