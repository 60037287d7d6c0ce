/*
 * Registers TaskManagementActivity's injector with Dagger Android. The @Binds method places its
 * subcomponent Factory in the class-keyed map, and the subcomponent built from it adds no modules.
 */
package app.database;

import com.elrato.android.taskmanagement.presentation.ui.activities.TaskManagementActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = TaskManagementActivityModule.TaskManagementActivitySubcomponent.class)
public abstract class TaskManagementActivityModule {


    @Binds
    @IntoMap
    @ClassKey(TaskManagementActivity.class)
    public abstract AndroidInjector.Factory<?> bindTaskManagementActivityInjector(
            TaskManagementActivityModule.TaskManagementActivitySubcomponent.Factory builder);

    /**
     * Anything TaskManagementActivity injects must be bound in the parent component, otherwise the
     * build fails.
     */
    @Subcomponent
    public interface TaskManagementActivitySubcomponent extends
            AndroidInjector<TaskManagementActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TaskManagementActivity> {
        }
    }
}
