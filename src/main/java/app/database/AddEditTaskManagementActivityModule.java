/*
 * Wires member injection for AddEditTaskManagementActivity by contributing a subcomponent factory
 * to the class-keyed injector map that dagger.android consults when the activity is injected.
 */
package app.database;

import com.elrato.android.taskmanagement.presentation.ui.activities.AddEditTaskManagementActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AddEditTaskManagementActivityModule.AddEditTaskManagementActivitySubcomponent.class)
public abstract class AddEditTaskManagementActivityModule {
    @Subcomponent
    public interface AddEditTaskManagementActivitySubcomponent extends AndroidInjector<AddEditTaskManagementActivity> {
        /**
         * The create method is inherited from AndroidInjector.Factory; it takes the activity
         * instance and binds it inside the new subcomponent.
         */
        @Subcomponent.Factory
        interface AddEditTaskManagementActivitySubcomponentFactory
                extends AndroidInjector.Factory<AddEditTaskManagementActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(AddEditTaskManagementActivity.class)
    public abstract AndroidInjector.Factory<?> bindAddEditTaskManagementActivityInjectorFactory(AddEditTaskManagementActivitySubcomponent.AddEditTaskManagementActivitySubcomponentFactory factory);
}
