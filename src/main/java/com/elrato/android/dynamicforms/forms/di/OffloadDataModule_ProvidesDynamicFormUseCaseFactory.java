/*
 * Produces a DynamicFormUseCase from the DynamicFormRepository binding via OffloadDataModule. It
 * is the last step of the dynamic form chain, use case from repository from local data source.
 * Nothing is cached between calls.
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
public final class OffloadDataModule_ProvidesDynamicFormUseCaseFactory implements Factory<DynamicFormUseCase> {
  private final OffloadDataModule module;

  /**
   * Repository provider; read lazily in get.
   */
  private final Provider<DynamicFormRepository> mDynamicFormRepositoryProvider;

  public OffloadDataModule_ProvidesDynamicFormUseCaseFactory(
      OffloadDataModule module,
      Provider<DynamicFormRepository> mDynamicFormRepositoryProvider) {
    this.module = module;
    this.mDynamicFormRepositoryProvider = mDynamicFormRepositoryProvider;
  }

  @Override
  public DynamicFormUseCase get() {
    // One get walks the whole chain down to the data source unless an upstream provider is scoped.
    return providesDynamicFormUseCase(module, mDynamicFormRepositoryProvider.get());
  }

  public static OffloadDataModule_ProvidesDynamicFormUseCaseFactory create(
      OffloadDataModule module,
      Provider<DynamicFormRepository> mDynamicFormRepositoryProvider) {
    return new OffloadDataModule_ProvidesDynamicFormUseCaseFactory(module, mDynamicFormRepositoryProvider);
  }

  public static DynamicFormUseCase providesDynamicFormUseCase(
      OffloadDataModule instance, DynamicFormRepository mDynamicFormRepository) {
    // Rejects a null use case with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesDynamicFormUseCase(mDynamicFormRepository));
  }
}
