/*
 * Runs a BackgroundTaskListener's callbacks in order: onPreExecute on the calling thread,
 * doInBackground on a new single-thread executor, then onPostExecute posted to the activity's UI
 * thread. A null activity skips onPostExecute, and a null listener turns every step into a no-op.
 */
package app.callbacks

import android.app.Activity

import java.util.concurrent.Executors

class BackgroundExecutor {
    companion object {
        @JvmStatic
        fun doInBackgroundAndPost(
                backgroundExecutorListener: BackgroundTaskListener?,
                activity: Activity?
        ) {
            backgroundExecutorListener?.doInBackground()
            activity?.runOnUiThread {
                notifyFinished(backgroundExecutorListener)
            }
        }

        @JvmStatic
        fun notifyFinished(backgroundExecutorListener: BackgroundTaskListener?) {
            backgroundExecutorListener?.onPostExecute()
        }

        fun execute(
                context: Activity?,
                backgroundExecutorListener: BackgroundTaskListener?,
        ) {
            backgroundExecutorListener?.onPreExecute()
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                doInBackgroundAndPost(backgroundExecutorListener, context)
            }
            // Shutdown still lets the one queued task run, then releases its thread.
            executor.shutdown()
        }
    }
}
