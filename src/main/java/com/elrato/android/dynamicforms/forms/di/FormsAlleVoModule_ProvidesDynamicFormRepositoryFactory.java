/*
 * Wraps FormsAlleVoModule.providesDynamicFormRepository so Dagger can build a
 * DynamicFormRepository on request. The component passes in the data source provider once through
 * create. get then asks that provider for a DynamicFormLocalDataSource on each call and hands it
 * to the module. The static method takes an existing data source, for callers that want to skip
 * the provider.
 */
package com.elrato.android.dynamicforms.forms.di;

import javax.inject.Provider;

import com.elrato.android.dynamicforms.forms.data.local.DynamicFormLocalDataSource;
import com.elrato.android.dynamicforms.forms.data.repo.DynamicFormRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped binding for DynamicFormRepository within FormsAlleVoModule, fed by its
 * DynamicFormLocalDataSource binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FormsAlleVoModule_ProvidesDynamicFormRepositoryFactory implements Factory<DynamicFormRepository> {
  private final FormsAlleVoModule module;

  private final Provider<DynamicFormLocalDataSource> mDynamicFormLocalDataSourceProvider;

  public FormsAlleVoModule_ProvidesDynamicFormRepositoryFactory(
      FormsAlleVoModule module,
      Provider<DynamicFormLocalDataSource> mDynamicFormLocalDataSourceProvider) {
    this.module = module;
    this.mDynamicFormLocalDataSourceProvider = mDynamicFormLocalDataSourceProvider;
  }

  @Override
  public DynamicFormRepository get() {
    // With no scope on this binding, two requests for a repository produce two module calls and
    // two data source lookups.
    return providesDynamicFormRepository(module, mDynamicFormLocalDataSourceProvider.get());
  }

  public static FormsAlleVoModule_ProvidesDynamicFormRepositoryFactory create(
      FormsAlleVoModule module,
      Provider<DynamicFormLocalDataSource> mDynamicFormLocalDataSourceProvider) {
    return new FormsAlleVoModule_ProvidesDynamicFormRepositoryFactory(module, mDynamicFormLocalDataSourceProvider);
  }

  public static DynamicFormRepository providesDynamicFormRepository(FormsAlleVoModule instance,
      DynamicFormLocalDataSource mDynamicFormLocalDataSource) {
    // A null from the module method is reported as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesDynamicFormRepository(mDynamicFormLocalDataSource));
  }
}
