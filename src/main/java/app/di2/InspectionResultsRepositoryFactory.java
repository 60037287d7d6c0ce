/*
 * Wraps an InspectionResultsLocalDataSource in an InspectionResultsRepository through
 * AddEditTaskManagementModule. get() resolves the local source from its provider and passes it,
 * with the stored module, to the static provide method, which makes the module call and
 * null-checks it. It consumes what InspectionResultsLocalDataSourceFactory produces, and
 * InspectionResultsUseCaseFactory consumes what it produces.
 */
package app.di2;

import com.elrato.android.inspectionresults.data.local.InspectionResultsLocalDataSource;
import com.elrato.android.inspectionresults.data.repo.InspectionResultsRepository;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped: repeated get() calls mean repeated module calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InspectionResultsRepositoryFactory implements Factory<InspectionResultsRepository> {
  public final AddEditTaskManagementModule module;

  /**
   * Resolved anew on each get(); the factory itself keeps no data source.
   */
  public final Provider<InspectionResultsLocalDataSource> inspectionResultsLocalDataSourceProvider;

  public InspectionResultsRepositoryFactory(AddEditTaskManagementModule module,
      Provider<InspectionResultsLocalDataSource> inspectionResultsLocalDataSourceProvider) {
    this.module = module;
    this.inspectionResultsLocalDataSourceProvider = inspectionResultsLocalDataSourceProvider;
  }

  @Override
  public InspectionResultsRepository get() {
    return provideInspectionResultsRepository(module, inspectionResultsLocalDataSourceProvider.get());
  }

  public static InspectionResultsRepositoryFactory create(AddEditTaskManagementModule module,
      Provider<InspectionResultsLocalDataSource> inspectionResultsLocalDataSourceProvider) {
    return new InspectionResultsRepositoryFactory(module, inspectionResultsLocalDataSourceProvider);
  }

  public static InspectionResultsRepository provideInspectionResultsRepository(
      AddEditTaskManagementModule instance,
      InspectionResultsLocalDataSource inspectionResultsLocalDataSource) {
    // Rejects a null from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInspectionResultsRepository(inspectionResultsLocalDataSource));
  }
}
