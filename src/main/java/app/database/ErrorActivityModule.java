/*
 * Adds ErrorActivity to dagger.android's class-keyed injector map, backed by a module-less
 * subcomponent that draws every dependency from the parent component.
 */
package app.database;

import com.elrato.android.error.presentation.ui.activities.ErrorActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ErrorActivityModule.ErrorActivitySubcomponent.class)
public abstract class ErrorActivityModule {
    /**
     * Dagger hands in the nested factory and stores it under ErrorActivity.class; a duplicate key
     * elsewhere would fail the build.
     */
    @Binds
    @IntoMap
    @ClassKey(ErrorActivity.class)
    public abstract AndroidInjector.Factory<?> bindErrorActivityInjectorFactory(
            ErrorActivitySubcomponent.ErrorActivitySubcomponentFactory factory);

    @Subcomponent(modules = {})
    public interface ErrorActivitySubcomponent extends AndroidInjector<ErrorActivity> {
        @Subcomponent.Factory
        interface ErrorActivitySubcomponentFactory extends AndroidInjector.Factory<ErrorActivity> {

        }
    }
}
