/*
 * Supplies a DynamicFormUseCase by passing a DynamicFormRepository to the
 * provideDynamicFormUseCase method of the AssetManagementModule it holds. The constructor and
 * create only store the module and the repository provider. Each get() resolves the repository
 * again and sends it through the static proxyProvideDynamicFormUseCase, which rejects a null
 * result.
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

/**
 * The scope metadata names no scope, and the class has no field for a built instance, so the
 * factory never reuses a use case between get() calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModuleDynamicFormUseCaseFactory implements Factory<DynamicFormUseCase> {
  public final AssetManagementModule module;

  public final Provider<DynamicFormRepository> mDynamicFormRepositoryProvider;

  public AppModuleDynamicFormUseCaseFactory(AssetManagementModule module,
      Provider<DynamicFormRepository> mDynamicFormRepositoryProvider) {
    this.module = module;
    this.mDynamicFormRepositoryProvider = mDynamicFormRepositoryProvider;
  }

  @Override
  public DynamicFormUseCase get() {
    return proxyProvideDynamicFormUseCase(module, mDynamicFormRepositoryProvider.get());
  }

  public static AppModuleDynamicFormUseCaseFactory create(AssetManagementModule module,
      Provider<DynamicFormRepository> mDynamicFormRepositoryProvider) {
    return new AppModuleDynamicFormUseCaseFactory(module, mDynamicFormRepositoryProvider);
  }

  public static DynamicFormUseCase proxyProvideDynamicFormUseCase(AssetManagementModule instance,
      DynamicFormRepository dynamicFormRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers get a non-null use case or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicFormUseCase(dynamicFormRepository));
  }
}
