/*
 * Dagger factory that yields an InspectionResultsUseCase by handing the repository from its
 * provider to WKCheckListModule.providesInspectionResultsUseCase. Its types line up with the
 * repository factory, so a data source can feed a repository and that repository can feed this use
 * case. Each step is a factory of the same shape, with a static create and a static provides
 * method beside get.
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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WKCheckListModule_ProvidesInspectionResultsUseCaseFactory implements Factory<InspectionResultsUseCase> {
  private final WKCheckListModule module;

  private final Provider<InspectionResultsRepository> mInspectionResultsRepositoryProvider;

  public WKCheckListModule_ProvidesInspectionResultsUseCaseFactory(WKCheckListModule module,
      Provider<InspectionResultsRepository> mInspectionResultsRepositoryProvider) {
    this.module = module;
    this.mInspectionResultsRepositoryProvider = mInspectionResultsRepositoryProvider;
  }

  @Override
  public InspectionResultsUseCase get() {
    // Each call pulls a repository, which may in turn build its own data source, then calls the
    // module; nothing is cached in this class.
    return providesInspectionResultsUseCase(module, mInspectionResultsRepositoryProvider.get());
  }

  public static WKCheckListModule_ProvidesInspectionResultsUseCaseFactory create(
      WKCheckListModule module,
      Provider<InspectionResultsRepository> mInspectionResultsRepositoryProvider) {
    return new WKCheckListModule_ProvidesInspectionResultsUseCaseFactory(module, mInspectionResultsRepositoryProvider);
  }

  public static InspectionResultsUseCase providesInspectionResultsUseCase(
      WKCheckListModule instance, InspectionResultsRepository mInspectionResultsRepository) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesInspectionResultsUseCase(mInspectionResultsRepository));
  }
}
