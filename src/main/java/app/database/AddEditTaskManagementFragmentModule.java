/*
 * Hooks AddEditTaskManagementFragment into dagger.android's class-keyed injector map through a
 * dedicated subcomponent that installs AddEditTaskManagementModule alongside the parent
 * component's bindings.
 */
package app.database;

import com.elrato.android.taskmanagement.presentation.ui.fragments.AddEditTaskManagementFragment;

import app.di2.AddEditTaskManagementModule;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AddEditTaskManagementFragmentModule.AddEditTaskManagementFragmentSubcomponent.class)
public abstract class AddEditTaskManagementFragmentModule {

  /**
   * Dagger supplies the nested factory and files it under AddEditTaskManagementFragment.class, the
   * key the injector map is searched by.
   */
  @Binds
  @IntoMap
  @ClassKey(AddEditTaskManagementFragment.class)
  public abstract AndroidInjector.Factory<?> bindAddEditTaskManagementFragmentInjectorFactory(
      AddEditTaskManagementFragmentSubcomponent.AddEditTaskManagementFragmentSubcomponentFactory factory);

  @Subcomponent(
      modules = {
          AddEditTaskManagementModule.class
      }
  )
  public interface AddEditTaskManagementFragmentSubcomponent extends
      AndroidInjector<AddEditTaskManagementFragment> {

    // With no methods of its own, the factory inherits create(instance) from
    // AndroidInjector.Factory; each call yields a new subcomponent for that one fragment.
    @Subcomponent.Factory
    public interface AddEditTaskManagementFragmentSubcomponentFactory extends
        AndroidInjector.Factory<AddEditTaskManagementFragment> {

    }
  }
}
