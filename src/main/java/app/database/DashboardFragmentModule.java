/*
 * Registers DashboardFragment's injector factory in Dagger Android's class-keyed map. The
 * subcomponent that factory creates injects the fragment with DashboardModule bindings on top of
 * its parent's.
 */
package app.database;

import app.dashboard.di.DashboardModule;

import com.elrato.android.dashboard.presentation.ui.fragments.DashboardFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DashboardFragmentModule.DashboardFragmentSubcomponent.class)
public abstract class DashboardFragmentModule {
    @Binds
    @IntoMap
    @ClassKey(DashboardFragment.class)
    public abstract AndroidInjector.Factory<?> bindDashboardFragmentInjector(
            DashboardFragmentModule.DashboardFragmentSubcomponent.Factory builder);

    /**
     * DashboardModule bindings live only in this subcomponent, so the parent component and other
     * screens cannot see them.
     */
    @Subcomponent(modules = DashboardModule.class)
    public interface DashboardFragmentSubcomponent extends
            AndroidInjector<DashboardFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DashboardFragment> {
        }
    }
}
