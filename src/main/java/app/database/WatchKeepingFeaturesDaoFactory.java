/*
 * Connects DatabaseModule.provideWatchKeepingFeaturesDao to Dagger's Factory contract. get() takes
 * the AppDatabase from the provider, the module derives the DAO from it, and Preconditions rejects
 * a null result. The static create and provideWatchKeepingFeaturesDao methods let generated
 * component code either hold a factory or invoke the provision once without one.
 */
package app.database;

import com.elrato.android.database.AppDatabase;
import com.elrato.android.database.dao.WatchKeepingFeaturesDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Supplies WatchKeepingFeaturesDao from DatabaseModule and the AppDatabase provider. Nothing is kept
 * here, so each get() resolves the database and calls the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchKeepingFeaturesDaoFactory implements Factory<WatchKeepingFeaturesDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> dbProvider;

  /**
   * Only stores the two dependencies; nothing is resolved until get() is called.
   */
  public WatchKeepingFeaturesDaoFactory(DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public WatchKeepingFeaturesDao get() {
    return provideWatchKeepingFeaturesDao(module, dbProvider.get());
  }

  public static WatchKeepingFeaturesDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new WatchKeepingFeaturesDaoFactory(module, dbProvider);
  }

  public static WatchKeepingFeaturesDao provideWatchKeepingFeaturesDao(DatabaseModule instance,
      AppDatabase db) {
    // NullPointerException is raised here when the module returns null, so null never reaches an
    // injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideWatchKeepingFeaturesDao(db));
  }
}
