/*
 * Registers how dagger-android injects AddEditAssetManagementActivity: the binding below puts a
 * subcomponent factory into a class-keyed map. When the activity asks to be injected, that factory
 * is looked up, the subcomponent is created, and it fills the activity's @Inject members.
 */
package app.database;

import com.elrato.android.assetmanagement.presentation.ui.activities.AddEditAssetManagementActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AddEditAssetManagementActivityModule.AddEditAssetManagementActivitySubcomponent.class)
public abstract class AddEditAssetManagementActivityModule {

	@Binds
	@IntoMap
	@ClassKey(AddEditAssetManagementActivity.class)
	public abstract AndroidInjector.Factory<?> bindAddEditAssetManagementActivityInjectorFactory
			(AddEditAssetManagementActivitySubcomponent.AddEditAssetManagementActivitySubcomponentFactory factory);

	/**
	 * Declares no modules of its own, so every dependency of the activity must come from the
	 * parent component.
	 */
	@Subcomponent
	public interface AddEditAssetManagementActivitySubcomponent extends
			AndroidInjector<AddEditAssetManagementActivity> {

		@Subcomponent.Factory
		interface AddEditAssetManagementActivitySubcomponentFactory
				extends AndroidInjector.Factory<AddEditAssetManagementActivity> {
		}
	}
}
