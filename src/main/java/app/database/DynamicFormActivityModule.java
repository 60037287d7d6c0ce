/*
 * Lets dagger.android inject DynamicFormActivity through a subcomponent looked up by the
 * activity's class; since the subcomponent installs no modules, each dependency must already be
 * bound in the parent component.
 */
package app.database;

import com.elrato.android.dynamicforms.forms.presentation.ui.activities.DynamicFormActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DynamicFormActivityModule.DynamicFormActivitySubcomponent.class)
public abstract class DynamicFormActivityModule {

  @Binds
  @IntoMap
  @ClassKey(DynamicFormActivity.class)
  public abstract AndroidInjector.Factory<?> bindDynamicFormActivityInjectorFactory(
      DynamicFormActivitySubcomponent.DynamicFormActivitySubcomponentFactory factory);

  @Subcomponent(
      modules = {}
  )
  public interface DynamicFormActivitySubcomponent extends AndroidInjector<DynamicFormActivity> {

    // An interface member, so implicitly public and static even without the modifier; Dagger
    // generates its implementation.
    @Subcomponent.Factory
    interface DynamicFormActivitySubcomponentFactory extends
        AndroidInjector.Factory<DynamicFormActivity> {

    }
  }
}
