/*
 * Supplies a CyvaTraViewModel for the task-management screen by giving TaskManagementModule the
 * TaskManagementFragment and a view-model provider. The constructor stores the module and two
 * providers. get() resolves the fragment first and the view-model provider second, then the static
 * provide method calls the module and rejects a null result.
 */
package app.di2;

import com.elrato.android.taskmanagement.presentation.ui.fragments.TaskManagementFragment;

import app.pelrolia.CyvaTraViewModel;
import app.core.viewmodel.InjectionViewModelProvider;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the ViewModelInjection qualifier for this binding. There is no scope, so the view model
 * is not cached here and each get() reaches the module.
 */
@ScopeMetadata
@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
@DaggerGenerated
public final class TaskManagementViewModelFactory implements Factory<CyvaTraViewModel> {
  /**
   * Unlike the task-details and add/edit factories, this one is tied to TaskManagementModule and
   * its fragment type.
   */
  public final TaskManagementModule module;

  public final Provider<TaskManagementFragment> fragmentProvider;

  public final Provider<InjectionViewModelProvider<CyvaTraViewModel>> viewModelProvider;

  public TaskManagementViewModelFactory(TaskManagementModule module,
      Provider<TaskManagementFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<CyvaTraViewModel>> viewModelProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public CyvaTraViewModel get() {
    // A failure in either provider stops the call before the module is asked for a view model.
    return provideTaskManagementViewModel(module, fragmentProvider.get(), viewModelProvider.get());
  }

  public static TaskManagementViewModelFactory create(TaskManagementModule module,
      Provider<TaskManagementFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<CyvaTraViewModel>> viewModelProvider) {
    return new TaskManagementViewModelFactory(module, fragmentProvider, viewModelProvider);
  }

  public static CyvaTraViewModel provideTaskManagementViewModel(TaskManagementModule instance,
      TaskManagementFragment fragment,
      InjectionViewModelProvider<CyvaTraViewModel> viewModelProvider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskManagementViewModel(fragment, viewModelProvider));
  }
}
