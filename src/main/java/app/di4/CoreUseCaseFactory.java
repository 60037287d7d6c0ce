/*
 * Supplies an AssetManagementService by passing an AssetRepository to
 * AddEditAssetManagementModule.provideAssetManagementUseCase. get() resolves the repository
 * provider on each call, and the static proxy calls the module and rejects a null result.
 */
package app.di4;

import app.assets.AssetRepository;
import app.assetmanagement.AssetManagementService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreUseCaseFactory implements Factory<AssetManagementService> {
  public final AddEditAssetManagementModule module;

  /**
   * The only dependency. It supplies the AssetRepository type that CoreRepositoryFactory produces.
   */
  public final Provider<AssetRepository> mAssetManagementRepositoryProvider;

  public CoreUseCaseFactory(AddEditAssetManagementModule module,
      Provider<AssetRepository> mAssetManagementRepositoryProvider) {
    this.module = module;
    this.mAssetManagementRepositoryProvider = mAssetManagementRepositoryProvider;
  }

  @Override
  public AssetManagementService get() {
    // Each get() makes one repository resolution and one module call. Nothing is cached.
    return proxyProvideCoreUseCase(module, mAssetManagementRepositoryProvider.get());
  }

  public static CoreUseCaseFactory create(AddEditAssetManagementModule module,
      Provider<AssetRepository> mAssetManagementRepositoryProvider) {
    return new CoreUseCaseFactory(module, mAssetManagementRepositoryProvider);
  }

  public static AssetManagementService proxyProvideCoreUseCase(
      AddEditAssetManagementModule instance, AssetRepository mAssetManagementRepository) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetManagementUseCase(mAssetManagementRepository));
  }
}
