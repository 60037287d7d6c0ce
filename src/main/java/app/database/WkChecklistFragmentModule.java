/*
 * Registers WkChecklistFragmnet with dagger.android. Its subcomponent factory is bound into the
 * class-keyed injector map, and the subcomponent installs WKCheckListModule.
 */
package app.database;

import com.elrato.android.inspectionresults.di.WKCheckListModule;
import com.elrato.android.inspectionresults.presentation.ui.fragments.WkChecklistFragmnet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = WkChecklistFragmentModule.WkChecklistFragmentSubcomponent.class)
public abstract class WkChecklistFragmentModule {
    /**
     * Both the map key below and this type argument name WkChecklistFragmnet; the dispatcher uses
     * the key to pick this factory for that class, and WKCheckListModule's bindings stay within
     * the subcomponent.
     */
    @Subcomponent(modules = WKCheckListModule.class)
    public interface WkChecklistFragmentSubcomponent extends AndroidInjector<WkChecklistFragmnet> {
        @Subcomponent.Factory
        interface WkChecklistFragmentSubcomponentFactory
                extends AndroidInjector.Factory<WkChecklistFragmnet> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(WkChecklistFragmnet.class)
    public abstract AndroidInjector.Factory<?> bindWkChecklistFragmentInjectorFactory(WkChecklistFragmentSubcomponent.WkChecklistFragmentSubcomponentFactory factory);
}
