/*
 * Declares a repository contract that returns observable asset category results and lets callers
 * cancel requests still in flight.
 */
package app.assetcategory

import androidx.lifecycle.MutableLiveData
import app.forms.LanneRioSummary
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource

interface AssetCategoryRepository {

    fun fetchAssetCategory(
            assetCategoryId: String
    ): MutableLiveData<Resource<GlobalResponse<LanneRioSummary>>>

    fun cancelRequest()
}
