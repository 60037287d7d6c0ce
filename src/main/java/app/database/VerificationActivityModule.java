/*
 * Makes VerificationActivity injectable through Dagger Android. Its class keys the subcomponent
 * Factory, and the resulting subcomponent has no modules.
 */
package app.database;

import com.elrato.android.verification.presentation.ui.activities.VerificationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = VerificationActivityModule.VerificationActivitySubcomponent.class)
public abstract class VerificationActivityModule {
    /**
     * Lookup is by exact runtime class; a subclass finds no injector, and injection throws.
     */
    @Binds
    @IntoMap
    @ClassKey(VerificationActivity.class)
    public abstract AndroidInjector.Factory<?> bindVerificationActivityInjector(
            VerificationActivityModule.VerificationActivitySubcomponent.Factory builder);

    /**
     * All dependencies come from the parent component.
     */
    @Subcomponent
    public interface VerificationActivitySubcomponent extends AndroidInjector<VerificationActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerificationActivity> {
        }
    }
}
