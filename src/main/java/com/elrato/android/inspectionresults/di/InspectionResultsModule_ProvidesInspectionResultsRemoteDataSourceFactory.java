/*
 * Builds an InspectionResultsLocalDataSource for Dagger from an Android Context and a
 * ResponseHandler. It does this by forwarding both to the module's
 * providesInspectionResultsRemoteDataSource method. get() pulls both dependencies from their
 * providers on each call. The static create and provider methods give a component the same
 * construction with or without a factory instance, and both paths end in a null check.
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
public final class InspectionResultsModule_ProvidesInspectionResultsRemoteDataSourceFactory implements Factory<InspectionResultsLocalDataSource> {
  private final InspectionResultsModule module;

  /**
   * The Context is obtained only inside get(), so the factory itself holds a provider rather than
   * a context reference.
   */
  private final Provider<Context> contextProvider;

  /**
   * Resolved per get() call together with the context; this data source is created only after both
   * values are available.
   */
  private final Provider<ResponseHandler> responseHandlerProvider;

  public InspectionResultsModule_ProvidesInspectionResultsRemoteDataSourceFactory(
      InspectionResultsModule module, Provider<Context> contextProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public InspectionResultsLocalDataSource get() {
    // Arguments resolve left to right: the context first, then the response handler.
    return providesInspectionResultsRemoteDataSource(module, contextProvider.get(), responseHandlerProvider.get());
  }

  public static InspectionResultsModule_ProvidesInspectionResultsRemoteDataSourceFactory create(
      InspectionResultsModule module, Provider<Context> contextProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new InspectionResultsModule_ProvidesInspectionResultsRemoteDataSourceFactory(module, contextProvider, responseHandlerProvider);
  }

  public static InspectionResultsLocalDataSource providesInspectionResultsRemoteDataSource(
      InspectionResultsModule instance, Context context, ResponseHandler responseHandler) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, keeping
    // null out of the repository built from this data source.
    return Preconditions.checkNotNullFromProvides(instance.providesInspectionResultsRemoteDataSource(context, responseHandler));
  }
}
