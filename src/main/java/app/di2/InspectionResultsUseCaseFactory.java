/*
 * Produces an InspectionResultsUseCase from an InspectionResultsRepository through
 * AddEditTaskManagementModule, the last step of the inspection-results chain in this package.
 * get() resolves the repository and passes it, with the stored module, to the static provide
 * method, which calls the module and null-checks the answer. That static method also accepts a
 * repository that is already built.
 */
package app.di2;

import com.elrato.android.inspectionresults.data.repo.InspectionResultsRepository;
import com.elrato.android.inspectionresults.domain.InspectionResultsUseCase;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so this factory does not cache the use case.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InspectionResultsUseCaseFactory implements Factory<InspectionResultsUseCase> {
  public final AddEditTaskManagementModule module;

  public final Provider<InspectionResultsRepository> inspectionResultsRepositoryProvider;

  public InspectionResultsUseCaseFactory(AddEditTaskManagementModule module,
      Provider<InspectionResultsRepository> inspectionResultsRepositoryProvider) {
    this.module = module;
    this.inspectionResultsRepositoryProvider = inspectionResultsRepositoryProvider;
  }

  @Override
  public InspectionResultsUseCase get() {
    // Any failure while building the repository is raised from this call before the module runs.
    return provideInspectionResultsUseCase(module, inspectionResultsRepositoryProvider.get());
  }

  public static InspectionResultsUseCaseFactory create(AddEditTaskManagementModule module,
      Provider<InspectionResultsRepository> inspectionResultsRepositoryProvider) {
    return new InspectionResultsUseCaseFactory(module, inspectionResultsRepositoryProvider);
  }

  public static InspectionResultsUseCase provideInspectionResultsUseCase(
      AddEditTaskManagementModule instance,
      InspectionResultsRepository inspectionResultsRepository) {
    // A null use case from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInspectionResultsUseCase(inspectionResultsRepository));
  }
}
