/*
 * Turns a UserProfileRepository into the SettingsRepository binding for the data connection
 * settings graph. get() takes the repository from its Provider and passes it to
 * provideSettingsUseCase, which calls DataConnectionSettingsModule and throws on a null result.
 * Because the input is itself a Provider, each get() may set off the repository factory's own
 * lookups.
 */
package app.settings.di;

import app.data.profile.UserProfileRepository;
import app.settings2.SettingsRepository;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConnectionModuleUseCaseFactory implements Factory<SettingsRepository> {
  public final DataConnectionSettingsModule module;

  public final Provider<UserProfileRepository> repositoryProvider;

  public ConnectionModuleUseCaseFactory(DataConnectionSettingsModule module,
      Provider<UserProfileRepository> mSettingsRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = mSettingsRepositoryProvider;
  }

  @Override
  public SettingsRepository get() {
    return provideSettingsUseCase(module, repositoryProvider.get());
  }

  public static ConnectionModuleUseCaseFactory create(DataConnectionSettingsModule module,
      Provider<UserProfileRepository> mSettingsRepositoryProvider) {
    return new ConnectionModuleUseCaseFactory(module, mSettingsRepositoryProvider);
  }

  public static SettingsRepository provideSettingsUseCase(DataConnectionSettingsModule instance,
      UserProfileRepository mSettingsRepository) {
    // Static so a caller that already holds a repository can skip the Provider lookup and still
    // get the same null check.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsUseCase$field_inspection(mSettingsRepository));
  }
}
