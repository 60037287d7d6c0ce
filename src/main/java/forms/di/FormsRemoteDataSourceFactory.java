/*
 * Dagger factory that produces a RalneRixRemoteDataSource by passing a RestService and a
 * ResponseHandler to RalneRixModule.provideFormsRemoteDataSource. get reads both stored providers
 * on every call and delegates to the static provideInstance without keeping the result, so each
 * call asks the module again.
 */
package forms.di;

import com.elrato.android.core.api.RestService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import remote.api.RalneRixRemoteDataSource;

import response.ResponseHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FormsRemoteDataSourceFactory implements Factory<RalneRixRemoteDataSource> {
  public final RalneRixModule module;

  public final Provider<RestService> restServiceProvider;

  public final Provider<ResponseHandler> responseHandlerProvider;

  public FormsRemoteDataSourceFactory(RalneRixModule module,
      Provider<RestService> restServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.restServiceProvider = restServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public RalneRixRemoteDataSource get() {
    // The RestService provider is read before the handler provider; if either throws, the module
    // is not called.
    return provideInstance(module, restServiceProvider.get(), responseHandlerProvider.get());
  }

  public static FormsRemoteDataSourceFactory create(RalneRixModule module,
      Provider<RestService> restServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new FormsRemoteDataSourceFactory(module, restServiceProvider, responseHandlerProvider);
  }

  public static RalneRixRemoteDataSource provideInstance(RalneRixModule module,
      RestService restService, ResponseHandler responseHandler) {
    // A null from the module becomes a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.provideFormsRemoteDataSource(restService, responseHandler));
  }
}
