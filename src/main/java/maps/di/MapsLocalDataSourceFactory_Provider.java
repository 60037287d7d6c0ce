/*
 * A Dagger factory for the local asset map source. Each get() pulls a task, CyvaTraCC, sub-project
 * and asset-category DAO, plus a response handler, from their providers in that order. It passes
 * them to the module's provideMapsLocalDataSource and rejects a null result. The scope metadata is
 * empty and nothing is stored between calls, so every get() calls the module again.
 */
package maps.di;

import com.elrato.android.database.dao.AssetCategoryDao;
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao;
import com.elrato.android.database.dao.masterdata.SubProjectDao;
import com.elrato.android.database.dao.taskmanagement.TaskDao;

import app.map.assets.AssetMapSource;
import response.ResponseHandler;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapsLocalDataSourceFactory_Provider implements Factory<AssetMapSource> {
  public final MapsModule module;

  public final Provider<TaskDao> taskDaoProvider;

  public final Provider<CyvaTraCCDao> cyvaTraCCDaoProvider;

  public final Provider<SubProjectDao> subProjectDaoProvider;

  public final Provider<AssetCategoryDao> assetCategoryDaoProvider;

  public final Provider<ResponseHandler> responseHandlerProvider;

  /**
   * The providers are stored as given and not invoked, so no dependency is resolved until get()
   * runs.
   */
  public MapsLocalDataSourceFactory_Provider(MapsModule module,
      Provider<TaskDao> taskDaoProvider,
      Provider<CyvaTraCCDao> cyvaTraCCDaoProvider,
      Provider<SubProjectDao> subProjectDaoProvider,
      Provider<AssetCategoryDao> assetCategoryDaoProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.taskDaoProvider = taskDaoProvider;
    this.cyvaTraCCDaoProvider = cyvaTraCCDaoProvider;
    this.subProjectDaoProvider = subProjectDaoProvider;
    this.assetCategoryDaoProvider = assetCategoryDaoProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  /**
   * Each provider is invoked once per call, in argument order, and the results are passed by
   * position to the proxy method.
   */
  @Override
  public AssetMapSource get() {
    return proxyProvideMapsLocalDataSource(module, taskDaoProvider.get(), cyvaTraCCDaoProvider.get(), subProjectDaoProvider.get(), assetCategoryDaoProvider.get(), responseHandlerProvider.get());
  }

  /**
   * create only calls the constructor with the same arguments.
   */
  public static MapsLocalDataSourceFactory_Provider create(MapsModule module,
      Provider<TaskDao> taskDaoProvider,
      Provider<CyvaTraCCDao> cyvaTraCCDaoProvider,
      Provider<SubProjectDao> subProjectDaoProvider,
      Provider<AssetCategoryDao> assetCategoryDaoProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new MapsLocalDataSourceFactory_Provider(module, taskDaoProvider, cyvaTraCCDaoProvider, subProjectDaoProvider, assetCategoryDaoProvider, responseHandlerProvider);
  }

  /**
   * The null check covers the module's return value only; a null DAO or handler argument is passed
   * on unchecked here.
   */
  public static AssetMapSource proxyProvideMapsLocalDataSource(MapsModule instance,
      TaskDao taskDao, CyvaTraCCDao cyvaTraCCDao, SubProjectDao subProjectDao,
      AssetCategoryDao assetCategoryDao, ResponseHandler responseHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapsLocalDataSource(taskDao, cyvaTraCCDao, subProjectDao, assetCategoryDao, responseHandler));
  }
}
