/*
 * Dagger factory that supplies FormDocumentDao. Each get() takes the AppDatabase from its provider
 * and asks DatabaseModule.provideFormDocumentDao for the DAO, throwing if that returns null.
 */
package app.database;

import com.elrato.android.database.AppDatabase;
import com.elrato.android.database.dao.forms.FormDocumentDao;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FormDocumentDaoProvider implements Factory<FormDocumentDao> {
  public final DatabaseModule module;

  /**
   * A provider is held rather than the database itself, so the database is requested only when
   * get() runs.
   */
  public final Provider<AppDatabase> dbProvider;

  public FormDocumentDaoProvider(DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public FormDocumentDao get() {
    return provideFormDocumentDao(module, dbProvider.get());
  }

  public static FormDocumentDaoProvider create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new FormDocumentDaoProvider(module, dbProvider);
  }

  /**
   * Static, so callers holding a module and a database can get the DAO without building a factory.
   */
  public static FormDocumentDao provideFormDocumentDao(DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideFormDocumentDao(db));
  }
}
