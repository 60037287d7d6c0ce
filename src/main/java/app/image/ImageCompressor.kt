/*
 * Shrinks an image by preparing a working file and running the configured compression steps in
 * order on the given coroutine context. It returns the file left by the last step.
 */
package app.image

import android.content.Context
import app.image.compression.CompressionConfig
import app.image.compression.applyDefaults
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageCompressor {
    suspend fun compress(
        context: Context,
        imageFile: File,
        coroutineContext: CoroutineContext = Dispatchers.IO,
        compressionPatch: CompressionConfig.() -> Unit = { applyDefaults() },
    ): File = withContext(coroutineContext) {
        // A caller's own patch replaces the default lambda, so applyDefaults runs only when no
        // patch is passed. A custom patch starts from a bare CompressionConfig.
        val compressionConfig: CompressionConfig = CompressionConfig().apply(compressionPatch)
        var compressedFile = AssetCouponViewHolder.prepareFile(context, imageFile)
        // Each step keeps processing the file until its condition is met
        compressionConfig.steps.forEach { step ->
            while (!step.isSatisfied(compressedFile)) {
                // Each pass feeds its output back into isSatisfied, and later steps start from
                // whatever file earlier steps produced.
                compressedFile = step.process(compressedFile)
            }
        }
        return@withContext compressedFile
    }
}
