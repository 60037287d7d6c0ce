/*
 * Supplies a CyvaTraRemoteSource under the Authorized qualifier by handing a RestService and a
 * ResponseHandler to AddDocumentModule. Each get() resolves both providers and calls the module
 * anew, with nothing cached. A null from the module is turned into an exception.
 */
package app.di4;

import app.cyvatra.remote.CyvaTraRemoteSource;

import com.elrato.android.core.api.RestService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import response.ResponseHandler;

@ScopeMetadata
@QualifierMetadata("com.elrato.android.core.di.qualifiers.Authorized")
@DaggerGenerated
public final class AssetManagementRemoteDataSourceFactory2 implements Factory<CyvaTraRemoteSource> {
  /**
   * Same module type that the local-source and repository factories in this package call into.
   */
  public final AddDocumentModule module;

  public final Provider<RestService> restServiceProvider;

  public final Provider<ResponseHandler> responseHandlerProvider;

  public AssetManagementRemoteDataSourceFactory2(AddDocumentModule module,
      Provider<RestService> restServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.restServiceProvider = restServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public CyvaTraRemoteSource get() {
    // The RestService is resolved before the ResponseHandler, following argument order.
    return provideAssetManagementRemoteDataSource(module, restServiceProvider.get(), responseHandlerProvider.get());
  }

  public static AssetManagementRemoteDataSourceFactory2 create(AddDocumentModule module,
      Provider<RestService> restServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new AssetManagementRemoteDataSourceFactory2(module, restServiceProvider, responseHandlerProvider);
  }

  public static CyvaTraRemoteSource provideAssetManagementRemoteDataSource(
      AddDocumentModule instance, RestService restService, ResponseHandler responseHandler) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null instead of
    // a remote source.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetManagementRemoteDataSource(restService, responseHandler));
  }
}
