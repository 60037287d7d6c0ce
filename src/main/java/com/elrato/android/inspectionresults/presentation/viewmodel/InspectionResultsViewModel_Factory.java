/*
 * Builds InspectionResultsViewModel objects for the dependency graph. Each get call pulls an
 * InspectionResultsUseCase from the held provider and passes it to newInstance, which calls the
 * view model constructor. The static create method is how the graph wires this factory to its
 * provider, and newInstance can also be called directly with an existing use case.
 */
package com.elrato.android.inspectionresults.presentation.viewmodel;

import javax.inject.Provider;

import com.elrato.android.inspectionresults.domain.InspectionResultsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InspectionResultsViewModel_Factory implements Factory<InspectionResultsViewModel> {
  private final Provider<InspectionResultsUseCase> mInspectionResultsUseCaseProvider;

  public InspectionResultsViewModel_Factory(
      Provider<InspectionResultsUseCase> mInspectionResultsUseCaseProvider) {
    this.mInspectionResultsUseCaseProvider = mInspectionResultsUseCaseProvider;
  }

  @Override
  public InspectionResultsViewModel get() {
    // The use case is fetched on each call, not once at construction, so whether two view models
    // share one use case depends only on the provider's scoping.
    return newInstance(mInspectionResultsUseCaseProvider.get());
  }

  public static InspectionResultsViewModel_Factory create(
      Provider<InspectionResultsUseCase> mInspectionResultsUseCaseProvider) {
    return new InspectionResultsViewModel_Factory(mInspectionResultsUseCaseProvider);
  }

  public static InspectionResultsViewModel newInstance(
      InspectionResultsUseCase mInspectionResultsUseCase) {
    return new InspectionResultsViewModel(mInspectionResultsUseCase);
  }
}
