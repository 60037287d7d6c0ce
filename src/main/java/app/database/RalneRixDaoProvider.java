/*
 * Supplies RalneRixDao by taking the AppDatabase from dbProvider on each get() and passing it to
 * DatabaseModule.provideRalneRixDao, with a not-null check on the result.
 */
package app.database;

import com.elrato.android.database.AppDatabase;
import com.elrato.android.database.dao.forms.RalneRixDao;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RalneRixDaoProvider implements Factory<RalneRixDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> dbProvider;

  public RalneRixDaoProvider(DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public RalneRixDao get() {
    // Nothing is cached here, so repeated calls invoke the module method again; any sharing
    // depends on that method and on the database provider.
    return provideRalneRixDao(module, dbProvider.get());
  }

  public static RalneRixDaoProvider create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new RalneRixDaoProvider(module, dbProvider);
  }

  public static RalneRixDao provideRalneRixDao(DatabaseModule instance, AppDatabase db) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRalneRixDao(db));
  }
}
