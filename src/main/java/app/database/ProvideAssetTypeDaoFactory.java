/*
 * Dagger factory yielding AssetTypeDao: each get() reads an AppDatabase from dbProvider and
 * returns what DatabaseModule.provideAssetTypeDao makes from it, after a null check.
 */
package app.database;

import com.elrato.android.database.AppDatabase;
import com.elrato.android.database.dao.masterdata.AssetTypeDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProvideAssetTypeDaoFactory implements Factory<AssetTypeDao> {
  /**
   * The module instance whose provideAssetTypeDao is invoked; it is kept for the factory's
   * lifetime.
   */
  public final DatabaseModule module;

  public final Provider<AppDatabase> dbProvider;

  public ProvideAssetTypeDaoFactory(DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AssetTypeDao get() {
    return provideAssetTypeDao(module, dbProvider.get());
  }

  public static ProvideAssetTypeDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    return new ProvideAssetTypeDaoFactory(module, dbProvider);
  }

  /**
   * Fails fast with NullPointerException if the module method returns null, instead of injecting
   * null into a consumer.
   */
  public static AssetTypeDao provideAssetTypeDao(DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssetTypeDao(db));
  }
}
