/*
 * Builds an UploadQueueLocalDataSource for dependency injection from seven DAOs and a
 * ResponseHandler, each supplied through its own Provider. Each get() call resolves every provider
 * once, in constructor order, then hands the results to the static provideLocalDataSource. That
 * method calls the module's provideUploadQueueLocalDataSource and rejects a null result. The
 * factory keeps no cache, so whether repeated get() calls share one instance is decided by the
 * module and the providers, not here. The create method and the public constructor wire the
 * factory up in the same way.
 */
package app.uploadqueue.di;

import app.uploadqueue.UploadQueueLocalDataSource;
import com.elrato.android.database.dao.DocumentDao;
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao;
import com.elrato.android.database.dao.forms.FormDocumentDao;
import com.elrato.android.database.dao.forms.InspectionResultDocumentDao;
import com.elrato.android.database.dao.forms.PipelineSubmittedInspectionDocumentDao;
import com.elrato.android.database.dao.forms.WorkingFormDao;
import com.elrato.android.database.dao.taskmanagement.TaskDao;
import javax.inject.Provider;
import response.ResponseHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UploadQueueLocalDataSourceFactory implements Factory<UploadQueueLocalDataSource> {
  /**
   * Module whose provide method actually builds the data source; get() passes it to the static
   * provideLocalDataSource as the receiver.
   */
  public final UploadQueueModule module;

  public final Provider<PipelineSubmittedInspectionDocumentDao> pipelineSubmittedInspectionDocumentDaoProvider;

  public final Provider<DocumentDao> documentDaoProvider;

  public final Provider<CyvaTraCCDao> cyvaTraCCDaoProvider;

  public final Provider<TaskDao> taskDaoProvider;

  public final Provider<WorkingFormDao> workingFormDaoProvider;

  public final Provider<FormDocumentDao> formDocumentDaoProvider;

  public final Provider<InspectionResultDocumentDao> inspectionResultDocumentDaoProvider;

  public final Provider<ResponseHandler> responseHandlerProvider;

  /**
   * Only stores the providers without calling them, so no dependency is resolved until get() runs;
   * no argument is checked for null here.
   */
  public UploadQueueLocalDataSourceFactory(UploadQueueModule module,
      Provider<PipelineSubmittedInspectionDocumentDao> pipelineSubmittedInspectionDocumentDaoProvider,
      Provider<DocumentDao> documentDaoProvider,
      Provider<CyvaTraCCDao> cyvaTraCCDaoProvider,
      Provider<TaskDao> taskDaoProvider, Provider<WorkingFormDao> workingFormDaoProvider,
      Provider<FormDocumentDao> formDocumentDaoProvider,
      Provider<InspectionResultDocumentDao> inspectionResultDocumentDaoProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.pipelineSubmittedInspectionDocumentDaoProvider = pipelineSubmittedInspectionDocumentDaoProvider;
    this.documentDaoProvider = documentDaoProvider;
    this.cyvaTraCCDaoProvider = cyvaTraCCDaoProvider;
    this.taskDaoProvider = taskDaoProvider;
    this.workingFormDaoProvider = workingFormDaoProvider;
    this.formDocumentDaoProvider = formDocumentDaoProvider;
    this.inspectionResultDocumentDaoProvider = inspectionResultDocumentDaoProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public UploadQueueLocalDataSource get() {
    // Arguments are evaluated left to right, so if one provider throws, the providers after it are
    // never called and the module is never reached.
    return provideLocalDataSource(module, pipelineSubmittedInspectionDocumentDaoProvider.get(), documentDaoProvider.get(), cyvaTraCCDaoProvider.get(), taskDaoProvider.get(), workingFormDaoProvider.get(), formDocumentDaoProvider.get(), inspectionResultDocumentDaoProvider.get(), responseHandlerProvider.get());
  }

  /**
   * Static entry point that does exactly what the constructor does, with no extra checks on its
   * arguments.
   */
  public static UploadQueueLocalDataSourceFactory create(UploadQueueModule module,
      Provider<PipelineSubmittedInspectionDocumentDao> pipelineSubmittedInspectionDocumentDaoProvider,
      Provider<DocumentDao> documentDaoProvider,
      Provider<CyvaTraCCDao> cyvaTraCCDaoProvider,
      Provider<TaskDao> taskDaoProvider, Provider<WorkingFormDao> workingFormDaoProvider,
      Provider<FormDocumentDao> formDocumentDaoProvider,
      Provider<InspectionResultDocumentDao> inspectionResultDocumentDaoProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new UploadQueueLocalDataSourceFactory(module, pipelineSubmittedInspectionDocumentDaoProvider, documentDaoProvider, cyvaTraCCDaoProvider, taskDaoProvider, workingFormDaoProvider, formDocumentDaoProvider, inspectionResultDocumentDaoProvider, responseHandlerProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build the data source without creating
   * a factory instance.
   */
  public static UploadQueueLocalDataSource provideLocalDataSource(UploadQueueModule instance,
      PipelineSubmittedInspectionDocumentDao pipelineSubmittedInspectionDocumentDao,
      DocumentDao documentDao, CyvaTraCCDao cyvaTraCCDao, TaskDao taskDao,
      WorkingFormDao workingFormDao, FormDocumentDao formDocumentDao,
      InspectionResultDocumentDao inspectionResultDocumentDao,
      ResponseHandler responseHandler) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never hands back a null data source.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadQueueLocalDataSource(pipelineSubmittedInspectionDocumentDao, documentDao, cyvaTraCCDao, taskDao, workingFormDao, formDocumentDao, inspectionResultDocumentDao, responseHandler));
  }
}
