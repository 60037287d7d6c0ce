/*
 * Registers PrintPreviewActivity for Dagger Android injection through a class-keyed subcomponent
 * Factory whose subcomponent has no modules.
 */
package app.database;

import com.elrato.android.utils.PrintPreviewActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PrintPreviewActivityModule.PrintPreviewActivitySubcomponent.class)
public abstract class PrintPreviewActivityModule {
    /**
     * Duplicate keys in one component fail the build; subclasses get no injector from this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(PrintPreviewActivity.class)
    public abstract AndroidInjector.Factory<?> bindPrintPreviewActivityInjector(
            PrintPreviewActivityModule.PrintPreviewActivitySubcomponent.Factory builder);

    /**
     * Only parent bindings are available here.
     */
    @Subcomponent
    public interface PrintPreviewActivitySubcomponent extends AndroidInjector<PrintPreviewActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrintPreviewActivity> {
        }
    }
}
