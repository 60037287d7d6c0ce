/*
 * Produces an InspectionResultsLocalDataSource for the CCM module by calling its
 * providesInspectionResultsRemoteDataSource with a Context and a ResponseHandler. get() draws a
 * fresh value from each provider and passes them, with the stored module, to the static helper.
 * That helper rejects null. Nothing is cached, so each call returns whatever the module method
 * creates at that moment.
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
public final class InspectionResultsCCMModule_ProvidesInspectionResultsRemoteDataSourceFactory implements Factory<InspectionResultsLocalDataSource> {
  /**
   * Held directly, so every data source this factory makes comes from the same module instance.
   */
  private final InspectionResultsCCMModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  public InspectionResultsCCMModule_ProvidesInspectionResultsRemoteDataSourceFactory(
      InspectionResultsCCMModule module, Provider<Context> contextProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public InspectionResultsLocalDataSource get() {
    // Context is obtained before ResponseHandler, then both are forwarded unchanged.
    return providesInspectionResultsRemoteDataSource(module, contextProvider.get(), responseHandlerProvider.get());
  }

  public static InspectionResultsCCMModule_ProvidesInspectionResultsRemoteDataSourceFactory create(
      InspectionResultsCCMModule module, Provider<Context> contextProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    // Returns a new factory equivalent to one made with the constructor.
    return new InspectionResultsCCMModule_ProvidesInspectionResultsRemoteDataSourceFactory(module, contextProvider, responseHandlerProvider);
  }

  public static InspectionResultsLocalDataSource providesInspectionResultsRemoteDataSource(
      InspectionResultsCCMModule instance, Context context,
      ResponseHandler responseHandler) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers of this binding never receive null from it.
    return Preconditions.checkNotNullFromProvides(instance.providesInspectionResultsRemoteDataSource(context, responseHandler));
  }
}
