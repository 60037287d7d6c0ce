/*
 * Wires the local data layer for asset management: the module plus twelve providers feed one
 * module call that returns a CyvaTraApi. There are two ways in: get() on an instance, or the
 * static create/provide pair. get() resolves every provider and then defers to the static provide
 * method, which applies the null check. Neither a scope nor a qualifier is declared, so callers
 * get whatever the module builds on that call.
 */
package app.di4;

import android.content.Context;

import app.cyvatra.data.CyvaTraApi;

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
import response.ResponseHandler;

/**
 * Builds the local CyvaTraApi through AddDocumentModule from ten DAOs, a response handler
 * and a context. No instance is held, so each get() resolves all twelve dependencies and calls the
 * module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AssetManagementLocalDataSourceFactory2 implements Factory<CyvaTraApi> {
  /**
   * Receives every build request; the providers below only supply its arguments.
   */
  public final AddDocumentModule module;

  /**
   * Each of the twelve providers is stored unchanged and only called inside get(). None is invoked
   * at construction, so a provider that fails does so only when get() runs.
   */
  public final Provider<WatchKeepingDao> watchKeepingDaoProvider;

  public final Provider<WatchKeepingFeaturesDao> featuresDaoProvider;

  public final Provider<WKEquipmentsDao> wKEquipmentsDaoProvider;

  public final Provider<CyvaTraPipelineDao> cyvaTraPipelineDaoProvider;

  public final Provider<CyvaTraCCDao> cyvaTraDaoProvider;

  public final Provider<RalneRixDao> ralneRixDaoProvider;

  public final Provider<WorkingFormDao> workingFormDaoProvider;

  /**
   * The response handler and context sit between the form DAOs and the task DAOs in argument
   * order. Adding or moving a provider means keeping the constructor, create, get and provide in
   * the same sequence.
   */
  public final Provider<ResponseHandler> responseHandlerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<TaskDao> taskDaoProvider;

  public final Provider<TaskHistoryDao> taskHistoryDaoProvider;

  public final Provider<SubProjectDao> subProjectDaoProvider;

  /**
   * Only stores references and does no validation, so a null provider shows up later as a
   * NullPointerException inside get().
   */
  public AssetManagementLocalDataSourceFactory2(AddDocumentModule module,
      Provider<WatchKeepingDao> watchKeepingDaoProvider,
      Provider<WatchKeepingFeaturesDao> featuresDaoProvider,
      Provider<WKEquipmentsDao> wKEquipmentsDaoProvider,
      Provider<CyvaTraPipelineDao> cyvaTraPipelineDaoProvider,
      Provider<CyvaTraCCDao> cyvaTraDaoProvider,
      Provider<RalneRixDao> ralneRixDaoProvider,
      Provider<WorkingFormDao> workingFormDaoProvider,
      Provider<ResponseHandler> responseHandlerProvider, Provider<Context> contextProvider,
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
    // Providers are called left to right in declared order, watchKeepingDaoProvider first and
    // subProjectDaoProvider last. If any of them throws, the later providers are not called and no
    // CyvaTraApi is built.
    return provideAssetManagementLocalDataSource(module, watchKeepingDaoProvider.get(), featuresDaoProvider.get(), wKEquipmentsDaoProvider.get(), cyvaTraPipelineDaoProvider.get(), cyvaTraDaoProvider.get(), ralneRixDaoProvider.get(), workingFormDaoProvider.get(), responseHandlerProvider.get(), contextProvider.get(), taskDaoProvider.get(), taskHistoryDaoProvider.get(), subProjectDaoProvider.get());
  }

  /**
   * Static entry equivalent to the constructor; it resolves nothing and checks nothing.
   */
  public static AssetManagementLocalDataSourceFactory2 create(AddDocumentModule module,
      Provider<WatchKeepingDao> watchKeepingDaoProvider,
      Provider<WatchKeepingFeaturesDao> featuresDaoProvider,
      Provider<WKEquipmentsDao> wKEquipmentsDaoProvider,
      Provider<CyvaTraPipelineDao> cyvaTraPipelineDaoProvider,
      Provider<CyvaTraCCDao> cyvaTraDaoProvider,
      Provider<RalneRixDao> ralneRixDaoProvider,
      Provider<WorkingFormDao> workingFormDaoProvider,
      Provider<ResponseHandler> responseHandlerProvider, Provider<Context> contextProvider,
      Provider<TaskDao> taskDaoProvider, Provider<TaskHistoryDao> taskHistoryDaoProvider,
      Provider<SubProjectDao> subProjectDaoProvider) {
    return new AssetManagementLocalDataSourceFactory2(module, watchKeepingDaoProvider, featuresDaoProvider, wKEquipmentsDaoProvider, cyvaTraPipelineDaoProvider, cyvaTraDaoProvider, ralneRixDaoProvider, workingFormDaoProvider, responseHandlerProvider, contextProvider, taskDaoProvider, taskHistoryDaoProvider, subProjectDaoProvider);
  }

  /**
   * Can be called directly with already-built arguments, bypassing the providers. get() routes
   * through it, so both paths share the same null check.
   */
  public static CyvaTraApi provideAssetManagementLocalDataSource(AddDocumentModule instance,
      WatchKeepingDao watchKeepingDao, WatchKeepingFeaturesDao featuresDao,
      WKEquipmentsDao wKEquipmentsDao, CyvaTraPipelineDao cyvaTraPipelineDao,
      CyvaTraCCDao cyvaTraDao, RalneRixDao ralneRixDao,
      WorkingFormDao workingFormDao, ResponseHandler responseHandler, Context context, TaskDao taskDao,
      TaskHistoryDao taskHistoryDao, SubProjectDao subProjectDao) {
    // Arguments reach the module in the order they were received. checkNotNullFromProvides throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetManagementLocalDataSource(watchKeepingDao, featuresDao, wKEquipmentsDao, cyvaTraPipelineDao, cyvaTraDao, ralneRixDao, workingFormDao, responseHandler, context, taskDao, taskHistoryDao, subProjectDao));
  }
}
