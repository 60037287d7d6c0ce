/*
 * Registers AddEditAssetManagementFragment in dagger.android's class-keyed injector map, so the
 * framework can find this fragment's factory by its class and build a subcomponent that fills the
 * fragment's injected fields.
 */
package app.database;

import com.elrato.android.assetmanagement.presentation.ui.fragments.AddEditAssetManagementFragment;

import app.di4.AddEditAssetManagementModule;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AddEditAssetManagementFragmentModule.AddEditAssetManagementFragmentSubcomponent.class)
public abstract class AddEditAssetManagementFragmentModule {

  /**
   * The factory argument is the nested Subcomponent.Factory, which Dagger implements itself; this
   * method only exposes it under the wildcard type that the map's values share.
   */
  @Binds
  @IntoMap
  @ClassKey(AddEditAssetManagementFragment.class)
  public abstract AndroidInjector.Factory<?> bindAddEditAssetManagementFragmentInjectorFactory(
      AddEditAssetManagementFragmentSubcomponent.AddEditAssetManagementFragmentSubcomponentFactory factory);

  /**
   * AddEditAssetManagementModule is installed only here, so its bindings are reachable while
   * injecting this fragment but not from the parent component.
   */
  @Subcomponent(
      modules = {
          AddEditAssetManagementModule.class
      }
  )
  public interface AddEditAssetManagementFragmentSubcomponent extends
      AndroidInjector<AddEditAssetManagementFragment> {

    @Subcomponent.Factory
    public interface AddEditAssetManagementFragmentSubcomponentFactory extends
        AndroidInjector.Factory<AddEditAssetManagementFragment> {

    }
  }
}
