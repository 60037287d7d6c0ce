package com.elrato.android.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.ralridor.utils.ConnectionUtils
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.assetmanagement.presentation.ui.activities.AddDocumentActivity
import com.elrato.android.assetmanagement.presentation.ui.activities.AssetDetailsActivity
import com.elrato.android.assetmanagement.presentation.ui.activities.AssetManagementActivity
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.location.LatLongItem
import com.elrato.android.dashboard.presentation.ui.activities.DashboardActivity
import com.elrato.android.database.AppDatabase
import com.elrato.android.download.DownloadService
import com.elrato.android.dynamicforms.assetmanagement.models.AssetFormPrefilled
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.location.LocationService
import com.elrato.android.settings.presentation.ui.activities.ChangePasswordActivity
import com.elrato.android.settings.presentation.ui.activities.ChangePasswordSuccessActivity
import com.elrato.android.sync.services.Actions
import com.elrato.android.sync.services.ServiceState
import com.elrato.android.sync.services.getServiceState
import com.elrato.android.sync.services.SyncService
import com.elrato.android.uploadqueue.presentation.ui.activities.UploadQueueActivity
import downloadstate.DownloadState
import downloadstate.DownloadStateHelper
import locationstate.LocationState
import locationstate.LocationStateHelper
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds app-wide navigation, service control, coordinate formatting and Room migrations as
 * companion members, so callers use them without an instance.
 */
class AppUtils {

