/*
 * Gives RalneRixActivity a subcomponent that installs no modules, so the activity's injected
 * fields can only be satisfied by bindings inherited from the parent component.
 */
package app.database;

import com.elrato.android.ralnerix.presentation.ui.activities.RalneRixActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Makes RalneRixActivity injectable via the class-keyed injector map.
 */
@dagger.Module(subcomponents = RalneRixActivityModule.RalneRixActivitySubcomponent.class)
public abstract class RalneRixActivityModule {

  @Binds
  @IntoMap
  @ClassKey(RalneRixActivity.class)
  public abstract AndroidInjector.Factory<?> bindRalneRixActivityInjectorFactory(
      RalneRixActivitySubcomponent.RalneRixActivitySubcomponentFactory factory);

  /**
   * Any binding missing from the parent is reported by Dagger at build time rather than at
   * injection.
   */
  @Subcomponent(
      modules = {}
  )
  public interface RalneRixActivitySubcomponent extends AndroidInjector<RalneRixActivity> {

    // Implicitly public and static as an interface member; the inherited create(activity) returns
    // a new subcomponent each call.
    @Subcomponent.Factory
    interface RalneRixActivitySubcomponentFactory extends
        AndroidInjector.Factory<RalneRixActivity> {

    }
  }
}
