/*
 * Supplies an InspectionResultsLocalDataSource through DynamicFormModule's
 * providesInspectionResultsRemoteDataSource, using an Android Context and a ResponseHandler. It
 * starts a second chain in the same module, beside the dynamic form one: its output feeds the
 * InspectionResultsRepository factory, which feeds the InspectionResultsUseCase factory. Every get
 * call reads both providers and calls the module again.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DynamicFormModule_ProvidesInspectionResultsRemoteDataSourceFactory implements Factory<InspectionResultsLocalDataSource> {
  private final DynamicFormModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  public DynamicFormModule_ProvidesInspectionResultsRemoteDataSourceFactory(
      DynamicFormModule module, Provider<Context> contextProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public InspectionResultsLocalDataSource get() {
    // Context comes before ResponseHandler here, the reverse of the DynamicFormLocalDataSource
    // binding, so the argument order has to follow each module method separately when either one
    // is edited.
    return providesInspectionResultsRemoteDataSource(module, contextProvider.get(), responseHandlerProvider.get());
  }

  public static DynamicFormModule_ProvidesInspectionResultsRemoteDataSourceFactory create(
      DynamicFormModule module, Provider<Context> contextProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new DynamicFormModule_ProvidesInspectionResultsRemoteDataSourceFactory(module, contextProvider, responseHandlerProvider);
  }

  public static InspectionResultsLocalDataSource providesInspectionResultsRemoteDataSource(
      DynamicFormModule instance, Context context, ResponseHandler responseHandler) {
    // A null from the module method raises a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.providesInspectionResultsRemoteDataSource(context, responseHandler));
  }
}
