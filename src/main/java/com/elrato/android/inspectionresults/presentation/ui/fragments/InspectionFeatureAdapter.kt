package com.elrato.android.inspectionresults.presentation.ui.fragments

/**
 * The type of InspectionResultsFragment's adapter field; nothing reads that field, so it declares
 * no members.
 */
class InspectionFeatureAdapter
