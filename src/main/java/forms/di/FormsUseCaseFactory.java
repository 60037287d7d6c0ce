/*
 * Dagger factory whose get reads the FormRepository provider and passes the repository to
 * RalneRixModule.provideRalneRixUseCase. Nothing is stored between calls, so each get builds
 * through the module again, and the empty metadata records neither a scope nor a qualifier.
 */
package forms.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import forms.repository2.FormRepository;

import app.ralnerix.RalneRixUseCase;

/**
 * Builds RalneRixUseCase from the FormRepository binding through the module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FormsUseCaseFactory implements Factory<RalneRixUseCase> {
  public final RalneRixModule module;

  public final Provider<FormRepository> mRalneRixRepositoryProvider;

  public FormsUseCaseFactory(RalneRixModule module,
      Provider<FormRepository> mRalneRixRepositoryProvider) {
    this.module = module;
    this.mRalneRixRepositoryProvider = mRalneRixRepositoryProvider;
  }

  @Override
  public RalneRixUseCase get() {
    // The repository is resolved first, so an exception from its provider means the module is
    // never called.
    return provideInstance(module, mRalneRixRepositoryProvider.get());
  }

  public static FormsUseCaseFactory create(RalneRixModule module,
      Provider<FormRepository> mRalneRixRepositoryProvider) {
    return new FormsUseCaseFactory(module, mRalneRixRepositoryProvider);
  }

  public static RalneRixUseCase provideInstance(RalneRixModule module,
      FormRepository mRalneRixRepository) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRalneRixUseCase(mRalneRixRepository));
  }
}
