/*
 * Builds an InspectionResultsRepository for Dagger from InspectionResultsModule by handing the
 * module's providesInspectionResultsRepository method a data source taken from its provider. get()
 * resolves the data source on every call and then delegates. The static create builds the factory,
 * and the static provider method offers direct invocation with an already-resolved data source.
 * Both routes share the same null check on the result.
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
public final class InspectionResultsModule_ProvidesInspectionResultsRepositoryFactory implements Factory<InspectionResultsRepository> {
  /**
   * The module instance that owns repository construction; it is fixed when the factory is
   * created.
   */
  private final InspectionResultsModule module;

  /**
   * Only dereferenced in get(), so the data source is created or fetched lazily, per the
   * provider's own scoping.
   */
  private final Provider<InspectionResultsLocalDataSource> mInspectionResultsRemoteDataSourceProvider;

  public InspectionResultsModule_ProvidesInspectionResultsRepositoryFactory(
      InspectionResultsModule module,
      Provider<InspectionResultsLocalDataSource> mInspectionResultsRemoteDataSourceProvider) {
    this.module = module;
    this.mInspectionResultsRemoteDataSourceProvider = mInspectionResultsRemoteDataSourceProvider;
  }

  @Override
  public InspectionResultsRepository get() {
    return providesInspectionResultsRepository(module, mInspectionResultsRemoteDataSourceProvider.get());
  }

  public static InspectionResultsModule_ProvidesInspectionResultsRepositoryFactory create(
      InspectionResultsModule module,
      Provider<InspectionResultsLocalDataSource> mInspectionResultsRemoteDataSourceProvider) {
    return new InspectionResultsModule_ProvidesInspectionResultsRepositoryFactory(module, mInspectionResultsRemoteDataSourceProvider);
  }

  public static InspectionResultsRepository providesInspectionResultsRepository(
      InspectionResultsModule instance,
      InspectionResultsLocalDataSource mInspectionResultsRemoteDataSource) {
    // Throws NullPointerException when the module returns null, so downstream use-case factories
    // always receive a non-null repository.
    return Preconditions.checkNotNullFromProvides(instance.providesInspectionResultsRepository(mInspectionResultsRemoteDataSource));
  }
}
