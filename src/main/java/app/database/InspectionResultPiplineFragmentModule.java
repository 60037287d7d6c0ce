/*
 * Registers InspectionResultPiplineFragment for Dagger Android injection by binding the
 * subcomponent Factory into the class-keyed injector map. The subcomponent it creates pulls in
 * InspectionResultPiplineModule for the fragment's dependencies.
 */
package app.database;

import com.elrato.android.inspectionresults.di.InspectionResultPiplineModule;
import com.elrato.android.inspectionresults.presentation.ui.fragments.InspectionResultPiplineFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = InspectionResultPiplineFragmentModule.InspectionResultPiplineFragmentSubcomponent.class)
public abstract class InspectionResultPiplineFragmentModule {

    /**
     * The key must be unique per component, and it matches only the exact fragment class.
     */
    @Binds
    @IntoMap
    @ClassKey(InspectionResultPiplineFragment.class)
    public abstract AndroidInjector.Factory<?> bindInspectionResultPiplineFragmentInjector(
            InspectionResultPiplineFragmentModule.InspectionResultPiplineFragmentSubcomponent.Factory builder);

    /**
     * InspectionResultPiplineModule bindings are not visible to the parent component.
     */
    @Subcomponent(modules = InspectionResultPiplineModule.class)
    public interface InspectionResultPiplineFragmentSubcomponent extends AndroidInjector<InspectionResultPiplineFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InspectionResultPiplineFragment> {
        }
    }
}
