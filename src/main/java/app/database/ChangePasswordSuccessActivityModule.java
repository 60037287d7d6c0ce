/*
 * Makes ChangePasswordSuccessActivity injectable through dagger.android by contributing its
 * subcomponent factory to the injector map under the activity's class.
 */
package app.database;

import com.elrato.android.settings.presentation.ui.activities.ChangePasswordSuccessActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ChangePasswordSuccessActivityModule.ChangePasswordSuccessActivitySubcomponent.class)
public abstract class ChangePasswordSuccessActivityModule {
    /**
     * It declares no modules, so apart from the activity instance, every dependency it injects
     * must come from the parent component.
     */
    @Subcomponent
    public interface ChangePasswordSuccessActivitySubcomponent extends AndroidInjector<ChangePasswordSuccessActivity> {
        @Subcomponent.Factory
        interface ChangePasswordSuccessActivitySubcomponentFactory
                extends AndroidInjector.Factory<ChangePasswordSuccessActivity> {
        }
    }

    /**
     * The class key ties this entry to exactly this activity class.
     */
    @Binds
    @IntoMap
    @ClassKey(ChangePasswordSuccessActivity.class)
    public abstract AndroidInjector.Factory<?> bindChangePasswordSuccessActivityInjectorFactory(ChangePasswordSuccessActivitySubcomponent.ChangePasswordSuccessActivitySubcomponentFactory factory);
}
