/*
 * Turns DatabaseModule.provideWatchKeepingDao into a Dagger Factory: get() fetches an AppDatabase
 * from the provider, gives it to the module, and null-checks the returned DAO. The static methods
 * let generated code create the factory or perform the provision directly without an instance.
 */
package app.database;

import com.elrato.android.database.AppDatabase;
import com.elrato.android.database.dao.WatchKeepingDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Supplies WatchKeepingDao from DatabaseModule and the AppDatabase provider. No instance is held, so
 * every get() calls the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchKeepingDaoFactory implements Factory<WatchKeepingDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> dbProvider;

  public WatchKeepingDaoFactory(DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public WatchKeepingDao get() {
    // The argument is evaluated first, so the AppDatabase provider runs before the module method
    // and its failures surface before any DAO is built.
    return provideWatchKeepingDao(module, dbProvider.get());
  }

  public static WatchKeepingDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new WatchKeepingDaoFactory(module, dbProvider);
  }

  public static WatchKeepingDao provideWatchKeepingDao(DatabaseModule instance, AppDatabase db) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideWatchKeepingDao(db));
  }
}
