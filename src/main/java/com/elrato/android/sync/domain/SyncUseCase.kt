/*
 * Sync use case contract with no members; SyncModule binds it to SyncUseCaseImpl.
 */
package com.elrato.android.sync.domain

interface SyncUseCase {
}
