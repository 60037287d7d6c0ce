/*
 * Registers SettingsActivity's injector factory in Dagger Android's class-keyed map; the
 * subcomponent it creates installs no modules.
 */
package app.database;

import com.elrato.android.settings.presentation.ui.activities.SettingsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SettingsActivityModule.SettingsActivitySubcomponent.class)
public abstract class SettingsActivityModule {

    /**
     * Exact-class key; subclasses need their own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(SettingsActivity.class)
    public abstract AndroidInjector.Factory<?> bindSettingsActivityInjector(
            SettingsActivitySubcomponent.Factory builder);

    /**
     * Every dependency SettingsActivity injects has to be provided by the parent component.
     */
    @Subcomponent
    public interface SettingsActivitySubcomponent extends
            AndroidInjector<SettingsActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsActivity> {
        }
    }

}
