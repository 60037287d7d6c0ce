/*
 * Builds the task-management LocalDataSource through TaskDetailsModule from four DAOs, a
 * ResponseHandler and a Context. Its inputs and output match
 * AppTaskManagementLocalDataSourceFactory; only the module that supplies the binding differs. The
 * constructor stores one provider per dependency, and get() draws from all six. It passes the
 * values, with the stored module, to the static provide method, which calls the module and
 * null-checks the result.
 */
package app.di2;

import android.content.Context;

import com.elrato.android.database.dao.forms.RalneRixDao;
import com.elrato.android.database.dao.masterdata.SubProjectDao;
import com.elrato.android.database.dao.taskmanagement.TaskDao;
import com.elrato.android.database.dao.taskmanagement.TaskHistoryDao;

import response.ResponseHandler;
import app.repository.LocalDataSource;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped: each get() goes through the module again instead of reusing an earlier data source.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TaskManagementModuleLocalDataSourceFactory implements Factory<LocalDataSource> {
  /**
   * Module instance used on every get(); a null here makes the provide call fail with
   * NullPointerException.
   */
  public final TaskDetailsModule module;

  public final Provider<TaskDao> taskDaoProvider;

  public final Provider<TaskHistoryDao> taskHistoryDaoProvider;

  public final Provider<SubProjectDao> subProjectDaoProvider;

  public final Provider<RalneRixDao> ralneRixDaoProvider;

  public final Provider<ResponseHandler> responseHandlerProvider;

  public final Provider<Context> contextProvider;

  public TaskManagementModuleLocalDataSourceFactory(TaskDetailsModule module,
      Provider<TaskDao> taskDaoProvider, Provider<TaskHistoryDao> taskHistoryDaoProvider,
      Provider<SubProjectDao> subProjectDaoProvider,
      Provider<RalneRixDao> ralneRixDaoProvider,
      Provider<ResponseHandler> responseHandlerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.taskDaoProvider = taskDaoProvider;
    this.taskHistoryDaoProvider = taskHistoryDaoProvider;
    this.subProjectDaoProvider = subProjectDaoProvider;
    this.ralneRixDaoProvider = ralneRixDaoProvider;
    this.responseHandlerProvider = responseHandlerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalDataSource get() {
    // Values are fetched in the module's parameter order, task DAO first and Context last. An
    // exception from any provider stops the call before the later providers are read.
    return provideTaskManagementLocalDataSource(module, taskDaoProvider.get(), taskHistoryDaoProvider.get(), subProjectDaoProvider.get(), ralneRixDaoProvider.get(), responseHandlerProvider.get(), contextProvider.get());
  }

  /**
   * Returns a new factory over the given providers without checking them for null.
   */
  public static TaskManagementModuleLocalDataSourceFactory create(TaskDetailsModule module,
      Provider<TaskDao> taskDaoProvider, Provider<TaskHistoryDao> taskHistoryDaoProvider,
      Provider<SubProjectDao> subProjectDaoProvider,
      Provider<RalneRixDao> ralneRixDaoProvider,
      Provider<ResponseHandler> responseHandlerProvider, Provider<Context> contextProvider) {
    return new TaskManagementModuleLocalDataSourceFactory(module, taskDaoProvider, taskHistoryDaoProvider, subProjectDaoProvider, ralneRixDaoProvider, responseHandlerProvider, contextProvider);
  }

  public static LocalDataSource provideTaskManagementLocalDataSource(TaskDetailsModule instance,
      TaskDao taskDao, TaskHistoryDao taskHistoryDao, SubProjectDao subProjectDao,
      RalneRixDao ralneRixDao, ResponseHandler responseHandler, Context context) {
    // Throws NullPointerException if TaskDetailsModule returns null, so callers get either a data
    // source or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskManagementLocalDataSource(taskDao, taskHistoryDao, subProjectDao, ralneRixDao, responseHandler, context));
  }
}
