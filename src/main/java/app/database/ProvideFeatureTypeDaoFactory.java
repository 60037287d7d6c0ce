/*
 * Dagger factory for FeatureTypeDao that feeds the AppDatabase from dbProvider into
 * DatabaseModule.provideFeatureTypeDao and rejects a null return.
 */
package app.database;

import com.elrato.android.database.AppDatabase;
import com.elrato.android.database.dao.masterdata.FeatureTypeDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProvideFeatureTypeDaoFactory implements Factory<FeatureTypeDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> dbProvider;

  public ProvideFeatureTypeDaoFactory(DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  /**
   * Runs in two steps on every call, database first and then DAO; nothing is stored between calls.
   */
  @Override
  public FeatureTypeDao get() {
    return provideFeatureTypeDao(module, dbProvider.get());
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static ProvideFeatureTypeDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    return new ProvideFeatureTypeDaoFactory(module, dbProvider);
  }

  /**
   * The static form lets a caller that already has a database skip the provider; a null still
   * raises NullPointerException.
   */
  public static FeatureTypeDao provideFeatureTypeDao(DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureTypeDao(db));
  }
}
