/*
 * Turns a UserProfileRepository into the SettingsRepository binding for the change password
 * settings graph. get() takes the repository from its Provider and passes it to
 * provideSettingsUseCase, which calls ChangePasswordSettingsModule and throws on a null result.
 * Because the input is itself a Provider, each get() may set off the repository factory's lookups.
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
public final class PasswordModuleUseCaseFactory implements Factory<SettingsRepository> {
  public final ChangePasswordSettingsModule module;

  public final Provider<UserProfileRepository> repositoryProvider;

  public PasswordModuleUseCaseFactory(ChangePasswordSettingsModule module,
      Provider<UserProfileRepository> mSettingsRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = mSettingsRepositoryProvider;
  }

  @Override
  public SettingsRepository get() {
    return provideSettingsUseCase(module, repositoryProvider.get());
  }

  public static PasswordModuleUseCaseFactory create(ChangePasswordSettingsModule module,
      Provider<UserProfileRepository> mSettingsRepositoryProvider) {
    return new PasswordModuleUseCaseFactory(module, mSettingsRepositoryProvider);
  }

  public static SettingsRepository provideSettingsUseCase(ChangePasswordSettingsModule instance,
      UserProfileRepository mSettingsRepository) {
    // Static so a caller that already holds a repository can skip the Provider lookup and keep the
    // same null check.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsUseCase$field_inspection(mSettingsRepository));
  }
}
