/*
 * Supplies a CyvaTraViewModel for the add/edit task screen by handing the fragment and a
 * view-model provider to AddEditTaskManagementModule. The constructor stores the module and two
 * providers. get() resolves both providers at call time and passes them, with the stored module,
 * to the static provide method. That method calls the module and rejects a null result.
 */
package app.di2;

import com.elrato.android.taskmanagement.presentation.ui.fragments.AddEditTaskManagementFragment;

import app.pelrolia.CyvaTraViewModel;
import app.core.viewmodel.InjectionViewModelProvider;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so nothing here caches the view model and every get() reaches the module
 * again. The qualifier names the ViewModelInjection binding this factory serves.
 */
@ScopeMetadata
@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
@DaggerGenerated
public final class AddEditTaskManagementViewModelFactory implements Factory<CyvaTraViewModel> {
  public final AddEditTaskManagementModule module;

  public final Provider<AddEditTaskManagementFragment> fragmentProvider;

  public final Provider<InjectionViewModelProvider<CyvaTraViewModel>> viewModelProvider;

  public AddEditTaskManagementViewModelFactory(AddEditTaskManagementModule module,
      Provider<AddEditTaskManagementFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<CyvaTraViewModel>> viewModelProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public CyvaTraViewModel get() {
    // The fragment provider is read before the view-model provider, since Java evaluates arguments
    // left to right.
    return provideAddEditTaskManagementViewModel(module, fragmentProvider.get(), viewModelProvider.get());
  }

  public static AddEditTaskManagementViewModelFactory create(AddEditTaskManagementModule module,
      Provider<AddEditTaskManagementFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<CyvaTraViewModel>> viewModelProvider) {
    return new AddEditTaskManagementViewModelFactory(module, fragmentProvider, viewModelProvider);
  }

  public static CyvaTraViewModel provideAddEditTaskManagementViewModel(
      AddEditTaskManagementModule instance, AddEditTaskManagementFragment fragment,
      InjectionViewModelProvider<CyvaTraViewModel> viewModelProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // get either a view model or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideAddEditTaskManagementViewModel(fragment, viewModelProvider));
  }
}
