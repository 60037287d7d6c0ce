/*
 * Dagger factory for AssetCategoryDao: the database from dbProvider is handed to
 * DatabaseModule.provideAssetCategoryDao, and a null result is rejected.
 */
package app.database;

import com.elrato.android.database.AppDatabase;
import com.elrato.android.database.dao.AssetCategoryDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProvideAssetCategoryDaoFactory implements Factory<AssetCategoryDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> dbProvider;

  public ProvideAssetCategoryDaoFactory(DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  /**
   * Calls dbProvider.get() before the module method, so an exception while obtaining the database
   * propagates from here before any DAO is requested.
   */
  @Override
  public AssetCategoryDao get() {
    return provideAssetCategoryDao(module, dbProvider.get());
  }

  public static ProvideAssetCategoryDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    return new ProvideAssetCategoryDaoFactory(module, dbProvider);
  }

  /**
   * Throws NullPointerException if provideAssetCategoryDao returns null; usable without a factory
   * instance.
   */
  public static AssetCategoryDao provideAssetCategoryDao(DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssetCategoryDao(db));
  }
}
