/*
 * Turns an InspectionResultsLocalDataSource into an InspectionResultsRepository by calling
 * DynamicFormModule.providesInspectionResultsRepository. The component creates the factory once
 * through create. Each get call then resolves the data source and hands it to the module, with no
 * caching in this class. A null repository is rejected before it reaches a consumer, and the
 * static method lets a caller pass a data source it already holds.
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
public final class DynamicFormModule_ProvidesInspectionResultsRepositoryFactory implements Factory<InspectionResultsRepository> {
  private final DynamicFormModule module;

  private final Provider<InspectionResultsLocalDataSource> mInspectionResultsRemoteDataSourceProvider;

  public DynamicFormModule_ProvidesInspectionResultsRepositoryFactory(DynamicFormModule module,
      Provider<InspectionResultsLocalDataSource> mInspectionResultsRemoteDataSourceProvider) {
    this.module = module;
    this.mInspectionResultsRemoteDataSourceProvider = mInspectionResultsRemoteDataSourceProvider;
  }

  @Override
  public InspectionResultsRepository get() {
    // The data source is requested only at this moment, so an unscoped data source binding yields
    // a new data source for every repository.
    return providesInspectionResultsRepository(module, mInspectionResultsRemoteDataSourceProvider.get());
  }

  public static DynamicFormModule_ProvidesInspectionResultsRepositoryFactory create(
      DynamicFormModule module,
      Provider<InspectionResultsLocalDataSource> mInspectionResultsRemoteDataSourceProvider) {
    return new DynamicFormModule_ProvidesInspectionResultsRepositoryFactory(module, mInspectionResultsRemoteDataSourceProvider);
  }

  public static InspectionResultsRepository providesInspectionResultsRepository(
      DynamicFormModule instance,
      InspectionResultsLocalDataSource mInspectionResultsRemoteDataSource) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesInspectionResultsRepository(mInspectionResultsRemoteDataSource));
  }
}
