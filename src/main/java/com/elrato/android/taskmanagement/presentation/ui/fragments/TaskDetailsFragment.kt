package com.elrato.android.taskmanagement.presentation.ui.fragments

import android.app.Activity
import app.callbacks.DropdownItemClickListener
import com.elrato.android.common.models.DropdownFilter
import com.elrato.android.common.models.taskmanagement.TaskItem

class TaskDetailsFragment {  class TaskDetailsDropdownListener(
    private val activity: Activity,
    private val fragment: TaskDetailsFragment,
    private val item: TaskItem
) : DropdownItemClickListener {
    override fun onItemClicked(dropDownFilter: DropdownFilter) {
        // Only the entry whose tag equals this string resource opens the delete dialog; other
        // entries are ignored.
        if (dropDownFilter.tag == activity.getString(2131886909)) {
            fragment.showDeleteDialog(item)
        }
    }
}
}
