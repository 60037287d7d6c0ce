/*
 * Supplies an AssetViewModel under the ViewModelInjection qualifier by passing the add-document
 * fragment and an InjectionViewModelProvider to AddDocumentModule. Nothing is cached: each get()
 * pulls fresh values from both providers and asks the module again. A null result from the module
 * is rejected rather than returned.
 */
package app.di4;

import app.asset.viewmodel.AssetViewModel;
import app.core.viewmodel.InjectionViewModelProvider;

import com.elrato.android.assetmanagement.presentation.ui.fragments.AddDocumentFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
@DaggerGenerated
public final class AddDocumentViewModelFactory implements Factory<AssetViewModel> {
  /**
   * Module instance whose provideAddDocumentViewModel does the actual construction; it is held for
   * the factory's whole life.
   */
  public final AddDocumentModule module;

  public final Provider<AddDocumentFragment> fragmentProvider;

  public final Provider<InjectionViewModelProvider<AssetViewModel>> viewModelProvider;

  public AddDocumentViewModelFactory(AddDocumentModule module,
      Provider<AddDocumentFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<AssetViewModel>> viewModelProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AssetViewModel get() {
    // Java evaluates arguments left to right, so the fragment is resolved before the view-model
    // provider.
    return provideAddDocumentViewModel(module, fragmentProvider.get(), viewModelProvider.get());
  }

  public static AddDocumentViewModelFactory create(AddDocumentModule module,
      Provider<AddDocumentFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<AssetViewModel>> viewModelProvider) {
    return new AddDocumentViewModelFactory(module, fragmentProvider, viewModelProvider);
  }

  public static AssetViewModel provideAddDocumentViewModel(AddDocumentModule instance,
      AddDocumentFragment fragment, InjectionViewModelProvider<AssetViewModel> viewModelProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of get() never receive a null view model.
    return Preconditions.checkNotNullFromProvides(instance.provideAddDocumentViewModel(fragment, viewModelProvider));
  }
}
