/*
 * Records an audio clip through BaseRecorderFragment, plays it back with a MediaPlayer, and
 * returns its location to the launching activity as the "figure" extra. The base class supplies
 * callbacks such as onRecordingFinish and reads this layout's views through the overridden getters
 * at the bottom. The fragment switches between a recorder layout and a playback layout depending
 * on whether audioUrl is empty. Playback prepares the player, starts it and drives the seek bar
 * from a main-thread handler in 100 ms units. The player returns to its idle state after stop,
 * completion or failure, so the next play tap can set a data source again.
 */
package com.elrato.android.recorder.presentation.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import app.ui.binding.PlaybackRecorderBinding
import com.ralridor.fragments.BaseRecorderFragment
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.customviews.CustTextView
import com.elrato.android.utils.AppUtils

class RecorderFragment : BaseRecorderFragment() {

    /**
     * Null until onCreateView; requireBinding throws if it is read before then.
     */
    private var binding: PlaybackRecorderBinding? = null
    val requireBinding: PlaybackRecorderBinding get() = binding!!

    /**
     * Set to null only in onDestroy, so after that every player?. call does nothing.
     */
    var player: MediaPlayer? = MediaPlayer()
    /**
     * An empty value means nothing has been recorded yet; updateRecordingState picks the layout
     * from this.
     */
    var audioUrl: String = ""

    /**
     * Bound to the main looper so the progress runnable can update views. Its callbacks are
     * cleared in onDestroy and on each startProgressUpdates.
     */
    private val progressHandler = Handler(Looper.getMainLooper())

    // -------------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------------

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PlaybackRecorderBinding.inflate(inflater, container, false)

        init()

        // Safe intent reading
        activity?.intent?.getStringExtra("figure")?.let { audioUrl = it }

        // Must run after the intent is read, because a non-empty "figure" extra switches the
        // screen to playback-only.
        updateRecordingState()
        implementViews()

