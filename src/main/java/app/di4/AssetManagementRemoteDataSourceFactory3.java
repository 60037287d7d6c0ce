/*
 * Supplies the CyvaTraRemoteSource for the asset details side by asking AssetDetailsModule to
 * build it from a RestService and a ResponseHandler. The factory holds the module and two
 * providers. get() resolves the providers on each call and routes the values through the static
 * proxy, which makes the module call and the null check.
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
 * The scope metadata is empty, so the binding is unscoped. The qualifier metadata records the
 * Authorized qualifier for this binding.
 */
@ScopeMetadata
@QualifierMetadata("com.elrato.android.core.di.qualifiers.Authorized")
@DaggerGenerated
public final class AssetManagementRemoteDataSourceFactory3 implements Factory<CyvaTraRemoteSource> {
  public final AssetDetailsModule module;

  public final Provider<RestService> restServiceProvider;

  public final Provider<ResponseHandler> responseHandlerProvider;

  public AssetManagementRemoteDataSourceFactory3(AssetDetailsModule module,
      Provider<RestService> restServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.restServiceProvider = restServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public CyvaTraRemoteSource get() {
    // RestService is resolved before ResponseHandler, in the order the proxy and
    // provideAssetDetailsRemoteDataSource expect.
    return proxyProvideAssetManagementRemoteDataSource(module, restServiceProvider.get(), responseHandlerProvider.get());
  }

  public static AssetManagementRemoteDataSourceFactory3 create(AssetDetailsModule module,
      Provider<RestService> restServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new AssetManagementRemoteDataSourceFactory3(module, restServiceProvider, responseHandlerProvider);
  }

  public static CyvaTraRemoteSource proxyProvideAssetManagementRemoteDataSource(
      AssetDetailsModule instance, RestService restService, ResponseHandler responseHandler) {
    // A null from provideAssetDetailsRemoteDataSource is turned into a NullPointerException
    // instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetDetailsRemoteDataSource(restService, responseHandler));
  }
}
