package app.database;

import com.elrato.android.ralnerix.presentation.ui.fragments.RalneRixFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import forms.di.RalneRixModule;

@dagger.Module(subcomponents = RalneRixFragmentModule.RalneRixFragmentSubcomponent.class)
public abstract class RalneRixFragmentModule {
    /**
     * Registers the injector for RalneRixFragment. The map key must be unique within one
     * component.
     */
    @Binds
    @IntoMap
    @ClassKey(RalneRixFragment.class)
    public abstract AndroidInjector.Factory<?> bindRalneRixFragmentInjector(
            RalneRixFragmentModule.RalneRixFragmentSubcomponent.Factory builder);

    /**
     * RalneRixModule bindings are visible only to this fragment through the subcomponent.
     */
    @Subcomponent(modules = {RalneRixModule.class})
    public interface RalneRixFragmentSubcomponent extends AndroidInjector<RalneRixFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RalneRixFragment> {
        }
    }
}
