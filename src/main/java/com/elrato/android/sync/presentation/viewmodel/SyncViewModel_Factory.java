/*
 * Builds SyncViewModel objects by taking a SyncUseCase from the held provider on each get call and
 * passing it to the constructor through newInstance.
 */
package com.elrato.android.sync.presentation.viewmodel;

import javax.inject.Provider;

import com.elrato.android.sync.domain.SyncUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncViewModel_Factory implements Factory<SyncViewModel> {
  private final Provider<SyncUseCase> mSyncUseCaseProvider;

  public SyncViewModel_Factory(Provider<SyncUseCase> mSyncUseCaseProvider) {
    this.mSyncUseCaseProvider = mSyncUseCaseProvider;
  }

  @Override
  public SyncViewModel get() {
    // A new view model is built on each call. Reuse happens only through a wrapper such as the
    // fragment's Lazy.
    return newInstance(mSyncUseCaseProvider.get());
  }

  public static SyncViewModel_Factory create(Provider<SyncUseCase> mSyncUseCaseProvider) {
    return new SyncViewModel_Factory(mSyncUseCaseProvider);
  }

  public static SyncViewModel newInstance(SyncUseCase mSyncUseCase) {
    return new SyncViewModel(mSyncUseCase);
  }
}
