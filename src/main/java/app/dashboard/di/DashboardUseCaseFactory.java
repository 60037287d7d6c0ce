/*
 * Dagger binding factory that turns a DashboardRepository into a DashboardUseCase through
 * DashboardModule.provideDashboardUseCase. Each get() resolves the repository provider and calls
 * the module method afresh.
 */
package app.dashboard.di;

import javax.inject.Provider;
import dashboardrepository.DashboardRepository;
import dashboarddomain.DashboardUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DashboardUseCaseFactory implements Factory<DashboardUseCase> {
  public final DashboardModule module;

  public final Provider<DashboardRepository> mDashboardRepositoryProvider;

  public DashboardUseCaseFactory(DashboardModule module,
      Provider<DashboardRepository> mDashboardRepositoryProvider) {
    this.module = module;
    this.mDashboardRepositoryProvider = mDashboardRepositoryProvider;
  }

  @Override
  public DashboardUseCase get() {
    // The repository provider is resolved on every call; whether the same repository comes back
    // depends on that provider's scoping.
    return provideInstance(module, mDashboardRepositoryProvider.get());
  }

  public static DashboardUseCaseFactory create(DashboardModule module,
      Provider<DashboardRepository> mDashboardRepositoryProvider) {
    return new DashboardUseCaseFactory(module, mDashboardRepositoryProvider);
  }

  public static DashboardUseCase provideInstance(DashboardModule instance,
      DashboardRepository mDashboardRepository) {
    // A null use case from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardUseCase(mDashboardRepository));
  }
}
