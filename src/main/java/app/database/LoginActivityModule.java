/*
 * Registers LoginActivity's injector factory under its class in dagger.android's map; the
 * subcomponent lists no modules and draws all bindings from the parent component.
 */
package app.database;

import com.elrato.android.login.presentation.ui.activities.LoginActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LoginActivityModule.LoginActivitySubcomponent.class)
public abstract class LoginActivityModule {

  /**
   * Dagger supplies the nested factory and files it under LoginActivity.class; duplicating that
   * key in another module would fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  public abstract AndroidInjector.Factory<?> bindLoginActivityInjectorFactory(
      LoginActivitySubcomponent.LoginActivitySubcomponentFactory factory);

  @Subcomponent(
      modules = {
      }
  )
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

    @Subcomponent.Factory
    interface LoginActivitySubcomponentFactory extends AndroidInjector.Factory<LoginActivity> {

    }
  }
}
