/*
 * Runs a repeating auto-save: onResume starts a coroutine on the lifecycle scope that calls the
 * subclass's saveInspcetion, waits 3 seconds and loops until cancelled. onStop cancels the job and
 * clears the field, so the next onResume starts a fresh loop. onResume starts nothing while the
 * field is non-null.
 */
package app.base

import androidx.lifecycle.lifecycleScope
import com.elrato.android.utils.UtilsFun
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class AutoSaveFragment : BaseFragment() {


    fun CheckAutoSaveSettings() {
        UtilsFun.logDebug("courotineDebug", "CheckAutoSaveSettings: ")
        autoSaveInspectionJob = StartAutoiSaveing()
    }

    private var autoSaveInspectionJob: Job? = null
    fun StartAutoiSaveing(): Job {

        UtilsFun.logDebug("courotineDebug", "StartAutoiSaveing ")
        val job = lifecycleScope.launch {
            while (isActive) {
                UtilsFun.logDebug("courotineDebug", "is Active ")
                // Awaited before the delay, so saves never overlap and a slow save pushes the next
                // one later.
                saveInspcetion()
                delay(3000L) // Delay for 3 seconds
            }
        }
        return job
    }

    abstract suspend   fun saveInspcetion()

    override fun onResume() {
        UtilsFun.logDebug("courotineDebug", "onResume: base called  ")
        super.onResume()

        autoSaveInspectionJob?.let {
        } ?: run {
            CheckAutoSaveSettings()
            UtilsFun.logDebug("courotineDebug", "onResume: start again ")

        }
    }

    override fun onStop() {
        super.onStop()
        autoSaveInspectionJob?.cancel()
        autoSaveInspectionJob = null
        UtilsFun.logDebug("courotineDebug", "onStop canclled  ")
    }

    fun stopAutoSaveing() {
        // Cancelling and clearing the job lets the next onResume restart saving.
        onStop()
    }

}
