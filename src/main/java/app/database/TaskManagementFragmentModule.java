/*
 * Contributes TaskManagementFragment's injector factory to the map that dagger.android looks up by
 * class; the created subcomponent injects the fragment and installs TaskManagementModule.
 */
package app.database;

import com.elrato.android.taskmanagement.presentation.ui.fragments.TaskManagementFragment;

import app.di2.TaskManagementModule;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = TaskManagementFragmentModule.TaskManagementFragmentSubcomponent.class)
public abstract class TaskManagementFragmentModule {
    /**
     * Bindings from TaskManagementModule are reachable here but not in the parent graph; the
     * fragment instance is bound by the factory's create call.
     */
    @Subcomponent(modules = TaskManagementModule.class)
    public interface TaskManagementFragmentSubcomponent extends AndroidInjector<TaskManagementFragment> {
        @Subcomponent.Factory
        interface TaskManagementFragmentSubcomponentFactory
                extends AndroidInjector.Factory<TaskManagementFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(TaskManagementFragment.class)
    public abstract AndroidInjector.Factory<?> bindTaskManagementFragmentInjectorFactory(TaskManagementFragmentSubcomponent.TaskManagementFragmentSubcomponentFactory factory);
}
