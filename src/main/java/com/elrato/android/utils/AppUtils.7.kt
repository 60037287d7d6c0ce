package com.elrato.android.utils

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.OpenableColumns
import android.util.Patterns
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.annotation.RequiresApi
import com.ralridor.retrofit.RetryCallAdapterFactory
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.App
import com.elrato.android.R
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.core.api.RestService
import com.elrato.android.core.util.AuthenticationInterceptorRefreshToken
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.recorder.presentation.ui.activities.RecorderActivity
import com.elrato.android.resetpassword.presentation.ui.activities.ResetPasswordActivity
import com.elrato.android.resetpassword.presentation.ui.activities.ResetPasswordSuccessActivity
import com.elrato.android.settings.presentation.ui.activities.PersonalDetailsActivity
import com.elrato.android.settings.presentation.ui.activities.SettingsActivity
import ui.selection.ProgressDialogFragment2
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AppUtils {
    companion object Navigator {

        fun getNonExeFolderPath(nonExeName: String): String {
            val dirPath: String
            dirPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                // Both Android 10+ branches build the same path under the public Documents folder;
                // older versions start from the external storage root. Returns with a trailing
                // separator, so callers append file names directly.
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)?.absolutePath + File.separator + ElratoConstants.accessor.docsFolderName + File.separator + "Downloads" + File.separator +
                        nonExeName.replace(":", "").replace("  ", " ").replace("/", "-") + File.separator
            }else if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)?.absolutePath + File.separator + ElratoConstants.accessor.docsFolderName + File.separator + "Downloads" + File.separator +
                        nonExeName.replace(":", "").replace("  ", " ").replace("/", "-") + File.separator
            } else {
                Environment.getExternalStorageDirectory().absolutePath + File.separator + ElratoConstants.accessor.docsFolderName + File.separator + "Downloads" + File.separator +
                        nonExeName.replace(":", "").replace("  ", " ").replace("/", "-") + File.separator
            }
            try {
                val f = File(dirPath)
                if (!f.exists())
                    f.mkdirs()
                // If mkdirs fails, at least the parent is created; any exception is swallowed and
                // the path is still returned.
                if (!f.exists())
                    f.parentFile.mkdirs()
                UtilsFun.logDebug("doucdonl", "getNonExeFolderPath: dircotry path  ${f.path} ${f.exists()}")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return dirPath
        }
        fun buildDocumentFileName(docName:String?,docId:String?,formId:String?,fileType:String ): String? {
            // Null arguments become the text "null". Dots are turned into dashes below, so the
            // only dot left is the one before fileType: "Report 1.2", "7", "9", "pdf" gives
            // "Report 1-2-7-9.pdf".
            val fileName = "$docName-$docId-$formId"
            val dirPath: String? = getDownloadsDirectoryPath()?.replace(":", "")?.replace("  ", " ")
            return dirPath + fileName.replace(":", "")?.replace("  ", " ")

                ?.replace("/", "-")?.replace(".", "-") + "." + fileType
        }
         fun getPrintFolderPath(): String? {
            // Always under the external storage root, whatever the Android version; a folder that
            // cannot be created is ignored and the path still returned.
            val dirPath = Environment.getExternalStorageDirectory()
                .absolutePath + File.separator + ElratoConstants.accessor.docsFolderName + File.separator + "Print" + File.separator
            try{
                val f = File(dirPath)
                if (!f.exists())
                    f.mkdirs()
            } catch ( e: Exception) {
                e.printStackTrace()
            }
            return dirPath
        }
        fun getProfileFolderPath(): String? {
            val dirPath = Environment.getExternalStorageDirectory()
                .absolutePath + File.separator + ElratoConstants.accessor.docsFolderName + File.separator + "Profile" + File.separator
            try{
                val f = File(dirPath)
                if (!f.exists())
                    f.mkdirs()
            } catch ( e: Exception) {
                e.printStackTrace()
            }
            return dirPath
        }
        fun buildFilePath(alleVo: AlleVo?): String? {
            // Null fields become "null", and fileType is appended as given, so a null register
            // gives "null-null-null.null".
            val path = "${alleVo?.documentName}-${alleVo?.documentNumber}" +
                    "-${alleVo?.id}"
            return getDownloadsDirectoryPath() +
                    path.replace("/", "-")
                        .replace(".", "-")
                        .replace(":", "")
                        .replace("  ", " ") + "." + alleVo?.fileType
        }
        fun buildDownloadFileName(docName:String?,docId:String?,formId:String?,fileType:String, nonExeName: String): String? {
            val fileName = "$docName-$docId-$formId"
            // getNonExeFolderPath also creates the folder, so building the name has that side
            // effect.
            val dirPath: String? = getNonExeFolderPath(nonExeName)?.replace(":", "")?.replace("  ", " ")
            return dirPath + fileName.replace(":", "")?.replace("  ", " ")

                ?.replace("/", "-")?.replace(".", "-") + "." + fileType
        }
        fun buildHtmlFileName(alleVo: AlleVo?): String? {
            val path = "${alleVo?.documentName}-${alleVo?.documentNumber}" +
                    "-${alleVo?.id}"
            val dirPath = getDownloadsDirectoryPath()
                ?.replace(":", "")
                ?.replace("  ", " ")
            // The extension is always ".html", whatever the register's fileType.
            return dirPath +
                    path.replace(":", "")
                        .replace("  ", " ")
                        .replace("/", "-")
                        .replace(".", "-") + ".html"
        }
        fun openPrintPreview(activity: Activity, html: String?) {
            // The HTML is handed over through PrintPreviewActivity.setHtml, not an Intent extra,
            // and is set before the activity starts.
            val i = Intent(activity, PrintPreviewActivity::class.java)
            PrintPreviewActivity.setHtml(html)
            activity.startActivity(i)
        }
        fun getMimeTypeFromUrl(url: String): String? {
            // The url must contain a '.'; otherwise substring(-1) throws. "a.b/file.pdf" reduces
            // to ".pdf", giving "application/pdf".
            val extension = MimeTypeMap.getFileExtensionFromUrl(url.substring(url.lastIndexOf(".")))
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        // Falls back to the file extension when the content resolver knows no type
        fun getMimeType(context: Context?, filePath: String?): String? {
            return if (context?.contentResolver?.getType(Uri.parse(filePath.toString())) == null)
                // filePath must be non-null whenever the resolver reports no type.
                getMimeTypeFromUrl(filePath!!)
            else context?.contentResolver?.getType(Uri.parse(filePath.toString()))
        }
        @Throws(UnsupportedEncodingException::class)
        fun ContentResolver.encodeDisplayName(fileUri: Uri): String {
            // Only the first row's display name is read; a null cursor gives an empty name. The
            // cursor is closed before the name is used.
            val displayName = this.query(fileUri, null, null, null, null).let { cursor ->
                if (cursor != null) {
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    cursor.moveToFirst()
                    val displayName = cursor.getString(nameIndex)
                    cursor.close()
                    displayName
                } else ""
            }
            // URLEncoder uses form encoding, so "my file.pdf" becomes "my+file.pdf".
            return URLEncoder.encode(displayName, "utf-8")
        }
        // Progress of the last notification on the service channel, or -1 if it shows none
        @RequiresApi(android.os.Build.VERSION_CODES.O)
        fun getActiveProgress(context: Context): Int {
            // Only the last matching notification counts, so a later one without EXTRA_PROGRESS
            // resets the result to -1 even if an earlier one had progress.
            var progress = -1
            val manager = context.getSystemService(NotificationManager::class.java)
            manager.activeNotifications.forEach { notification ->
                if (notification.notification.channelId == "ELRATO_SERVICE_CHANNEL") {
                    val extras = notification.notification.extras
                    if (extras.containsKey(Notification.EXTRA_PROGRESS)) {
                        progress = extras.getInt(Notification.EXTRA_PROGRESS)
                    } else {
                        progress = -1
                    }
                }
            }
            return progress
        }
        fun openRecorder(activity: Activity?, audioUrl: String) {
            val i = Intent(activity, RecorderActivity::class.java)
            i.putExtra("figure", audioUrl)
            // The result returns to the caller's onActivityResult under request code 101; with a
            // null activity nothing starts.
            activity?.startActivityForResult(i, 101)
        }
        fun openPersonalDetails(activity: Activity?) {
            val i = Intent(activity, PersonalDetailsActivity::class.java)
            // The result returns under request code 104.
            activity?.startActivityForResult(i, 104)
        }
        fun openSettings(activity: Activity?, imageUrl: String?, email: String?, name: String?,
                         fullName: String?, settingsType: String?) {
            val i = Intent(activity, SettingsActivity::class.java)
            i.putExtra("email", email)
            i.putExtra("username", fullName)
            i.putExtra("name", name)
            i.putExtra("image", imageUrl)
            i.putExtra("settingsType", settingsType)
            activity?.startActivity(i)
        }
        fun openDocumentPreview(activity: Activity, documentUrl: String) {
            val i = Intent(activity, DocumentPreviewActivity::class.java)
            i.putExtra("documentUrl", documentUrl)
            activity.startActivity(i)
        }
        fun openResetPassword(activity: Activity?) {
            val i = Intent(activity, ResetPasswordActivity::class.java)
            activity?.startActivity(i)
        }
        fun openResetPasswordSuccess(activity: Activity?, email: String) {
            val i = Intent(activity, ResetPasswordSuccessActivity::class.java)
            i.putExtra("email", email)
            activity?.startActivity(i)
            // The calling activity is finished so Back does not return to it.
            activity?.finish()
        }
        fun showMessageDialog(activity: Activity) {
            try {
                val alertDialogFragment = com.ralridor.dialogs.AlertDialogFragment()
                alertDialogFragment.setMessage(activity.getString(R.string.message_adjustments_will_be_applied))
                alertDialogFragment.setCancelable(false)
                alertDialogFragment.setPositiveButton("OK") { dialog, i -> Navigator.dismissDialogListener(dialog, i) }
                // A dialog is not shown on a finishing activity; any failure is printed and
                // swallowed.
                if (!activity.isFinishing) {
                    alertDialogFragment.show(activity.fragmentManager, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        fun createRestService(
            context: Context, app: App,
            isAuthorized: Boolean,
            fromSync: Boolean,
        ): RestService {
            val httpClient = OkHttpClient.Builder()

            httpClient.connectTimeout(20000, TimeUnit.SECONDS)
            httpClient.readTimeout(20000, TimeUnit.SECONDS)
            // Only authorized services get the refresh-token interceptor, which is told whether
            // the call comes from sync.
            if (isAuthorized) {
                httpClient.addInterceptor(
                    AuthenticationInterceptorRefreshToken(
                        context,
                        app,fromSync
                    )
                )
                UtilsFun.logDebug("clouderrr","getRestService: local function is authorized  ")

            }
            UtilsFun.logDebug("clouderrr","getRestService: local function after is authorized")

            val adapter = Retrofit.Builder()
            adapter.baseUrl(HostSetting.url("https://backend.example"))
            adapter.addConverterFactory(GsonConverterFactory.create())
            adapter.client(httpClient.build())
            // Sync calls get no retry call adapter; all others get one built from the app's
            // current activity.
            if (!fromSync)
                adapter.addCallAdapterFactory(RetryCallAdapterFactory.create(app.currentActivity))

            val retrofit = adapter.build()
            return retrofit.create(RestService::class.java)

        }
        fun showToast(mActivity: Activity , msg: String?){
            // Empty messages and the "no_internet_connection" key are never shown; a null msg
            // passes this check and reaches GlobalFunctions.
            if(msg != "" && !msg.equals("no_internet_connection")) {
                GlobalFunctions.showToast(mActivity, msg, Toast.LENGTH_SHORT)
            }
        }
        fun showDialogWithMessage(activity: Activity?, message: String?) {
            try {
                val alertDialogFragment = com.ralridor.dialogs.AlertDialogFragment()
                alertDialogFragment.setMessage(message)
                alertDialogFragment.setCancelable(true)
                alertDialogFragment.setPositiveButton(activity?.getString(R.string.ok)) { dialog, i -> noOpClickListener(dialog, i) }
                // Any failure to show is passed to logException and no dialog appears.
                alertDialogFragment.show(activity?.fragmentManager, null)
            } catch (e: Exception) {
                logException(e)
            }
        }
        fun createMessageDialog(
            activity: Activity?,
            msg: String?,
            withMessage: Boolean,
        ): ProgressDialogFragment2 {
            // The dialog is only built, not shown; the caller must show it.
            val progressDialogFragment = ProgressDialogFragment2()
            progressDialogFragment.setMessage( msg)
            progressDialogFragment.setWithMessage( withMessage)
            return progressDialogFragment
        }
        fun listDownloadedFiles(name: String?): ArrayList<String>{
            var path = ""
            // On Android 10+ the folder comes from getNonExeFolderPath, which also creates it and
            // needs a non-null name; older versions only build the path.
            if(Build.VERSION.SDK_INT >=android.os.Build.VERSION_CODES.Q )
                path = getNonExeFolderPath(name!!)
            else
                path = Environment.getExternalStorageDirectory().absolutePath +("${File.separator}${ElratoConstants.accessor.docsFolderName}${File.separator}") + "Downloads${File.separator}${name?.replace(":", "")?.replace("  ", " ")?.replace("/", "-")}${File.separator}"
            // listFiles gives null for a missing or unreadable folder, which yields an empty list.
            // Only bare file names are returned, not paths.
            var files = File(path).listFiles()
            var filesDownloaded : ArrayList<String> = arrayListOf<String>()
            if (files != null) {
                for (file in files) {
                    filesDownloaded.add(file.name)
                }
            }
            return  filesDownloaded
        }
        // On Android 10+ PDF, Word and Excel documents are read through their content URI
        fun resolveDocumentFile(document: FormDocument?, context: Context): File {
            var file: File? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val mimeType = getMimeType(context, document?.document)
                // On Android 10+ a value matching a web URL is never resolved, so file stays null
                // and the final !! throws; callers must pass local paths or content URIs.
                if (!Patterns.WEB_URL.matcher(document?.document).matches()) {
                    if (document?.mimeType.equals("application/pdf")
                        || document?.mimeType.equals("application/msword")
                        || document?.mimeType.equals("application/vnd.ms-excel")
                        || mimeType?.equals("application/vnd.ms-excel") == true
                        || mimeType?.equals("application/msword") == true
                        || mimeType?.equals("application/pdf") == true
                    ) {
                        file = copyUriToCacheFile(Uri.parse(document?.document), context)!!

                    } else
                        file = File(document?.document)
                    // A plain path that does not exist is treated as a content URI and copied into
                    // the cache instead; the copy must return a file, or the !! throws.
                    if (!file.exists()) {
                        UtilsFun.logDebug("resulting", "callEditDocument:is exsist is false ")

                        file = copyUriToCacheFile(Uri.parse(document?.document), context)!!

                    }
                }

            } else{
                file = File(document?.document)
            }
    return  file!!
        }
        // On Android 10+ PDF, Word and Excel documents are read through their content URI
        fun resolveInspectionDocumentFile(document: InspectionResultDocument?, context: Context): File {
            var file: File? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val mimeType = getMimeType(context, document?.document)
                if (!Patterns.WEB_URL.matcher(document?.document).matches()) {
                    if (document?.mimeType.equals("application/pdf")
                        || document?.mimeType.equals("application/msword")
                        || document?.mimeType.equals("application/vnd.ms-excel")
                        || mimeType?.equals("application/vnd.ms-excel") == true
                        || mimeType?.equals("application/msword") == true
                        || mimeType?.equals("application/pdf") == true
                    ) {
                        file = copyUriToCacheFile(Uri.parse(document?.document), context)!!

                    } else
                        file = File(document?.document)
                    if (!file.exists()) {
                        UtilsFun.logDebug("resulting", "callEditDocument:is exsist is false ")

                        file = copyUriToCacheFile(Uri.parse(document?.document), context)!!

                    }
                }

            } else{
                file = File(document?.document)
            }
            return  file!!
        }


    }
}
