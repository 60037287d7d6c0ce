/*
 * Lets dagger.android inject WKMontringResults. A factory for this subcomponent is stored in the
 * injector map under that class, and the subcomponent adds MontiringResultWKModule to the parent's
 * bindings.
 */
package app.database;

import com.elrato.android.inspectionresults.di.MontiringResultWKModule;
import com.elrato.android.inspectionresults.presentation.ui.fragments.WKMontringResults;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = WkMonitoringResultsModule.WkMonitoringResultsSubcomponent.class)
public abstract class WkMonitoringResultsModule {
    /**
     * MontiringResultWKModule's bindings are visible only inside this subcomponent, alongside the
     * injected WKMontringResults instance.
     */
    @Subcomponent(modules = MontiringResultWKModule.class)
    public interface WkMonitoringResultsSubcomponent extends AndroidInjector<WKMontringResults> {
        @Subcomponent.Factory
        interface WkMonitoringResultsSubcomponentFactory
                extends AndroidInjector.Factory<WKMontringResults> {
        }
    }

    /**
     * The key and the injected type both name WKMontringResults.
     */
    @Binds
    @IntoMap
    @ClassKey(WKMontringResults.class)
    public abstract AndroidInjector.Factory<?> bindWkMonitoringResultsInjectorFactory(WkMonitoringResultsSubcomponent.WkMonitoringResultsSubcomponentFactory factory);
}
