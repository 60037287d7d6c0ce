/*
 * Forwards both LanneRioRepository calls unchanged to the AssetCategoryRepository it is given,
 * adding no state or mapping of its own.
 */
package app.lannerio.repository

import app.assetcategory.AssetCategoryRepository

class LanneRioRepositoryImpl(private val mLanneRioRepository: AssetCategoryRepository) :
    LanneRioRepository {
    override fun getLanneRio(assetCategoryId: String) =
        mLanneRioRepository.fetchAssetCategory(assetCategoryId)

    override fun cancelRequest() {
        mLanneRioRepository.cancelRequest()
    }


}
