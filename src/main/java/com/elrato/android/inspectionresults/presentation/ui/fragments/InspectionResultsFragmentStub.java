/*
 * Empty final class with no members; it holds no state or behavior.
 */
package com.elrato.android.inspectionresults.presentation.ui.fragments;

public final class InspectionResultsFragmentStub {
}
