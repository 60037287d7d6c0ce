/*
 * Builds the task-management LocalDataSource from four DAOs, a ResponseHandler and an Android
 * Context through AddEditTaskManagementModule. The constructor keeps one provider per dependency,
 * and get() draws a value from each of the six providers. It passes them, with the stored module,
 * to the static provide method, which forwards them unchanged to the module and null-checks the
 * result. The LocalDataSource it produces is the type AppTaskManagementRepositoryFactory takes as
 * its local input.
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
 * Empty scope metadata means the binding is unscoped: nothing stores the built data source, so two
 * get() calls make two module calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppTaskManagementLocalDataSourceFactory implements Factory<LocalDataSource> {
  /**
   * Module instance that get() passes on every call; if it is null, the provide call fails with
   * NullPointerException.
   */
  public final AddEditTaskManagementModule module;

  public final Provider<TaskDao> taskDaoProvider;

  public final Provider<TaskHistoryDao> taskHistoryDaoProvider;

  public final Provider<SubProjectDao> subProjectDaoProvider;

  public final Provider<RalneRixDao> ralneRixDaoProvider;

  public final Provider<ResponseHandler> responseHandlerProvider;

  public final Provider<Context> contextProvider;

  public AppTaskManagementLocalDataSourceFactory(AddEditTaskManagementModule module,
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
    // Providers are queried in the module method's parameter order: the task, task history,
    // sub-project and RalneRix DAOs, then ResponseHandler and Context. An exception from any
    // provider aborts the call before the module is reached.
    return provideTaskManagementLocalDataSource(module, taskDaoProvider.get(), taskHistoryDaoProvider.get(), subProjectDaoProvider.get(), ralneRixDaoProvider.get(), responseHandlerProvider.get(), contextProvider.get());
  }

  /**
   * Returns a new factory over the given providers without checking them for null.
   */
  public static AppTaskManagementLocalDataSourceFactory create(AddEditTaskManagementModule module,
      Provider<TaskDao> taskDaoProvider, Provider<TaskHistoryDao> taskHistoryDaoProvider,
      Provider<SubProjectDao> subProjectDaoProvider,
      Provider<RalneRixDao> ralneRixDaoProvider,
      Provider<ResponseHandler> responseHandlerProvider, Provider<Context> contextProvider) {
    return new AppTaskManagementLocalDataSourceFactory(module, taskDaoProvider, taskHistoryDaoProvider, subProjectDaoProvider, ralneRixDaoProvider, responseHandlerProvider, contextProvider);
  }

  public static LocalDataSource provideTaskManagementLocalDataSource(
      AddEditTaskManagementModule instance, TaskDao taskDao, TaskHistoryDao taskHistoryDao,
      SubProjectDao subProjectDao, RalneRixDao ralneRixDao,
      ResponseHandler responseHandler, Context context) {
    // The DAO types all differ, so passing them in the wrong order would not compile. A null
    // returned by the module still throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskManagementLocalDataSource(taskDao, taskHistoryDao, subProjectDao, ralneRixDao, responseHandler, context));
  }
}
