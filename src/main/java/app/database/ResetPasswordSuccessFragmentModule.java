/*
 * Gives dagger-android an injector for ResetPasswordSuccessFragment, separate from
 * ResetPasswordFragment's: it uses its own map key and a subcomponent that installs
 * ResetPasswordSuccessModule.
 */
package app.database;

import com.elrato.android.resetpassword.presentation.ui.fragments.ResetPasswordSuccessFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import resetpassword.di.ResetPasswordSuccessModule;

@Module(subcomponents = ResetPasswordSuccessFragmentModule.ResetPasswordSuccessFragmentSubcomponent.class)
public abstract class ResetPasswordSuccessFragmentModule {

    /**
     * Keyed by ResetPasswordSuccessFragment's class; a fragment of exactly that class finds this
     * factory, so a subclass needs its own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(ResetPasswordSuccessFragment.class)
    public abstract AndroidInjector.Factory<?> bindResetPasswordSuccessFragmentInjectorFactory(
            ResetPasswordSuccessFragmentSubcomponent.ResetPasswordSuccessFragmentSubcomponentFactory factory);

    @Subcomponent(modules = ResetPasswordSuccessModule.class)
    public interface ResetPasswordSuccessFragmentSubcomponent
            extends AndroidInjector<ResetPasswordSuccessFragment> {

        /**
         * create(fragment) binds the fragment and returns the subcomponent used for injection.
         */
        @Subcomponent.Factory
        interface ResetPasswordSuccessFragmentSubcomponentFactory
                extends AndroidInjector.Factory<ResetPasswordSuccessFragment> {
        }
    }
}
