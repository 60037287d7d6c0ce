/*
 * Binds the injector factory for NotificationSettingsFragment into dagger-android's class-keyed
 * map. Injecting the fragment then builds a subcomponent with NotificationSettingsModule installed
 * and runs its inject on the fragment.
 */
package app.database;

import app.settings.di.NotificationSettingsModule;

import com.elrato.android.settings.presentation.ui.fragments.NotificationSettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NotificationSettingsFragmentModule.NotificationSettingsFragmentSubcomponent.class)
public abstract class NotificationSettingsFragmentModule {

	/**
	 * The ClassKey decides which fragment class looks up this factory; it matches the factory's
	 * type argument, NotificationSettingsFragment.
	 */
	@Binds
	@IntoMap
	@ClassKey(NotificationSettingsFragment.class)
	public abstract AndroidInjector.Factory<?> bindNotificationSettingsFragmentInjectorFactory(
			NotificationSettingsFragmentSubcomponent.NotificationSettingsFragmentSubcomponentFactory factory);

	@Subcomponent(modules = NotificationSettingsModule.class)
	public interface NotificationSettingsFragmentSubcomponent
			extends AndroidInjector<NotificationSettingsFragment> {

		@Subcomponent.Factory
		interface NotificationSettingsFragmentSubcomponentFactory
				extends AndroidInjector.Factory<NotificationSettingsFragment> {
		}
	}
}
