/*
 * Registers ErrorFragment for Dagger Android injection, mapping its class to a subcomponent
 * factory whose subcomponent includes ErrorModule.
 */
package app.database;

import app.error.ErrorModule;

import com.elrato.android.error.presentation.ui.fragments.ErrorFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ErrorFragmentModule.ErrorFragmentSubcomponent.class)
public abstract class ErrorFragmentModule {

    /**
     * Only the exact ErrorFragment class matches this key; a subclass finds no factory here, and
     * injection fails at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(ErrorFragment.class)
    public abstract AndroidInjector.Factory<?> bindErrorFragmentInjector(
            ErrorFragmentModule.ErrorFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = ErrorModule.class)
    public interface ErrorFragmentSubcomponent extends
            AndroidInjector<ErrorFragment> {

        /**
         * create binds the fragment instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ErrorFragment> {
        }
    }

}
