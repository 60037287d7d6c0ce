package app.callbacks

/**
 * Reports the outcome of an asset operation; any argument may be null.
 */
interface AssetCallback {
    fun onSuccess(id : String?, projectAssetId : String?)
    fun onFailure(msg : String?)
}
