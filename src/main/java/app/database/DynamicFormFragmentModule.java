/*
 * Connects DynamicFormFragment to Dagger Android. Its class keys the subcomponent Factory in the
 * injector map, and that subcomponent installs DynamicFormModule for the fragment's dependencies.
 */
package app.database;

import com.elrato.android.dynamicforms.forms.di.DynamicFormModule;
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.DynamicFormFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DynamicFormFragmentModule.DynamicFormFragmentSubcomponent.class)
public abstract class DynamicFormFragmentModule {

    @Binds
    @IntoMap
    @ClassKey(DynamicFormFragment.class)
    public abstract AndroidInjector.Factory<?> bindDynamicFormFragmentInjector(
            DynamicFormFragmentModule.DynamicFormFragmentSubcomponent.Factory builder);

    /**
     * Bindings from DynamicFormModule stay scoped to this subcomponent; the parent cannot depend
     * on them, though the subcomponent sees every parent binding.
     */
    @Subcomponent(modules = DynamicFormModule.class)
    public interface DynamicFormFragmentSubcomponent extends
            AndroidInjector<DynamicFormFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DynamicFormFragment> {
        }
    }

}
