/*
 * Gives AssetDetailsFragment its own injector: the class-keyed map entry leads to a subcomponent
 * factory, and each subcomponent created injects one fragment using AssetDetailsModule together
 * with the parent component's bindings.
 */
package app.database;

import com.elrato.android.assetmanagement.presentation.ui.fragments.AssetDetailsFragment;

import app.di4.AssetDetailsModule;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AssetDetailsFragmentModule.AssetDetailsFragmentSubcomponent.class)
public abstract class AssetDetailsFragmentModule {

  @Binds
  @IntoMap
  @ClassKey(AssetDetailsFragment.class)
  public abstract AndroidInjector.Factory<?> bindAssetDetailsFragmentInjectorFactory(
      AssetDetailsFragmentSubcomponent.AssetDetailsFragmentSubcomponentFactory factory);

  /**
   * Bindings from AssetDetailsModule live only in this subcomponent; other screens in the parent
   * component cannot see them.
   */
  @Subcomponent(
      modules = {
          AssetDetailsModule.class
      }
  )
  public interface AssetDetailsFragmentSubcomponent extends AndroidInjector<AssetDetailsFragment> {

    @Subcomponent.Factory
    public interface AssetDetailsFragmentSubcomponentFactory extends
        AndroidInjector.Factory<AssetDetailsFragment> {

    }
  }
}
