/*
 * Assembles an AssetRepository from a remote source, a local CyvaTraApi and a Context. get()
 * resolves the three providers in that order and passes the values through proxyProvideRepository
 * to the module's provideAssetManagementRepository, which must not return null. Because the two
 * sources arrive as providers, a get() call can trigger whatever those providers do to build them.
 * Which remote binding is wired in is decided by whoever calls create, since a qualifier does not
 * appear in the field's type.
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

/**
 * The scope metadata names no scope and no instance is stored, so each get() calls the module
 * again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AssetManagementRepositoryFactory implements Factory<AssetRepository> {
  public final AssetManagementModule module;

  public final Provider<CyvaTraRemoteSource> mAssetManagementRemoteDataSourceProvider;

  /**
   * The local input is typed as CyvaTraApi. The local data source factories produce this same
   * type.
   */
  public final Provider<CyvaTraApi> assetManagementLocalDataSourceProvider;

  public final Provider<Context> contextProvider;

  public AssetManagementRepositoryFactory(AssetManagementModule module,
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
    // Arguments are evaluated left to right: remote, then local, then Context. If an earlier
    // provider throws, the later ones are skipped and the module is not called.
    return proxyProvideRepository(module, mAssetManagementRemoteDataSourceProvider.get(), assetManagementLocalDataSourceProvider.get(), contextProvider.get());
  }

  public static AssetManagementRepositoryFactory create(AssetManagementModule module,
      Provider<CyvaTraRemoteSource> mAssetManagementRemoteDataSourceProvider,
      Provider<CyvaTraApi> assetManagementLocalDataSourceProvider,
      Provider<Context> contextProvider) {
    return new AssetManagementRepositoryFactory(module, mAssetManagementRemoteDataSourceProvider, assetManagementLocalDataSourceProvider, contextProvider);
  }

  public static AssetRepository proxyProvideRepository(AssetManagementModule instance,
      CyvaTraRemoteSource mAssetManagementRemoteDataSource,
      CyvaTraApi assetManagementLocalDataSource, Context context) {
    // checkNotNullFromProvides turns a null repository from the module into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetManagementRepository(mAssetManagementRemoteDataSource, assetManagementLocalDataSource, context));
  }
}
