/*
 * Provides Dagger Android injection for DateSearchFragment by mapping its class to a subcomponent
 * factory; the resulting subcomponent installs MessageCenterModule.
 */
package app.database;

import app.fragments.DateSearchFragment;
import app.messagecenter.di.MessageCenterModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DateSearchFragmentModule.DateSearchFragmentSubcomponent.class)
public abstract class DateSearchFragmentModule {

    @Binds
    @IntoMap
    @ClassKey(DateSearchFragment.class)
    public abstract AndroidInjector.Factory<?> bindDateSearchFragmentInjector(
            DateSearchFragmentModule.DateSearchFragmentSubcomponent.Factory builder);

    /**
     * MessageCenterModule is installed here, so its bindings reach DateSearchFragment only through
     * this subcomponent, not the parent graph.
     */
    @Subcomponent(modules = MessageCenterModule.class)
    public interface DateSearchFragmentSubcomponent extends AndroidInjector<DateSearchFragment> {

        /**
         * create binds the fragment instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DateSearchFragment> {
        }
    }
}
