/*
 * Dagger factory that supplies an InspectionResultsLocalDataSource by handing a Context and a
 * ResponseHandler to WKCheckListModule.providesInspectionResultsRemoteDataSource. The instance get
 * method serves the component graph. The static create and
 * providesInspectionResultsRemoteDataSource methods let callers build the factory or call the
 * module directly. Nothing is cached here, so each get asks both providers again and runs the
 * module method again.
 */
package com.elrato.android.inspectionresults.di;

import javax.inject.Provider;

import response.ResponseHandler;

import android.content.Context;

import com.elrato.android.inspectionresults.data.local.InspectionResultsLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WKCheckListModule_ProvidesInspectionResultsRemoteDataSourceFactory implements Factory<InspectionResultsLocalDataSource> {
  private final WKCheckListModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  public WKCheckListModule_ProvidesInspectionResultsRemoteDataSourceFactory(
      WKCheckListModule module, Provider<Context> contextProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public InspectionResultsLocalDataSource get() {
    // Both providers are read on every call, so the result is a fresh object unless the module or
    // a provider hands back a reused one.
    return providesInspectionResultsRemoteDataSource(module, contextProvider.get(), responseHandlerProvider.get());
  }

  public static WKCheckListModule_ProvidesInspectionResultsRemoteDataSourceFactory create(
      WKCheckListModule module, Provider<Context> contextProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new WKCheckListModule_ProvidesInspectionResultsRemoteDataSourceFactory(module, contextProvider, responseHandlerProvider);
  }

  public static InspectionResultsLocalDataSource providesInspectionResultsRemoteDataSource(
      WKCheckListModule instance, Context context, ResponseHandler responseHandler) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // rather than letting null into the graph.
    return Preconditions.checkNotNullFromProvides(instance.providesInspectionResultsRemoteDataSource(context, responseHandler));
  }
}
