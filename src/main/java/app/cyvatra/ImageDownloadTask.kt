/*
 * Downloads the image at imageUrl in the background, writes it to a file named after fileName, and
 * reports the path or an error to the listener. doBackGroundWork sets directoryPath and imageFile,
 * and onPostExecute reads them to choose between onSuccess and onError.
 */
package app.cyvatra

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.os.Build
import android.os.Environment
import com.ralridor.asyncs.RetryableAsyncTask
import com.elrato.android.utils.AppUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLConnection

class ImageDownloadTask constructor(
    activity: Activity?,
    var imageUrl: String,
    var fileName: String,
    onFinishListener: RetryableAsyncTask.OnFinishListener?
) :
    RetryableAsyncTask(activity, onFinishListener) {
    /**
     * Set to the save folder's path before decoding. The empty string marks a failed write; null
     * does not select onError.
     */
    var directoryPath: String? = null
    var imageFile: File? = null
    override fun doBackGroundWork() {
        val url = URL(imageUrl)
        val connection: URLConnection = url.openConnection()
        connection.connect()
        directoryPath = getSaveDirectory().path
        // If BitmapFactory cannot decode the stream it returns null, and compress then throws
        // inside the try below, which takes the same error path.
        val imageBitmap =
            connection.getInputStream().use { BitmapFactory.decodeStream(BufferedInputStream(it)) }
        imageFile = File(directoryPath, "$fileName.jpg")
        // A failed write is logged and clears directoryPath, so onPostExecute reports an error.
        try {
            FileOutputStream(imageFile).use { fos ->
                imageBitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    fos
                )
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
            directoryPath = ""
        }
    }

    fun getSaveDirectory(): File {
        var result: File
        // Up to Android 11 the file sits in a folder named fileName under the app's external files
        // dir. mkdirs returns false when that folder already exists, so the checks below only
        // print which case applies.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            val wallpaperDirectory = File(
                activity.getExternalFilesDir("/"), fileName
            )
            result = wallpaperDirectory
            if (!wallpaperDirectory.mkdirs()) {
                if (wallpaperDirectory.exists()) {
                    print("==> File exist")
                } else {
                    print("==> File NOT exist")
                }
            }
        } else {
            result = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            )
            result = File(result, AppUtils.getModuleName())
            result.mkdirs()
        }
        return result
    }

    /**
     * An AsyncTask instance can execute only once, so a retry needs a new task built from the same
     * url, name and listener.
     */
    override fun getRetryAsync(): AsyncTask<*, *, *> {
        return ImageDownloadTask(activity, imageUrl, fileName, mOnFinishListener)
    }

    override fun onPostExecute(result: Any?) {
        super.onPostExecute(result)
        if (mOnFinishListener != null) {
            if (directoryPath == "")
                mOnFinishListener.onError("")
            else mOnFinishListener.onSuccess(imageFile?.path)
        }
    }
}
