/*
 * Registers UploadQueueActivity for Dagger Android injection, keying its subcomponent Factory on
 * the activity's class in the injector map.
 */
package app.database;

import com.elrato.android.uploadqueue.presentation.ui.activities.UploadQueueActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UploadQueueActivityModule.UploadQueueActivitySubcomponent.class)
public abstract class UploadQueueActivityModule {

    @Binds
    @IntoMap
    @ClassKey(UploadQueueActivity.class)
    public abstract AndroidInjector.Factory<?> bindUploadQueueActivityInjector(
            UploadQueueActivitySubcomponent.Factory builder);

    /**
     * With no modules of its own, this subcomponent serves the activity only what the parent
     * component binds.
     */
    @Subcomponent
    public interface UploadQueueActivitySubcomponent extends
            AndroidInjector<UploadQueueActivity> {

        /**
         * create binds the activity instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UploadQueueActivity> {
        }
    }

}
