/*
 * Dagger factory that wraps a FormsRepository into a FormRepository through
 * RalneRixModule.provideFormsRepository. Each get reads the stored provider and calls the module
 * again, since nothing is cached here.
 */
package forms.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import forms.repository.FormsRepository;
import forms.repository2.FormRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FormsRepositoryFactory implements Factory<FormRepository> {
  public final RalneRixModule module;

  /**
   * Supplies the FormsRepository type, the same type FormsLocalDataSourceFactory produces, despite
   * the local data source name.
   */
  public final Provider<FormsRepository> ralneRixLocalDataSourceProvider;

  public FormsRepositoryFactory(RalneRixModule module,
      Provider<FormsRepository> ralneRixLocalDataSourceProvider) {
    this.module = module;
    this.ralneRixLocalDataSourceProvider = ralneRixLocalDataSourceProvider;
  }

  @Override
  public FormRepository get() {
    return provideInstance(module, ralneRixLocalDataSourceProvider.get());
  }

  public static FormsRepositoryFactory create(RalneRixModule module,
      Provider<FormsRepository> ralneRixLocalDataSourceProvider) {
    return new FormsRepositoryFactory(module, ralneRixLocalDataSourceProvider);
  }

  public static FormRepository provideInstance(RalneRixModule module,
      FormsRepository ralneRixLocalDataSource) {
    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFormsRepository(ralneRixLocalDataSource));
  }
}
