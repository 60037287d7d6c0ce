/*
 * Registers TaskDetailsFragment with dagger.android. Its subcomponent factory goes into the
 * class-keyed injector map, and injecting the fragment creates a subcomponent that includes
 * TaskDetailsModule.
 */
package app.database;

import com.elrato.android.taskmanagement.presentation.ui.fragments.TaskDetailsFragment;

import app.di2.TaskDetailsModule;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = TaskDetailsFragmentModule.TaskDetailsFragmentSubcomponent.class)
public abstract class TaskDetailsFragmentModule {
    /**
     * TaskDetailsModule's bindings live only inside this subcomponent, which also sees the
     * fragment instance and everything the parent exposes.
     */
    @Subcomponent(modules = TaskDetailsModule.class)
    public interface TaskDetailsFragmentSubcomponent extends AndroidInjector<TaskDetailsFragment> {
        @Subcomponent.Factory
        interface TaskDetailsFragmentSubcomponentFactory
                extends AndroidInjector.Factory<TaskDetailsFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(TaskDetailsFragment.class)
    public abstract AndroidInjector.Factory<?> bindTaskDetailsFragmentInjectorFactory(TaskDetailsFragmentSubcomponent.TaskDetailsFragmentSubcomponentFactory factory);
}
