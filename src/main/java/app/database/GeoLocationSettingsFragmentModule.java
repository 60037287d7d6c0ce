/*
 * Supplies Dagger Android injection for GeoLocationSettingsFragment. The subcomponent Factory is
 * placed into the class-keyed injector map, and each subcomponent it produces combines
 * GeoLocationSettingsModule with the parent component's bindings.
 */
package app.database;

import app.settings.di.GeoLocationSettingsModule;

import com.elrato.android.settings.presentation.ui.fragments.GeoLocationSettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GeoLocationSettingsFragmentModule.GeoLocationSettingsFragmentSubcomponent.class)
public abstract class GeoLocationSettingsFragmentModule {
    /**
     * Lookup uses the fragment's exact class, so a subclass gets no injector from this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(GeoLocationSettingsFragment.class)
    public abstract AndroidInjector.Factory<?> bindGeoLocationSettingsFragmentInjector(
            GeoLocationSettingsFragmentModule.GeoLocationSettingsFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = GeoLocationSettingsModule.class)
    public interface GeoLocationSettingsFragmentSubcomponent extends AndroidInjector<GeoLocationSettingsFragment> {
        /**
         * Dagger generates this factory's implementation.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GeoLocationSettingsFragment> {
        }
    }
}
