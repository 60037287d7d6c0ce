/*
 * Supplies the app.auth2.AuthService used by verification, bound under the Authorized qualifier.
 * LoginModule.provideVerificationRemoteDataSource builds it from a RestService and a
 * ResponseHandler. It mirrors LoginRemoteDataSourceFactory but yields a different type, which
 * keeps the two remote bindings apart even though both carry the same qualifier.
 */
package app.di3;

import com.elrato.android.core.api.RestService;
import app.auth2.AuthService;
import response.ResponseHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("com.elrato.android.core.di.qualifiers.Authorized")
@DaggerGenerated
@ScopeMetadata
public final class VerificationRemoteDataSourceFactory implements Factory<AuthService> {
  public final LoginModule module;

  public final javax.inject.Provider<RestService> restServiceProvider;

  public final javax.inject.Provider<ResponseHandler> responseHandlerProvider;

  public VerificationRemoteDataSourceFactory(LoginModule module,
      javax.inject.Provider<RestService> restServiceProvider,
      javax.inject.Provider<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.restServiceProvider = restServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public AuthService get() {
    // Each call resolves the RestService, then the ResponseHandler, and invokes the module method
    // again.
    return proxyProvideVerificationRemoteDataSource(module, restServiceProvider.get(), responseHandlerProvider.get());
  }

  public static VerificationRemoteDataSourceFactory create(LoginModule module,
      javax.inject.Provider<RestService> restServiceProvider,
      javax.inject.Provider<ResponseHandler> responseHandlerProvider) {
    return new VerificationRemoteDataSourceFactory(module, restServiceProvider, responseHandlerProvider);
  }

  public static AuthService proxyProvideVerificationRemoteDataSource(LoginModule instance,
      RestService restService, ResponseHandler responseHandler) {
    // Rejects a null from the module method with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVerificationRemoteDataSource(restService, responseHandler));
  }
}
