/*
 * Binds ForgotEmailActivity's injector factory into dagger.android's class-keyed map; the
 * subcomponent behind it installs no modules and relies on the parent component for every binding.
 */
package app.database;

import com.elrato.android.forgotemail.presentation.ui.activities.ForgotEmailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ForgotEmailActivityModule.ForgotEmailActivitySubcomponent.class)
public abstract class ForgotEmailActivityModule {
    /**
     * The parameter is the nested Subcomponent.Factory that Dagger implements; this method only
     * exposes it under the map's wildcard value type.
     */
    @Binds
    @IntoMap
    @ClassKey(ForgotEmailActivity.class)
    public abstract AndroidInjector.Factory<?> bindForgotEmailActivityInjectorFactory(
            ForgotEmailActivitySubcomponent.ForgotEmailActivitySubcomponentFactory factory);

    @Subcomponent(modules = {})
    public interface ForgotEmailActivitySubcomponent extends AndroidInjector<ForgotEmailActivity> {
        @Subcomponent.Factory
        interface ForgotEmailActivitySubcomponentFactory extends AndroidInjector.Factory<ForgotEmailActivity> {

        }
    }
}
