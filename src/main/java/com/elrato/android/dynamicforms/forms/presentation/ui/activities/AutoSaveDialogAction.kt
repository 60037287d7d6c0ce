/*
 * Saves the current form and then leaves the screen: run launches the save on the activity's
 * lifecycle scope, waits for it, then presses back.
 */
package com.elrato.android.dynamicforms.forms.presentation.ui.activities

import androidx.lifecycle.lifecycleScope
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.DynamicFormFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class AutoSaveDialogAction(private val activity: DynamicFormActivity,private var isFormDraft: Ref.BooleanRef) {

    suspend fun run() {
        activity.lifecycleScope.launch {
            (activity.currentFragment as DynamicFormFragment).also {
                // Casting throws if the current fragment is not a DynamicFormFragment, and a null
                // isLocal or isEdit counts as false.
                val workingFormModel = (activity.currentFragment as DynamicFormFragment).dynamicForm?.getWorkingFormModel(
                    (activity.currentFragment as DynamicFormFragment).formResponseData?.workingForm?.isLocal == true,
                    (activity.currentFragment as DynamicFormFragment).isEdit == true,
                    isFormDraft.element
                )
                it.saveInspectionAndForm(workingFormModel)
            }
        }.join()

        // The join above makes the save finish before the screen is left.
        activity.onBackPressed()
    }

}
