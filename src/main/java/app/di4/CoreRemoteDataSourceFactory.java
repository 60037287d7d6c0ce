/*
 * Supplies a CyvaTraRemoteSource through
 * AddEditAssetManagementModule.provideAssetManagementRemoteDataSource from a RestService and a
 * ResponseHandler. It mirrors AssetManagementRemoteDataSourceFactory3 but uses a different module.
 * get() resolves both providers on each call and passes them through the static proxy, which makes
 * the module call and rejects null.
 */
package app.di4;

import com.elrato.android.core.api.RestService;

import response.ResponseHandler;
import app.cyvatra.remote.CyvaTraRemoteSource;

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
public final class CoreRemoteDataSourceFactory implements Factory<CyvaTraRemoteSource> {
  public final AddEditAssetManagementModule module;

  public final Provider<RestService> restServiceProvider;

  public final Provider<ResponseHandler> responseHandlerProvider;

  public CoreRemoteDataSourceFactory(AddEditAssetManagementModule module,
      Provider<RestService> restServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.restServiceProvider = restServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public CyvaTraRemoteSource get() {
    // RestService is resolved before ResponseHandler, in the order the module method takes them.
    return proxyProvideCoreRemoteDataSource(module, restServiceProvider.get(), responseHandlerProvider.get());
  }

  public static CoreRemoteDataSourceFactory create(AddEditAssetManagementModule module,
      Provider<RestService> restServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new CoreRemoteDataSourceFactory(module, restServiceProvider, responseHandlerProvider);
  }

  public static CyvaTraRemoteSource proxyProvideCoreRemoteDataSource(
      AddEditAssetManagementModule instance, RestService restService,
      ResponseHandler responseHandler) {
    // A null from the module becomes a NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetManagementRemoteDataSource(restService, responseHandler));
  }
}
