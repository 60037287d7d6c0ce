/*
 * Registers RecorderActivity's injector. The @Binds method places the subcomponent Factory in
 * Dagger Android's map under the activity's class, and that subcomponent relies on the parent for
 * every binding.
 */
package app.database;

import com.elrato.android.recorder.presentation.ui.activities.RecorderActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RecorderActivityModule.RecorderActivitySubcomponent.class)
public abstract class RecorderActivityModule {

    /**
     * Matched on the activity's exact runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(RecorderActivity.class)
    public abstract AndroidInjector.Factory<?> bindRecorderActivityInjector(
            RecorderActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface RecorderActivitySubcomponent extends
            AndroidInjector<RecorderActivity> {

        /**
         * create binds the activity instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RecorderActivity> {
        }
    }

}
