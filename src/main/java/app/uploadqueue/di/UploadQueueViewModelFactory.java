/*
 * Supplies an UploadQueueViewModel bound under the ViewModelInjection qualifier. get() resolves
 * the UploadQueueFragment and an InjectionViewModelProvider, then lets the module's
 * provideUploadQueueViewModel combine them. If the fragment provider throws, the view-model
 * provider and the module are never called. A null from the module becomes a NullPointerException
 * rather than being returned.
 */
package app.uploadqueue.di;

import app.upload.viewmodel.UploadQueueViewModel;
import app.core.viewmodel.InjectionViewModelProvider;
import com.elrato.android.uploadqueue.presentation.ui.fragments.UploadQueueFragment;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
@DaggerGenerated
public final class UploadQueueViewModelFactory implements Factory<UploadQueueViewModel> {
  public final UploadQueueModule module;

  public final Provider<UploadQueueFragment> fragmentProvider;

  /**
   * Provider of the InjectionViewModelProvider that the module receives together with the fragment
   * to produce the view model.
   */
  public final Provider<InjectionViewModelProvider<UploadQueueViewModel>> viewModelProvider;

  public UploadQueueViewModelFactory(UploadQueueModule module,
      Provider<UploadQueueFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<UploadQueueViewModel>> viewModelProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public UploadQueueViewModel get() {
    // The fragment is resolved first and then the view-model provider, both fresh on every call,
    // since nothing is cached here.
    return provideViewModel(module, fragmentProvider.get(), viewModelProvider.get());
  }

  public static UploadQueueViewModelFactory create(UploadQueueModule module,
      Provider<UploadQueueFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<UploadQueueViewModel>> viewModelProvider) {
    return new UploadQueueViewModelFactory(module, fragmentProvider, viewModelProvider);
  }

  public static UploadQueueViewModel provideViewModel(UploadQueueModule instance,
      UploadQueueFragment fragment,
      InjectionViewModelProvider<UploadQueueViewModel> viewModelProvider) {
    // Delegates creation entirely to the module; checkNotNullFromProvides ensures a null view
    // model fails here and never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadQueueViewModel(fragment, viewModelProvider));
  }
}
