/*
 * Registers DownloadQueueActivity with dagger.android's class-keyed injector map; its subcomponent
 * lists no modules, so the activity can be injected only with bindings inherited from the parent
 * component.
 */
package app.database;

import com.elrato.android.downloadqueue.presentation.ui.activities.DownloadQueueActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DownloadQueueActivityModule.DownloadQueueActivitySubcomponent.class)
public abstract class DownloadQueueActivityModule {
    @Binds
    @IntoMap
    @ClassKey(DownloadQueueActivity.class)
    public abstract AndroidInjector.Factory<?> bindDownloadQueueActivityInjectorFactory(
            DownloadQueueActivitySubcomponent.DownloadQueueActivitySubcomponentFactory factory);

    /**
     * The empty module list is valid: create(activity) still yields a subcomponent whose inject
     * fills the activity's fields from parent bindings.
     */
    @Subcomponent(modules = {})
    public interface DownloadQueueActivitySubcomponent extends AndroidInjector<DownloadQueueActivity> {
        @Subcomponent.Factory
        interface DownloadQueueActivitySubcomponentFactory extends AndroidInjector.Factory<DownloadQueueActivity> {

        }
    }
}
