package app.dashboard.di;

import I4.c_2;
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

/**
 * Gathers seven DAOs and a response handler for the upload queue's local source. It is unscoped,
 * so each get() calls the module again.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UploadQueueLocalDataSourceFactory implements Factory<UploadQueueLocalDataSource> {
  public final DashboardModule module;

  public final c_2<PipelineSubmittedInspectionDocumentDao> pipelineSubmittedInspectionDocumentDaoProvider;

  public final c_2<DocumentDao> documentDaoProvider;

  public final c_2<CyvaTraCCDao> cyvaTraCCDaoProvider;

  public final c_2<TaskDao> taskDaoProvider;

  public final c_2<WorkingFormDao> workingFormDaoProvider;

  public final c_2<FormDocumentDao> formDocumentDaoProvider;

  public final c_2<InspectionResultDocumentDao> inspectionResultDocumentDaoProvider;

  public final c_2<ResponseHandler> responseHandlerProvider;

  /**
   * Providers are stored as given. A null provider is not checked here and only fails when get()
   * runs.
   */
  public UploadQueueLocalDataSourceFactory(DashboardModule module,
      c_2<PipelineSubmittedInspectionDocumentDao> pipelineSubmittedInspectionDocumentDaoProvider,
      c_2<DocumentDao> documentDaoProvider,
      c_2<CyvaTraCCDao> cyvaTraCCDaoProvider, c_2<TaskDao> taskDaoProvider,
      c_2<WorkingFormDao> workingFormDaoProvider,
      c_2<FormDocumentDao> formDocumentDaoProvider,
      c_2<InspectionResultDocumentDao> inspectionResultDocumentDaoProvider,
      c_2<ResponseHandler> responseHandlerProvider) {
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
    // All eight providers are resolved in order before the module runs. If one throws, the later
    // ones are not asked and nothing is built.
    return provideInstance(module, pipelineSubmittedInspectionDocumentDaoProvider.get(), documentDaoProvider.get(), cyvaTraCCDaoProvider.get(), taskDaoProvider.get(), workingFormDaoProvider.get(), formDocumentDaoProvider.get(), inspectionResultDocumentDaoProvider.get(), responseHandlerProvider.get());
  }

  public static UploadQueueLocalDataSourceFactory create(DashboardModule module,
      c_2<PipelineSubmittedInspectionDocumentDao> pipelineSubmittedInspectionDocumentDaoProvider,
      c_2<DocumentDao> documentDaoProvider,
      c_2<CyvaTraCCDao> cyvaTraCCDaoProvider, c_2<TaskDao> taskDaoProvider,
      c_2<WorkingFormDao> workingFormDaoProvider,
      c_2<FormDocumentDao> formDocumentDaoProvider,
      c_2<InspectionResultDocumentDao> inspectionResultDocumentDaoProvider,
      c_2<ResponseHandler> responseHandlerProvider) {
    return new UploadQueueLocalDataSourceFactory(module, pipelineSubmittedInspectionDocumentDaoProvider, documentDaoProvider, cyvaTraCCDaoProvider, taskDaoProvider, workingFormDaoProvider, formDocumentDaoProvider, inspectionResultDocumentDaoProvider, responseHandlerProvider);
  }

  /**
   * Each DAO parameter has a distinct type, so a swapped argument fails to compile. The first
   * parameter shares its type's name, and in expressions that name means the variable.
   */
  public static UploadQueueLocalDataSource provideInstance(DashboardModule instance,
      PipelineSubmittedInspectionDocumentDao PipelineSubmittedInspectionDocumentDao,
      DocumentDao documentDao, CyvaTraCCDao cyvaTraCCDao, TaskDao taskDao,
      WorkingFormDao workingFormDao, FormDocumentDao formDocumentDao,
      InspectionResultDocumentDao inspectionResultDocumentDao, ResponseHandler responseHandler) {
    // A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadQueueLocalDataSource(PipelineSubmittedInspectionDocumentDao, documentDao, cyvaTraCCDao, taskDao, workingFormDao, formDocumentDao, inspectionResultDocumentDao, responseHandler));
  }
}
