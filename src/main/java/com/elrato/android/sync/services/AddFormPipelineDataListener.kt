/*
 * For "vi_pipeline" forms, reads inspection_results from the locally stored form JSON into a
 * PiplineInpsectionResult. It then hands that local result, together with the server's result, to
 * syncService so that documents are updated or added for the root inspection result. Once the
 * server has returned a non-zero form id, it deletes the local form.
 */
package com.elrato.android.sync.services

import com.google.gson.Gson
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.dynamicforms.forms.utils.FormUtils
import com.elrato.android.inspectionresults.models.PiplineInpsectionResult
import app.callbacks.PipelineDataListener
import org.json.JSONObject

class AddFormPipelineDataListener(
    private val workingForm: WorkingForm?,
    private val syncService: SyncService
) :
    PipelineDataListener {
    override fun onPiplineComgingData(
        piplineInpsectionResult: PiplineInpsectionResult?,
        formId: String
    ) {
        if (workingForm?.categorySlug.equals(
                "vi_pipeline",
                ignoreCase = false
            )
        ) {

            val piplineInspection = JSONObject(workingForm!!.jsonFormData).get("inspection_results")
            val serPiplineInspection: PiplineInpsectionResult =
                Gson().fromJson(piplineInspection.toString(), PiplineInpsectionResult::class.java)

            syncService.updateOrAddDcomentsForRootIOnspectionResult(
                formId,
                piplineInpsectionResult?.id!!,
                serPiplineInspection,
                piplineInpsectionResult
            )

            // formId must parse as an integer: "0" keeps the local form, any other number deletes
            // it, and non-numeric text throws NumberFormatException.
            if (formId.toInt() != 0) {
                FormUtils.deleteLocalForm(syncService, workingForm!!)
            }
        }
    }

}
