/*
 * Produces an InspectionResultsLocalDataSource for the pipeline module by calling its
 * providesInspectionResultsRemoteDataSource with a Context and a ResponseHandler. get() takes one
 * value from each provider per call and forwards them with the stored module to the static helper.
 * The helper is also callable directly and refuses a null result. The factory does no caching, so
 * repeated get() calls invoke the module method each time.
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
public final class InspectionResultPiplineModule_ProvidesInspectionResultsRemoteDataSourceFactory implements Factory<InspectionResultsLocalDataSource> {
  private final InspectionResultPiplineModule module;

  /**
   * Source of the Context passed to the module; which Context is bound is decided by the
   * component.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  public InspectionResultPiplineModule_ProvidesInspectionResultsRemoteDataSourceFactory(
      InspectionResultPiplineModule module, Provider<Context> contextProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public InspectionResultsLocalDataSource get() {
    // Context is requested before ResponseHandler; both are fetched again on every call.
    return providesInspectionResultsRemoteDataSource(module, contextProvider.get(), responseHandlerProvider.get());
  }

  /**
   * Builds the factory exactly as the constructor does, for components that obtain factories
   * through create.
   */
  public static InspectionResultPiplineModule_ProvidesInspectionResultsRemoteDataSourceFactory create(
      InspectionResultPiplineModule module, Provider<Context> contextProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new InspectionResultPiplineModule_ProvidesInspectionResultsRemoteDataSourceFactory(module, contextProvider, responseHandlerProvider);
  }

  public static InspectionResultsLocalDataSource providesInspectionResultsRemoteDataSource(
      InspectionResultPiplineModule instance, Context context,
      ResponseHandler responseHandler) {
    // A null from the module method raises a NullPointerException here instead of passing null
    // into the repository binding that consumes this type.
    return Preconditions.checkNotNullFromProvides(instance.providesInspectionResultsRemoteDataSource(context, responseHandler));
  }
}
