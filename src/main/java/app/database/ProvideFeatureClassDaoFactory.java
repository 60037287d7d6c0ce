/*
 * Turns the graph's AppDatabase into a FeatureClassDao: get() reads dbProvider, calls
 * DatabaseModule.provideFeatureClassDao, and passes on a non-null result.
 */
package app.database;

import com.elrato.android.database.AppDatabase;
import com.elrato.android.database.dao.masterdata.FeatureClassDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProvideFeatureClassDaoFactory implements Factory<FeatureClassDao> {
  /**
   * Held so the instance method provideFeatureClassDao can be called on it; the static helper
   * takes it as an explicit argument.
   */
  public final DatabaseModule module;

  public final Provider<AppDatabase> dbProvider;

  public ProvideFeatureClassDaoFactory(DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  /**
   * Nothing is cached, so repeated calls repeat both the database lookup and the module call.
   */
  @Override
  public FeatureClassDao get() {
    return provideFeatureClassDao(module, dbProvider.get());
  }

  public static ProvideFeatureClassDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    return new ProvideFeatureClassDaoFactory(module, dbProvider);
  }

  /**
   * Throws NullPointerException when the module returns null.
   */
  public static FeatureClassDao provideFeatureClassDao(DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureClassDao(db));
  }
}
