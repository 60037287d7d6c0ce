/*
 * Supplies CyvaTraCCDao to the Dagger graph. get() obtains the AppDatabase from dbProvider, passes
 * it with module to provideCyvaTraCCDao, and returns the checked result.
 */
package app.database;

import com.elrato.android.database.AppDatabase;
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * No scope is recorded, so each get() calls provideCyvaTraCCDao afresh.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProvideCyvaTraCCDaoFactory implements Factory<CyvaTraCCDao> {
  public final DatabaseModule module;

  /**
   * Kept as a Provider, so the database is requested only when get() runs, not when this factory
   * is built.
   */
  public final Provider<AppDatabase> dbProvider;

  public ProvideCyvaTraCCDaoFactory(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CyvaTraCCDao get() {
    return provideCyvaTraCCDao(module, dbProvider.get());
  }

  public static ProvideCyvaTraCCDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    return new ProvideCyvaTraCCDaoFactory(module, dbProvider);
  }

  /**
   * Also callable directly by code that already holds a database; a null from
   * DatabaseModule.provideCyvaTraCCDao becomes a NullPointerException here.
   */
  public static CyvaTraCCDao provideCyvaTraCCDao(
      DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideCyvaTraCCDao(db));
  }
}
