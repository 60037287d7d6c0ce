/*
 * Registers AssetManagementActivity with dagger.android. The factory bound below is stored in a
 * map keyed by the activity class and creates the subcomponent that injects the activity.
 */
package app.database;

import com.elrato.android.assetmanagement.presentation.ui.activities.AssetManagementActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AssetManagementActivityModule.AssetManagementActivitySubcomponent.class)
public abstract class AssetManagementActivityModule {
    /**
     * The subcomponent lists no modules, so it adds no bindings beyond the activity instance given
     * to its factory.
     */
    @Subcomponent
    public interface AssetManagementActivitySubcomponent extends AndroidInjector<AssetManagementActivity> {
        @Subcomponent.Factory
        interface AssetManagementActivitySubcomponentFactory
                extends AndroidInjector.Factory<AssetManagementActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(AssetManagementActivity.class)
    public abstract AndroidInjector.Factory<?> bindAssetManagementActivityInjectorFactory(AssetManagementActivitySubcomponent.AssetManagementActivitySubcomponentFactory factory);
}
