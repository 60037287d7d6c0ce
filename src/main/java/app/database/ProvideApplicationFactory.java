/*
 * Adapts the App instance to the Application type for Dagger by passing it through
 * AppModule.provideApplication, with a null check on the result.
 */
package app.database;

import android.app.Application;

import com.elrato.android.App;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * The Singleton scope is only metadata here; get() still calls provideApplication every time, so
 * single-instance behaviour has to come from whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProvideApplicationFactory implements Factory<Application> {
  public final AppModule module;

  public final Provider<App> appProvider;

  public ProvideApplicationFactory(AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Application get() {
    return provideApplication(module, appProvider.get());
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static ProvideApplicationFactory create(AppModule module, Provider<App> appProvider) {
    return new ProvideApplicationFactory(module, appProvider);
  }

  public static Application provideApplication(AppModule instance, App app) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication(app));
  }
}