    companion object Navigator {
        private var isEnabled = false

        private var database: AppDatabase? = null

        /**
         * One step covers 49 to 51, so Room uses this single migration for that jump; the new
         * nullable column leaves existing rows at NULL.
         */
        val MIGRATION_49_51: Migration = object : Migration(49, 51) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'wkEquipment' ADD COLUMN 'status' INTEGER   DEFAULT NULL")
            }
        }

        /**
         * Even with no schema change, this gives Room a path from 63 to 64, so opening an older
         * database does not fail for lack of a migration.
         */
        val MIGRATION_63_64: Migration = object : Migration(63, 64) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Nothing for now
            }
        }

        val MIGRATION_64_65: Migration = object : Migration(64, 65) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'dashboard' ADD COLUMN 'isIthaca' TEXT   DEFAULT NULL")
            }
        }

        /**
         * Without a network nothing starts. If mobile data is allowed, any connection starts sync.
         * Otherwise sync starts only off a mobile network and when the online check passes.
         */
        fun startSyncIfNetworkAvailable(context: Context) {
            if (ConnectionUtils.CheckNetwork(context)) {
                if (SessionKeys.isMobileDataEnabled(context)) {
                    GlobalFunctions.printLn("networkWorker>>>>>>>>>>>>>>>>>>>>>>>start>>>>>>>>>>isMobileDataEnabled>>>>>>>>>>")
                    startSyncService(context, Actions.START)
                } else if (SessionKeys.isMobileDataEnabled(context).not() && ConnectionUtils.CheckMobileNetwork(context).not() && UtilsFun.isOnline()) {
                    GlobalFunctions.printLn("networkWorker>>>>>>>>>>>>>>>>>>>>>>>start>>>>>>>>>>run on wifi only>>>>>>>>>>")
                    GlobalFunctions.printLn("networkWorker>>>>>>>>>>>>>>>>>>>>>>>start>>>>>>>>>>run on wifi only>>>>>>>>>>")
                    startSyncService(context, Actions.START)
                } else {

                    GlobalFunctions.printLn("networkWorker>>>>>>>>>>>>>>>>>>>>>>>start>>>>>>>>>>should not run>>>>>>>>>>")
                }
            }
        }

        /**
         * Input is a flat comma list read in pairs, for example "1.5, 2.5, 3.5, 4.5" gives two
         * items. Null input fails at the non-null assertion and returns an empty list. An odd
         * count such as "1,2,3" keeps the complete pairs, one item here, because the out-of-range
         * read is caught.
         */
        fun parseLatLongItems(latlongs: String?): List<LatLongItem> {
            val locationsList: MutableList<LatLongItem> = mutableListOf()
            try {
                val newLatLongs = latlongs?.replace(" ", "")?.split(",")
                for (i in 0..<newLatLongs!!.size step 2) {
                    locationsList.add(LatLongItem(newLatLongs[i], newLatLongs[i + 1]))
                }
            } catch (e: Exception) {
                logException(e)
            }

            logDebug("locationitem>>>>>>>>>>>>>>>>>>>>>>>>LatLongItems>>>>>>>>>>>>>>" + (locationsList.size))
            return locationsList
        }

        fun openAddDocument(
            activity: Activity?,
            isForCreate: Boolean,
            document: Any?,
            documentUploadType: String,
            isFromLocation: Boolean,
            isLopcForImmedaiteAction: Boolean,
            isforIntorductionMedia: Boolean
        ) {
            // A null activity still builds the intent, but nothing is launched.
            val intent = Intent(activity, AddDocumentActivity::class.java)
            intent.putExtra("isLopcForImmedaiteAction", isLopcForImmedaiteAction)
            intent.putExtra("isForCreate", isForCreate)
            // Only the three document types travel as "figure"; any other value, including null,
            // is sent as a null extra.
            intent.putExtra(
                "figure",
                when (document) {
                    is Document -> document as Serializable?
                    is FormDocument -> document as Serializable?
                    is InspectionResultDocument -> document as Serializable?
                    else -> null
                }
            )
            intent.putExtra("documentUploadType", documentUploadType)
            intent.putExtra("isFromLocation", isFromLocation)
            intent.putExtra("isintroductionmedia", isforIntorductionMedia)

            // The result handler tells creating from updating by these request codes: 101 for
            // create, 102 for update.
            if (isForCreate) {
                UtilsFun.logDebug("updatreFidue", "goToAddFigureScreen: REQUEST_ADD_FIGURE")
                activity?.startActivityForResult(intent, 101)
            } else {
                UtilsFun.logDebug("updatreFidue", "goToAddFigureScreen: REQUEST_UPDATE_FIGURE")
                activity?.startActivityForResult(intent, 102)
            }
        }

        // Any text containing ':' is accepted
        fun isValidCoordinate(text: String) = try {
            if (text.contains(":")) {
                val test = text.split(":")
                val lat = test[0]
                val long = test[1]
                if (TextUtils.isDigitsOnly(lat)) {
                    TextUtils.isDigitsOnly(long)
                }
                true
            } else {
                false
            }
        } catch (e: Exception) {
            logException(e)
            false
        }

        /**
         * Rounds each part to five decimals, for example 12.3456789 becomes 12.34568. Null or
         * non-numeric parts give an empty string.
         */
        fun formatLatLongItem(latLong: LatLongItem?): String {
            try {
                if (latLong != null) {
                    val latlng = LatLng(latLong.lat.toDouble(), latLong.long.toDouble())
                    return (Math.round(latlng.latitude * 100000.0) / 100000.0).toString() + ", " + (Math.round(
                        latlng.longitude * 100000.0
                    ) / 100000.0).toString()
                }
            } catch (e: Exception) {
                return ""
            }
            return ""
        }

        fun isEnabled2(): Boolean {
            return isEnabled
        }

        /**
         * Needs at least two comma-separated parts, and any beyond the second are ignored. Fewer
         * parts or non-numbers give an empty string. The output uses the same five-decimal
         * rounding and ", " separator as formatLatLongItem.
         */
        fun formatLatLongString(latLong: String?): String {
            try {
                if (latLong != null) {
                    val locaArray = latLong.split(",")
                    val latlng = LatLng(locaArray[0].toDouble(), locaArray[1].toDouble())
                    return (Math.round(latlng.latitude * 100000.0) / 100000.0).toString() + ", " + (Math.round(
                        latlng.longitude * 100000.0
                    ) / 100000.0).toString()
                }
            } catch (e: Exception) {
                return ""
            }
            return ""
        }

        fun openAssetDetails(
            activity: Activity?,
            assetCategory: AssetCategory?,
            assetId: String?,
            assetType: String?
        ) {
            val intent = Intent(activity, AssetDetailsActivity::class.java)
            intent.putExtra("currentAssetCategory", assetCategory)
            intent.putExtra("assetId", assetId)
            intent.putExtra("currentAssetCategoryType", assetType)
            activity?.startActivity(intent)
        }

        /**
         * True only when the given version parses to a larger number than the fixed current
         * release.
         */
        fun isUpdateRequired(vName: String): Boolean {
            val currentRelease = "2.2.30"
            val minRelease = vName
            return currentRelease.parseDigitsToInt() < minRelease.parseDigitsToInt()
        }

        fun getMigrationOne(): Migration {
            return MIGRATION_49_51
        }

        @Suppress("MemberVisibilityCanBePrivate")
        fun openAssetManagement(
            activity: Activity?,
            currentCategoryIdSelected: String,
            assetCategories: ArrayList<AssetCategory>,
            tabIndex: Int
        ) {
            val intent = Intent(activity, AssetManagementActivity::class.java)
            intent.putExtra("assetCategories", assetCategories)
            intent.putExtra("currentAssetCategory", currentCategoryIdSelected)
            intent.putExtra("tabIndex", tabIndex)
            UtilsFun.logDebug(
                "gotToAssetManagment",
                "goToAssetManagementScreen: currentCategoryIdSelected $currentCategoryIdSelected"
            )
            UtilsFun.logDebug("gotToAssetManagment", "goToAssetManagementScreen: BUNDLE_TAB_INDEX $tabIndex")
            logJsonString(Gson().toJson(assetCategories).toString())
            UtilsFun.logDebug("gotToAssetManagment", "goToAssetManagementScreen: assetCategories $assetCategories")
            activity?.startActivity(intent)
        }

        /**
         * A null activity makes the manager null and the assertion throws, so callers must pass a
         * live activity. Since API 26 getRunningServices returns only this app's own services, and
         * matching is by class name.
         */
        fun isSyncServiceRunning(mActivity: Activity?): Boolean {
            val manager = mActivity?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            for (service in manager!!.getRunningServices(Int.MAX_VALUE)) {
                if (SyncService::class.java.name == service.service.className) {
                    return true
                }
            }
            return false
        }

        fun getMigrationTwo(): Migration {
            return MIGRATION_53_55
        }

        fun openAssetManagementWithOptions(
            activity: Activity?,
            currentCategoryIdSelected: String,
            assetCategories: ArrayList<AssetCategory>,
            tabIndex: Int,
            search: String,
            header: String?,
            shouldDisableOtherTabs: Boolean,
            shouldDisableSearch: Boolean,
            shouldDisableSort: Boolean,
            shouldDisableFilter: Boolean,
            shouldDisableAddAsset: Boolean,
            assetFormPrefilled: AssetFormPrefilled?,
            flowType: String?,
        ) {
            val intent = Intent(activity, AssetManagementActivity::class.java)
            intent.putExtra("assetCategories", assetCategories)
            intent.putExtra("currentAssetCategory", currentCategoryIdSelected)
            intent.putExtra("tabIndex", tabIndex)
            intent.putExtra("name", search)
            intent.putExtra("header", header)
            intent.putExtra("disableOtherTabs", shouldDisableOtherTabs)
            intent.putExtra("disableSearch", shouldDisableSearch)
            intent.putExtra("disableSort", shouldDisableSort)
            intent.putExtra("disableFilter", shouldDisableFilter)
            intent.putExtra("disableAddAsset", shouldDisableAddAsset)
            intent.putExtra("assetPrefill", assetFormPrefilled)
            intent.putExtra("assetFlowType", flowType)

            activity?.startActivity(intent)
        }

        /**
         * Runs only while auto-refresh is on.
         */
        fun logout(activity: Activity?) {
            UtilsFun.logDebug("checkFloat", "Logout attempt")
            if (UtilsFun.isAutoRefresh()) {
                // Clearing the flag first makes any repeated logout call a no-op.
                UtilsFun.setAutoRefresh(false)
                database = null
                if (activity != null) {
                    // startSyncService needs a non-null Context, so KILL is sent only when an
                    // activity is available.
                    startSyncService(activity, Actions.KILL)
                }
                cancelSync(activity)
                // Keep the saved credentials across the session reset
                val userName = SessionKeys.getUserName(activity)
                val password = SessionKeys.getPassword(activity)
                SessionKeys.clearSession(activity)
                SessionKeys.saveUserName(activity, userName)
                SessionKeys.savePassword(activity, password)
                navigateToLogin(activity)
            }
        }

        fun getMigrationThree(): Migration {
            return MIGRATION_55_56
        }

        /**
         * The "username" key carries fullName, while "name" carries name. Receivers read them
         * under these keys.
         */
        fun openChangePassword(
            activity: Activity?,
            imageUrl: String?,
            email: String?,
            name: String?,
            fullName: String?
        ) {
            val intent = Intent(activity, ChangePasswordActivity::class.java)
            intent.putExtra("email", email)
            intent.putExtra("username", fullName)
            intent.putExtra("name", name)
            intent.putExtra("image", imageUrl)
            activity?.startActivity(intent)
        }

        fun logJsonString(str: String, logTag: String = "") {
        }

        /**
         * The context must be non-null; the assertion throws otherwise.
         */
        fun sendSyncAction(context: Context?, action: Actions) {
            // Don't send STOP/KILL if service is already stopped
            if (DownloadStateHelper.getDownloadState(context!!) == DownloadState.STOPPED && (action == Actions.STOP || action == Actions.KILL)) {
                return
            }

            // The receiving service reads the action name from the intent action. From API 26 a
            // service started through startForegroundService must promote itself to the foreground
            // promptly or the system stops the app.
            Intent(context, DownloadService::class.java).also {
                it.action = action.name
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(it)
                } else {
                    context.startService(it)
                }
            }
        }

        fun getMigrationFour(): Migration {
            return MIGRATION_56_57
        }

        fun openChangePasswordSuccess(activity: Activity?) {
            val intent = Intent(activity, ChangePasswordSuccessActivity::class.java)
            activity?.startActivity(intent)
            activity?.finish()
        }

        /**
         * Same skip rule as sendSyncAction, but checked against the location state. A null context
         * throws.
         */
        fun startLocationService(context: Context?, action: Actions) {
            if (LocationStateHelper.getState(context!!) == LocationState.STOPPED &&
                (action == Actions.STOP || action == Actions.KILL)
            ) {
                return
            }
            Intent(context, LocationService::class.java).also {
                it.action = action.name
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(it)
                } else {
                    context.startService(it)
                }
            }
        }

        fun getMigrationFive(): Migration {
            return MIGRATION_57_58
        }

        /**
         * finishAffinity removes this activity and those below it in the task with the same
         * affinity. The dashboard was started first, so it becomes the only remaining screen.
         */
        fun openDashboardClearingStack(activity: Activity?, eventType: String?) {
            val intent = Intent(activity, DashboardActivity::class.java)
            intent.putExtra("eventType", eventType)
            activity?.startActivity(intent)
            activity?.finishAffinity()
        }

        /**
         * Returns null when the query gives no cursor or fails before the file is chosen. After
         * that point a failure returns the file as it stands, which may be empty or partly
         * written.
         */
        fun copyUriToCacheFile(
            contentUri: Uri,
            context: Context?
        ): File? {
            var f: File? = null
            var inputStream: InputStream? = null
            try {

                val mimeType = context?.contentResolver?.getType(contentUri)

                UtilsFun.logDebug(
                    "resulting",
                    "makeFileCopyInCacheDir: start $mimeType"
                )
                val filePathColumn = arrayOf(
                    MediaStore.MediaColumns._ID,
                    MediaStore.MediaColumns.TITLE,
                    MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.SIZE,
                    MediaStore.MediaColumns.DATE_ADDED,
                    MediaStore.MediaColumns.DISPLAY_NAME,
                    MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.MIME_TYPE,
                    MediaStore.MediaColumns.DISPLAY_NAME
                )
                UtilsFun.logDebug("resulting", "makeFileCopyInCacheDir: after filePathColumn")
                val returnCursor = context?.contentResolver?.query(
                    contentUri,
                    filePathColumn,
                    null,
                    null,
                    null
                )
                UtilsFun.logDebug(
                    "resulting",
                    "makeFileCopyInCacheDir: after returnCursor " + (returnCursor != null)
                )
                if (returnCursor != null) {
                    UtilsFun.logDebug("resulting", "makeFileCopyInCacheDir: returnCursor != null ")
                    returnCursor.moveToFirst()
                    UtilsFun.logDebug(
                        "resulting",
                        "makeFileCopyInCacheDir:  returnCursor.moveToFirst()"
                    )
                    // getColumnIndexOrThrow throws if the provider omits the display name. That
                    // exception, and one from an empty cursor, is caught below and the method
                    // returns null.
                    val nameIndex: Int = returnCursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                    // Keeping only the last path segment stops a display name with separators from
                    // placing the copy outside the Downloads folder.
                    val name = returnCursor.getString(nameIndex)?.substringAfterLast(File.separatorChar)
                    val first = context?.cacheDir?.absolutePath + File.separator + ElratoConstants.getDocsFolderName() + File.separator + "Downloads" + File.separator

                    UtilsFun.logDebug(
                        "resulting",
                        "makeFileCopyInCacheDir: name  $name" + " first " + first
                    )
                    val file = File(first)
                    // File drops the trailing separator, so this is the Downloads directory
                    // itself, and mkdirs creates only its parent.
                    if (!file.exists()) {
                        file.parentFile.mkdirs()
                    }

                    // The copy is named by the yyyyMMdd_HHmmss stamp followed directly by the
                    // display name, with no separator. Two copies of the same name in the same
                    // second share a path, and the later one overwrites the earlier.
                    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                    f = File(first, timeStamp + name)

                    UtilsFun.logDebug(
                        "resulting",
                        "makeFileCopyInCacheDir:  after creating  " + f.path
                    )
                    try {
                        f.deleteOnExit()
                        // On Q and later only the directory is made and FileOutputStream creates
                        // the file. Earlier versions create the empty file first.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !f.exists()) {
                            f.parentFile?.mkdirs()
                        } else {
                            f.createNewFile()
                        }


                        UtilsFun.logDebug(
                            "resulting",
                            "makeFileCopyInCacheDir:  is file exisit   " + f.exists()
                        )
                        inputStream = context?.contentResolver?.openInputStream(contentUri)

                        val out = FileOutputStream(f)
                        // A zero-sized buffer would never reach the end of the stream
                        val buf = ByteArray(
                            minOf(
                                inputStream!!.available(),
                                1024*1024
                            ).takeIf { it > 0 } ?: (1024*1024)
                        )

                        // Transfer bytes from in to out
                        var len: Int
                        while ((inputStream.read(buf).also { len = it }) != -1) {
                            out.write(buf, 0, len)
                        }
                        inputStream.close()
                        out.close()
                        UtilsFun.logDebug("File Path", "Path ${f.path}")
                        UtilsFun.logDebug("File Size", "Size ${f.length()}")
                        UtilsFun.logDebug(
                            "resulting",
                            "makeFileCopyInCacheDir:  file path after creating  f${f.path}" +
                                    " is file exsist ${f.exists()}"
                        )

                    } catch (e: Exception) {
                        UtilsFun.logDebug("resulting", "makeFileCopyInCacheDir: catch   ${e.cause}")
                        e.printStackTrace()
                        return f
                    }

                } else {
                    UtilsFun.logDebug("resulting", "makeFileCopyInCacheDir: else will return null ")
                    return null
                }

            } catch (e: Exception) {
                UtilsFun.logDebug("resulting", e.message!!)
                UtilsFun.logDebug(
                    "resulting",
                    "makeFileCopyInCacheDir: catch last one    ${e.cause} ${e.message}"
                )
                return f
            }
            UtilsFun.logDebug(
                "resulting",
                "makeFileCopyInCacheDir: last reutrul is called "
            )
            return f
        }

        /**
         * The stop/kill skip uses the sync service state, separate from the download state checked
         * in sendSyncAction.
         */
        fun startSyncService(context: Context, action: Actions) {
            // Don't send STOP/KILL if service is already stopped
            if (getServiceState(context) == ServiceState.STOPPED &&
                (action == Actions.STOP || action == Actions.KILL)
            ) {
                return
            }
            // Only a call from the upload queue screen counts as a button press; every other
            // caller resets the flag to false.
            if (context is UploadQueueActivity) {
                SessionKeys.saveSyncButtonClicked(context, true)
            } else {
                SessionKeys.saveSyncButtonClicked(context, false)
            }

            // The scope is made per call and tied to no lifecycle, so the launched work outlives
            // the calling screen.
            CoroutineScope(Dispatchers.IO).launch {
                StartSyncServiceCoroutine(context, action)
            }

        }

        fun getMigrationSix(): Migration {
            return MIGRATION_58_59
        }

        /**
         * Only the current screen is finished; earlier screens stay on the back stack, unlike
         * openDashboardClearingStack.
         */
        fun openDashboard(activity: Activity?, eventType: String?) {
            val intent = Intent(activity, DashboardActivity::class.java)
            intent.putExtra("eventType", eventType)
            activity?.startActivity(intent)
            activity?.finish()
        }
    }
}
