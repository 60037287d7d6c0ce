/*
 * Builds a DynamicFormRepository from a DynamicFormLocalDataSource by delegating to
 * DynamicFormModule.providesDynamicFormRepository. It sits in the middle of the chain: the data
 * source factory feeds it, and the use case factory reads its output. Each get call resolves the
 * data source anew, so repository and data source are rebuilt together unless the module or the
 * supplied provider caches them.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DynamicFormModule_ProvidesDynamicFormRepositoryFactory implements Factory<DynamicFormRepository> {
  private final DynamicFormModule module;

  private final Provider<DynamicFormLocalDataSource> mDynamicFormLocalDataSourceProvider;

  public DynamicFormModule_ProvidesDynamicFormRepositoryFactory(DynamicFormModule module,
      Provider<DynamicFormLocalDataSource> mDynamicFormLocalDataSourceProvider) {
    this.module = module;
    this.mDynamicFormLocalDataSourceProvider = mDynamicFormLocalDataSourceProvider;
  }

  @Override
  public DynamicFormRepository get() {
    // The data source provider is called only when a repository is requested, which keeps
    // construction of the chain lazy.
    return providesDynamicFormRepository(module, mDynamicFormLocalDataSourceProvider.get());
  }

  public static DynamicFormModule_ProvidesDynamicFormRepositoryFactory create(
      DynamicFormModule module,
      Provider<DynamicFormLocalDataSource> mDynamicFormLocalDataSourceProvider) {
    return new DynamicFormModule_ProvidesDynamicFormRepositoryFactory(module, mDynamicFormLocalDataSourceProvider);
  }

  public static DynamicFormRepository providesDynamicFormRepository(DynamicFormModule instance,
      DynamicFormLocalDataSource mDynamicFormLocalDataSource) {
    // A null repository from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesDynamicFormRepository(mDynamicFormLocalDataSource));
  }
}
