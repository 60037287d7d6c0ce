/*
 * Dagger binding factory that builds a RemoteDashboardSource from a RestService and a
 * ResponseHandler through DashboardModule.provideDashboardRemoteDataSource. Each get() resolves
 * both providers and calls the module method again. The static provideInstance lets generated code
 * skip the providers when it already holds the values.
 */
package app.dashboard.di;

import javax.inject.Provider;
import response.ResponseHandler;
import app.dashboard.remote.RemoteDashboardSource;
import com.elrato.android.core.api.RestService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the Authorized qualifier used by this binding; the string is that qualifier's fully
 * qualified class name, so moving or renaming the class changes it.
 */
@DaggerGenerated
@QualifierMetadata("com.elrato.android.core.di.qualifiers.Authorized")
@ScopeMetadata
public final class DashboardRemoteDataSourceFactory implements Factory<RemoteDashboardSource> {
  public final DashboardModule module;

  public final Provider<RestService> restServiceProvider;

  public final Provider<ResponseHandler> responseHandlerProvider;

  public DashboardRemoteDataSourceFactory(DashboardModule module,
      Provider<RestService> restServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.restServiceProvider = restServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public RemoteDashboardSource get() {
    return provideInstance(module, restServiceProvider.get(), responseHandlerProvider.get());
  }

  public static DashboardRemoteDataSourceFactory create(DashboardModule module,
      Provider<RestService> restServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new DashboardRemoteDataSourceFactory(module, restServiceProvider, responseHandlerProvider);
  }

  public static RemoteDashboardSource provideInstance(DashboardModule instance,
      RestService restService, ResponseHandler responseHandler) {
    // A null result from the module method fails fast with a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardRemoteDataSource(restService, responseHandler));
  }
}
