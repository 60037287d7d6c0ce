/*
 * Produces a DynamicFormUseCase through FormsAlleVoModule, the end of that module's chain from
 * data source to repository to use case. Each get call resolves a DynamicFormRepository, which in
 * turn resolves a data source when those bindings are unscoped, and passes it to
 * providesDynamicFormUseCase. The result is checked for null before it is returned.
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

/**
 * Unscoped binding for DynamicFormUseCase through FormsAlleVoModule, whose only input is
 * the repository binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FormsAlleVoModule_ProvidesDynamicFormUseCaseFactory implements Factory<DynamicFormUseCase> {
  private final FormsAlleVoModule module;

  private final Provider<DynamicFormRepository> mDynamicFormRepositoryProvider;

  public FormsAlleVoModule_ProvidesDynamicFormUseCaseFactory(
      FormsAlleVoModule module,
      Provider<DynamicFormRepository> mDynamicFormRepositoryProvider) {
    this.module = module;
    this.mDynamicFormRepositoryProvider = mDynamicFormRepositoryProvider;
  }

  @Override
  public DynamicFormUseCase get() {
    // The repository is fetched on every call, so use cases obtained separately do not share one
    // unless a provider upstream caches it.
    return providesDynamicFormUseCase(module, mDynamicFormRepositoryProvider.get());
  }

  public static FormsAlleVoModule_ProvidesDynamicFormUseCaseFactory create(
      FormsAlleVoModule module,
      Provider<DynamicFormRepository> mDynamicFormRepositoryProvider) {
    return new FormsAlleVoModule_ProvidesDynamicFormUseCaseFactory(module, mDynamicFormRepositoryProvider);
  }

  public static DynamicFormUseCase providesDynamicFormUseCase(FormsAlleVoModule instance,
      DynamicFormRepository mDynamicFormRepository) {
    // checkNotNullFromProvides turns a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesDynamicFormUseCase(mDynamicFormRepository));
  }
}
