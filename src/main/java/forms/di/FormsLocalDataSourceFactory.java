package forms.di;

import com.elrato.android.database.dao.forms.RalneRixDao;
import com.elrato.android.database.dao.forms.WorkingFormDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import I4.c_2;

import forms.repository.FormsRepository;

import response.ResponseHandler;

/**
 * Supplies the FormsRepository binding by passing both DAOs and the response handler to the
 * module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FormsLocalDataSourceFactory implements Factory<FormsRepository> {
  public final RalneRixModule module;

  public final c_2<RalneRixDao> ralneRixDaoProvider;

  public final c_2<WorkingFormDao> workingFormDaoProvider;

  public final c_2<ResponseHandler> responseHandlerProvider;

  public FormsLocalDataSourceFactory(RalneRixModule module,
      c_2<RalneRixDao> ralneRixDaoProvider,
      c_2<WorkingFormDao> workingFormDaoProvider,
      c_2<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.ralneRixDaoProvider = ralneRixDaoProvider;
    this.workingFormDaoProvider = workingFormDaoProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public FormsRepository get() {
    // Each call pulls all three dependencies again and calls the module again; this factory holds
    // no instance.
    return provideInstance(module, ralneRixDaoProvider.get(), workingFormDaoProvider.get(), responseHandlerProvider.get());
  }

  public static FormsLocalDataSourceFactory create(RalneRixModule module,
      c_2<RalneRixDao> ralneRixDaoProvider,
      c_2<WorkingFormDao> workingFormDaoProvider,
      c_2<ResponseHandler> responseHandlerProvider) {
    return new FormsLocalDataSourceFactory(module, ralneRixDaoProvider, workingFormDaoProvider, responseHandlerProvider);
  }

  public static FormsRepository provideInstance(RalneRixModule module,
      RalneRixDao ralneRixDao, WorkingFormDao workingFormDao,
      ResponseHandler responseHandler) {
    // A null from provideFormsLocalDataSource fails here with an exception, so consumers never
    // receive a null repository.
    return Preconditions.checkNotNullFromProvides(module.provideFormsLocalDataSource(ralneRixDao, workingFormDao, responseHandler));
  }
}
