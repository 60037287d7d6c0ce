/*
 * Makes FeedbackFragment injectable via Dagger Android. The Factory bound under its class key
 * builds a subcomponent with FeedbackSettingsModule whenever the fragment requests injection.
 */
package app.database;

import app.settings.di.FeedbackSettingsModule;

import com.elrato.android.settings.presentation.ui.fragments.FeedbackFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FeedbackFragmentModule.FeedbackFragmentSubcomponent.class)
public abstract class FeedbackFragmentModule {
    @Binds
    @IntoMap
    @ClassKey(FeedbackFragment.class)
    public abstract AndroidInjector.Factory<?> bindFeedbackFragmentInjector(
            FeedbackFragmentModule.FeedbackFragmentSubcomponent.Factory builder);

    /**
     * FeedbackSettingsModule is reachable only inside this subcomponent; parent bindings are
     * inherited.
     */
    @Subcomponent(modules = FeedbackSettingsModule.class)
    public interface FeedbackFragmentSubcomponent extends AndroidInjector<FeedbackFragment> {
        /**
         * create receives the fragment and binds it as an instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FeedbackFragment> {
        }
    }
}
