/*
 * Lets SplashActivity be injected by Dagger Android. Its class keys the subcomponent Factory, and
 * that module-less subcomponent draws all bindings from its parent.
 */
package app.database;

import com.elrato.android.splash.presentation.ui.activities.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SplashActivityModule.SplashActivitySubcomponent.class)
public abstract class SplashActivityModule {

    /**
     * A duplicate entry for this key in one component fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(SplashActivity.class)
    public abstract AndroidInjector.Factory<?> bindSplashActivityInjector(
            SplashActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface SplashActivitySubcomponent extends
            AndroidInjector<SplashActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashActivity> {
        }
    }

}
