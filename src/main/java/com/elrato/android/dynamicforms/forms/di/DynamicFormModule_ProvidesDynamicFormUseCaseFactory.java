/*
 * Produces a DynamicFormUseCase, the end of the DynamicFormModule chain, by passing a
 * DynamicFormRepository to the module's providesDynamicFormUseCase. get resolves the repository
 * through its provider on every call; with unscoped upstream factories this also rebuilds the data
 * source. The static method serves callers that already hold a repository. A null result from the
 * module is turned into a NullPointerException.
 */
package com.elrato.android.dynamicforms.forms.di;

import javax.inject.Provider;

import com.elrato.android.dynamicforms.forms.data.repo.DynamicFormRepository;
import com.elrato.android.dynamicforms.forms.domain.DynamicFormUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DynamicFormModule_ProvidesDynamicFormUseCaseFactory implements Factory<DynamicFormUseCase> {
  private final DynamicFormModule module;

  private final Provider<DynamicFormRepository> mDynamicFormRepositoryProvider;

  public DynamicFormModule_ProvidesDynamicFormUseCaseFactory(DynamicFormModule module,
      Provider<DynamicFormRepository> mDynamicFormRepositoryProvider) {
    this.module = module;
    this.mDynamicFormRepositoryProvider = mDynamicFormRepositoryProvider;
  }

  @Override
  public DynamicFormUseCase get() {
    // A new repository lookup per call means two consumers of the use case do not share a
    // repository unless a provider upstream caches one.
    return providesDynamicFormUseCase(module, mDynamicFormRepositoryProvider.get());
  }

  public static DynamicFormModule_ProvidesDynamicFormUseCaseFactory create(DynamicFormModule module,
      Provider<DynamicFormRepository> mDynamicFormRepositoryProvider) {
    return new DynamicFormModule_ProvidesDynamicFormUseCaseFactory(module, mDynamicFormRepositoryProvider);
  }

  public static DynamicFormUseCase providesDynamicFormUseCase(DynamicFormModule instance,
      DynamicFormRepository mDynamicFormRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesDynamicFormUseCase(mDynamicFormRepository));
  }
}
