/*
 * Contributes an injector factory for AssetDetailsActivity, keyed by its class, so dagger.android
 * can build a subcomponent and inject the activity's fields when injection is requested.
 */
package app.database;

import com.elrato.android.assetmanagement.presentation.ui.activities.AssetDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AssetDetailsActivityModule.AssetDetailsActivitySubcomponent.class)
public abstract class AssetDetailsActivityModule {
    @Subcomponent
    public interface AssetDetailsActivitySubcomponent extends AndroidInjector<AssetDetailsActivity> {
        @Subcomponent.Factory
        interface AssetDetailsActivitySubcomponentFactory
                extends AndroidInjector.Factory<AssetDetailsActivity> {
        }
    }

    /**
     * The wildcard return type matches the map's value type, so entries for different activity
     * classes share one map.
     */
    @Binds
    @IntoMap
    @ClassKey(AssetDetailsActivity.class)
    public abstract AndroidInjector.Factory<?> bindAssetDetailsActivityInjectorFactory(AssetDetailsActivitySubcomponent.AssetDetailsActivitySubcomponentFactory factory);
}
