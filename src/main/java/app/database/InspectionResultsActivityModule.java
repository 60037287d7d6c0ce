/*
 * Hooks InspectionResultsActivity into dagger.android's class-keyed injector map; the subcomponent
 * behind the entry installs no modules and injects the activity from parent-component bindings
 * only.
 */
package app.database;

import com.elrato.android.inspectionresults.presentation.ui.activities.InspectionResultsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = InspectionResultsActivityModule.InspectionResultsActivitySubcomponent.class)
public abstract class InspectionResultsActivityModule {
    @Binds
    @IntoMap
    @ClassKey(InspectionResultsActivity.class)
    public abstract AndroidInjector.Factory<?> bindInspectionResultsActivityInjectorFactory(
            InspectionResultsActivitySubcomponent.InspectionResultsActivitySubcomponentFactory factory);

    /**
     * With modules empty, any binding the activity needs but the parent lacks surfaces as a Dagger
     * build error, not at runtime.
     */
    @Subcomponent(modules = {})
    public interface InspectionResultsActivitySubcomponent extends AndroidInjector<InspectionResultsActivity> {
        @Subcomponent.Factory
        interface InspectionResultsActivitySubcomponentFactory extends AndroidInjector.Factory<InspectionResultsActivity> {

        }
    }
}
