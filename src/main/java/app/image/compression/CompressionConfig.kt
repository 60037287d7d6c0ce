package app.image.compression

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * One pass of ImageCompressor: process is repeated on the file until isSatisfied holds.
 */
interface CompressionStep {
    fun isSatisfied(imageFile: File): Boolean
    fun process(imageFile: File): File
}

/**
 * The steps ImageCompressor runs, in order.
 */
class CompressionConfig {
    val steps: MutableList<CompressionStep> = mutableListOf()
}

/**
 * Scales the image down to fit width x height and writes it again in format at quality.
 */
class DefaultCompressionStep(
    private val width: Int = 612,
    private val height: Int = 816,
    private val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    private val quality: Int = 80
) : CompressionStep {

    private var done = false

    override fun isSatisfied(imageFile: File): Boolean = done

    override fun process(imageFile: File): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(imageFile.absolutePath, bounds)
        var sampleSize = 1
        while (bounds.outWidth / (sampleSize * 2) >= width && bounds.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2
        }
        val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath, BitmapFactory.Options().apply { inSampleSize = sampleSize })
        done = true
        if (bitmap == null) return imageFile
        FileOutputStream(imageFile).use { bitmap.compress(format, quality, it) }
        bitmap.recycle()
        return imageFile
    }
}

fun CompressionConfig.applyDefaults() {
    steps.add(DefaultCompressionStep())
}
