/*
 * Builds an InspectionResultsUseCase for Dagger by taking a repository from its provider and
 * passing it into the module's providesInspectionResultsUseCase method. get() resolves the
 * repository on each call. The static create builds the factory. The static provider method can be
 * called directly with an already-resolved repository, and it applies the same null check.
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
public final class InspectionResultsCCMModule_ProvidesInspectionResultsUseCaseFactory implements Factory<InspectionResultsUseCase> {
  /**
   * The module instance that holds the use-case construction logic; it stays fixed for the
   * factory's lifetime.
   */
  private final InspectionResultsCCMModule module;

  /**
   * Dereferenced only in get(), so building this factory does not force the repository graph to be
   * created.
   */
  private final Provider<InspectionResultsRepository> mInspectionResultsRepositoryProvider;

  public InspectionResultsCCMModule_ProvidesInspectionResultsUseCaseFactory(
      InspectionResultsCCMModule module,
      Provider<InspectionResultsRepository> mInspectionResultsRepositoryProvider) {
    this.module = module;
    this.mInspectionResultsRepositoryProvider = mInspectionResultsRepositoryProvider;
  }

  @Override
  public InspectionResultsUseCase get() {
    return providesInspectionResultsUseCase(module, mInspectionResultsRepositoryProvider.get());
  }

  public static InspectionResultsCCMModule_ProvidesInspectionResultsUseCaseFactory create(
      InspectionResultsCCMModule module,
      Provider<InspectionResultsRepository> mInspectionResultsRepositoryProvider) {
    return new InspectionResultsCCMModule_ProvidesInspectionResultsUseCaseFactory(module, mInspectionResultsRepositoryProvider);
  }

  public static InspectionResultsUseCase providesInspectionResultsUseCase(
      InspectionResultsCCMModule instance,
      InspectionResultsRepository mInspectionResultsRepository) {
    // Throws NullPointerException if the module method returns null, which turns a missing use
    // case into an immediate failure.
    return Preconditions.checkNotNullFromProvides(instance.providesInspectionResultsUseCase(mInspectionResultsRepository));
  }
}
