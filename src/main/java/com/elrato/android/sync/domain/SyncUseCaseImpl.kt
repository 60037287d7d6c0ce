/*
 * Implements SyncUseCase, holding the SyncRepository that SyncModule passes in.
 */
package com.elrato.android.sync.domain

import com.elrato.android.sync.data.repo.SyncRepository

class SyncUseCaseImpl constructor(
    private val mSyncRepository: SyncRepository
) : SyncUseCase {

}
