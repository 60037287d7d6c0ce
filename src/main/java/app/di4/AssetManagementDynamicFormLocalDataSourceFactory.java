/*
 * Builds the dynamic-form local data source for the asset details side by calling
 * AssetDetailsModule.provideDynamicFormLocalDataSourceForDetails with a ResponseHandler and an
 * Android Context. get() takes both values from their providers on each call and forwards them,
 * with the stored module, to the static proxy. Code that already holds the two values can call the
 * proxy directly.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AssetManagementDynamicFormLocalDataSourceFactory implements Factory<DynamicFormLocalDataSource> {
  public final AssetDetailsModule module;

  public final Provider<ResponseHandler> responseHandlerProvider;

  public final Provider<Context> contextProvider;

  public AssetManagementDynamicFormLocalDataSourceFactory(AssetDetailsModule module,
      Provider<ResponseHandler> responseHandlerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.responseHandlerProvider = responseHandlerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicFormLocalDataSource get() {
    // Nothing is cached here, so two get() calls make two module calls. Whether they yield
    // distinct objects depends on the module.
    return proxyProvideAssetManagementDynamicFormLocalDataSource(module, responseHandlerProvider.get(), contextProvider.get());
  }

  public static AssetManagementDynamicFormLocalDataSourceFactory create(AssetDetailsModule module,
      Provider<ResponseHandler> responseHandlerProvider, Provider<Context> contextProvider) {
    return new AssetManagementDynamicFormLocalDataSourceFactory(module, responseHandlerProvider, contextProvider);
  }

  public static DynamicFormLocalDataSource proxyProvideAssetManagementDynamicFormLocalDataSource(
      AssetDetailsModule instance, ResponseHandler responseHandler, Context context) {
    // A null from the module becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicFormLocalDataSourceForDetails(responseHandler, context));
  }
}
