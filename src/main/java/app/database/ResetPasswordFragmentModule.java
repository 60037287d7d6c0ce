/*
 * Registers ResetPasswordFragment's injector with dagger-android. Its subcomponent factory goes
 * into the class-keyed map, and the subcomponent installs ResetPasswordModule.
 */
package app.database;

import com.elrato.android.resetpassword.presentation.ui.fragments.ResetPasswordFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import resetpassword.di.ResetPasswordModule;

@Module(subcomponents = ResetPasswordFragmentModule.ResetPasswordFragmentSubcomponent.class)
public abstract class ResetPasswordFragmentModule {

	@Binds
	@IntoMap
	@ClassKey(ResetPasswordFragment.class)
	public abstract AndroidInjector.Factory<?> bindResetPasswordFragmentInjectorFactory(
			ResetPasswordFragmentSubcomponent.ResetPasswordFragmentSubcomponentFactory factory);

	@Subcomponent(modules = ResetPasswordModule.class)
	public interface ResetPasswordFragmentSubcomponent
			extends AndroidInjector<ResetPasswordFragment> {

		/**
		 * The fragment passed to create is bound inside the subcomponent.
		 */
		@Subcomponent.Factory
		interface ResetPasswordFragmentSubcomponentFactory
				extends AndroidInjector.Factory<ResetPasswordFragment> {
		}
	}
}
