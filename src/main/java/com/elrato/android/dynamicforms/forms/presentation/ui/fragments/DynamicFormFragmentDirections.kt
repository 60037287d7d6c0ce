/*
 * Builds the NavDirections that lead from DynamicFormFragment to the features fragment, carrying
 * the features array as its only argument.
 */
package com.elrato.android.dynamicforms.forms.presentation.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elrato.android.R
import java.io.Serializable

/**
 * The navigation actions of DynamicFormFragment, in the form the Safe Args plugin generates them.
 */
class DynamicFormFragmentDirections private constructor() {
    private data class ActionDynamicFormFragmentToDynamicFormFeaturesFragment(
        val features: Array<out Any?>?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_dynamicFormFragment_to_dynamicFormFeaturesFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The array is stored as a Serializable under the key "features". A Kotlin array is a
            // Java array, which implements Serializable, so the cast holds, and a null array
            // stores null.
            result.putSerializable("features", features as Serializable?)
            return result
        }
    }

    companion object {
        fun actionDynamicFormFragmentToDynamicFormFeaturesFragment(features: Array<out Any?>?): NavDirections =
            ActionDynamicFormFragmentToDynamicFormFeaturesFragment(features)
    }
}
