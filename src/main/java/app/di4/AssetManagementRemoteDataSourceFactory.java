/*
 * Produces a CyvaTraRemoteSource from a RestService and a ResponseHandler. Both are taken from
 * their providers on each get() and passed through proxyProvideRemoteDataSource to the module's
 * provideAssetManagementRemoteDataSource. The result is checked for null. The factory keeps no
 * built instance.
 */
package app.di4;

import com.elrato.android.core.api.RestService;

import app.cyvatra.remote.CyvaTraRemoteSource;
import response.ResponseHandler;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Because of the Authorized qualifier, only injection points marked Authorized get this remote
 * source. A plain CyvaTraRemoteSource request does not match this factory.
 */
@ScopeMetadata
@QualifierMetadata("com.elrato.android.core.di.qualifiers.Authorized")
@DaggerGenerated
public final class AssetManagementRemoteDataSourceFactory implements Factory<CyvaTraRemoteSource> {
  public final AssetManagementModule module;

  public final Provider<RestService> restServiceProvider;

  public final Provider<ResponseHandler> responseHandlerProvider;

  public AssetManagementRemoteDataSourceFactory(AssetManagementModule module,
      Provider<RestService> restServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.restServiceProvider = restServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public CyvaTraRemoteSource get() {
    // The RestService is resolved before the ResponseHandler. If resolving the RestService throws,
    // the handler provider and the module are not called.
    return proxyProvideRemoteDataSource(module, restServiceProvider.get(), responseHandlerProvider.get());
  }

  public static AssetManagementRemoteDataSourceFactory create(AssetManagementModule module,
      Provider<RestService> restServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    // Stores the providers unchanged and does no checks, so a null argument surfaces only when
    // get() runs.
    return new AssetManagementRemoteDataSourceFactory(module, restServiceProvider, responseHandlerProvider);
  }

  public static CyvaTraRemoteSource proxyProvideRemoteDataSource(AssetManagementModule instance,
      RestService restService, ResponseHandler responseHandler) {
    // A null return from the module becomes a NullPointerException, so no injection point receives
    // a null remote source.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetManagementRemoteDataSource(restService, responseHandler));
  }
}
