package com.elrato.android.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database.DatabaseModule
import app.download.model.DownloadEvent
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.database.AppDatabase
import com.elrato.android.database.dao.allevo.AlleVoDao
import com.elrato.android.allevo.presentation.ui.activities.AlleVoActivity
import com.elrato.android.downloadqueue.presentation.ui.activities.DownloadQueueActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.DynamicFormActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.DynamicFormFragment
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.FormsAlleVoFragment
import com.elrato.android.sync.services.Actions
import kotlin.text.MatchResult
import org.greenrobot.eventbus.EventBus

/**
 * Utility class for global functions
 */
class AppUtils {

    companion object {

        var isEnabled: Boolean = true

        var database: AppDatabase? = null
            set(value) {
                field = value
            }

        var isFlagged: Boolean = false
            set(value) {
                field = value
            }

        /**
         * Migrations
         */


        val MIGRATION_49_51: Migration = object : Migration(49, 51) {
            // Room applies this as a single step from 49 straight to 51. The added nullable column
            // leaves existing rows with NULL status.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'wkEquipment' ADD COLUMN 'status' INTEGER  " +
                        " DEFAULT NULL")
            }
        }

        /**
         * Migrations
         */
        private val migration63To64: Migration = object : Migration(63, 64) {
            // Intentionally empty: 63 to 64 needs no schema change, but Room still needs a
            // migration path for each version step, and this one keeps existing data.
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }

        private val migration64To65: Migration = object : Migration(64, 65) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'dashboard' ADD COLUMN 'isIthaca' TEXT  " +
                        " DEFAULT NULL")
            }
        }


        val MIGRATION_72_73: Migration = object : Migration(72, 73) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite rejects adding a NOT NULL column without a non-null default, so every
                // existing coupon row gets 2.
                database.execSQL("ALTER TABLE cyvaTraCCMCoupon"
                        + " ADD COLUMN no_of_coupons INTEGER NOT NULL DEFAULT 2")
            }
        }

        private val ccmSiteTablesMigration: Migration = object : Migration(80, 81) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """
            ALTER TABLE ccmActivity ADD COLUMN metrics_slug TEXT
            """
                )
                // These tables have no IF NOT EXISTS, so the migration assumes none of them exist
                // at version 80; any existing one makes execSQL throw. Columns must match the
                // entity definitions or Room's schema check fails on open.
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

        fun parseMatchValue(it: MatchResult): Int {
            // Throws NumberFormatException when the match is not a plain integer or exceeds Int
            // range; "42" gives 42.
            return it.value.toInt()
        }

        fun saveFormOnConfirm(activity: Activity?, dialog: DialogInterface?, p1: Int) {
            // Unchecked casts: a null or different activity, or a current fragment other than
            // DynamicFormFragment, throws ClassCastException or NullPointerException.
            val dynamicFormActivity = activity as DynamicFormActivity
            // Without a working form nothing is saved, yet the dialog is still dismissed.
            dynamicFormActivity.getWorkingForm()?.let { form ->
                ((dynamicFormActivity.getCurrentFragment()) as DynamicFormFragment)
                        .saveInspectionAndForm(form)
            }
            dialog?.dismiss()
        }

        fun submitTextInput(text: EditText, function: (name: String) -> Unit, dialog: AlertDialog, view: View) {
            // Trimming makes whitespace-only input count as empty, which keeps the dialog open
            // with an error instead of calling the callback.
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

        fun dismissDialogListener(dialog: DialogInterface, p1: Int) {
            dialog.dismiss()
        }

        fun noOpClickListener(dislog: DialogInterface, p1: Int) {
            // do nothing
        }

        fun openAppSettings(activity: Activity, dialog: DialogInterface, p1: Int) {
            GlobalFunctions.goToApplicationSettings(activity)
        }

        /**
         * Refreshes the document list on the current screen.
         */
        fun refreshDocumentActivity(activity: Activity) {
            // Other activity types are ignored silently.
            when (activity) {
                is AlleVoActivity -> {
                    activity.loadDocuments()
                }
                is DownloadQueueActivity -> {
                    activity.refreshList()
                }
                is DynamicFormActivity -> {
                    if (activity.getCurrentFragment() is FormsAlleVoFragment) {
                        (activity.getCurrentFragment() as FormsAlleVoFragment).getDocumentRegisters()
                    }
                }
            }
        }

        /**
         * Marks the documents as downloading, saves them and starts the download.
         */
        fun downloadDocuments(activity: Activity?, documentRegisters: ArrayList<AlleVo>?) {
            // The `!!` throws on a null activity even when the list is null.
            val database = getAppDatabase(activity!!, DatabaseModule.databaseName)
            // Status is set before the insert so the stored rows carry "downloading". Events are
            // posted before the rows are written, so subscribers may react before the database
            // holds them.
            documentRegisters?.forEach { alleVo ->
                alleVo.let { register ->
                    register.syncStatus = "downloading"
                    EventBus.getDefault().post(DownloadEvent(0, register.id, register.assetCategoryId, false))
                }
            }
            //adding to local db
            if (documentRegisters != null && database != null) {
                // When the database is null, nothing is persisted, yet the sync action below is
                // still started.
                val dao = database.alleVoDao() as AlleVoDao?
                dao?.insertList(documentRegisters)
            }
            logDebug("downloadDocuments>>>>>>>>>>>>insert>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
            // The sync START action is always sent from the UI thread.
            activity.runOnUiThread {
                startDownloadAction(activity)
            }

        }

        fun startDownloadAction(activity: Activity) {
            logDebug("downloadDocuments>>>>>>>>>>>>runOnUiThread>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
            sendSyncAction(activity, Actions.START)
        }


        fun downloadDocumentsWithContext(context: Context?, documentRegisters: ArrayList<AlleVo>?) {
            // Same steps as downloadDocuments, but without an Activity, so the START action goes
            // out on the calling thread.
            val database = getAppDatabase(context!!, DatabaseModule.databaseName)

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
            // Branches are checked in order. A null register fails both equality tests and reaches
            // deleteDocumentById(null).
            when {
                alleVo?.type.equals("document") -> deleteDocumentFile(alleVo?.fileName)
                alleVo?.parentCategorySlug.equals("execution") -> deleteDocumentById(alleVo?.id)
                else -> deleteDocumentById(alleVo?.id)
            }
            // The `!!` runs only after the delete above, so a null activity throws after the file
            // or record is already removed.
            val database = getAppDatabase(activity!!, DatabaseModule.databaseName)
            alleVo?.let {
                // Resetting to "not_synced" with an empty file name and zero progress marks the
                // document as offloaded when it is written back.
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
            // Runs before the registers are read back, so the list below reflects its effects.
            clearDocumentRegisters()
            val database = getAppDatabase(activity!!, DatabaseModule.databaseName)
            var documentRegisters: ArrayList<AlleVo> = ArrayList<AlleVo>()
            // An empty category id means all categories.
            if (assetCategoryId == "") {
                // The cast needs a non-null ArrayList; a null database or DAO result throws here,
                // before the null check further down.
                documentRegisters = database?.alleVoDao()?.getAllDocumentRegisters() as ArrayList<AlleVo>
            } else {
                documentRegisters =
                    (database?.alleVoDao()?.getAllDocumentRegistersByAssetCategory(assetCategoryId) as ArrayList<AlleVo>)
            }
            // Every matched register gets the same reset as a single offload before the whole list
            // is written back in one insertList call.
            documentRegisters.forEach { _alleVo ->
                _alleVo.let {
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
            // Unlike refreshDocumentActivity, DownloadQueueActivity is not refreshed here.
            when (activity) {
                is AlleVoActivity -> {
                    activity.loadDocuments()
                }
                is DynamicFormActivity -> {
                    if (activity.getCurrentFragment() is FormsAlleVoFragment) {
                        (activity.getCurrentFragment() as FormsAlleVoFragment).getDocumentRegisters()
                    }
                }
            }
        }
    }
}
