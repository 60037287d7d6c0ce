/*
 * Produces DisciplineDao for Dagger: get() fetches an AppDatabase from dbProvider, hands it to
 * DatabaseModule.provideDisciplineDao, and returns the result only if non-null.
 */
package app.database;

import com.elrato.android.database.AppDatabase;
import com.elrato.android.database.dao.masterdata.DisciplineDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProvideDisciplineDaoFactory implements Factory<DisciplineDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> dbProvider;

  public ProvideDisciplineDaoFactory(DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  /**
   * The database is fetched before the module is called, and any exception from either step
   * propagates unchanged.
   */
  @Override
  public DisciplineDao get() {
    return provideDisciplineDao(module, dbProvider.get());
  }

  public static ProvideDisciplineDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    return new ProvideDisciplineDaoFactory(module, dbProvider);
  }

  /**
   * A null from provideDisciplineDao raises NullPointerException, so consumers never receive a
   * null DisciplineDao through this path.
   */
  public static DisciplineDao provideDisciplineDao(DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideDisciplineDao(db));
  }
}
