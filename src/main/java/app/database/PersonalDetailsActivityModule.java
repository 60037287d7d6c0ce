/*
 * Maps PersonalDetailsActivity's class to a Dagger Android subcomponent Factory so the activity
 * can be injected; the subcomponent declares no modules.
 */
package app.database;

import com.elrato.android.settings.presentation.ui.activities.PersonalDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PersonalDetailsActivityModule.PersonalDetailsActivitySubcomponent.class)
public abstract class PersonalDetailsActivityModule {
    @Binds
    @IntoMap
    @ClassKey(PersonalDetailsActivity.class)
    public abstract AndroidInjector.Factory<?> bindPersonalDetailsActivityInjector(
            PersonalDetailsActivityModule.PersonalDetailsActivitySubcomponent.Factory builder);

    /**
     * All of the activity's injected dependencies must therefore come from the parent component; a
     * missing one is a build error.
     */
    @Subcomponent
    public interface PersonalDetailsActivitySubcomponent extends AndroidInjector<PersonalDetailsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PersonalDetailsActivity> {
        }
    }
}
