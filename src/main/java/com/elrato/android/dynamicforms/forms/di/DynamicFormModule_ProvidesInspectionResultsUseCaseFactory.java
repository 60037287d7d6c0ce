/*
 * Produces an InspectionResultsUseCase, the last step of the inspection results chain in
 * DynamicFormModule, from an InspectionResultsRepository. get looks up the repository through its
 * provider on each call and passes it to providesInspectionResultsUseCase; the static variant
 * takes a ready repository. The module method must not return null, or a NullPointerException is
 * thrown in place of an injection.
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
public final class DynamicFormModule_ProvidesInspectionResultsUseCaseFactory implements Factory<InspectionResultsUseCase> {
  private final DynamicFormModule module;

  private final Provider<InspectionResultsRepository> mInspectionResultsRepositoryProvider;

  public DynamicFormModule_ProvidesInspectionResultsUseCaseFactory(DynamicFormModule module,
      Provider<InspectionResultsRepository> mInspectionResultsRepositoryProvider) {
    this.module = module;
    this.mInspectionResultsRepositoryProvider = mInspectionResultsRepositoryProvider;
  }

  @Override
  public InspectionResultsUseCase get() {
    // Each call walks the whole chain again through the repository provider, down to the data
    // source, unless a provider in between caches.
    return providesInspectionResultsUseCase(module, mInspectionResultsRepositoryProvider.get());
  }

  public static DynamicFormModule_ProvidesInspectionResultsUseCaseFactory create(
      DynamicFormModule module,
      Provider<InspectionResultsRepository> mInspectionResultsRepositoryProvider) {
    return new DynamicFormModule_ProvidesInspectionResultsUseCaseFactory(module, mInspectionResultsRepositoryProvider);
  }

  public static InspectionResultsUseCase providesInspectionResultsUseCase(DynamicFormModule instance,
      InspectionResultsRepository mInspectionResultsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesInspectionResultsUseCase(mInspectionResultsRepository));
  }
}
