/*
 * Registers the PersonalDetailsFragment injector: one map entry under the fragment's class points
 * to a factory for a subcomponent that installs PersonalDetailsSettingsModule.
 */
package app.database;

import app.settings.di.PersonalDetailsSettingsModule;

import com.elrato.android.settings.presentation.ui.fragments.PersonalDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalDetailsFragmentModule.PersonalDetailsFragmentSubcomponent.class)
public abstract class PersonalDetailsFragmentModule {

	/**
	 * Contributes to the Map<Class<?>, AndroidInjector.Factory<?>> that the other injector modules
	 * in this package also add to.
	 */
	@Binds
	@IntoMap
	@ClassKey(PersonalDetailsFragment.class)
	public abstract AndroidInjector.Factory<?> bindPersonalDetailsFragmentInjectorFactory
			(PersonalDetailsFragmentSubcomponent.PersonalDetailsFragmentSubcomponentFactory factory);

	/**
	 * Inherits inject(fragment); the fragment instance passed to the factory is itself bound, so
	 * PersonalDetailsSettingsModule may depend on it.
	 */
	@Subcomponent(modules = PersonalDetailsSettingsModule.class)
	public interface PersonalDetailsFragmentSubcomponent
			extends AndroidInjector<PersonalDetailsFragment> {

		@Subcomponent.Factory
		interface PersonalDetailsFragmentSubcomponentFactory
				extends AndroidInjector.Factory<PersonalDetailsFragment> {
		}
	}
}
