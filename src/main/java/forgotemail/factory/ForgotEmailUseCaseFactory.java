/*
 * Dagger factory for ForgotEmailViewModel: get resolves a ForgotEmailUseCase from the stored
 * provider and passes it to newInstance, which calls the view model constructor directly. Nothing
 * is cached, so every get call asks the provider again and returns a new view model; any sharing
 * of the use case comes from the provider's own scope.
 */
package forgotemail.factory;

import javax.inject.Provider;

import app.forgotemail.ForgotEmailUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForgotEmailUseCaseFactory implements Factory<ForgotEmailViewModel> {
    public final Provider<ForgotEmailUseCase> forgotEmailUseCaseProvider;

    public ForgotEmailUseCaseFactory(Provider<ForgotEmailUseCase> forgotEmailUseCaseProvider) {
        this.forgotEmailUseCaseProvider = forgotEmailUseCaseProvider;
    }

    public static ForgotEmailUseCaseFactory create(Provider<ForgotEmailUseCase> forgotEmailUseCaseProvider) {
        return new ForgotEmailUseCaseFactory(forgotEmailUseCaseProvider);
    }

    public static ForgotEmailViewModel newInstance(ForgotEmailUseCase forgotEmailUseCase) {
        return new ForgotEmailViewModel(forgotEmailUseCase);
    }

    @Override
    public ForgotEmailViewModel get() {
        return newInstance(forgotEmailUseCaseProvider.get());
    }
}
