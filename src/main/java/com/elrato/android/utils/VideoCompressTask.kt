/*
 * Compresses a video in the background into a folder under the external storage root and reports
 * the new path. doBackGroundWork reads width, height and rotation from the file's metadata, calls
 * SiliCompressor with a bitrate of 1900000 and stores the result in compressedPath. onPostExecute
 * hands that result to the listener, and getRetryAsync builds a fresh task with the same input,
 * folder and listener.
 */
package com.elrato.android.utils

import com.elrato.android.utils.AppUtils.Navigator
import android.app.Activity
import android.media.MediaMetadataRetriever
import android.os.AsyncTask
import android.os.Environment
import com.iceteck.silicompressorr.SiliCompressor
import com.ralridor.asyncs.RetryableAsyncTask
import java.io.File

class VideoCompressTask(activity: Activity?, var inputFilePath: String, var folderName: String, onFinishListener: RetryableAsyncTask.OnFinishListener?) : RetryableAsyncTask(activity, onFinishListener) {

    var compressedPath: String? = null
    override fun doBackGroundWork() {
        val metaRetriever = MediaMetadataRetriever()
        metaRetriever.setDataSource(inputFilePath)
        // Integer.valueOf throws when a metadata value is missing, which ends the work before
        // compressedPath is set.
        val width = Integer.valueOf(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
        val height = Integer.valueOf(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
        val rotation = Integer.valueOf(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION))
        metaRetriever.release()

        val destination = Environment.getExternalStorageDirectory().toString() + File.separator+ folderName +File.separator

        Navigator.logDebug("compressVideo>>>>>>>>>>>destination>>>>>>>>>>>>>>>>>>$destination")
        Navigator.logDebug("compressVideo>>>>>>>>>>>inputFilePath>>>>>>>>>>>>>>>>>>$inputFilePath")

        // Keep the source dimensions only for unrotated videos
        val outWidth = if (rotation != 0) 0 else width
        val outHeight = if (rotation != 0) 0 else height

        // For example, a 1920x1080 video with rotation 0 is passed as 1920 and 1080, while one
        // with rotation 90 is passed as 0 and 0.
        val destFilePath = SiliCompressor.with(activity).compressVideo(inputFilePath,
                destination,
                outWidth,
                outHeight,
                1900000)
        compressedPath = destFilePath
        Navigator.logDebug("filePath>>>>>>>>>>>>>>>>>>compress>>>>>>>>>>>>>>>>>>>>>>>$destFilePath")
        Navigator.logDebug("compressVideo>>>>>>>>>>>>>>>destFilePath>>>>>>>>>>size>>>>>>>>compress>>>>>>>>>>>>>>>>>>>>>>>" + File(destFilePath).length())

    }


    override fun getRetryAsync(): AsyncTask<*, *, *> {
        return VideoCompressTask(activity, inputFilePath, folderName, mOnFinishListener)

    }

    override fun onPostExecute(o: Any?) {
        super.onPostExecute(o)
        mOnFinishListener?.let {
            // compressedPath starts as null, which is not equal to "", so only an empty-string
            // result goes to onError.
            if (compressedPath=="") {
                it.onError(inputFilePath)
            } else {
                it.onSuccess(compressedPath)
            }
        }

    }
}
