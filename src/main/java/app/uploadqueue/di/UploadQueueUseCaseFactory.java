/*
 * Supplies an UploadQueueSource. get() resolves the repository provider and passes the result to
 * provideUseCase. That method calls the module's provideUploadQueueInteractor and fails with
 * NullPointerException on a null result.
 */
package app.uploadqueue.di;

import app.upload.UploadQueueSource;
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
public final class UploadQueueUseCaseFactory implements Factory<UploadQueueSource> {
  public final UploadQueueModule module;

  public final Provider<UploadQueueRepository> repositoryProvider;

  public UploadQueueUseCaseFactory(UploadQueueModule module,
      Provider<UploadQueueRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UploadQueueSource get() {
    // The repository is fetched on every call, so if its provider returns fresh instances, each
    // UploadQueueSource gets its own repository.
    return provideUseCase(module, repositoryProvider.get());
  }

  public static UploadQueueUseCaseFactory create(UploadQueueModule module,
      Provider<UploadQueueRepository> repositoryProvider) {
    return new UploadQueueUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Static so that the module call and the null check can be used without a factory instance.
   */
  public static UploadQueueSource provideUseCase(UploadQueueModule instance,
      UploadQueueRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideUploadQueueInteractor(repository));
  }
}
