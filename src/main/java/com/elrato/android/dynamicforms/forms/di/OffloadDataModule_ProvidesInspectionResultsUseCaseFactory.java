/*
 * Produces InspectionResultsUseCase from the repository binding through OffloadDataModule, closing
 * the inspection-results chain of use case, repository and data source. Each get resolves the
 * repository provider again and calls the module. No result is stored.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OffloadDataModule_ProvidesInspectionResultsUseCaseFactory implements Factory<InspectionResultsUseCase> {
  private final OffloadDataModule module;

  /**
   * Repository provider feeding this factory, read only in get.
   */
  private final Provider<InspectionResultsRepository> mInspectionResultsRepositoryProvider;

  public OffloadDataModule_ProvidesInspectionResultsUseCaseFactory(
      OffloadDataModule module,
      Provider<InspectionResultsRepository> mInspectionResultsRepositoryProvider) {
    this.module = module;
    this.mInspectionResultsRepositoryProvider = mInspectionResultsRepositoryProvider;
  }

  @Override
  public InspectionResultsUseCase get() {
    // Without scoping upstream, every call can yield a new repository and data source beneath the
    // use case.
    return providesInspectionResultsUseCase(module, mInspectionResultsRepositoryProvider.get());
  }

  public static OffloadDataModule_ProvidesInspectionResultsUseCaseFactory create(
      OffloadDataModule module,
      Provider<InspectionResultsRepository> mInspectionResultsRepositoryProvider) {
    return new OffloadDataModule_ProvidesInspectionResultsUseCaseFactory(module, mInspectionResultsRepositoryProvider);
  }

  public static InspectionResultsUseCase providesInspectionResultsUseCase(
      OffloadDataModule instance, InspectionResultsRepository mInspectionResultsRepository) {
    // A null use case from the module raises a NullPointerException here rather than at the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesInspectionResultsUseCase(mInspectionResultsRepository));
  }
}
