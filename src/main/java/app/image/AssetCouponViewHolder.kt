package app.image

import android.content.Context
import java.io.File

/**
 * Works on a copy in the cache folder, so compression never changes the source image.
 */
object AssetCouponViewHolder {
    fun prepareFile(context: Context, imageFile: File): File {
        val folder = File(context.cacheDir, "compressor").apply { mkdirs() }
        return imageFile.copyTo(File(folder, imageFile.name), true)
    }
}
