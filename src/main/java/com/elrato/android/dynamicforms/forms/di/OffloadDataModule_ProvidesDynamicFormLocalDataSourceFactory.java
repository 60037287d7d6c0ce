/*
 * Builds a DynamicFormLocalDataSource by passing a ResponseHandler and a Context to
 * OffloadDataModule. The component creates the factory once and calls get per injection. Each call
 * resolves both providers and runs the module method through the static helper, which refuses a
 * null result.
 */
package com.elrato.android.dynamicforms.forms.di;

import javax.inject.Provider;

import response.ResponseHandler;

import android.content.Context;

import com.elrato.android.dynamicforms.forms.data.local.DynamicFormLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OffloadDataModule_ProvidesDynamicFormLocalDataSourceFactory implements Factory<DynamicFormLocalDataSource> {
  private final OffloadDataModule module;

  /**
   * Resolved before the context in get, matching the module method's order (responseHandler,
   * context). The inspection-results data source factories take these two in the opposite order.
   */
  private final Provider<ResponseHandler> responseHandlerProvider;

  private final Provider<Context> contextProvider;

  public OffloadDataModule_ProvidesDynamicFormLocalDataSourceFactory(
      OffloadDataModule module,
      Provider<ResponseHandler> responseHandlerProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.responseHandlerProvider = responseHandlerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicFormLocalDataSource get() {
    // Both values are fetched fresh on every call, so whatever scope their own providers use
    // decides whether they are shared.
    return providesDynamicFormLocalDataSource(module, responseHandlerProvider.get(), contextProvider.get());
  }

  public static OffloadDataModule_ProvidesDynamicFormLocalDataSourceFactory create(
      OffloadDataModule module,
      Provider<ResponseHandler> responseHandlerProvider,
      Provider<Context> contextProvider) {
    return new OffloadDataModule_ProvidesDynamicFormLocalDataSourceFactory(module, responseHandlerProvider, contextProvider);
  }

  public static DynamicFormLocalDataSource providesDynamicFormLocalDataSource(
      OffloadDataModule instance, ResponseHandler responseHandler, Context context) {
    // Delegates to the module and throws a NullPointerException if it returns null, keeping nulls
    // out of the repository link that consumes this value.
    return Preconditions.checkNotNullFromProvides(instance.providesDynamicFormLocalDataSource(responseHandler, context));
  }
}
