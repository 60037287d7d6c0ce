/*
 * Builds an AppDatabase for Dagger from an Android Context by calling
 * DatabaseModule.provideAppDatabase and rejecting a null result.
 */
package app.database;

import android.content.Context;

import com.elrato.android.database.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * No scope is recorded here and get() keeps nothing, so each call to get() runs provideAppDatabase
 * again unless the caller caches the result.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  public final DatabaseModule module;

  /**
   * Queried freshly on each get(), before the module method runs.
   */
  public final Provider<Context> contextProvider;

  public ProvideAppDatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(module, contextProvider.get());
  }

  public static ProvideAppDatabaseFactory create(
      DatabaseModule module, Provider<Context> contextProvider) {
    return new ProvideAppDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase provideAppDatabase(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(context));
  }
}
