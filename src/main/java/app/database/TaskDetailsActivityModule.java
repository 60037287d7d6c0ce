/*
 * Maps TaskDetailsActivity to a Dagger Android subcomponent Factory so the injector map can inject
 * it; the subcomponent carries no modules.
 */
package app.database;

import com.elrato.android.taskmanagement.presentation.ui.activities.TaskDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = TaskDetailsActivityModule.TaskDetailsActivitySubcomponent.class)
public abstract class TaskDetailsActivityModule {
    /**
     * Matched by exact class; another entry for this key in the same component fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(TaskDetailsActivity.class)
    public abstract AndroidInjector.Factory<?> bindTaskDetailsActivityInjector(
            TaskDetailsActivityModule.TaskDetailsActivitySubcomponent.Factory builder);

    /**
     * Parent bindings only.
     */
    @Subcomponent
    public interface TaskDetailsActivitySubcomponent extends AndroidInjector<TaskDetailsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TaskDetailsActivity> {
        }
    }
}
