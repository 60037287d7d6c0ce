/*
 * Empty final class with no members; it holds no state or behavior.
 */
package com.elrato.android.inspectionresults.presentation.ui.adapters;

public final class InspectionResultsViewHolder {
}
