/*
 * Dagger binding factory that builds a DashboardStore by handing a DashboardDao, a ResponseHandler
 * and a Context to DashboardModule.provideDashboardLocalDataSource. The component keeps one
 * factory and calls get() whenever a store is needed. Each get() calls the module method again.
 */
package app.dashboard.di;

import android.content.Context;

import javax.inject.Provider;
import response.ResponseHandler;
import app.dashboard.DashboardStore;
import com.elrato.android.database.dao.DashboardDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DashboardLocalDataSourceFactory implements Factory<DashboardStore> {
  public final DashboardModule module;

  public final Provider<DashboardDao> dashboardDaoProvider;

  public final Provider<ResponseHandler> responseHandlerProvider;

  public final Provider<Context> contextProvider;

  public DashboardLocalDataSourceFactory(DashboardModule module,
      Provider<DashboardDao> dashboardDaoProvider,
      Provider<ResponseHandler> responseHandlerProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.dashboardDaoProvider = dashboardDaoProvider;
    this.responseHandlerProvider = responseHandlerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DashboardStore get() {
    // The three providers are resolved in argument order (DAO, handler, context) on every call, so
    // their own scoping decides whether the same objects come back each time.
    return provideInstance(module, dashboardDaoProvider.get(), responseHandlerProvider.get(), contextProvider.get());
  }

  public static DashboardLocalDataSourceFactory create(DashboardModule module,
      Provider<DashboardDao> dashboardDaoProvider,
      Provider<ResponseHandler> responseHandlerProvider,
      Provider<Context> contextProvider) {
    return new DashboardLocalDataSourceFactory(module, dashboardDaoProvider, responseHandlerProvider, contextProvider);
  }

  public static DashboardStore provideInstance(DashboardModule instance,
      DashboardDao dashboardDao, ResponseHandler responseHandler, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null store never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardLocalDataSource(dashboardDao, responseHandler, context));
  }
}
