/*
 * Wraps the InspectionResultsLocalDataSource binding in an InspectionResultsRepository through
 * OffloadDataModule, parallel to the FormsAlleVoModule repository factory. get resolves the
 * upstream provider and passes the result to the module each time it is called.
 */
package com.elrato.android.dynamicforms.forms.di;

import javax.inject.Provider;

import com.elrato.android.inspectionresults.data.local.InspectionResultsLocalDataSource;
import com.elrato.android.inspectionresults.data.repo.InspectionResultsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OffloadDataModule_ProvidesInspectionResultsRepositoryFactory implements Factory<InspectionResultsRepository> {
  private final OffloadDataModule module;

  /**
   * Upstream data source provider. It is never read during construction, only inside get.
   */
  private final Provider<InspectionResultsLocalDataSource> mInspectionResultsRemoteDataSourceProvider;

  public OffloadDataModule_ProvidesInspectionResultsRepositoryFactory(
      OffloadDataModule module,
      Provider<InspectionResultsLocalDataSource> mInspectionResultsRemoteDataSourceProvider) {
    this.module = module;
    this.mInspectionResultsRemoteDataSourceProvider = mInspectionResultsRemoteDataSourceProvider;
  }

  @Override
  public InspectionResultsRepository get() {
    // Building the data source happens first, so its failures surface before the repository method
    // runs.
    return providesInspectionResultsRepository(module, mInspectionResultsRemoteDataSourceProvider.get());
  }

  public static OffloadDataModule_ProvidesInspectionResultsRepositoryFactory create(
      OffloadDataModule module,
      Provider<InspectionResultsLocalDataSource> mInspectionResultsRemoteDataSourceProvider) {
    return new OffloadDataModule_ProvidesInspectionResultsRepositoryFactory(module, mInspectionResultsRemoteDataSourceProvider);
  }

  public static InspectionResultsRepository providesInspectionResultsRepository(
      OffloadDataModule instance, InspectionResultsLocalDataSource mInspectionResultsRemoteDataSource) {
    // A null repository from the module ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesInspectionResultsRepository(mInspectionResultsRemoteDataSource));
  }
}
