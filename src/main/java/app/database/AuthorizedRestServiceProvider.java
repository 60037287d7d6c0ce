/*
 * Supplies the RestService bound under the Authorized qualifier. On each call, get() pulls a
 * Context and an App from their providers and passes them to
 * RestServiceModule.provideRestServiceVariant, rejecting a null result.
 */
package app.database;

import android.content.Context;

import com.elrato.android.App;
import com.elrato.android.core.api.RestService;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.elrato.android.core.di.qualifiers.Authorized")
@DaggerGenerated
public final class AuthorizedRestServiceProvider implements Factory<RestService> {
  /**
   * Module instance whose provideRestServiceVariant builds the service; it is held because that
   * method is called on an instance.
   */
  public final RestServiceModule module;

  public final Provider<Context> contextProvider;

  public final Provider<App> appProvider;

  public AuthorizedRestServiceProvider(RestServiceModule module,
      Provider<Context> contextProvider, Provider<App> appProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appProvider = appProvider;
  }

  @Override
  public RestService get() {
    // Arguments are evaluated left to right, so the Context provider is queried before the App
    // provider; nothing in this class caches the result.
    return provideAuthorizedRestService(module, contextProvider.get(), appProvider.get());
  }

  public static AuthorizedRestServiceProvider create(RestServiceModule module,
      Provider<Context> contextProvider, Provider<App> appProvider) {
    return new AuthorizedRestServiceProvider(module, contextProvider, appProvider);
  }

  public static RestService provideAuthorizedRestService(RestServiceModule instance, Context context,
      App app) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestServiceVariant(context, app));
  }
}
