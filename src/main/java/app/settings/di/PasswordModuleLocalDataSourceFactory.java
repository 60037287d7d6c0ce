/*
 * Builds a UserUpdater from a UserDao through ChangePasswordSettingsModule. get() fetches the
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
public final class PasswordModuleLocalDataSourceFactory implements Factory<UserUpdater> {
  public final ChangePasswordSettingsModule module;

  public final Provider<UserDao> userDaoProvider;

  public PasswordModuleLocalDataSourceFactory(ChangePasswordSettingsModule module,
      Provider<UserDao> userDaoProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserUpdater get() {
    // Nothing is cached: each call repeats the DAO lookup and the module call.
    return provideLocalDataSource(module, userDaoProvider.get());
  }

  public static PasswordModuleLocalDataSourceFactory create(ChangePasswordSettingsModule module,
      Provider<UserDao> userDaoProvider) {
    return new PasswordModuleLocalDataSourceFactory(module, userDaoProvider);
  }

  public static UserUpdater provideLocalDataSource(ChangePasswordSettingsModule instance,
      UserDao userDao) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so no
    // null UserUpdater leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsLocalDataSource$field_inspection(userDao));
  }
}
