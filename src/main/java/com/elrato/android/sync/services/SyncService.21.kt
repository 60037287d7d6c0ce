package com.elrato.android.sync.services

import android.app.Service
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.taskmanagement.TaskItem
import com.elrato.android.database.AppDatabase
import com.elrato.android.database.dao.forms.WorkingFormDao
import com.elrato.android.dynamicforms.forms.utils.JsonFormDataUtils
import com.elrato.android.sync.config.SyncModel
import app.task.TaskOperations

class SyncService : Service() {

    /**
     * While this is null, both update methods do nothing and no form is touched.
     */
    private var appDatabase: AppDatabase? = null

    // Rewrites the stored JSON of every working form whose data mentions the old project asset id.
    fun updateWorkingFormProjectAssetIdsForMisc(oldProjectAssetId: String?, newProjectAssetId: String?, assetCategorySlug: String?) {
        // SQL LIKE pattern matching the id anywhere in the form data
        val formSql = "%$oldProjectAssetId%"

        // The LIKE match only selects candidate forms; a form is rewritten only when the util
        // returns non-null JSON, so candidates it leaves as null keep their stored data.
        appDatabase?.workingFormDao()?.getWorkingFromByProjectAssetIds(formSql, assetCategorySlug)?.forEachIndexed { _, workingForm ->
            JsonFormDataUtils.changeProjectAssetIdsForMisc(workingForm.jsonFormData, oldProjectAssetId, newProjectAssetId)?.let {
                appDatabase?.workingFormDao()?.updateWorkingFormJsonFormData(it, workingForm.id.toString())
            }
        }
    }

    // Rewrites the stored JSON of every working form whose data mentions the old sampling id.
    fun updateWorkingFormSamplingIds(oldId: String?, newId: String?, assetCategorySlug: String?) {
        // SQL LIKE pattern matching the id anywhere in the form data
        val formSql = "%$oldId%"

        // The same rule applies here: a null result from changeSamplingIds leaves that form's
        // stored JSON as it was.
        appDatabase?.workingFormDao()?.getWorkingFromBySamplingId(formSql, assetCategorySlug)?.forEachIndexed { _, workingForm ->
            JsonFormDataUtils.changeSamplingIds(workingForm.jsonFormData, oldId, newId)?.let {
                appDatabase?.workingFormDao()?.updateWorkingFormJsonFormData(it, workingForm.id.toString())
            }
        }
    }

    private fun rejectTask(currentSyncModel: SyncModel, tasktoReject: TaskItem) {
        // The callback gets the same task, this service and the current sync model.
        val callback = RejectTaskCallback(tasktoReject, this, currentSyncModel)
        TaskOperations.reject(this, tasktoReject, callback)
    }
}
