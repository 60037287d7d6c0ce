/*
 * Builds a UserUpdater from a UserDao through FeedbackSettingsModule. get() fetches the UserDao
 * from its Provider on every call and passes it to the static provideLocalDataSource, which runs
 * the module method and rejects a null result; create() simply forwards to the constructor.
 */
package app.settings.di;

import com.elrato.android.database.dao.UserDao;

import app.settings.local.UserUpdater;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedbackModuleLocalDataSourceFactory implements Factory<UserUpdater> {
  public final FeedbackSettingsModule module;

  public final Provider<UserDao> userDaoProvider;

  public FeedbackModuleLocalDataSourceFactory(FeedbackSettingsModule module,
      Provider<UserDao> userDaoProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserUpdater get() {
    // Nothing is cached: the DAO lookup and the module call happen again on each get().
    return provideLocalDataSource(module, userDaoProvider.get());
  }

  public static FeedbackModuleLocalDataSourceFactory create(FeedbackSettingsModule module,
      Provider<UserDao> userDaoProvider) {
    return new FeedbackModuleLocalDataSourceFactory(module, userDaoProvider);
  }

  public static UserUpdater provideLocalDataSource(FeedbackSettingsModule instance, UserDao userDao) {
    // A null from the module throws a NullPointerException here, so callers never get a null
    // UserUpdater.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsLocalDataSource$field_inspection(userDao));
  }
}
