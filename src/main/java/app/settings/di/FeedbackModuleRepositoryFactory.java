/*
 * Assembles a UserProfileRepository for the feedback settings graph from a SettingsService, a
 * UserUpdater and an Android Context. get() pulls each from its Provider and hands all three to
 * the static provideSettingsRepository, which calls FeedbackSettingsModule and rejects null. The
 * SettingsService and UserUpdater inputs have the types the feedback remote and local data source
 * factories produce, so one get() here can start their lookups as well.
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
public final class FeedbackModuleRepositoryFactory implements Factory<UserProfileRepository> {
  public final FeedbackSettingsModule module;

  public final Provider<SettingsService> remoteDataSourceProvider;

  public final Provider<UserUpdater> localDataSourceProvider;

  public final Provider<Context> contextProvider;

  public FeedbackModuleRepositoryFactory(FeedbackSettingsModule module,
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

  public static FeedbackModuleRepositoryFactory create(FeedbackSettingsModule module,
      Provider<SettingsService> mSettingsRemoteDataSourceProvider,
      Provider<UserUpdater> mSettingsLocalDataSourceProvider, Provider<Context> contextProvider) {
    return new FeedbackModuleRepositoryFactory(module, mSettingsRemoteDataSourceProvider, mSettingsLocalDataSourceProvider, contextProvider);
  }

  public static UserProfileRepository provideSettingsRepository(FeedbackSettingsModule instance,
      SettingsService mSettingsRemoteDataSource, UserUpdater mSettingsLocalDataSource, Context context) {
    // If the module returns null, a NullPointerException is thrown, so the repository handed out
    // is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsRepository$field_inspection(mSettingsRemoteDataSource, mSettingsLocalDataSource, context));
  }
}
