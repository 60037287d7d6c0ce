package com.elrato.android.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.auth.model.UserMsData
import app.database.DatabaseModule
import app.error.model.ErrorConfig
import events.RemoveEvent
import com.google.gson.GsonBuilder
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.masterdata.AssetComponent
import com.elrato.android.common.models.masterdata.RowRequirement
import com.elrato.android.database.AppDatabase
import com.elrato.android.allevo.presentation.ui.activities.AlleVoActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.DynamicFormActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.FormsAlleVoFragment
import com.elrato.android.error.presentation.ui.activities.ErrorActivity
import com.elrato.android.forgotemail.presentation.ui.activities.ForgotEmailActivity
import com.elrato.android.ralnerix.presentation.ui.activities.RalneRixActivity
import com.elrato.android.inspectionresults.models.InspectionResultCCMModel
import com.elrato.android.inspectionresults.models.InspectionResultModel
import com.elrato.android.inspectionresults.models.PiplineInpsectionResult
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.inspectionresults.presentation.ui.activities.InspectionResultsActivity
import com.elrato.android.settings.presentation.ui.activities.FeedbackActivity
import com.elrato.android.settings.presentation.ui.activities.GeoLocationSettingsActivity
import java.io.File
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.StringTokenizer
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteDatabaseHook
import net.sqlcipher.database.SupportFactory
import org.greenrobot.eventbus.EventBus

class AppUtils {

