/*
 * Compresses an image in the background and reports the path to use. doBackGroundWork picks a
 * subfolder of the public Pictures directory based on the hosting screen and has SiliCompressor
 * write the compressed copy there. It keeps that path in compressedPath and asks the media scanner
 * to index the folder and the file. onPostExecute gives the listener either that path, after
 * deleting the source when asked, or the original path when compression gave nothing.
 * getRetryAsync rebuilds the task from the same arguments.
 */
package com.elrato.android.utils

import com.elrato.android.utils.AppUtils.Navigator
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Environment
import com.iceteck.silicompressorr.SiliCompressor
import com.ralridor.asyncs.RetryableAsyncTask
import com.elrato.android.assetmanagement.presentation.ui.activities.AddDocumentActivity
import com.elrato.android.assetmanagement.presentation.ui.fragments.AddDocumentFragment
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.DynamicFormActivity
import java.io.File

class MediaCompressTask(val mActivity: Activity?, val path: String?, val shouldDeleteSource: Boolean, val onFinishListener: RetryableAsyncTask.OnFinishListener?) : RetryableAsyncTask(mActivity, onFinishListener) {

    var compressedPath: String? = ""

    override fun doBackGroundWork() {
        Navigator.logDebug("CompressMediaAsync>>>>>>>>>>>>>>>>>>path>>>>>>>>>>>>>>>>>>>>>>>>>" + Uri.fromFile(File(path)))
        Navigator.logDebug("CompressMediaAsync>>>>>>>>>>>>>>>>>>shouldDeleteSource>>>>>>>>>>>>>>>>>>>>>>>>>" + shouldDeleteSource)

        // The folder is the module name by default. A DynamicFormActivity, or an
        // AddDocumentActivity whose hosted fragment uses an upload type other than
        // documentUploadDefault, switches it to the form type name.
        var folderName = Navigator.getModuleName()
        if (mActivity is AddDocumentActivity) {
            val hostedFragment = mActivity.hostedFragment
            if (hostedFragment is AddDocumentFragment) {
                val addDocumentFragment = hostedFragment as AddDocumentFragment?
                if (addDocumentFragment!!.documentUploadType != "documentUploadDefault") {
                    folderName = Navigator.getFormTypeName()
                }
            }
        } else if (mActivity is DynamicFormActivity) {
            folderName = Navigator.getFormTypeName()
        }

        val mediaStorageDir = File(Environment
                .getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), folderName)

        Navigator.logDebug("CompressMediaAsync>>>>>>>>>>>>>>>>>>mediaStorageDir>>>>>>>>>>>>>>>>>>>>>>>>>$mediaStorageDir")
        val compressImage = SiliCompressor.with(mActivity).compress(
                Uri.fromFile(File(path)).toString(), mediaStorageDir, false)
        compressedPath = compressImage
        Navigator.logDebug("CompressMediaAsync>>>>>>>>>>>>>>>>>>compressedPath>>>>>>>>>>>>>>>>>>>>>>>>>$compressedPath")
        mActivity?.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(mediaStorageDir)))
        mActivity?.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(compressImage))))
    }

    override fun getRetryAsync(): AsyncTask<*, *, *> {
        return MediaCompressTask(mActivity, path, shouldDeleteSource, onFinishListener)
    }

    override fun onPostExecute(o: Any?) {
        super.onPostExecute(o)
        // A null or empty result counts as no compression. The original path goes to onSuccess,
        // and the source file is kept.
        if( compressedPath  == null  || compressedPath!!.isEmpty() ) {
            onFinishListener?.onSuccess(path)
        }
        else {
            if (shouldDeleteSource) {
                Navigator.deleteDocumentFile(path)
            }

            onFinishListener?.onSuccess(compressedPath)
        }
    }
}
