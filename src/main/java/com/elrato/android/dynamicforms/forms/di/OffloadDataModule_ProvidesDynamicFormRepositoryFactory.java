/*
 * Turns the DynamicFormLocalDataSource binding into a DynamicFormRepository through
 * OffloadDataModule. It sits between the local data source factory and the use case factory. Each
 * get resolves the data source and calls the module again, with no stored instance.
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
public final class OffloadDataModule_ProvidesDynamicFormRepositoryFactory implements Factory<DynamicFormRepository> {
  private final OffloadDataModule module;

  /**
   * Upstream provider of the local data source. It is touched only inside get.
   */
  private final Provider<DynamicFormLocalDataSource> mDynamicFormLocalDataSourceProvider;

  public OffloadDataModule_ProvidesDynamicFormRepositoryFactory(
      OffloadDataModule module,
      Provider<DynamicFormLocalDataSource> mDynamicFormLocalDataSourceProvider) {
    this.module = module;
    this.mDynamicFormLocalDataSourceProvider = mDynamicFormLocalDataSourceProvider;
  }

  @Override
  public DynamicFormRepository get() {
    // Resolving the data source here can in turn call its Context and ResponseHandler providers.
    return providesDynamicFormRepository(module, mDynamicFormLocalDataSourceProvider.get());
  }

  public static OffloadDataModule_ProvidesDynamicFormRepositoryFactory create(
      OffloadDataModule module,
      Provider<DynamicFormLocalDataSource> mDynamicFormLocalDataSourceProvider) {
    return new OffloadDataModule_ProvidesDynamicFormRepositoryFactory(module, mDynamicFormLocalDataSourceProvider);
  }

  public static DynamicFormRepository providesDynamicFormRepository(
      OffloadDataModule instance, DynamicFormLocalDataSource mDynamicFormLocalDataSource) {
    // A null repository from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesDynamicFormRepository(mDynamicFormLocalDataSource));
  }
}
