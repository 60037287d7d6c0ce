package app.database;

import com.elrato.android.lannerio.presentation.ui.fragments.LanneRioFragment;

import app.lannerio.di.LanneRioModule;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LanneRioFragmentModule.LanneRioFragmentSubcomponent.class)
public abstract class LanneRioFragmentModule {
    /**
     * LanneRioModule bindings are scoped to this subcomponent and are not visible to the
     * parent graph.
     */
    @Subcomponent(modules = LanneRioModule.class)
    public interface LanneRioFragmentSubcomponent extends AndroidInjector<LanneRioFragment> {
        @Subcomponent.Factory
        interface LanneRioFragmentSubcomponentFactory
                extends AndroidInjector.Factory<LanneRioFragment> {
        }
    }

    /**
     * Keyed by LanneRioFragment's class. A duplicate key in the injector map fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(LanneRioFragment.class)
    public abstract AndroidInjector.Factory<?> bindLanneRioFragmentInjectorFactory(LanneRioFragmentSubcomponent.LanneRioFragmentSubcomponentFactory factory);
}
