/*
 * Wires SyncFragment into dagger-android injection. A class-keyed map entry leads to a factory for
 * a subcomponent that installs SyncModule and fills the fragment's @Inject members.
 */
package app.database;

import com.elrato.android.sync.di.SyncModule;
import com.elrato.android.sync.presentation.ui.fragments.SyncFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SyncFragmentModule.SyncFragmentSubcomponent.class)
public abstract class SyncFragmentModule {

    /**
     * If another module binds the SyncFragment key, the multibound map fails at build time.
     */
    @Binds
    @IntoMap
    @ClassKey(SyncFragment.class)
    public abstract AndroidInjector.Factory<?> bindSyncFragmentInjectorFactory
            (SyncFragmentSubcomponent.SyncFragmentSubcomponentFactory factory);

    @Subcomponent(modules = SyncModule.class)
    public interface SyncFragmentSubcomponent extends AndroidInjector<SyncFragment> {

        @Subcomponent.Factory
        interface SyncFragmentSubcomponentFactory extends AndroidInjector.Factory<SyncFragment> {
        }
    }
}
