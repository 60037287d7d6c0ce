/*
 * Builds an InspectionResultsUseCase for Dagger by taking a repository from its provider and
 * passing it into MontiringResultWKModule's providesInspectionResultsUseCase method. get()
 * resolves the repository per call. The static create builds the factory, and the static provider
 * method accepts an already-resolved repository. Both routes enforce a non-null result.
 */
package com.elrato.android.inspectionresults.di;

import javax.inject.Provider;

import com.elrato.android.inspectionresults.data.repo.InspectionResultsRepository;
import com.elrato.android.inspectionresults.domain.InspectionResultsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MontiringResultWKModule_ProvidesInspectionResultsUseCaseFactory implements Factory<InspectionResultsUseCase> {
  /**
   * The module whose provision method builds the use case; it is reused across every get().
   */
  private final MontiringResultWKModule module;

  /**
   * Read only in get(), so creating the factory does not force the repository to exist yet.
   */
  private final Provider<InspectionResultsRepository> mInspectionResultsRepositoryProvider;

  public MontiringResultWKModule_ProvidesInspectionResultsUseCaseFactory(
      MontiringResultWKModule module,
      Provider<InspectionResultsRepository> mInspectionResultsRepositoryProvider) {
    this.module = module;
    this.mInspectionResultsRepositoryProvider = mInspectionResultsRepositoryProvider;
  }

  @Override
  public InspectionResultsUseCase get() {
    return providesInspectionResultsUseCase(module, mInspectionResultsRepositoryProvider.get());
  }

  public static MontiringResultWKModule_ProvidesInspectionResultsUseCaseFactory create(
      MontiringResultWKModule module,
      Provider<InspectionResultsRepository> mInspectionResultsRepositoryProvider) {
    return new MontiringResultWKModule_ProvidesInspectionResultsUseCaseFactory(module, mInspectionResultsRepositoryProvider);
  }

  public static InspectionResultsUseCase providesInspectionResultsUseCase(
      MontiringResultWKModule instance,
      InspectionResultsRepository mInspectionResultsRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null rather than
    // passing null on to injection sites.
    return Preconditions.checkNotNullFromProvides(instance.providesInspectionResultsUseCase(mInspectionResultsRepository));
  }
}
