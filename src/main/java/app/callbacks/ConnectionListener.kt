/*
 * Callback pair through which NetworkMonitor reports the overall connectivity state.
 */
package app.callbacks

interface ConnectionListener {
    fun onConnected()
    fun onDisconnected()
}
