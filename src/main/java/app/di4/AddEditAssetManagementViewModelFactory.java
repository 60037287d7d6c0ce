/*
 * Supplies an AssetViewModel under the ViewModelInjection qualifier for the add/edit asset
 * fragment by handing that fragment and an InjectionViewModelProvider to
 * AddEditAssetManagementModule. Each get() resolves both providers afresh and calls the module
 * again. No instance is kept between calls.
 */
package app.di4;

import app.asset.viewmodel.AssetViewModel;
import app.core.viewmodel.InjectionViewModelProvider;

import com.elrato.android.assetmanagement.presentation.ui.fragments.AddEditAssetManagementFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
@DaggerGenerated
public final class AddEditAssetManagementViewModelFactory implements Factory<AssetViewModel> {
  /**
   * Module consulted on every get(); the factory only forwards to it and adds a null check.
   */
  public final AddEditAssetManagementModule module;

  public final Provider<AddEditAssetManagementFragment> fragmentProvider;

  public final Provider<InjectionViewModelProvider<AssetViewModel>> viewModelProvider;

  public AddEditAssetManagementViewModelFactory(AddEditAssetManagementModule module,
      Provider<AddEditAssetManagementFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<AssetViewModel>> viewModelProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AssetViewModel get() {
    // The fragment provider is called before the view-model provider because Java evaluates
    // arguments left to right.
    return provideAddEditAssetManagementViewModel(module, fragmentProvider.get(), viewModelProvider.get());
  }

  public static AddEditAssetManagementViewModelFactory create(AddEditAssetManagementModule module,
      Provider<AddEditAssetManagementFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<AssetViewModel>> viewModelProvider) {
    return new AddEditAssetManagementViewModelFactory(module, fragmentProvider, viewModelProvider);
  }

  public static AssetViewModel provideAddEditAssetManagementViewModel(AddEditAssetManagementModule instance,
      AddEditAssetManagementFragment fragment,
      InjectionViewModelProvider<AssetViewModel> viewModelProvider) {
    // The module method called here is provideAssetManagementViewModel, not a method named after
    // this factory. A null return from it becomes a NullPointerException from
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetManagementViewModel(fragment, viewModelProvider));
  }
}
