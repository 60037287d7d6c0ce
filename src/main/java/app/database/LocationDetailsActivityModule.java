/*
 * Lets dagger.android inject LocationDetailsActivity via a class-keyed subcomponent factory; the
 * subcomponent adds no modules, so every dependency must come from the parent component.
 */
package app.database;

import com.elrato.android.assetmanagement.presentation.ui.activities.LocationDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LocationDetailsActivityModule.LocationDetailsActivitySubcomponent.class)
public abstract class LocationDetailsActivityModule {
    @Binds
    @IntoMap
    @ClassKey(LocationDetailsActivity.class)
    public abstract AndroidInjector.Factory<?> bindLocationDetailsActivityInjectorFactory(
            LocationDetailsActivitySubcomponent.LocationDetailsActivitySubcomponentFactory factory);

    /**
     * A new subcomponent is made each time the factory's inherited create(activity) runs, and it
     * injects just that one activity instance.
     */
    @Subcomponent(modules = {})
    public interface LocationDetailsActivitySubcomponent extends AndroidInjector<LocationDetailsActivity> {
        @Subcomponent.Factory
        interface LocationDetailsActivitySubcomponentFactory extends AndroidInjector.Factory<LocationDetailsActivity> {
        }
    }
}
