/*
 * Registers NotificationSettingsActivity in dagger.android's class-keyed injector map, pointing at
 * a subcomponent that installs no modules, so the activity is injected with parent-component
 * bindings only.
 */
package app.database;

import com.elrato.android.settings.presentation.ui.activities.NotificationSettingsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = NotificationSettingsActivityModule.NotificationSettingsActivitySubcomponent.class)
public abstract class NotificationSettingsActivityModule {
    /**
     * The argument is the nested Subcomponent.Factory, implemented by Dagger; this method just
     * exposes it under the wildcard type shared by all values in the injector map.
     */
    @Binds
    @IntoMap
    @ClassKey(NotificationSettingsActivity.class)
    public abstract AndroidInjector.Factory<?> bindNotificationSettingsActivityInjectorFactory(
            NotificationSettingsActivitySubcomponent.NotificationSettingsActivitySubcomponentFactory factory);

    @Subcomponent(modules = {})
    public interface NotificationSettingsActivitySubcomponent extends AndroidInjector<NotificationSettingsActivity> {
        @Subcomponent.Factory
        interface NotificationSettingsActivitySubcomponentFactory extends
                AndroidInjector.Factory<NotificationSettingsActivity> {

        }
    }
}
