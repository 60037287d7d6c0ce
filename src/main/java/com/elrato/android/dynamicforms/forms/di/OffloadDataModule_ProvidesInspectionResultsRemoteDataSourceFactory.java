/*
 * Builds an InspectionResultsLocalDataSource from a Context and a ResponseHandler through
 * OffloadDataModule, so the same bound type can be obtained from two different modules. The
 * component wires it once with create and then calls get per use. get resolves both providers and
 * runs the module method, refusing a null return.
 */
package com.elrato.android.dynamicforms.forms.di;

import javax.inject.Provider;

import response.ResponseHandler;

import android.content.Context;

import com.elrato.android.inspectionresults.data.local.InspectionResultsLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Mirrors the FormsAlleVoModule data source factory but delegates to OffloadDataModule.
 * The bound type is InspectionResultsLocalDataSource, which is what the repository factory below
 * consumes.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OffloadDataModule_ProvidesInspectionResultsRemoteDataSourceFactory implements Factory<InspectionResultsLocalDataSource> {
  private final OffloadDataModule module;

  /**
   * Context resolved first in get, matching this module method's order (context, responseHandler).
   * That order differs from OffloadDataModule's DynamicFormLocalDataSource method, which takes the
   * handler first.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  public OffloadDataModule_ProvidesInspectionResultsRemoteDataSourceFactory(
      OffloadDataModule module,
      Provider<Context> contextProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public InspectionResultsLocalDataSource get() {
    // Each call fetches both dependencies again and calls the module again; no instance is kept.
    return providesInspectionResultsRemoteDataSource(module, contextProvider.get(), responseHandlerProvider.get());
  }

  public static OffloadDataModule_ProvidesInspectionResultsRemoteDataSourceFactory create(
      OffloadDataModule module,
      Provider<Context> contextProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new OffloadDataModule_ProvidesInspectionResultsRemoteDataSourceFactory(module, contextProvider, responseHandlerProvider);
  }

  public static InspectionResultsLocalDataSource providesInspectionResultsRemoteDataSource(
      OffloadDataModule instance, Context context, ResponseHandler responseHandler) {
    // checkNotNullFromProvides turns a null return into a NullPointerException, so the repository
    // factory never receives a null data source.
    return Preconditions.checkNotNullFromProvides(instance.providesInspectionResultsRemoteDataSource(context, responseHandler));
  }
}
