/*
 * Supplies a DynamicFormRepository by wrapping a DynamicFormLocalDataSource through
 * AddDocumentModule. Each get() resolves the local source and calls the module again, so no
 * repository is held between calls. A null result is rejected.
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
public final class DynamicFormRepositoryFactory2 implements Factory<DynamicFormRepository> {
  public final AddDocumentModule module;

  /**
   * Local source passed to the module; it is resolved only inside get(), never in the constructor.
   */
  public final Provider<DynamicFormLocalDataSource> dynamicFormLocalDataSourceProvider;

  public DynamicFormRepositoryFactory2(AddDocumentModule module,
      Provider<DynamicFormLocalDataSource> dynamicFormLocalDataSourceProvider) {
    this.module = module;
    this.dynamicFormLocalDataSourceProvider = dynamicFormLocalDataSourceProvider;
  }

  @Override
  public DynamicFormRepository get() {
    return provideDynamicFormRepository(module, dynamicFormLocalDataSourceProvider.get());
  }

  public static DynamicFormRepositoryFactory2 create(AddDocumentModule module,
      Provider<DynamicFormLocalDataSource> dynamicFormLocalDataSourceProvider) {
    // Same as calling the constructor; it performs no resolution or validation.
    return new DynamicFormRepositoryFactory2(module, dynamicFormLocalDataSourceProvider);
  }

  public static DynamicFormRepository provideDynamicFormRepository(AddDocumentModule instance,
      DynamicFormLocalDataSource dynamicFormLocalDataSource) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicFormRepository(dynamicFormLocalDataSource));
  }
}
