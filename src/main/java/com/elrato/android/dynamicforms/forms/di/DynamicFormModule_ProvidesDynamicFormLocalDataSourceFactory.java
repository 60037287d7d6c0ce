/*
 * Supplies a DynamicFormLocalDataSource by handing a ResponseHandler and an Android Context to
 * DynamicFormModule.providesDynamicFormLocalDataSource. Its output feeds the DynamicFormRepository
 * factory, which in turn feeds the use case factory. No instance is kept here: each get call asks
 * both providers again and calls the module again.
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

/**
 * Empty qualifier and scope metadata mark a plain, uncached binding for the unqualified
 * DynamicFormLocalDataSource type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DynamicFormModule_ProvidesDynamicFormLocalDataSourceFactory implements Factory<DynamicFormLocalDataSource> {
  private final DynamicFormModule module;

  private final Provider<ResponseHandler> responseHandlerProvider;

  private final Provider<Context> contextProvider;

  public DynamicFormModule_ProvidesDynamicFormLocalDataSourceFactory(DynamicFormModule module,
      Provider<ResponseHandler> responseHandlerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.responseHandlerProvider = responseHandlerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicFormLocalDataSource get() {
    // Both providers are read at call time, not at construction, so the factory can exist before
    // its inputs can be built.
    return providesDynamicFormLocalDataSource(module, responseHandlerProvider.get(), contextProvider.get());
  }

  public static DynamicFormModule_ProvidesDynamicFormLocalDataSourceFactory create(
      DynamicFormModule module, Provider<ResponseHandler> responseHandlerProvider,
      Provider<Context> contextProvider) {
    return new DynamicFormModule_ProvidesDynamicFormLocalDataSourceFactory(module, responseHandlerProvider, contextProvider);
  }

  public static DynamicFormLocalDataSource providesDynamicFormLocalDataSource(
      DynamicFormModule instance, ResponseHandler responseHandler, Context context) {
    // A null data source from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesDynamicFormLocalDataSource(responseHandler, context));
  }
}
