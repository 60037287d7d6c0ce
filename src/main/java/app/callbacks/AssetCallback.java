package app.callbacks;

/**
 * Reports the outcome of an asset operation; any argument may be null.
 * Declared in Java so that Kotlin implementations may take the arguments as nullable or not.
 */
public interface AssetCallback {
    void onSuccess(String id, String projectAssetId);

    void onFailure(String msg);
}
