/*
 * Supplies a ConfigCacheWriter to Dagger's object graph. It takes an AssetCategoryDao and a
 * NotificationConfigDao from their providers and passes both to
 * LoginModule.provideLoginLocalDataSource. The graph builds the factory through create, then calls
 * get each time a ConfigCacheWriter is requested. Callers that already hold both DAOs can skip the
 * providers and call the static proxy directly.
 */
package app.di3;

import com.elrato.android.database.dao.AssetCategoryDao;
import com.elrato.android.database.dao.NotificationConfigDao;
import app.cache.writer.ConfigCacheWriter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class LoginLocalDataSourceFactory implements Factory<ConfigCacheWriter> {
  public final LoginModule module;

  public final javax.inject.Provider<AssetCategoryDao> assetCategoryDaoProvider;

  public final javax.inject.Provider<NotificationConfigDao> notificationConfigDaoProvider;

  public LoginLocalDataSourceFactory(LoginModule module,
      javax.inject.Provider<AssetCategoryDao> assetCategoryDaoProvider,
      javax.inject.Provider<NotificationConfigDao> notificationConfigDaoProvider) {
    this.module = module;
    this.assetCategoryDaoProvider = assetCategoryDaoProvider;
    this.notificationConfigDaoProvider = notificationConfigDaoProvider;
  }

  @Override
  public ConfigCacheWriter get() {
    // Each call asks both providers again and invokes the module method again, since no scope is
    // recorded here. The asset-category DAO is fetched before the notification-config DAO because
    // Java evaluates arguments left to right.
    return proxyProvideLoginLocalDataSource(module, assetCategoryDaoProvider.get(), notificationConfigDaoProvider.get());
  }

  public static LoginLocalDataSourceFactory create(LoginModule module,
      javax.inject.Provider<AssetCategoryDao> assetCategoryDaoProvider,
      javax.inject.Provider<NotificationConfigDao> notificationConfigDaoProvider) {
    return new LoginLocalDataSourceFactory(module, assetCategoryDaoProvider, notificationConfigDaoProvider);
  }

  public static ConfigCacheWriter proxyProvideLoginLocalDataSource(LoginModule instance,
      AssetCategoryDao assetCategoryDao, NotificationConfigDao notificationConfigDao) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands null to a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginLocalDataSource(assetCategoryDao, notificationConfigDao));
  }
}
