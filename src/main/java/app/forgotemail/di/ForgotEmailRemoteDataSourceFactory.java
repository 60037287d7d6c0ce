/*
 * Builds a ForgotEmailRemoteDataSource for Dagger by taking a RestService and a ResponseHandler
 * from their providers and handing both to the module's provideForgotEmailRemoteDataSource method.
 * The instance get() is the normal path, and create() wires the providers once. The static proxy
 * method lets callers that already hold both dependencies skip the providers. Nothing is cached in
 * this class, so each get() asks both providers and the module again.
 */
package app.forgotemail.di;

import com.elrato.android.core.api.RestService;

import app.remote.source.ForgotEmailRemoteDataSource;
import response.ResponseHandler;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ForgotEmailRemoteDataSourceFactory implements Factory<ForgotEmailRemoteDataSource> {
  public final ForgotEmailModule module;

  public final Provider<RestService> restServiceProvider;

  public final Provider<ResponseHandler> responseHandlerProvider;

  public ForgotEmailRemoteDataSourceFactory(ForgotEmailModule module,
      Provider<RestService> restServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.restServiceProvider = restServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public ForgotEmailRemoteDataSource get() {
    // The providers are resolved in argument order: the rest service first, then the response
    // handler.
    return proxyProvideRemoteDataSource(module, restServiceProvider.get(), responseHandlerProvider.get());
  }

  public static ForgotEmailRemoteDataSourceFactory create(ForgotEmailModule module,
      Provider<RestService> restServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new ForgotEmailRemoteDataSourceFactory(module, restServiceProvider, responseHandlerProvider);
  }

  public static ForgotEmailRemoteDataSource proxyProvideRemoteDataSource(
      ForgotEmailModule instance, RestService restService,
      ResponseHandler responseHandler) {
    // If the module returns null, this throws a NullPointerException here instead of handing null
    // on to whatever depends on the data source.
    return Preconditions.checkNotNullFromProvides(instance.provideForgotEmailRemoteDataSource(restService, responseHandler));
  }
}
