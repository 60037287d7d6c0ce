/*
 * A Dagger factory that combines the remote and local map data sources into a MapRepository
 * through the module's provideMapsRepository. Each get() resolves the remote source first and the
 * local one second. A null return from the module is rejected, and nothing is cached in this class
 * between calls.
 */
package maps.di;

import data.remote.MapsRemoteDataSource;
import app.map.assets.AssetMapSource;
import app.map.MapRepository;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapsRepositoryFactory_Provider implements Factory<MapRepository> {
  public final MapsModule module;

  public final Provider<MapsRemoteDataSource> mMapsRemoteDataSourceProvider;

  public final Provider<AssetMapSource> mapsLocalDataSourceProvider;

  /**
   * The two providers have distinct element types, so the compiler enforces the constructor's
   * argument order.
   */
  public MapsRepositoryFactory_Provider(MapsModule module,
      Provider<MapsRemoteDataSource> mMapsRemoteDataSourceProvider,
      Provider<AssetMapSource> mapsLocalDataSourceProvider) {
    this.module = module;
    this.mMapsRemoteDataSourceProvider = mMapsRemoteDataSourceProvider;
    this.mapsLocalDataSourceProvider = mapsLocalDataSourceProvider;
  }

  @Override
  public MapRepository get() {
    return proxyProvideMapsRepository(module, mMapsRemoteDataSourceProvider.get(), mapsLocalDataSourceProvider.get());
  }

  public static MapsRepositoryFactory_Provider create(MapsModule module,
      Provider<MapsRemoteDataSource> mMapsRemoteDataSourceProvider,
      Provider<AssetMapSource> mapsLocalDataSourceProvider) {
    return new MapsRepositoryFactory_Provider(module, mMapsRemoteDataSourceProvider, mapsLocalDataSourceProvider);
  }

  /**
   * The non-null check applies to the repository the module returns, not to the two source
   * arguments.
   */
  public static MapRepository proxyProvideMapsRepository(MapsModule instance,
      MapsRemoteDataSource mMapsRemoteDataSource, AssetMapSource mapsLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapsRepository(mMapsRemoteDataSource, mapsLocalDataSource));
  }
}
