package com.elrato.android.utils

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Environment
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.widget.Toast
import androidx.work.WorkManager
import span.CustomTypefaceSpan
import com.google.android.gms.maps.model.LatLng
import com.ralridor.dialogs.AlertDialogFragment
import com.ralridor.utils.DateUtils
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.App
import com.elrato.android.assetmanagement.presentation.ui.activities.AddDocumentActivity
import com.elrato.android.assetmanagement.presentation.ui.activities.AddEditAssetManagementActivity
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.location.LatLongItem
import com.elrato.android.core.api.RestService
import com.elrato.android.dynamicforms.assetmanagement.models.AssetFormPrefilled
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.splash.presentation.ui.activities.SplashActivity
import com.elrato.android.sync.presentation.ui.SyncActivity
import com.elrato.android.taskmanagement.presentation.ui.activities.AddEditTaskManagementActivity
import com.elrato.android.taskmanagement.presentation.ui.activities.TaskDetailsActivity
import com.elrato.android.taskmanagement.presentation.ui.activities.TaskManagementActivity
import com.elrato.android.uploadqueue.presentation.ui.activities.UploadQueueActivity
import com.elrato.android.verification.presentation.ui.activities.VerificationActivity
import com.elrato.android.lannerio.presentation.ui.activities.LanneRioActivity
import ui.selection.ProgressDialogFragment2
import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AppUtils {
    var enabled = true

    // Starts screens, shows dialogs and holds the service client, date, text and location helpers.
    object Navigator {

        fun openAddDocument(activity: Activity?, isForCreate:Boolean, document: Any?, documentUploadType: String, isFromLocation: Boolean, isLopcForImmedaiteAction: Boolean) {
            val intent = Intent(activity, AddDocumentActivity::class.java).apply {
                putExtra("isLopcForImmedaiteAction",isLopcForImmedaiteAction)
                putExtra("isForCreate",isForCreate)
                // Only Document, FormDocument and InspectionResultDocument are passed on as
                // "figure"; any other type, or null, puts a null extra.
                putExtra("figure", when (document) {
                    is Document -> {
                        document as Serializable
                    }
                    is FormDocument -> {
                        document as Serializable
                    }
                    is InspectionResultDocument ->{
                        document as Serializable
                    }
                    else -> null
                })
                putExtra("documentUploadType", documentUploadType)
                putExtra("isFromLocation", isFromLocation)
            }
            // The result handler tells a new document from an edited one by request code: 101 for
            // create, 102 for update.
            if (isForCreate) {
                UtilsFun.I("updatreFidue", "goToAddFigureScreen: REQUEST_ADD_FIGURE")
                activity?.startActivityForResult(intent, 101)
            } else {
                UtilsFun.I("updatreFidue", "goToAddFigureScreen: REQUEST_UPDATE_FIGURE")
                activity?.startActivityForResult(intent, 102)
            }
        }

        fun openTaskManagement(activity: Activity?, isForHistory: Boolean, currentAssetCategoryId: String?, taskType: String) {
            val intent = Intent(activity, TaskManagementActivity::class.java).apply {
                putExtra("isForHistory", isForHistory)
                putExtra("currentAssetCategoryType", currentAssetCategoryId)
                putExtra("taskType", taskType)
            }
            activity?.startActivity(intent)
        }

        fun openTaskDetail(activity: Activity?, taskId: String, taskType: String, assetCategoryId: String?, showMoreIcon: Boolean) {
            val intent = Intent(activity, TaskDetailsActivity::class.java).apply {
                putExtra("taskId", taskId)
                putExtra("taskType", taskType)
                putExtra("assetId", assetCategoryId)
                putExtra("showMoreIcon", showMoreIcon)
            }
            // Callers match on request code 108 for the task detail result.
            activity?.startActivityForResult(intent, 108)
        }

        fun openAddEditTask(activity: Activity?, assetId: String?, currentAssetCategoryType: String?, assetCategoryId: String?, isEdit: Boolean?) {
            val intent = Intent(activity, AddEditTaskManagementActivity::class.java).apply {
                putExtra("currentAssetCategoryType", currentAssetCategoryType)
                putExtra("currentAssetCategory", assetCategoryId)
                putExtra("assetId", assetId)
                putExtra("isEdit", isEdit)
            }
            // Callers match on request code 300 for the add or edit task result.
            activity?.startActivityForResult(intent, 300)
        }

        fun openAddEditAsset(activity: Activity?, assetId: String?, currentAssetCategoryType: String?, assetCategoryId: String?, isEdit: Boolean?, assetFormPrefilled: AssetFormPrefilled?) {
            val intent = Intent(activity, AddEditAssetManagementActivity::class.java).apply {
                putExtra("currentAssetCategoryType", currentAssetCategoryType)
                putExtra("currentAssetCategory", assetCategoryId)
                putExtra("assetId", assetId)
                putExtra("isEdit", isEdit)
                putExtra("assetPrefill", assetFormPrefilled)
            }
            // Callers match on request code 200 for the add or edit asset result.
            activity?.startActivityForResult(intent, 200)
        }

        fun openUploadQueue(activity: Activity?) {
            val intent = Intent(activity, UploadQueueActivity::class.java)
            activity?.startActivity(intent)
        }

        fun openSync(activity: Activity?) {
            val intent = Intent(activity, SyncActivity::class.java)
            activity?.startActivity(intent)
        }

        fun openVerification(activity: Activity?, email: String, username: String, password: String) {
            val intent = Intent(activity, VerificationActivity::class.java).apply {
                putExtra("email", email)
                putExtra("username", username)
                putExtra("password", password)
            }
            activity?.startActivity(intent)
            // The current screen is finished, so back does not return to it.
            activity?.finish()
        }

        fun openSplash(activity: Activity?) {
            val intent = Intent(activity, SplashActivity::class.java)
            activity?.startActivity(intent)
            // finishAffinity closes every activity of this task, so the splash screen starts with
            // nothing behind it.
            activity?.finishAffinity()
        }

        fun showConfirmDialog(activity: Activity?, message: String?): AlertDialogFragment? {
            val alertDialogFragment = AlertDialogFragment()
            // Any failure while building or showing is logged, and the fragment is returned even
            // if it was never shown.
            try {
                alertDialogFragment.setMessage(message)
                // Cancelable: back or an outside tap dismisses it like the cancel button, which
                // has no listener.
                alertDialogFragment.setCancelable(true)
                alertDialogFragment.setPositiveButton(activity?.getString(app.greentea.com.application.R.string.btn_ok),
                        DialogInterface.OnClickListener { dialog, which -> openAppSettings(activity, dialog, which) })
                alertDialogFragment.setNegativeButton(activity?.getString(app.greentea.com.application.R.string.btn_cancel), null)
                alertDialogFragment.show(activity?.fragmentManager, null)
            } catch (e: Exception) {
                logException(e)
            }
            return alertDialogFragment
        }

        fun showAlertDialog(activity: Activity?, message: String?): AlertDialogFragment? {
            val alertDialogFragment = AlertDialogFragment()
            try {
                alertDialogFragment.setMessage(message)
                // Not cancelable, so OK is the only way out, and it always runs saveFormOnConfirm.
                alertDialogFragment.setCancelable(false)
                alertDialogFragment.setPositiveButton(activity?.getString(app.greentea.com.application.R.string.ok),
                        DialogInterface.OnClickListener { dialog, which -> saveFormOnConfirm(activity, dialog, which) })
                alertDialogFragment.show(activity?.fragmentManager, null)
            } catch (e: Exception) {
                logException(e)
            }
            return alertDialogFragment
        }
        fun showProgressDialog(activity: Activity?, progressDialogFragment: ProgressDialogFragment2) {
            // Showing a fragment that is already added throws, so a second call while the dialog
            // is up does nothing.
            if (progressDialogFragment.isAdded) {
                return
            }
            progressDialogFragment.show(activity?.fragmentManager, "")
        }

        fun dismissProgressDialog(progressDialogFragment: ProgressDialogFragment2) {
            try {
                progressDialogFragment.dismiss()
            } catch (e: IllegalStateException) {
                // Dismissing after the activity state was saved throws; the dialog is left as it is.
            }
        }

        fun showToastIfNotEmpty(mActivity: Activity, msg: String?) {
            // Empty text and the "no_internet_connection" key are never shown.
            if (msg != "" && !msg.equals("no_internet_connection")) {
                GlobalFunctions.showToast(mActivity, msg, Toast.LENGTH_LONG)
            }
        }

        fun isFlagEnabled(): Boolean {
            return AppUtils.getFlagC()
        }

        fun openLanneRio(activity: Activity?, assetCategory: AssetCategory?) {
            val intent = Intent(activity, LanneRioActivity::class.java).apply {
                putExtra("currentAssetCategory", assetCategory)
            }
            activity?.startActivity(intent)
        }

        fun createRestService(context: Context, isAuthorized: Boolean): RestService {
            val client = OkHttpClient.Builder().apply {
                // Connect and read each wait up to 40 seconds before the call fails.
                connectTimeout(40, TimeUnit.SECONDS)
                readTimeout(40, TimeUnit.SECONDS)
            }
            return Retrofit.Builder().apply {
                baseUrl(HostSetting.url("https://api.example"))
                addConverterFactory(GsonConverterFactory.create())
                client(client.build())
            }.build().create(RestService::class.java)
        }


        fun getDownloadsDirectoryPath(): String? {
            var path: String
            // From Android Q the folder sits under the public Documents directory; before that it
            // sits at the root of external storage. The path always ends with a separator.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)?.absolutePath + File.separator + ElratoConstants.accessor.getDocsFolderName() + File.separator + "Downloads" + File.separator
            } else {
                path = Environment.getExternalStorageDirectory().absolutePath + File.separator + ElratoConstants.accessor.getDocsFolderName() + File.separator + "Downloads" + File.separator
            }
            // Directory creation failures are only printed; the path is returned whether or not it
            // exists.
            try {
                val downloadsFile = File(path)
                if (!downloadsFile.exists()) {
                    downloadsFile.mkdirs()
                }
                if (!downloadsFile.exists()) {
                    downloadsFile.parentFile.mkdirs()
                }
                downloadsFile.exists()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return path
        }

        fun formatRelativeDate(date: String?): String {
            try {
                // Null or empty input, and any text that does not parse as "dd MMMM yyyy" in the
                // default locale, return "".
                if (date == null || date.isEmpty()) {
                    return ""
                }
                var truncatedDate = ""
                val sdf = SimpleDateFormat("dd MMMM yyyy")
                val createdDate = sdf.parse(date)
                val gc = Calendar.getInstance()
                if (createdDate != null) {
                    gc.timeInMillis = createdDate.time
                }
                val cal = Calendar.getInstance()
                val today = cal.get(Calendar.DAY_OF_MONTH)
                val dateToCheck = gc.get(Calendar.DAY_OF_MONTH)
                if (today == dateToCheck) {
                    truncatedDate = "Today "
                } else if (today - dateToCheck == 1) {
                    truncatedDate = "Yesterday "
                } else {
                    // Dates that are neither today nor yesterday are returned unchanged, in the
                    // input format.
                    truncatedDate = date
                }
                return truncatedDate
            } catch (exception: Exception) {
                return ""
            }
        }

        fun parseLatLong(latLong: String): LatLng {
            val coordinates = latLong.split(",")
            UtilsFun.I("geedit", "getLatLongFromString:coordinates ${coordinates}")
            try {
                return LatLng(coordinates[0].toDouble(), coordinates[1].toDouble())
            } catch (e: Exception) {
                UtilsFun.I("geedit", "getLatLongFromString:coordinates catch ${e.message}")
                logException(e)
                return LatLng(0.0, 0.0)
            }
        }

        fun parseLatLongSimple(latLong: String): LatLng {
            // Splits on comma plus space, so "12.5, -0.1" parses but "12.5,-0.1" yields one part
            // and falls back to LatLng(0.0, 0.0).
            val coordinates = latLong.split(", ")
            try {
                return LatLng(coordinates[0].toDouble(), coordinates[1].toDouble())
            } catch (e: Exception) {
                logException(e)
                return LatLng(0.0, 0.0)
            }
        }

        fun cancelSync(mActivity: Activity?) {
            if (mActivity != null)
                // Cancels the unique work by job name; a null activity does nothing.
                WorkManager.getInstance(mActivity).cancelUniqueWork(ElratoConstants.accessor.getJobName())

        }

        @JvmStatic
        fun uploadRegistrationId(context: Context?, regId: String) {
            // The context must be a Service or an Activity; anything else, including null, fails
            // the cast in the else branch.
            val restService =
                    if (context is Service) {
                        val app = context.application as App
                        createRestService(context, app, true, false)
                    } else {
                        val app = (context as Activity).application as App
                        createRestService(context, app, true, false)
                    }

            val call: Call<GlobalResponse<Any>>? = restService.updateRegistrationId("json",
                    GlobalFunctions.getUniquePhoneIdentity(context), regId)
            // Fire and forget: a response is ignored and a failure is only logged.
            call?.enqueue(object : Callback<GlobalResponse<Any>> {
                override fun onResponse(call: Call<GlobalResponse<Any>>, response: Response<GlobalResponse<Any>>) {
                }

                override fun onFailure(call: Call<GlobalResponse<Any>>, t: Throwable) {
                    logException(Exception(t))
                }
            })
        }

        fun convertUpdatedDate(updatedDate: String): String? {
            val inputFormat = "yyyy-MM-dd HH:mm:ss"
            val outputFormat = "MM/dd/yyyy HH:mm"
            // Reads "yyyy-MM-dd HH:mm:ss" as GMT and writes "MM/dd/yyyy HH:mm" in the device time
            // zone, dropping the seconds.
            return DateUtils.convertDateToTimeZone(updatedDate, inputFormat, outputFormat, Locale.US, TimeZone.getTimeZone("GMT"), TimeZone.getDefault())
        }

        fun getInitials(fullName: String): String? {
            var initials = ""
            try {
                val c = fullName.trim { it <= ' ' }
                // The first character plus the character after the first space: "ab cd" gives
                // "ac", "abc" gives "a". An empty name throws inside the try, is logged, and
                // returns "".
                if (c.contains(" ")) {
                    val index = fullName.indexOf(" ")
                    val firstOne = fullName.substring(0, 1)
                    val secondOne = fullName.substring(index + 1, index + 2)
                    initials = "$firstOne$secondOne"
                } else {
                    initials = fullName.substring(0, 1)
                }
            } catch (e: Exception) {
                logException(e)
            }

            return initials
        }

        fun joinElneVia(elnevia: List<List<String>?>?): String {
            var elneviaCommaSeparated = ""
            try {
                // Each inner list must hold at least three words; [[a, b, c], [d, e, f]] becomes
                // "a.b.c,d.e.f". Null input, or a short inner list, is logged and returns what was
                // joined so far.
                for (i in elnevia!!.indices) {
                    elneviaCommaSeparated = if (i != elnevia!!.size - 1) {
                        elneviaCommaSeparated + "" + elnevia!![i]?.get(0) + "." + elnevia!![i]?.get(1) + "." + elnevia!![i]?.get(2) + ","
                    } else {
                        elneviaCommaSeparated + "" + elnevia!![i]?.get(0) + "." + elnevia!![i]?.get(1) + "." + elnevia!![i]?.get(2)
                    }
                }
            } catch (e: Exception) {
                logException(e)
            }

            logDebug("locationitem>>>>>>>>>>>>>>>>>>>>>>>>elneviaCommaSeparated>>>>>>>>>>>>>>$elneviaCommaSeparated")
            return elneviaCommaSeparated

        }

        fun parseElneVia(what3wordStr: String?): List<List<String>> {
            var elnevia = ArrayList<List<String>>()
            try {
                // Spaces are removed before splitting, so "a.b.c, d.e.f" gives [[a, b, c], [d, e,
                // f]]. Null input gives an empty list; an empty string gives one list holding one
                // empty string.
                var str = what3wordStr?.replace(" ", "")
                val list = str?.split(",")
                for (x in list!!.indices) {
                    var splitWords = list[x].split(".")
                    var splitList = ArrayList<String>()
                    splitWords.forEach { item ->
                        splitList.add(item)
                    }
                    elnevia.add(splitList)
                }
            } catch (e: Exception) {
                logException(e)
            }
            logDebug("locationitem>>>>>>>>>>>>>>>>>>>>>>>>elneVia>>>>>>>>>>>>>>${elnevia.size}")
            return elnevia
        }

        fun joinLatLongs(latlongs: MutableList<LatLongItem>?): String {
            var LatLongCommaSeparated = ""
            try {
                // Each item adds its lat and long as a flat pair, so two items give
                // "lat1,long1,lat2,long2" with no marker between points. Null input is logged and
                // returns "".
                for (i in latlongs!!.indices) {
                    LatLongCommaSeparated = if (i != latlongs!!.size - 1) {
                        LatLongCommaSeparated + "" + latlongs!![i].lat + "," + latlongs!![i].long + ","
                    } else {
                        LatLongCommaSeparated + "" + latlongs!![i].lat + "," + latlongs!![i].long
                    }
                }
            } catch (e: Exception) {
                UtilsFun.I("gotodetail", "getLatLongCommaSeparated: ${e.cause}")
                logException(e)
            }

            logDebug("locationitem>>>>>>>>>>>>>>>>>>>>>>>>LatLongCommaSeparated>>>>>>>>>>>>>>$LatLongCommaSeparated")
            return LatLongCommaSeparated
        }

        fun buildEncodedUrl(id: String?): String {
            return md5Hash("$id" + "gkTu~mumjHADJcLXg@VXt5jh@VQXS3NA")
        }

        fun styleSpanText(activity: Activity?, text: String, textToSpan: String): SpannableStringBuilder {
            val boldFont = Typeface.createFromAsset(activity?.getAssets(), "fonts/DINNextLTPro-Bold.otf")
            // textToSpan must occur in text; only its last occurrence is styled, and if it is
            // absent start is -1 and setSpan throws.
            val start = text.lastIndexOf(textToSpan)
            val end = start + textToSpan.length
            val boldStyle = SpannableStringBuilder(text)
            boldStyle.setSpan(CustomTypefaceSpan("", boldFont), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            return boldStyle
        }

        fun getFormTypeLabel(): String? {
            return "Form"
        }

        fun getFormTypeName(): String? {
            return "Form"
        }


    }
}
