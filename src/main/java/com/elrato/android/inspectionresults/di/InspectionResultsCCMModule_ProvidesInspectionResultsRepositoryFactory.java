/*
 * Builds an InspectionResultsRepository for Dagger by passing a data source taken from its
 * provider into the module's providesInspectionResultsRepository method. get() is the instance
 * path and asks the provider for a data source on each call. The static create and
 * providesInspectionResultsRepository methods let a component build this factory or call the
 * module without an instance. Both paths end in the same null check.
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
public final class InspectionResultsCCMModule_ProvidesInspectionResultsRepositoryFactory implements Factory<InspectionResultsRepository> {
  /**
   * The module whose method actually builds the repository; it is held for the factory's lifetime
   * and reused on every get().
   */
  private final InspectionResultsCCMModule module;

  /**
   * Read only inside get(), so the data source is resolved lazily, once per repository request,
   * under whatever scoping that provider applies.
   */
  private final Provider<InspectionResultsLocalDataSource> mInspectionResultsRemoteDataSourceProvider;

  public InspectionResultsCCMModule_ProvidesInspectionResultsRepositoryFactory(
      InspectionResultsCCMModule module,
      Provider<InspectionResultsLocalDataSource> mInspectionResultsRemoteDataSourceProvider) {
    this.module = module;
    this.mInspectionResultsRemoteDataSourceProvider = mInspectionResultsRemoteDataSourceProvider;
  }

  @Override
  public InspectionResultsRepository get() {
    return providesInspectionResultsRepository(module, mInspectionResultsRemoteDataSourceProvider.get());
  }

  public static InspectionResultsCCMModule_ProvidesInspectionResultsRepositoryFactory create(
      InspectionResultsCCMModule module,
      Provider<InspectionResultsLocalDataSource> mInspectionResultsRemoteDataSourceProvider) {
    return new InspectionResultsCCMModule_ProvidesInspectionResultsRepositoryFactory(module, mInspectionResultsRemoteDataSourceProvider);
  }

  public static InspectionResultsRepository providesInspectionResultsRepository(
      InspectionResultsCCMModule instance,
      InspectionResultsLocalDataSource mInspectionResultsRemoteDataSource) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so no
    // caller ever receives a null repository from this binding.
    return Preconditions.checkNotNullFromProvides(instance.providesInspectionResultsRepository(mInspectionResultsRemoteDataSource));
  }
}
