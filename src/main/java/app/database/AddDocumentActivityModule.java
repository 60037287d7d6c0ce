/*
 * Lets dagger.android inject AddDocumentActivity. The subcomponent's factory is placed in the
 * injector map under the activity's class, and a lookup on that class creates the subcomponent
 * that fills the activity's fields.
 */
package app.database;

import com.elrato.android.assetmanagement.presentation.ui.activities.AddDocumentActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AddDocumentActivityModule.AddDocumentActivitySubcomponent.class)
public abstract class AddDocumentActivityModule {
    /**
     * It declares no modules, so its graph holds the activity instance plus whatever the parent
     * component exposes.
     */
    @Subcomponent
    public interface AddDocumentActivitySubcomponent extends AndroidInjector<AddDocumentActivity> {
        @Subcomponent.Factory
        interface AddDocumentActivitySubcomponentFactory
                extends AndroidInjector.Factory<AddDocumentActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(AddDocumentActivity.class)
    public abstract AndroidInjector.Factory<?> bindAddDocumentActivityInjectorFactory(AddDocumentActivitySubcomponent.AddDocumentActivitySubcomponentFactory factory);
}
