/*
 * Dagger binding factory that builds an UploadQueueLocalDataSource from seven DAOs and a
 * ResponseHandler through DashboardModule.provideUploadQueueLocalDataSource. The same eight
 * dependencies flow in one fixed order through the constructor, create, get() and provideInstance,
 * ending at the module method. Every get() resolves all eight providers and calls the module
 * method again.
 */
package app.dashboard.di;

import javax.inject.Provider;
import response.ResponseHandler;
import app.uploadqueue.UploadQueueLocalDataSource;
import com.elrato.android.database.dao.DocumentDao;
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao;
import com.elrato.android.database.dao.forms.FormDocumentDao;
import com.elrato.android.database.dao.forms.InspectionResultDocumentDao;
import com.elrato.android.database.dao.forms.PipelineSubmittedInspectionDocumentDao;
import com.elrato.android.database.dao.forms.WorkingFormDao;
import com.elrato.android.database.dao.taskmanagement.TaskDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UploadQueueLocalDataSourceFactory implements Factory<UploadQueueLocalDataSource> {
  /**
   * Module instance whose provideUploadQueueLocalDataSource does the actual construction; the same
   * module is used on every call.
   */
  public final DashboardModule module;

  /**
   * One provider per dependency, in the same order as the module method's parameters; holding
   * providers rather than values means nothing is resolved until get().
   */
  public final Provider<PipelineSubmittedInspectionDocumentDao> pipelineSubmittedInspectionDocumentDaoProvider;

  public final Provider<DocumentDao> documentDaoProvider;

  public final Provider<CyvaTraCCDao> cyvaTraCCDaoProvider;

  public final Provider<TaskDao> taskDaoProvider;

  public final Provider<WorkingFormDao> workingFormDaoProvider;

  public final Provider<FormDocumentDao> formDocumentDaoProvider;

  public final Provider<InspectionResultDocumentDao> inspectionResultDocumentDaoProvider;

  public final Provider<ResponseHandler> responseHandlerProvider;

  /**
   * Only stores the providers; none is called here, so creating the factory touches none of the
   * DAOs.
   */
  public UploadQueueLocalDataSourceFactory(DashboardModule module,
      Provider<PipelineSubmittedInspectionDocumentDao> pipelineSubmittedInspectionDocumentDaoProvider,
      Provider<DocumentDao> documentDaoProvider,
      Provider<CyvaTraCCDao> cyvaTraCCDaoProvider, Provider<TaskDao> taskDaoProvider,
      Provider<WorkingFormDao> workingFormDaoProvider,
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
    // Providers are resolved left to right in the listed order on each call, and a provider that
    // throws stops construction before the module method runs.
    return provideInstance(module, pipelineSubmittedInspectionDocumentDaoProvider.get(), documentDaoProvider.get(), cyvaTraCCDaoProvider.get(), taskDaoProvider.get(), workingFormDaoProvider.get(), formDocumentDaoProvider.get(), inspectionResultDocumentDaoProvider.get(), responseHandlerProvider.get());
  }

  public static UploadQueueLocalDataSourceFactory create(DashboardModule module,
      Provider<PipelineSubmittedInspectionDocumentDao> pipelineSubmittedInspectionDocumentDaoProvider,
      Provider<DocumentDao> documentDaoProvider,
      Provider<CyvaTraCCDao> cyvaTraCCDaoProvider, Provider<TaskDao> taskDaoProvider,
      Provider<WorkingFormDao> workingFormDaoProvider,
      Provider<FormDocumentDao> formDocumentDaoProvider,
      Provider<InspectionResultDocumentDao> inspectionResultDocumentDaoProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    // Same argument order as the constructor; this static form is what the component calls.
    return new UploadQueueLocalDataSourceFactory(module, pipelineSubmittedInspectionDocumentDaoProvider, documentDaoProvider, cyvaTraCCDaoProvider, taskDaoProvider, workingFormDaoProvider, formDocumentDaoProvider, inspectionResultDocumentDaoProvider, responseHandlerProvider);
  }

  /**
   * Static form usable with already resolved DAOs and handler, bypassing the providers.
   */
  public static UploadQueueLocalDataSource provideInstance(DashboardModule instance,
      PipelineSubmittedInspectionDocumentDao PipelineSubmittedInspectionDocumentDao,
      DocumentDao documentDao, CyvaTraCCDao cyvaTraCCDao, TaskDao taskDao,
      WorkingFormDao workingFormDao, FormDocumentDao formDocumentDao,
      InspectionResultDocumentDao inspectionResultDocumentDao, ResponseHandler responseHandler) {
    // The capitalised first parameter is a variable named like its type; inside this expression it
    // refers to the DAO value. A null result from the module method fails with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadQueueLocalDataSource(PipelineSubmittedInspectionDocumentDao, documentDao, cyvaTraCCDao, taskDao, workingFormDao, formDocumentDao, inspectionResultDocumentDao, responseHandler));
  }
}
