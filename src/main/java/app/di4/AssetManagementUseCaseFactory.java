/*
 * Builds an AssetManagementService from an AssetRepository. The repository is fetched from its
 * provider on every get() and handed to the module's provideAssetManagementUseCase through
 * proxyProvideUseCase, which rejects a null result.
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
public final class AssetManagementUseCaseFactory implements Factory<AssetManagementService> {
  public final AssetManagementModule module;

  public final Provider<AssetRepository> repositoryProvider;

  /**
   * The parameter is named mAssetManagementRepositoryProvider but is stored in repositoryProvider,
   * and create uses the same parameter name.
   */
  public AssetManagementUseCaseFactory(AssetManagementModule module,
      Provider<AssetRepository> mAssetManagementRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = mAssetManagementRepositoryProvider;
  }

  @Override
  public AssetManagementService get() {
    // The repository provider is resolved anew on every call, so any cost of building the
    // repository is paid per get() unless that provider caches.
    return proxyProvideUseCase(module, repositoryProvider.get());
  }

  public static AssetManagementUseCaseFactory create(AssetManagementModule module,
      Provider<AssetRepository> mAssetManagementRepositoryProvider) {
    return new AssetManagementUseCaseFactory(module, mAssetManagementRepositoryProvider);
  }

  public static AssetManagementService proxyProvideUseCase(AssetManagementModule instance,
      AssetRepository mAssetManagementRepository) {
    // A null service from the module becomes a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetManagementUseCase(mAssetManagementRepository));
  }
}
