/*
 * Collects app-wide helpers in a companion object named Navigator, which other files import
 * directly. It owns the shared Room database, opened through SQLCipher and carried forward by the
 * migration objects declared here. It also starts the sync, download and location services, opens
 * screens through intents with fixed request codes, shows dialogs and builds rest services.
 * Document download and offload run their database and file work on one-off single-thread
 * executors, then return to the UI thread to refresh whichever document screen is showing. File
 * helpers build download, log and cache paths under the docs folder name and copy content URIs
 * into the cache. The rest parse and format text, dates and coordinates.
 */
package com.elrato.android.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.sync.services.Actions
import com.elrato.android.sync.services.SyncService
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteDatabaseHook
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.elrato.android.database.AppDatabase
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import app.database.DatabaseModule
import app.download.model.DownloadEvent
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.database.dao.allevo.AlleVoDao
import com.elrato.android.allevo.presentation.ui.activities.AlleVoActivity
import com.elrato.android.downloadqueue.presentation.ui.activities.DownloadQueueActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.DynamicFormActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.DynamicFormFragment
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.FormsAlleVoFragment
import kotlin.text.MatchResult
import org.greenrobot.eventbus.EventBus
import androidx.room.Room
import app.auth.model.UserMsData
import app.error.model.ErrorConfig
import app.queue.model.RemoveEvent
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
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.masterdata.AssetComponent
import com.elrato.android.common.models.masterdata.RowRequirement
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
import java.util.concurrent.Executors
import net.sqlcipher.database.SupportFactory
import android.net.Uri
import android.text.Layout
import android.text.Selection
import android.util.Patterns
import android.view.LayoutInflater
import android.widget.Button
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.google.gson.Gson
import com.ralridor.utils.DateUtils
import com.elrato.android.R
import com.elrato.android.assetmanagement.presentation.ui.activities.LocationDetailsActivity
import com.elrato.android.common.models.AuthorizationData
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.OffloadDataActivity
import com.elrato.android.login.presentation.ui.activities.LoginActivity
import com.elrato.android.maps.presentation.ui.activities.MapsActivity
import com.elrato.android.messagecenter.presentation.ui.activities.MessageCenterActivity
import com.elrato.android.settings.presentation.ui.activities.NotificationSettingsActivity
import com.elrato.android.sync.workers.NetworkWorker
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
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentResolver
import android.os.Environment
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import android.widget.Toast
import com.ralridor.retrofit.RetryCallAdapterFactory
import com.elrato.android.App
import com.elrato.android.core.api.RestService
import com.elrato.android.core.util.AuthenticationInterceptorRefreshToken
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.recorder.presentation.ui.activities.RecorderActivity
import com.elrato.android.resetpassword.presentation.ui.activities.ResetPasswordActivity
import com.elrato.android.resetpassword.presentation.ui.activities.ResetPasswordSuccessActivity
import com.elrato.android.settings.presentation.ui.activities.PersonalDetailsActivity
import com.elrato.android.settings.presentation.ui.activities.SettingsActivity
import com.ralridor.dialogs.ProgressDialogFragment
import java.io.UnsupportedEncodingException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.URLEncoder
import java.net.UnknownHostException
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import android.app.Service
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import span.CustomTypefaceSpan
import com.google.android.gms.maps.model.LatLng
import com.ralridor.dialogs.AlertDialogFragment
import com.elrato.android.assetmanagement.presentation.ui.activities.AddDocumentActivity
import com.elrato.android.assetmanagement.presentation.ui.activities.AddEditAssetManagementActivity
import com.elrato.android.common.models.cyvatra.location.LatLongItem
import com.elrato.android.dynamicforms.assetmanagement.models.AssetFormPrefilled
import com.elrato.android.splash.presentation.ui.activities.SplashActivity
import com.elrato.android.sync.presentation.ui.SyncActivity
import com.elrato.android.taskmanagement.presentation.ui.activities.AddEditTaskManagementActivity
import com.elrato.android.taskmanagement.presentation.ui.activities.TaskDetailsActivity
import com.elrato.android.taskmanagement.presentation.ui.activities.TaskManagementActivity
import com.elrato.android.uploadqueue.presentation.ui.activities.UploadQueueActivity
import com.elrato.android.verification.presentation.ui.activities.VerificationActivity
import com.elrato.android.lannerio.presentation.ui.activities.LanneRioActivity
import java.io.Serializable
import java.util.Calendar
import kotlin.jvm.JvmStatic
import android.app.ActivityManager
import android.provider.MediaStore
import android.text.TextUtils
import com.ralridor.utils.ConnectionUtils
import com.elrato.android.assetmanagement.presentation.ui.activities.AssetDetailsActivity
import com.elrato.android.assetmanagement.presentation.ui.activities.AssetManagementActivity
import com.elrato.android.dashboard.presentation.ui.activities.DashboardActivity
import com.elrato.android.download.DownloadService
import com.elrato.android.location.LocationService
import com.elrato.android.settings.presentation.ui.activities.ChangePasswordActivity
import com.elrato.android.settings.presentation.ui.activities.ChangePasswordSuccessActivity
import com.elrato.android.sync.services.ServiceState
import com.elrato.android.sync.services.getServiceState
import app.download.DownloadState
import app.download.getDownloadState
import app.location.LocationState
import app.location.state
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.Manifest
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Parcelable
import android.webkit.URLUtil
import com.elrato.android.dynamicforms.forms.models.DynamicFormPrefilled
import com.elrato.android.settings.presentation.ui.activities.DataConnectionSettingsActivity
import java.io.OutputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.util.regex.Pattern
import org.catrobat.paintroid.EditImageActivity

/**
 * AppUtils holds no state of its own. Every member sits in the companion, which callers reach as
 * AppUtils or AppUtils.Navigator.
 */
class AppUtils {

    companion object Navigator {

    /**
     * Runs on the IO coroutine started by startSyncService, and the action's name becomes the
     * intent action. From API 26 the start goes through startForegroundService. Any exception from
     * that start is logged and dropped, so startSyncService's caller gets no sign that the service
     * did not start. Below API 26 startService is called with no catch around it.
     */
    private fun startSyncServiceCoroutine(context : Context, actions : Actions) {
       val intetn= Intent(context, SyncService::class.java);
         intetn.action =actions.name;
           if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
             logDebug(">>>>>>>>>>>>>>>>>>>>>>>>Starting the service in >=26 Mode")
             try {
               ContextCompat.startForegroundService(context, intetn);
             }catch (e: Exception){
               UtilsFun.logDebug("ServiceException", e.message + " Exception");
             }
          }
           else{
             logDebug(">>>>>>>>>>>>>>>>>>>>>>Starting the service in < 26 Mode");
             context.startService(intetn);
          }

    }

    /**
     * A SQLCipher hook whose postKey runs once the key has been applied and switches
     * cipher_memory_security off on that connection; preKey does nothing. getAppDatabase passes
     * its own empty hook, not this class.
     */
    class SqlCipherKeyHook: SQLiteDatabaseHook {
      override fun preKey(database: SQLiteDatabase?) {

      }

      override fun postKey(database: SQLiteDatabase) {
        logDebug("postKey>>>>>>>>>>>>>>")
        database.rawExecSQL("PRAGMA cipher_memory_security = OFF;")
      }
    }


    /**
     * Both branches only write a log line. Neither reads the response status or body.
     */
    class RegistrationUpdateCallback: Callback<GlobalResponse<Any?>> {
      override fun onFailure(call: Call<GlobalResponse<Any?>>, t: Throwable) {
        logDebug("updateRegistrationId>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
      }

      override fun onResponse(call: Call<GlobalResponse<Any?>>, response: Response<GlobalResponse<Any?>>) {
        logDebug("updateRegistrationId>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>onSuccess>>>>>>>>>")
      }
    }

        // Shared flags, the database instance and the Room database migrations.

		@JvmField
		var database: AppDatabase? = null

		/**
		 * Set through setFlagTwo. It is a different field from isEnabled, which isEnabled2
		 * returns.
		 */
		@JvmField
		var enabled = true

		/**
		 * Set by setFlagOne and read back by isFlagEnabled.
		 */
		@JvmField
		var flagC = false

		/**
		 * Room chooses migrations by their start and end versions. After running them it checks
		 * each table against its entity and throws on a column type or nullability mismatch, so
		 * every column added in these steps must match its entity. This step takes a version-49
		 * database straight to 51. A database at version 50 has no path through these migrations
		 * and falls to the destructive fallback set in getAppDatabase.
		 */
		@JvmField
		val MIGRATION_49_51 = object : Migration(49, 51) {
			override fun migrate(database: SupportSQLiteDatabase) {
				// Existing equipment rows read NULL in the new status column.
				database.execSQL("ALTER TABLE 'wkEquipment' ADD COLUMN 'status' INTEGER   DEFAULT NULL")
			}
		}

