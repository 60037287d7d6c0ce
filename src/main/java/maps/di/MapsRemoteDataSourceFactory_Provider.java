/*
 * A Dagger factory for MapsRemoteDataSource. Its get() resolves a RestService and a
 * ResponseHandler from their providers, hands them to the module's provideMapsRemoteDataSource and
 * rejects a null result. The scope metadata is empty and this class stores nothing, so every get()
 * calls the module again.
 */
package maps.di;

import com.elrato.android.core.api.RestService;

import data.remote.MapsRemoteDataSource;
import response.ResponseHandler;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapsRemoteDataSourceFactory_Provider implements Factory<MapsRemoteDataSource> {
  public final MapsModule module;

  public final Provider<RestService> restServiceProvider;

  public final Provider<ResponseHandler> responseHandlerProvider;

  /**
   * The providers are kept as given, and no dependency is resolved until get().
   */
  public MapsRemoteDataSourceFactory_Provider(MapsModule module,
      Provider<RestService> restServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.restServiceProvider = restServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public MapsRemoteDataSource get() {
    return proxyProvideMapsRemoteDataSource(module, restServiceProvider.get(), responseHandlerProvider.get());
  }

  public static MapsRemoteDataSourceFactory_Provider create(MapsModule module,
      Provider<RestService> restServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new MapsRemoteDataSourceFactory_Provider(module, restServiceProvider, responseHandlerProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module returns null, so
   * callers of get() never receive null.
   */
  public static MapsRemoteDataSource proxyProvideMapsRemoteDataSource(MapsModule instance,
      RestService restService, ResponseHandler responseHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapsRemoteDataSource(restService, responseHandler));
  }
}
