/*
 * Dagger factory for SystemItemDao. On every get(), it obtains the AppDatabase from dbProvider,
 * delegates to DatabaseModule.provideSystemItemDao, and then checks that the result is not null.
 */
package app.database;

import com.elrato.android.database.AppDatabase;
import com.elrato.android.database.dao.masterdata.SystemItemDao;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SystemItemDaoProvider implements Factory<SystemItemDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> dbProvider;

  public SystemItemDaoProvider(DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SystemItemDao get() {
    // The database provider is queried before the module method runs, so a failure there surfaces
    // before any DAO lookup.
    return provideSystemItemDao(module, dbProvider.get());
  }

  public static SystemItemDaoProvider create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new SystemItemDaoProvider(module, dbProvider);
  }

  public static SystemItemDao provideSystemItemDao(DatabaseModule instance, AppDatabase db) {
    // A null DAO from the module ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSystemItemDao(db));
  }
}
