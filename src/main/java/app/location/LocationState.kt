/*
 * Two values the location preferences store by name and read back.
 */
package app.location

enum class LocationState {
    STARTED,
    STOPPED
}
