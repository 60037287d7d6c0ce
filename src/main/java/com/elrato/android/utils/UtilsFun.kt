/*
 * Holds the app's process-wide state in memory: connection, sync, tracking and mode flags, user
 * and device ids, master data, and the last known latitude and longitude. Screens write this state
 * through the Java-style setters and read it back elsewhere. fetchLastLocation feeds latitude and
 * longitude through saveLocation. requestLocationUpdates streams fixes through
 * LocationUpdateCallback and stops them with LocationObserver. logEventAsync queues a form's JSON,
 * with signatures masked, onto one background thread that writes it to the database.
 */
package com.elrato.android.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Looper
import android.util.Log
import android.util.Pair
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import app.database.DatabaseModule
import com.elrato.android.App
import com.elrato.android.common.models.GlobalResponse
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.dynamicforms.LogEvents
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.masterdata.MasterData
import com.elrato.android.database.dao.userevent.LogEventDao
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import java.io.File
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Ref
import okhttp3.internal.immutableListOf

object UtilsFun {
    // Fields, so that the Java-style accessors below, which the callers use, do not clash with
    // generated ones.
    @JvmField
    var connected = false
    @JvmField
    var syncing = false
    @JvmField
    var uploading = false
    @JvmField
    var tracking = false
    @JvmField
    var online = false
    @JvmField
    var masterData: MasterData? = null
    @JvmField
    var locationEnabled = false
    @JvmField
    var latitude: Double = 0.0
    @JvmField
    var longitude: Double = 0.0
    @JvmField
    var assets: List<CyvaTraCCMCathodic> = immutableListOf()
    @JvmField
    var gpsEnabled = false
    @JvmField
    var draftMode = false
    @JvmField
    var visible = true
    @JvmField
    var autoRefresh = true

    val timestampKey: String = "TimeStamp"
    @JvmField
    var currentUserId = ""
    @JvmField
    var deviceId = ""
    @JvmField
    var appVersion: String = "1"

    var isSyncRunning = false
    var displayAnomalyFilter = false
    var ProjectZeroNo = ""
    var DEAD_DEVICE_ID = ""
    var documentNumber = ""
    var mediaMode = false
    var backgroundSync = false
    var cathodicSurvey = false
    var pipeline = false
    var inspectionMode = false

    val isDraftMode: Boolean get() = draftMode
    val isTracking: Boolean get() = tracking
    val isSyncing: Boolean get() = syncing
    val isAutoRefresh: Boolean get() = autoRefresh

    fun isOnline() = online
    /**
     * Despite its name, this overload sets online; the no-argument one above reads it.
     */
    fun isOnline(value: Boolean) { online = value }
    fun isConnected() = connected
    fun setVisible(value: Boolean) { visible = value }
    fun setTracking(value: Boolean) { tracking = value }
    fun setAutoRefresh(value: Boolean) { autoRefresh = value }
    fun getMasterData() = masterData
    fun getLatitude() = latitude
    fun setLatitude(value: Double) { latitude = value }
    fun getLongitude() = longitude
    fun setLongitude(value: Double) { longitude = value }
    fun isGpsEnabled() = gpsEnabled
    fun setGpsEnabled(value: Boolean) { gpsEnabled = value }
    fun isLocationEnabled() = locationEnabled
    fun setLocationEnabled(value: Boolean) { locationEnabled = value }
    fun setAssets(value: List<CyvaTraCCMCathodic>) { assets = value }
    fun getCurrentUserId() = currentUserId
    fun setCurrentUserId(value: String) { currentUserId = value }

    // The server's error_description. An error status leaves body() null, so it is then read from
    // the error body; a body that is not JSON gives null.
    fun errorDescription(response: Response<GlobalResponse<Any>>): String? =
        response.body()?.errorDescription ?: response.errorBody()?.let {
            try {
                JSONObject(it.string()).opt("error_description") as? String
            } catch (e: JSONException) {
                null
            }
        }
    fun getDeviceId() = deviceId
    fun setDeviceId(value: String) { deviceId = value }
    fun getAppVersion() = appVersion
    /**
     * Renamed for the JVM because the documentNumber property already generates a
     * setDocumentNumber(String) with the same signature; Kotlin callers still write
     * setDocumentNumber.
     */
    @JvmName("setDocumentNumberValue")
    fun setDocumentNumber(value: String) { documentNumber = value }
    fun isCathodicSurvey() = cathodicSurvey
    fun isPipeline() = pipeline
    fun isInspectionMode() = inspectionMode

