/*
 * Runs a foreground service that takes one location fix, uploads it and then shuts itself down.
 * onCreate builds the notification and enters the foreground, and onStartCommand dispatches on the
 * intent action. A START sets the shared state, registers a high-accuracy fused-location callback
 * and takes a partial wake lock. The first non-empty result is passed to submitLocation, which
 * posts it as JSON and then hands Actions.KILL to AppUtils.startLocationService. The KILL and STOP
 * paths release the wake lock, leave the foreground and stop the service. The wake lock, the
 * registered callback and the notification manager are fields shared across these calls.
 */
package com.elrato.android.location

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.ralridor.utils.GlobalFunctions.printLn
import com.elrato.android.App
import com.elrato.android.R
import com.elrato.android.core.api.RestService
import com.elrato.android.sync.services.Actions
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.SessionKeys
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.location.setState
import app.location.LocationState

class LocationService : Service() {
    /**
     * Partial wake lock taken in startForegroundTask and released by the stop and kill paths; at
     * most one instance is referenced at a time.
     */
    var wakeLock: PowerManager.WakeLock? = null
    var notificationManager: NotificationManager? = null
    /**
     * The callback currently registered with the fused client, kept so a repeated start and
     * onDestroy can unregister it.
     */
    private var activeLocationCallback: LocationCallback? = null

    val channelId = "ELRATO_SERVICE_CHANNEL"
    val channelName = "Elrato"
    val channelDescription = "Elrato"

    /**
     * Fixed id given to startForeground, so every start reuses the same ongoing notification.
     */
    val notificationId = 10

    override fun onBind(intent: Intent): IBinder? {
        // We don't provide binding, so return null
        return null
    }

