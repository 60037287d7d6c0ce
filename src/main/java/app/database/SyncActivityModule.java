/*
 * Registers SyncActivity for Dagger Android injection by binding its subcomponent Factory into the
 * injector map under the activity's class.
 */
package app.database;

import com.elrato.android.sync.presentation.ui.SyncActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SyncActivityModule.SyncActivitySubcomponent.class)
public abstract class SyncActivityModule {

    @Binds
    @IntoMap
    @ClassKey(SyncActivity.class)
    public abstract AndroidInjector.Factory<?> bindSyncActivityInjector(
            SyncActivityModule.SyncActivitySubcomponent.Factory builder);

    /**
     * Declares no modules, so injection relies entirely on parent bindings.
     */
    @Subcomponent
    public interface SyncActivitySubcomponent extends
            AndroidInjector<SyncActivity> {
        /**
         * create binds the activity instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SyncActivity> {
        }
    }
}
