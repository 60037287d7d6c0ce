/*
 * Supplies an AssetManagementService by passing an AssetRepository to AddDocumentModule's
 * provideAssetManagementUseCase. Each get() resolves the repository provider and calls the module
 * again. A null result is rejected with an exception.
 */
package app.di4;

import app.assetmanagement.AssetManagementService;
import app.assets.AssetRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AssetManagementUseCaseFactory2 implements Factory<AssetManagementService> {
  public final AddDocumentModule module;

  /**
   * Resolved on every get(), so the service receives whatever repository this provider returns at
   * that moment.
   */
  public final Provider<AssetRepository> repositoryProvider;

  public AssetManagementUseCaseFactory2(AddDocumentModule module,
      Provider<AssetRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AssetManagementService get() {
    return provideAssetManagementUseCase(module, repositoryProvider.get());
  }

  public static AssetManagementUseCaseFactory2 create(AddDocumentModule module,
      Provider<AssetRepository> repositoryProvider) {
    return new AssetManagementUseCaseFactory2(module, repositoryProvider);
  }

  public static AssetManagementService provideAssetManagementUseCase(AddDocumentModule instance,
      AssetRepository repository) {
    // checkNotNullFromProvides throws NullPointerException instead of returning a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetManagementUseCase(repository));
  }
}
