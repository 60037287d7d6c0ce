/*
 * Produces InspectionResultsUseCase by handing the repository from its provider to
 * FormsAlleVoModule. The call chain runs use case, then repository, then data source: resolving
 * this factory walks each upstream provider in turn. No value is cached here.
 */
package com.elrato.android.dynamicforms.forms.di;

import javax.inject.Provider;

import com.elrato.android.inspectionresults.data.repo.InspectionResultsRepository;
import com.elrato.android.inspectionresults.domain.InspectionResultsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Last link of the chain: wraps the repository in an InspectionResultsUseCase through
 * FormsAlleVoModule.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FormsAlleVoModule_ProvidesInspectionResultsUseCaseFactory implements Factory<InspectionResultsUseCase> {
  private final FormsAlleVoModule module;

  /**
   * Repository provider feeding this link; it is resolved lazily inside get.
   */
  private final Provider<InspectionResultsRepository> mInspectionResultsRepositoryProvider;

  public FormsAlleVoModule_ProvidesInspectionResultsUseCaseFactory(
      FormsAlleVoModule module,
      Provider<InspectionResultsRepository> mInspectionResultsRepositoryProvider) {
    this.module = module;
    this.mInspectionResultsRepositoryProvider = mInspectionResultsRepositoryProvider;
  }

  @Override
  public InspectionResultsUseCase get() {
    // Each call asks the repository provider again. Without a scope, two use cases may each get
    // their own repository and data source.
    return providesInspectionResultsUseCase(module, mInspectionResultsRepositoryProvider.get());
  }

  public static FormsAlleVoModule_ProvidesInspectionResultsUseCaseFactory create(
      FormsAlleVoModule module,
      Provider<InspectionResultsRepository> mInspectionResultsRepositoryProvider) {
    return new FormsAlleVoModule_ProvidesInspectionResultsUseCaseFactory(module, mInspectionResultsRepositoryProvider);
  }

  public static InspectionResultsUseCase providesInspectionResultsUseCase(
      FormsAlleVoModule instance, InspectionResultsRepository mInspectionResultsRepository) {
    // Wraps the module result in checkNotNullFromProvides, so a null use case fails here with a
    // NullPointerException instead of later at the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesInspectionResultsUseCase(mInspectionResultsRepository));
  }
}
