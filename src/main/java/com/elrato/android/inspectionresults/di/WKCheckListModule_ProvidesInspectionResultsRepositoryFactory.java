/*
 * Dagger factory that builds an InspectionResultsRepository by passing the data source from its
 * provider to WKCheckListModule.providesInspectionResultsRepository. The provider's element type,
 * InspectionResultsLocalDataSource, is exactly what
 * WKCheckListModule_ProvidesInspectionResultsRemoteDataSourceFactory produces, so that factory can
 * serve as this one's provider. No instance is kept here, so each get builds both the data source
 * and the repository anew unless the provider or module reuses one.
 */
package com.elrato.android.inspectionresults.di;

import javax.inject.Provider;

import com.elrato.android.inspectionresults.data.local.InspectionResultsLocalDataSource;
import com.elrato.android.inspectionresults.data.repo.InspectionResultsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WKCheckListModule_ProvidesInspectionResultsRepositoryFactory implements Factory<InspectionResultsRepository> {
  private final WKCheckListModule module;

  private final Provider<InspectionResultsLocalDataSource> mInspectionResultsRemoteDataSourceProvider;

  public WKCheckListModule_ProvidesInspectionResultsRepositoryFactory(
      WKCheckListModule module,
      Provider<InspectionResultsLocalDataSource> mInspectionResultsRemoteDataSourceProvider) {
    this.module = module;
    this.mInspectionResultsRemoteDataSourceProvider = mInspectionResultsRemoteDataSourceProvider;
  }

  @Override
  public InspectionResultsRepository get() {
    // The data source is resolved before the module method runs, so a failure while building it
    // surfaces from this get call.
    return providesInspectionResultsRepository(module, mInspectionResultsRemoteDataSourceProvider.get());
  }

  public static WKCheckListModule_ProvidesInspectionResultsRepositoryFactory create(
      WKCheckListModule module,
      Provider<InspectionResultsLocalDataSource> mInspectionResultsRemoteDataSourceProvider) {
    return new WKCheckListModule_ProvidesInspectionResultsRepositoryFactory(module, mInspectionResultsRemoteDataSourceProvider);
  }

  public static InspectionResultsRepository providesInspectionResultsRepository(
      WKCheckListModule instance,
      InspectionResultsLocalDataSource mInspectionResultsRemoteDataSource) {
    // A null repository from the module is rejected with NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.providesInspectionResultsRepository(mInspectionResultsRemoteDataSource));
  }
}
