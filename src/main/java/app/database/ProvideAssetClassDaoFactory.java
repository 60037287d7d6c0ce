/*
 * Provides AssetClassDao to Dagger by asking DatabaseModule.provideAssetClassDao for it, using the
 * AppDatabase from dbProvider.
 */
package app.database;

import com.elrato.android.database.AppDatabase;
import com.elrato.android.database.dao.masterdata.AssetClassDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Empty scope metadata: this class caches neither the database lookup nor the DAO.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProvideAssetClassDaoFactory implements Factory<AssetClassDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> dbProvider;

  public ProvideAssetClassDaoFactory(DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AssetClassDao get() {
    return provideAssetClassDao(module, dbProvider.get());
  }

  /**
   * Takes the provider itself rather than an AppDatabase, so the database is fetched at each get()
   * instead of at construction.
   */
  public static ProvideAssetClassDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    return new ProvideAssetClassDaoFactory(module, dbProvider);
  }

  /**
   * Non-null is enforced by checkNotNullFromProvides.
   */
  public static AssetClassDao provideAssetClassDao(DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssetClassDao(db));
  }
}
