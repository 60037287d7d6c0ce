/*
 * Adds MapsActivity to dagger.android's class-keyed injector map through a module-less
 * subcomponent that takes every dependency from the parent component.
 */
package app.database;

import com.elrato.android.maps.presentation.ui.activities.MapsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MapsActivityModule.MapsActivitySubcomponent.class)
public abstract class MapsActivityModule {
    @Binds
    @IntoMap
    @ClassKey(MapsActivity.class)
    public abstract AndroidInjector.Factory<?> bindMapsActivityInjectorFactory(
            MapsActivitySubcomponent.MapsActivitySubcomponentFactory factory);

    /**
     * Empty modules means the subcomponent contributes no bindings; Dagger reports any the
     * activity needs but the parent lacks at build time.
     */
    @Subcomponent(modules = {})
    public interface MapsActivitySubcomponent extends AndroidInjector<MapsActivity> {
        @Subcomponent.Factory
        interface MapsActivitySubcomponentFactory extends AndroidInjector.Factory<MapsActivity> {

        }
    }
}
