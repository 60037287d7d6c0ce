/*
 * Declares the suspending source that loads a working-form summary for one asset category.
 */
package data.lannerio

import app.forms.LanneRioSummary
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource

interface WorkingFormDataSource {
    suspend fun fetchLanneRio(assetCategoryId: String): Resource<GlobalResponse<LanneRioSummary>>
}
