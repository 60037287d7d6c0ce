/*
 * Produces a DynamicFormUseCase from a DynamicFormRepository by calling
 * AddEditAssetManagementModule.provideDynamicFormUseCase. The repository type comes from
 * DynamicFormRepositoryFactory3. get() resolves the repository provider on each call, and the
 * static proxy calls the module and rejects a null result.
 */
package app.di4;

import com.elrato.android.dynamicforms.forms.data.repo.DynamicFormRepository;
import com.elrato.android.dynamicforms.forms.domain.DynamicFormUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DynamicFormUseCaseFactory2 implements Factory<DynamicFormUseCase> {
  public final AddEditAssetManagementModule module;

  /**
   * The only dependency. It is resolved on each get() rather than at construction.
   */
  public final Provider<DynamicFormRepository> mDynamicFormRepositoryProvider;

  public DynamicFormUseCaseFactory2(AddEditAssetManagementModule module,
      Provider<DynamicFormRepository> mDynamicFormRepositoryProvider) {
    this.module = module;
    this.mDynamicFormRepositoryProvider = mDynamicFormRepositoryProvider;
  }

  @Override
  public DynamicFormUseCase get() {
    // Each get() makes one repository resolution and one module call. The use case is not cached
    // here.
    return proxyProvideDynamicFormUseCase(module, mDynamicFormRepositoryProvider.get());
  }

  public static DynamicFormUseCaseFactory2 create(AddEditAssetManagementModule module,
      Provider<DynamicFormRepository> mDynamicFormRepositoryProvider) {
    return new DynamicFormUseCaseFactory2(module, mDynamicFormRepositoryProvider);
  }

  public static DynamicFormUseCase proxyProvideDynamicFormUseCase(
      AddEditAssetManagementModule instance, DynamicFormRepository mDynamicFormRepository) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicFormUseCase(mDynamicFormRepository));
  }
}
