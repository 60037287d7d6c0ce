/*
 * Produces ForgotEmailUseCase for Dagger from a ForgotEmailRepository. Each get() takes a
 * repository from its provider and passes it to the module's provideForgotEmailUseCase. This class
 * keeps no instance of its own.
 */
package app.forgotemail.di;

import app.forgotemail.ForgotEmailUseCase;
import app.remote.ForgotEmailRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ForgotEmailUseCaseFactory implements Factory<ForgotEmailUseCase> {
  public final ForgotEmailModule module;

  public final Provider<ForgotEmailRepository> repositoryProvider;

  public ForgotEmailUseCaseFactory(ForgotEmailModule module,
      Provider<ForgotEmailRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ForgotEmailUseCase get() {
    // Calling get() twice queries the repository provider twice, so whether the repository is
    // shared depends on how that provider is scoped.
    return proxyProvideUseCase(module, repositoryProvider.get());
  }

  public static ForgotEmailUseCaseFactory create(ForgotEmailModule module,
      Provider<ForgotEmailRepository> repositoryProvider) {
    return new ForgotEmailUseCaseFactory(module, repositoryProvider);
  }

  public static ForgotEmailUseCase proxyProvideUseCase(ForgotEmailModule instance,
      ForgotEmailRepository repository) {
    // A null use case from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideForgotEmailUseCase(repository));
  }
}
