/*
 * Extension on SyncService that writes one chunk of CyvaTraSEFeatures into the service's
 * appDatabase. It passes the step, category id and insert flag to insertList unchanged.
 */
package com.elrato.android.sync.services

import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.database.utils.CyvaTraUtils

internal fun SyncService.saveCyvaTraSEChunk(
        cyvaTraUtils: CyvaTraUtils<CyvaTraSEFeatures>,
        chunk: List<CyvaTraSEFeatures>,
        syncStep: String?,
        assetCategoryId: String?,
        shouldInsertList: Boolean
) {
    cyvaTraUtils.insertList(appDatabase, chunk, syncStep, assetCategoryId, shouldInsertList)
}
