/*
 * Adds SplashFragment to dagger-android's class-keyed injector map through a subcomponent that
 * installs SplashModule.
 */
package app.database;

import com.elrato.android.splash.presentation.ui.fragments.SplashFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import splash.di.SplashModule;

@Module(subcomponents = SplashFragmentModule.SplashFragmentSubcomponent.class)
public abstract class SplashFragmentModule {

	/**
	 * Keyed by the exact class SplashFragment.
	 */
	@Binds
	@IntoMap
	@ClassKey(SplashFragment.class)
	public abstract AndroidInjector.Factory<?> bindSplashFragmentInjectorFactory
			(SplashFragmentSubcomponent.SplashFragmentSubcomponentFactory factory);

	/**
	 * Created once per injection; bindings from SplashModule combine with the parent component's,
	 * and the fragment instance is bound too.
	 */
	@Subcomponent(modules = SplashModule.class)
	public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {

		@Subcomponent.Factory
		interface SplashFragmentSubcomponentFactory extends AndroidInjector.Factory<SplashFragment> {
		}
	}
}
