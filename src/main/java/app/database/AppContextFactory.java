/*
 * Supplies the application Context to Dagger. get() pulls an App from appProvider and passes it to
 * the static provideContext, which calls AppModule.provideContext; each get() asks the provider
 * again. create and the constructor only store the module and the provider.
 */
package app.database;

import android.content.Context;

import com.elrato.android.App;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppContextFactory implements Factory<Context> {
  public final AppModule module;

  public final Provider<App> appProvider;

  public AppContextFactory(AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, appProvider.get());
  }

  public static AppContextFactory create(AppModule module, Provider<App> appProvider) {
    return new AppContextFactory(module, appProvider);
  }

  public static Context provideContext(AppModule instance, App app) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext(app));
  }
}
