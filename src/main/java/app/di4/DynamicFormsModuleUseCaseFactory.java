/*
 * Supplies a DynamicFormUseCase through AssetDetailsModule's provideDynamicFormUseCaseForDetails,
 * given a DynamicFormRepository resolved from its provider on each get(). The static proxy method
 * performs the call and rejects a null result.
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
public final class DynamicFormsModuleUseCaseFactory implements Factory<DynamicFormUseCase> {
  /**
   * Holds an AssetDetailsModule. AppModuleDynamicFormUseCaseFactory builds the same
   * DynamicFormUseCase type from an AssetManagementModule through a different module method.
   */
  public final AssetDetailsModule module;

  public final Provider<DynamicFormRepository> dynamicFormRepositoryProvider;

  public DynamicFormsModuleUseCaseFactory(AssetDetailsModule module,
      Provider<DynamicFormRepository> mDynamicFormRepositoryProvider) {
    this.module = module;
    // The parameter named mDynamicFormRepositoryProvider is kept in dynamicFormRepositoryProvider.
    this.dynamicFormRepositoryProvider = mDynamicFormRepositoryProvider;
  }

  @Override
  public DynamicFormUseCase get() {
    return proxyProvideDynamicFormUseCase(module, dynamicFormRepositoryProvider.get());
  }

  public static DynamicFormsModuleUseCaseFactory create(AssetDetailsModule module,
      Provider<DynamicFormRepository> mDynamicFormRepositoryProvider) {
    return new DynamicFormsModuleUseCaseFactory(module, mDynamicFormRepositoryProvider);
  }

  public static DynamicFormUseCase proxyProvideDynamicFormUseCase(AssetDetailsModule instance,
      DynamicFormRepository mDynamicFormRepository) {
    // Calls provideDynamicFormUseCaseForDetails, not provideDynamicFormUseCase. A null return
    // becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicFormUseCaseForDetails(mDynamicFormRepository));
  }
}
