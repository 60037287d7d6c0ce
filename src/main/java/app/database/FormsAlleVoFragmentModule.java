package app.database;

import com.elrato.android.dynamicforms.forms.di.FormsAlleVoModule;
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.FormsAlleVoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FormsAlleVoFragmentModule.FormsAlleVoFragmentSubcomponent.class)
public abstract class FormsAlleVoFragmentModule {

    /**
     * If the parent component omits this module, FormsAlleVoFragment finds no injector
     * factory and throws at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(FormsAlleVoFragment.class)
    public abstract AndroidInjector.Factory<?> bindFormsAlleVoFragmentInjector(
            FormsAlleVoFragmentModule.FormsAlleVoFragmentSubcomponent.Factory builder);

    /**
     * FormsAlleVoModule is confined to this subcomponent and is separate from
     * AlleVoModule's bindings.
     */
    @Subcomponent(modules = FormsAlleVoModule.class)
    public interface FormsAlleVoFragmentSubcomponent extends AndroidInjector<FormsAlleVoFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FormsAlleVoFragment> {
        }
    }
}
