/*
 * Holds a SyncUseCase supplied through an injected constructor and adds no members of its own.
 */
package com.elrato.android.sync.presentation.viewmodel

import app.base.BaseViewModel
import com.elrato.android.sync.domain.SyncUseCase
import javax.inject.Inject

class SyncViewModel @Inject constructor(private val mSyncUseCase: SyncUseCase) : BaseViewModel()
