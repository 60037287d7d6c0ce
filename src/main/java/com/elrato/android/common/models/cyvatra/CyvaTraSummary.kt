package com.elrato.android.common.models.cyvatra

import models.AssetRegisterSummary

/**
 * The asset-register summary under the name the task screens use: getSummary hands on what
 * LocalDataSource.getMasterData reads.
 */
typealias CyvaTraSummary = AssetRegisterSummary
