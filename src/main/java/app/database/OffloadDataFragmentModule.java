/*
 * Provides dagger-android's injector for OffloadDataFragment: a subcomponent that installs
 * OffloadDataModule, reached through a factory stored in the class-keyed injector map.
 */
package app.database;

import com.elrato.android.dynamicforms.forms.di.OffloadDataModule;
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.OffloadDataFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OffloadDataFragmentModule.OffloadDataFragmentSubcomponent.class)
public abstract class OffloadDataFragmentModule {

	@Binds
	@IntoMap
	@ClassKey(OffloadDataFragment.class)
	public abstract AndroidInjector.Factory<?> bindOffloadDataFragmentInjectorFactory
			(OffloadDataFragmentSubcomponent.OffloadDataFragmentSubcomponentFactory factory);

	@Subcomponent(modules = OffloadDataModule.class)
	public interface OffloadDataFragmentSubcomponent
			extends AndroidInjector<OffloadDataFragment> {

		@Subcomponent.Factory
		interface OffloadDataFragmentSubcomponentFactory
				extends AndroidInjector.Factory<OffloadDataFragment> {
		}
	}
}
