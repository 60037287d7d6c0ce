package com.elrato.android.assetmanagement.presentation.ui.fragments

import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.elrato.android.utils.UtilsFun
import com.elrato.android.utils.ElratoConstants
import java.io.File
import java.io.FileOutputStream

open class AddDocumentFragment   {
    /**
     * Copies the document at uri into a file named label and returns it. Returns null when no
     * cursor comes back or the label escapes the target folder.
     */
    class CopyDocumentToCacheTask (
        private val uri: Uri,
        private val label: String,
        private val fragment: AddDocumentFragment
    ) {
        // Copies the picked document into the public Documents folder under "<docs folder>/Downloads"
        private fun makeFileCopyInCacheDir(): File? {
            // Stays null when the query gives no cursor, including when mActivity is null.
            var file: File? = null
            val projection =
                arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.TITLE,
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.DISPLAY_NAME
                )

            val imageCursor: Cursor? = fragment.mActivity?.contentResolver?.query(
                uri, projection, null, null,
                null)

            if (imageCursor != null) {
                imageCursor.moveToFirst()
                imageCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                val direct = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOCUMENTS)?.absolutePath
                // Yields "<public Documents>/<docsFolderName>/Downloads/" with a trailing
                // separator.
                val firstPath = direct +File.separator + ElratoConstants.accessor.docsFolderName+File.separator + "Downloads"+File.separator
                UtilsFun.logInfo("resulting",
                    "makeFileCopyInCacheDir: name  " + label + " first " + firstPath)
                val createNewDir = File(firstPath)
                if (!createNewDir.exists()) {
                    createNewDir.parentFile.mkdirs()
                }
                val target = File(firstPath, label)
                // Rejects labels whose canonical path leaves the Downloads folder, such as
                // "../x.pdf". The appended separator stops a sibling folder such as "Downloads2"
                // from passing the prefix test.
                if (!target.canonicalPath.startsWith(createNewDir.canonicalPath + File.separator)) {
                    UtilsFun.logInfo(
                        "resulting",
                        "makeFileCopyInCacheDir: name outside folder  " + label
                    )
                    return null
                }
                // From here on, file is returned even if the copy below throws.
                file = target
                UtilsFun.logInfo(
                    "resulting",
                    "makeFileCopyInCacheDir:  after creating  " + file.path
                )
                try {
                    file.deleteOnExit()
                    if (!file.exists()) {
                        file.parentFile?.mkdirs()
                    }
                    UtilsFun.logInfo(
                        "resulting",
                        "makeFileCopyInCacheDir:  is file exisit   " + file.exists()
                    )
                    val inStream = fragment.mActivity?.contentResolver?.openInputStream(uri)
                    val outStream = FileOutputStream(file)
                    val maxBufferSize = 1 * 1024 * 1024
                    // The !! throws when openInputStream gives null, and the catch below logs it.
                    val bytesAvailable: Int = inStream?.available()!!
                    // available() may report 0, so the buffer never drops below 8 KB
                    val bufferSize = Math.min(Math.max(bytesAvailable, 8 * 1024), maxBufferSize)
                    // For example, an available() of 20000 gives a 20000-byte buffer, 0 gives
                    // 8192, and 5 MB is capped at 1048576.
                    val buffers = ByteArray(bufferSize)
                    var bytesRead: Int
                    // Reads until -1, so the buffer size sets only the chunk size, never how many
                    // bytes are copied.
                    while (true) {
                        bytesRead = inStream.read(buffers, 0, buffers.size)
                        if (bytesRead == -1) break
                        outStream.write(buffers, 0, bytesRead)
                    }
                    inStream.close()
                    outStream.close()
                    UtilsFun.logDebug("File Path", "Path " + file.path)
                    UtilsFun.logDebug("File Size", "Size " + file.length())
                    UtilsFun.logInfo(
                        "resulting",
                        "makeFileCopyInCacheDir:  file path after creating  f" + file.getPath() + " is file exsist " + file.exists()
                    )
                } catch (e: Exception) {
                    UtilsFun.logInfo(
                        "permissions",
                        "makeFileCopyInCacheDir: catch   " + e.cause
                    )
                    e.printStackTrace()
                }
            }
            return file
        }

        fun run(): File? {
            return makeFileCopyInCacheDir()
        }

    }
}
