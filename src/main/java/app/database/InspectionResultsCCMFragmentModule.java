/*
 * Hooks InspectionResultsCCMFragment into Dagger Android. The @Binds method maps the fragment's
 * class to its subcomponent Factory, and the subcomponent that factory builds installs
 * InspectionResultsCCMModule alongside everything the parent component provides.
 */
package app.database;

import com.elrato.android.inspectionresults.di.InspectionResultsCCMModule;
import com.elrato.android.inspectionresults.presentation.ui.fragments.InspectionResultsCCMFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = InspectionResultsCCMFragmentModule.InspectionResultsCCMFragmentSubcomponent.class)
public abstract class InspectionResultsCCMFragmentModule {

    @Binds
    @IntoMap
    @ClassKey(InspectionResultsCCMFragment.class)
    public abstract AndroidInjector.Factory<?> bindInspectionResultsCCMFragmentInjector(
            InspectionResultsCCMFragmentModule.InspectionResultsCCMFragmentSubcomponent.Factory builder);

    /**
     * InspectionResultsCCMModule is confined here; its bindings cannot be injected elsewhere in
     * the parent graph.
     */
    @Subcomponent(modules = InspectionResultsCCMModule.class)
    public interface InspectionResultsCCMFragmentSubcomponent extends AndroidInjector<InspectionResultsCCMFragment> {
        /**
         * create binds the fragment itself into the subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InspectionResultsCCMFragment> {
        }
    }
}
