/*
 * Dagger factory for DocumentDao, built from the AppDatabase supplied by dbProvider via
 * DatabaseModule.provideDocumentDao.
 */
package app.database;

import com.elrato.android.database.AppDatabase;
import com.elrato.android.database.dao.DocumentDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * No scope or qualifier is recorded, so this binding is plain DocumentDao, and the class caches
 * nothing between get() calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProvideDocumentDaoFactory implements Factory<DocumentDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> dbProvider;

  public ProvideDocumentDaoFactory(DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DocumentDao get() {
    return provideDocumentDao(module, dbProvider.get());
  }

  public static ProvideDocumentDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    return new ProvideDocumentDaoFactory(module, dbProvider);
  }

  /**
   * Null-checks the module's return value; a null ends in NullPointerException rather than
   * reaching an injected field.
   */
  public static DocumentDao provideDocumentDao(DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentDao(db));
  }
}
