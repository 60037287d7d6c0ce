/*
 * Registers an injector for MapsFragment with dagger-android, using a subcomponent that installs
 * MapsModule.
 */
package app.database;

import maps.di.MapsModule;

import com.elrato.android.maps.presentation.ui.fragments.MapsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MapsFragmentModule.MapsFragmentSubcomponent.class)
public abstract class MapsFragmentModule {

	/**
	 * Without this map entry, injecting MapsFragment through dagger-android fails at runtime
	 * because no factory is found for its class.
	 */
	@Binds
	@IntoMap
	@ClassKey(MapsFragment.class)
	public abstract AndroidInjector.Factory<?> bindMapsFragmentInjectorFactory
			(MapsFragmentSubcomponent.MapsFragmentSubcomponentFactory factory);

	@Subcomponent(modules = MapsModule.class)
	public interface MapsFragmentSubcomponent extends AndroidInjector<MapsFragment> {

		/**
		 * Its create(fragment) is what the map lookup calls.
		 */
		@Subcomponent.Factory
		interface MapsFragmentSubcomponentFactory extends AndroidInjector.Factory<MapsFragment> {
		}
	}
}
