/*
 * Registers SettingsFragment's injector: the subcomponent factory is stored under the fragment's
 * class in dagger-android's injector map, and the subcomponent installs SettingsModule.
 */
package app.database;

import app.settings.di.SettingsModule;

import com.elrato.android.settings.presentation.ui.fragments.SettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SettingsFragmentModule.SettingsFragmentSubcomponent.class)
public abstract class SettingsFragmentModule {

    /**
     * Without this entry, injecting SettingsFragment fails at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(SettingsFragment.class)
    public abstract AndroidInjector.Factory<?> bindSettingsFragmentInjectorFactory
            (SettingsFragmentSubcomponent.SettingsFragmentSubcomponentFactory factory);

    @Subcomponent(modules = SettingsModule.class)
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

        @Subcomponent.Factory
        interface SettingsFragmentSubcomponentFactory extends AndroidInjector.Factory<SettingsFragment> {
        }
    }
}
