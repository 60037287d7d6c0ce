/*
 * Lets dagger.android inject DocumentPreviewActivity by binding its subcomponent factory into the
 * injector map under the activity's class; the dispatcher uses that entry to create the
 * subcomponent.
 */
package app.database;

import com.elrato.android.utils.DocumentPreviewActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DocumentPreviewActivityModule.DocumentPreviewActivitySubcomponent.class)
public abstract class DocumentPreviewActivityModule {
    /**
     * No modules are listed, so only the activity instance and the parent's bindings are available
     * here.
     */
    @Subcomponent
    public interface DocumentPreviewActivitySubcomponent extends AndroidInjector<DocumentPreviewActivity> {
        @Subcomponent.Factory
        interface DocumentPreviewActivitySubcomponentFactory
                extends AndroidInjector.Factory<DocumentPreviewActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(DocumentPreviewActivity.class)
    public abstract AndroidInjector.Factory<?> bindDocumentPreviewActivityInjectorFactory(DocumentPreviewActivitySubcomponent.DocumentPreviewActivitySubcomponentFactory factory);
}
