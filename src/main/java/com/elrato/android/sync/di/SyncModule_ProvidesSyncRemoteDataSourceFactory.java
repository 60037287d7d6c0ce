/*
 * Supplies the SyncRemoteDataSource by handing a RestService and a ResponseHandler to
 * SyncModule.providesSyncRemoteDataSource. get reads both dependencies from their providers on
 * every call and delegates to the static helper, which also checks that the module did not return
 * null. This data source is the type the repository factory in this package takes as input.
 */
package com.elrato.android.sync.di;

import javax.inject.Provider;

import response.ResponseHandler;

import com.elrato.android.core.api.RestService;
import com.elrato.android.sync.data.remote.SyncRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncModule_ProvidesSyncRemoteDataSourceFactory implements Factory<SyncRemoteDataSource> {
  private final SyncModule module;

  private final Provider<RestService> restServiceProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  public SyncModule_ProvidesSyncRemoteDataSourceFactory(SyncModule module,
      Provider<RestService> restServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.restServiceProvider = restServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public SyncRemoteDataSource get() {
    // No caching happens here, so each get call invokes the module method again unless an outer
    // scope wraps this factory.
    return providesSyncRemoteDataSource(module, restServiceProvider.get(), responseHandlerProvider.get());
  }

  public static SyncModule_ProvidesSyncRemoteDataSourceFactory create(SyncModule module,
      Provider<RestService> restServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new SyncModule_ProvidesSyncRemoteDataSourceFactory(module, restServiceProvider, responseHandlerProvider);
  }

  public static SyncRemoteDataSource providesSyncRemoteDataSource(SyncModule instance,
      RestService restService, ResponseHandler responseHandler) {
    // A null return from the module raises NullPointerException right away instead of handing null
    // to the repository.
    return Preconditions.checkNotNullFromProvides(instance.providesSyncRemoteDataSource(restService, responseHandler));
  }
}
