/*
 * Builds an InspectionResultsRepository for Dagger by resolving a data source from its provider
 * and passing it into MontiringResultWKModule's providesInspectionResultsRepository method. get()
 * performs the resolution on every call and then delegates to the static provider method. The
 * static create builds the factory, and the static provider method can also be invoked directly
 * with a resolved data source.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MontiringResultWKModule_ProvidesInspectionResultsRepositoryFactory implements Factory<InspectionResultsRepository> {
  /**
   * The module instance that performs repository construction; it is fixed for the factory's
   * lifetime.
   */
  private final MontiringResultWKModule module;

  /**
   * Dereferenced only in get(), so the data source is obtained lazily, under the provider's own
   * scoping.
   */
  private final Provider<InspectionResultsLocalDataSource> mInspectionResultsRemoteDataSourceProvider;

  public MontiringResultWKModule_ProvidesInspectionResultsRepositoryFactory(
      MontiringResultWKModule module,
      Provider<InspectionResultsLocalDataSource> mInspectionResultsRemoteDataSourceProvider) {
    this.module = module;
    this.mInspectionResultsRemoteDataSourceProvider = mInspectionResultsRemoteDataSourceProvider;
  }

  @Override
  public InspectionResultsRepository get() {
    return providesInspectionResultsRepository(module, mInspectionResultsRemoteDataSourceProvider.get());
  }

  public static MontiringResultWKModule_ProvidesInspectionResultsRepositoryFactory create(
      MontiringResultWKModule module,
      Provider<InspectionResultsLocalDataSource> mInspectionResultsRemoteDataSourceProvider) {
    return new MontiringResultWKModule_ProvidesInspectionResultsRepositoryFactory(module, mInspectionResultsRemoteDataSourceProvider);
  }

  public static InspectionResultsRepository providesInspectionResultsRepository(
      MontiringResultWKModule instance,
      InspectionResultsLocalDataSource mInspectionResultsRemoteDataSource) {
    // A null repository from the module causes NullPointerException here, so consumers always
    // receive a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.providesInspectionResultsRepository(mInspectionResultsRemoteDataSource));
  }
}
