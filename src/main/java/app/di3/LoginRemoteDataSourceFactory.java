/*
 * Supplies an AuthRepository bound under the Authorized qualifier.
 * LoginModule.provideLoginRemoteDataSource builds it from a RestService and a ResponseHandler
 * drawn from their providers. A consumer must request the AuthRepository with that qualifier to
 * receive this binding. create builds the factory, and get invokes the module method once per
 * call.
 */
package app.di3;

import com.elrato.android.core.api.RestService;
import app.auth.AuthRepository;
import response.ResponseHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("com.elrato.android.core.di.qualifiers.Authorized")
@DaggerGenerated
@ScopeMetadata
public final class LoginRemoteDataSourceFactory implements Factory<AuthRepository> {
  public final LoginModule module;

  public final javax.inject.Provider<RestService> restServiceProvider;

  public final javax.inject.Provider<ResponseHandler> responseHandlerProvider;

  public LoginRemoteDataSourceFactory(LoginModule module,
      javax.inject.Provider<RestService> restServiceProvider,
      javax.inject.Provider<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.restServiceProvider = restServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public AuthRepository get() {
    // The rest service is resolved before the response handler, and each get call resolves both
    // again.
    return proxyProvideLoginRemoteDataSource(module, restServiceProvider.get(), responseHandlerProvider.get());
  }

  public static LoginRemoteDataSourceFactory create(LoginModule module,
      javax.inject.Provider<RestService> restServiceProvider,
      javax.inject.Provider<ResponseHandler> responseHandlerProvider) {
    return new LoginRemoteDataSourceFactory(module, restServiceProvider, responseHandlerProvider);
  }

  public static AuthRepository proxyProvideLoginRemoteDataSource(LoginModule instance,
      RestService restService, ResponseHandler responseHandler) {
    // A null from the module method fails here with a NullPointerException instead of reaching a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginRemoteDataSource(restService, responseHandler));
  }
}
