/*
 * Supplies a DynamicFormLocalDataSource by giving a ResponseHandler and a Context to
 * AddDocumentModule. Each get() resolves both providers afresh and calls the module, storing no
 * instance. A null from the module becomes an exception. ModuleDynamicFormLocalDataSourceFactory
 * does the same through LocationDetailsModule.
 */
package app.di4;

import android.content.Context;

import com.elrato.android.dynamicforms.forms.data.local.DynamicFormLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import response.ResponseHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DynamicFormLocalDataSourceFactory2 implements Factory<DynamicFormLocalDataSource> {
  public final AddDocumentModule module;

  public final Provider<ResponseHandler> responseHandlerProvider;

  public final Provider<Context> contextProvider;

  public DynamicFormLocalDataSourceFactory2(AddDocumentModule module,
      Provider<ResponseHandler> responseHandlerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.responseHandlerProvider = responseHandlerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicFormLocalDataSource get() {
    // The handler is resolved before the context, matching argument order.
    return provideDynamicFormLocalDataSource(module, responseHandlerProvider.get(), contextProvider.get());
  }

  public static DynamicFormLocalDataSourceFactory2 create(AddDocumentModule module,
      Provider<ResponseHandler> responseHandlerProvider, Provider<Context> contextProvider) {
    return new DynamicFormLocalDataSourceFactory2(module, responseHandlerProvider, contextProvider);
  }

  /**
   * Static path for callers that already hold both arguments. get() goes through it, so the null
   * check applies either way.
   */
  public static DynamicFormLocalDataSource provideDynamicFormLocalDataSource(
      AddDocumentModule instance, ResponseHandler responseHandler, Context context) {
    // A null data source from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicFormLocalDataSource(responseHandler, context));
  }
}
