/*
 * Matches the create-side pipeline listener for edited forms. For "vi_pipeline" forms, it parses
 * the local inspection_results and passes them with the server's result so that root-result
 * documents are updated or added. Unlike the create path, it never deletes the local form.
 */
package com.elrato.android.sync.services

import com.google.gson.Gson
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.inspectionresults.models.PiplineInpsectionResult
import app.callbacks.PipelineDataListener
import org.json.JSONObject

class EditFormPipelineDataListener(
    private val workingForm: WorkingForm?,
    private val syncService: SyncService
) : PipelineDataListener {
    override fun onPiplineComgingData(
        piplineInpsectionResult: PiplineInpsectionResult?,
        formId: String
    ) {
        if (workingForm?.categorySlug.equals(
                "vi_pipeline",
                ignoreCase = false
            )
        ) {

            // A null jsonFormData or a missing "inspection_results" key throws here, before any
            // documents are touched.
            val piplineInspection = JSONObject(workingForm!!.jsonFormData).get("inspection_results")
            val serPiplineInspection: PiplineInpsectionResult =
                Gson().fromJson(piplineInspection.toString(), PiplineInpsectionResult::class.java)

            syncService.updateOrAddDcomentsForRootIOnspectionResult(
                formId,
                piplineInpsectionResult?.id!!,
                serPiplineInspection,
                piplineInpsectionResult
            )
        }
    }
}
