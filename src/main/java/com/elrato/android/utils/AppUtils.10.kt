package com.elrato.android.utils

import app.database.DatabaseModule
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import androidx.room.migration.Migration
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.allevo.presentation.ui.activities.AlleVoActivity
import com.elrato.android.downloadqueue.presentation.ui.activities.DownloadQueueActivity
import com.elrato.android.dynamicforms.forms.models.DynamicFormPrefilled
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.DynamicFormActivity
import com.elrato.android.settings.presentation.ui.activities.DataConnectionSettingsActivity
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.regex.Pattern
import org.catrobat.paintroid.EditImageActivity

class AppUtils {


    class Navigator {

        // Copies the content behind contentUri into the Downloads folder of the app cache
        fun copyUriToCacheFile2(contentUri: Uri, context: Context?): File? {
            var inputStream: InputStream? = null
            var fileNew: File? = null
            try {
                val mimeType = context?.contentResolver?.getType(contentUri)
                UtilsFun.logDebug("resulting", "makeFileCopyInCacheDir: start $mimeType")
                val filePathColumn = arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.MediaColumns.TITLE,
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.MediaColumns.DISPLAY_NAME,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Files.FileColumns.DISPLAY_NAME
                )
                UtilsFun.logDebug("resulting", "makeFileCopyInCacheDir: after filePathColumn")
                val returnCursor: Cursor? = context?.contentResolver?.query(contentUri, filePathColumn, null, null, null)
                UtilsFun.logDebug("resulting", "makeFileCopyInCacheDir: after returnCursor")
                if (returnCursor != null) {
                    UtilsFun.logDebug("resulting", "makeFileCopyInCacheDir: returnCursor != null ")
                    returnCursor.moveToFirst()
                    UtilsFun.logDebug("resulting", "makeFileCopyInCacheDir:  returnCursor.moveToFirst()")
                    // OpenableColumns.DISPLAY_NAME and MediaColumns.DISPLAY_NAME are the same
                    // column, so it is in the projection. If a provider lacks it,
                    // getColumnIndexOrThrow throws, the outer catch handles it and null is
                    // returned.
                    val nameIndex: Int = returnCursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                    val name: String = returnCursor.getString(nameIndex)
                    val first =
                        context?.cacheDir?.absolutePath + File.separator + ElratoConstants.accessor.getDocsFolderName() + File.separator + "Downloads" + File.separator
                    UtilsFun.logDebug("resulting", "makeFileCopyInCacheDir: name  $name first $first")
                    val file = File(first)
                    if (!file.exists()) {
                        file.parentFile.mkdirs()
                    }

                    // Only the last path segment of the provider's display name is used as the
                    // cache file name.
                    val candidate = File(first, File(name).name)
                    // File(name).name already drops directory parts of the display name, but ".."
                    // survives it, so the canonical path must still lie strictly inside the
                    // Downloads folder or the copy is refused.
                    if (!candidate.canonicalPath.startsWith(File(first).canonicalPath + File.separator)) {
                        throw IllegalArgumentException("Invalid file name: $name")
                    }
                    fileNew = candidate
                    UtilsFun.logDebug("resulting", "makeFileCopyInCacheDir:  after creating  ${fileNew.path}")

                    try {
                        // Registers the copy for removal only on normal VM exit. Until then it
                        // stays in the cache.
                        fileNew.deleteOnExit()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (!fileNew.exists()) {
                                // FileOutputStream below creates the file when missing, so on Q
                                // and later only its directory has to exist here.
                                fileNew.parentFile?.mkdirs()
                            } else {
                                fileNew.createNewFile()
                            }
                        } else {
                            fileNew.createNewFile()
                        }
                        UtilsFun.logDebug("resulting", "makeFileCopyInCacheDir:  is file exisit   ${fileNew.exists()}")
                        inputStream = context?.contentResolver?.openInputStream(contentUri)
                        val outputStream: OutputStream = FileOutputStream(fileNew)
                        // a zero-length buffer would make read() return 0 forever
                        val buf: ByteArray = ByteArray(
                            minOf(inputStream!!.available(), 1024 * 1024).takeIf { it > 0 } ?: DEFAULT_BUFFER_SIZE
                        )
                        var len: Int = 0

                        while ({ len = inputStream!!.read(buf); len }() != -1) {
                            outputStream.write(buf, 0, len)
                        }

                        inputStream!!.close()
                        outputStream.close()

                        UtilsFun.logDebug("File Path", "Path " + fileNew.path)
                        UtilsFun.logDebug("File Size", "Size " + fileNew.length())
                        UtilsFun.logDebug(
                            "resulting",
                            "makeFileCopyInCacheDir:  file path after creating  f${fileNew.path} is file exsist ${fileNew.exists()}"
                        )
                    } catch (ff: Exception) {
                        UtilsFun.logDebug("resulting", "makeFileCopyInCacheDir: catch   ${ff.cause}")
                        ff.printStackTrace()
                    }

                }

            } catch (e: Exception) {
                UtilsFun.logDebug("resulting", e.message!!)
                UtilsFun.logDebug("resulting", "makeFileCopyInCacheDir: catch last one    ${e.cause} ${e.message}")
            }
            // Null when the context or cursor is null or the outer block fails before the name is
            // resolved. Once fileNew is set, it is returned even if the inner copy failed part
            // way, so it may be empty or partial.
            return fileNew
        }

        fun appendAccessToken(context: Context, url: String): String {
            var link = url

            // Only http and https links get the token. Any other scheme is returned unchanged.
            if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
                if (url.contains("?")) {
                    link = "$link&access_token=${SessionKeys.getAccessToken(context).replace("Bearer ", "", true)}"
                } else {
                    link = "$link?access_token=${SessionKeys.getAccessToken(context)
                        .replace("Bearer ", "", true)
                    }"
                }
            }
            return link
        }





        fun getMigration1(): Migration {
            return FIRST_MIGRATION
        }

        fun getMigration2(): Migration {
            return SECOND_MIGRATION

        }
        fun getMigration3(): Migration {
            return THIRD_MIGRATION

        }
        fun getMigration4(): Migration {
            return FOURTH_MIGRATION

        }
        fun getMigration5(): Migration {
            return FIFTH_MIGRATION

        }
        fun getMigration6(): Migration {
            return SIXTH_MIGRATION

        }
        fun getMigration7(): Migration {
            return SEVENTH_MIGRATION

        }

        fun md5Hash(input: String): String {
            val md = MessageDigest.getInstance("MD5")
            // Kotlin's toByteArray() encodes as UTF-8.
            val digest = md.digest(input.toByteArray())
            // Signum 1 keeps the value positive. toString(16) drops leading zero nibbles, and
            // padStart restores them: a digest starting 0x0a would otherwise give 31 hex digits
            // instead of 32.
            val number = BigInteger(1, digest)
            return number.toString(16).padStart(32, '0')
        }

        fun isValidPassword(password: String?): Boolean {
            // "Abcdefg1" matches and "abcdefg1" does not. "." excludes line terminators, so a
            // password containing a newline never matches.
            val passwordREGEX = Pattern.compile("^" +
                    "(?=.*?[A-Z])" +  // at least 1 upper case letter
                    "(?=.*?[a-z])" +  // at least 1 lower case letter
                    "(?=.*?[0-9]).{8,}" + // at least 1 digit, at least 8 characters
                    "$"                // end
            )
            // Pattern.matcher throws NullPointerException for a null password.
            return passwordREGEX.matcher(password).matches()
        }

        fun startEmailChooser(activity: Activity?) {
            val emailIntent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"))
            val packageManager = activity?.packageManager
            val resInfo = packageManager?.queryIntentActivities(emailIntent, 0)
            // With a null activity or no app handling "mailto:", nothing is launched.
            if (packageManager != null && resInfo!!.isNotEmpty()) {
                val intentList =
                    ArrayList<LabeledIntent>()

                // Create the chooser with the first email app
                var openInChooser = Intent.createChooser(
                    packageManager.getLaunchIntentForPackage(
                        resInfo[0].activityInfo.packageName
                    ), ""
                )
                // Starts at 1 because index 0 is already the chooser's target.
                for (i in 1 until resInfo.size) {
                    // Extract the label and repackage it in a LabeledIntent
                    val ri = resInfo[i]
                    val packageName = ri.activityInfo.packageName
                    val intent = packageManager.getLaunchIntentForPackage(packageName)
                    intentList.add(
                        LabeledIntent(
                            intent, packageName, ri.loadLabel(packageManager),
                            ri.icon
                        )
                    )
                }
                // Convert intentList to array
                val extraIntents =
                    intentList.toTypedArray<Parcelable>()


                openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents)


                // Launch the intent
                activity?.startActivity(openInChooser)

            }
        }
        fun startImageEditor(activity: Activity?, imagePath: String) {
            var imageEditorIntent: Intent? = Intent(
                activity,
                EditImageActivity::class.java
            )
            // set saved image path to EditImage Intent
            imageEditorIntent?.putExtra("image", imagePath)// LOAD IMAGE PATH
            // Request code 105 identifies the edited image in onActivityResult.
            activity?.startActivityForResult(imageEditorIntent, 105)
        }

        fun startDYTask(activity: Activity?, categorySlug: String, assetProjectId: String) {
            // Each call starts a new single-thread executor, so the offload runs off the caller's
            // thread and separate calls may overlap.
            val executor: Executor = Executors.newSingleThreadExecutor()
            executor.execute {
                offloadAllDocuments(activity, categorySlug, assetProjectId)
            }
        }
        fun resetSyncHelper2(activity: Activity?, assetCategoryId: String) {
            // Same pattern as startDYTask: the reset runs in the background and this returns at
            // once.
            val executor: Executor = Executors.newSingleThreadExecutor()
            executor.execute {
                resetSyncForAssetDocuments(activity, assetCategoryId)
            }
        }

        fun deleteFile(fileName: String?) {
            try {
                // A null fileName makes the File constructor throw, which the catch logs.
                val file = File(fileName)
                val deleted = file.delete()
                println("deletefile>>>>>>>>>>>>>>>>>>>>>>>>>>>$deleted")
            } catch (e: Exception) {
                logException(e)
            }
        }

        fun clearCache() {
            val dirStroage = File(
                    getDownloadsDirectoryPath()
            )
            GlobalFunctions.deleteDirectoryFiles(dirStroage)
        }

        fun clearAppData(activity: Activity) {
            // The database is dropped before the sync reset. The reset is only queued when write
            // storage permission is granted, and it finishes after this method returns.
            activity.deleteDatabase(DatabaseModule.getDatabaseName())
            if ( hasWriteStoragePermission(activity)) {
                resetSyncHelper2(activity, "")
            }
        }

        fun openAssetList(activity: Activity?, assetCategory: AssetCategory?, search: String,projectAssetId:String?) {
            val i = Intent(activity, AlleVoActivity::class.java)
            i.putExtra("currentAssetCategory", assetCategory)
            i.putExtra("name", search)
            i.putExtra("assetPrefill", projectAssetId)

            activity?.startActivity(i)
        }
        fun hasWriteStoragePermission(context: Context): Boolean {
            return ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }

        fun hasFineLocationPermission(context: Context): Boolean {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }

        fun startDataConnectionSettings(activity: Activity?, imageUrl: String?, email: String?, name: String?, fullName: String?) {
            val i = Intent(activity, DataConnectionSettingsActivity::class.java)
            i.putExtra("email", email)
            // fullName travels under the "username" key, and name under "name".
            i.putExtra("username", fullName)
            i.putExtra("name", name)
            i.putExtra("image", imageUrl)
            activity?.startActivity(i)
        }

        fun startDownloadQueue(activity: Activity?) {
            val i = Intent(activity, DownloadQueueActivity::class.java)
            activity?.startActivity(i)
        }

        fun startDynamicForm(activity: Activity?,isEdit: Boolean?, workingFormId: String?, assetCategoryId: String?, categorySlug: String?,
                             categoryName: String?,
                             subCategoryName: String?,
                             categoryId: String?,
                             formTemplateId: String?,  dynamicFormPrefilled: DynamicFormPrefilled?) {
            val i = Intent(activity, DynamicFormActivity::class.java)
            i.putExtra("isEdit", isEdit)
            i.putExtra("workingFormId", workingFormId)
            // Here "currentAssetCategory" carries an ID string. openAssetList uses the same key
            // for an AssetCategory object.
            i.putExtra("currentAssetCategory", assetCategoryId)
            i.putExtra("categorySlug", categorySlug)
            i.putExtra("categoryName", categoryName)
            i.putExtra("subCategoryName", subCategoryName)
            i.putExtra("categoryId", categoryId)
            i.putExtra("formTemplateId", formTemplateId)
            i.putExtra("dynamicDefault", dynamicFormPrefilled)
            UtilsFun.logDebug("appTesting", "goToDynamicFormScreen: isEdit$isEdit")
            UtilsFun.logDebug("appTesting", "goToDynamicFormScreen: workingFormId$workingFormId")
            UtilsFun.logDebug("appTesting", "goToDynamicFormScreen:assetCategoryId $assetCategoryId")
            UtilsFun.logDebug("appTesting", "goToDynamicFormScreen: categorySlug$categorySlug")
            UtilsFun.logDebug("appTesting", "goToDynamicFormScreen:categoryName $categoryName")
            UtilsFun.logDebug("appTesting", "goToDynamicFormScreen:subCategoryName $subCategoryName")
            UtilsFun.logDebug("appTesting", "goToDynamicFormScreen: categoryId$categoryId")
            UtilsFun.logDebug("appTesting", "goToDynamicFormScreen:formTemplateId $formTemplateId")
            UtilsFun.logDebug("appTesting", "goToDynamicFormScreen: dynamicFormPrefilled$dynamicFormPrefilled")

            // Request code 301 identifies the form result in onActivityResult.
            activity?.startActivityForResult(i, 301)
        }

    }

}
