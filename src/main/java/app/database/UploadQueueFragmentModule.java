/*
 * Makes UploadQueueFragment injectable through dagger.android. A class-keyed map entry points to
 * this subcomponent's factory, and the subcomponent adds UploadQueueModule to the parent's
 * bindings.
 */
package app.database;

import com.elrato.android.uploadqueue.presentation.ui.fragments.UploadQueueFragment;

import app.uploadqueue.di.UploadQueueModule;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UploadQueueFragmentModule.UploadQueueFragmentSubcomponent.class)
public abstract class UploadQueueFragmentModule {
    /**
     * UploadQueueModule's bindings are confined to this subcomponent, so other injectors in the
     * parent graph cannot use them.
     */
    @Subcomponent(modules = UploadQueueModule.class)
    public interface UploadQueueFragmentSubcomponent extends AndroidInjector<UploadQueueFragment> {
        @Subcomponent.Factory
        interface UploadQueueFragmentSubcomponentFactory
                extends AndroidInjector.Factory<UploadQueueFragment> {
        }
    }

    /**
     * It is keyed by the fragment class, which the dispatcher matches at injection time.
     */
    @Binds
    @IntoMap
    @ClassKey(UploadQueueFragment.class)
    public abstract AndroidInjector.Factory<?> bindUploadQueueFragmentInjectorFactory(UploadQueueFragmentSubcomponent.UploadQueueFragmentSubcomponentFactory factory);
}
