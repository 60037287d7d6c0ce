/*
 * Wraps a DynamicFormLocalDataSource in a DynamicFormRepository through
 * AddEditAssetManagementModule.provideDynamicFormRepository. The repository depends only on the
 * local source, the type CoreDynamicFormLocalDataSourceFactory supplies. get() resolves that
 * provider on each call, and the static proxy makes the module call and the null check.
 */
package app.di4;

import com.elrato.android.dynamicforms.forms.data.local.DynamicFormLocalDataSource;
import com.elrato.android.dynamicforms.forms.data.repo.DynamicFormRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DynamicFormRepositoryFactory3 implements Factory<DynamicFormRepository> {
  public final AddEditAssetManagementModule module;

  /**
   * The single input. It is resolved on each get(), not once at construction.
   */
  public final Provider<DynamicFormLocalDataSource> mDynamicFormLocalDataSourceProvider;

  public DynamicFormRepositoryFactory3(AddEditAssetManagementModule module,
      Provider<DynamicFormLocalDataSource> mDynamicFormLocalDataSourceProvider) {
    this.module = module;
    this.mDynamicFormLocalDataSourceProvider = mDynamicFormLocalDataSourceProvider;
  }

  @Override
  public DynamicFormRepository get() {
    // Each call makes one local-source resolution and one module call. Nothing is kept between
    // calls.
    return proxyProvideDynamicFormRepository(module, mDynamicFormLocalDataSourceProvider.get());
  }

  public static DynamicFormRepositoryFactory3 create(AddEditAssetManagementModule module,
      Provider<DynamicFormLocalDataSource> mDynamicFormLocalDataSourceProvider) {
    return new DynamicFormRepositoryFactory3(module, mDynamicFormLocalDataSourceProvider);
  }

  public static DynamicFormRepository proxyProvideDynamicFormRepository(
      AddEditAssetManagementModule instance,
      DynamicFormLocalDataSource mDynamicFormLocalDataSource) {
    // A null from provideDynamicFormRepository becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicFormRepository(mDynamicFormLocalDataSource));
  }
}
