/*
 * Provides SubProjectDao. Each get() pulls the AppDatabase from dbProvider and asks
 * DatabaseModule.provideSubProjectDao for the DAO, failing with a NullPointerException if the
 * result is null.
 */
package app.database;

import com.elrato.android.database.AppDatabase;
import com.elrato.android.database.dao.masterdata.SubProjectDao;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata marks this binding as unscoped and unqualified, and this factory holds no result
 * between calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubProjectDaoProvider implements Factory<SubProjectDao> {
  /**
   * Module whose instance method builds the DAO.
   */
  public final DatabaseModule module;

  public final Provider<AppDatabase> dbProvider;

  public SubProjectDaoProvider(DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SubProjectDao get() {
    return provideSubProjectDao(module, dbProvider.get());
  }

  public static SubProjectDaoProvider create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    // This only stores its arguments; the database is first requested when get() runs.
    return new SubProjectDaoProvider(module, dbProvider);
  }

  public static SubProjectDao provideSubProjectDao(DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubProjectDao(db));
  }
}
