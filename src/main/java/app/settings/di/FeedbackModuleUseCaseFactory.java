/*
 * Turns a UserProfileRepository into the SettingsRepository binding for the feedback settings
 * graph. get() takes the repository from its Provider and passes it to provideSettingsUseCase,
 * which calls FeedbackSettingsModule and throws on a null result. Since the input is a Provider,
 * each get() may set off the repository factory's lookups.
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
public final class FeedbackModuleUseCaseFactory implements Factory<SettingsRepository> {
  public final FeedbackSettingsModule module;

  public final Provider<UserProfileRepository> repositoryProvider;

  public FeedbackModuleUseCaseFactory(FeedbackSettingsModule module,
      Provider<UserProfileRepository> mSettingsRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = mSettingsRepositoryProvider;
  }

  @Override
  public SettingsRepository get() {
    return provideSettingsUseCase(module, repositoryProvider.get());
  }

  public static FeedbackModuleUseCaseFactory create(FeedbackSettingsModule module,
      Provider<UserProfileRepository> mSettingsRepositoryProvider) {
    return new FeedbackModuleUseCaseFactory(module, mSettingsRepositoryProvider);
  }

  public static SettingsRepository provideSettingsUseCase(FeedbackSettingsModule instance,
      UserProfileRepository mSettingsRepository) {
    // Static so a caller holding a repository can bypass the Provider and keep the same null
    // check.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsUseCase$field_inspection(mSettingsRepository));
  }
}
