package com.elrato.android.inspectionresults.presentation.ui.fragments

/**
 * Navigation arguments of InspectionResultsFragment. The screen reads its values from the
 * activity's intent, so it carries none.
 */
class InspectionResultsFragmentArgs
