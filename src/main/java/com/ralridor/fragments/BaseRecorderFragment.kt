/*
 * Records microphone audio into an AAC .m4a file under the app's external music folder and shows a
 * running mm:ss timer, leaving the views, icons and callbacks to subclasses. init() must run
 * first, since it wires the views and the main-thread handler used with !! everywhere else. A tap
 * on the start/stop image asks for permissions, and a grant calls record(), which starts or stops
 * depending on isRecording. While recording, updateTimerThread reposts itself on the main looper
 * until stopRecording, cleanUp or pauseRecording removes it. After a successful stop the done text
 * appears, and tapping it hands the saved file path to onRecordingFinish.
 */
package com.ralridor.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.elrato.android.R
import com.ralridor.dialogs.AlertDialogFragment
import java.io.File
import java.util.Locale

abstract class BaseRecorderFragment : Fragment() {
    /**
     * Elapsed time the timer shows, in milliseconds: timeSwapBuff plus the current run's
     * timeInMilliseconds.
     */
    var updatedTime = 0L

    var timeSwapBuff = 0L

    var timeInMilliseconds = 0L

    /**
     * Limit in milliseconds given to MediaRecorder.setMaxDuration, so 30000 is 30 seconds, after
     * which the info listener stops the recording.
     */
    var maxDuration = 30000

    /**
     * SystemClock.uptimeMillis() at the moment recording started, which is the base for
     * timeInMilliseconds.
     */
    private var startHTime = 0L
    private var mediaRecorder: MediaRecorder? = null

    private var audioSavePathInDevice: String? = null

    /**
     * Chooses which way record() goes, so it must be true exactly while a recording is running.
     */
    private var isRecording = false

    var txtTime: TextView? = null

    private var imgStartStopRecording: ImageView? = null

    var tvDone: TextView? = null
    abstract fun getTimeTextView(): TextView?

    abstract fun getStartStopImageView(): ImageView?

    private val customHandler = Handler(Looper.getMainLooper())

    /**
     * Example: with startHTime 10000 and uptime 75500, the elapsed time is 65500 ms, which is 65
     * s, shown as "01:05 " with a trailing space. A delay of 0 reposts the runnable on every pass
     * of the main loop until its callbacks are removed.
     */
    private val updateTimerThread: Runnable = object : Runnable {
        override fun run() {
            timeInMilliseconds = SystemClock.uptimeMillis() - startHTime
            updatedTime = timeSwapBuff + timeInMilliseconds
            val secs = (updatedTime / 1000).toInt()
            val mins = secs / 60
            val seconds = secs % 60
            txtTime?.let {
                it.text = String.format(Locale.US, "%02d:%02d ", mins, seconds)
            }
            customHandler.postDelayed(this, 0)
        }
    }

    /**
     * Granting leads to actionOnPermissionGranted, and denial leads to showPermissionDialog, whose
     * OK button comes back here, so the request repeats until it is granted or the user goes to
     * settings.
     */
    private fun askMicePermission() {

        val permissionlistener: PermissionListener = object : PermissionListener {
            override fun onPermissionGranted() {
                actionOnPermissionGranted()
            }

            override fun onPermissionDenied(deniedPermissions: List<String>) {
                showPermissionDialog()
            }
        }
        val permissions = mutableListOf(
            Manifest.permission.RECORD_AUDIO
        )
        // WRITE_EXTERNAL_STORAGE is requested only below API 29 (Q).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissions.add(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

        TedPermission.create()
            .setPermissionListener(permissionlistener)
            .setDeniedMessage(requireActivity().getString(R.string.permission_microphone_storage))
            .setPermissions(*permissions.toTypedArray())
            .check()
    }

    private fun showPermissionDialog() {
        // Any failure while building or showing the dialog is printed and swallowed, so nothing is
        // shown.
        try {
            val alertDialog = AlertDialogFragment()
            alertDialog.setMessage(requireActivity().getString(R.string.permission_microphone_storage))
            alertDialog.setCancelable(false)
            alertDialog.setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                askMicePermission()
            }
            alertDialog.setNegativeButton(getString(R.string.tedpermission_setting)) { dialog, _ ->
                dialog.dismiss()
                openSetting()
            }
            alertDialog.show(requireActivity().fragmentManager, "")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The path ends with a separator, so callers append a file name directly, e.g.
     * ".../Music/Created/Elrato/". The !! throws when no external files dir is available.
     */
    open fun getMediaFolderPath(): String? {
        val path =
            (requireActivity().getExternalFilesDir(Environment.DIRECTORY_MUSIC)!!.absolutePath
                    + File.separator + "Created" + File.separator + "Elrato" + File.separator)

        // A failed mkdirs is neither checked nor reported, and the path is returned either way.
        try {
            val dirCreated: File = File(path)
            if (!dirCreated.exists()) {
                dirCreated.mkdirs()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return path
    }

    /**
     * Shows the timer and switches the button to the stop icon.
     */
    private fun initRecordingPhase() {
        txtTime!!.visibility = View.VISIBLE
        imgStartStopRecording!!.setImageDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                stopRecordImage
            )
        )
    }

    @SuppressLint("WrongConstant")
    private fun mediaRecorderReady() {
        // MediaRecorder needs its setters in this order: source, then format, then encoder, with
        // the output file after the format, all before prepare(). Audio is 128 kbps AAC at 44.1
        // kHz.
        mediaRecorder = MediaRecorder()
        mediaRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        mediaRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        mediaRecorder!!.setAudioEncodingBitRate(128000)
        mediaRecorder!!.setAudioSamplingRate(44100)

        mediaRecorder!!.setOutputFile(audioSavePathInDevice)

        mediaRecorder!!.setMaxDuration(maxDuration)
        // Reaching maxDuration runs the same stopRecording as a tap, so the UI resets and
        // onStopRecording fires.
        mediaRecorder!!.setOnInfoListener { _: MediaRecorder?, what: Int, _: Int ->
            if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) stopRecording()
        }
    }

