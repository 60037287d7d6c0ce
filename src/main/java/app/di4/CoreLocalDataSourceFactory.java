/*
 * Builds the CyvaTraApi local data source through
 * AddEditAssetManagementModule.provideAssetManagementLocalDataSource from ten DAOs, a
 * ResponseHandler and an Android Context. It takes the same twelve dependency types in the same
 * order as AssetManagementLocalDataSourceFactory3, but calls a different module and method. The
 * constructor or create() captures the module and the providers. get() resolves them and forwards
 * the values to the static proxy, which invokes the module and refuses a null result.
 * CoreRepositoryFactory takes a Provider<CyvaTraApi>, the type produced here.
 */
package app.di4;

import android.content.Context;

import app.cyvatra.data.CyvaTraApi;
import response.ResponseHandler;

import com.elrato.android.database.dao.WKEquipmentsDao;
import com.elrato.android.database.dao.WatchKeepingDao;
import com.elrato.android.database.dao.WatchKeepingFeaturesDao;
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao;
import com.elrato.android.database.dao.cyvatra.CyvaTraPipelineDao;
import com.elrato.android.database.dao.forms.RalneRixDao;
import com.elrato.android.database.dao.forms.WorkingFormDao;
import com.elrato.android.database.dao.masterdata.SubProjectDao;
import com.elrato.android.database.dao.taskmanagement.TaskDao;
import com.elrato.android.database.dao.taskmanagement.TaskHistoryDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Factory for the CyvaTraApi local data source, built by AddEditAssetManagementModule. The
 * empty scope metadata means no scope, and nothing here caches, so every get() builds a new
 * instance through the module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreLocalDataSourceFactory implements Factory<CyvaTraApi> {
  /**
   * This module receives the provide call. The field holds the reference itself, so any state
   * inside the module is shared with other factories given the same instance.
   */
  public final AddEditAssetManagementModule module;

  public final Provider<WatchKeepingDao> watchKeepingDaoProvider;

  /**
   * Supplies the WatchKeepingFeaturesDao. It is the second argument and is named featuresDao in
   * the proxy.
   */
  public final Provider<WatchKeepingFeaturesDao> featuresDaoProvider;

  public final Provider<WKEquipmentsDao> wKEquipmentsDaoProvider;

  public final Provider<CyvaTraPipelineDao> cyvaTraPipelineDaoProvider;

  /**
   * Supplies the CyvaTraCCDao, passed as the fifth argument after the pipeline DAO.
   */
  public final Provider<CyvaTraCCDao> cyvaTraDaoProvider;

  public final Provider<RalneRixDao> ralneRixDaoProvider;

  public final Provider<WorkingFormDao> workingFormDaoProvider;

  public final Provider<ResponseHandler> responseHandlerProvider;

  /**
   * The Context is the ninth argument. It sits between ResponseHandler and the task DAOs, not at
   * the end.
   */
  public final Provider<Context> contextProvider;

  /**
   * The task, task-history and sub-project DAOs come last, in that order, after the Context.
   */
  public final Provider<TaskDao> taskDaoProvider;

  public final Provider<TaskHistoryDao> taskHistoryDaoProvider;

  public final Provider<SubProjectDao> subProjectDaoProvider;

  /**
   * Only stores references. No provider is invoked until get() runs, so building the factory
   * obtains no DAO or Context.
   */
  public CoreLocalDataSourceFactory(AddEditAssetManagementModule module,
      Provider<WatchKeepingDao> watchKeepingDaoProvider,
      Provider<WatchKeepingFeaturesDao> featuresDaoProvider,
      Provider<WKEquipmentsDao> wKEquipmentsDaoProvider,
      Provider<CyvaTraPipelineDao> cyvaTraPipelineDaoProvider,
      Provider<CyvaTraCCDao> cyvaTraDaoProvider,
      Provider<RalneRixDao> ralneRixDaoProvider,
      Provider<WorkingFormDao> workingFormDaoProvider,
      Provider<ResponseHandler> responseHandlerProvider,
      Provider<Context> contextProvider,
      Provider<TaskDao> taskDaoProvider, Provider<TaskHistoryDao> taskHistoryDaoProvider,
      Provider<SubProjectDao> subProjectDaoProvider) {
    this.module = module;
    this.watchKeepingDaoProvider = watchKeepingDaoProvider;
    this.featuresDaoProvider = featuresDaoProvider;
    this.wKEquipmentsDaoProvider = wKEquipmentsDaoProvider;
    this.cyvaTraPipelineDaoProvider = cyvaTraPipelineDaoProvider;
    this.cyvaTraDaoProvider = cyvaTraDaoProvider;
    this.ralneRixDaoProvider = ralneRixDaoProvider;
    this.workingFormDaoProvider = workingFormDaoProvider;
    this.responseHandlerProvider = responseHandlerProvider;
    this.contextProvider = contextProvider;
    this.taskDaoProvider = taskDaoProvider;
    this.taskHistoryDaoProvider = taskHistoryDaoProvider;
    this.subProjectDaoProvider = subProjectDaoProvider;
  }

  @Override
  public CyvaTraApi get() {
    // Java evaluates arguments left to right, so the twelve providers are resolved in declared order
    // on every call. That order has to match the parameters of the module's provide method.
    return proxyProvideCoreLocalDataSource(module, watchKeepingDaoProvider.get(), featuresDaoProvider.get(), wKEquipmentsDaoProvider.get(), cyvaTraPipelineDaoProvider.get(), cyvaTraDaoProvider.get(), ralneRixDaoProvider.get(), workingFormDaoProvider.get(), responseHandlerProvider.get(), contextProvider.get(), taskDaoProvider.get(), taskHistoryDaoProvider.get(), subProjectDaoProvider.get());
  }

  /**
   * A static route to the constructor with the same parameter order.
   */
  public static CoreLocalDataSourceFactory create(AddEditAssetManagementModule module,
      Provider<WatchKeepingDao> watchKeepingDaoProvider,
      Provider<WatchKeepingFeaturesDao> featuresDaoProvider,
      Provider<WKEquipmentsDao> wKEquipmentsDaoProvider,
      Provider<CyvaTraPipelineDao> cyvaTraPipelineDaoProvider,
      Provider<CyvaTraCCDao> cyvaTraDaoProvider,
      Provider<RalneRixDao> ralneRixDaoProvider,
      Provider<WorkingFormDao> workingFormDaoProvider,
      Provider<ResponseHandler> responseHandlerProvider,
      Provider<Context> contextProvider,
      Provider<TaskDao> taskDaoProvider, Provider<TaskHistoryDao> taskHistoryDaoProvider,
      Provider<SubProjectDao> subProjectDaoProvider) {
    // All twelve provider types differ, so a misordered argument is a compile error rather than a
    // runtime miswiring.
    return new CoreLocalDataSourceFactory(module, watchKeepingDaoProvider, featuresDaoProvider, wKEquipmentsDaoProvider, cyvaTraPipelineDaoProvider, cyvaTraDaoProvider, ralneRixDaoProvider, workingFormDaoProvider, responseHandlerProvider, contextProvider, taskDaoProvider, taskHistoryDaoProvider, subProjectDaoProvider);
  }

  /**
   * Usable without a factory instance when the caller already has all twelve resolved values.
   */
  public static CyvaTraApi proxyProvideCoreLocalDataSource(
      AddEditAssetManagementModule instance, WatchKeepingDao watchKeepingDao,
      WatchKeepingFeaturesDao featuresDao, WKEquipmentsDao wKEquipmentsDao,
      CyvaTraPipelineDao cyvaTraPipelineDao, CyvaTraCCDao cyvaTraDao,
      RalneRixDao ralneRixDao, WorkingFormDao workingFormDao,
      ResponseHandler responseHandler, Context context, TaskDao taskDao,
      TaskHistoryDao taskHistoryDao, SubProjectDao subProjectDao) {
    // The module gets the values in this exact positional order. checkNotNullFromProvides throws a
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetManagementLocalDataSource(watchKeepingDao, featuresDao, wKEquipmentsDao, cyvaTraPipelineDao, cyvaTraDao, ralneRixDao, workingFormDao, responseHandler, context, taskDao, taskHistoryDao, subProjectDao));
  }
}
