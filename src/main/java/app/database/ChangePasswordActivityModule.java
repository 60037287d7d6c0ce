/*
 * Adds ChangePasswordActivity to the class-keyed map of injector factories, so dagger.android can
 * create this subcomponent and inject the activity's members when injection is requested.
 */
package app.database;

import com.elrato.android.settings.presentation.ui.activities.ChangePasswordActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ChangePasswordActivityModule.ChangePasswordActivitySubcomponent.class)
public abstract class ChangePasswordActivityModule {
    @Subcomponent
    public interface ChangePasswordActivitySubcomponent extends AndroidInjector<ChangePasswordActivity> {
        /**
         * It adds no methods; the inherited create takes the activity and binds it into the new
         * subcomponent.
         */
        @Subcomponent.Factory
        interface ChangePasswordActivitySubcomponentFactory
                extends AndroidInjector.Factory<ChangePasswordActivity> {
        }
    }

    /**
     * Bound abstractly; Dagger produces the map entry.
     */
    @Binds
    @IntoMap
    @ClassKey(ChangePasswordActivity.class)
    public abstract AndroidInjector.Factory<?> bindChangePasswordActivityInjectorFactory(ChangePasswordActivitySubcomponent.ChangePasswordActivitySubcomponentFactory factory);
}