    /**
     * Goes foreground as soon as the service is created; from API 34 onward the three-argument
     * form also declares the location service type.
     */
    override fun onCreate() {
        super.onCreate()
        AppUtils.logDebug("LocationService>>>>>>>>>>>>>>>>>>>>>>>>The service has been created".uppercase())
        val notification = prepareNotification()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            startForeground(notificationId, notification)
        }
    }

    /**
     * Unregisters any pending callback so the fused client stops delivering fixes to a destroyed
     * service.
     */
    override fun onDestroy() {
        activeLocationCallback?.let {
            LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(it)
        }
        activeLocationCallback = null
        super.onDestroy()
    }


    /**
     * Returning START_STICKY lets the system recreate the service after it is killed, which is why
     * the null-intent branch restarts the task.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppUtils.logDebug("LocationService>>>>>>>>>>>>>>>>>>>>>>>>onStartCommand>>>>>>$intent")
        intent?.let {
            when (it.action) {
                "START" -> startForegroundTask()
                "STOP" -> stopForegroundTask()
                "KILL" -> killService()
                else -> AppUtils.logDebug("LocationService>>>>>>>>>>>>>>>>>>>>>>>>This should never happen. No action in the received intent")
            }
        } ?: run {
            // Under START_STICKY the system may recreate the service with a null intent. This path
            // logs and runs the task again.
            AppUtils.logDebug("LocationService>>>>>>>>>>>>>>>>>>>>>>>>with a null intent. It has been probably restarted by the system.")
            startForegroundTask()
        }

        return START_STICKY
    }

    fun startForegroundTask() {
        AppUtils.logDebug("LocationService>>>>>>>>>>>>>>>>>>>>>>>>>>>>Starting the foreground service task")
        // The state is set to STARTED before the request is made and before the wake lock is
        // taken.
        setState(LocationState.STARTED)
        requestLocation()
        // Acquire wake lock
        wakeLock?.let {
            if (it.isHeld) {
                it.release()
            }
        }
        // acquire() has no timeout, so the CPU stays awake until stop or kill releases the lock.
        wakeLock = (getSystemService(Context.POWER_SERVICE) as PowerManager).run {
            newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ElratoService::lock").apply {
                acquire()
            }
        }
    }

    /**
     * Releases the wake lock, removes the notification (true) and stops the service; any exception
     * is only logged, and STOPPED is set afterwards in every case.
     */
    fun stopForegroundTask() {
        AppUtils.logDebug("LocationService>>>>>>>>stopService>>>>>>>>>>>>>>>>>>>>>>>>Stopping the foreground service")
        try {
            wakeLock?.let {
                if (it.isHeld) {
                    it.release()
                }
            }
            stopForeground(true)
            stopSelf()
            AppUtils.logDebug("LocationService>>>>>>>>>stopService>>>>>>>>>>>>>>>>>>>>>>>>notificationManager>>>>$notificationManager")
        } catch (e: Exception) {
            AppUtils.logDebug("LocationService>>>>>>>stopService>>>>>>>>>>>>>>>>>>>>>>>>Service stopped without being started: ${e.message}")
        }
        setState(LocationState.STOPPED)
    }

    /**
     * Performs the same steps as stopForegroundTask; this is the path the location callback and
     * the upload callbacks request.
     */
    fun killService() {
        AppUtils.logDebug("LocationService>>>>>>>>killService>>>>>>>>>>>>>>>>>>>>>>>>Stopping the foreground service")
        try {
            wakeLock?.let {
                if (it.isHeld) {
                    it.release()
                }
            }
            stopForeground(true)
            stopSelf()
            AppUtils.logDebug("LocationService>>>>>>>>>killService>>>>>>>>>>>>>>>>>>>>>>>>notificationManager>>>>$notificationManager")
        } catch (e: Exception) {
            AppUtils.logDebug("LocationService>>>>>>>killService>>>>>>>>>>>>>>>>>>>>>>>>Service stopped without being started: ${e.message}")
        }
        setState(LocationState.STOPPED)
    }

    @SuppressLint("VisibleForTests")
    fun requestLocation() {
        val locationClient = LocationServices.getFusedLocationProviderClient(this)
        // Only the priority is set, so the other request values stay at their defaults; the
        // callback keeps a single result anyway.
        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        val locationCallback : LocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                printLn("networkWorker>>>>>>>>>>>>>>>LOCATION>>>>>>>>LocationResult>>>>>>>>>>" + locationResult.locations.size)
                // A result with no locations ends the service instead of waiting for another fix.
                if (locationResult.locations.isNotEmpty()) {
                    // lastLocation is the newest fix in the batch, so only one pair is uploaded
                    // even when several locations arrive.
                    val lat = locationResult.lastLocation.latitude
                    val long = locationResult.lastLocation.longitude
                    printLn("networkWorker>>>>>>>>>>>>>>>LOCATION>>>>>>>>lat>>>>>>>>>>" + lat)
                    printLn("networkWorker>>>>>>>>>>>>>>>LOCATION>>>>>>>>long>>>>>>>>>>" + long)
                    // Check for location permission
                    if (ContextCompat.checkSelfPermission(this@LocationService, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this@LocationService, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        // Both permissions denied means no upload; the return skips the try block
                        // and its finally.
                        AppUtils.startLocationService(this@LocationService, Actions.KILL)
                        return
                    }
                    try {
                        submitLocation(lat, long)
                    } catch (ex : Exception) {
                        AppUtils.logException(ex)
                    } finally {
                        // The finally block runs whether or not submitLocation throws, which makes
                        // this a one-shot request.
                        locationClient.removeLocationUpdates(this) // Remove location updates
                    }
                }else {
                    AppUtils.startLocationService(this@LocationService, Actions.KILL)
                }
            }
        }
        // Check for location permission
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // A previous callback is unregistered first, so repeated START commands do not stack
            // several callbacks on the client.
            activeLocationCallback?.let { locationClient.removeLocationUpdates(it) }
            activeLocationCallback = locationCallback
            // With the main looper, onLocationResult runs on the main thread.
            locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        }
    }

    /**
     * Wraps one object in a JSON array, with lat and lng as strings and a UTC timestamp; for
     * example, 12.5 and 77.25 become [{"lat":"12.5","lng":"77.25","timestamp":…}].
     */
    fun submitLocation(lat: Double, lng: Double) {
        printLn("LocationService>>>>>>>>>>>>>>networkWorker>>>>>>>>>>>>>>>LOCATION>>>>>>>>submitLocation>>>>>>>>>>")
        val network: RestService = AppUtils.createRestService(this, application as App,true, true)
        val locationsArray = org.json.JSONArray()
        val timestamp = AppUtils.getCurrentUtcDateTime()

        val locationsObj = org.json.JSONObject().apply {
            put("lat", lat.toString())
            put("lng", lng.toString())
            put("timestamp", timestamp)
            locationsArray.put(this@apply)
        }
        val locations = locationsArray.toString()
        // Skip the upload when this timestamp was already submitted
        if(!timestamp.equals(SessionKeys.getLocationTimeStamp(this)))
        {
            // The call is enqueued, so this method returns before the server answers; the service
            // keeps running until a callback sends KILL.
            val call = network.trackUserLocation("json", locations)
            if (call != null){
                call.enqueue(object :
                    Callback<com.elrato.android.common.models.GlobalResponse<Any>> {
                    override fun onFailure(
                        call: Call<com.elrato.android.common.models.GlobalResponse<Any>>,
                        t: Throwable
                    ) {
                        // The timestamp is saved on failure as well, so a later fix with the same
                        // timestamp is not sent again but goes straight to KILL.
                        SessionKeys.saveLocationTimeStamp(this@LocationService, timestamp)
                        AppUtils.ignoreException(t)
                        printLn("LocationService>>>>>>>>>>>>networkWorker>>>>>>>>>>>>>>>LOCATION>>>>>>>>onFailure>>>>>>>>>>" + t.message)
                        AppUtils.startLocationService(this@LocationService, Actions.KILL)
                    }

                    override fun onResponse(
                        call: Call<com.elrato.android.common.models.GlobalResponse<Any>>,
                        response: Response<com.elrato.android.common.models.GlobalResponse<Any>>
                    ) {
                        SessionKeys.saveLocationTimeStamp(this@LocationService, timestamp)
                        printLn("LocationService>>>>>>>>>networkWorker>>>>>>>>>>>>>>>LOCATION>>>>>>>>onResponse>>>>>>>>>>" + response.isSuccessful)
                        // Both outcomes end with KILL, whatever response.isSuccessful reports.
                        AppUtils.startLocationService(this@LocationService, Actions.KILL)
                    }

                })
            }
        }else{
            AppUtils.startLocationService(this, Actions.KILL)
        }
    }


    /**
     * From API 26 (O) onward a low-importance channel is registered before the notification is
     * built; the manager field is assigned on both branches.
     */
    fun prepareNotification(): Notification {
        AppUtils.logDebug("LocationService>>>>>>>>>>>>>Build.VERSION.SDK_INT>>>>>>>>>>>>>>>>>>>>>>"+Build.VERSION.SDK_INT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW).apply {
                description = channelDescription
                enableLights(true)
                lightColor = Color.RED
                enableVibration(false)
            }
            notificationManager?.createNotificationChannel(channel)
        }else {
            notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        return buildNotification()
    }

    fun buildNotification(): Notification {
        // The builder must carry the channel id from API 26 onward; older versions use the
        // constructor without a channel.
        val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(this, channelId)
        } else {
            Notification.Builder(this)
        }

        return notification
            .setContentTitle("Location")
            .setContentText("Fetching current location")
            .setSmallIcon(R.drawable.ic_check_mark)
            .setColor(ContextCompat.getColor(this, R.color.primary_color))
            .setPriority(Notification.PRIORITY_HIGH)
             .build()
    }
}
