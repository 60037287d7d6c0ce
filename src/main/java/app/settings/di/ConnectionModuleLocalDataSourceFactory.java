/*
 * Builds a UserUpdater from a UserDao through DataConnectionSettingsModule. get() fetches the
 * UserDao from its Provider on every call and passes it to the static provideLocalDataSource,
 * which runs the module method and rejects a null result; create() only forwards to the
 * constructor.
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
public final class ConnectionModuleLocalDataSourceFactory implements Factory<UserUpdater> {
  public final DataConnectionSettingsModule module;

  public final Provider<UserDao> userDaoProvider;

  public ConnectionModuleLocalDataSourceFactory(DataConnectionSettingsModule module,
      Provider<UserDao> userDaoProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserUpdater get() {
    // No instance is cached: each call asks the provider for a UserDao and calls the module method
    // again.
    return provideLocalDataSource(module, userDaoProvider.get());
  }

  public static ConnectionModuleLocalDataSourceFactory create(DataConnectionSettingsModule module,
      Provider<UserDao> userDaoProvider) {
    return new ConnectionModuleLocalDataSourceFactory(module, userDaoProvider);
  }

  public static UserUpdater provideLocalDataSource(DataConnectionSettingsModule instance,
      UserDao userDao) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so no
    // null UserUpdater leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsLocalDataSource$field_inspection(userDao));
  }
}
