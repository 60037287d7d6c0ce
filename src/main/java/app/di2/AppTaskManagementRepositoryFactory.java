/*
 * Combines a RemoteDataSource and a LocalDataSource into a CyvaTraRepository through
 * AddEditTaskManagementModule. The constructor holds a provider for each source. get() resolves
 * the remote source first, then the local one, and passes both with the stored module to the
 * static provide method, which calls the module and null-checks its answer. Its inputs are the
 * types produced by AppTaskManagementRemoteDataSourceFactory and
 * AppTaskManagementLocalDataSourceFactory.
 */
package app.di2;

import app.sydatix.CyvaTraRepository;
import app.remote.RemoteDataSource;
import app.repository.LocalDataSource;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped: two get() calls lead to two module calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppTaskManagementRepositoryFactory implements Factory<CyvaTraRepository> {
  public final AddEditTaskManagementModule module;

  /**
   * Read on each get() call; the factory keeps no resolved source of its own.
   */
  public final Provider<RemoteDataSource> taskManagementRemoteDataSourceProvider;

  public final Provider<LocalDataSource> taskManagementLocalDataSourceProvider;

  public AppTaskManagementRepositoryFactory(AddEditTaskManagementModule module,
      Provider<RemoteDataSource> taskManagementRemoteDataSourceProvider,
      Provider<LocalDataSource> taskManagementLocalDataSourceProvider) {
    this.module = module;
    this.taskManagementRemoteDataSourceProvider = taskManagementRemoteDataSourceProvider;
    this.taskManagementLocalDataSourceProvider = taskManagementLocalDataSourceProvider;
  }

  @Override
  public CyvaTraRepository get() {
    // Remote comes before local in both the argument list and the module call; swapping them would
    // not compile because the types differ.
    return provideTaskManagementRepository(module, taskManagementRemoteDataSourceProvider.get(), taskManagementLocalDataSourceProvider.get());
  }

  public static AppTaskManagementRepositoryFactory create(AddEditTaskManagementModule module,
      Provider<RemoteDataSource> taskManagementRemoteDataSourceProvider,
      Provider<LocalDataSource> taskManagementLocalDataSourceProvider) {
    return new AppTaskManagementRepositoryFactory(module, taskManagementRemoteDataSourceProvider, taskManagementLocalDataSourceProvider);
  }

  public static CyvaTraRepository provideTaskManagementRepository(
      AddEditTaskManagementModule instance, RemoteDataSource taskManagementRemoteDataSource,
      LocalDataSource taskManagementLocalDataSource) {
    // Throws NullPointerException if the module hands back null, so a null repository never
    // reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskManagementRepository(taskManagementRemoteDataSource, taskManagementLocalDataSource));
  }
}
