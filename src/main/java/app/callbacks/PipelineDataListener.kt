/*
 * Callback that hands over a possibly null PiplineInpsectionResult with a string id.
 */
package app.callbacks

import com.elrato.android.inspectionresults.models.PiplineInpsectionResult

interface PipelineDataListener {
    fun onPiplineComgingData(piplineInpsectionResult : PiplineInpsectionResult? , id : String)
}
