/*
 * Registers GeoLocationSettingsActivity in dagger.android's class-keyed injector map, backed by a
 * subcomponent with no modules, so each of the activity's injected dependencies comes from the
 * parent component.
 */
package app.database;

import com.elrato.android.settings.presentation.ui.activities.GeoLocationSettingsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GeoLocationSettingsActivityModule.GeoLocationSettingsActivitySubcomponent.class)
public abstract class GeoLocationSettingsActivityModule {
    @Binds
    @IntoMap
    @ClassKey(GeoLocationSettingsActivity.class)
    public abstract AndroidInjector.Factory<?> bindGeoLocationSettingsActivityInjectorFactory(
            GeoLocationSettingsActivitySubcomponent.GeoLocationSettingsActivitySubcomponentFactory factory);

    @Subcomponent(modules = {})
    public interface GeoLocationSettingsActivitySubcomponent extends AndroidInjector<GeoLocationSettingsActivity> {
        // Though written without public, this nested interface is implicitly public and static as
        // an interface member, which lets the binding method above name it.
        @Subcomponent.Factory
        interface GeoLocationSettingsActivitySubcomponentFactory extends
                AndroidInjector.Factory<GeoLocationSettingsActivity> {

        }
    }
}
