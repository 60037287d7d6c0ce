/*
 * Declares one suspending, paged lookup of AlleVo document registers for an asset category,
 * filtered by a search term and field.
 */
package app.document

import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.allevo.AlleVo
import common.resource.Resource

interface AlleVoSource {
    suspend fun fetchDocumentRegisters(assetCategoryId: String, start: Int, limit: Int,
                                       search: String, searchBy: String
    ): Resource<GlobalResponse<ArrayList<AlleVo>>>?
}
