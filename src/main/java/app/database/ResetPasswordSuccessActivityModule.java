/*
 * Registers ResetPasswordSuccessActivity with Dagger Android. The subcomponent Factory goes into
 * the class-keyed injector map, and the subcomponent it creates uses only parent bindings.
 */
package app.database;

import com.elrato.android.resetpassword.presentation.ui.activities.ResetPasswordSuccessActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ResetPasswordSuccessActivityModule.ResetPasswordSuccessActivitySubcomponent.class)
public abstract class ResetPasswordSuccessActivityModule {
    /**
     * If this class key is bound twice in one component, the build fails; subclasses are not
     * matched.
     */
    @Binds
    @IntoMap
    @ClassKey(ResetPasswordSuccessActivity.class)
    public abstract AndroidInjector.Factory<?> bindResetPasswordSuccessActivityInjector(
            ResetPasswordSuccessActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface ResetPasswordSuccessActivitySubcomponent extends AndroidInjector<ResetPasswordSuccessActivity> {
        /**
         * Dagger generates this factory.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ResetPasswordSuccessActivity> {
        }
    }
}
