/*
 * Adds LoginFragment to dagger-android's class-keyed injector map, backed by a subcomponent that
 * installs LoginModule.
 */
package app.database;

import app.di3.LoginModule;

import com.elrato.android.login.presentation.ui.fragments.LoginFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginFragmentModule.LoginFragmentSubcomponent.class)
public abstract class LoginFragmentModule {

    @Binds
    @IntoMap
    @ClassKey(LoginFragment.class)
    public abstract AndroidInjector.Factory<?> bindLoginFragmentInjectorFactory
            (LoginFragmentSubcomponent.LoginFragmentSubcomponentFactory factory);

    @Subcomponent(modules = LoginModule.class)
    public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {

        /**
         * Dagger implements it; the fragment handed to create() is bound in the subcomponent, so
         * LoginModule's bindings may depend on it.
         */
        @Subcomponent.Factory
        interface LoginFragmentSubcomponentFactory extends AndroidInjector.Factory<LoginFragment> {
        }
    }
}
