package com.elrato.android.sync.services

/**
 * Declares action for its service.
 *
 * @property START service will start
 * @property STOP service will stop.
 * @property RETRY service retry download
 * @property KILL service kill download.
 */
enum class Actions {
    /**
     * Reordering entries changes their ordinals; renaming changes what name and valueOf give.
     */
    START,
    STOP,
    RETRY,
    KILL
}
