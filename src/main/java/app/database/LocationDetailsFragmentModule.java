/*
 * Supplies dagger-android with an injector for LocationDetailsFragment, stored under the
 * fragment's class in the injector-factory map.
 */
package app.database;

import app.di4.LocationDetailsModule;

import com.elrato.android.assetmanagement.presentation.ui.fragments.LocationDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LocationDetailsFragmentModule.LocationDetailsFragmentSubcomponent.class)
public abstract class LocationDetailsFragmentModule {

	@Binds
	@IntoMap
	@ClassKey(LocationDetailsFragment.class)
	public abstract AndroidInjector.Factory<?> bindLocationDetailsFragmentInjectorFactory
			(LocationDetailsFragmentSubcomponent.LocationDetailsFragmentSubcomponentFactory factory);

	/**
	 * Installs LocationDetailsModule, whose bindings are reachable only while injecting this
	 * fragment, together with the parent component's bindings.
	 */
	@Subcomponent(modules = LocationDetailsModule.class)
	public interface LocationDetailsFragmentSubcomponent
			extends AndroidInjector<LocationDetailsFragment> {

		/**
		 * create(fragment) takes the fragment instance and binds it into the new subcomponent's
		 * graph.
		 */
		@Subcomponent.Factory
		interface LocationDetailsFragmentSubcomponentFactory
				extends AndroidInjector.Factory<LocationDetailsFragment> {
		}
	}
}
