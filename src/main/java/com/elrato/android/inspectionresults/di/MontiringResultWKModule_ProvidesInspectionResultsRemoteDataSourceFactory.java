/*
 * Builds an InspectionResultsLocalDataSource for Dagger by forwarding a Context and a
 * ResponseHandler to MontiringResultWKModule's providesInspectionResultsRemoteDataSource method.
 * get() resolves both dependencies from their providers on each call and then delegates. The
 * static create builds the factory, and the static provider method can be called with
 * already-resolved values. Both paths apply the same null check.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MontiringResultWKModule_ProvidesInspectionResultsRemoteDataSourceFactory implements Factory<InspectionResultsLocalDataSource> {
  private final MontiringResultWKModule module;

  /**
   * The context provider is consulted only in get(), so the factory keeps no direct reference to a
   * Context.
   */
  private final Provider<Context> contextProvider;

  /**
   * Resolved alongside the context on each get(); the module needs both before it can build the
   * data source.
   */
  private final Provider<ResponseHandler> responseHandlerProvider;

  public MontiringResultWKModule_ProvidesInspectionResultsRemoteDataSourceFactory(
      MontiringResultWKModule module, Provider<Context> contextProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public InspectionResultsLocalDataSource get() {
    // Arguments are evaluated left to right, so the context is fetched before the response
    // handler.
    return providesInspectionResultsRemoteDataSource(module, contextProvider.get(), responseHandlerProvider.get());
  }

  public static MontiringResultWKModule_ProvidesInspectionResultsRemoteDataSourceFactory create(
      MontiringResultWKModule module, Provider<Context> contextProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new MontiringResultWKModule_ProvidesInspectionResultsRemoteDataSourceFactory(module, contextProvider, responseHandlerProvider);
  }

  public static InspectionResultsLocalDataSource providesInspectionResultsRemoteDataSource(
      MontiringResultWKModule instance, Context context, ResponseHandler responseHandler) {
    // Throws NullPointerException if the module returns null, which stops a null data source from
    // reaching the repository factory.
    return Preconditions.checkNotNullFromProvides(instance.providesInspectionResultsRemoteDataSource(context, responseHandler));
  }
}