    abstract fun onRecordingFinish(audioUrl: String)

    abstract fun onStartRecording()
    abstract fun onStopRecording()

    private fun record() {
        if (!isRecording) {
            startRecording()
        } else {
            stopRecording()
        }
    }

    /**
     * The hook, the timer and the stop icon all start before prepare() is called, so the failure
     * branch has to undo them.
     */
    private fun startRecording() {
        onStartRecording()
        startHTime = SystemClock.uptimeMillis()
        customHandler.postDelayed(updateTimerThread, 0)
        initRecordingPhase()
        isRecording = true
        // Example name: folder path + "Ver123456Audio.m4a", where the number is the current time
        // in milliseconds.
        audioSavePathInDevice =
            getMediaFolderPath() + "Ver" + createRandomAudioFileName() + "Audio.m4a"
        mediaRecorderReady()
        try {
            mediaRecorder!!.prepare()
            mediaRecorder!!.start()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // cleanUp releases the half-built recorder and stops the timer. It may leave
            // isRecording unchanged when stop() throws, so it is reset explicitly. onStopRecording
            // is not called on this path.
            cleanUp()
            isRecording = false
            imgStartStopRecording!!.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    startRecordImage
                )
            )
        }
    }

    private fun stopRecording() {
        try {
            // If stop() throws, no valid recording was made: the recorder is released either way
            // and the resets below still run, but the done button stays hidden.
            val stopped = try {
                mediaRecorder!!.stop()
                true
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                false
            } finally {
                mediaRecorder?.release()
                mediaRecorder = null
            }

            timeSwapBuff += timeInMilliseconds
            // Removing the callback freezes the timer text at its last value. The counters go back
            // to 0, so the next start counts from 00:00.
            customHandler.removeCallbacks(updateTimerThread)
            startHTime = 0L
            timeInMilliseconds = 0L
            timeSwapBuff = 0L
            updatedTime = 0L
            isRecording = false
            if (stopped) tvDone!!.visibility = View.VISIBLE
            imgStartStopRecording!!.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    startRecordImage
                )
            )
            if (stopped) onStopRecording()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing when no recorder exists. Errors from stop() are ignored, and the recorder is
     * released and nulled in every case.
     */
    fun cleanUp() {
        if (mediaRecorder != null) {
            try {
                timeSwapBuff += timeInMilliseconds
                customHandler.removeCallbacks(updateTimerThread)
                startHTime = 0L
                timeInMilliseconds = 0L
                timeSwapBuff = 0L
                updatedTime = 0L
                mediaRecorder!!.stop()
                // This is reached only if stop() succeeded, so a failed stop leaves isRecording as
                // it was.
                isRecording = false
            } catch (stopException: Exception) {
            } finally {
                mediaRecorder!!.release()
                mediaRecorder = null
            }
        }
    }

    /**
     * On Android N and later this needs a live recorder, because mediaRecorder!! throws when none
     * exists.
     */
    fun pauseRecording() {
        timeSwapBuff += timeInMilliseconds
        customHandler.removeCallbacks(updateTimerThread)
        startHTime = 0L
        timeInMilliseconds = 0L
        timeSwapBuff = 0L
        updatedTime = 0L
        // Pauses the recorder (it needs one), so the next tap's stopRecording ends it; below
        // Android N, which has no pause, the recording is stopped here as that tap would.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) mediaRecorder!!.pause() else stopRecording()
    }

    private fun toggleStartStop(enable: Boolean) {
        // When disabled, the button is drawn at half opacity and ignores clicks.
        imgStartStopRecording!!.alpha = if (enable) 1F else 0.5F
        imgStartStopRecording!!.isClickable = enable
        imgStartStopRecording!!.isEnabled = enable
    }

    /**
     * Re-enables the start/stop button. actionOnPermissionGranted posts it on handler.
     */
    var enableStopRunnable: Runnable? = null

    var handler: Handler? = null

    abstract val startRecordImage: Int
    abstract val stopRecordImage: Int
    abstract val doneTextView: TextView?

    fun init() {

        // recording layout
        imgStartStopRecording = getStartStopImageView()
        // Must run after the subclass's views exist and before any tap, because the fields set
        // here are later used with !!.
        txtTime = getTimeTextView()
        tvDone = doneTextView
        enableStopRunnable = Runnable {
            toggleStartStop(true)
        }
        imgStartStopRecording!!.setOnClickListener { askMicePermission() }
        // Stays hidden until a stop succeeds, so audioSavePathInDevice is set by the time it can
        // be tapped.
        tvDone!!.visibility = View.GONE
        tvDone!!.setOnClickListener {
            onRecordingFinish(audioSavePathInDevice!!)
        }
        handler = Handler(Looper.getMainLooper())
        txtTime!!.visibility = View.VISIBLE
        imgStartStopRecording!!.setImageDrawable(
            ContextCompat.getDrawable(
                requireActivity(), startRecordImage
            )
        )
    }

    fun actionOnPermissionGranted() {
        toggleStartStop(false)
        // The button stays disabled for 1000 ms after each tap, so a stop cannot follow a start
        // within one second.
        handler!!.postDelayed(enableStopRunnable!!, 1000)
        record()
    }

    fun openSetting() {
        // Opens the system's app-details page for this package, where the user can grant the
        // permissions by hand.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", requireActivity().packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    companion object {
        fun createRandomAudioFileName(): String {
            // Names are unique only down to the millisecond, so two starts in the same millisecond
            // would get the same file name.
            return "" + System.currentTimeMillis()
        }
    }
}
