/*
 * Sits one level above the data sources. It takes a remote source and a local CyvaTraApi, the same
 * types that AssetManagementRemoteDataSourceFactory2 and AssetManagementLocalDataSourceFactory2
 * supply, and hands them with a context to the module. Each get() resolves a new set of inputs and
 * makes a new module call, so no repository is held here.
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
 * Builds AssetRepository through AddDocumentModule by combining the remote source, the local
 * CyvaTraApi and a context.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AssetManagementRepositoryFactory2 implements Factory<AssetRepository> {
  public final AddDocumentModule module;

  /**
   * Read only inside get(); the constructor stores the provider without calling it.
   */
  public final Provider<CyvaTraRemoteSource> remoteDataSourceProvider;

  public final Provider<CyvaTraApi> localDataSourceProvider;

  public final Provider<Context> contextProvider;

  public AssetManagementRepositoryFactory2(AddDocumentModule module,
      Provider<CyvaTraRemoteSource> remoteDataSourceProvider,
      Provider<CyvaTraApi> localDataSourceProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetRepository get() {
    // Resolution order is remote source, then local source, then context. If building the remote
    // source throws, the local source is never requested.
    return provideAssetManagementRepository(module, remoteDataSourceProvider.get(), localDataSourceProvider.get(), contextProvider.get());
  }

  public static AssetManagementRepositoryFactory2 create(AddDocumentModule module,
      Provider<CyvaTraRemoteSource> remoteDataSourceProvider,
      Provider<CyvaTraApi> localDataSourceProvider, Provider<Context> contextProvider) {
    return new AssetManagementRepositoryFactory2(module, remoteDataSourceProvider, localDataSourceProvider, contextProvider);
  }

  public static AssetRepository provideAssetManagementRepository(AddDocumentModule instance,
      CyvaTraRemoteSource remoteDataSource, CyvaTraApi localDataSource,
      Context context) {
    // Arguments reach the module in the same remote, local, context order. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetManagementRepository(remoteDataSource, localDataSource, context));
  }
}
