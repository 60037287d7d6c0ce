/*
 * Registers ForgotEmailFragment with Dagger Android. Its class keys the subcomponent Factory in
 * the multibound injector map, and the subcomponent created there adds ForgotEmailModule to the
 * parent's bindings.
 */
package app.database;

import app.forgotemail.di.ForgotEmailModule;

import com.elrato.android.forgotemail.presentation.ui.fragments.ForgotEmailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ForgotEmailFragmentModule.ForgotEmailFragmentSubcomponent.class)
public abstract class ForgotEmailFragmentModule {

    /**
     * If the component that installs this module also gets another entry for this key, the build
     * fails.
     */
    @Binds
    @IntoMap
    @ClassKey(ForgotEmailFragment.class)
    public abstract AndroidInjector.Factory<?> bindForgotEmailFragmentInjector(
            ForgotEmailFragmentModule.ForgotEmailFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = ForgotEmailModule.class)
    public interface ForgotEmailFragmentSubcomponent
            extends AndroidInjector<ForgotEmailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ForgotEmailFragment> {
        }
    }
}
