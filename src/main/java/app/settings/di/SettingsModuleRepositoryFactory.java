/*
 * Assembles a UserProfileRepository for the main settings graph from a SettingsService, a
 * UserUpdater and an Android Context. get() pulls each from its Provider and hands all three to
 * the static provideSettingsRepository, which calls SettingsModule and rejects null. The
 * SettingsService input has the type that SettingsModuleRemoteDataSourceFactory produces, so one
 * get() here can start that factory's lookups as well.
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
public final class SettingsModuleRepositoryFactory implements Factory<UserProfileRepository> {
  public final SettingsModule module;

  public final Provider<SettingsService> remoteDataSourceProvider;

  public final Provider<UserUpdater> localDataSourceProvider;

  public final Provider<Context> contextProvider;

  public SettingsModuleRepositoryFactory(SettingsModule module,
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
    // method runs each time.
    return provideSettingsRepository(module, remoteDataSourceProvider.get(), localDataSourceProvider.get(), contextProvider.get());
  }

  public static SettingsModuleRepositoryFactory create(SettingsModule module,
      Provider<SettingsService> mSettingsRemoteDataSourceProvider,
      Provider<UserUpdater> mSettingsLocalDataSourceProvider, Provider<Context> contextProvider) {
    return new SettingsModuleRepositoryFactory(module, mSettingsRemoteDataSourceProvider, mSettingsLocalDataSourceProvider, contextProvider);
  }

  public static UserProfileRepository provideSettingsRepository(SettingsModule instance,
      SettingsService mSettingsRemoteDataSource, UserUpdater mSettingsLocalDataSource, Context context) {
    // If the module returns null, a NullPointerException is thrown, so the repository handed out
    // is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsRepository$field_inspection(mSettingsRemoteDataSource, mSettingsLocalDataSource, context));
  }
}
