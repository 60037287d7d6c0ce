/*
 * Builds WKCheckListModel objects from an InspectionResultsUseCase. It works the same way as the
 * inspection results view model factory: get pulls the use case from the provider, and newInstance
 * passes it to the constructor. Both factories draw on the same use case type.
 */
package com.elrato.android.inspectionresults.presentation.viewmodel;

import javax.inject.Provider;

import com.elrato.android.inspectionresults.domain.InspectionResultsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WKCheckListModel_Factory implements Factory<WKCheckListModel> {
  private final Provider<InspectionResultsUseCase> mInspectionResultsUseCaseProvider;

  public WKCheckListModel_Factory(
      Provider<InspectionResultsUseCase> mInspectionResultsUseCaseProvider) {
    this.mInspectionResultsUseCaseProvider = mInspectionResultsUseCaseProvider;
  }

  @Override
  public WKCheckListModel get() {
    // A new WKCheckListModel is built on each call, with the use case the provider supplies at
    // that moment.
    return newInstance(mInspectionResultsUseCaseProvider.get());
  }

  public static WKCheckListModel_Factory create(
      Provider<InspectionResultsUseCase> mInspectionResultsUseCaseProvider) {
    return new WKCheckListModel_Factory(mInspectionResultsUseCaseProvider);
  }

  public static WKCheckListModel newInstance(InspectionResultsUseCase mInspectionResultsUseCase) {
    return new WKCheckListModel(mInspectionResultsUseCase);
  }
}
