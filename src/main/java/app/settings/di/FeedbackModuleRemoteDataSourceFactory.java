/*
 * Builds the SettingsService for the feedback settings graph from a RestService and a
 * ResponseHandler through FeedbackSettingsModule. get() resolves both from their Providers and
 * passes them to the static provideRemoteDataSource, which calls the module and refuses a null
 * result. The qualifier metadata records that this binding carries the Authorized qualifier.
 */
package app.settings.di;

import com.elrato.android.core.api.RestService;

import response.ResponseHandler;
import app.settings.SettingsService;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.elrato.android.core.di.qualifiers.Authorized")
@DaggerGenerated
public final class FeedbackModuleRemoteDataSourceFactory implements Factory<SettingsService> {
  public final FeedbackSettingsModule module;

  public final Provider<RestService> restServiceProvider;

  public final Provider<ResponseHandler> responseHandlerProvider;

  public FeedbackModuleRemoteDataSourceFactory(FeedbackSettingsModule module,
      Provider<RestService> restServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.restServiceProvider = restServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public SettingsService get() {
    // The rest service is resolved before the response handler; both lookups and the module call
    // repeat on every get().
    return provideRemoteDataSource(module, restServiceProvider.get(), responseHandlerProvider.get());
  }

  public static FeedbackModuleRemoteDataSourceFactory create(FeedbackSettingsModule module,
      Provider<RestService> restServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new FeedbackModuleRemoteDataSourceFactory(module, restServiceProvider, responseHandlerProvider);
  }

  public static SettingsService provideRemoteDataSource(FeedbackSettingsModule instance,
      RestService restService, ResponseHandler responseHandler) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException instead of
    // injecting it.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsRemoteDataSource$field_inspection(restService, responseHandler));
  }
}
