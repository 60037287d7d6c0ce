/*
 * Makes FeedbackActivity injectable by dagger.android: its class keys a subcomponent factory, and
 * the subcomponent, having no modules, resolves dependencies from the parent component alone.
 */
package app.database;

import com.elrato.android.settings.presentation.ui.activities.FeedbackActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FeedbackActivityModule.FeedbackActivitySubcomponent.class)
public abstract class FeedbackActivityModule {

  @Binds
  @IntoMap
  @ClassKey(FeedbackActivity.class)
  public abstract AndroidInjector.Factory<?> bindFeedbackActivityInjectorFactory(
      FeedbackActivitySubcomponent.FeedbackActivitySubcomponentFactory factory);

  @Subcomponent(
      modules = {}
  )
  public interface FeedbackActivitySubcomponent extends AndroidInjector<FeedbackActivity> {

    // Inherits create(activity) from AndroidInjector.Factory; each call makes a new subcomponent
    // for the given activity instance.
    @Subcomponent.Factory
    interface FeedbackActivitySubcomponentFactory extends
        AndroidInjector.Factory<FeedbackActivity> {

    }
  }
}
