/*
 * Adapts DatabaseModule.provideWorkingFormDao to Dagger's Factory: get() resolves an AppDatabase,
 * passes it to the module, and null-checks the WorkingFormDao that comes back. Static create
 * builds the factory, while static provideWorkingFormDao makes the same call and check without an
 * instance.
 */
package app.database;

import com.elrato.android.database.AppDatabase;
import com.elrato.android.database.dao.forms.WorkingFormDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Supplies WorkingFormDao from DatabaseModule and the AppDatabase provider. This class holds no
 * instance, so every get() calls the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkingFormDaoFactory implements Factory<WorkingFormDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> dbProvider;

  public WorkingFormDaoFactory(DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public WorkingFormDao get() {
    // Whether repeated calls see one shared AppDatabase depends on the scope of dbProvider, not on
    // this class.
    return provideWorkingFormDao(module, dbProvider.get());
  }

  public static WorkingFormDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new WorkingFormDaoFactory(module, dbProvider);
  }

  public static WorkingFormDao provideWorkingFormDao(DatabaseModule instance, AppDatabase db) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkingFormDao(db));
  }
}
