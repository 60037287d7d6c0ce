/*
 * Supplies a DynamicFormUseCase by handing a DynamicFormRepository to AddDocumentModule. Each
 * get() resolves the repository and calls the module again, with nothing cached. A null from the
 * module raises an exception. The LocationDetailsModule counterpart is
 * ModuleDynamicFormUseCaseFactory.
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
public final class DynamicFormUseCaseFactory implements Factory<DynamicFormUseCase> {
  public final AddDocumentModule module;

  public final Provider<DynamicFormRepository> dynamicFormRepositoryProvider;

  public DynamicFormUseCaseFactory(AddDocumentModule module,
      Provider<DynamicFormRepository> dynamicFormRepositoryProvider) {
    this.module = module;
    this.dynamicFormRepositoryProvider = dynamicFormRepositoryProvider;
  }

  @Override
  public DynamicFormUseCase get() {
    // The repository is fetched on each call, so two get() calls may yield use cases backed by
    // different repositories if that provider returns new instances.
    return provideDynamicFormUseCase(module, dynamicFormRepositoryProvider.get());
  }

  public static DynamicFormUseCaseFactory create(AddDocumentModule module,
      Provider<DynamicFormRepository> dynamicFormRepositoryProvider) {
    return new DynamicFormUseCaseFactory(module, dynamicFormRepositoryProvider);
  }

  public static DynamicFormUseCase provideDynamicFormUseCase(AddDocumentModule instance,
      DynamicFormRepository dynamicFormRepository) {
    // A null use case from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicFormUseCase(dynamicFormRepository));
  }
}
