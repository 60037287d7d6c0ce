/*
 * Supplies a DynamicFormUseCase through LocationDetailsModule from a DynamicFormRepository. Each
 * get() resolves the repository and calls the module again. No instance is cached, and a null
 * return is rejected with an exception.
 */
package app.di4;

import com.elrato.android.dynamicforms.forms.data.repo.DynamicFormRepository;
import com.elrato.android.dynamicforms.forms.domain.DynamicFormUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ModuleDynamicFormUseCaseFactory implements Factory<DynamicFormUseCase> {
  public final LocationDetailsModule module;

  /**
   * Repository provider whose get() runs once for each call of this factory's get().
   */
  public final Provider<DynamicFormRepository> dynamicFormRepositoryProvider;

  public ModuleDynamicFormUseCaseFactory(LocationDetailsModule module,
      Provider<DynamicFormRepository> dynamicFormRepositoryProvider) {
    this.module = module;
    this.dynamicFormRepositoryProvider = dynamicFormRepositoryProvider;
  }

  @Override
  public DynamicFormUseCase get() {
    return provideDynamicFormUseCase(module, dynamicFormRepositoryProvider.get());
  }

  public static ModuleDynamicFormUseCaseFactory create(LocationDetailsModule module,
      Provider<DynamicFormRepository> dynamicFormRepositoryProvider) {
    // Equivalent to the constructor; neither checks its arguments.
    return new ModuleDynamicFormUseCaseFactory(module, dynamicFormRepositoryProvider);
  }

  public static DynamicFormUseCase provideDynamicFormUseCase(LocationDetailsModule instance,
      DynamicFormRepository dynamicFormRepository) {
    // A null use case from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicFormUseCase(dynamicFormRepository));
  }
}
