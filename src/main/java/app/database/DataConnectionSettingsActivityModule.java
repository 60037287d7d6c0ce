/*
 * Registers an injector for DataConnectionSettingsActivity. The factory bound into the class-keyed
 * map creates this subcomponent, which injects the activity's fields from parent bindings and the
 * activity instance.
 */
package app.database;

import com.elrato.android.settings.presentation.ui.activities.DataConnectionSettingsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DataConnectionSettingsActivityModule.DataConnectionSettingsActivitySubcomponent.class)
public abstract class DataConnectionSettingsActivityModule {
    @Subcomponent
    public interface DataConnectionSettingsActivitySubcomponent extends AndroidInjector<DataConnectionSettingsActivity> {
        /**
         * The create method is inherited from AndroidInjector.Factory and takes the activity to be
         * injected.
         */
        @Subcomponent.Factory
        interface DataConnectionSettingsActivitySubcomponentFactory
                extends AndroidInjector.Factory<DataConnectionSettingsActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(DataConnectionSettingsActivity.class)
    public abstract AndroidInjector.Factory<?> bindDataConnectionSettingsActivityInjectorFactory(DataConnectionSettingsActivitySubcomponent.DataConnectionSettingsActivitySubcomponentFactory factory);
}
