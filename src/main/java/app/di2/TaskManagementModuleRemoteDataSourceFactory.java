/*
 * Produces the task-management RemoteDataSource through TaskDetailsModule from a RestService and a
 * ResponseHandler, mirroring AppTaskManagementRemoteDataSourceFactory with a different module.
 * get() resolves both providers and passes them, with the stored module, to the static provide
 * method. That method calls the module and rejects a null result.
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
 * Unscoped: no remote source is kept between calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TaskManagementModuleRemoteDataSourceFactory implements Factory<RemoteDataSource> {
  public final TaskDetailsModule module;

  public final Provider<RestService> restServiceProvider;

  public final Provider<ResponseHandler> responseHandlerProvider;

  public TaskManagementModuleRemoteDataSourceFactory(TaskDetailsModule module,
      Provider<RestService> restServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.restServiceProvider = restServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public RemoteDataSource get() {
    // RestService is resolved before ResponseHandler, and a failure in either stops the call
    // before the module runs.
    return provideTaskManagementRemoteDataSource(module, restServiceProvider.get(), responseHandlerProvider.get());
  }

  public static TaskManagementModuleRemoteDataSourceFactory create(TaskDetailsModule module,
      Provider<RestService> restServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new TaskManagementModuleRemoteDataSourceFactory(module, restServiceProvider, responseHandlerProvider);
  }

  public static RemoteDataSource provideTaskManagementRemoteDataSource(TaskDetailsModule instance,
      RestService restService, ResponseHandler responseHandler) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskManagementRemoteDataSource(restService, responseHandler));
  }
}
