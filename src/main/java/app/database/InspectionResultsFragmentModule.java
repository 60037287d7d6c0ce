/*
 * Wires member injection for InspectionResultsFragment through dagger-android. A factory for a
 * per-fragment subcomponent is added to the class-keyed injector map, and injecting the fragment
 * creates that subcomponent and calls its inject.
 */
package app.database;

import com.elrato.android.inspectionresults.di.InspectionResultsModule;
import com.elrato.android.inspectionresults.presentation.ui.fragments.InspectionResultsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InspectionResultsFragmentModule.InspectionResultsFragmentSubcomponent.class)
public abstract class InspectionResultsFragmentModule {

	@Binds
	@IntoMap
	@ClassKey(InspectionResultsFragment.class)
	public abstract AndroidInjector.Factory<?> bindInspectionResultsFragmentInjectorFactory(
			InspectionResultsFragmentSubcomponent.InspectionResultsFragmentSubcomponentFactory factory);

	/**
	 * Bindings from InspectionResultsModule are visible only inside this subcomponent, alongside
	 * those of the parent component.
	 */
	@Subcomponent(modules = InspectionResultsModule.class)
	public interface InspectionResultsFragmentSubcomponent
			extends AndroidInjector<InspectionResultsFragment> {
		@Subcomponent.Factory
		interface InspectionResultsFragmentSubcomponentFactory
				extends AndroidInjector.Factory<InspectionResultsFragment> {
		}
	}
}
