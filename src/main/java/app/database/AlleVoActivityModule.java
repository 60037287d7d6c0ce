/*
 * Ties AlleVoActivity to a subcomponent that installs no modules, so every field it injects must
 * be satisfied by bindings inherited from the parent component.
 */
package app.database;

import com.elrato.android.allevo.presentation.ui.activities.AlleVoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lets AlleVoActivity be injected through the class-keyed injector map.
 */
@dagger.Module(subcomponents = AlleVoActivityModule.AlleVoActivitySubcomponent.class)
public abstract class AlleVoActivityModule {
    @Binds
    @IntoMap
    @ClassKey(AlleVoActivity.class)
    public abstract AndroidInjector.Factory<?> bindAlleVoActivityInjectorFactory(
            AlleVoActivitySubcomponent.AlleVoActivitySubcomponentFactory factory);

    @Subcomponent(modules = {})
    public interface AlleVoActivitySubcomponent extends AndroidInjector<AlleVoActivity> {
        // Written without public, but as a member of an interface it is implicitly public and
        // static, so the binding method above can still name it.
        @Subcomponent.Factory
        interface AlleVoActivitySubcomponentFactory extends AndroidInjector.Factory<AlleVoActivity> {

        }
    }
}
