/*
 * Assembles an AssetRepository through
 * AddEditAssetManagementModule.provideAssetManagementRepository from a remote source, a local
 * CyvaTraApi source and an Android Context. The two source types are the ones
 * CoreRemoteDataSourceFactory and CoreLocalDataSourceFactory produce. get() resolves the three
 * providers on each call and forwards the values, with the module, to the static proxy, which
 * enforces a non-null result.
 */
package app.di4;

import android.content.Context;

import app.cyvatra.data.CyvaTraApi;
import app.cyvatra.remote.CyvaTraRemoteSource;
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
public final class CoreRepositoryFactory implements Factory<AssetRepository> {
  public final AddEditAssetManagementModule module;

  /**
   * Provider of the remote source. It is resolved first in get().
   */
  public final Provider<CyvaTraRemoteSource> mAssetManagementRemoteDataSourceProvider;

  /**
   * Provider of the local CyvaTraApi source. It is resolved second, after the remote source.
   */
  public final Provider<CyvaTraApi> assetManagementLocalDataSourceProvider;

  public final Provider<Context> contextProvider;

  public CoreRepositoryFactory(AddEditAssetManagementModule module,
      Provider<CyvaTraRemoteSource> mAssetManagementRemoteDataSourceProvider,
      Provider<CyvaTraApi> assetManagementLocalDataSourceProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.mAssetManagementRemoteDataSourceProvider = mAssetManagementRemoteDataSourceProvider;
    this.assetManagementLocalDataSourceProvider = assetManagementLocalDataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetRepository get() {
    // Nothing is memoized, so each call makes three provider calls and one module call.
    return proxyProvideCoreRepository(module, mAssetManagementRemoteDataSourceProvider.get(), assetManagementLocalDataSourceProvider.get(), contextProvider.get());
  }

  public static CoreRepositoryFactory create(AddEditAssetManagementModule module,
      Provider<CyvaTraRemoteSource> mAssetManagementRemoteDataSourceProvider,
      Provider<CyvaTraApi> assetManagementLocalDataSourceProvider,
      Provider<Context> contextProvider) {
    return new CoreRepositoryFactory(module, mAssetManagementRemoteDataSourceProvider, assetManagementLocalDataSourceProvider, contextProvider);
  }

  public static AssetRepository proxyProvideCoreRepository(AddEditAssetManagementModule instance,
      CyvaTraRemoteSource mAssetManagementRemoteDataSource,
      CyvaTraApi assetManagementLocalDataSource, Context context) {
    // Throws a NullPointerException if provideAssetManagementRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetManagementRepository(mAssetManagementRemoteDataSource, assetManagementLocalDataSource, context));
  }
}
