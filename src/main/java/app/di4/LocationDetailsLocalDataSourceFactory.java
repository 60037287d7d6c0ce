/*
 * Produces a CyvaTraApi for the location details screens from ten DAOs, a ResponseHandler and a
 * Context, through the LocationDetailsModule it holds. The constructor or create records the
 * module and providers. get() resolves the providers in field order and calls
 * proxyProvideLocalDataSource, which passes the values to the module's
 * provideAssetManagementLocalDataSource and rejects null. Nothing is obtained from any provider
 * until get() runs.
 */
package app.di4;

import android.content.Context;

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

import app.cyvatra.data.CyvaTraApi;
import response.ResponseHandler;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds the local CyvaTraApi for location details from ten DAOs, a ResponseHandler and a
 * Context. Every get() resolves all twelve inputs and calls the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocationDetailsLocalDataSourceFactory implements Factory<CyvaTraApi> {
  /**
   * A LocationDetailsModule. The module method that proxyProvideLocalDataSource calls on it is
   * provideAssetManagementLocalDataSource.
   */
  public final LocationDetailsModule module;

  /**
   * The provider fields follow the module method's parameter order. Every value type is distinct,
   * so reordering one list without the others is a compile error rather than a silent mix-up.
   */
  public final Provider<WatchKeepingDao> watchKeepingDaoProvider;

  public final Provider<WatchKeepingFeaturesDao> watchKeepingFeaturesDaoProvider;

  public final Provider<WKEquipmentsDao> wkEquipmentsDaoProvider;

  public final Provider<CyvaTraPipelineDao> cyvaTraPipelineDaoProvider;

  public final Provider<CyvaTraCCDao> cyvaTraCCDaoProvider;

  public final Provider<RalneRixDao> ralneRixDaoProvider;

  public final Provider<WorkingFormDao> workingFormDaoProvider;

  /**
   * ResponseHandler and Context sit between the form DAOs and the task DAOs in every list in this
   * class. Inserting a new input means changing the fields, the constructor, create, get() and the
   * proxy together.
   */
  public final Provider<ResponseHandler> responseHandlerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<TaskDao> taskDaoProvider;

  public final Provider<TaskHistoryDao> taskHistoryDaoProvider;

  public final Provider<SubProjectDao> subProjectDaoProvider;

  /**
   * Despite their parameter names, watchKeepingFeaturesDao and cyvaTraCCDao are providers.
   * They are kept in the fields ending in Provider.
   */
  public LocationDetailsLocalDataSourceFactory(LocationDetailsModule module,
      Provider<WatchKeepingDao> watchKeepingDaoProvider,
      Provider<WatchKeepingFeaturesDao> watchKeepingFeaturesDao,
      Provider<WKEquipmentsDao> wkEquipmentsDaoProvider,
      Provider<CyvaTraPipelineDao> cyvaTraPipelineDaoProvider,
      Provider<CyvaTraCCDao> cyvaTraCCDao,
      Provider<RalneRixDao> ralneRixDaoProvider,
      Provider<WorkingFormDao> workingFormDaoProvider,
      Provider<ResponseHandler> responseHandlerProvider, Provider<Context> contextProvider,
      Provider<TaskDao> taskDaoProvider, Provider<TaskHistoryDao> taskHistoryDaoProvider,
      Provider<SubProjectDao> subProjectDaoProvider) {
    // No null checks are made here. A null module or provider shows up only as a
    // NullPointerException inside get().
    this.module = module;
    this.watchKeepingDaoProvider = watchKeepingDaoProvider;
    this.watchKeepingFeaturesDaoProvider = watchKeepingFeaturesDao;
    this.wkEquipmentsDaoProvider = wkEquipmentsDaoProvider;
    this.cyvaTraPipelineDaoProvider = cyvaTraPipelineDaoProvider;
    this.cyvaTraCCDaoProvider = cyvaTraCCDao;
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
    // Arguments are evaluated left to right, from watchKeepingDaoProvider to
    // subProjectDaoProvider. If any provider throws, the remaining ones are not resolved and the
    // module is not called.
    return proxyProvideLocalDataSource(module, watchKeepingDaoProvider.get(), watchKeepingFeaturesDaoProvider.get(), wkEquipmentsDaoProvider.get(), cyvaTraPipelineDaoProvider.get(), cyvaTraCCDaoProvider.get(), ralneRixDaoProvider.get(), workingFormDaoProvider.get(), responseHandlerProvider.get(), contextProvider.get(), taskDaoProvider.get(), taskHistoryDaoProvider.get(), subProjectDaoProvider.get());
  }

  /**
   * Same thirteen parameters, in the same order, as the constructor, with no added validation.
   */
  public static LocationDetailsLocalDataSourceFactory create(LocationDetailsModule module,
      Provider<WatchKeepingDao> watchKeepingDaoProvider,
      Provider<WatchKeepingFeaturesDao> watchKeepingFeaturesDao,
      Provider<WKEquipmentsDao> wkEquipmentsDaoProvider,
      Provider<CyvaTraPipelineDao> cyvaTraPipelineDaoProvider,
      Provider<CyvaTraCCDao> cyvaTraCCDao,
      Provider<RalneRixDao> ralneRixDaoProvider,
      Provider<WorkingFormDao> workingFormDaoProvider,
      Provider<ResponseHandler> responseHandlerProvider, Provider<Context> contextProvider,
      Provider<TaskDao> taskDaoProvider, Provider<TaskHistoryDao> taskHistoryDaoProvider,
      Provider<SubProjectDao> subProjectDaoProvider) {
    return new LocationDetailsLocalDataSourceFactory(module, watchKeepingDaoProvider, watchKeepingFeaturesDao, wkEquipmentsDaoProvider, cyvaTraPipelineDaoProvider, cyvaTraCCDao, ralneRixDaoProvider, workingFormDaoProvider, responseHandlerProvider, contextProvider, taskDaoProvider, taskHistoryDaoProvider, subProjectDaoProvider);
  }

  /**
   * Usable without a factory when all twelve resolved values are already available. The values are
   * forwarded unchanged to the module.
   */
  public static CyvaTraApi proxyProvideLocalDataSource(LocationDetailsModule instance,
      WatchKeepingDao watchKeepingDao, WatchKeepingFeaturesDao watchKeepingFeaturesDao,
      WKEquipmentsDao wkEquipmentsDao,
      CyvaTraPipelineDao cyvaTraPipelineDao,
      CyvaTraCCDao cyvaTraCCDao, RalneRixDao ralneRixDao, WorkingFormDao workingFormDao,
      ResponseHandler responseHandler, Context context, TaskDao taskDao,
      TaskHistoryDao taskHistoryDao, SubProjectDao subProjectDao) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // returns a non-null CyvaTraApi or fails.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetManagementLocalDataSource(watchKeepingDao, watchKeepingFeaturesDao, wkEquipmentsDao, cyvaTraPipelineDao, cyvaTraCCDao, ralneRixDao, workingFormDao, responseHandler, context, taskDao, taskHistoryDao, subProjectDao));
  }
}
