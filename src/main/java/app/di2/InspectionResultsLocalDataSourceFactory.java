/*
 * Creates the InspectionResultsLocalDataSource from an Android Context and a ResponseHandler via
 * AddEditTaskManagementModule. get() asks each provider for its value and hands both, with the
 * stored module, to the static provide method, which calls the module and rejects a null result.
 * The result is the type that InspectionResultsRepositoryFactory takes as input.
 */
package app.di2;

import android.content.Context;

import com.elrato.android.inspectionresults.data.local.InspectionResultsLocalDataSource;

import javax.inject.Provider;
import response.ResponseHandler;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope, so every get() builds through the module again instead of reusing an earlier instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InspectionResultsLocalDataSourceFactory implements Factory<InspectionResultsLocalDataSource> {
  public final AddEditTaskManagementModule module;

  public final Provider<Context> contextProvider;

  public final Provider<ResponseHandler> responseHandlerProvider;

  public InspectionResultsLocalDataSourceFactory(AddEditTaskManagementModule module,
      Provider<Context> contextProvider, Provider<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public InspectionResultsLocalDataSource get() {
    // Context is resolved before ResponseHandler, matching the module's parameter order.
    return provideInspectionResultsLocalDataSource(module, contextProvider.get(), responseHandlerProvider.get());
  }

  public static InspectionResultsLocalDataSourceFactory create(AddEditTaskManagementModule module,
      Provider<Context> contextProvider, Provider<ResponseHandler> responseHandlerProvider) {
    return new InspectionResultsLocalDataSourceFactory(module, contextProvider, responseHandlerProvider);
  }

  public static InspectionResultsLocalDataSource provideInspectionResultsLocalDataSource(
      AddEditTaskManagementModule instance, Context context, ResponseHandler responseHandler) {
    // NullPointerException is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInspectionResultsLocalDataSource(context, responseHandler));
  }
}
