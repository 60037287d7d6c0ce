/*
 * Declares the working-forms summary lookup, returned as observable LiveData, and a way to cancel
 * it.
 */
package app.lannerio.repository

import androidx.lifecycle.MutableLiveData
import app.forms.LanneRioSummary
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource

interface LanneRioRepository {
    fun getLanneRio(assetCategoryId: String): MutableLiveData<Resource<GlobalResponse<LanneRioSummary>>>

    fun cancelRequest()

}
