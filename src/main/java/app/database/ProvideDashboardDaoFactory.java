/*
 * Dagger factory for DashboardDao. It delegates to DatabaseModule.provideDashboardDao with the
 * AppDatabase from dbProvider and refuses a null return.
 */
package app.database;

import com.elrato.android.database.AppDatabase;
import com.elrato.android.database.dao.DashboardDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Unscoped: two get() calls make two provideDashboardDao calls, and whether they return one DAO
 * object depends on that method.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProvideDashboardDaoFactory implements Factory<DashboardDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> dbProvider;

  public ProvideDashboardDaoFactory(DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DashboardDao get() {
    return provideDashboardDao(module, dbProvider.get());
  }

  /**
   * Same as the constructor; both arguments are stored as given.
   */
  public static ProvideDashboardDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    return new ProvideDashboardDaoFactory(module, dbProvider);
  }

  public static DashboardDao provideDashboardDao(DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardDao(db));
  }
}
