/*
 * Supplies an AssetManagementService through LocationDetailsModule rather than AddDocumentModule,
 * starting from an AssetRepository. Each get() resolves the repository and calls the module
 * afresh. The result is not cached, and a null is rejected.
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
public final class ModuleAssetManagementUseCaseFactory implements Factory<AssetManagementService> {
  /**
   * LocationDetailsModule instance; unlike AssetManagementUseCaseFactory2, this factory never
   * consults AddDocumentModule.
   */
  public final LocationDetailsModule module;

  public final Provider<AssetRepository> assetManagementRepositoryProvider;

  public ModuleAssetManagementUseCaseFactory(LocationDetailsModule module,
      Provider<AssetRepository> assetManagementRepositoryProvider) {
    this.module = module;
    this.assetManagementRepositoryProvider = assetManagementRepositoryProvider;
  }

  @Override
  public AssetManagementService get() {
    // The repository is resolved per call and passed straight to the static provide method.
    return provideAssetManagementUseCase(module, assetManagementRepositoryProvider.get());
  }

  public static ModuleAssetManagementUseCaseFactory create(LocationDetailsModule module,
      Provider<AssetRepository> assetManagementRepositoryProvider) {
    return new ModuleAssetManagementUseCaseFactory(module, assetManagementRepositoryProvider);
  }

  public static AssetManagementService provideAssetManagementUseCase(LocationDetailsModule instance,
      AssetRepository assetManagementRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetManagementUseCase(assetManagementRepository));
  }
}
