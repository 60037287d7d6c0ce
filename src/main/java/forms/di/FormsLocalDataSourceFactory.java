/*
 * Dagger factory that produces a FormsRepository by handing a RalneRixDao, a WorkingFormDao and a
 * ResponseHandler to RalneRixModule.provideFormsLocalDataSource. The providers are kept from
 * construction, and each get call reads all three and passes them to the static provideInstance.
 * get keeps no instance, so every call asks the module again, and the empty scope and qualifier
 * metadata record no scope or qualifier for this binding.
 */
package forms.di;

import com.elrato.android.database.dao.forms.RalneRixDao;
import com.elrato.android.database.dao.forms.WorkingFormDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import forms.repository.FormsRepository;

import response.ResponseHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FormsLocalDataSourceFactory implements Factory<FormsRepository> {
  public final RalneRixModule module;

  public final Provider<RalneRixDao> ralneRixDaoProvider;

  public final Provider<WorkingFormDao> workingFormDaoProvider;

  public final Provider<ResponseHandler> responseHandlerProvider;

  public FormsLocalDataSourceFactory(RalneRixModule module,
      Provider<RalneRixDao> ralneRixDaoProvider,
      Provider<WorkingFormDao> workingFormDaoProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.ralneRixDaoProvider = ralneRixDaoProvider;
    this.workingFormDaoProvider = workingFormDaoProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public FormsRepository get() {
    // Providers are read in parameter order, DAO, working-form DAO, then handler; an exception
    // from any of them stops the call before the module runs.
    return provideInstance(module, ralneRixDaoProvider.get(), workingFormDaoProvider.get(), responseHandlerProvider.get());
  }

  /**
   * Static creation point that does the same as the constructor.
   */
  public static FormsLocalDataSourceFactory create(RalneRixModule module,
      Provider<RalneRixDao> ralneRixDaoProvider,
      Provider<WorkingFormDao> workingFormDaoProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new FormsLocalDataSourceFactory(module, ralneRixDaoProvider, workingFormDaoProvider, responseHandlerProvider);
  }

  public static FormsRepository provideInstance(RalneRixModule module,
      RalneRixDao ralneRixDao, WorkingFormDao workingFormDao,
      ResponseHandler responseHandler) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so this
    // factory never hands out null.
    return Preconditions.checkNotNullFromProvides(module.provideFormsLocalDataSource(ralneRixDao, workingFormDao, responseHandler));
  }
}
