/*
 * Lets dagger.android inject AddDocumentFragment: the map entry keyed by the fragment's class
 * points to a subcomponent factory, and each subcomponent it builds injects one fragment using
 * AddDocumentModule plus bindings inherited from the parent component.
 */
package app.database;

import com.elrato.android.assetmanagement.presentation.ui.fragments.AddDocumentFragment;

import app.di4.AddDocumentModule;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AddDocumentFragmentModule.AddDocumentFragmentSubcomponent.class)
public abstract class AddDocumentFragmentModule {

  /**
   * Dagger passes in the nested factory and stores it under AddDocumentFragment.class; a second
   * binding with that same key would fail the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(AddDocumentFragment.class)
  public abstract AndroidInjector.Factory<?> bindAddDocumentFragmentInjectorFactory(
      AddDocumentFragmentSubcomponent.AddDocumentFragmentSubcomponentFactory factory);

  @Subcomponent(
      modules = {
          AddDocumentModule.class
      }
  )
  public interface AddDocumentFragmentSubcomponent extends AndroidInjector<AddDocumentFragment> {

    @Subcomponent.Factory
    public interface AddDocumentFragmentSubcomponentFactory extends
        AndroidInjector.Factory<AddDocumentFragment> {

    }
  }
}
