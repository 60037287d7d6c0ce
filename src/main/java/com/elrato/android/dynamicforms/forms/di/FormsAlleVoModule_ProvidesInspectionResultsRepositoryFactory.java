/*
 * Supplies InspectionResultsRepository by passing the object from the upstream data source
 * provider to FormsAlleVoModule. Nothing is kept between calls, so each get resolves the provider
 * again and runs the module method again. Any sharing of one repository therefore depends on
 * scoping set up around this factory, not on the factory itself.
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

/**
 * Second link of the inspection-results chain: turns the InspectionResultsLocalDataSource binding
 * into an InspectionResultsRepository through FormsAlleVoModule.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FormsAlleVoModule_ProvidesInspectionResultsRepositoryFactory implements Factory<InspectionResultsRepository> {
  private final FormsAlleVoModule module;

  /**
   * Upstream provider of type InspectionResultsLocalDataSource. It is only read inside get, never
   * in the constructor, so a cycle in the wiring does not fail at construction time.
   */
  private final Provider<InspectionResultsLocalDataSource> mInspectionResultsRemoteDataSourceProvider;

  public FormsAlleVoModule_ProvidesInspectionResultsRepositoryFactory(
      FormsAlleVoModule module,
      Provider<InspectionResultsLocalDataSource> mInspectionResultsRemoteDataSourceProvider) {
    this.module = module;
    this.mInspectionResultsRemoteDataSourceProvider = mInspectionResultsRemoteDataSourceProvider;
  }

  @Override
  public InspectionResultsRepository get() {
    // The upstream provider is called first and the module second. A failure while building the
    // data source therefore surfaces here before the repository method runs.
    return providesInspectionResultsRepository(module, mInspectionResultsRemoteDataSourceProvider.get());
  }

  public static FormsAlleVoModule_ProvidesInspectionResultsRepositoryFactory create(
      FormsAlleVoModule module,
      Provider<InspectionResultsLocalDataSource> mInspectionResultsRemoteDataSourceProvider) {
    return new FormsAlleVoModule_ProvidesInspectionResultsRepositoryFactory(module, mInspectionResultsRemoteDataSourceProvider);
  }

  public static InspectionResultsRepository providesInspectionResultsRepository(
      FormsAlleVoModule instance, InspectionResultsLocalDataSource mInspectionResultsRemoteDataSource) {
    // The static form lets a component call the module directly with an already resolved data
    // source. A null from the module still ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesInspectionResultsRepository(mInspectionResultsRemoteDataSource));
  }
}
