/*
 * Adds DownloadQueueFragment to Dagger Android's injector map. The @Binds method exposes the
 * subcomponent Factory under the fragment's class key, and the subcomponent it builds draws on
 * DownloadQueueModule plus whatever the parent provides.
 */
package app.database;

import app.downloadqueue.di.DownloadQueueModule;

import com.elrato.android.downloadqueue.presentation.ui.fragments.DownloadQueueFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DownloadQueueFragmentModule.DownloadQueueFragmentSubcomponent.class)
public abstract class DownloadQueueFragmentModule {

    /**
     * A second binding for the same class key within one component is a build-time error.
     */
    @Binds
    @IntoMap
    @ClassKey(DownloadQueueFragment.class)
    public abstract AndroidInjector.Factory<?> bindDownloadQueueFragmentInjector(
            DownloadQueueFragmentModule.DownloadQueueFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = DownloadQueueModule.class)
    public interface DownloadQueueFragmentSubcomponent extends
            AndroidInjector<DownloadQueueFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DownloadQueueFragment> {
        }
    }

}
