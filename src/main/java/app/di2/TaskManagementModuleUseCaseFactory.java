/*
 * Passes a CyvaTraRepository to TaskDetailsModule's use-case method to obtain the
 * CyvaTraDataSource binding. get() resolves the repository and hands it, with the stored module,
 * to the static provide method, which calls the module and null-checks the answer. The static
 * method can also be called with a repository that is already built.
 */
package app.di2;

import app.cyvatra.datasource.CyvaTraDataSource;
import app.sydatix.CyvaTraRepository;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Exposes the repository as the CyvaTraDataSource binding via TaskDetailsModule. It is
 * unscoped, so each get() calls the module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TaskManagementModuleUseCaseFactory implements Factory<CyvaTraDataSource> {
  public final TaskDetailsModule module;

  public final Provider<CyvaTraRepository> taskManagementRepositoryProvider;

  public TaskManagementModuleUseCaseFactory(TaskDetailsModule module,
      Provider<CyvaTraRepository> taskManagementRepositoryProvider) {
    this.module = module;
    this.taskManagementRepositoryProvider = taskManagementRepositoryProvider;
  }

  @Override
  public CyvaTraDataSource get() {
    // The repository is built first, so its failures surface from this get() before the module
    // runs.
    return provideTaskManagementUseCase(module, taskManagementRepositoryProvider.get());
  }

  public static TaskManagementModuleUseCaseFactory create(TaskDetailsModule module,
      Provider<CyvaTraRepository> taskManagementRepositoryProvider) {
    return new TaskManagementModuleUseCaseFactory(module, taskManagementRepositoryProvider);
  }

  public static CyvaTraDataSource provideTaskManagementUseCase(TaskDetailsModule instance,
      CyvaTraRepository taskManagementRepository) {
    // A null from the module becomes a NullPointerException instead of a null data source.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskManagementUseCase(taskManagementRepository));
  }
}
