/*
 * Produces the InspectionResultsUseCase by handing a repository from its provider to the module's
 * providesInspectionResultsUseCase. get() queries the repository provider once per call and
 * delegates to the static helper, which enforces a non-null result. Its input is the repository
 * factory's output type, and its output is the use-case type that DynamicFormViewModel_Factory
 * needs.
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
public final class InspectionResultPiplineModule_ProvidesInspectionResultsUseCaseFactory implements Factory<InspectionResultsUseCase> {
  private final InspectionResultPiplineModule module;

  /**
   * Queried on every get(), so repository lifetime is governed by this provider, not by this
   * class.
   */
  private final Provider<InspectionResultsRepository> mInspectionResultsRepositoryProvider;

  public InspectionResultPiplineModule_ProvidesInspectionResultsUseCaseFactory(
      InspectionResultPiplineModule module,
      Provider<InspectionResultsRepository> mInspectionResultsRepositoryProvider) {
    this.module = module;
    this.mInspectionResultsRepositoryProvider = mInspectionResultsRepositoryProvider;
  }

  @Override
  public InspectionResultsUseCase get() {
    // No memoization here; two get() calls invoke the module method twice.
    return providesInspectionResultsUseCase(module, mInspectionResultsRepositoryProvider.get());
  }

  /**
   * Alias for the constructor, kept static so a component can create the factory in one
   * expression.
   */
  public static InspectionResultPiplineModule_ProvidesInspectionResultsUseCaseFactory create(
      InspectionResultPiplineModule module,
      Provider<InspectionResultsRepository> mInspectionResultsRepositoryProvider) {
    return new InspectionResultPiplineModule_ProvidesInspectionResultsUseCaseFactory(module, mInspectionResultsRepositoryProvider);
  }

  public static InspectionResultsUseCase providesInspectionResultsUseCase(
      InspectionResultPiplineModule instance,
      InspectionResultsRepository mInspectionResultsRepository) {
    // checkNotNullFromProvides turns a null module result into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesInspectionResultsUseCase(mInspectionResultsRepository));
  }
}
