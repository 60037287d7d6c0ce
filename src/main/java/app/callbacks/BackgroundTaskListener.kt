/*
 * Callbacks that BackgroundExecutor.execute calls before, during and after background work.
 */
package app.callbacks

interface BackgroundTaskListener {
    fun onPreExecute()
    fun onPostExecute()
    fun doInBackground()
}
