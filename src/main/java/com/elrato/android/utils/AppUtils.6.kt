package com.elrato.android.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Layout
import android.text.Selection
import android.util.Patterns
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ralridor.utils.DateUtils
import com.elrato.android.R
import com.elrato.android.assetmanagement.presentation.ui.activities.LocationDetailsActivity
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.AuthorizationData
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.masterdata.AssetComponent
import com.elrato.android.common.models.masterdata.RowRequirement
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.OffloadDataActivity
import com.elrato.android.inspectionresults.models.InspectionResultModel
import com.elrato.android.inspectionresults.models.PiplineInpsectionResult
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.inspectionresults.presentation.ui.activities.InspectionResultsActivity
import com.elrato.android.login.presentation.ui.activities.LoginActivity
import com.elrato.android.maps.presentation.ui.activities.MapsActivity
import com.elrato.android.messagecenter.presentation.ui.activities.MessageCenterActivity
import com.elrato.android.settings.presentation.ui.activities.NotificationSettingsActivity
import com.elrato.android.sync.workers.NetworkWorker
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * The helpers sit in a companion object so callers use them as AppUtils.x without creating an
 * instance.
 */
class AppUtils {
    companion object Navigator {

        /**
         * Written by setFlagOne; the flag is shared across the whole process.
         */
        var flagC:Boolean = false
        /**
         * Keeps only digits and dots, e.g. "12.5 kg" becomes "12.5" and "1.2.3" keeps both dots.
         * The input must not be null.
         */
        fun keepNumericCharacters(value: String?): String {
            val pattern = "[^\\d.]"
            return value!!.replace(Regex(pattern), "")
        }

        fun setFlagTwo(enabled: Boolean) {
            AppUtils.enabled= enabled
        }

        fun setFlagOne(flagE: Boolean) {
            AppUtils.flagC= flagE
        }

        fun getModuleName(): String? {
            return "AssetManagement"
        }


        /**
         * Reads only the first coordinate. It returns null when the item, its coordinates or that
         * entry's lat is null, and "" when the coordinate list is empty, because get(0) throws and
         * the catch falls through.
         */
        fun getCurrentLatitude(locationItem: LocationItem?): String? {
            try {
                var currentLat = locationItem?.coordinates?.get(0)?.lat
                logDebug("locationitem>>>>>>>>>>>>>>>>>>>>>>>>currentLat>>>>>>>>>>>>>>"+currentLat)
                return currentLat
            } catch (e: Exception) {
                UtilsFun.logDebug("pipline_firsttask", "insertOrUpdateAssetRegistersSE: getCurrentLatitude ${e.message} ")
            }
            return ""
        }

        /**
         * Same rules as getCurrentLatitude: null for missing values, "" for an empty coordinate
         * list.
         */
        fun getCurrentLongitude(locationItem: LocationItem?): String? {
            try {
                var currentLong = locationItem?.coordinates?.get(0)?.long
                logDebug("locationitem>>>>>>>>>>>>>>>>>>>>>>>>currentLong>>>>>>>>>>>>>>"+currentLong)
                return currentLong
            } catch (e: Exception) {
            }
            return ""
        }

        fun openMapsScreen(activity: Activity?) {
            val intent = Intent(activity, MapsActivity::class.java)
            activity?.startActivity(intent)
        }

        fun openMessageCenter(activity: Activity?) {
            val intent = Intent(activity, MessageCenterActivity::class.java)
            activity?.startActivity(intent)
        }


        /**
         * Stores the session values that later requests read back.
         */
        fun saveAuthorizationData(
            activity: Activity?,
            authorizationData: AuthorizationData?,
            username: String?
        ) {
            UtilsFun.logDebug("pipline_firsttask", "acctoken $username ")
            // The token is stored with the "Bearer " prefix already added, so readers can use it
            // directly as an Authorization header value.
            SessionKeys.SessionStore.saveAccessToken(
                activity,
                "Bearer ${authorizationData?.accessToken}"
            )
            SessionKeys.SessionStore.saveRefreshToken(
                activity,
                authorizationData?.refreshToken
            )
            SessionKeys.SessionStore.saveProjectId(
                activity,
                authorizationData?.projectId
            )
            SessionKeys.SessionStore.saveLoggedIn(
                activity,
                true
            )

            // An empty username leaves the stored name untouched. A non-empty one is stored
            // lowercased, e.g. "JSmith" becomes "jsmith".
            if (!username.equals(""))
                SessionKeys.SessionStore.saveUserName(
                    activity,
                    username?.lowercase()
                )
        }

        /**
         * Returns the latest date in the list as text, or "" when nothing can be picked. Any parse
         * failure also returns "".
         */
        fun getLatestDate(
            dates: ArrayList<String>,
            isForCategoryAdapter: Boolean
        ): String? {
            return try {
                // The category adapter passes "dd MMMM yyyy" values, and the result goes through
                // formatRelativeDate. Other callers get "yyyy-MM-dd HH:mm:ss" back unchanged in
                // format. Month names follow the default locale.
                val inputFormat = if (isForCategoryAdapter) {
                    SimpleDateFormat("dd MMMM yyyy")
                } else {
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                }
                // Seeds the search with the first entry.
                var latestDate: Date? = dates.firstOrNull()?.let {
                    val date = if (it.isNotEmpty()) {
                        inputFormat.parse(it)
                    } else
                        null
                    date
                }
                // Later entries replace the seed only when strictly after it, so equal dates keep
                // the earlier entry. Empty strings are skipped.
                dates.forEach { dateString ->
                    if (dateString?.isNotEmpty() == true) {
                        val date = inputFormat.parse(dateString)
                        if ((date != null) && latestDate?.let { date.after(it) } == true) {
                            latestDate = date
                        }
                    }
                }
                val latest = latestDate
                if (latest == null)
                    ""
                else if (isForCategoryAdapter)
                    formatRelativeDate(inputFormat.format(latest))
                else
                    inputFormat.format(latest)
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * Starts login first, then finishAffinity closes this activity and those below it in the
         * task, so Back cannot return to signed-in screens.
         */
        fun navigateToLogin(activity: Activity?) {
            val i = Intent(activity, LoginActivity::class.java)
            activity?.startActivity(i)
            activity?.finishAffinity()
        }

        /**
         * Turns a stored document path into a File the app can open.
         */
        fun resolveDocumentFile(document: Document?,context: Context): File {
            var resulting: File? = null
            // From Android 10 (Q), scoped storage limits direct File access to shared storage. So
            // PDF, Word and Excel documents are copied into the cache through their Uri. Either
            // the stored mime type or the one derived from the path counts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val mimeTypeOfFile = getMimeType(context, document?.documentPath)
                if(!Patterns.WEB_URL.matcher(document?.documentPath)
                        .matches()
                ) {
                    if (document?.mimeType == "application/pdf" || document?.mimeType == "application/msword" || document?.mimeType == "application/vnd.ms-excel"
                        || mimeTypeOfFile?.equals("application/vnd.ms-excel")!! || mimeTypeOfFile?.equals("application/msword")!! || mimeTypeOfFile?.equals("application/pdf")!!) {
                        resulting =
                            copyUriToCacheFile(Uri.parse(document?.documentPath), context)!!
                    } else {
                        resulting = File(document?.documentPath)
                    }

                    // If the path does not point to an existing file, the content is copied to the
                    // cache as a fallback.
                    if(!resulting.exists()){
                        UtilsFun.logDebug("resulting", "callEditDocument:is exsist is false ")
                        resulting = copyUriToCacheFile(Uri.parse(document?.documentPath), context)!!
                    }
                }
            } else {
                // Below Q the path is used directly as a File.
                resulting = File(document?.documentPath)
            }
            return resulting!!
        }

        /**
         * Has no body, so messages passed here produce no output.
         */
        fun logDebug(message:String?){
        }

        /**
         * Returns the zero-based line of the selection start, or -1 when there is no selection.
         * Call it only after the view has been laid out, because layout is null before the first
         * layout pass.
         */
        fun getCursorLineNumber(editText: EditText): Int {
            val cursorPos: Int = Selection.getSelectionStart(editText.text)
            val layout: Layout = editText.layout

            if (cursorPos != -1) {
                return layout.getLineForOffset(cursorPos)
            }

            return -1
        }

        /**
         * For example, "3.14159" becomes "3.1". The default locale decides the decimal separator,
         * so some locales give "3,1". Non-numeric text returns "".
         */
        fun formatToOneDecimal(frequency: String?): String {
            return try {
                // Parse the string as a double and format it with one decimal
                String.format("%.1f", frequency?.toDouble())
            } catch (e: Exception) {
                "" // Return an empty string in case of an error
            }
        }

        fun openNotificationSettings(
            activity: Activity?,
            imageUrl: String?,
            email: String?,
            name: String?,
            fullName: String?
        ) {
            // NotificationSettingsActivity reads these keys. Note that fullName travels under
            // "username" and name under "name".
            val intent = Intent(activity, NotificationSettingsActivity::class.java)
            intent.putExtra("email", email)
            intent.putExtra("username", fullName)
            intent.putExtra("name", name)
            intent.putExtra("image", imageUrl)
            activity?.startActivity(intent)
        }

        @Suppress("DEPRECATION")
        fun getExternalCachePath(context: Context): String? {

            // Returns "" when external storage is unavailable. The trailing "/" lets callers
            // append a file name directly.
            return context.externalCacheDir?.let { it.absolutePath + "/" } ?: ""
        }

        /**
         * Each migration covers one schema version step, and Room chains them in order. A
         * try/catch lets an already-present column or table skip the step instead of aborting the
         * upgrade.
         */
        val migrationC: Migration = object : Migration(71, 72) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL("ALTER TABLE `taskTemp` ADD COLUMN `approxTimeTaken` REAL")
                    database.execSQL("ALTER TABLE `taskTemp` ADD COLUMN `status` TEXT")
                } catch (exception: Exception) {
                }
            }
        }

        val migrationD: Migration = object : Migration(72, 73) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite allows ADD COLUMN NOT NULL only with a default, so existing rows get 2.
                // This step has no try/catch and fails if the column already exists.
                database.execSQL("ALTER TABLE cyvaTraCCMCoupon ADD COLUMN no_of_coupons INTEGER NOT NULL DEFAULT 2")
            }
        }

        val migrationE: Migration = object : Migration(73, 74) {
            override fun migrate(database: SupportSQLiteDatabase) {

                try {

                    // IF NOT EXISTS makes a rerun harmless here even without the catch.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `messages` (" +
                            "`id` INTEGER NOT NULL, " +
                            "`read` INTEGER NOT NULL, " +
                            "`projectId` TEXT, " +
                            "`message` TEXT, " +
                            "`subject` TEXT, " +
                            "`__type` TEXT, " +
                            "PRIMARY KEY(`id`))")
                } catch (exception: Exception) {

                }

            }
        }

        val migrationF: Migration = object : Migration(74, 75) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL("ALTER TABLE `messages` ADD COLUMN `sortDate` TEXT")
                } catch (exception: Exception) {
                }
            }
        }

        val migrationG: Migration = object : Migration(75, 76) {
            @RequiresApi(Build.VERSION_CODES.TIRAMISU)
            override fun migrate(database: SupportSQLiteDatabase) {

                try {
                    database.execSQL(
                        """
                            CREATE TABLE IF NOT EXISTS `cyvaTraSEAggregator` (
                                `id` TEXT NOT NULL,
                                `projectId` TEXT,
                                `positionTag` TEXT,
                                `alias` TEXT,
                                `assetId` TEXT,
                                `category` TEXT,
                                `location` TEXT,
                                `area` TEXT,
                                `zone` TEXT,
                                `latitude` TEXT,
                                `longitude` TEXT,
                                `PRIMARY KEY`(`id`)
                            )
                        """
                    )
                    // Runs after the table creation in the same try, so a failure in the first
                    // statement skips this one.
                    database.execSQL("ALTER TABLE `cyvaTraSEMiscellaneous` ADD COLUMN `cyvaTra` TEXT")
                } catch (exception: Exception) {
                }
            }
        }

        val migrationH: Migration = object : Migration(76, 77) {
            @RequiresApi(Build.VERSION_CODES.TIRAMISU)
            override fun migrate(database: SupportSQLiteDatabase) {

                try {
                    database.execSQL("ALTER TABLE RegisterImpairmentScreen ADD COLUMN frequency Text")
                } catch (exception: Exception) {
                }
            }
        }


        val migrationI: Migration = object : Migration(77, 78) {
            @RequiresApi(Build.VERSION_CODES.TIRAMISU)
            override fun migrate(database: SupportSQLiteDatabase) {

                // Statements run in order. The first failure skips the rest, and the exception is
                // only passed to logDebug, so earlier statements stay applied.
                try {
                    database.execSQL(
                        """
                   CREATE TABLE IF NOT EXISTS `holdPointScreenItem1Table1` (
                    `id` INTEGER NOT NULL, 
                    `screenItemId` INTEGER, 
                    `holdPointScreenId1` INTEGER, 
                    `approvedBy` TEXT,
                     `date` TEXT,
                     `comment` TEXT, 
                     `status` TEXT,
                     `selection` TEXT,
                     `additionalComment` TEXT,
                     PRIMARY KEY(`id`))"""
                    )

                    database.execSQL(
                        """
                            CREATE TABLE IF NOT EXISTS `holdPointScreenItem1Table2` (
                            `id` INTEGER NOT NULL, 
                            `description` TEXT, 
                            `verifiedBy` TEXT, 
                            `position` INTEGER, 
                            `holdPointScreenItem1_Id` INTEGER, 
                            PRIMARY KEY(`id`))"""
                    )

                    database.execSQL(
                        """
                            CREATE TABLE IF NOT EXISTS `holdPointScreenItem1Table4` (
                            `id` INTEGER NOT NULL,
                             `drawingNumber` TEXT,
                              `revision` TEXT,
                              `dateOfIssue` TEXT,
                               `description` TEXT,
                                `startSignHoldPoint` TEXT,
                                 `endSignHoldPoint` TEXT, 
                                 `holdPointScreenItem1_Id` INTEGER,
                                 PRIMARY KEY(`id`))"""
                    )

                    database.execSQL(
                        """
                            CREATE TABLE IF NOT EXISTS `holdPointScreenItem1Table5` (
                            `id` INTEGER NOT NULL, 
                            `holdPointScreenItem1_Id` INTEGER, 
                            `status` INTEGER,
                             `itemClicked` TEXT, `holdPointScreenId1` INTEGER,
                              PRIMARY KEY(`id`))"""
                    )

                    // The defaults of 0 are required by NOT NULL and fill existing rows.
                    database.execSQL("ALTER TABLE holdPointScreen1Items ADD COLUMN clickedItemClicked18 INTEGER NOT NULL DEFAULT 0")
                    database.execSQL("ALTER TABLE holdPointScreen1Items ADD COLUMN stepsOrder INTEGER NOT NULL DEFAULT 0")

                } catch (exception: Exception) {
                    logDebug("migrationCC:  ${exception.message}")
                }
            }
        }

        /**
         * Alias of migrationI; both names return the same object.
         */
        val migration77To78: Migration
            get() {
                return migrationI
            }

        /**
         * Does nothing when mActivity is null.
         */
        fun schedulePeriodicNetworkWork(mActivity: Activity?){

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // 15 minutes is the shortest period WorkManager accepts for periodic work.
            val periodicWorkRequest = PeriodicWorkRequestBuilder<NetworkWorker>(
                15, TimeUnit.MINUTES)
                .setConstraints(constraints) // Run only with a network connection
                .build()

            mActivity?.let {
                logDebug("setupNetworkWorker>>>>>>>>")
                // KEEP means a repeated call while the work is still enqueued leaves the existing
                // schedule in place rather than restarting it.
                WorkManager.getInstance(it).enqueueUniquePeriodicWork(
                    ElratoConstants.accessor.jobName,
                    ExistingPeriodicWorkPolicy.KEEP,
                    periodicWorkRequest
                )
            }
        }

        /**
         * saddr is left empty so only the destination is set, e.g. lat "12.5" and long "77.1" give
         * daddr=12.5,77.1.
         */
        fun openDirections(activity: Activity?, lat: String, long: String) {
            val intent = Intent(
                android.content.Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?saddr=&daddr=" + "$lat,$long")
            )
            activity?.startActivity(intent)
        }

        fun openInspectionResultsScreen(
            list: ArrayList<WatchKeepingInspectionResult>,
            postion: Int,
            inPiplineInpsectionResult: PiplineInpsectionResult?,
            activity: Activity?,
            assetCategoryId: String?,
            categorySlug: String?,
            categoryName: String?,
            subCategoryName: String?,
            title: String?,
            cyvaTraCCFeatures: CyvaTraCCFeatures?,
            cyvaTraSEFeatures: CyvaTraSEFeatures?,
            cyvaTraMisc: CyvaTraMisc?,
            cyvaTraCCPiping: CyvaTraCCPiping?,
            rowRequirement: RowRequirement?,
            assetComponent: AssetComponent?,
            inspectionResultModel: InspectionResultModel?,
            assetTag: String?,
            newReadingsInspections: ArrayList<InspectionResultModel>?,
            assetCategories: ArrayList<AssetCategory>,
            workingFormModel: WorkingForm?
        ) {
            UtilsFun.logDebug("devForm1", "From Local WatchKeeping")

            // InspectionResultsActivity reads these extras by key, so renaming a key on either
            // side breaks the hand-off. Note that assetTag travels under "name".
            val intent = Intent(activity, InspectionResultsActivity::class.java)

            intent.putExtra("currentAssetCategory", assetCategoryId)
            intent.putExtra("categorySlug", categorySlug)
            intent.putExtra("categoryName", categoryName)
            intent.putExtra("subCategoryName", subCategoryName)
            intent.putExtra("title", title)
            intent.putExtra("cyvaTraCCFeature", cyvaTraCCFeatures)
            intent.putExtra("cyvaTraSEFeature", cyvaTraSEFeatures)
            intent.putExtra("cyvaTraMisc", cyvaTraMisc)
            intent.putExtra("cyvaTraCCPiping", cyvaTraCCPiping)
            intent.putExtra("rowRequirement", rowRequirement)
            intent.putExtra("assetComponent", assetComponent)
            intent.putExtra("BUNDLE_INSPECTION_WKEquipment", list)
            intent.putExtra("BUNDLE_INSPECTION_WKEquipment_POSTION", postion)
            intent.putExtra("BUNDLE_INSPECTION_WK_WorkingForm", workingFormModel)
            intent.putExtra("name", assetTag)

            intent.putExtra("newReadingInspections", newReadingsInspections)
            intent.putExtra("assetCategories", assetCategories)


            // Start the activity with the prepared intent
            activity?.startActivityForResult(intent, 1992)
        }

        fun openOffloadDataScreen(
            activity: Activity?,
            formId: String,
            isDraft: Boolean,
            fileList: ArrayList<String>
        ) {
            val i = Intent(activity, OffloadDataActivity::class.java)
            i.putExtra("workingFormId", formId)
            i.putExtra("filesList", fileList)
            i.putExtra("isDraft", isDraft)
            // The result comes back with request code 301.
            activity?.startActivityForResult(i, 301)
        }

        @OptIn(ExperimentalEncodingApi::class)
        fun String.addPadding(): String {
            val decodedBytes = Base64.decode(this)
            return Base64.encode(decodedBytes)
        }

        /**
         * Subtracts exactly 24 hours rather than one calendar day, so across a DST change the
         * clock time shifts by an hour. The same applies to getTomorrowDate.
         */
        fun Date.getYesterdayDate() = Date(time - TimeUnit.DAYS.toMillis(1))

        fun Date.getTomorrowDate() =Date(time + TimeUnit.DAYS.toMillis(1))


        /**
         * Takes the device's current local time and asks DateUtils to convert it from the default
         * zone to UTC, e.g. 14:00:00 at UTC+2 gives "... 12:00:00".
         */
        fun getCurrentUtcDateTime(): String? {
            return DateUtils.convertDateToTimeZone(
                DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH),
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd HH:mm:ss",
                Locale.ENGLISH,
                TimeZone.getDefault(),
                TimeZone.getTimeZone("UTC")
            )
        }


        /**
         * Appends one entry per call: a "time is" line with epoch millis, a blank line, the result
         * as pretty-printed JSON, then another blank line. File creation errors propagate as
         * IOException; write errors are only logged.
         */
        @Throws(IOException::class)
        fun writeInspectionLogFile(activity: FragmentActivity?, inpectionResultPipline: PiplineInpsectionResult?) {
            val file = getLogsDirectoryPath()
            val appSpecificExternalDir = File(
                file,
                "logsfile_2.2.30.txt"
            )
            if(!appSpecificExternalDir.exists()) {
                appSpecificExternalDir.createNewFile()
            }



                try {
                    val gsonC:Gson = GsonBuilder().setPrettyPrinting().create()

                    // Append to the existing file
                    val fileOutPut = appSpecificExternalDir.let { FileOutputStream(
                        it,
                        true
                    ) }

                    val outputWriter = fileOutPut?.let { OutputStreamWriter(it) }

                    outputWriter?.append("time is  "+ System.currentTimeMillis())
                    outputWriter?.append("\n\n")
                    outputWriter?.append(gsonC.toJson(inpectionResultPipline))
                    outputWriter?.append("\n\n")
                    // The writer is closed before the stream so its buffered text is flushed to
                    // the file.
                    outputWriter?.close()
                    fileOutPut?.close()
                } catch (e: java.lang.Exception) {
                    UtilsFun.logDebug("filelogs", "saveToLogFile:  catch error happens ${e.cause} ${e.message}")
                }

        }

        fun showAddItemDialog(context: Context, onItemAdded: (String) -> Unit) {
            // Inflate the dialog layout
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_add_item, null)

            // Initialize the dialog
            val dialog = AlertDialog.Builder(context)
                .setView(dialogView)
                .setCancelable(true)
                .create()

            // Find views in the dialog layout
            val inputText = dialogView.findViewById<EditText>(R.id.inputText)
            val btnSubmit = dialogView.findViewById<Button>(R.id.btnSubmit)
            val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)

            // Handle submit button click
            btnSubmit.setOnClickListener {
                // Only non-empty text reaches onItemAdded. Whitespace alone counts as non-empty.
                val text = inputText.text.toString()
                if (text.isNotEmpty()) {
                    onItemAdded(text)  // Add item
                } else {
                    inputText.error = "This field cannot be empty"
                }
                // Runs on both branches, so the dialog closes even when the text was empty.
                dialog.dismiss()
            }

            // Handle cancel button click
            btnCancel.setOnClickListener {
                dialog.dismiss()
            }

            // Show the dialog
            dialog.show()
        }

        fun goToLocationDetailsScreen(
            activity: Activity?,
            documents: ArrayList<Document>?,
            note: String?,
            mapMetaObject: MapMetaObject?,
            isDisabled: Boolean,
            fromTask: Boolean,
            locationType: String,
            inspectionDocuments: ArrayList<InspectionResultDocument>?,
            isForCreateTask: Boolean, isCurrentLocationAddedForPipeline: Boolean
        ) {
            // Log the initial document details
            UtilsFun.logDebug("documentatt", "goToLocationDetailsScreen: size now ${documents?.size} ")

            // Create an Intent for the LocationDetailsActivity
            val intent = Intent(activity, LocationDetailsActivity::class.java).apply {
                // Add necessary data to the intent's extras
                putExtra("documents", documents)
                // LocationDetailsActivity reads these keys. The inspection documents list travels
                // under the singular key "inspectionDocument".
                putExtra("note", note)
                putExtra("mapMetaObject", mapMetaObject)
                putExtra("isDisabled", isDisabled)
                putExtra("fromTask", fromTask)
                putExtra("locationType", locationType)
                putExtra("inspectionDocument", inspectionDocuments)
                putExtra("isForCreateTask", isForCreateTask)
                putExtra("isCurrentLocationAddedForPipeline", isCurrentLocationAddedForPipeline)
            }

            // Launch the activity for a result
            activity?.startActivityForResult(intent, 103)
        }

    }
}
