/*
 * Produces the Authorized CyvaTraRemoteSource for location details. It resolves a RestService and
 * a ResponseHandler on each get() and passes them through proxyProvideRemoteDataSource to
 * LocationDetailsModule's provideAssetManagementRemoteDataSource, whose result is checked for
 * null.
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
 * Only injection points qualified as Authorized are matched to this factory. An unqualified
 * CyvaTraRemoteSource request does not match it.
 */
@ScopeMetadata
@QualifierMetadata("com.elrato.android.core.di.qualifiers.Authorized")
@DaggerGenerated
public final class LocationDetailsRemoteDataSourceFactory implements Factory<CyvaTraRemoteSource> {
  public final LocationDetailsModule module;

  public final Provider<RestService> restServiceProvider;

  public final Provider<ResponseHandler> responseHandlerProvider;

  public LocationDetailsRemoteDataSourceFactory(LocationDetailsModule module,
      Provider<RestService> restServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.restServiceProvider = restServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public CyvaTraRemoteSource get() {
    // The RestService is resolved first. If it fails, the handler provider and the module are
    // skipped.
    return proxyProvideRemoteDataSource(module, restServiceProvider.get(), responseHandlerProvider.get());
  }

  public static LocationDetailsRemoteDataSourceFactory create(LocationDetailsModule module,
      Provider<RestService> restServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new LocationDetailsRemoteDataSourceFactory(module, restServiceProvider, responseHandlerProvider);
  }

  public static CyvaTraRemoteSource proxyProvideRemoteDataSource(LocationDetailsModule instance,
      RestService restService, ResponseHandler responseHandler) {
    // The module method called is provideAssetManagementRemoteDataSource, on a
    // LocationDetailsModule. A null return becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetManagementRemoteDataSource(restService, responseHandler));
  }
}
