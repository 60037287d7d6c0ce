/*
 * Supplies the SyncUseCase by passing a SyncRepository to SyncModule.providesSyncUseCase. Each get
 * call fetches the repository from its provider and delegates to the static helper, which throws
 * if the module returns null. SyncUseCase is the type that SyncViewModel_Factory takes.
 */
package com.elrato.android.sync.di;

import javax.inject.Provider;

import com.elrato.android.sync.data.repo.SyncRepository;
import com.elrato.android.sync.domain.SyncUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncModule_ProvidesSyncUseCaseFactory implements Factory<SyncUseCase> {
  private final SyncModule module;

  private final Provider<SyncRepository> mSyncRepositoryProvider;

  public SyncModule_ProvidesSyncUseCaseFactory(SyncModule module,
      Provider<SyncRepository> mSyncRepositoryProvider) {
    this.module = module;
    this.mSyncRepositoryProvider = mSyncRepositoryProvider;
  }

  @Override
  public SyncUseCase get() {
    // Fetching the repository here can start the chain behind it: repository, then remote data
    // source, then the REST service and response handler.
    return providesSyncUseCase(module, mSyncRepositoryProvider.get());
  }

  public static SyncModule_ProvidesSyncUseCaseFactory create(SyncModule module,
      Provider<SyncRepository> mSyncRepositoryProvider) {
    return new SyncModule_ProvidesSyncUseCaseFactory(module, mSyncRepositoryProvider);
  }

  public static SyncUseCase providesSyncUseCase(SyncModule instance,
      SyncRepository mSyncRepository) {
    // Null from the module method is turned into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSyncUseCase(mSyncRepository));
  }
}
