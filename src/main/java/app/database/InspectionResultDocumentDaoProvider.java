/*
 * Provides InspectionResultDocumentDao to the Dagger graph. get() obtains the AppDatabase from
 * dbProvider and hands it to DatabaseModule.provideInspectionResultDocumentDao, passing the result
 * through a not-null check.
 */
package app.database;

import com.elrato.android.database.AppDatabase;
import com.elrato.android.database.dao.forms.InspectionResultDocumentDao;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata mark an unscoped, unqualified binding; this class keeps no
 * instance between get() calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InspectionResultDocumentDaoProvider implements Factory<InspectionResultDocumentDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> dbProvider;

  public InspectionResultDocumentDaoProvider(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public InspectionResultDocumentDao get() {
    return provideInspectionResultDocumentDao(module, dbProvider.get());
  }

  public static InspectionResultDocumentDaoProvider create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new InspectionResultDocumentDaoProvider(module, dbProvider);
  }

  public static InspectionResultDocumentDao provideInspectionResultDocumentDao(DatabaseModule instance,
      AppDatabase db) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of letting null be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideInspectionResultDocumentDao(db));
  }
}
