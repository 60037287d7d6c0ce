/*
 * Wraps a DynamicFormLocalDataSource into a DynamicFormRepository through the module's
 * provideDynamicFormRepository. get() resolves the data source provider, then calls
 * proxyProvideRepository, which checks the result for null. Since the data source comes from a
 * provider, each get() may rebuild it unless that provider caches.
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

/**
 * The scope metadata names no scope and nothing is stored between calls, so repeated get() calls
 * each run the module method.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DynamicFormRepositoryFactory implements Factory<DynamicFormRepository> {
  public final AssetManagementModule module;

  public final Provider<DynamicFormLocalDataSource> mDynamicFormLocalDataSourceProvider;

  public DynamicFormRepositoryFactory(AssetManagementModule module,
      Provider<DynamicFormLocalDataSource> mDynamicFormLocalDataSourceProvider) {
    this.module = module;
    this.mDynamicFormLocalDataSourceProvider = mDynamicFormLocalDataSourceProvider;
  }

  @Override
  public DynamicFormRepository get() {
    // The single provider is resolved immediately before the module call. A failure there stops
    // the module from running.
    return proxyProvideRepository(module, mDynamicFormLocalDataSourceProvider.get());
  }

  public static DynamicFormRepositoryFactory create(AssetManagementModule module,
      Provider<DynamicFormLocalDataSource> mDynamicFormLocalDataSourceProvider) {
    return new DynamicFormRepositoryFactory(module, mDynamicFormLocalDataSourceProvider);
  }

  public static DynamicFormRepository proxyProvideRepository(AssetManagementModule instance,
      DynamicFormLocalDataSource dynamicFormLocalDataSource) {
    // A null repository from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicFormRepository(dynamicFormLocalDataSource));
  }
}
