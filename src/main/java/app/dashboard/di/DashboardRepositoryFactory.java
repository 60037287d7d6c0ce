/*
 * Dagger binding factory that assembles a DashboardRepository from a remote source, a local
 * DashboardStore and a Context via DashboardModule.provideDashboardRepository. When its providers
 * are the remote and local data-source factories, one get() here builds both sources first and
 * then the repository.
 */
package app.dashboard.di;

import android.content.Context;

import javax.inject.Provider;
import dashboardrepository.DashboardRepository;
import app.dashboard.DashboardStore;
import app.dashboard.remote.RemoteDashboardSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DashboardRepositoryFactory implements Factory<DashboardRepository> {
  public final DashboardModule module;

  public final Provider<RemoteDashboardSource> mDashboardRemoteDataSourceProvider;

  public final Provider<DashboardStore> mDashboardLocalDataSourceProvider;

  public final Provider<Context> contextProvider;

  public DashboardRepositoryFactory(DashboardModule module,
      Provider<RemoteDashboardSource> mDashboardRemoteDataSourceProvider,
      Provider<DashboardStore> mDashboardLocalDataSourceProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.mDashboardRemoteDataSourceProvider = mDashboardRemoteDataSourceProvider;
    this.mDashboardLocalDataSourceProvider = mDashboardLocalDataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DashboardRepository get() {
    // Resolves remote, then local, then context on every call, so any side effects of building the
    // sources run in that order.
    return provideInstance(module, mDashboardRemoteDataSourceProvider.get(), mDashboardLocalDataSourceProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point the component uses instead of the constructor; it only stores the providers
   * and resolves nothing yet.
   */
  public static DashboardRepositoryFactory create(DashboardModule module,
      Provider<RemoteDashboardSource> mDashboardRemoteDataSourceProvider,
      Provider<DashboardStore> mDashboardLocalDataSourceProvider,
      Provider<Context> contextProvider) {
    return new DashboardRepositoryFactory(module, mDashboardRemoteDataSourceProvider, mDashboardLocalDataSourceProvider, contextProvider);
  }

  public static DashboardRepository provideInstance(DashboardModule instance,
      RemoteDashboardSource mDashboardRemoteDataSource,
      DashboardStore mDashboardLocalDataSource, Context context) {
    // Null from provideDashboardRepository is rejected with a NullPointerException before the
    // repository is handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardRepository(mDashboardRemoteDataSource, mDashboardLocalDataSource, context));
  }
}