        return requireBinding.root
    }

    override fun onStop() {
        // stop then reset returns the player to idle so a later setDataSource works. Any exception
        // is printed and ignored.
        player?.let {
            try {
                it.stop()
                it.reset()
                GlobalFunctions.enableView(requireBinding.playPauseButton)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onStop()
    }

    override fun onDestroy() {
        // The repeating progress runnable is removed before the player is released and cleared.
        progressHandler.removeCallbacksAndMessages(null)
        player?.release()
        player = null
        super.onDestroy()
    }

    // -------------------------------------------------------------------------
    // View Implementation
    // -------------------------------------------------------------------------

    private fun implementViews() {

        requireBinding.playPauseButton.setOnClickListener {
            // The button stays disabled during playback and is re-enabled on completion, on
            // failure, in onStop or in resetPlayback.
            GlobalFunctions.disableAndDimmView(requireBinding.playPauseButton)
            startPlayback()
        }

        requireBinding.restartText.setOnClickListener {
            resetPlayback()
        }

        requireBinding.saveRecordText.setOnClickListener {
            // Reuses onStop's stop and reset before returning the clip under the same "figure" key
            // that onCreateView reads.
            if (player != null) onStop()
            val result = Intent().apply {
                putExtra("figure", audioUrl)
            }
            activity?.setResult(Activity.RESULT_OK, result)
            activity?.finish()
        }
    }

    // -------------------------------------------------------------------------
    // Recording State Handling
    // -------------------------------------------------------------------------

    fun updateRecordingState() {
        // Launched with a "figure" extra, the screen only plays that clip: save and restart are
        // hidden, so it cannot be re-recorded or returned.
        if (audioUrl.isEmpty()) {
            showRecordingState()
        } else {
            showRecordedState()
            requireBinding.saveRecordText.visibility = View.GONE
            requireBinding.restartText.visibility = View.GONE
        }
    }

    override fun onStartRecording() {
        // No action required in this implementation
    }

    override fun onRecordingFinish(audioUrl: String) {
        this.audioUrl = audioUrl
        showRecordedState()
    }

    override fun onStopRecording() {
        // Ending a recording is routed through a click on the done view; nothing happens when
        // tvDone is null.
        tvDone?.performClick()
    }

    // -------------------------------------------------------------------------
    // UI State Switching
    // -------------------------------------------------------------------------

    fun showRecordingState() {
        requireBinding.playbackLayout.visibility = View.GONE
        requireBinding.recorderLayout.visibility = View.VISIBLE
    }

    fun showRecordedState() {
        requireBinding.playbackLayout.visibility = View.VISIBLE
        requireBinding.recorderLayout.visibility = View.GONE
    }

    // -------------------------------------------------------------------------
    // Playback Logic
    // -------------------------------------------------------------------------

    fun startPlayback() {
        try {
            AppUtils.logDebug("Audio>>>>$audioUrl")

            val audioUri = Uri.parse(audioUrl)
            // setDataSource is accepted only while the player is idle. If it or prepare throws,
            // the catch resets the player, re-enables the button and shows the default error
            // toast, so the next tap can try again.
            player?.setDataSource(requireActivity(), audioUri)
            player?.prepare()

            // The listener is set again on every play. On completion it puts the player back to
            // idle, moves the seek bar to 0 and re-enables play.
            player?.setOnCompletionListener {
                player?.stop()
                player?.reset()

                requireBinding.audioSeekBar.progress  = 0

                GlobalFunctions.enableView(requireBinding.playPauseButton)
            }

            player?.start()
            startProgressUpdates()

        } catch (e: Exception) {
            e.printStackTrace()
            player?.reset()
            GlobalFunctions.enableView(requireBinding.playPauseButton)
            GlobalFunctions.showToast(requireActivity(), getString(R.string.default_error))
        }
    }

    fun resetPlayback() {
        // Stops the current clip, returns to the recorder layout and hides the done and time
        // views, then swaps in a new MediaPlayer for the next take.
        player?.let {
            try {
                it.stop()
                it.reset()
                GlobalFunctions.enableView(requireBinding.playPauseButton)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        showRecordingState()
        requireBinding.doneRecordText.visibility = View.GONE
        requireBinding.recordTimeText.visibility = View.GONE

        player?.release()
        player = MediaPlayer() // Re-create player
    }

    // -------------------------------------------------------------------------
    // SeekBar Progress
    // -------------------------------------------------------------------------

    fun startProgressUpdates() {
        // Needs to run after prepare, when the duration is known. The bar counts 100 ms steps, so
        // a 12,345 ms clip gives a max of 123. A null player throws here, and that exception is
        // caught in startPlayback.
        requireBinding.audioSeekBar.max = player?.duration!!.div(100)

        setupSeekBar()

        val handler = progressHandler
        // Clearing earlier callbacks keeps repeated plays from stacking several runnables.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(object : Runnable {
            override fun run() {
                try {
                    // Maps the position onto the same 100 ms scale, so 4,560 ms gives progress 45.
                    // Failures such as a null player are swallowed, and the runnable keeps
                    // reposting itself every millisecond.
                    requireBinding.audioSeekBar.progress  = player?.currentPosition!!.div(100)
                } catch (_: Exception) {}

                handler.postDelayed(this, 1)
            }
        }, 1)
    }

    fun setupSeekBar() {
        requireBinding.audioSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek. Progress 45 seeks to 4,500 ms. Updates made by the
                // runnable arrive with fromUser false, so they never cause a seek.
                if (fromUser) player?.seekTo(progress * 100)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    // -------------------------------------------------------------------------
    // Base Fragment Override Methods
    // -------------------------------------------------------------------------

    override fun getStartStopImageView(): ImageView? =
        requireBinding.startStopRecordButton

    /**
     * These getters go through requireBinding, so the base class can use them only while this
     * fragment's view exists.
     */
    override val doneTextView: CustTextView? get() =
        requireBinding.doneRecordText

    override fun getTimeTextView(): CustTextView? =
        requireBinding.recordTimeText

    /**
     * Drawable ids given to the base class for the record button's start and stop states.
     */
    override val startRecordImage: Int get() = R.drawable.ic_record_start
    override val stopRecordImage: Int get() = R.drawable.ic_record_stop
}