    // The context is taken for the callers' form; the flags live in memory like the others.
    fun setUploadMode(context: Context, value: Boolean) { uploading = value }
    fun setSyncing(context: Context, value: Boolean) { syncing = value }
    fun setMediaMode(context: Context, value: Boolean) { mediaMode = value }
    fun setBackgroundSync(context: Context, value: Boolean) { backgroundSync = value }

    /**
     * File type
     */
    const val NON_PIPE_CAMERA_TYPE = "nonPipeCam"
    const val CAMERA_VIDEO_TYPE = "camVid"
    const val FILE_TYPE = "File"
    const val DOC_TYPE = "Doc"
    const val AUDIO_TYPE = "Audio"

    /**
     * Debug Log; writes nothing
     */
    @JvmStatic
    fun logDebug(tag: String, message: String) {
    }

    @JvmStatic
    fun I(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun printLog(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun logError(tag: String, message: String) {
        Log.e(tag, message)
    }

    /**
     *
     * Log-extension for wide usage; these write nothing
     */
    fun logInfo(tag: String, message: String){
    }

    fun String.logWarn(message: String){
    }

    fun String.logVerbose(tag: String){
    }


    /**
     * Saves the last known location into latitude and longitude
     */
    @SuppressLint("MissingPermission")
    fun fetchLastLocation(activity: Activity) {
        // The lookup is asynchronous, so latitude and longitude change only when the success
        // listener runs later. No permission is checked here, so the caller must already hold a
        // location permission.
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)

        /**
         * Fetch last known location information
         */
        fusedLocationProviderClient.lastLocation.addOnSuccessListener(::saveLocation)
    }

    private fun saveLocation(location: Location?) {
        // A null location, as when no fix is cached, leaves the previous values, which start at
        // 0.0, 0.0.
        location?.let {
            this.latitude = location.latitude
            this.longitude = location.longitude
        }
    }

    @SuppressLint("NewApi")
    fun getUtcTimeMillis(): Long {
        val zone = ZoneId.of("UTC")
        val time = Instant.now()
        val utc = time.atZone(zone)
        // Whole epoch seconds times 1000, so milliseconds are dropped: an instant 750 ms past a
        // second gives a value ending in 000.
        return utc.toEpochSecond() * 1000
    }

    /**
     * One thread runs the inserts one at a time, in submission order, off the calling thread.
     */
    private val eventLogExecutor = Executors.newSingleThreadExecutor()

    @SuppressLint("NewApi")
    fun logEventAsync(
        context: Context,
        form: WorkingForm?,
        eventName: String,
    ) {
        // The catch only covers submitting the task; an exception inside insertEventLog happens on
        // the executor thread and is not caught here.
        try {
            val executor = eventLogExecutor
            executor.execute {
                insertEventLog(context, form, eventName)
            }
        } catch (e: Exception) {
            logDebug("eventInsertCrash", "${e.message} : Error")
        }
    }

    /**
     * Builds one LogEvents row from the form and the latest stored user, then inserts it through
     * LogEventDao. String templates turn a null form id or null JSON into the text "null".
     */
    private fun insertEventLog(
        context: Context,
        working: WorkingForm?,
        eventName: String,
    ) {
        val database = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
        val latestUser = database.userDao().getLatestUser()
        val form = LogEvents(
            eventName = eventName ?: "",
            formID = "${working?.id}",
            email = "${latestUser.email}",
            mode = getConnectivityLabel("${online}".toBoolean()),
            flow = "${currentUserId}",
            jsonData = maskSignatures("${working?.jsonFormData}")
        )

        val dao: LogEventDao = database.logEvent()

        // A row is written only when the form has non-empty JSON and an id whose text is not
        // empty; a null form fails the first test, so nothing is stored.
        if ((working?.jsonFormData?.isNotEmpty() == true
                    && working?.id.toString().isNotEmpty())
        ) {
            dao.insertForms(form)
        }
    }

    private fun getConnectivityLabel(online: Boolean): String {
        return if (online) "Online" else "Offline"
    }

    /**
     * Starts high-accuracy fixes every 10 s, at most every 5 s, through a new
     * LocationUpdateCallback that passes on only moves over 5 metres. Without fine or coarse
     * permission, nothing starts and nothing is reported. The activity must be a LifecycleOwner
     * for the cast below, and a LocationObserver then removes the updates on pause.
     */
    fun requestLocationUpdates(
        activity: Activity,
        location: (Location) -> Unit
    ) = with(activity) {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        val locationRequest = LocationRequest.create().apply {
            interval = 10000 // Update every 10 seconds
            fastestInterval = 5000 // No more often than every 5 seconds
            priority = Priority.PRIORITY_HIGH_ACCURACY
        }

        // Reference to track previous location
        val lastLocation = Ref.ObjectRef<Location?>()

        val locationCallback = LocationUpdateCallback(
            lastLocation = lastLocation,
            onLocation = location
        )

        // Check permission
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            // Callbacks run on the main looper, so the location lambda may touch views.
            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )

            (this as LifecycleOwner).lifecycle.addObserver(
                LocationObserver(fusedLocationClient, locationCallback)
            )
        }
    }

    /**
     * dateString must hold epoch milliseconds as digits, or toLong throws NumberFormatException.
     * Expired means older than 15 minutes (900,000 ms): a difference of 900,001 ms gives true, and
     * exactly 900,000 gives false.
     */
    fun isTimeStampExpired(dateString: String): Boolean {
        val storedTimeStamp = dateString.toLong()
        val difference = getUtcTimeMillis() - storedTimeStamp

        logDebug("checkTimeStamp","Difference: is   ${difference/60000}  : minutes  ||  saved time: $dateString      || current: ${getUtcTimeMillis()}")

        val conditionCheck =  difference > (15 * 60 * 1000)

        return conditionCheck
    }

    /**
     * Replaces each inspected_sign, signature or user_sign value with the word signature, keeping
     * the key through $1; for example, "user_sign":"abc" becomes "user_sign":"signature". Only the
     * compact form with a non-empty value matches.
     */
    private fun maskSignatures(input: String): String {
        val regex = Regex("\"(inspected_sign|signature|user_sign)\":\"[^\"]+\"")

        return regex.replace(input, "\"$1\":\"signature\"").also {
            logDebug("checkRemoved",it)
        }
    }

    fun showToast(context: Context, message: String){
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    // Copies the path of a downloaded file to the clipboard.
    fun cp(path: String?) {
        val clipboard = App.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("path", path))
    }

    // Opens a local PDF in the device's viewer through the app's FileProvider.
    fun openPDF(path: String?) {
        val context = App.appContext
        // A null path returns before anything happens. The authority must match a FileProvider
        // declared in the manifest whose paths cover the file, or getUriForFile throws
        // IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", File(path ?: return))
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/pdf")
        // NEW_TASK is needed when starting from the application context. The read grant lets the
        // viewer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    // Navigates only when the current destination has the action, so a repeated call does not throw.
    fun navigateSafe(navController: NavController, directions: NavDirections) {
        if (navController.currentDestination?.getAction(directions.actionId) != null) navController.navigate(directions)
    }

    fun saveOutMode(context: Context, isPipeline: Boolean) {
        // Stored in the out_mode preferences under pipeLine; edit applies asynchronously and
        // leaves the in-memory pipeline flag unchanged.
        context.getSharedPreferences("out_mode", Context.MODE_PRIVATE).edit {
            putBoolean("pipeLine", isPipeline)
        }
    }

    fun hasNotificationPermission(context: Activity): Boolean {
        // POST_NOTIFICATIONS is a runtime permission only from TIRAMISU on; older versions need no
        // grant, so true is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    fun formatCurrentTime(format: String): String {
        // Uses the device's locale and default time zone; an invalid pattern throws
        // IllegalArgumentException.
        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        return dateFormat.format(Date())
    }

    /**
     * Counts documents not marked Deleted or DeletedLocally and not shown on the map; for example,
     * one Deleted, one showOnMap and two others give 2.
     */
    fun countActiveDocuments(documents: ArrayList<InspectionResultDocument>): Int{
        return documents.filter { it.syncStatus != "Deleted"
                && it.syncStatus != "DeletedLocally"
                && !it.showOnMap }
            .size
    }

    fun splitDateTime(dateTimeString: String): Pair<String, String>? {
        // Expects day, short month name, year, a comma and a 12-hour time, parsed in the device
        // locale. On any parse failure, the stack trace is printed and null is returned.
        val inputFormat = SimpleDateFormat("dd MMM yyyy, hh:mm", Locale.getDefault())

        return try {
            // Parse the input date string into a Date object
            val date = inputFormat.parse(dateTimeString)

            // Format the date as dd MMM yyyy
            val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            val formattedDate = dateFormat.format(date!!)

            // Format the time as hh:mm
            val timeFormat = SimpleDateFormat("hh:mm", Locale.getDefault())
            // hh is the 12-hour hour and no AM/PM marker is written, so morning and afternoon
            // times give the same text.
            val formattedTime = timeFormat.format(date)

            Pair(formattedDate, formattedTime)
        } catch (e: Exception) {
            e.printStackTrace()
            null // Return null in case of parsing error
        }
    }



}
