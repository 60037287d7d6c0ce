package app.uploadqueue.di;

import app.uploadqueue.UploadQueueLocalDataSource;
import com.elrato.android.database.dao.DocumentDao;
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao;
import com.elrato.android.database.dao.forms.FormDocumentDao;
import com.elrato.android.database.dao.forms.InspectionResultDocumentDao;
import com.elrato.android.database.dao.forms.PipelineSubmittedInspectionDocumentDao;
import com.elrato.android.database.dao.forms.WorkingFormDao;
import com.elrato.android.database.dao.taskmanagement.TaskDao;
import di.Provider2;
import response.ResponseHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata make this an unqualified binding. The module method runs
 * again on every get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UploadQueueLocalDataSourceFactory implements Factory<UploadQueueLocalDataSource> {
  public final UploadQueueModule module;

  public final Provider2<PipelineSubmittedInspectionDocumentDao> pipelineSubmittedInspectionDocumentDaoProvider;

  public final Provider2<DocumentDao> documentDaoProvider;

  public final Provider2<CyvaTraCCDao> cyvaTraCCDaoProvider;

  public final Provider2<TaskDao> taskDaoProvider;

  public final Provider2<WorkingFormDao> workingFormDaoProvider;

  public final Provider2<FormDocumentDao> formDocumentDaoProvider;

  public final Provider2<InspectionResultDocumentDao> inspectionResultDocumentDaoProvider;

  public final Provider2<ResponseHandler> responseHandlerProvider;

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public UploadQueueLocalDataSourceFactory(UploadQueueModule module,
      Provider2<PipelineSubmittedInspectionDocumentDao> pipelineSubmittedInspectionDocumentDaoProvider,
      Provider2<DocumentDao> documentDaoProvider,
      Provider2<CyvaTraCCDao> cyvaTraCCDaoProvider,
      Provider2<TaskDao> taskDaoProvider, Provider2<WorkingFormDao> workingFormDaoProvider,
      Provider2<FormDocumentDao> formDocumentDaoProvider,
      Provider2<InspectionResultDocumentDao> inspectionResultDocumentDaoProvider,
      Provider2<ResponseHandler> responseHandlerProvider) {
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
    // Arguments are evaluated left to right. If one provider throws, the later providers are never
    // queried and the module is not called.
    return provideLocalDataSource(module, pipelineSubmittedInspectionDocumentDaoProvider.get(), documentDaoProvider.get(), cyvaTraCCDaoProvider.get(), taskDaoProvider.get(), workingFormDaoProvider.get(), formDocumentDaoProvider.get(), inspectionResultDocumentDaoProvider.get(), responseHandlerProvider.get());
  }

  /**
   * Same as calling the constructor; it adds no checks of its own.
   */
  public static UploadQueueLocalDataSourceFactory create(UploadQueueModule module,
      Provider2<PipelineSubmittedInspectionDocumentDao> pipelineSubmittedInspectionDocumentDaoProvider,
      Provider2<DocumentDao> documentDaoProvider,
      Provider2<CyvaTraCCDao> cyvaTraCCDaoProvider,
      Provider2<TaskDao> taskDaoProvider, Provider2<WorkingFormDao> workingFormDaoProvider,
      Provider2<FormDocumentDao> formDocumentDaoProvider,
      Provider2<InspectionResultDocumentDao> inspectionResultDocumentDaoProvider,
      Provider2<ResponseHandler> responseHandlerProvider) {
    return new UploadQueueLocalDataSourceFactory(module, pipelineSubmittedInspectionDocumentDaoProvider, documentDaoProvider, cyvaTraCCDaoProvider, taskDaoProvider, workingFormDaoProvider, formDocumentDaoProvider, inspectionResultDocumentDaoProvider, responseHandlerProvider);
  }

  /**
   * Callable without a factory instance when the DAOs and handler are already at hand.
   */
  public static UploadQueueLocalDataSource provideLocalDataSource(UploadQueueModule instance,
      PipelineSubmittedInspectionDocumentDao pipelineSubmittedInspectionDocumentDao,
      DocumentDao documentDao, CyvaTraCCDao cyvaTraCCDao, TaskDao taskDao,
      WorkingFormDao workingFormDao, FormDocumentDao formDocumentDao,
      InspectionResultDocumentDao inspectionResultDocumentDao,
      ResponseHandler responseHandler) {
    // If the module returns null, this throws NullPointerException instead of passing null on to
    // the repository binding.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadQueueLocalDataSource(pipelineSubmittedInspectionDocumentDao, documentDao, cyvaTraCCDao, taskDao, workingFormDao, formDocumentDao, inspectionResultDocumentDao, responseHandler));
  }
}
