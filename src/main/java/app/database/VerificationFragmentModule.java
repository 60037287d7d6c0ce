/*
 * Registers VerificationFragment with dagger.android by binding its subcomponent factory into the
 * class-keyed injector map; the subcomponent brings in VerificationModule for the fragment's
 * dependencies.
 */
package app.database;

import com.elrato.android.verification.presentation.ui.fragments.VerificationFragment;

import app.verification.di.VerificationModule;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = VerificationFragmentModule.VerificationFragmentSubcomponent.class)
public abstract class VerificationFragmentModule {
    /**
     * VerificationModule is installed only here, together with the fragment instance passed to
     * create and the parent's bindings.
     */
    @Subcomponent(modules = VerificationModule.class)
    public interface VerificationFragmentSubcomponent extends AndroidInjector<VerificationFragment> {
        @Subcomponent.Factory
        interface VerificationFragmentSubcomponentFactory
                extends AndroidInjector.Factory<VerificationFragment> {
        }
    }

    /**
     * The map key names the same class the subcomponent injects.
     */
    @Binds
    @IntoMap
    @ClassKey(VerificationFragment.class)
    public abstract AndroidInjector.Factory<?> bindVerificationFragmentInjectorFactory(VerificationFragmentSubcomponent.VerificationFragmentSubcomponentFactory factory);
}
