/*
 * Builds a DynamicFormLocalDataSource from a ResponseHandler and an Android Context by calling
 * FormsAlleVoModule.providesDynamicFormLocalDataSource. It heads the FormsAlleVoModule chain: the
 * repository factory in the same module consumes its output, and the use case factory consumes
 * that. The factory keeps only the module and the two providers; every get call reads both
 * providers and calls the module again.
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
 * Unscoped, unqualified binding for DynamicFormLocalDataSource. It is built from the same inputs
 * as DynamicFormModule's version, but through FormsAlleVoModule.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FormsAlleVoModule_ProvidesDynamicFormLocalDataSourceFactory implements Factory<DynamicFormLocalDataSource> {
  private final FormsAlleVoModule module;

  private final Provider<ResponseHandler> responseHandlerProvider;

  private final Provider<Context> contextProvider;

  public FormsAlleVoModule_ProvidesDynamicFormLocalDataSourceFactory(
      FormsAlleVoModule module, Provider<ResponseHandler> responseHandlerProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.responseHandlerProvider = responseHandlerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicFormLocalDataSource get() {
    // Inputs are resolved here rather than in the constructor, so creating the factory never asks
    // for a ResponseHandler or a Context.
    return providesDynamicFormLocalDataSource(module, responseHandlerProvider.get(), contextProvider.get());
  }

  public static FormsAlleVoModule_ProvidesDynamicFormLocalDataSourceFactory create(
      FormsAlleVoModule module, Provider<ResponseHandler> responseHandlerProvider,
      Provider<Context> contextProvider) {
    return new FormsAlleVoModule_ProvidesDynamicFormLocalDataSourceFactory(module, responseHandlerProvider, contextProvider);
  }

  public static DynamicFormLocalDataSource providesDynamicFormLocalDataSource(
      FormsAlleVoModule instance, ResponseHandler responseHandler, Context context) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesDynamicFormLocalDataSource(responseHandler, context));
  }
}
