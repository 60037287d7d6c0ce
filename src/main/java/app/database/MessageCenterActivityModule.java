/*
 * Makes MessageCenterActivity injectable through dagger.android: its class keys a subcomponent
 * factory, and the subcomponent, with no modules, resolves all dependencies from the parent
 * component.
 */
package app.database;

import com.elrato.android.messagecenter.presentation.ui.activities.MessageCenterActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MessageCenterActivityModule.MessageCenterActivitySubcomponent.class)
public abstract class MessageCenterActivityModule {

  @Binds
  @IntoMap
  @ClassKey(MessageCenterActivity.class)
  public abstract AndroidInjector.Factory<?> bindMessageCenterActivityInjectorFactory(
      MessageCenterActivitySubcomponent.MessageCenterActivitySubcomponentFactory factory);

  @Subcomponent(
      modules = {}
  )
  public interface MessageCenterActivitySubcomponent extends
      AndroidInjector<MessageCenterActivity> {

    // Implicitly public and static as an interface member; its inherited create(activity) yields a
    // fresh subcomponent on each call.
    @Subcomponent.Factory
    interface MessageCenterActivitySubcomponentFactory extends
        AndroidInjector.Factory<MessageCenterActivity> {

    }
  }
}
