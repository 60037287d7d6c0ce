/*
 * Supplies a DynamicFormLocalDataSource through LocationDetailsModule from a ResponseHandler and a
 * Context. Each get() resolves both providers and calls the module again, storing nothing. A null
 * result is rejected. Its AddDocumentModule counterpart is DynamicFormLocalDataSourceFactory2.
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
public final class ModuleDynamicFormLocalDataSourceFactory implements Factory<DynamicFormLocalDataSource> {
  /**
   * Module used for every build; the factory adds only provider resolution and the null check.
   */
  public final LocationDetailsModule module;

  public final Provider<ResponseHandler> responseHandlerProvider;

  public final Provider<Context> contextProvider;

  public ModuleDynamicFormLocalDataSourceFactory(LocationDetailsModule module,
      Provider<ResponseHandler> responseHandlerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.responseHandlerProvider = responseHandlerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicFormLocalDataSource get() {
    // The response handler is resolved first, then the context.
    return provideDynamicFormLocalDataSource(module, responseHandlerProvider.get(), contextProvider.get());
  }

  public static ModuleDynamicFormLocalDataSourceFactory create(LocationDetailsModule module,
      Provider<ResponseHandler> responseHandlerProvider, Provider<Context> contextProvider) {
    return new ModuleDynamicFormLocalDataSourceFactory(module, responseHandlerProvider, contextProvider);
  }

  public static DynamicFormLocalDataSource provideDynamicFormLocalDataSource(
      LocationDetailsModule instance, ResponseHandler responseHandler, Context context) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicFormLocalDataSource(responseHandler, context));
  }
}
