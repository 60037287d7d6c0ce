package app.database;

import app.allevo.di.AlleVoModule;

import com.elrato.android.allevo.presentation.ui.fragments.AlleVoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AlleVoFragmentModule.AlleVoFragmentSubcomponent.class)
public abstract class AlleVoFragmentModule {

    /**
     * Registers AlleVoFragment's injector. A duplicate key for this class in the same
     * component fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(AlleVoFragment.class)
    public abstract AndroidInjector.Factory<?> bindAlleVoFragmentInjector(
            AlleVoFragmentModule.AlleVoFragmentSubcomponent.Factory builder);

    /**
     * AlleVoModule bindings exist only inside this subcomponent, and the fragment
     * instance itself is bound here too.
     */
    @Subcomponent(modules = AlleVoModule.class)
    public interface AlleVoFragmentSubcomponent extends
            AndroidInjector<AlleVoFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AlleVoFragment> {
        }
    }

}
