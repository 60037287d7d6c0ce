/*
 * Builds a DynamicFormLocalDataSource through
 * AddEditAssetManagementModule.provideDynamicFormLocalDataSource from a ResponseHandler and an
 * Android Context. It has the same shape as AssetManagementDynamicFormLocalDataSourceFactory but
 * uses a different module and method. get() resolves both providers on each call, and the static
 * proxy makes the module call and the null check.
 */
package app.di4;

import android.content.Context;

import com.elrato.android.dynamicforms.forms.data.local.DynamicFormLocalDataSource;

import response.ResponseHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata is empty, so this binding is unscoped and nothing is kept between calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreDynamicFormLocalDataSourceFactory implements Factory<DynamicFormLocalDataSource> {
  public final AddEditAssetManagementModule module;

  public final Provider<ResponseHandler> responseHandlerProvider;

  public final Provider<Context> contextProvider;

  public CoreDynamicFormLocalDataSourceFactory(AddEditAssetManagementModule module,
      Provider<ResponseHandler> responseHandlerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.responseHandlerProvider = responseHandlerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicFormLocalDataSource get() {
    // ResponseHandler is resolved before Context, which matches the proxy and module parameter
    // order.
    return proxyProvideCoreDynamicFormLocalDataSource(module, responseHandlerProvider.get(), contextProvider.get());
  }

  public static CoreDynamicFormLocalDataSourceFactory create(AddEditAssetManagementModule module,
      Provider<ResponseHandler> responseHandlerProvider, Provider<Context> contextProvider) {
    return new CoreDynamicFormLocalDataSourceFactory(module, responseHandlerProvider, contextProvider);
  }

  public static DynamicFormLocalDataSource proxyProvideCoreDynamicFormLocalDataSource(
      AddEditAssetManagementModule instance, ResponseHandler responseHandler, Context context) {
    // A null result raises a NullPointerException here. The non-null value is the type
    // DynamicFormRepositoryFactory3 takes as its input provider.
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicFormLocalDataSource(responseHandler, context));
  }
}
