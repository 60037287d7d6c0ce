/*
 * Supplies TaskDao to the Dagger graph by fetching the AppDatabase from dbProvider on each get()
 * and passing it to DatabaseModule.provideTaskDao, which must not return null.
 */
package app.database;

import com.elrato.android.database.AppDatabase;
import com.elrato.android.database.dao.taskmanagement.TaskDao;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TaskDaoProvider implements Factory<TaskDao> {
  /**
   * Instance whose provideTaskDao does the work.
   */
  public final DatabaseModule module;

  public final Provider<AppDatabase> dbProvider;

  public TaskDaoProvider(DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TaskDao get() {
    // No instance is cached here; every call runs the module method again.
    return provideTaskDao(module, dbProvider.get());
  }

  public static TaskDaoProvider create(DatabaseModule module, Provider<AppDatabase> dbProvider) {
    return new TaskDaoProvider(module, dbProvider);
  }

  public static TaskDao provideTaskDao(DatabaseModule instance, AppDatabase db) {
    // checkNotNullFromProvides throws a NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskDao(db));
  }
}
