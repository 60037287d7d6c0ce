/*
 * Lets dagger-android inject NotificationListFragment by binding a factory into the class-keyed
 * injector map; the subcomponent it builds has MessageCenterListModule installed.
 */
package app.database;

import app.fragments.NotificationListFragment;
import app.messagecenter.di.MessageCenterListModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AssetClassFragmentModule.AssetClassFragmentSubcomponent.class)
public abstract class AssetClassFragmentModule {

    /**
     * Keyed by NotificationListFragment, so injecting that fragment reaches this factory; binding
     * the same key in another module fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(NotificationListFragment.class)
    public abstract AndroidInjector.Factory<?> bindAssetClassFragmentInjectorFactory(
            AssetClassFragmentSubcomponent.AssetClassFragmentSubcomponentFactory factory);

    @Subcomponent(modules = MessageCenterListModule.class)
    public interface AssetClassFragmentSubcomponent extends AndroidInjector<NotificationListFragment> {

        @Subcomponent.Factory
        interface AssetClassFragmentSubcomponentFactory extends AndroidInjector.Factory<NotificationListFragment> {
        }
    }
}
