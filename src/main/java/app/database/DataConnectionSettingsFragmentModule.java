/*
 * Lets DataConnectionSettingsFragment be injected through Dagger Android. The @Binds entry maps
 * its class to the subcomponent Factory, and each injection creates a subcomponent that includes
 * DataConnectionSettingsModule.
 */
package app.database;

import app.settings.di.DataConnectionSettingsModule;

import com.elrato.android.settings.presentation.ui.fragments.DataConnectionSettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DataConnectionSettingsFragmentModule.DataConnectionSettingsFragmentSubcomponent.class)
public abstract class DataConnectionSettingsFragmentModule {
    /**
     * Matched by the fragment's exact runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(DataConnectionSettingsFragment.class)
    public abstract AndroidInjector.Factory<?> bindDataConnectionSettingsFragmentInjector(
            DataConnectionSettingsFragmentModule.DataConnectionSettingsFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = DataConnectionSettingsModule.class)
    public interface DataConnectionSettingsFragmentSubcomponent extends AndroidInjector<DataConnectionSettingsFragment> {
        /**
         * Dagger generates this factory; its create method takes the fragment and binds it as an
         * instance inside the new subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DataConnectionSettingsFragment> {
        }
    }
}
