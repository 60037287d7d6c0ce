/*
 * Supplies a CacheWriter for the verification flow from the same two DAOs the login local source
 * uses. get pulls an AssetCategoryDao and a NotificationConfigDao and passes them to
 * LoginModule.provideVerificationLocalDataSource. It differs from LoginLocalDataSourceFactory in
 * the type it yields, CacheWriter rather than ConfigCacheWriter, and in the module method it
 * calls. Because the result types differ, the two bindings do not collide.
 */
package app.di3;

import com.elrato.android.database.dao.AssetCategoryDao;
import com.elrato.android.database.dao.NotificationConfigDao;
import app.cache.writer.CacheWriter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class VerificationLocalDataSourceFactory implements Factory<CacheWriter> {
  public final LoginModule module;

  public final javax.inject.Provider<AssetCategoryDao> assetCategoryDaoProvider;

  public final javax.inject.Provider<NotificationConfigDao> notificationConfigDaoProvider;

  public VerificationLocalDataSourceFactory(LoginModule module,
      javax.inject.Provider<AssetCategoryDao> assetCategoryDaoProvider,
      javax.inject.Provider<NotificationConfigDao> notificationConfigDaoProvider) {
    this.module = module;
    this.assetCategoryDaoProvider = assetCategoryDaoProvider;
    this.notificationConfigDaoProvider = notificationConfigDaoProvider;
  }

  @Override
  public CacheWriter get() {
    // Both DAOs are fetched on every call, asset category first. No scope is recorded, so each
    // call invokes the module method again.
    return proxyProvideVerificationLocalDataSource(module, assetCategoryDaoProvider.get(), notificationConfigDaoProvider.get());
  }

  public static VerificationLocalDataSourceFactory create(LoginModule module,
      javax.inject.Provider<AssetCategoryDao> assetCategoryDaoProvider,
      javax.inject.Provider<NotificationConfigDao> notificationConfigDaoProvider) {
    return new VerificationLocalDataSourceFactory(module, assetCategoryDaoProvider, notificationConfigDaoProvider);
  }

  public static CacheWriter proxyProvideVerificationLocalDataSource(LoginModule instance,
      AssetCategoryDao assetCategoryDao, NotificationConfigDao notificationConfigDao) {
    // checkNotNullFromProvides turns a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVerificationLocalDataSource(assetCategoryDao, notificationConfigDao));
  }
}
