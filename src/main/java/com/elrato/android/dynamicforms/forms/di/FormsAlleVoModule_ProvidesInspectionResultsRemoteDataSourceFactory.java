/*
 * Wraps one FormsAlleVoModule method as a Factory so a Dagger component can build an
 * InspectionResultsLocalDataSource on demand. The component wires the module and the Context and
 * ResponseHandler providers once through create, then calls get whenever the binding is needed.
 * Each get pulls a value from both providers and hands them to the static helper, which runs the
 * module method and rejects a null result.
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
 * Supplies the InspectionResultsLocalDataSource binding by delegating to
 * FormsAlleVoModule. It keeps no built instance, so every get() calls the module method
 * again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FormsAlleVoModule_ProvidesInspectionResultsRemoteDataSourceFactory implements Factory<InspectionResultsLocalDataSource> {
  /**
   * Module whose method does the actual construction; it is shared by every get call on this
   * factory.
   */
  private final FormsAlleVoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  public FormsAlleVoModule_ProvidesInspectionResultsRemoteDataSourceFactory(
      FormsAlleVoModule module,
      Provider<Context> contextProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public InspectionResultsLocalDataSource get() {
    // The context is resolved before the response handler to match the module method's parameter
    // order (context, responseHandler); swapping the arguments would not compile.
    return providesInspectionResultsRemoteDataSource(module, contextProvider.get(), responseHandlerProvider.get());
  }

  public static FormsAlleVoModule_ProvidesInspectionResultsRemoteDataSourceFactory create(
      FormsAlleVoModule module,
      Provider<Context> contextProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new FormsAlleVoModule_ProvidesInspectionResultsRemoteDataSourceFactory(module, contextProvider, responseHandlerProvider);
  }

  public static InspectionResultsLocalDataSource providesInspectionResultsRemoteDataSource(
      FormsAlleVoModule instance, Context context, ResponseHandler responseHandler) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesInspectionResultsRemoteDataSource(context, responseHandler));
  }
}
