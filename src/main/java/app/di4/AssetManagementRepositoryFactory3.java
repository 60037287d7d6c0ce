/*
 * Assembles an AssetRepository for the asset details side from a remote source, a local CyvaTraApi
 * source and an Android Context, leaving construction to
 * AssetDetailsModule.provideAssetDetailsRepository. The remote and local types are the ones
 * AssetManagementRemoteDataSourceFactory3 and AssetManagementLocalDataSourceFactory3 produce.
 * get() resolves the three providers on each call and forwards the values, with the module, to the
 * static proxy, which enforces a non-null result.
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
public final class AssetManagementRepositoryFactory3 implements Factory<AssetRepository> {
  public final AssetDetailsModule module;

  /**
   * Provider of the remote source. It is resolved first in get().
   */
  public final Provider<CyvaTraRemoteSource> mAssetManagementRemoteDataSourceProvider;

  /**
   * Provider of the local CyvaTraApi source. It is resolved second, so any work it does happens
   * after the remote source has been obtained.
   */
  public final Provider<CyvaTraApi> assetManagementLocalDataSourceProvider;

  public final Provider<Context> contextProvider;

  public AssetManagementRepositoryFactory3(AssetDetailsModule module,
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
    return proxyProvideAssetManagementRepository(module, mAssetManagementRemoteDataSourceProvider.get(), assetManagementLocalDataSourceProvider.get(), contextProvider.get());
  }

  public static AssetManagementRepositoryFactory3 create(AssetDetailsModule module,
      Provider<CyvaTraRemoteSource> mAssetManagementRemoteDataSourceProvider,
      Provider<CyvaTraApi> assetManagementLocalDataSourceProvider,
      Provider<Context> contextProvider) {
    return new AssetManagementRepositoryFactory3(module, mAssetManagementRemoteDataSourceProvider, assetManagementLocalDataSourceProvider, contextProvider);
  }

  public static AssetRepository proxyProvideAssetManagementRepository(
      AssetDetailsModule instance, CyvaTraRemoteSource mAssetManagementRemoteDataSource,
      CyvaTraApi assetManagementLocalDataSource, Context context) {
    // Throws a NullPointerException if provideAssetDetailsRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetDetailsRepository(mAssetManagementRemoteDataSource, assetManagementLocalDataSource, context));
  }
}
