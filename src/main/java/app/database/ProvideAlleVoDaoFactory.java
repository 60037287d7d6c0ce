/*
 * Dagger factory that turns an AppDatabase into an AlleVoDao. get() pulls the database from
 * dbProvider, passes it to DatabaseModule.provideAlleVoDao, and rejects a null result.
 */
package app.database;

import com.elrato.android.database.AppDatabase;
import com.elrato.android.database.dao.allevo.AlleVoDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Empty scope metadata: every get() calls provideAlleVoDao again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProvideAlleVoDaoFactory implements Factory<AlleVoDao> {
  public final DatabaseModule module;

  /**
   * Asked once per get(); whether that returns a shared database depends on how this provider was
   * built.
   */
  public final Provider<AppDatabase> dbProvider;

  public ProvideAlleVoDaoFactory(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AlleVoDao get() {
    return provideAlleVoDao(module, dbProvider.get());
  }

  public static ProvideAlleVoDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    return new ProvideAlleVoDaoFactory(module, dbProvider);
  }

  /**
   * Static, so a caller can use it directly without a factory object; throws NullPointerException
   * if provideAlleVoDao returns null.
   */
  public static AlleVoDao provideAlleVoDao(
      DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlleVoDao(db));
  }
}
