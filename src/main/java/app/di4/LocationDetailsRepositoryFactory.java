/*
 * Assembles the AssetRepository used for location details from a remote source, a local CyvaTraApi
 * and a Context, by way of LocationDetailsModule's provideAssetManagementRepository. get()
 * resolves the three providers in that order, and proxyProvideRepository rejects a null result.
 * Each get() can rebuild the sources, depending on what their providers do. Which remote binding
 * fills the first provider is set by the caller of create.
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
 * The scope metadata names no scope and no built repository is stored, so each get() calls the
 * module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocationDetailsRepositoryFactory implements Factory<AssetRepository> {
  public final LocationDetailsModule module;

  /**
   * The field names repeat the asset management wording, but the values reach
   * LocationDetailsModule.
   */
  public final Provider<CyvaTraRemoteSource> mAssetManagementRemoteDataSourceProvider;

  public final Provider<CyvaTraApi> assetManagementLocalDataSourceProvider;

  public final Provider<Context> contextProvider;

  public LocationDetailsRepositoryFactory(LocationDetailsModule module,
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
    // The remote source is resolved first, then the local one, then the Context. An exception from
    // an earlier provider skips the rest and the module call.
    return proxyProvideRepository(module, mAssetManagementRemoteDataSourceProvider.get(), assetManagementLocalDataSourceProvider.get(), contextProvider.get());
  }

  public static LocationDetailsRepositoryFactory create(LocationDetailsModule module,
      Provider<CyvaTraRemoteSource> mAssetManagementRemoteDataSourceProvider,
      Provider<CyvaTraApi> assetManagementLocalDataSourceProvider,
      Provider<Context> contextProvider) {
    return new LocationDetailsRepositoryFactory(module, mAssetManagementRemoteDataSourceProvider, assetManagementLocalDataSourceProvider, contextProvider);
  }

  public static AssetRepository proxyProvideRepository(LocationDetailsModule instance,
      CyvaTraRemoteSource mAssetManagementRemoteDataSource,
      CyvaTraApi assetManagementLocalDataSource, Context context) {
    // A null repository returned by the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetManagementRepository(mAssetManagementRemoteDataSource, assetManagementLocalDataSource, context));
  }
}
