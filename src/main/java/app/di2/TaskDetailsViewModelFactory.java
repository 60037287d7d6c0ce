/*
 * Supplies a CyvaTraViewModel for the task-details screen by giving TaskDetailsModule the
 * TaskDetailsFragment and a view-model provider. get() resolves the fragment and the view-model
 * provider, then the static provide method calls the module and rejects a null result. It has the
 * same shape as AddEditTaskManagementViewModelFactory but is bound to a different module and
 * fragment type.
 */
package app.di2;

import com.elrato.android.taskmanagement.presentation.ui.fragments.TaskDetailsFragment;

import app.pelrolia.CyvaTraViewModel;
import app.core.viewmodel.InjectionViewModelProvider;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ViewModelInjection qualifier is recorded for this binding. With no scope, every get() calls
 * the module again.
 */
@ScopeMetadata
@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
@DaggerGenerated
public final class TaskDetailsViewModelFactory implements Factory<CyvaTraViewModel> {
  public final TaskDetailsModule module;

  public final Provider<TaskDetailsFragment> fragmentProvider;

  public final Provider<InjectionViewModelProvider<CyvaTraViewModel>> viewModelProvider;

  public TaskDetailsViewModelFactory(TaskDetailsModule module,
      Provider<TaskDetailsFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<CyvaTraViewModel>> viewModelProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public CyvaTraViewModel get() {
    // The fragment is fetched first, then the view-model provider, following Java's left-to-right
    // argument evaluation.
    return provideTaskDetailsViewModel(module, fragmentProvider.get(), viewModelProvider.get());
  }

  public static TaskDetailsViewModelFactory create(TaskDetailsModule module,
      Provider<TaskDetailsFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<CyvaTraViewModel>> viewModelProvider) {
    return new TaskDetailsViewModelFactory(module, fragmentProvider, viewModelProvider);
  }

  public static CyvaTraViewModel provideTaskDetailsViewModel(TaskDetailsModule instance,
      TaskDetailsFragment fragment,
      InjectionViewModelProvider<CyvaTraViewModel> viewModelProvider) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskDetailsViewModel(fragment, viewModelProvider));
  }
}
