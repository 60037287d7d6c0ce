/*
 * Two-value download state; the preference helpers store it by its constant name.
 */
package app.download

enum class DownloadState {
    STARTED, STOPPED
}
