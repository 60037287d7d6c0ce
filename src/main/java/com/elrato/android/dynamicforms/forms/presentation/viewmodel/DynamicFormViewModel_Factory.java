/*
 * Builds DynamicFormViewModel objects from a DynamicFormUseCase provider and an
 * InspectionResultsUseCase provider. get() asks each provider for one instance and passes both to
 * newInstance, which calls the view model's constructor. The class caches nothing, so each get()
 * returns a new view model unless the caller wraps this factory in something that memoizes, as the
 * fragment injectors do with DoubleCheck.lazy.
 */
package com.elrato.android.dynamicforms.forms.presentation.viewmodel;

import javax.inject.Provider;

import com.elrato.android.dynamicforms.forms.domain.DynamicFormUseCase;
import com.elrato.android.inspectionresults.domain.InspectionResultsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DynamicFormViewModel_Factory implements Factory<DynamicFormViewModel> {
  /**
   * Called on every get(); whether it returns a shared or a new use case depends on how that
   * provider was built.
   */
  private final Provider<DynamicFormUseCase> mDynamicFormUseCaseProvider;

  private final Provider<InspectionResultsUseCase> mInspectionResultsUseCaseProvider;

  public DynamicFormViewModel_Factory(Provider<DynamicFormUseCase> mDynamicFormUseCaseProvider,
      Provider<InspectionResultsUseCase> mInspectionResultsUseCaseProvider) {
    this.mDynamicFormUseCaseProvider = mDynamicFormUseCaseProvider;
    this.mInspectionResultsUseCaseProvider = mInspectionResultsUseCaseProvider;
  }

  @Override
  public DynamicFormViewModel get() {
    // Java evaluates arguments left to right, so the DynamicFormUseCase is obtained before the
    // InspectionResultsUseCase.
    return newInstance(mDynamicFormUseCaseProvider.get(), mInspectionResultsUseCaseProvider.get());
  }

  public static DynamicFormViewModel_Factory create(
      Provider<DynamicFormUseCase> mDynamicFormUseCaseProvider,
      Provider<InspectionResultsUseCase> mInspectionResultsUseCaseProvider) {
    return new DynamicFormViewModel_Factory(mDynamicFormUseCaseProvider, mInspectionResultsUseCaseProvider);
  }

  /**
   * Static path for callers that already hold both use cases; it bypasses the providers and just
   * invokes the constructor.
   */
  public static DynamicFormViewModel newInstance(DynamicFormUseCase mDynamicFormUseCase,
      InspectionResultsUseCase mInspectionResultsUseCase) {
    return new DynamicFormViewModel(mDynamicFormUseCase, mInspectionResultsUseCase);
  }
}
