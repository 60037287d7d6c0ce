/*
 * Contributes DashboardActivity's injector factory to the class-keyed map that dagger.android
 * reads. Looking up the activity's class yields a factory that builds this subcomponent and
 * injects the activity.
 */
package app.database;

import com.elrato.android.dashboard.presentation.ui.activities.DashboardActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DashboardActivityModule.DashboardActivitySubcomponent.class)
public abstract class DashboardActivityModule {
    /**
     * Its bindings are the activity instance plus those inherited from the parent.
     */
    @Subcomponent
    public interface DashboardActivitySubcomponent extends AndroidInjector<DashboardActivity> {
        @Subcomponent.Factory
        interface DashboardActivitySubcomponentFactory
                extends AndroidInjector.Factory<DashboardActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(DashboardActivity.class)
    public abstract AndroidInjector.Factory<?> bindDashboardActivityInjectorFactory(DashboardActivitySubcomponent.DashboardActivitySubcomponentFactory factory);
}
