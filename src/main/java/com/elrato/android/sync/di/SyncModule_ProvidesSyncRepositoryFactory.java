/*
 * Supplies the SyncRepository by passing a SyncRemoteDataSource to
 * SyncModule.providesSyncRepository. get pulls the data source from its provider and delegates to
 * the static helper, which rejects a null result. The repository it returns is the input type the
 * sync use case factory takes.
 */
package com.elrato.android.sync.di;

import javax.inject.Provider;

import com.elrato.android.sync.data.remote.SyncRemoteDataSource;
import com.elrato.android.sync.data.repo.SyncRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncModule_ProvidesSyncRepositoryFactory implements Factory<SyncRepository> {
  private final SyncModule module;

  private final Provider<SyncRemoteDataSource> mSyncRemoteDataSourceProvider;

  public SyncModule_ProvidesSyncRepositoryFactory(SyncModule module,
      Provider<SyncRemoteDataSource> mSyncRemoteDataSourceProvider) {
    this.module = module;
    this.mSyncRemoteDataSourceProvider = mSyncRemoteDataSourceProvider;
  }

  @Override
  public SyncRepository get() {
    // Getting the data source here triggers that provider, and so can build the remote data source
    // and its dependencies each time.
    return providesSyncRepository(module, mSyncRemoteDataSourceProvider.get());
  }

  public static SyncModule_ProvidesSyncRepositoryFactory create(SyncModule module,
      Provider<SyncRemoteDataSource> mSyncRemoteDataSourceProvider) {
    return new SyncModule_ProvidesSyncRepositoryFactory(module, mSyncRemoteDataSourceProvider);
  }

  public static SyncRepository providesSyncRepository(SyncModule instance,
      SyncRemoteDataSource mSyncRemoteDataSource) {
    // Fails with NullPointerException if the module produces no repository.
    return Preconditions.checkNotNullFromProvides(instance.providesSyncRepository(mSyncRemoteDataSource));
  }
}
