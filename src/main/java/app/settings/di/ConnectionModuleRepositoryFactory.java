/*
 * Assembles a UserProfileRepository for the data connection settings graph from a SettingsService,
 * a UserUpdater and an Android Context. get() pulls each value from its Provider and hands all
 * three to the static provideSettingsRepository, which calls DataConnectionSettingsModule and
 * rejects null. Its SettingsService and UserUpdater inputs have the types the remote and local
 * data source factories in this package produce, so one get() here can start their lookups too.
 */
package app.settings.di;

import android.content.Context;

import app.data.profile.UserProfileRepository;
import app.settings.SettingsService;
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
public final class ConnectionModuleRepositoryFactory implements Factory<UserProfileRepository> {
  public final DataConnectionSettingsModule module;

  public final Provider<SettingsService> remoteDataSourceProvider;

  public final Provider<UserUpdater> localDataSourceProvider;

  public final Provider<Context> contextProvider;

  public ConnectionModuleRepositoryFactory(DataConnectionSettingsModule module,
      Provider<SettingsService> mSettingsRemoteDataSourceProvider,
      Provider<UserUpdater> mSettingsLocalDataSourceProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.remoteDataSourceProvider = mSettingsRemoteDataSourceProvider;
    this.localDataSourceProvider = mSettingsLocalDataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserProfileRepository get() {
    // Providers are read in argument order (remote, local, context) on every call, and the module
    // method runs again each time.
    return provideSettingsRepository(module, remoteDataSourceProvider.get(), localDataSourceProvider.get(), contextProvider.get());
  }

  public static ConnectionModuleRepositoryFactory create(DataConnectionSettingsModule module,
      Provider<SettingsService> mSettingsRemoteDataSourceProvider,
      Provider<UserUpdater> mSettingsLocalDataSourceProvider, Provider<Context> contextProvider) {
    return new ConnectionModuleRepositoryFactory(module, mSettingsRemoteDataSourceProvider, mSettingsLocalDataSourceProvider, contextProvider);
  }

  public static UserProfileRepository provideSettingsRepository(
      DataConnectionSettingsModule instance, SettingsService mSettingsRemoteDataSource,
      UserUpdater mSettingsLocalDataSource, Context context) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so the
    // repository handed to callers is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsRepository$field_inspection(mSettingsRemoteDataSource, mSettingsLocalDataSource, context));
  }
}
