/*
 * Supplies the AssetManagementService for the asset details side by passing an AssetRepository to
 * AssetDetailsModule.provideAssetDetailsUseCase. It sits one level above the repository factory.
 * get() resolves the repository provider on each call, and the static proxy calls the module and
 * rejects a null result.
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
public final class AssetManagementUseCaseFactory3 implements Factory<AssetManagementService> {
  public final AssetDetailsModule module;

  /**
   * The only dependency. It supplies the AssetRepository type that
   * AssetManagementRepositoryFactory3 produces.
   */
  public final Provider<AssetRepository> mAssetManagementRepositoryProvider;

  public AssetManagementUseCaseFactory3(AssetDetailsModule module,
      Provider<AssetRepository> mAssetManagementRepositoryProvider) {
    this.module = module;
    this.mAssetManagementRepositoryProvider = mAssetManagementRepositoryProvider;
  }

  @Override
  public AssetManagementService get() {
    // Each get() makes one repository resolution and one module call. The service is not cached
    // here.
    return proxyProvideAssetManagementUseCase(module, mAssetManagementRepositoryProvider.get());
  }

  public static AssetManagementUseCaseFactory3 create(AssetDetailsModule module,
      Provider<AssetRepository> mAssetManagementRepositoryProvider) {
    return new AssetManagementUseCaseFactory3(module, mAssetManagementRepositoryProvider);
  }

  public static AssetManagementService proxyProvideAssetManagementUseCase(
      AssetDetailsModule instance, AssetRepository mAssetManagementRepository) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetDetailsUseCase(mAssetManagementRepository));
  }
}
