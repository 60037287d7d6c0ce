/*
 * Supplies a DynamicFormRepository through LocationDetailsModule from a
 * DynamicFormLocalDataSource. Each get() resolves the local source and calls the module afresh, so
 * no repository is kept. Null results are rejected.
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
public final class ModuleDynamicFormRepositoryFactory implements Factory<DynamicFormRepository> {
  public final LocationDetailsModule module;

  /**
   * Read only inside get(); the constructor stores it without calling it.
   */
  public final Provider<DynamicFormLocalDataSource> dynamicFormLocalDataSourceProvider;

  public ModuleDynamicFormRepositoryFactory(LocationDetailsModule module,
      Provider<DynamicFormLocalDataSource> dynamicFormLocalDataSourceProvider) {
    this.module = module;
    this.dynamicFormLocalDataSourceProvider = dynamicFormLocalDataSourceProvider;
  }

  @Override
  public DynamicFormRepository get() {
    // The local source is obtained first and only then handed to the module, so a failure there
    // prevents the module call.
    return provideDynamicFormRepository(module, dynamicFormLocalDataSourceProvider.get());
  }

  public static ModuleDynamicFormRepositoryFactory create(LocationDetailsModule module,
      Provider<DynamicFormLocalDataSource> dynamicFormLocalDataSourceProvider) {
    return new ModuleDynamicFormRepositoryFactory(module, dynamicFormLocalDataSourceProvider);
  }

  public static DynamicFormRepository provideDynamicFormRepository(LocationDetailsModule instance,
      DynamicFormLocalDataSource dynamicFormLocalDataSource) {
    // checkNotNullFromProvides throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicFormRepository(dynamicFormLocalDataSource));
  }
}
