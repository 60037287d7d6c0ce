/*
 * Dagger factory for ServiceItemDao. get() fetches the AppDatabase from its provider and calls
 * DatabaseModule.provideServiceItemDao with it, rejecting a null result.
 */
package app.database;

import com.elrato.android.database.AppDatabase;
import com.elrato.android.database.dao.masterdata.ServiceItemDao;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceItemDaoProvider implements Factory<ServiceItemDao> {
  public final DatabaseModule module;

  /**
   * The database is resolved on each get() rather than at construction, so creating this factory
   * does not request it.
   */
  public final Provider<AppDatabase> dbProvider;

  public ServiceItemDaoProvider(DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ServiceItemDao get() {
    return provideServiceItemDao(module, dbProvider.get());
  }

  public static ServiceItemDaoProvider create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new ServiceItemDaoProvider(module, dbProvider);
  }

  public static ServiceItemDao provideServiceItemDao(DatabaseModule instance, AppDatabase db) {
    // Static, so the DAO can be built from a module and a database directly; a null return throws
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceItemDao(db));
  }
}
