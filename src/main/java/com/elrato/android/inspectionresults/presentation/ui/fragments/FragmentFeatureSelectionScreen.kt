package com.elrato.android.inspectionresults.presentation.ui.fragments

import androidx.fragment.app.Fragment

/**
 * The feature selection screen that InspectionResultsFragment's add-feature button prepares: it gets
 * the feature arguments and the fragment it reports to.
 */
class FragmentFeatureSelectionScreen : Fragment() {
    private var assignedFragment: Fragment? = null

    fun setAssignedFragment(fragment: Fragment) {
        assignedFragment = fragment
    }

    companion object {
        fun newInstance() = FragmentFeatureSelectionScreen()
    }
}
