/*
 * Produces the task-management RemoteDataSource by giving AddEditTaskManagementModule a
 * RestService and a ResponseHandler. get() pulls both from their providers, then the static
 * provide method calls the module and rejects a null result. The static method can also be called
 * directly with values that are already resolved.
 */
package app.di2;

import com.elrato.android.core.api.RestService;

import response.ResponseHandler;
import app.remote.RemoteDataSource;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped binding: no instance is kept between get() calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppTaskManagementRemoteDataSourceFactory implements Factory<RemoteDataSource> {
  public final AddEditTaskManagementModule module;

  public final Provider<RestService> restServiceProvider;

  public final Provider<ResponseHandler> responseHandlerProvider;

  public AppTaskManagementRemoteDataSourceFactory(AddEditTaskManagementModule module,
      Provider<RestService> restServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.restServiceProvider = restServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public RemoteDataSource get() {
    // RestService is requested before ResponseHandler, and a failure in either provider stops the
    // call before the module runs.
    return provideTaskManagementRemoteDataSource(module, restServiceProvider.get(), responseHandlerProvider.get());
  }

  public static AppTaskManagementRemoteDataSourceFactory create(AddEditTaskManagementModule module,
      Provider<RestService> restServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new AppTaskManagementRemoteDataSourceFactory(module, restServiceProvider, responseHandlerProvider);
  }

  public static RemoteDataSource provideTaskManagementRemoteDataSource(
      AddEditTaskManagementModule instance, RestService restService,
      ResponseHandler responseHandler) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskManagementRemoteDataSource(restService, responseHandler));
  }
}
