/*
 * Turns a CyvaTraRepository into the CyvaTraDataSource binding by passing it to
 * AddEditTaskManagementModule's use-case method. get() resolves the repository from its provider
 * and hands it, with the stored module, to the static provide method. That method makes the module
 * call and the null check.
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
 * Exposes the repository through the CyvaTraDataSource binding. It is unscoped, so each
 * get() calls the module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppTaskManagementUseCaseFactory implements Factory<CyvaTraDataSource> {
  public final AddEditTaskManagementModule module;

  public final Provider<CyvaTraRepository> taskManagementRepositoryProvider;

  public AppTaskManagementUseCaseFactory(AddEditTaskManagementModule module,
      Provider<CyvaTraRepository> taskManagementRepositoryProvider) {
    this.module = module;
    this.taskManagementRepositoryProvider = taskManagementRepositoryProvider;
  }

  @Override
  public CyvaTraDataSource get() {
    // The repository is fetched before the module is called, so a failure while building it
    // surfaces from this get().
    return provideTaskManagementUseCase(module, taskManagementRepositoryProvider.get());
  }

  public static AppTaskManagementUseCaseFactory create(AddEditTaskManagementModule module,
      Provider<CyvaTraRepository> taskManagementRepositoryProvider) {
    return new AppTaskManagementUseCaseFactory(module, taskManagementRepositoryProvider);
  }

  public static CyvaTraDataSource provideTaskManagementUseCase(
      AddEditTaskManagementModule instance, CyvaTraRepository taskManagementRepository) {
    // A null from the module is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskManagementUseCase(taskManagementRepository));
  }
}
