/*
 * Adapts RestServiceModule.provideRestService to Dagger's Factory contract. get() resolves a
 * Context, then an App, from their providers and passes both to the module, whose result is
 * null-checked. The static create and provideRestService methods let generated component code
 * build the factory or call the provision directly.
 */
package app.database;

import android.content.Context;

import com.elrato.android.App;
import com.elrato.android.core.api.RestService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Supplies RestService through RestServiceModule. It keeps no instance, so every get() asks the module
 * again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RestServiceFactory implements Factory<RestService> {
  public final RestServiceModule module;

  public final Provider<Context> contextProvider;

  public final Provider<App> appProvider;

  public RestServiceFactory(RestServiceModule module, Provider<Context> contextProvider,
      Provider<App> appProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appProvider = appProvider;
  }

  @Override
  public RestService get() {
    // Java evaluates the arguments left to right, so the Context provider runs before the App
    // provider on each call.
    return provideRestService(module, contextProvider.get(), appProvider.get());
  }

  public static RestServiceFactory create(RestServiceModule module,
      Provider<Context> contextProvider, Provider<App> appProvider) {
    return new RestServiceFactory(module, contextProvider, appProvider);
  }

  public static RestService provideRestService(RestServiceModule instance, Context context, App app) {
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideRestService(context, app));
  }
}
