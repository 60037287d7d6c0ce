/*
 * Creates a DynamicFormLocalDataSource from a ResponseHandler and a Context. The two are resolved
 * from their providers in that order on every get() and passed through proxyProvideLocalDataSource
 * to the module's provideDynamicFormLocalDataSource. The null check there means callers never
 * receive null.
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
 * The scope metadata names no scope and no instance field exists, so every get() asks the module
 * for a data source again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DynamicFormLocalDataSourceFactory implements Factory<DynamicFormLocalDataSource> {
  public final AssetManagementModule module;

  public final Provider<ResponseHandler> responseHandlerProvider;

  public final Provider<Context> contextProvider;

  public DynamicFormLocalDataSourceFactory(AssetManagementModule module,
      Provider<ResponseHandler> responseHandlerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.responseHandlerProvider = responseHandlerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicFormLocalDataSource get() {
    // The ResponseHandler is resolved before the Context. If the handler provider throws, the
    // Context is never requested.
    return proxyProvideLocalDataSource(module, responseHandlerProvider.get(), contextProvider.get());
  }

  public static DynamicFormLocalDataSourceFactory create(AssetManagementModule module,
      Provider<ResponseHandler> responseHandlerProvider, Provider<Context> contextProvider) {
    return new DynamicFormLocalDataSourceFactory(module, responseHandlerProvider, contextProvider);
  }

  public static DynamicFormLocalDataSource proxyProvideLocalDataSource(AssetManagementModule instance,
      ResponseHandler responseHandler, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicFormLocalDataSource(responseHandler, context));
  }
}
