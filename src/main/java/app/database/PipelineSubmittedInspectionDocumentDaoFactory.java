/*
 * Wraps DatabaseModule.providePipelineSubmittedInspectionDocumentDao as a Dagger Factory. get()
 * resolves an AppDatabase from the provider first, then passes it to the module and null-checks
 * what comes back. The static create builds a factory from its two dependencies, while the static
 * provide method performs the same module call and check without needing a factory instance.
 */
package app.database;

import com.elrato.android.database.AppDatabase;
import com.elrato.android.database.dao.forms.PipelineSubmittedInspectionDocumentDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Supplies PipelineSubmittedInspectionDocumentDao from DatabaseModule and the AppDatabase provider.
 * This class holds no instance, so every get() resolves the database and calls the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PipelineSubmittedInspectionDocumentDaoFactory implements Factory<PipelineSubmittedInspectionDocumentDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> dbProvider;

  public PipelineSubmittedInspectionDocumentDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public PipelineSubmittedInspectionDocumentDao get() {
    // The database is resolved before the module runs, so a failure inside the AppDatabase
    // provider surfaces here before any DAO lookup.
    return providePipelineSubmittedInspectionDocumentDao(module, dbProvider.get());
  }

  public static PipelineSubmittedInspectionDocumentDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new PipelineSubmittedInspectionDocumentDaoFactory(module, dbProvider);
  }

  public static PipelineSubmittedInspectionDocumentDao providePipelineSubmittedInspectionDocumentDao(
      DatabaseModule instance, AppDatabase db) {
    // NullPointerException is thrown here if the module returns null, keeping null out of injected
    // fields.
    return Preconditions.checkNotNullFromProvides(instance.providePipelineSubmittedInspectionDocumentDao(db));
  }
}
