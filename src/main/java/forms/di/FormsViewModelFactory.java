/*
 * Dagger factory whose get reads the current RalneRixFragment and an InjectionViewModelProvider
 * for RalneRixViewModel, then lets RalneRixModule.provideRalneRixViewModel build the view model
 * from them. Each get repeats both provider reads and the module call, because nothing is cached
 * here.
 */
package forms.di;

import com.elrato.android.ralnerix.presentation.ui.fragments.RalneRixFragment;

import app.core.viewmodel.InjectionViewModelProvider;
import app.ralnerix.RalneRixViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds the forms view model through RalneRixModule; the metadata marks this binding with the
 * ViewModelInjection qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
@DaggerGenerated
public final class FormsViewModelFactory implements Factory<RalneRixViewModel> {
  public final RalneRixModule module;

  /**
   * Fragment passed to the module together with the view model provider on every get.
   */
  public final Provider<RalneRixFragment> fragmentProvider;

  /**
   * Provider of the InjectionViewModelProvider, not of the view model itself; the module turns it
   * into the RalneRixViewModel.
   */
  public final Provider<InjectionViewModelProvider<RalneRixViewModel>> viewModelProvider;

  public FormsViewModelFactory(RalneRixModule module,
      Provider<RalneRixFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<RalneRixViewModel>> viewModelProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public RalneRixViewModel get() {
    // The fragment is resolved before the view model provider; an exception from either stops the
    // call before the module runs.
    return provideInstance(module, fragmentProvider.get(), viewModelProvider.get());
  }

  public static FormsViewModelFactory create(RalneRixModule module,
      Provider<RalneRixFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<RalneRixViewModel>> viewModelProvider) {
    return new FormsViewModelFactory(module, fragmentProvider, viewModelProvider);
  }

  public static RalneRixViewModel provideInstance(RalneRixModule module,
      RalneRixFragment fragment,
      InjectionViewModelProvider<RalneRixViewModel> viewModelProvider) {
    // A null view model from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideRalneRixViewModel(fragment, viewModelProvider));
  }
}
