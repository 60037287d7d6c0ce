/*
 * Produces the InspectionResultsRepository by giving the module's
 * providesInspectionResultsRepository a data source taken from its provider. The input type is the
 * one returned by the data-source factory of this module, and the output type is what the use-case
 * factory consumes. get() is the only place the provider is queried, once per call. The static
 * helper checks that the module did not return null.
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
public final class InspectionResultPiplineModule_ProvidesInspectionResultsRepositoryFactory implements Factory<InspectionResultsRepository> {
  private final InspectionResultPiplineModule module;

  /**
   * Supplies the InspectionResultsLocalDataSource handed to the module. Despite the field name,
   * the type is the local data source class.
   */
  private final Provider<InspectionResultsLocalDataSource> mInspectionResultsRemoteDataSourceProvider;

  public InspectionResultPiplineModule_ProvidesInspectionResultsRepositoryFactory(
      InspectionResultPiplineModule module,
      Provider<InspectionResultsLocalDataSource> mInspectionResultsRemoteDataSourceProvider) {
    this.module = module;
    this.mInspectionResultsRemoteDataSourceProvider = mInspectionResultsRemoteDataSourceProvider;
  }

  @Override
  public InspectionResultsRepository get() {
    // Each call pulls a data source and builds a repository anew unless the providers are scoped
    // by the component.
    return providesInspectionResultsRepository(module, mInspectionResultsRemoteDataSourceProvider.get());
  }

  /**
   * Static constructor alias, returning a concrete factory for the given module and data-source
   * provider.
   */
  public static InspectionResultPiplineModule_ProvidesInspectionResultsRepositoryFactory create(
      InspectionResultPiplineModule module,
      Provider<InspectionResultsLocalDataSource> mInspectionResultsRemoteDataSourceProvider) {
    return new InspectionResultPiplineModule_ProvidesInspectionResultsRepositoryFactory(module, mInspectionResultsRemoteDataSourceProvider);
  }

  public static InspectionResultsRepository providesInspectionResultsRepository(
      InspectionResultPiplineModule instance,
      InspectionResultsLocalDataSource mInspectionResultsRemoteDataSource) {
    // Throws a NullPointerException if the module yields null; otherwise the repository is
    // returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesInspectionResultsRepository(mInspectionResultsRemoteDataSource));
  }
}
