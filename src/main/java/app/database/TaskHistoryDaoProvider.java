/*
 * Dagger factory for TaskHistoryDao. get() takes the AppDatabase from dbProvider, calls
 * DatabaseModule.provideTaskHistoryDao with it, and rejects a null result.
 */
package app.database;

import com.elrato.android.database.AppDatabase;
import com.elrato.android.database.dao.taskmanagement.TaskHistoryDao;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TaskHistoryDaoProvider implements Factory<TaskHistoryDao> {
  public final DatabaseModule module;

  /**
   * It is kept as a provider so the database is requested only when get() runs, not when the
   * factory is built.
   */
  public final Provider<AppDatabase> dbProvider;

  public TaskHistoryDaoProvider(DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TaskHistoryDao get() {
    return provideTaskHistoryDao(module, dbProvider.get());
  }

  public static TaskHistoryDaoProvider create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new TaskHistoryDaoProvider(module, dbProvider);
  }

  /**
   * Static entry point usable with an existing module and database; a null DAO throws a
   * NullPointerException.
   */
  public static TaskHistoryDao provideTaskHistoryDao(DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideTaskHistoryDao(db));
  }
}
