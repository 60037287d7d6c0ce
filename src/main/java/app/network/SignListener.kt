/*
 * Callback pair: onSign receives a Base64 string, and onCancel receives nothing.
 */
package app.network

interface SignListener {
    fun onSign(base64: String)
    fun onCancel()
}
