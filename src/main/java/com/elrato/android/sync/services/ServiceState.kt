/*
 * States that setServiceState saves by name and getServiceState reads back.
 */
package com.elrato.android.sync.services

enum class ServiceState {
    STARTED,
    STOPPED,
    ERROR
}
