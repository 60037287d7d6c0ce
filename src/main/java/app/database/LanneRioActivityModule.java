/*
 * Registers LanneRioActivity's injector with Dagger Android by mapping its class to a subcomponent
 * Factory; the subcomponent adds no modules of its own.
 */
package app.database;

import com.elrato.android.lannerio.presentation.ui.activities.LanneRioActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LanneRioActivityModule.LanneRioActivitySubcomponent.class)
public abstract class LanneRioActivityModule {

    /**
     * Only instances whose class is exactly LanneRioActivity use this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(LanneRioActivity.class)
    public abstract AndroidInjector.Factory<?> bindLanneRioActivityInjector(
            LanneRioActivitySubcomponent.Factory builder);

    /**
     * With no modules listed, every dependency the activity injects must be bound in the parent
     * component, or the build fails.
     */
    @Subcomponent
    public interface LanneRioActivitySubcomponent extends
            AndroidInjector<LanneRioActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LanneRioActivity> {
        }
    }

}