		@JvmField
		val MIGRATION_51_52 = object : Migration(51, 52) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_51_52")
				// Old checklist items read NULL for the new non-compliant option.
				database.execSQL("ALTER TABLE 'CheckListItem' ADD COLUMN 'wk_non_compliant_option' VARCHAR   DEFAULT NULL")
			}
		}

		@JvmField
		val MIGRATION_52_53 = object : Migration(52, 53) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_51_52")
				// IF NOT EXISTS lets this step pass when the table is already there. Every text
				// column defaults to '', showOnMap defaults to 0, and documentId is an
				// auto-increment row key.
				database.execSQL("CREATE TABLE IF NOT EXISTS `Pipeline_Submitted_Document` (`documentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,`grade_id` TEXT  DEFAULT '' ,`type_id` TEXT  DEFAULT '',`code_id` TEXT  DEFAULT '' ,`coordinates` TEXT  DEFAULT '',`formId` TEXT  DEFAULT '',`name` TEXT  DEFAULT '',`description` TEXT  DEFAULT '',`document` TEXT  DEFAULT ''  ,`slug` TEXT  DEFAULT '' ,`id` TEXT  DEFAULT '',`fileType` TEXT  DEFAULT '',`mimeType` TEXT  DEFAULT '',`syncStatus` TEXT  DEFAULT '',`showOnMap` INTEGER DEFAULT 0 NOT NULL )")
			}
		}

		@JvmField
		val MIGRATION_53_54 = object : Migration(53, 54) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_51_52")
				// Saved working forms read NULL for currentlyOpened until a write sets it.
				database.execSQL("ALTER TABLE 'workingForm' ADD COLUMN 'currentlyOpened' TEXT  default Null ")
			}
		}

		@JvmField
		val MIGRATION_54_55 = object : Migration(54, 55) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_54_55")
				// Existing features get the text '1' as their status rather than NULL.
				database.execSQL("ALTER TABLE 'wkFeatures' ADD COLUMN 'status' VARCHAR   DEFAULT '1'")
			}
		}

		@JvmField
		val MIGRATION_55_56 = object : Migration(55, 56) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_54_55")
				// SQLite adds one column per ALTER TABLE statement, so the three equipment columns
				// take three statements. Each defaults to an empty string.
				database.execSQL("ALTER TABLE 'wkEquipment' ADD COLUMN 'equipment_type_id' VARCHAR   DEFAULT '' ")
				database.execSQL("ALTER TABLE 'wkEquipment' ADD COLUMN 'equipment_type_name' VARCHAR   DEFAULT '' ")
				database.execSQL("ALTER TABLE 'wkEquipment' ADD COLUMN 'additional_inspection_comments' VARCHAR   DEFAULT '' ")
			}
		}

		@JvmField
		val MIGRATION_56_57 = object : Migration(56, 57) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_54_55")
				// A lookup of equipment types keyed by an integer id, with a name that cannot be
				// NULL.
				database.execSQL("CREATE TABLE IF NOT EXISTS `EquipmentType` (`id` INTEGER PRIMARY KEY  NOT NULL ,`name` TEXT  NOT NULL DEFAULT '' )")
			}
		}

		@JvmField
		val MIGRATION_57_58 = object : Migration(57, 58) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_54_55")
				// The table is rebuilt in four ordered steps: create the TEMP copy with the same
				// columns, copy the rows, drop the old table, rename the copy. Dropping before the
				// copy would lose the rows, and the rename only works once the old name is free.
				database.execSQL("CREATE TABLE IF NOT EXISTS `EquipmentTypeTEMP` (`id` INTEGER PRIMARY KEY  NOT NULL ,`name` TEXT  NOT NULL DEFAULT '' )")
				database.execSQL("INSERT INTO `EquipmentTypeTEMP`(id,name)SELECT id, name from EquipmentType")
				database.execSQL("DROP TABLE  EquipmentType ")
				database.execSQL("ALTER TABLE EquipmentTypeTEMP  RENAME TO EquipmentType")
			}
		}

		@JvmField
		val MIGRATION_58_59 = object : Migration(58, 59) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_54_55")
				// Unlike EquipmentType, this lookup is keyed by a text id.
				database.execSQL("CREATE TABLE IF NOT EXISTS `featureunitswk` (`id` TEXT PRIMARY KEY  NOT NULL ,`name` TEXT  NOT NULL DEFAULT '' )")
			}
		}

		@JvmField
		val MIGRATION_59_60 = object : Migration(59, 60) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_59_60")
				// Existing checklist items get '' for file_info.
				database.execSQL("ALTER TABLE 'CheckListItem' ADD COLUMN 'file_info' TEXT  default '' ")

			}
		}

		@JvmField
		val MIGRATION_60_61 = object : Migration(60, 61) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_51_52")
				// Saved working forms read NULL for AutoSaved.
				database.execSQL("ALTER TABLE 'workingForm' ADD COLUMN 'AutoSaved' TEXT  default Null ")
			}
		}

		@JvmField
		val MIGRATION_61_62 = object : Migration(61, 62) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_51_52")
				// SQLite matches table names without regard to case. 'inspectionresultdocument'
				// and 'inspectionResultDocument' are therefore one table, and the two statements
				// add two different columns to it. Existing document and log rows read '1' for
				// autoSaved.
				database.execSQL("ALTER TABLE 'inspectionresultdocument' ADD COLUMN 'autoSaved' TEXT  default '1' ")
				database.execSQL("ALTER TABLE 'inspectionResultDocument' ADD COLUMN 'original_filename' TEXT  default '' ")
				database.execSQL("ALTER TABLE 'inspectionResultDocumentLog' ADD COLUMN 'autoSaved' TEXT  default '1' ")

				database.execSQL("ALTER TABLE 'formdocument' ADD COLUMN 'original_filename' TEXT  default '' ")
			}
		}

		@JvmField
		val MIGRATION_62_63 = object : Migration(62, 63) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_60_61")

				// The coupon table and its log gain the same column with the same '' default.
				database.execSQL("ALTER TABLE 'cyvaTraCCMCoupon' ADD COLUMN 'approvedInstalledCoupons' TEXT  default '' ")
				database.execSQL("ALTER TABLE 'cyvaTraCCMCouponLog' ADD COLUMN 'approvedInstalledCoupons' TEXT  default '' ")
			}
		}

		@JvmField
		val migration63To64 = object : Migration(63, 64) {
			// An empty step still has to be registered. Without a 63-to-64 entry, Room would find
			// no path past 63 and wipe the database through the destructive fallback.
			override fun migrate(database: SupportSQLiteDatabase) {
				// No schema changes for this version step.
			}
		}

		@JvmField
		val migration64To65 = object : Migration(64, 65) {
			override fun migrate(database: SupportSQLiteDatabase) {
				// Adds one nullable text column to the dashboard table.
				database.execSQL("ALTER TABLE 'dashboard' ADD COLUMN 'isIthaca' TEXT   DEFAULT NULL")
			}
		}

		@JvmField
		val MIGRATION_65_66 = object : Migration(65, 66) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_60_61")
				// The SE table and its log both gain tank_height. Two id-and-name lookup tables
				// with text keys are created, and nonExeForm gains scope_detail.
				database.execSQL("ALTER TABLE 'cyvaTraSE' ADD COLUMN 'tank_height' TEXT   DEFAULT ''")
				database.execSQL("ALTER TABLE 'cyvaTraSELog' ADD COLUMN 'tank_height' TEXT   DEFAULT ''")
				database.execSQL("CREATE TABLE IF NOT EXISTS `inspectionTechniqueSeSt` (`id` TEXT PRIMARY KEY  NOT NULL ,`name` TEXT  NOT NULL DEFAULT '' )")
				database.execSQL("CREATE TABLE IF NOT EXISTS `inspectionTeam` (`id` TEXT PRIMARY KEY  NOT NULL ,`name` TEXT  NOT NULL DEFAULT '' )")
				database.execSQL("ALTER TABLE 'nonExeForm' ADD COLUMN 'scope_detail' TEXT   DEFAULT ''")
			}
		}

		@JvmField
		val MIGRATION_66_67 = object : Migration(66, 67) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_66_67")
				// resetSyncForAssetDocuments searches this text for an asset tag with a plain
				// contains. The '' default given to old rows therefore matches only an empty tag.
				database.execSQL("ALTER TABLE 'alleVo' ADD COLUMN 'multi_tag_asset_ids' TEXT   DEFAULT ''")
			}
		}

		@JvmField
		val MIGRATION_67_68 = object : Migration(67, 68) {
			override fun migrate(database: SupportSQLiteDatabase) {
				// formID is the primary key and defaults to '0000'. Two inserts that both leave
				// formID out collide on that one key.
				database.execSQL("CREATE TABLE IF NOT EXISTS 'logEvents' ('eventName' TEXT,'formID' TEXT PRIMARY KEY NOT NULL DEFAULT '0000','email' TEXT,'mode' TEXT,'flow' TEXT,'jsonData' TEXT)")
			}
		}

		@JvmField
		val MIGRATION_68_69 = object : Migration(68, 69) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_67_68")
				// SQLite only accepts ADD COLUMN with NOT NULL when a non-null default is given.
				// Every existing form and log row reads 0 for new_form.
				database.execSQL("ALTER TABLE 'workingForm' ADD COLUMN 'new_form'  INTEGER DEFAULT 0 NOT NULL")
				database.execSQL("ALTER TABLE 'workingFormLog' ADD COLUMN 'new_form'  INTEGER DEFAULT 0 NOT NULL")
			}
		}

		@JvmField
		val MIGRATION_69_70 = object : Migration(69, 70) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_69_70")
				// The task table and its history gain the same three columns: is_campaign as a NOT
				// NULL integer defaulting to 0, and two text fields defaulting to ''.
				database.execSQL("ALTER TABLE 'taskHistory' ADD COLUMN 'is_campaign'  INTEGER DEFAULT 0 NOT NULL")
				database.execSQL("ALTER TABLE 'task' ADD COLUMN 'is_campaign'  INTEGER DEFAULT 0 NOT NULL")
				database.execSQL("ALTER TABLE 'taskHistory' ADD COLUMN 'campaign_resource_groups' TEXT   DEFAULT ''")
				database.execSQL("ALTER TABLE 'task' ADD COLUMN 'campaign_resource_groups'  TEXT   DEFAULT ''")
				database.execSQL("ALTER TABLE 'taskHistory' ADD COLUMN 'asset_tags' TEXT   DEFAULT ''")
				database.execSQL("ALTER TABLE 'task' ADD COLUMN 'asset_tags'  TEXT   DEFAULT ''")
			}
		}

		@JvmField
		val MIGRATION_70_71 = object : Migration(70, 71) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_69_70")
				// resource_groups is added to both the task and its history, defaulting to ''.
				database.execSQL("ALTER TABLE 'taskHistory' ADD COLUMN 'resource_groups' TEXT   DEFAULT ''")
				database.execSQL("ALTER TABLE 'task' ADD COLUMN 'resource_groups'  TEXT   DEFAULT ''")
			}
		}

		@JvmField
		val MIGRATION_71_72 = object : Migration(71, 72) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_71_72")
				// Three text columns with '' defaults: one on the form library, and
				// equipment_class_id on the SE features table and its log.
				database.execSQL("ALTER TABLE 'formLibrary' ADD COLUMN 'se_project_asset_class_ids' TEXT   DEFAULT ''")
				database.execSQL("ALTER TABLE 'cyvaTraSEFeatures' ADD COLUMN 'equipment_class_id' TEXT   DEFAULT ''")
				database.execSQL("ALTER TABLE 'cyvaTraSEFeaturesLog' ADD COLUMN 'equipment_class_id' TEXT   DEFAULT ''")
			}
		}

		/**
		 * Declared before MIGRATION_72_73, but order in the file does not matter because Room
		 * chains steps by version numbers. The features tables and their logs gain remarks and
		 * commissioning_date. The piping table and its log gain remarks only.
		 */
		@JvmField
		val MIGRATION_73_74 = object : Migration(73, 74) {
			override fun migrate(database: SupportSQLiteDatabase) {
				database.execSQL("ALTER TABLE 'cyvaTraSEFeatures' ADD COLUMN 'remarks' TEXT DEFAULT ''")
				database.execSQL("ALTER TABLE 'cyvaTraSEFeatures' ADD COLUMN 'commissioning_date' TEXT DEFAULT ''")
				database.execSQL("ALTER TABLE 'cyvaTraSEFeaturesLog' ADD COLUMN 'remarks' TEXT DEFAULT ''")
				database.execSQL("ALTER TABLE 'cyvaTraSEFeaturesLog' ADD COLUMN 'commissioning_date' TEXT DEFAULT ''")
				database.execSQL("ALTER TABLE 'cyvaTraCCFeatures' ADD COLUMN 'remarks' TEXT DEFAULT ''")
				database.execSQL("ALTER TABLE 'cyvaTraCCFeatures' ADD COLUMN 'commissioning_date' TEXT DEFAULT ''")
				database.execSQL("ALTER TABLE 'cyvaTraCCFeaturesLog' ADD COLUMN 'remarks' TEXT DEFAULT ''")
				database.execSQL("ALTER TABLE 'cyvaTraCCFeaturesLog' ADD COLUMN 'commissioning_date' TEXT DEFAULT ''")
				database.execSQL("ALTER TABLE 'cyvaTraCCPiping' ADD COLUMN 'remarks' TEXT DEFAULT ''")
				database.execSQL("ALTER TABLE 'cyvaTraCCPipingLog' ADD COLUMN 'remarks' TEXT DEFAULT ''")


			}
		}

		@JvmField
		val MIGRATION_72_73 = object : Migration(72, 73) {
			override fun migrate(database: SupportSQLiteDatabase) {
				// NOT NULL with DEFAULT 2 gives every existing coupon row a coupon count of 2.
				database.execSQL("ALTER TABLE cyvaTraCCMCoupon ADD COLUMN no_of_coupons INTEGER NOT NULL DEFAULT 2")
			}
		}

		@JvmField
		val MIGRATION_74_75 = object : Migration(74, 75) {
			override fun migrate(database: SupportSQLiteDatabase) {
				// This is a new table, so its four NOT NULL text columns need no default for old
				// rows. Rows inserted later must supply all four.
				database.execSQL(
					"CREATE TABLE IF NOT EXISTS `DynamicLabels` ( `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
						"`conc` TEXT NOT NULL, `mawt` TEXT NOT NULL, `nwt` TEXT NOT NULL , `unit` TEXT NOT NULL);"
				)
			}
		}

		@JvmField
		val MIGRATION_75_76 = object : Migration(75, 76) {
			override fun migrate(database: SupportSQLiteDatabase) {


				// The chemical table and its log gain the same eleven nullable text columns, in
				// the same order.
				database.execSQL("ALTER TABLE cyvaTraCCMChemical ADD COLUMN manifold TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemical ADD COLUMN cr_uninhibited TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemical ADD COLUMN cr_allowance TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemical ADD COLUMN cr_inhibited TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemical ADD COLUMN cr_inhibited_date TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemical ADD COLUMN cr_max TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemical ADD COLUMN cr_max_date TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemical ADD COLUMN skid_status TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemical ADD COLUMN chemical_change_date TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemical ADD COLUMN chemical_cost TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemical ADD COLUMN chemical_cost_change_date TEXT DEFAULT NULL")

				database.execSQL("ALTER TABLE cyvaTraCCMChemicalLog ADD COLUMN manifold TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemicalLog ADD COLUMN cr_uninhibited TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemicalLog ADD COLUMN cr_allowance TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemicalLog ADD COLUMN cr_inhibited TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemicalLog ADD COLUMN cr_inhibited_date TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemicalLog ADD COLUMN cr_max TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemicalLog ADD COLUMN cr_max_date TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemicalLog ADD COLUMN skid_status TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemicalLog ADD COLUMN chemical_change_date TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemicalLog ADD COLUMN chemical_cost TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemicalLog ADD COLUMN chemical_cost_change_date TEXT DEFAULT NULL")

				// ✅ Create SkidStatus Master Table
				database.execSQL(
					"CREATE TABLE IF NOT EXISTS `SkidStatus` (\n" +
							"    `id` TEXT NOT NULL PRIMARY KEY,\n" +
							"    `name` TEXT NOT NULL DEFAULT ''\n" +
							");"
				)
			}
		}

		@JvmField
		val MIGRATION_76_77 = object : Migration(76, 77) {
			override fun migrate(database: SupportSQLiteDatabase) {
				// design_life is added to the chemical table and its log, and reads NULL on old
				// rows.
				database.execSQL("ALTER TABLE cyvaTraCCMChemical ADD COLUMN design_life TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemicalLog ADD COLUMN design_life TEXT DEFAULT NULL")

			}
		}

		@JvmField
		val MIGRATION_77_78 = object : Migration(77, 78) {
			override fun migrate(database: SupportSQLiteDatabase) {

				// 1. Create the new table with sub_project_id as the primary key
				database.execSQL(
					"""
                    CREATE TABLE NewCcmAddColumn (
                        sub_project_id TEXT PRIMARY KEY NOT NULL ,   -- New primary key
                        column_five TEXT DEFAULT NULL,
                        column_five_selected TEXT DEFAULT NULL,
                        column_four TEXT DEFAULT NULL,
                        column_four_selected TEXT DEFAULT NULL,
                        column_one TEXT DEFAULT NULL,
                        column_one_selected TEXT DEFAULT NULL,
                        column_three TEXT DEFAULT NULL,
                        column_three_selected TEXT DEFAULT NULL,
                        column_two TEXT DEFAULT NULL,
                        column_two_selected TEXT DEFAULT NULL,
                        database_slug TEXT DEFAULT NULL,
                        id TEXT DEFAULT NULL 
                    );
                """
				)

				// Rows are copied with the old camelCase columns mapped to the new snake_case ones
				// by position in the two lists. sub_project_id is now the primary key. Two old
				// rows with the same subProjectId, or one with none, make this INSERT throw and
				// the migration stop.
				database.execSQL(
					"""
            INSERT INTO NewCcmAddColumn (id, sub_project_id, column_one, column_two, column_three, column_four, column_five, column_one_selected, column_two_selected, column_three_selected, column_four_selected, column_five_selected, database_slug)
            SELECT id, subProjectId, columnOne, columnTwo, columnThree, columnFour, columnFive, columnOneSelected, columnTwoSelected, columnThreeSelected, columnFourSelected, columnFiveSelected, databaseSlug
            FROM ccmAddColumn
        """
				)
				// The old table is dropped only after its rows are copied, and the new one then
				// takes its name.
				database.execSQL("DROP TABLE IF EXISTS ccmAddColumn")
				database.execSQL("ALTER TABLE NewCcmAddColumn RENAME TO ccmAddColumn")
			}
		}
        @JvmField
        val MIGRATION_78_TO_79 = object : Migration(78, 79) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Each of the 25 columns is nullable TEXT added by its own statement, so old rows
                // read NULL in all of them.
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN vessel_length_value TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN vessel_length_unit TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN vessel_length_type TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN inner_diameter_value TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN inner_diameter_unit TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN outer_diameter_value TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN outer_diameter_unit TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN radiography TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN vessel_head_type TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN remarks TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN no_of_pvsvs TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN pvsv_details TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN no_of_boh TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN boh_details TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN construction_date TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN major_repair_reconstruction_date TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN no_of_major_repair_reconstruction TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN anchor_present TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN no_of_anchors TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN wind_girder_present TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN no_of_wind_girders TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN curb_angle TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN roof_type TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN floor_type TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN manufacturer TEXT DEFAULT NULL")
                // The Log table gets the same 25 columns as cyvaTraSE. Adding a column to
                // one list and not the other leaves the two tables with different shapes.
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN vessel_length_value TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN vessel_length_unit TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN vessel_length_type TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN inner_diameter_value TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN inner_diameter_unit TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN outer_diameter_value TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN outer_diameter_unit TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN radiography TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN vessel_head_type TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN remarks TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN no_of_pvsvs TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN pvsv_details TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN no_of_boh TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN boh_details TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN construction_date TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN major_repair_reconstruction_date TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN no_of_major_repair_reconstruction TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN anchor_present TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN no_of_anchors TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN wind_girder_present TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN no_of_wind_girders TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN curb_angle TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN roof_type TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN floor_type TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN manufacturer TEXT DEFAULT NULL")
            }
        }
        @JvmField
        val MIGRATION_79_TO_80 = object : Migration(79, 80) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // These columns have no DEFAULT clause, so every existing cathodic row reads NULL
                // in them.
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN from_location TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN to_location TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN nominal_diamter_inch TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN length_km TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN downstream_flange_stamp TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN upstream_flange_stamp TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN flange_stamp TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN asset_location TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN coating TEXT")

                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN downstream_asset_connected TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN downstream_surge_arrester TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN downstream_insulating_gasket TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN downstream_tie_in_type TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN downstream_insulating_washers_type TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN downstream_insulating_washers_per_face TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN downstream_if_shorted TEXT")

                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN upstream_asset_connected TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN upstream_surge_arrester TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN upstream_insulating_gasket TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN upstream_tie_in_type TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN upstream_insulating_washers_type TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN upstream_insulating_washers_per_face TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN upstream_if_shorted TEXT")

                // These six unprefixed columns come after the downstream and upstream groups,
                // giving 29 new columns in cyvaTraCCMCathodic.
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN other_if_installed TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN surge_arrester_installed TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN tie_in_type TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN insulating_washers_type TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN insulating_washers_per_face TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN is_if_shorted TEXT")


                // The log table receives the same 29 columns in the same order as
                // cyvaTraCCMCathodic.
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN from_location TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN to_location TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN nominal_diamter_inch TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN length_km TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN downstream_flange_stamp TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN upstream_flange_stamp TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN flange_stamp TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN asset_location TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN coating TEXT")

                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN downstream_asset_connected TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN downstream_surge_arrester TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN downstream_insulating_gasket TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN downstream_tie_in_type TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN downstream_insulating_washers_type TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN downstream_insulating_washers_per_face TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN downstream_if_shorted TEXT")

                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN upstream_asset_connected TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN upstream_surge_arrester TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN upstream_insulating_gasket TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN upstream_tie_in_type TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN upstream_insulating_washers_type TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN upstream_insulating_washers_per_face TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN upstream_if_shorted TEXT")

                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN other_if_installed TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN surge_arrester_installed TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN tie_in_type TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN insulating_washers_type TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN insulating_washers_per_face TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN is_if_shorted TEXT")

                // Twenty-two lookup tables follow, each named after one of the columns added
                // above. Each has a text id as primary key plus name, sub project id and sub
                // project name. These CREATE statements have no IF NOT EXISTS, so the step expects
                // none of the tables to exist, and execSQL throws if one does.
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyAssetLocation (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyCoating (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyDownstreamAssetConnected (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyDownstreamSurgeArrester (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyDownstreamInsulatingGasket (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyDownstreamTieInType (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyDownstreamInsulatingWashersType (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyDownstreamInsulatingWashersPerFace (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyDownstreamIfShorted (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyUpstreamAssetConnected (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyUpstreamSurgeArrester (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyUpstreamInsulatingGasket (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyUpstreamTieInType (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyUpstreamInsulatingWashersType (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyUpstreamInsulatingWashersPerFace (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyUpstreamIfShorted (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyOtherIfInstalled (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtySurgeArresterInstalled (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyTieInType (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyInsulatingWashersType (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyInsulatingWashersPerFace (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyIsIfShorted (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
            }
        }
        /**
         * Utility class for global functions
         */

        var isEnabled: Boolean = true

        /**
         * The setter only stores the value, so the property behaves as a plain field.
         */
        var isFlagged: Boolean = false
            set(value) {
                field = value
            }

        /**
         * Private, unlike the other steps, yet registered in getAppDatabase as the 80-to-81 step.
         * It adds metrics_slug to ccmActivity and creates nine lookup tables with the same id,
         * name and sub project shape, again without IF NOT EXISTS.
         */
        private val ccmSiteTablesMigration: Migration = object : Migration(80, 81) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """
            ALTER TABLE ccmActivity ADD COLUMN metrics_slug TEXT
            """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtySiteSetup (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtySiteRdxType (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtySiteCpInstalled (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtySiteReferenceElectrode (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE cpRemedialActions (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE cpIsoFlangeRemedialActions (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE cpPotentialAssetShorted (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE cpOneItemAssetShorted (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE cpScope (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
            }
        }

        /**
         * Parses one regex match of digits for isUpdateRequired. A run longer than Int allows,
         * such as "99999999999", throws NumberFormatException.
         */
        fun parseMatchValue(it: MatchResult): Int {
            return it.value.toInt()
        }

        /**
         * Positive-button handler for showAlertDialog. The activity has to be a
         * DynamicFormActivity whose current fragment is a DynamicFormFragment; any other activity
         * or fragment, or a null activity, makes the cast throw. With no working form nothing is
         * saved, but the dialog is still dismissed.
         */
        fun saveFormOnConfirm(activity: Activity?, dialog: DialogInterface?, p1: Int) {
            val dynamicFormActivity = activity as DynamicFormActivity
            dynamicFormActivity.workingForm?.let { form ->
                ((dynamicFormActivity.currentFragment) as DynamicFormFragment)
                        .saveInspectionAndForm(form)
            }
            dialog?.dismiss()
        }

        /**
         * The text is trimmed before the check and before it is passed on. "  pump  " reaches
         * function as "pump", while an entry of only spaces keeps the dialog open and marks the
         * field with an error. view is not used.
         */
        fun submitTextInput(text: EditText, function: (name: String) -> Unit, dialog: AlertDialog, view: View) {
            val name = text.text.toString().trim()
            if (name.isNotEmpty()) {
                function(name)
                dialog.dismiss()
            } else {
                text.error = "Please enter a valid text"
            }
        }

        fun dismissDialog(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        /**
         * Dismisses the dialog a button belongs to; showMessageDialog uses it as its OK handler.
         */
        fun dismissDialogListener(dialog: DialogInterface, p1: Int) {
            dialog.dismiss()
        }

        /**
         * OK handler of showDialogWithMessage and show; it adds nothing to the click itself.
         */
        fun noOpClickListener(dislog: DialogInterface, p1: Int) {
            // do nothing
        }

        /**
         * Positive handler of showConfirmDialog. The dialog and button index are ignored, and
         * GlobalFunctions.goToApplicationSettings is called with the activity.
         */
        fun openAppSettings(activity: Activity?, dialog: DialogInterface, p1: Int) {
            GlobalFunctions.goToApplicationSettings(activity)
        }

        /**
         * Refreshes the document list on the current screen.
         */
        fun refreshDocumentActivity(activity: Activity) {
            // Chooses the refresh by the activity's type and leaves any other activity alone.
            // offloadAlleVo calls it through runOnUiThread.
            when (activity) {
                is AlleVoActivity -> {
                    activity.loadDocuments()
                }
                is DownloadQueueActivity -> {
                    activity.refreshList()
                }
                is DynamicFormActivity -> {
                    if (activity.currentFragment is FormsAlleVoFragment) {
                        (activity.currentFragment as FormsAlleVoFragment).getDocumentRegisters()
                    }
                }
            }
        }

        /**
         * Marks the documents as downloading, saves them and starts the download.
         */
        fun downloadDocuments(activity: Activity?, documentRegisters: ArrayList<AlleVo>?) {
            // Runs on a background executor started by runDocumentsInBackground. Each register is
            // marked downloading in memory and a DownloadEvent is posted for it before the list is
            // written, so the stored rows carry "downloading". The download service is then
            // started on the UI thread. A null activity throws at the !! before any register is
            // touched.
            val database = getAppDatabase(activity!!, DatabaseModule.DATABASE_NAME)
            documentRegisters?.forEach { alleVo ->
                alleVo.let { register ->
                    register.syncStatus = "downloading"
                    EventBus.getDefault().post(DownloadEvent(0, register.id, register.assetCategoryId, false))
                }
            }
            //adding to local db
            if (documentRegisters != null && database != null) {
                // getAppDatabase returns a non-null value, so only a null list skips this write.
                // The service is started either way.
                val dao = database.alleVoDao() as AlleVoDao?
                dao?.insertList(documentRegisters)
            }
            logDebug("downloadDocuments>>>>>>>>>>>>insert>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
            activity.runOnUiThread {
                startDownloadAction(activity)
            }

        }

        /**
         * Starts DownloadService with START through sendSyncAction.
         */
        fun startDownloadAction(activity: Activity) {
            logDebug("downloadDocuments>>>>>>>>>>>>runOnUiThread>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
            sendSyncAction(activity, Actions.START)
        }


        /**
         * The same steps as downloadDocuments for callers holding only a Context, run from
         * runDocumentsFlowInBackground. The service is started straight from the calling thread
         * rather than posted to a UI thread, since no activity is at hand.
         */
        fun downloadDocumentsWithContext(context: Context?, documentRegisters: ArrayList<AlleVo>?) {
            val database = getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)

            /**
             * First we are changing all documentRegisters' SyncStatus to downloading
             * and posting a download event for each of them
             */
            documentRegisters?.forEach { alleVo ->
                alleVo.let { register ->
                    register.syncStatus = "downloading"
                    EventBus.getDefault().post(DownloadEvent(0, register.id, register.assetCategoryId, false))
                }
            }
            /**
             * Second now we are inserting it to the 'DB'
             */
            if (documentRegisters != null && database != null) {
                val dao = database.alleVoDao() as AlleVoDao?
                dao?.insertList(documentRegisters)
            }
            logDebug("downloadDocuments>>>>>>>>>>>>insert>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
            logDebug("downloadDocuments>>>>>>>>>>>>runOnUiThread>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
            sendSyncAction(context, Actions.START)
        }

        /**
         * offload a downloaded document.
         */
        fun offloadAlleVo(alleVo: AlleVo?, activity: Activity?) {
            // A register of type "document" loses its one file by its stored path. Any other
            // register, execution or not, loses every downloads file whose path contains "-id.".
            // The files are deleted before the !! on activity, so a null activity still removes
            // them and then throws before the register is reset.
            when {
                alleVo?.type.equals("document") -> deleteDocumentFile(alleVo?.fileName)
                alleVo?.parentCategorySlug.equals("execution") -> deleteDocumentById(alleVo?.id)
                else -> deleteDocumentById(alleVo?.id)
            }
            val database = getAppDatabase(activity!!, DatabaseModule.DATABASE_NAME)
            // The register is reset to not_synced with no file name and 0 progress and written
            // back, and the visible screen is refreshed on the UI thread.
            alleVo?.let {
                it.syncStatus = "not_synced"
                it.fileName = ""
                it.progress = 0
                //adding to local db
                if (database != null) {
                    database.alleVoDao()?.insert(it)
                }
            }
            logDebug("offload>>>>>>>>>>>>insert>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
            //refresh the visible document list
            activity.runOnUiThread {
                refreshDocumentActivity(activity)
            }
        }

        /**
         * offload all downloaded documents, or those of the given asset category
         */
        fun offloadAllDocuments(activity: Activity?, assetCategoryId: String) {
            // An empty assetCategoryId means every register: the whole downloads folder is emptied
            // first and every register is reset. A non-empty id resets only that category's
            // registers and deletes each one's files through deleteRegisterFiles. The DAO result
            // is cast to ArrayList, so a null result or another List type makes the cast throw.
            // Runs from runOnBackgroundThread.
            if (assetCategoryId == "") clearDocumentRegisters()
            val database = getAppDatabase(activity!!, DatabaseModule.DATABASE_NAME)
            var documentRegisters: ArrayList<AlleVo> = ArrayList<AlleVo>()
            if (assetCategoryId == "") {
                documentRegisters = database?.alleVoDao()?.getAllDocumentRegisters() as ArrayList<AlleVo>
            } else {
                documentRegisters =
                    (database?.alleVoDao()?.getAllDocumentRegistersByAssetCategory(assetCategoryId) as ArrayList<AlleVo>)
            }
            documentRegisters.forEach { _alleVo ->
                _alleVo.let {
                    if (assetCategoryId != "") deleteRegisterFiles(it)
                    it.syncStatus = "not_synced"
                    it.fileName = ""
                    it.progress = 0
                }
            }
            if (database != null) {
                database.alleVoDao()?.insertList(documentRegisters)
            }
            logDebug("offloadAllDocuments>>>>>>>>>>>>insert>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
            activity.runOnUiThread {
                refreshDocumentsOnUi(activity)
            }
        }

        /* Download All and Offload functionality for Documents */
        /**
         * refresh documents on each adapters.
         */
        fun refreshDocumentsOnUi(activity: Activity) {
            // The same as refreshDocumentActivity without the DownloadQueueActivity case, so
            // offloading all documents from that screen leaves its list as it was.
            when (activity) {
                is AlleVoActivity -> {
                    activity.loadDocuments()
                }
                is DynamicFormActivity -> {
                    if (activity.currentFragment is FormsAlleVoFragment) {
                        (activity.currentFragment as FormsAlleVoFragment).getDocumentRegisters()
                    }
                }
            }
        }


        /**
         * Repeats the MIGRATION_72_73 statement as a second Migration object for 72 to 73.
         */
        val migration72To73: Migration = object : Migration(72, 73) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE cyvaTraCCMCoupon ADD COLUMN no_of_coupons INTEGER NOT NULL DEFAULT 2")
            }
        }

        /**
         * Loads every multi-tag register of the category slug and resets those whose
         * multi_tag_asset_ids text contains assetTag, deleting their files first. The test is a
         * case-sensitive substring match, so tag "A1" also matches a field holding "A12". All
         * loaded registers are written back, changed or not. A register with null
         * multi_tag_asset_ids throws at the !!.
         */
        fun resetSyncForAssetDocuments(
            activity: Activity?, categorySlug: String, assetTag: String
        ) {
            val db = getAppDatabase(
                activity!!, DatabaseModule.DATABASE_NAME
            )
            var documents = ArrayList<AlleVo>()
            documents =
                db.alleVoDao()?.getAllMultiTagDocumentRegistersByCategorySlug(categorySlug) as ArrayList<AlleVo>
            for (doc in documents) {
                val docAssetIds = doc.multi_tag_asset_ids
                if (docAssetIds?.contains(
                        assetTag.toString(),
                        false
                    )!!
                ) {
                    deleteRegisterFiles(doc)
                    doc.syncStatus = "not_synced"
                    doc.fileName = ""
                    doc.progress = 0
                }
            }
            db.alleVoDao()?.insertList(documents)
            logDebug(
                "offloadAllDocuments>>>>>>>>>>>>insert>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"
            )
            activity.runOnUiThread {
                refreshAlleVoScreen(activity)
            }
        }

        /**
         * The same two cases as refreshDocumentsOnUi, written as an if chain.
         * resetSyncForAssetDocuments calls it on the UI thread.
         */
        fun refreshAlleVoScreen(activity: Activity) {
            val calledFrom = activity
            if (calledFrom is AlleVoActivity) calledFrom.loadDocuments()
            else if (calledFrom is DynamicFormActivity) {
                val f = calledFrom.currentFragment
                if (f is FormsAlleVoFragment) {
                    (calledFrom.currentFragment as FormsAlleVoFragment).getDocumentRegisters()
                }
            }
        }

        /**
         * Only the top level of the downloads folder is scanned. A file is deleted when its path
         * contains "-<formId>.", the ending that buildDocumentFileName and buildFilePath give a
         * name; id 42 matches "pump-7-42.pdf". A null formId looks for "-null.". A folder that
         * listFiles cannot read makes the non-null assignment throw, which is caught and logged.
         */
        fun deleteDocumentById(formId: String?) {
            try {
                val dir = File(getDownloadsDirectoryPath())
                if (dir.isDirectory) {
                    val children: Array<File> = dir.listFiles()
                    for (child in children) {
                        val ext = child.path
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

        /**
         * Opens ErrorActivity for result with request code 100, passing the error config, a timer
         * that defaults to 0 and optional user data. A null activity builds the intent but starts
         * nothing.
         */
        fun showErrorDialog(
            activity: Activity?,
            errorConfig: ErrorConfig,
            _timer: Long = 0,
            userMsData: UserMsData? = null
        ) {
            val intent = Intent(activity, ErrorActivity::class.java)
            intent.putExtra("errorConfig", errorConfig)
            intent.putExtra("timer", _timer)
            intent.putExtra("microSoftUserData", userMsData)
            activity?.startActivityForResult(intent, 100)
        }


        /**
         * Each call makes a new single-thread executor for one task. shutdown stops it from taking
         * more work but lets the queued task finish, so this returns at once and separate calls
         * may overlap. Here the task is offloadAlleVo.
         */
        fun runDocumentInBackground(
            activityContext: Activity?,
            alleVo: AlleVo?
        ) {
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                offloadAlleVo(alleVo, activityContext)
            }
            executor.shutdown()
        }

        fun runDocumentsInBackground(
            activityContext: Activity?,
            documents: ArrayList<AlleVo>?
        ) {
            // The same executor pattern, running downloadDocuments.
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                downloadDocuments(activityContext, documents)
            }
            executor.shutdown()
        }

        fun runDocumentsFlowInBackground(
            context: Context?,
            documents: ArrayList<AlleVo>?
        ) {
            // The same executor pattern, running downloadDocumentsWithContext.
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                downloadDocumentsWithContext(context, documents)
            }
            executor.shutdown()
        }

        /**
         * Passes the profile under fixed keys: "username" carries userName and "name" carries
         * fullName.
         */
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

        /**
         * Posts a new RemoveEvent on the default EventBus. Only subscribers registered for that
         * event type receive it.
         */
        fun postEvent() {
            EventBus.getDefault().post(RemoveEvent())
        }

        /**
         * The asset category travels under currentAssetCategory, the same key openLanneRio,
         * openAssetDetails and openAssetList use.
         */
        fun startRalneRixActivity(
            activityContext: Activity?, assetCategory: AssetCategory?
        ) {
            val intent = Intent(activityContext, RalneRixActivity::class.java)
            intent.putExtra("currentAssetCategory", assetCategory)
            activityContext?.startActivity(intent)
        }

        /**
         * The same extras and keys as startFeedbackActivity.
         */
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

        fun ignoreException(e: Throwable) {
            // no-op
        }

        /**
         * Where a document's media is read from: a web, content or file URL and an absolute path
         * are used as they are; a bare file name is looked up in the downloads folder.
         */
        fun getMediaPath(context: Context, path: String): String {
            // For example "report.pdf" becomes the downloads folder path plus "report.pdf", while
            // "" and "/data/x.jpg" come back unchanged.
            if (path.isEmpty() || path.startsWith("/") || path.contains("://")) {
                return path
            }
            return File(getDownloadsDirectoryPath(), path).path
        }

        /**
         * Offloading after sync runs only when some form asked for it (OffloadDataFragment stores
         * one row per form).
         */
        fun shouldOffloadDocuments(context: Context): Boolean =
            getAppDatabase(context, DatabaseModule.DATABASE_NAME).offloadDocumentsDao().getOffloadDocuments().isNotEmpty()

        /**
         * A null or empty path does nothing, and a missing file is passed over silently. Only a
         * failed delete of an existing file is logged.
         */
        fun deleteDocumentFile(path: String?) {
            if (path.isNullOrEmpty()) return
            val file = File(path)
            if (file.exists() && !file.delete()) {
                logDebug("deleteDocumentFile: could not delete $path")
            }
        }

        /**
         * The error screen a failed server call leads to: no connection gives the offline screen,
         * an HTTP failure the server-error screen with its status code. Anything else needs no
         * screen (null).
         */
        fun errorConfigFor(e: Throwable): ErrorConfig? {
            // For example an HttpException with code 503 gives createApiError("503"). Any
            // exception not listed gives null.
            return when (e) {
                is UnknownHostException, is ConnectException, is SocketTimeoutException -> ErrorConfig.createNoInternetConnection()
                is HttpException -> ErrorConfig.createApiError(e.code().toString())
                else -> null
            }
        }

        /**
         * For a failure met while a screen waits on a server call: it is logged and, when it
         * calls for one, the error screen opens over the current activity.
         */
        fun handleException(e: Throwable) {
            logException(e)
            // A failure with no matching screen stops here, logged only.
            val config = errorConfigFor(e) ?: return
            showErrorDialog(currentActivity(), config)
        }

        /**
         * When reading App.instance's current activity throws
         * UninitializedPropertyAccessException, the result is null. showErrorDialog then builds
         * the intent but starts nothing.
         */
        private fun currentActivity(): Activity? {
            return try {
                App.instance?.currentActivity
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
        }

        @JvmStatic
        fun logException(e: Throwable) {
            // printStackTrace writes the trace to standard error and returns Unit. The logged line
            // therefore ends with "kotlin.Unit" after the message and cause.
            val message = e.message
            val cause = e.cause
            val result = e.printStackTrace()
            UtilsFun.logDebug("myerrorcatch", "printLn: $message $cause $result")
        }

        /**
         * Sends the four CCM records and the surrounding context under fixed keys, then starts
         * InspectionResultsActivity for request code 107. The other launchers of that screen use
         * 106 and 1992, so the caller can tell the flows apart by request code when results come
         * back.
         */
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
            activityContext?.startActivityForResult(
                intent,
                107
            )
        }

        /**
         * Pretty-prints the object with Gson and passes the JSON to UtilsFun.logDebug.
         * logJsonString has an empty body, so the name reaches only that no-op.
         * logObjectAsJsonCopy does the same with a required name.
         */
        fun logObject(objectToPrint: Any, name: String = "") {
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

        /**
         * Groups thousands: "1234567" gives "1,234,567" in an English locale. DecimalFormat takes
         * the grouping mark from the default locale, so a German locale gives "1.234.567". Input
         * must parse as an Int, so "1,234", "12.5" or anything above 2147483647 is logged and
         * returns "".
         */
        fun formatNumberWithCommas(number: String): String {
            try {
                val numberWithoutCommas = number.toInt()
                val formatter = DecimalFormat("#,###,###")
                return formatter.format(numberWithoutCommas)
            } catch (e: java.lang.Exception) {
                logException(e)
                return ""
            }
        }

        /**
         * Returns the one AppDatabase shared by every caller, kept in database. The unsynchronised
         * null test skips the lock once the instance exists, and the second test inside the lock
         * stops two threads from each building one. logout sets database back to null, so the next
         * call builds a fresh instance. mContext only matters on that build.
         */
        fun getAppDatabase(mContext: Context, dbName: String): AppDatabase {
            if (database == null) {
                synchronized(AppDatabase::class.java) {
                    if (database == null) {
                        // Room chains these by each step's start and end versions, not by list
                        // order. A device version with no chain to the current one falls to the
                        // destructive fallback below and loses its local data.
                        val builder = Room.databaseBuilder(mContext, AppDatabase::class.java, dbName)
                            .addMigrations(
                                MIGRATION_49_51, MIGRATION_51_52, MIGRATION_52_53, MIGRATION_53_54,
                                MIGRATION_54_55, MIGRATION_55_56, MIGRATION_56_57, MIGRATION_57_58,
                                MIGRATION_58_59, MIGRATION_59_60, MIGRATION_60_61,
                                MIGRATION_61_62, MIGRATION_62_63, migration63To64, migration64To65,
                                MIGRATION_65_66, MIGRATION_66_67, MIGRATION_67_68, MIGRATION_68_69,
                                MIGRATION_69_70, MIGRATION_70_71, MIGRATION_71_72,
                                MIGRATION_72_73, MIGRATION_73_74, MIGRATION_74_75,
                                MIGRATION_75_76, MIGRATION_76_77, MIGRATION_77_78,
                                MIGRATION_78_TO_79, MIGRATION_79_TO_80, ccmSiteTablesMigration
                            )
                        val hook = object : SQLiteDatabaseHook {
                            override fun preKey(database: SQLiteDatabase?) {
                            }

                            override fun postKey(database: SQLiteDatabase?) {
                            }
                        }
                        // The key characters are turned into the byte passphrase SupportFactory
                        // expects. SupportFactory opens the file through SQLCipher with it, so the
                        // file is read with that same passphrase.
                        val passphrase = SQLiteDatabase.getBytes(DatabaseModule.ENCRYPTION_KEY.toCharArray())
                        builder.openHelperFactory(SupportFactory(passphrase, hook))
                        // With this set, Room drops and recreates every table instead of throwing
                        // when no migration path exists.
                        builder.fallbackToDestructiveMigration()
                        // Another instance opened on the same file, for example from another
                        // process, has its observed queries invalidated when this one writes.
                        builder.enableMultiInstanceInvalidation()
                        database = builder.build()
                    }
                }
            }
            logDebug("INSTANCE>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + database)
            return database!!
        }

        /**
         * Sends exactly one of three payloads: the watch-keeping equipment if given, else the
         * pipeline result with the working form, else the generic inspection result with the
         * working form. isSubbmitted goes under BUNDLE_CURRENT_IS_FORM_DRAFT, and the screen
         * starts for request code 106.
         */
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
            activityContext?.startActivityForResult(
                intent,
                106
            )
        }


        /**
         * Joins every run of digits and parses the whole: "v2.10-b3" gives "2103", then 2103. Text
         * with no digits parses "" and throws NumberFormatException, as does a joined number
         * beyond Int's range.
         */
        fun String.parseDigitsToInt(): Int {
            return Regex("\\d+").findAll(this).map { m ->
                m.value.toInt()
            }.joinToString("").toInt()
        }


        /**
         * Splits both strings on single spaces and returns, in order, the words of str that are
         * not in removedWords: ("a b c b", "b") gives [a, c]. The comparison is exact and
         * case-sensitive, and removedWords is tokenised again for each word. A null str throws in
         * StringTokenizer.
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

        /**
         * Keeps only digits and dots: "12.5 kg" gives "12.5", "v1.2.3" gives "1.2.3" and "-4"
         * gives "4". A null value throws at the !!.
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

        /**
         * A fixed folder label; MediaCompressTask uses it as its default Pictures subfolder.
         */
        fun getModuleName(): String? {
            return "AssetManagement"
        }


        /**
         * Reads the first coordinate's lat. A null item or coordinate list gives null, while an
         * empty list makes get(0) throw, which is caught and gives "". Callers can therefore get
         * either null or "".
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
         * The same as getCurrentLatitude for the longitude, without logging the caught exception.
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
         * The access token is stored with a "Bearer " prefix, which appendAccessToken strips
         * again. The refresh token and project id are stored as given, and the session is marked
         * logged in. The user name is lower-cased. An empty name leaves the stored one alone,
         * while a null name passes the check and null is saved.
         */
        fun saveAuthorizationData(
            activity: Activity?,
            authorizationData: AuthorizationData?,
            username: String?
        ) {
            UtilsFun.logDebug("pipline_firsttask", "acctoken $username ")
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

            if (!username.equals(""))
                SessionKeys.SessionStore.saveUserName(
                    activity,
                    username?.lowercase()
                )
        }

        /**
         * The chosen pattern parses each non-empty string and the latest date wins. Empty strings
         * are skipped, but one that does not parse throws and the whole result becomes "". With no
         * date at all the result is also "". For the category adapter, the winner is formatted
         * back as "dd MMMM yyyy" and passed through formatRelativeDate, so today's date shows as
         * "Today ". Month names use the default locale.
         */
        fun getLatestDate(
            dates: ArrayList<String>,
            isForCategoryAdapter: Boolean
        ): String? {
            return try {
                val inputFormat = if (isForCategoryAdapter) {
                    SimpleDateFormat("dd MMMM yyyy")
                } else {
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                }
                var latestDate: Date? = dates.firstOrNull()?.let {
                    // The first string seeds the search, and the loop then compares every string,
                    // the first included. The != false test also accepts a date while latestDate
                    // is still null.
                    val date = if (it.isNotEmpty()) {
                        inputFormat.parse(it)
                    } else
                        null
                    date
                }
                dates.forEach { dateString ->
                    if (dateString?.isNotEmpty() == true) {
                        val date = inputFormat.parse(dateString)
                        if ((date != null) && latestDate?.let { date.after(it) } != false) {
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
         * finishAffinity finishes the caller and the activities below it in its task, so back
         * cannot return into the app from the login screen.
         */
        fun navigateToLogin(activity: Activity?) {
            val i = Intent(activity, LoginActivity::class.java)
            activity?.startActivity(i)
            activity?.finishAffinity()
        }

        /**
         * Below Android 10, and for web URLs from 10 on, the path is wrapped in a File as it is.
         * Otherwise PDF, Word and Excel documents, identified by their stored or looked-up MIME
         * type, are copied into the cache through copyUriToCacheFile. Other paths are used
         * directly and copied only when no file exists there. A copy that returns null makes the
         * !! throw.
         */
        fun resolveDocumentFile(document: Document?,context: Context): File {
            var resulting: File? = null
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

                    if(!resulting.exists()){
                        UtilsFun.logDebug("resulting", "callEditDocument:is exsist is false ")
                        resulting = copyUriToCacheFile(Uri.parse(document?.documentPath), context)!!
                    }
                } else {
                    resulting = File(document?.documentPath)
                }
            } else {
                resulting = File(document?.documentPath)
            }
            return resulting!!
        }

        /**
         * This overload has an empty body, so every one-argument logDebug call made here and
         * through Navigator writes nothing.
         */
        fun logDebug(message:String?){
        }

        /**
         * Returns the 0-based layout line holding the selection start, or -1 when there is no
         * selection. The layout is null until the view has been laid out, and assigning it to a
         * non-null variable then throws, so this is for use after layout.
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
         * "3.16" gives "3.2". The default locale picks the decimal mark, so some locales give
         * "3,2". Text that is not a number gives "", while null formats as "null".
         */
        fun formatToOneDecimal(frequency: String?): String {
            return try {
                // Parse the string as a double and format it with one decimal
                String.format("%.1f", frequency?.toDouble())
            } catch (e: Exception) {
                "" // Return an empty string in case of an error
            }
        }

        /**
         * Here "username" carries fullName and "name" carries name.
         */
        fun openNotificationSettings(
            activity: Activity?,
            imageUrl: String?,
            email: String?,
            name: String?,
            fullName: String?
        ) {
            val intent = Intent(activity, NotificationSettingsActivity::class.java)
            intent.putExtra("email", email)
            intent.putExtra("username", fullName)
            intent.putExtra("name", name)
            intent.putExtra("image", imageUrl)
            activity?.startActivity(intent)
        }

        /**
         * externalCacheDir is null when shared storage is unavailable, and the result is then ""
         * rather than null; otherwise it ends with "/".
         */
        @Suppress("DEPRECATION")
        fun getExternalCachePath(context: Context): String? {

            return context.externalCacheDir?.let { it.absolutePath + "/" } ?: ""
        }

        /**
         * Adds two columns to taskTemp. A failing statement is swallowed, so Room records the step
         * as done even if a column was not added. Returned by getMigration1.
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

        /**
         * The same statement as MIGRATION_72_73 in another object, returned by getMigration2.
         */
        val migrationD: Migration = object : Migration(72, 73) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE cyvaTraCCMCoupon ADD COLUMN no_of_coupons INTEGER NOT NULL DEFAULT 2")
            }
        }

        /**
         * Creates the messages table with an integer id key, swallowing errors. Returned by
         * getMigration3.
         */
        val migrationE: Migration = object : Migration(73, 74) {
            override fun migrate(database: SupportSQLiteDatabase) {

                try {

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

        /**
         * Adds sortDate to messages, swallowing errors; returned by getMigration4.
         */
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
                    database.execSQL("ALTER TABLE `cyvaTraSEMiscellaneous` ADD COLUMN `cyvaTra` TEXT")
                } catch (exception: Exception) {
                }
            }
        }

        /**
         * Adds frequency to RegisterImpairmentScreen, swallowing errors; returned by
         * getMigration6.
         */
        val migrationH: Migration = object : Migration(76, 77) {
            @RequiresApi(Build.VERSION_CODES.TIRAMISU)
            override fun migrate(database: SupportSQLiteDatabase) {

                try {
                    database.execSQL("ALTER TABLE RegisterImpairmentScreen ADD COLUMN frequency Text")
                } catch (exception: Exception) {
                }
            }
        }


        /**
         * Creates four holdPoint tables and adds two NOT NULL integer columns with 0 defaults to
         * holdPointScreen1Items. All six statements share one try, so a failure stops the rest.
         * Returned by getMigration7 and migration77To78.
         */
        val migrationI: Migration = object : Migration(77, 78) {
            @RequiresApi(Build.VERSION_CODES.TIRAMISU)
            override fun migrate(database: SupportSQLiteDatabase) {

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

                    database.execSQL("ALTER TABLE holdPointScreen1Items ADD COLUMN clickedItemClicked18 INTEGER NOT NULL DEFAULT 0")
                    database.execSQL("ALTER TABLE holdPointScreen1Items ADD COLUMN stepsOrder INTEGER NOT NULL DEFAULT 0")

                } catch (exception: Exception) {
                    // The message goes to the one-argument logDebug, whose body is empty.
                    logDebug("migrationCC:  ${exception.message}")
                }
            }
        }

        /**
         * A getter, so every read returns the same migrationI object.
         */
        val migration77To78: Migration
            get() {
                return migrationI
            }

        /**
         * Schedules NetworkWorker every 15 minutes, the shortest period WorkManager accepts, and
         * only while a network is connected. KEEP leaves an existing schedule with the same unique
         * name untouched, so calling this again neither duplicates nor restarts it. cancelSync
         * cancels it by that name. A null activity schedules nothing.
         */
        fun schedulePeriodicNetworkWork(mActivity: Activity?){

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val periodicWorkRequest = PeriodicWorkRequestBuilder<NetworkWorker>(
                15, TimeUnit.MINUTES)
                .setConstraints(constraints) // Run only with a network connection
                .build()

            mActivity?.let {
                logDebug("setupNetworkWorker>>>>>>>>")
                WorkManager.getInstance(it).enqueueUniquePeriodicWork(
                    ElratoConstants.accessor.jobName,
                    ExistingPeriodicWorkPolicy.KEEP,
                    periodicWorkRequest
                )
            }
        }

        /**
         * Builds a maps directions URL with an empty start and lat,long as the destination, and
         * hands it to any app that handles ACTION_VIEW. When no app does, startActivity throws
         * ActivityNotFoundException.
         */
        fun openDirections(activity: Activity?, lat: String, long: String) {
            val intent = Intent(
                android.content.Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?saddr=&daddr=" + "$lat,$long")
            )
            activity?.startActivity(intent)
        }

        /**
         * Passes the whole watch-keeping list, the position of the chosen entry, the working form
         * and the asset tag under "name". Starts the screen for request code 1992.
         */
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

        /**
         * Starts OffloadDataActivity for request code 301, the same code startDynamicForm uses.
         */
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
            activity?.startActivityForResult(i, 301)
        }

        /**
         * Decodes and re-encodes with Kotlin's standard Base64, so the result is the canonical
         * padded text for the same bytes. Text that is not valid Base64 throws
         * IllegalArgumentException.
         */
        @OptIn(ExperimentalEncodingApi::class)
        fun String.addPadding(): String {
            val decodedBytes = Base64.decode(this)
            return Base64.encode(decodedBytes)
        }

        /**
         * Both shift by exactly 24 hours of milliseconds, so across a daylight-saving change the
         * wall-clock time moves by an hour.
         */
        fun Date.getYesterdayDate() = Date(time - TimeUnit.DAYS.toMillis(1))

        fun Date.getTomorrowDate() =Date(time + TimeUnit.DAYS.toMillis(1))


        /**
         * Takes the current time as "yyyy-MM-dd HH:mm:ss" text in English and passes it to
         * DateUtils with the device's zone as source and UTC as target, keeping the same pattern.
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
         * Appends a milliseconds timestamp line and the pretty JSON of the pipeline result to a
         * fixed file in the Logs folder. createNewFile sits outside the try, so its IOException
         * reaches the caller as declared; errors while writing are only logged. The activity is
         * not used.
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
                    outputWriter?.close()
                    fileOutPut?.close()
                } catch (e: java.lang.Exception) {
                    UtilsFun.logDebug("filelogs", "saveToLogFile:  catch error happens ${e.cause} ${e.message}")
                }

        }

        /**
         * Submit passes the text untrimmed and dismisses the dialog after either branch. Cancel,
         * back and a touch outside close it with no callback.
         */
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
                val text = inputText.text.toString()
                if (text.isNotEmpty()) {
                    onItemAdded(text)  // Add item
                } else {
                    inputText.error = "This field cannot be empty"
                }
                dialog.dismiss()
            }

            // Handle cancel button click
            btnCancel.setOnClickListener {
                dialog.dismiss()
            }

            // Show the dialog
            dialog.show()
        }

        /**
         * Starts LocationDetailsActivity for request code 103. Both trailing flags default to
         * false.
         */
        fun goToLocationDetailsScreen(
            activity: Activity?,
            documents: ArrayList<Document>?,
            note: String?,
            mapMetaObject: MapMetaObject?,
            isDisabled: Boolean,
            fromTask: Boolean,
            locationType: String,
            inspectionDocuments: ArrayList<InspectionResultDocument>?,
            isForCreateTask: Boolean = false, isCurrentLocationAddedForPipeline: Boolean = false
        ) {
            // Log the initial document details
            UtilsFun.logDebug("documentatt", "goToLocationDetailsScreen: size now ${documents?.size} ")

            // Create an Intent for the LocationDetailsActivity
            val intent = Intent(activity, LocationDetailsActivity::class.java).apply {
                // Add necessary data to the intent's extras
                putExtra("documents", documents)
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


        /**
         * From Android 10 the folder is <public Documents>/<docsFolderName>/Downloads/<name>/, and
         * the two upper branches build the same path; before 10 it sits under the storage root.
         * The name loses ':', double spaces become single and '/' becomes '-', so "Plan A: 1/2"
         * gives "Plan A 1-2". The folder is made if missing, and the path, ending in a separator,
         * is returned even when that failed.
         */
        fun getNonExeFolderPath(nonExeName: String): String {
            val dirPath: String
            dirPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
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
                if (!f.exists())
                    f.parentFile.mkdirs()
                UtilsFun.logDebug("doucdonl", "getNonExeFolderPath: dircotry path  ${f.path} ${f.exists()}")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return dirPath
        }
        /**
         * Gives <downloads>/<docName>-<docId>-<formId>.<fileType>. In the name part ':' is
         * removed, double spaces become one, and '/' and '.' become '-', so only the extension dot
         * is left: ("a.b", "7", "9", "pdf") gives ".../a-b-7-9.pdf". Null parts appear as "null".
         */
        fun buildDocumentFileName(docName:String?,docId:String?,formId:String?,fileType:String ): String? {
            val fileName = "$docName-$docId-$formId"
            val dirPath: String? = getDownloadsDirectoryPath()?.replace(":", "")?.replace("  ", " ")
            return dirPath + fileName.replace(":", "")?.replace("  ", " ")

                ?.replace("/", "-")?.replace(".", "-") + "." + fileType
        }
         /**
          * Always under the external storage root whatever the Android version, unlike the
          * downloads folder, and the folder is made if missing. getProfileFolderPath does the same
          * for Profile.
          */
         fun getPrintFolderPath(): String? {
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
        /**
         * The download folder of a register that is not a single document, named like the
         * register lists name it: documentName-documentNumber-id.
         */
        fun getNonExeFolderPath(alleVo: AlleVo?): String =
            getNonExeFolderPath("${alleVo?.documentName}-${alleVo?.documentNumber}-${alleVo?.id}")

        /**
         * The register's file in the downloads folder is named documentName-documentNumber-id plus
         * its file type, with '/' and '.' turned into '-'. "Op.Manual", "3", "x1", "pdf" gives
         * "Op-Manual-3-x1.pdf", which deleteDocumentById finds by its "-x1." ending.
         */
        fun buildFilePath(alleVo: AlleVo?): String? {
            val path = "${alleVo?.documentName}-${alleVo?.documentNumber}" +
                    "-${alleVo?.id}"
            return getDownloadsDirectoryPath() +
                    path.replace("/", "-")
                        .replace(".", "-")
                        .replace(":", "")
                        .replace("  ", " ") + "." + alleVo?.fileType
        }
        /**
         * The same name rules as buildDocumentFileName, but inside the folder that
         * getNonExeFolderPath(nonExeName) returns and also creates.
         */
        fun buildDownloadFileName(docName:String?,docId:String?,formId:String?,fileType:String, nonExeName: String): String? {
            val fileName = "$docName-$docId-$formId"
            val dirPath: String? = getNonExeFolderPath(nonExeName)?.replace(":", "")?.replace("  ", " ")
            return dirPath + fileName.replace(":", "")?.replace("  ", " ")

                ?.replace("/", "-")?.replace(".", "-") + "." + fileType
        }
        /**
         * The same name as buildFilePath with ".html" as the extension. Here the downloads path
         * also loses ':' and double spaces.
         */
        fun buildHtmlFileName(alleVo: AlleVo?): String? {
            val path = "${alleVo?.documentName}-${alleVo?.documentNumber}" +
                    "-${alleVo?.id}"
            val dirPath = getDownloadsDirectoryPath()
                ?.replace(":", "")
                ?.replace("  ", " ")
            return dirPath +
                    path.replace(":", "")
                        .replace("  ", " ")
                        .replace("/", "-")
                        .replace(".", "-") + ".html"
        }
        /**
         * The HTML goes through the static PrintPreviewActivity.html field rather than an intent
         * extra, set before the start. A later call replaces it.
         */
        fun openPrintPreview(activity: Activity, html: String?) {
            val i = Intent(activity, PrintPreviewActivity::class.java)
            PrintPreviewActivity.html = html
            activity.startActivity(i)
        }
        /**
         * Takes the text from the last '.' onward and maps its extension through MimeTypeMap, so
         * ".../a.pdf" gives "application/pdf". A URL with no '.' makes lastIndexOf return -1 and
         * substring throw. An unknown extension gives null.
         */
        fun getMimeTypeFromUrl(url: String): String? {
            val extension = MimeTypeMap.getFileExtensionFromUrl(url.substring(url.lastIndexOf(".")))
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        // Falls back to the file extension when the content resolver knows no type
        fun getMimeType(context: Context?, filePath: String?): String? {
            // The resolver answers for content URIs. A plain path or web URL gets no type there
            // and falls back to its extension. When the resolver knows the type it is queried
            // twice. A null path reaches the !! in the fallback and throws.
            return if (context?.contentResolver?.getType(Uri.parse(filePath.toString())) == null)
                getMimeTypeFromUrl(filePath!!)
            else context?.contentResolver?.getType(Uri.parse(filePath.toString()))
        }
        /**
         * Reads the first row's display name and URL-encodes it in UTF-8, so "my file.pdf" becomes
         * "my+file.pdf". A null cursor gives "". An empty cursor or a missing column makes
         * getString throw.
         */
        @Throws(UnsupportedEncodingException::class)
        fun ContentResolver.encodeDisplayName(fileUri: Uri): String {
            val displayName = this.query(fileUri, null, null, null, null).let { cursor ->
                if (cursor != null) {
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    cursor.moveToFirst()
                    val displayName = cursor.getString(nameIndex)
                    cursor.close()
                    displayName
                } else ""
            }
            return URLEncoder.encode(displayName, "utf-8")
        }
        // Progress of the last notification on the service channel, or -1 if it shows none
        @RequiresApi(android.os.Build.VERSION_CODES.O)
        fun getActiveProgress(context: Context): Int {
            // Only this app's active notifications are listed. Each one on the service channel
            // overwrites progress, so the last such notification decides. One without
            // EXTRA_PROGRESS gives -1, as does having none.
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
        /**
         * Starts RecorderActivity for request code 101 with the audio URL under "figure".
         * openAddDocument also uses 101 for a new document.
         */
        fun openRecorder(activity: Activity?, audioUrl: String) {
            val i = Intent(activity, RecorderActivity::class.java)
            i.putExtra("figure", audioUrl)
            activity?.startActivityForResult(i, 101)
        }
        /**
         * Both overloads start the screen for request code 104; this one passes no profile extras.
         */
        fun openPersonalDetails(activity: Activity?) {
            val i = Intent(activity, PersonalDetailsActivity::class.java)
            activity?.startActivityForResult(i, 104)
        }
        /**
         * "username" carries fullName and "name" carries name, as in openNotificationSettings.
         */
        fun openPersonalDetails(activity: Activity?, imageUrl: String?, email: String?, name: String?, fullName: String?) {
            val i = Intent(activity, PersonalDetailsActivity::class.java)
            i.putExtra("email", email)
            i.putExtra("username", fullName)
            i.putExtra("name", name)
            i.putExtra("image", imageUrl)
            activity?.startActivityForResult(i, 104)
        }
        /**
         * The same profile keys as openPersonalDetails plus settingsType, started without a
         * result.
         */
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
        /**
         * Finishes the caller, so back from the success screen skips the reset form.
         */
        fun openResetPasswordSuccess(activity: Activity?, email: String) {
            val i = Intent(activity, ResetPasswordSuccessActivity::class.java)
            i.putExtra("email", email)
            activity?.startActivity(i)
            activity?.finish()
        }
        /**
         * Shows a fixed, non-cancelable message whose only button dismisses it. Nothing is shown
         * once the activity is finishing, and any error while building or showing it is printed
         * rather than thrown. It uses the platform fragmentManager.
         */
        fun showMessageDialog(activity: Activity) {
            try {
                val alertDialogFragment = com.ralridor.dialogs.AlertDialogFragment()
                alertDialogFragment.setMessage(activity.getString(R.string.message_adjustments_will_be_applied))
                alertDialogFragment.setCancelable(false)
                alertDialogFragment.setPositiveButton("OK") { dialog, i -> Navigator.dismissDialogListener(dialog, i) }
                if (!activity.isFinishing) {
                    alertDialogFragment.show(activity.fragmentManager, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        /**
         * Builds a new OkHttp client and Retrofit service on each call. It sets 20-second connect
         * and read timeouts, adds the refresh-token interceptor only when isAuthorized, uses Gson
         * conversion, and adds a retry call adapter bound to the app's current activity unless
         * fromSync. AccountSyncUtils passes fromSync true, so its calls get no retry adapter;
         * uploadRegistrationId passes false. The base URL goes through HostSetting.url.
         */
        fun createRestService(
            context: Context, app: App,
            isAuthorized: Boolean,
            fromSync: Boolean,
        ): RestService {
            val httpClient = OkHttpClient.Builder()

            httpClient.connectTimeout(20000, TimeUnit.MILLISECONDS)
            httpClient.readTimeout(20000, TimeUnit.MILLISECONDS)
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
            if (!fromSync)
                adapter.addCallAdapterFactory(RetryCallAdapterFactory.create(app.currentActivity))

            val retrofit = adapter.build()
            return retrofit.create(RestService::class.java)

        }
        /**
         * Skips an empty message and the exact text no_internet_connection, while null still
         * reaches GlobalFunctions.showToast. showToastIfNotEmpty is the same with the long
         * duration.
         */
        fun showToast(mActivity: Activity , msg: String?){
            if(msg != "" && !msg.equals("no_internet_connection")) {
                GlobalFunctions.showToast(mActivity, msg, Toast.LENGTH_SHORT)
            }
        }
        /**
         * Cancelable, with an OK button that adds nothing. An error while showing is logged rather
         * than thrown.
         */
        fun showDialogWithMessage(activity: Activity?, message: String?) {
            try {
                val alertDialogFragment = com.ralridor.dialogs.AlertDialogFragment()
                alertDialogFragment.setMessage(message)
                alertDialogFragment.setCancelable(true)
                alertDialogFragment.setPositiveButton(activity?.getString(R.string.ok)) { dialog, i -> noOpClickListener(dialog, i) }
                alertDialogFragment.show(activity?.fragmentManager, null)
            } catch (e: Exception) {
                logException(e)
            }
        }
        // Keeps the JSON of the form being saved in the app's files, replacing the previous one.
        fun saveJsonData(json: String) {
            // writeText replaces the whole file in UTF-8 on the calling thread, and App.appContext
            // has to be set by then.
            File(App.appContext.filesDir, "jsonFormData.json").writeText(json)
        }

        // The same dialog with a title above the message.
        fun show(activity: Activity?, title: String?, message: String?) {
            try {
                val alertDialogFragment = com.ralridor.dialogs.AlertDialogFragment()
                alertDialogFragment.setTitle(title)
                alertDialogFragment.setMessage(message)
                alertDialogFragment.setCancelable(true)
                alertDialogFragment.setPositiveButton(activity?.getString(R.string.ok)) { dialog, i -> noOpClickListener(dialog, i) }
                alertDialogFragment.show(activity?.fragmentManager, null)
            } catch (e: Exception) {
                logException(e)
            }
        }
        /**
         * Only builds the fragment. activity is not used, and nothing appears until
         * showProgressDialog is called with the fragment.
         */
        fun createMessageDialog(
            activity: Activity?,
            msg: String?,
            withMessage: Boolean,
        ): ProgressDialogFragment {
            val progressDialogFragment = ProgressDialogFragment()
            progressDialogFragment.setMessage( msg)
            progressDialogFragment.setWithMessage( withMessage)
            return progressDialogFragment
        }
        /**
         * Lists only file names, not paths, from a register's download folder. From Android 10 the
         * folder comes from getNonExeFolderPath, which also creates it, and a null name throws at
         * the !!. Before 10 the same cleanup is applied by hand under the storage root and nothing
         * is created. A missing folder gives an empty list.
         */
        fun listDownloadedFiles(name: String?): ArrayList<String>{
            var path = ""
            if(Build.VERSION.SDK_INT >=android.os.Build.VERSION_CODES.Q )
                path = getNonExeFolderPath(name!!)
            else
                path = Environment.getExternalStorageDirectory().absolutePath +("${File.separator}${ElratoConstants.accessor.docsFolderName}${File.separator}") + "Downloads${File.separator}${name?.replace(":", "")?.replace("  ", " ")?.replace("/", "-")}${File.separator}"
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
            // The same steps as the Document overload. The type checks use == true, so a null type
            // from getMimeType only makes them false. A copy that returns null makes the !! throw.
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
        // On Android 10+ PDF, Word and Excel documents are read through their content URI
        fun resolveInspectionDocumentFile(document: InspectionResultDocument?, context: Context): File {
            // The same steps, for inspection result documents.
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


        // Starts screens, shows dialogs and holds the service client, date, text and location helpers.

        fun openAddDocument(activity: Activity?, isForCreate:Boolean, document: Any?, documentUploadType: String, isFromLocation: Boolean = false, isLopcForImmedaiteAction: Boolean = false) {
            // Only the three document types go under "figure"; any other object, or null, is sent
            // as a null extra. A new document uses request code 101 and an edit 102, as in the
            // seven-argument overload.
            val intent = Intent(activity, AddDocumentActivity::class.java).apply {
                putExtra("isLopcForImmedaiteAction",isLopcForImmedaiteAction)
                putExtra("isForCreate",isForCreate)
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
            if (isForCreate) {
                UtilsFun.I("updatreFidue", "goToAddFigureScreen: REQUEST_ADD_FIGURE")
                activity?.startActivityForResult(intent, 101)
            } else {
                UtilsFun.I("updatreFidue", "goToAddFigureScreen: REQUEST_UPDATE_FIGURE")
                activity?.startActivityForResult(intent, 102)
            }
        }

        /**
         * currentAssetCategoryId travels under the key currentAssetCategoryType, and the screen is
         * started without a result.
         */
        fun openTaskManagement(activity: Activity?, isForHistory: Boolean, currentAssetCategoryId: String?, taskType: String) {
            val intent = Intent(activity, TaskManagementActivity::class.java).apply {
                putExtra("isForHistory", isForHistory)
                putExtra("currentAssetCategoryType", currentAssetCategoryId)
                putExtra("taskType", taskType)
            }
            activity?.startActivity(intent)
        }

        /**
         * assetCategoryId is sent under "assetId"; the request code is 108.
         */
        fun openTaskDetail(activity: Activity?, taskId: String, taskType: String, assetCategoryId: String?, showMoreIcon: Boolean) {
            val intent = Intent(activity, TaskDetailsActivity::class.java).apply {
                putExtra("taskId", taskId)
                putExtra("taskType", taskType)
                putExtra("assetId", assetCategoryId)
                putExtra("showMoreIcon", showMoreIcon)
            }
            activity?.startActivityForResult(intent, 108)
        }

        /**
         * Request code 300. The category id travels under currentAssetCategory and the category
         * type under currentAssetCategoryType.
         */
        fun openAddEditTask(activity: Activity?, assetId: String?, currentAssetCategoryType: String?, assetCategoryId: String?, isEdit: Boolean?) {
            val intent = Intent(activity, AddEditTaskManagementActivity::class.java).apply {
                putExtra("currentAssetCategoryType", currentAssetCategoryType)
                putExtra("currentAssetCategory", assetCategoryId)
                putExtra("assetId", assetId)
                putExtra("isEdit", isEdit)
            }
            activity?.startActivityForResult(intent, 300)
        }

        /**
         * Request code 200, with the same keys as openAddEditTask plus the asset prefill.
         */
        fun openAddEditAsset(activity: Activity?, assetId: String?, currentAssetCategoryType: String?, assetCategoryId: String?, isEdit: Boolean?, assetFormPrefilled: AssetFormPrefilled?) {
            val intent = Intent(activity, AddEditAssetManagementActivity::class.java).apply {
                putExtra("currentAssetCategoryType", currentAssetCategoryType)
                putExtra("currentAssetCategory", assetCategoryId)
                putExtra("assetId", assetId)
                putExtra("isEdit", isEdit)
                putExtra("assetPrefill", assetFormPrefilled)
            }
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

        /**
         * Passes email, username and password to the verification screen and finishes the caller,
         * so back does not lead to it.
         */
        fun openVerification(activity: Activity?, email: String, username: String, password: String) {
            val intent = Intent(activity, VerificationActivity::class.java).apply {
                putExtra("email", email)
                putExtra("username", username)
                putExtra("password", password)
            }
            activity?.startActivity(intent)
            activity?.finish()
        }

        /**
         * finishAffinity closes the caller and the activities below it in its task, so back cannot
         * return to them.
         */
        fun openSplash(activity: Activity?) {
            val intent = Intent(activity, SplashActivity::class.java)
            activity?.startActivity(intent)
            activity?.finishAffinity()
        }

        /**
         * OK opens the app's settings page, and Cancel has no listener. The fragment is returned
         * even if showing it failed.
         */
        fun showConfirmDialog(activity: Activity?, message: String?): AlertDialogFragment? {
            val alertDialogFragment = AlertDialogFragment()
            try {
                alertDialogFragment.setMessage(message)
                alertDialogFragment.setCancelable(true)
                alertDialogFragment.setPositiveButton(activity?.getString(com.elrato.android.R.string.btn_ok),
                        DialogInterface.OnClickListener { dialog, which -> openAppSettings(activity, dialog, which) })
                alertDialogFragment.setNegativeButton(activity?.getString(com.elrato.android.R.string.btn_cancel), null)
                alertDialogFragment.show(activity?.fragmentManager, null)
            } catch (e: Exception) {
                logException(e)
            }
            return alertDialogFragment
        }

        /**
         * Not cancelable, so the only way out is OK, which saves the working form through
         * saveFormOnConfirm. The activity therefore has to be a DynamicFormActivity showing a
         * DynamicFormFragment.
         */
        fun showAlertDialog(activity: Activity?, message: String?): AlertDialogFragment? {
            val alertDialogFragment = AlertDialogFragment()
            try {
                alertDialogFragment.setMessage(message)
                alertDialogFragment.setCancelable(false)
                alertDialogFragment.setPositiveButton(activity?.getString(com.elrato.android.R.string.ok),
                        DialogInterface.OnClickListener { dialog, which -> saveFormOnConfirm(activity, dialog, which) })
                alertDialogFragment.show(activity?.fragmentManager, null)
            } catch (e: Exception) {
                logException(e)
            }
            return alertDialogFragment
        }
        /**
         * A fragment that is already added cannot be shown again without throwing, so an added one
         * is left as it is.
         */
        fun showProgressDialog(activity: Activity?, progressDialogFragment: ProgressDialogFragment) {
            if (progressDialogFragment.isAdded) {
                return
            }
            progressDialogFragment.show(activity?.fragmentManager, "")
        }

        fun dismissProgressDialog(progressDialogFragment: ProgressDialogFragment) {
            try {
                progressDialogFragment.dismiss()
            } catch (e: IllegalStateException) {
                // Dismissing after the activity state was saved throws; the dialog is left as it is.
            }
        }

        fun showToastIfNotEmpty(mActivity: Activity, msg: String?) {
            if (msg != "" && !msg.equals("no_internet_connection")) {
                GlobalFunctions.showToast(mActivity, msg, Toast.LENGTH_LONG)
            }
        }

        /**
         * Returns flagC, which setFlagOne sets.
         */
        fun isFlagEnabled(): Boolean {
            return AppUtils.flagC
        }

        fun openLanneRio(activity: Activity?, assetCategory: AssetCategory?) {
            val intent = Intent(activity, LanneRioActivity::class.java).apply {
                putExtra("currentAssetCategory", assetCategory)
            }
            activity?.startActivity(intent)
        }

        /**
         * A separate builder with 40-second timeouts and its own base URL. It adds no interceptor
         * and no retry adapter.
         */
        fun createRestService(context: Context, isAuthorized: Boolean): RestService {
            val client = OkHttpClient.Builder().apply {
                connectTimeout(40, TimeUnit.SECONDS)
                readTimeout(40, TimeUnit.SECONDS)
            }
            return Retrofit.Builder().apply {
                baseUrl(HostSetting.url("https://api.example"))
                addConverterFactory(GsonConverterFactory.create())
                client(client.build())
            }.build().create(RestService::class.java)
        }


        /**
         * From Android 10 the folder sits under the public Documents directory, before that under
         * the storage root. It is made if missing, and the path, ending in a separator, is
         * returned even when that failed. buildDocumentFileName, buildFilePath, buildHtmlFileName
         * and deleteDocumentById all start from it.
         */
        fun getDownloadsDirectoryPath(): String? {
            var path: String
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)?.absolutePath + File.separator + ElratoConstants.accessor.docsFolderName + File.separator + "Downloads" + File.separator
            } else {
                path = Environment.getExternalStorageDirectory().absolutePath + File.separator + ElratoConstants.accessor.docsFolderName + File.separator + "Downloads" + File.separator
            }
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

        /**
         * The log files sit in a "Logs" folder beside the downloads folder; the folder is made when
         * missing.
         */
        fun getLogsDirectoryPath(): File {
            // The downloads path ends in a separator, but File drops it. parentFile is therefore
            // the docs folder, and Logs sits beside Downloads.
            val logs = File(File(getDownloadsDirectoryPath()).parentFile, "Logs")
            if (!logs.exists()) {
                logs.mkdirs()
            }
            return logs
        }

        /**
         * Offloading deletes the downloaded document files; their registers are then written back
         * as not synced.
         */
        fun clearDocumentRegisters() {
            // Only direct children are removed. A register's subfolder is a directory, and
            // File.delete removes one only when it is empty.
            File(getDownloadsDirectoryPath()).listFiles()?.forEach { it.delete() }
        }

        /**
         * The same split as offloadAlleVo: a "document" register by its stored file name, any
         * other by its id across the downloads folder.
         */
        private fun deleteRegisterFiles(alleVo: AlleVo) {
            if (alleVo.type.equals("document")) deleteDocumentFile(alleVo.fileName) else deleteDocumentById(alleVo.id)
        }

        /**
         * Expects "dd MMMM yyyy" text. It compares year and day of year with now and with one day
         * earlier, which also holds across New Year. A match becomes "Today " or "Yesterday " with
         * a trailing space. Any other date is returned unchanged, and text that does not parse
         * gives "".
         */
        fun formatRelativeDate(date: String?): String {
            try {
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
                val isToday = cal.get(Calendar.YEAR) == gc.get(Calendar.YEAR) && cal.get(Calendar.DAY_OF_YEAR) == gc.get(Calendar.DAY_OF_YEAR)
                cal.add(Calendar.DAY_OF_YEAR, -1)
                val isYesterday = cal.get(Calendar.YEAR) == gc.get(Calendar.YEAR) && cal.get(Calendar.DAY_OF_YEAR) == gc.get(Calendar.DAY_OF_YEAR)
                if (isToday) {
                    truncatedDate = "Today "
                } else if (isYesterday) {
                    truncatedDate = "Yesterday "
                } else {
                    truncatedDate = date
                }
                return truncatedDate
            } catch (exception: Exception) {
                return ""
            }
        }

        /**
         * Splits on ',' and parses the first two parts. A missing second part or a non-number is
         * logged and gives (0.0, 0.0).
         */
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

        /**
         * Splits only on ", ", so "25.1,55.2" without the space has no second part and gives (0.0,
         * 0.0).
         */
        fun parseLatLongSimple(latLong: String): LatLng {
            val coordinates = latLong.split(", ")
            try {
                return LatLng(coordinates[0].toDouble(), coordinates[1].toDouble())
            } catch (e: Exception) {
                logException(e)
                return LatLng(0.0, 0.0)
            }
        }

        /**
         * Cancels the periodic work that schedulePeriodicNetworkWork enqueued under the same
         * unique name. A null activity cancels nothing.
         */
        fun cancelSync(mActivity: Activity?) {
            if (mActivity != null)
                WorkManager.getInstance(mActivity).cancelUniqueWork(ElratoConstants.accessor.jobName)

        }

        /**
         * Builds an authorized rest service that is not from sync, so the retry adapter is added,
         * and sends the device identity with the new id. A context that is neither a Service nor
         * an Activity, null included, fails the cast. Only failures are logged.
         */
        @JvmStatic
        fun uploadRegistrationId(context: Context?, regId: String) {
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
            call?.enqueue(object : Callback<GlobalResponse<Any>> {
                override fun onResponse(call: Call<GlobalResponse<Any>>, response: Response<GlobalResponse<Any>>) {
                }

                override fun onFailure(call: Call<GlobalResponse<Any>>, t: Throwable) {
                    logException(Exception(t))
                }
            })
        }

        /**
         * Passes GMT as the source zone and the device zone as the target, reading "yyyy-MM-dd
         * HH:mm:ss" and writing "MM/dd/yyyy HH:mm" with US symbols.
         */
        fun convertUpdatedDate(updatedDate: String): String? {
            val inputFormat = "yyyy-MM-dd HH:mm:ss"
            val outputFormat = "MM/dd/yyyy HH:mm"
            return DateUtils.convertDateToTimeZone(updatedDate, inputFormat, outputFormat, Locale.US, TimeZone.getTimeZone("GMT"), TimeZone.getDefault())
        }

        /** A pressure/temperature limit as plain decimal text ("1.0E5" and "100000.0" give "100000"); other text is returned as is. */
        fun convertLimitValue(value: String?): String? {
            // Spaces are trimmed before parsing, but text that does not parse is returned
            // untrimmed, so "  abc " stays "  abc ". null stays null.
            return value?.trim()?.toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString() ?: value
        }

        /**
         * Takes the first character and the one after the first space of the untrimmed name, so
         * "ab cd" gives "ac". "ab " gives "a", since the trimmed text has no space. An empty name
         * throws in substring, is logged and gives "".
         */
        fun getInitials(fullName: String): String? {
            var initials = ""
            try {
                val c = fullName.trim { it <= ' ' }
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

        /**
         * Joins each inner list's first three words with dots and the groups with commas, so
         * [[a,b,c],[d,e,f]] gives "a.b.c,d.e.f". A null inner list prints "null.null.null". A
         * group shorter than three, or a null outer list, throws, and the text built so far is
         * returned.
         */
        fun joinWhat3Words(what3Words: List<List<String>?>?): String {
            var what3WordsCommaSeparated = ""
            try {
                for (i in what3Words!!.indices) {
                    what3WordsCommaSeparated = if (i != what3Words!!.size - 1) {
                        what3WordsCommaSeparated + "" + what3Words!![i]?.get(0) + "." + what3Words!![i]?.get(1) + "." + what3Words!![i]?.get(2) + ","
                    } else {
                        what3WordsCommaSeparated + "" + what3Words!![i]?.get(0) + "." + what3Words!![i]?.get(1) + "." + what3Words!![i]?.get(2)
                    }
                }
            } catch (e: Exception) {
                logException(e)
            }

            logDebug("locationitem>>>>>>>>>>>>>>>>>>>>>>>>what3WordsCommaSeparated>>>>>>>>>>>>>>$what3WordsCommaSeparated")
            return what3WordsCommaSeparated

        }

        /**
         * Reverses joinWhat3Words: all spaces go, then ',' separates groups and '.' separates
         * words, so "a.b.c, d.e.f" gives [[a,b,c],[d,e,f]]. Group lengths are not checked, and
         * null input gives an empty list.
         */
        fun parseWhat3Words(what3wordStr: String?): List<List<String>> {
            var what3Words = ArrayList<List<String>>()
            try {
                var str = what3wordStr?.replace(" ", "")
                val list = str?.split(",")
                for (x in list!!.indices) {
                    var splitWords = list[x].split(".")
                    var splitList = ArrayList<String>()
                    splitWords.forEach { item ->
                        splitList.add(item)
                    }
                    what3Words.add(splitList)
                }
            } catch (e: Exception) {
                logException(e)
            }
            logDebug("locationitem>>>>>>>>>>>>>>>>>>>>>>>>what3Words>>>>>>>>>>>>>>${what3Words.size}")
            return what3Words
        }

        /**
         * Flattens points to "lat,long,lat,long" with no spaces, the form parseLatLongItems reads
         * back. A null list returns "".
         */
        fun joinLatLongs(latlongs: List<LatLongItem>?): String {
            var LatLongCommaSeparated = ""
            try {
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

        /**
         * Returns the MD5 hex of the id with a fixed suffix appended. A null id is hashed as the
         * text "null".
         */
        fun buildEncodedUrl(id: String?): String {
            return md5Hash("$id" + "gkTu~mumjHADJcLXg@VXt5jh@VQXS3NA")
        }

        /**
         * A bold font from the app's assets covers the last occurrence of textToSpan. If it does
         * not occur, start is -1 and setSpan throws IndexOutOfBoundsException.
         */
        fun styleSpanText(activity: Activity?, text: String, textToSpan: String): SpannableStringBuilder {
            val boldFont = Typeface.createFromAsset(activity?.getAssets(), "fonts/DINNextLTPro-Bold.otf")
            val start = text.lastIndexOf(textToSpan)
            val end = start + textToSpan.length
            val boldStyle = SpannableStringBuilder(text)
            boldStyle.setSpan(CustomTypefaceSpan("", boldFont), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            return boldStyle
        }

        fun getFormTypeLabel(): String? {
            return "Form"
        }

        /**
         * A fixed name; MediaCompressTask uses it as the Pictures subfolder for form uploads.
         */
        fun getFormTypeName(): String? {
            return "Form"
        }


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
         * With a connection, sync starts when mobile data use is allowed. Otherwise it starts only
         * when the active network is not a mobile one and UtilsFun.isOnline passes. Any other
         * connected case is logged and nothing starts.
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
         * Drops spaces, splits on ',' and takes items two at a time, so "1,2,3,4" gives (1,2) and
         * (3,4). An odd count throws on the last pair and keeps the pairs made so far. null gives
         * an empty list.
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

        /**
         * The same as the six-argument overload plus isintroductionmedia, with every extra set one
         * by one.
         */
        fun openAddDocument(
            activity: Activity?,
            isForCreate: Boolean,
            document: Any?,
            documentUploadType: String,
            isFromLocation: Boolean,
            isLopcForImmedaiteAction: Boolean,
            isforIntorductionMedia: Boolean
        ) {
            val intent = Intent(activity, AddDocumentActivity::class.java)
            intent.putExtra("isLopcForImmedaiteAction", isLopcForImmedaiteAction)
            intent.putExtra("isForCreate", isForCreate)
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

            if (isForCreate) {
                UtilsFun.logDebug("updatreFidue", "goToAddFigureScreen: REQUEST_ADD_FIGURE")
                activity?.startActivityForResult(intent, 101)
            } else {
                UtilsFun.logDebug("updatreFidue", "goToAddFigureScreen: REQUEST_UPDATE_FIGURE")
                activity?.startActivityForResult(intent, 102)
            }
        }

        // Free text such as an anomaly description must hold at least one letter or digit.
        fun isValidInput(text: String): Boolean = text.any { it.isLetterOrDigit() }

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
         * Rounds each value to five decimals, so 25.1234567 gives 25.12346. The result is written
         * as Double text, so 25.1 prints "25.1". A null point or a value that is not a number
         * gives "".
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

        /**
         * Returns isEnabled, not the enabled field that setFlagTwo sets.
         */
        fun isEnabled2(): Boolean {
            return isEnabled
        }

        /**
         * The same rounding for "lat,long" text. Fewer than two parts, or null, gives "".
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

        /**
         * Uses the same category key as openAssetList, and the asset type travels under
         * currentAssetCategoryType.
         */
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
         * True only when the given version is newer than the fixed current release, compared
         * number by number.
         */
        fun isUpdateRequired(vName: String): Boolean {
            // For example vName "2.3" reads as 2, 3, 0 against 2, 2, 30 and differs at the second
            // number, so the answer is true. "2.2.9" gives false because 30 is larger than 9. A
            // name with no digits compares as all zeros and gives false.
            val currentRelease = "2.2.30"
            val minRelease = vName
            // Only the digit runs count, so separators do not matter: "2-3" reads the same as
            // "2.3".
            val current = Regex("\\d+").findAll(currentRelease).map { parseMatchValue(it) }.toList()
            val min = Regex("\\d+").findAll(minRelease).map { parseMatchValue(it) }.toList()
            for (i in 0 until maxOf(current.size, min.size)) {
                val c = current.getOrElse(i) { 0 }
                val m = min.getOrElse(i) { 0 }
                if (c != m) return c < m
            }
            return false
        }

        /**
         * getMigrationOne to getMigrationSix return MIGRATION_49_51, 53_54, 55_56, 56_57, 57_58
         * and 58_59, in that order.
         */
        fun getMigrationOne(): Migration {
            return MIGRATION_49_51
        }

        /**
         * The whole category list goes under assetCategories, together with the selected id and
         * the tab index.
         */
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
         * Since Android 8, getRunningServices returns only the app's own services, which is enough
         * to find SyncService by class name. A null activity throws at the !!.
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
            return MIGRATION_53_54
        }

        /**
         * The search text travels under "name", and each disable flag has its own key.
         */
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
         * Acts only when UtilsFun.isAutoRefresh is true and switches it off first, so a call while
         * it is false does nothing. It drops the shared database reference so the next
         * getAppDatabase builds a new one. It then kills the sync service, cancels the periodic
         * work, clears the session while keeping the saved user name and password, and goes to
         * login.
         */
        fun logout(activity: Activity?) {
            UtilsFun.logDebug("checkFloat", "Logout attempt")
            if (UtilsFun.isAutoRefresh) {
                UtilsFun.setAutoRefresh(false)
                database = null
                if (activity != null) {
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

        /**
         * Empty body; calls to it have no effect.
         */
        fun logJsonString(str: String, logTag: String = "") {
        }

        /**
         * Sends the action to DownloadService. A STOP or KILL is dropped when the download state
         * is already STOPPED, so no service is started only to be told to stop. A null context
         * throws at the !!.
         */
        fun sendSyncAction(context: Context?, action: Actions) {
            // Don't send STOP/KILL if service is already stopped
            if (getDownloadState(context!!) == DownloadState.STOPPED && (action == Actions.STOP || action == Actions.KILL)) {
                return
            }

            Intent(context, DownloadService::class.java).also {
                it.action = action.name
                // From API 26 a service started from the background must go through
                // startForegroundService. The service then has to call startForeground shortly
                // after, or the system stops the app with an error.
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
         * The same guard and start for LocationService, using the context's location state.
         */
        fun startLocationService(context: Context?, action: Actions) {
            if (context!!.state == LocationState.STOPPED &&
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
         * Opens the dashboard and clears the caller's task with finishAffinity; openDashboard only
         * finishes the caller.
         */
        fun openDashboardClearingStack(activity: Activity?, eventType: String?) {
            val intent = Intent(activity, DashboardActivity::class.java)
            intent.putExtra("eventType", eventType)
            activity?.startActivity(intent)
            activity?.finishAffinity()
        }

        fun copyUriToCacheFile(
            contentUri: Uri,
            context: Context?
        ): File? {
            // Copies the content behind a content URI into <cache>/<docsFolderName>/Downloads/.
            // The file name is a yyyyMMdd_HHmmss stamp followed directly by the display name, with
            // no separator between them. Returns null when the query gives no cursor or fails
            // before the file is named. Returns the File even when the copy fails partway.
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
                    // Keeping only the last path segment stops a display name with separators from
                    // placing the copy outside the Downloads folder.
                    val name = returnCursor.use {
                        val nameIndex: Int = it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                        it.getString(nameIndex)?.substringAfterLast(File.separatorChar)
                    }
                    val first = context?.cacheDir?.absolutePath + File.separator + ElratoConstants.docsFolderName + File.separator + "Downloads" + File.separator

                    UtilsFun.logDebug(
                        "resulting",
                        "makeFileCopyInCacheDir: name  $name" + " first " + first
                    )
                    val file = File(first)
                    if (!file.exists()) {
                        file.parentFile.mkdirs()
                    }

                    // The stamp keeps two copies of the same name apart unless they are made
                    // within the same second.
                    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                    f = File(first, timeStamp + name)

                    UtilsFun.logDebug(
                        "resulting",
                        "makeFileCopyInCacheDir:  after creating  " + f.path
                    )
                    try {
                        f.deleteOnExit()
                        // From Android 10, a missing file only gets its folders, and
                        // FileOutputStream below creates it. Otherwise createNewFile is called,
                        // which returns false without error when the file already exists.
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
                        // Copies chunk by chunk until read returns -1. available only sizes the
                        // buffer, capped at 1 MiB, and is not taken as the content length.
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
                        // On a copy error the partly written file is returned, not null.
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
         * Drops STOP or KILL when the sync service is already stopped. It records whether the
         * request came from UploadQueueActivity, the one context saved as a sync button press. It
         * then starts the service from an IO coroutine so the caller does not wait.
         */
        fun startSyncService(context: Context, action: Actions) {
            // Don't send STOP/KILL if service is already stopped
            if (getServiceState(context) == ServiceState.STOPPED &&
                (action == Actions.STOP || action == Actions.KILL)
            ) {
                return
            }
            if (context is UploadQueueActivity) {
                SessionKeys.saveSyncButtonClicked(context, true)
            } else {
                SessionKeys.saveSyncButtonClicked(context, false)
            }

            // A new scope is made for each call and not kept, so the launch is tied to no
            // lifecycle and cannot be cancelled from here.
            CoroutineScope(Dispatchers.IO).launch {
                startSyncServiceCoroutine(context, action)
            }

        }

        fun getMigrationSix(): Migration {
            return MIGRATION_58_59
        }

        fun openDashboard(activity: Activity?, eventType: String?) {
            val intent = Intent(activity, DashboardActivity::class.java)
            intent.putExtra("eventType", eventType)
            activity?.startActivity(intent)
            activity?.finish()
        }

        // Copies the content behind contentUri into the Downloads folder of the app cache
        fun copyUriToCacheFile2(contentUri: Uri, context: Context?): File? {
            // Unlike copyUriToCacheFile, the file keeps the display name with no stamp, so a
            // second copy of the same name overwrites the first. Any error in the query or the
            // name check returns null.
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
                    val name: String = returnCursor.use {
                        val nameIndex: Int = it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                        it.getString(nameIndex)
                    }
                    val first =
                        context?.cacheDir?.absolutePath + File.separator + ElratoConstants.accessor.docsFolderName + File.separator + "Downloads" + File.separator
                    UtilsFun.logDebug("resulting", "makeFileCopyInCacheDir: name  $name first $first")
                    val file = File(first)
                    if (!file.exists()) {
                        file.parentFile.mkdirs()
                    }

                    // File(name).name keeps only the last path segment. The canonical-path check
                    // then rejects anything that still resolves outside the folder; a name of ".."
                    // resolves to the parent and is refused. The throw lands in the outer catch,
                    // so null is returned.
                    val candidate = File(first, File(name).name)
                    if (!candidate.canonicalPath.startsWith(File(first).canonicalPath + File.separator)) {
                        throw IllegalArgumentException("Invalid file name: $name")
                    }
                    fileNew = candidate
                    UtilsFun.logDebug("resulting", "makeFileCopyInCacheDir:  after creating  ${fileNew.path}")

                    try {
                        fileNew.deleteOnExit()
                        // From Android 10, an existing file gets createNewFile, which leaves it as
                        // it is, and a missing one gets only its folders. FileOutputStream then
                        // creates or truncates the file.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (!fileNew.exists()) {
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
                        // A copy error is printed, and the partly written file is still returned.
                        ff.printStackTrace()
                    }

                }

            } catch (e: Exception) {
                UtilsFun.logDebug("resulting", e.message!!)
                UtilsFun.logDebug("resulting", "makeFileCopyInCacheDir: catch last one    ${e.cause} ${e.message}")
            }
            return fileNew
        }

        /**
         * Only http and https URLs change. The stored token, with its "Bearer " prefix removed
         * ignoring case, is appended as access_token. It is joined with '&' when the URL already
         * has '?' and with '?' otherwise, so ".../f?id=3" gives ".../f?id=3&access_token=<token>".
         * Other text comes back unchanged.
         */
        fun appendAccessToken(context: Context, url: String): String {
            var link = url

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





        /**
         * getMigration1 to getMigration7 return migrationC to migrationI, in that order.
         */
        fun getMigration1(): Migration {
            return migrationC
        }

        fun getMigration2(): Migration {
            return migrationD

        }
        fun getMigration3(): Migration {
            return migrationE

        }
        fun getMigration4(): Migration {
            return migrationF

        }
        fun getMigration5(): Migration {
            return migrationG

        }
        fun getMigration6(): Migration {
            return migrationH

        }
        fun getMigration7(): Migration {
            return migrationI

        }

        /**
         * BigInteger drops leading zeros, so padStart restores all 32 hex digits; a digest
         * starting with 0x0a would otherwise print 31. The input bytes are UTF-8.
         */
        fun md5Hash(input: String): String {
            val md = MessageDigest.getInstance("MD5")
            val digest = md.digest(input.toByteArray())
            val number = BigInteger(1, digest)
            return number.toString(16).padStart(32, '0')
        }

        /**
         * Needs an upper-case letter, a lower-case letter, a digit and eight or more characters:
         * "Abcdefg1" passes and "abcdefg1" fails. The letter classes are ASCII only, so "É" does
         * not count as upper case. A null password throws in matcher.
         */
        fun isValidPassword(password: String?): Boolean {
            val passwordREGEX = Pattern.compile("^" +
                    "(?=.*?[A-Z])" +  // at least 1 upper case letter
                    "(?=.*?[a-z])" +  // at least 1 lower case letter
                    "(?=.*?[0-9]).{8,}" + // at least 1 digit, at least 8 characters
                    "$"                // end
            )
            return passwordREGEX.matcher(password).matches()
        }

        /**
         * Lists the apps that handle mailto. The chooser's main entry launches the first of them,
         * and the rest are added as labelled launch intents, so each opens the app itself rather
         * than a compose screen. With no mail app, or a null activity, nothing happens.
         */
        fun startEmailChooser(activity: Activity?) {
            val emailIntent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"))
            val packageManager = activity?.packageManager
            val resInfo = packageManager?.queryIntentActivities(emailIntent, 0)
            if (packageManager != null && resInfo!!.isNotEmpty()) {
                val intentList =
                    ArrayList<LabeledIntent>()

                // Create the chooser with the first email app
                var openInChooser = Intent.createChooser(
                    packageManager.getLaunchIntentForPackage(
                        resInfo[0].activityInfo.packageName
                    ), ""
                )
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
        /**
         * Starts the image editor for request code 105 with the path under "image".
         */
        fun startImageEditor(activity: Activity?, imagePath: String) {
            var imageEditorIntent: Intent? = Intent(
                activity,
                EditImageActivity::class.java
            )
            // set saved image path to EditImage Intent
            imageEditorIntent?.putExtra("image", imagePath)// LOAD IMAGE PATH
            activity?.startActivityForResult(imageEditorIntent, 105)
        }

        fun runOnBackgroundThreadWithCategory(activity: Activity?, categorySlug: String, assetProjectId: String) {
            // Each call starts a new single-thread executor, so the reset of the multi-tag
            // documents runs off the caller's thread and separate calls may overlap.
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                resetSyncForAssetDocuments(activity, categorySlug, assetProjectId)
            }
            executor.shutdown()
        }
        fun runOnBackgroundThread(activity: Activity?, assetCategoryId: String) {
            // Same pattern as runOnBackgroundThreadWithCategory: the offload runs in the background
            // and this returns at once.
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                offloadAllDocuments(activity, assetCategoryId)
            }
            executor.shutdown()
        }

        /**
         * Prints whether the delete worked. A null name throws in File and is logged.
         */
        fun deleteFile(fileName: String?) {
            try {
                val file = File(fileName)
                val deleted = file.delete()
                println("deletefile>>>>>>>>>>>>>>>>>>>>>>>>>>>$deleted")
            } catch (e: Exception) {
                logException(e)
            }
        }

        /**
         * Empties the downloads folder through GlobalFunctions.deleteDirectoryFiles.
         */
        fun clearCache() {
            val dirStroage = File(
                    getDownloadsDirectoryPath()
            )
            GlobalFunctions.deleteDirectoryFiles(dirStroage)
        }

        /**
         * Deletes the database file by name. Then, when the write-storage permission is granted,
         * it runs the all-categories offload in the background, which also empties the downloads
         * folder.
         */
        fun clearAppData(activity: Activity) {
            activity.deleteDatabase(DatabaseModule.DATABASE_NAME)
            if ( hasWriteStoragePermission(activity)) {
                runOnBackgroundThread(activity, "")
            }
        }

        /**
         * projectAssetId travels under "assetPrefill" and the search text under "name".
         */
        fun openAssetList(activity: Activity?, assetCategory: AssetCategory?, search: String,projectAssetId:String? = null) {
            val i = Intent(activity, AlleVoActivity::class.java)
            i.putExtra("currentAssetCategory", assetCategory)
            i.putExtra("name", search)
            i.putExtra("assetPrefill", projectAssetId)

            activity?.startActivity(i)
        }
        /**
         * True only when the permission is granted at the moment of the check.
         */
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
            i.putExtra("username", fullName)
            i.putExtra("name", name)
            i.putExtra("image", imageUrl)
            activity?.startActivity(i)
        }

        fun startDownloadQueue(activity: Activity?) {
            val i = Intent(activity, DownloadQueueActivity::class.java)
            activity?.startActivity(i)
        }

        /**
         * Starts DynamicFormActivity for request code 301, which openOffloadDataScreen also uses.
         * The prefilled defaults go under "dynamicDefault".
         */
        fun startDynamicForm(activity: Activity?,isEdit: Boolean?, workingFormId: String?, assetCategoryId: String?, categorySlug: String?,
                             categoryName: String?,
                             subCategoryName: String?,
                             categoryId: String?,
                             formTemplateId: String?,  dynamicFormPrefilled: DynamicFormPrefilled?) {
            val i = Intent(activity, DynamicFormActivity::class.java)
            i.putExtra("isEdit", isEdit)
            i.putExtra("workingFormId", workingFormId)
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

            activity?.startActivityForResult(i, 301)
        }

    }
}
