/*
 * Dagger binding factory that supplies an UploadQueueSource, built by
 * DashboardModule.provideUploadQueueUseCase from an UploadQueueRepository; the bound type is
 * UploadQueueSource even though the module method and the factory are named for a use case.
 */
package app.dashboard.di;

import javax.inject.Provider;
import app.upload.UploadQueueSource;
import uploadqueuerepository.UploadQueueRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UploadQueueUseCaseFactory implements Factory<UploadQueueSource> {
  public final DashboardModule module;

  public final Provider<UploadQueueRepository> mUploadQueueRepositoryProvider;

  public UploadQueueUseCaseFactory(DashboardModule module,
      Provider<UploadQueueRepository> mUploadQueueRepositoryProvider) {
    this.module = module;
    this.mUploadQueueRepositoryProvider = mUploadQueueRepositoryProvider;
  }

  @Override
  public UploadQueueSource get() {
    // The repository provider is resolved on every call and its result is passed straight to the
    // module.
    return provideInstance(module, mUploadQueueRepositoryProvider.get());
  }

  public static UploadQueueUseCaseFactory create(DashboardModule module,
      Provider<UploadQueueRepository> mUploadQueueRepositoryProvider) {
    return new UploadQueueUseCaseFactory(module, mUploadQueueRepositoryProvider);
  }

  public static UploadQueueSource provideInstance(DashboardModule instance,
      UploadQueueRepository mUploadQueueRepository) {
    // Null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadQueueUseCase(mUploadQueueRepository));
  }
}
