/*
 * Wires ChangePasswordFragment into Dagger Android injection. The bound Factory is added to the
 * class-keyed injector map, and when the fragment asks for injection, that factory builds a
 * subcomponent carrying ChangePasswordSettingsModule.
 */
package app.database;

import app.settings.di.ChangePasswordSettingsModule;

import com.elrato.android.settings.presentation.ui.fragments.ChangePasswordFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ChangePasswordFragmentModule.ChangePasswordFragmentSubcomponent.class)
public abstract class ChangePasswordFragmentModule {
    /**
     * Keyed by exact class, so subclasses get no injector here; duplicating this key in one
     * component fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(ChangePasswordFragment.class)
    public abstract AndroidInjector.Factory<?> bindChangePasswordFragmentInjector(
            ChangePasswordFragmentModule.ChangePasswordFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = ChangePasswordSettingsModule.class)
    public interface ChangePasswordFragmentSubcomponent extends AndroidInjector<ChangePasswordFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangePasswordFragment> {
        }
    }
}
