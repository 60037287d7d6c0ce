/*
 * Makes ResetPasswordActivity injectable through Dagger Android by keying its subcomponent Factory
 * on the activity's class in the injector map.
 */
package app.database;

import com.elrato.android.resetpassword.presentation.ui.activities.ResetPasswordActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ResetPasswordActivityModule.ResetPasswordActivitySubcomponent.class)
public abstract class ResetPasswordActivityModule {
    @Binds
    @IntoMap
    @ClassKey(ResetPasswordActivity.class)
    public abstract AndroidInjector.Factory<?> bindResetPasswordActivityInjector(
            ResetPasswordActivitySubcomponent.Factory builder);

    /**
     * No modules are installed, so the activity can only receive bindings from the parent
     * component.
     */
    @Subcomponent
    public interface ResetPasswordActivitySubcomponent extends AndroidInjector<ResetPasswordActivity> {
        /**
         * Its create method binds the activity instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ResetPasswordActivity> {
        }
    }
}
