/*
 * Dagger factory for SettingsViewModel: get pulls a SettingsRepository from the stored provider
 * and passes it to newInstance, which calls the constructor directly. Nothing is cached here, so
 * every get call queries the provider again and returns a new view model; whether the repository
 * instance is shared depends only on the provider.
 */
package app.settings.viewmodel;

import javax.inject.Provider;

import app.settings2.SettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsViewModelFactory implements Factory<SettingsViewModel> {
    public final Provider<SettingsRepository> settingsUseCaseProvider;

    public SettingsViewModelFactory(Provider<SettingsRepository> settingsUseCaseProvider) {
        this.settingsUseCaseProvider = settingsUseCaseProvider;
    }

    public static SettingsViewModelFactory create(Provider<SettingsRepository> settingsUseCaseProvider) {
        return new SettingsViewModelFactory(settingsUseCaseProvider);
    }

    public static SettingsViewModel newInstance(SettingsRepository settingsUseCase) {
        return new SettingsViewModel(settingsUseCase);
    }

    @Override
    public SettingsViewModel get() {
        return newInstance(settingsUseCaseProvider.get());
    }
}