    companion object Navigator {

        private var enabled = true

        /**
         * This empty migration still matters. Without it Room finds no path from 63 to 64 and
         * falls back to destructive migration.
         */
        val migration63To64: Migration = object : Migration(63, 64) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // No schema change for this version step.
            }
        }

        val migration64To65: Migration = object : Migration(64, 65) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The column is nullable, so existing dashboard rows read null until written.
                database.execSQL("ALTER TABLE 'dashboard' ADD COLUMN 'isIthaca' TEXT   DEFAULT NULL")
            }
        }

        val migration72To73: Migration = object : Migration(72, 73) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // A NOT NULL column added to a table that has rows needs a DEFAULT. Existing
                // coupon rows get 2.
                database.execSQL("ALTER TABLE cyvaTraCCMCoupon ADD COLUMN no_of_coupons INTEGER NOT NULL DEFAULT 2")
            }
        }

        /**
         * Runs DAO queries and inserts directly, and the builder does not allow main-thread
         * queries. Call it from a worker thread. The activity must be non-null.
         */
        fun resetSyncForAssetDocuments(
            activity: Activity?, categorySlug: String, assetTag: String
        ) {
            clearDocumentRegisters()
            val db = getAppDatabase(
                activity!!, DatabaseModule.getDatabaseName()
            )
            var documents = ArrayList<AlleVo>()
            documents =
                db.alleVoDao()?.getAllMultiTagDocumentRegistersByCategorySlug(categorySlug) as ArrayList<AlleVo>
            for (doc in documents) {
                // A document matches when its id string contains assetTag as a case-sensitive
                // substring. Documents whose multi_tag_asset_ids is null throw here.
                val docAssetIds = doc.multi_tag_asset_ids
                if (docAssetIds?.contains(
                        assetTag.toString(),
                        false
                    )!!
                ) {
                    doc.syncStatus = "not_synced"
                    doc.fileName = ""
                    doc.progress = 0
                }
            }
            // Every fetched document is written back, changed or not.
            db.alleVoDao()?.insertList(documents)
            logDebug(
                "offloadAllDocuments>>>>>>>>>>>>insert>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"
            )
            // The refresh touches views, so it is posted to the UI thread from the worker.
            activity.runOnUiThread {
                refreshAlleVoScreen(activity)
            }
        }

        fun refreshAlleVoScreen(activity: Activity) {
            val calledFrom = activity
            if (calledFrom is AlleVoActivity) calledFrom.loadDocuments()
            else if (calledFrom is DynamicFormActivity) {
                val f = calledFrom.currentFragment
                if (f is FormsAlleVoFragment) {
                    (calledFrom.currentFragment as FormsAlleVoFragment).documentRegisters
                }
            }
        }

        fun deleteDocumentById(formId: String?) {
            try {
                val dir = File(getDownloadsDirectoryPath())
                if (dir.isDirectory) {
                    val children: Array<File> = dir.listFiles()
                    for (child in children) {
                        val ext = child.path
                        // Matches paths containing "-<formId>.". For formId 42, "report-42.pdf" is
                        // deleted, but "report-420.pdf" is kept because of the dot.
                        if (ext.contains("-$formId.", false)) {
                            child.delete()
                        }
                    }
                }
                println("deleteNonExeFiles>>>>>>>>>>>>>>>>>>>>>>>>>>>")
            } catch (e: java.lang.Exception) {
                logException(e)
                println(
                    "deleteNonExeFiles>>>>>>>>>>>>>>>>Exception>>>>>>>>>>>${e.message}"
                )
            }
        }

        fun showErrorDialog(
            activity: Activity?,
            errorConfig: ErrorConfig,
            _timer: Long,
            userMsData: UserMsData?
        ) {
            val intent = Intent(activity, ErrorActivity::class.java)
            intent.putExtra("errorConfig", errorConfig)
            intent.putExtra("timer", _timer)
            intent.putExtra("microSoftUserData", userMsData)
            // Request code 100 identifies the error screen's result. Nothing starts when activity
            // is null.
            activity?.startActivityForResult(intent, 100)
        }


        fun runDocumentInBackground(
            activityContext: Activity?,
            alleVo: AlleVo?
        ) {
            // Each call makes its own single-thread executor, so separate calls run in parallel
            // rather than queuing behind each other.
            val executor: Executor = Executors.newSingleThreadExecutor()
            executor.execute {
                offloadAlleVo(alleVo, activityContext)
            }
        }

        fun runDocumentsInBackground(
            activityContext: Activity?,
            documents: ArrayList<AlleVo>?
        ) {
            val executor: Executor = Executors.newSingleThreadExecutor()
            executor.execute {
                downloadDocuments(activityContext, documents)
            }
        }

        fun runDocumentsFlowInBackground(
            context: Context?,
            documents: ArrayList<AlleVo>?
        ) {
            val executor: Executor = Executors.newSingleThreadExecutor()
            executor.execute {
                downloadDocumentsWithContext(context, documents)
            }
        }

        fun startFeedbackActivity(
            activityContext: Activity?,
            image: String?, email: String?,
            fullName: String?,
            userName: String?
        ) {
            val intent = Intent(activityContext, FeedbackActivity::class.java)
            intent.putExtra("email", email)
            intent.putExtra("username", userName)
            intent.putExtra("name", fullName)
            intent.putExtra("image", image)
            activityContext?.startActivity(intent)
        }

        fun startForgotEmailActivity(
            activityContext: Activity?
        ) {
            val intent = Intent(activityContext, ForgotEmailActivity::class.java)
            activityContext?.startActivity(intent)
        }

        fun postEvent() {
            // Only subscribers registered on the default EventBus receive this event.
            EventBus.getDefault().post(RemoveEvent())
        }

        fun startRalneRixActivity(
            activityContext: Activity?, assetCategory: AssetCategory?
        ) {
            val intent = Intent(activityContext, RalneRixActivity::class.java)
            intent.putExtra("currentAssetCategory", assetCategory)
            activityContext?.startActivity(intent)
        }

        fun startGeoLocationSettingsActivity(
            activityContext: Activity?,
            image: String?, email: String?,
            fullName: String?,
            userName: String?
        ) {
            val intent = Intent(activityContext, GeoLocationSettingsActivity::class.java)
            intent.putExtra("email", email)
            intent.putExtra("username", userName)
            intent.putExtra("name", fullName)
            intent.putExtra("image", image)
            activityContext?.startActivity(intent)
        }

        /**
         * Deliberately discards the throwable where a failure needs no handling.
         */
        fun ignoreException(e: Throwable) {
            // no-op
        }

        @JvmStatic
        fun logException(e: Exception) {
            val message = e.message
            val cause = e.cause
            // printStackTrace writes to stderr and returns Unit, so the logged line carries only
            // the message and cause.
            val result = e.printStackTrace()
            UtilsFun.logDebug("myerrorcatch", "printLn: $message $cause $result")
        }

        fun startInspectionResultsActivityCCM(
            activityContext: Activity?,
            currentAssetCategory: String?,
            categorySlug: String?,
            categoryName: String?,
            subCategoryName: String?,
            title: String?,
            chemical: CyvaTraCCMChemical?,
            sampling: CyvaTraCCMSampling?,
            cathodic: CyvaTraCCMCathodic?,
            coupon: CyvaTraCCMCoupon?,
            inspectionResult: java.util.ArrayList<InspectionResultCCMModel>?,
            name: String?,
            deviceType: String?,
            assetCategories: java.util.ArrayList<AssetCategory>,
            parameters: java.util.ArrayList<String>
        ) {
            val intent = Intent(activityContext, InspectionResultsActivity::class.java)
            intent.putExtra("currentAssetCategory", currentAssetCategory)
            intent.putExtra("categorySlug", categorySlug)
            intent.putExtra("categoryName", categoryName)
            intent.putExtra("subCategoryName", subCategoryName)
            intent.putExtra("title", title)
            intent.putExtra("ccmChemical", chemical)
            intent.putExtra("ccmSampling", sampling)
            intent.putExtra("ccmCathodic", cathodic)
            intent.putExtra("ccmCoupon", coupon)
            intent.putExtra("inspectionResult", inspectionResult)
            intent.putExtra("name", name)
            intent.putExtra("deviceType", deviceType)
            intent.putExtra("assetCategories", assetCategories)
            intent.putExtra("parameters", parameters)
            UtilsFun.logDebug(
                "formFlow",
                "$name : $deviceType : $currentAssetCategory : $categorySlug : $categoryName : $subCategoryName : $title"
            )
            // Request code 107 identifies the CCM results flow in the caller's onActivityResult.
            activityContext?.startActivityForResult(
                intent,
                107
            )
        }

        fun logObject(objectToPrint: Any, name: String) {
            // Pretty-printed JSON of the whole object; large objects produce long log output.
            val jsonInString2 =
                GsonBuilder().setPrettyPrinting().create().toJson(objectToPrint)
            UtilsFun.logDebug("JsonDataPrinting", "editCyvaTraCC: $jsonInString2")
            logJsonString(jsonInString2, name)
        }

        fun logObjectAsJsonCopy(objectToPrint: Any, name: String) {
            val jsonInString2 =
                GsonBuilder().setPrettyPrinting().create().toJson(objectToPrint)
            UtilsFun.logDebug("JsonDataPrinting", "editCyvaTraCC: $jsonInString2")
            logJsonString(jsonInString2, name)
        }

        fun formatNumberWithCommas(number: String): String {
            try {
                // Only plain Int values format. "1234567" gives "1,234,567", while "12,345", "1.5"
                // or "12345678901" return "" instead of throwing.
                val numberWithoutCommas = number.toInt()
                val formatter = DecimalFormat("#,###,###")
                return formatter.format(numberWithoutCommas)
            } catch (e: java.lang.Exception) {
                logException(e)
                return ""
            }
        }

        /**
         * Double-checked locking builds one shared instance. The first caller's context and dbName
         * win; later calls return that instance and ignore both arguments.
         */
        fun getAppDatabase(mContext: Context, dbName: String): AppDatabase {
            if (getDatabase() == null) {
                synchronized(AppDatabase::class.java) {
                    if (getDatabase() == null) {
                        val builder = Room.databaseBuilder(mContext, AppDatabase::class.java, dbName)
                            .addMigrations(
                                migrationOne, migrationTwo, migrationThree, migrationFour,
                                migrationFive, migrationSix, migration1, migration2, migration3,
                                migration4, migration5, migration6, migration7,
                                migration61To62, migration62To63, migration63To64, migration64To65,
                                migration65To66, migration66To67, migration67To68, migration68To69,
                                migration69To70, migration70To71, migration71To72,
                                migration71To722, migration72To73, migration73To74, migration74To75,
                                migration75To76, migration76To77, migration77To78
                            )
                        val hook = object : SQLiteDatabaseHook {
                            override fun preKey(database: SQLiteDatabase?) {
                            }

                            override fun postKey(database: SQLiteDatabase?) {
                            }
                        }
                        // The passphrase from DatabaseModule goes to SupportFactory, so the file
                        // is opened through SQLCipher. The same passphrase must be supplied on
                        // every open, or the existing file cannot be read.
                        val passphrase = SQLiteDatabase.getBytes(DatabaseModule.getPassphrase().toCharArray())
                        builder.openHelperFactory(SupportFactory(passphrase, hook))
                        // If no chain of the listed migrations reaches the current schema version,
                        // Room drops and recreates every table, and all local data is lost. Each
                        // new version step needs its Migration added above.
                        builder.fallbackToDestructiveMigration()
                        // Lets other processes that open the same database see table
                        // invalidations.
                        builder.enableMultiInstanceInvalidation()
                        setDatabase(builder.build())
                    }
                }
            }
            logDebug("INSTANCE>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + getDatabase())
            return getDatabase()!!
        }

        fun startInspectionResultsFormActivity(
            isSubbmitted: Boolean,
            equipment: WatchKeepingInspectionResult?,
            pipelineResult: PiplineInpsectionResult?,
            activityContext: Activity?,
            currentAssetCategory: String?,
            categorySlug: String?,
            categoryName: String?,
            subCategoryName: String?,
            title: String?,
            ccf: CyvaTraCCFeatures?,
            sef: CyvaTraSEFeatures?,
            misc: CyvaTraMisc?,
            ccPiping: CyvaTraCCPiping?,
            rowRequirement: RowRequirement?,
            assetComponent: AssetComponent?,
            inspectionResult: InspectionResultModel?,
            name: String?,
            isRevised: java.util.ArrayList<InspectionResultModel>?,
            assetCategories: java.util.ArrayList<AssetCategory>,
            workingForm: WorkingForm? = null
        ) {
            val intent = Intent(activityContext, InspectionResultsActivity::class.java)
            // This key carries the isSubbmitted flag as passed.
            intent.putExtra("BUNDLE_CURRENT_IS_FORM_DRAFT", isSubbmitted)
            intent.putExtra("currentAssetCategory", currentAssetCategory)
            intent.putExtra("categorySlug", categorySlug)
            intent.putExtra("categoryName", categoryName)
            intent.putExtra("subCategoryName", subCategoryName)
            intent.putExtra("title", title)
            intent.putExtra("cyvaTraCCFeature", ccf)
            intent.putExtra("cyvaTraSEFeature", sef)
            intent.putExtra("cyvaTraMisc", misc)
            intent.putExtra("cyvaTraCCPiping", ccPiping)
            intent.putExtra("rowRequirement", rowRequirement)
            intent.putExtra("assetComponent", assetComponent)
            // Only one result is sent, with precedence equipment, then pipeline, then
            // inspectionResult. workingForm is attached only in the last two branches.
            if (equipment != null) {
                intent.putExtra(
                    "BUNDLE_INSPECTION_WKEquipment",
                    equipment
                )
            } else if (pipelineResult != null) {
                UtilsFun.logDebug("alexForm4","Local function 997:  "+ pipelineResult.documents?.size.toString())
                intent.putExtra("BUNDLE_INSPECTION_RESULT_PIPLINE", pipelineResult)
                intent.putExtra("BUNDLE_WORKINGFROM", workingForm)
            } else {
                intent.putExtra("inspectionResult", inspectionResult)
                intent.putExtra("BUNDLE_WORKINGFROM", workingForm)
            }
            intent.putExtra("name", name)
            intent.putExtra("newReadingInspections", isRevised)

            intent.putExtra("assetCategories", assetCategories)
            // Request code 106 lets the caller's onActivityResult tell this flow apart from 107
            // and 100.
            activityContext?.startActivityForResult(
                intent,
                106
            )
        }


        /**
         * Joins every digit run before converting, so "a12b34" gives 1234. Input with no digits,
         * or more digits than fit in an Int, throws NumberFormatException.
         */
        fun String.parseDigitsToInt(): Int {
            return Regex("\\d+").findAll(this).map { m ->
                m.value.toInt()
            }.joinToString("").toInt()
        }


        /**
         * Splits on spaces and drops words that exactly match a word in removedWords,
         * case-sensitively. Order and duplicates of kept words are preserved, so "a b c a" minus
         * "a" gives [b, c].
         */
        fun removeTokens(str: String?, removedWords: String?): List<String>? {
            val delimiter = " "
            val tokenizerStr = StringTokenizer(str, delimiter)
            val newStr: MutableList<String> = java.util.ArrayList<String>()

            // Traverse through all words
            while (tokenizerStr.hasMoreTokens()) {
                // Read a word from str
                var check = false
                val checkStr: String = tokenizerStr.nextToken()

                // Tokenize removedWords
                val tokenizerRemovedWords =
                    StringTokenizer(removedWords, delimiter)

                // Check whether the word is present in removed words.
                val len: Int = tokenizerRemovedWords.countTokens()
                for (i in 0 until len) {
                    if (checkStr == tokenizerRemovedWords.nextToken()) {
                        check = true
                        break
                    }
                }

                // If the word is not found, add the word to newStr
                if (!check) newStr.add(checkStr)
            }
            return newStr
        }
    }
}
