/*
 * Collects the eleven child views of the playback_recorder layout under a RelativeLayout root: two
 * ImageViews, two nested RelativeLayouts, a SeekBar and six CustTextView labels. inflate creates
 * the layout and routes the root to bind. bind looks up every child by id in a fixed order and
 * passes them, together with the root, to the constructor. If any lookup fails, bind stops there
 * and throws a NullPointerException with that view's resource name, so a returned binding never
 * has a null field. The class only holds references and attaches no listeners.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class PlaybackRecorderBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView playPauseButton;

    @NonNull
    public final ImageView startStopRecordButton;

    @NonNull
    public final RelativeLayout playbackLayout;

    @NonNull
    public final RelativeLayout recorderLayout;

    @NonNull
    public final SeekBar audioSeekBar;

    @NonNull
    public final CustTextView doneRecordText;

    @NonNull
    public final CustTextView infoText;

    @NonNull
    public final CustTextView recordTimeText;

    @NonNull
    public final CustTextView restartText;

    @NonNull
    public final CustTextView saveRecordText;

    @NonNull
    public final CustTextView timeInfoText;

    /**
     * Arguments are positional and six of them are CustTextViews, so the parameter order must stay
     * in step with the call in bind. Swapping two text views would compile and silently put the
     * wrong label in a field.
     */
    public PlaybackRecorderBinding(@NonNull RelativeLayout rootView,
                                   @NonNull ImageView ivPlayPause,
                                   @NonNull ImageView ivStartStopRecord,
                                   @NonNull RelativeLayout rlPlayback,
                                   @NonNull RelativeLayout rlRecorder,
                                   @NonNull SeekBar sbAudio,
                                   @NonNull CustTextView tvDoneRecord,
                                   @NonNull CustTextView tvInfo,
                                   @NonNull CustTextView tvRecordTime,
                                   @NonNull CustTextView tvRestart,
                                   @NonNull CustTextView tvSaveRecord,
                                   @NonNull CustTextView tvTimeInfo) {
        this.rootView = rootView;
        this.playPauseButton = ivPlayPause;
        this.startStopRecordButton = ivStartStopRecord;
        this.playbackLayout = rlPlayback;
        this.recorderLayout = rlRecorder;
        this.audioSeekBar = sbAudio;
        this.doneRecordText = tvDoneRecord;
        this.infoText = tvInfo;
        this.recordTimeText = tvRecordTime;
        this.restartText = tvRestart;
        this.saveRecordText = tvSaveRecord;
        this.timeInfoText = tvTimeInfo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaybackRecorderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaybackRecorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // false stops the inflater from attaching the root, while a non-null parent still shapes
        // its layout parameters. Attaching happens once, below, and only when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.playback_recorder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaybackRecorderBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow the order of the constructor's parameters, and each sets id before
        // searching, so a break leaves id naming the missing view. For example, if rl_recorder and
        // tv_info are both absent, the first three lookups succeed, rl_recorder fails, and the
        // message names rl_recorder; tv_info is never searched.
        missingId: {
            id = R.id.iv_play_pause;
            ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayPause == null) {
                break missingId;
            }

            id = R.id.iv_start_stop_record;
            ImageView ivStartStopRecord = ViewBindings.findChildViewById(rootView, id);
            if (ivStartStopRecord == null) {
                break missingId;
            }

            id = R.id.rl_playback;
            RelativeLayout rlPlayback = ViewBindings.findChildViewById(rootView, id);
            if (rlPlayback == null) {
                break missingId;
            }

            id = R.id.rl_recorder;
            RelativeLayout rlRecorder = ViewBindings.findChildViewById(rootView, id);
            if (rlRecorder == null) {
                break missingId;
            }

            id = R.id.sb_audio;
            SeekBar sbAudio = ViewBindings.findChildViewById(rootView, id);
            if (sbAudio == null) {
                break missingId;
            }

            id = R.id.tv_done_record;
            CustTextView tvDoneRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvDoneRecord == null) {
                break missingId;
            }

            id = R.id.tv_info;
            CustTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_record_time;
            CustTextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordTime == null) {
                break missingId;
            }

            id = R.id.tv_restart;
            CustTextView tvRestart = ViewBindings.findChildViewById(rootView, id);
            if (tvRestart == null) {
                break missingId;
            }

            id = R.id.tv_save_record;
            CustTextView tvSaveRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveRecord == null) {
                break missingId;
            }

            id = R.id.tv_time_info;
            CustTextView tvTimeInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeInfo == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout means bind only accepts trees rooted in a
            // RelativeLayout. Any other root throws a ClassCastException here, after all the
            // lookups have succeeded.
            return new PlaybackRecorderBinding((RelativeLayout) rootView, ivPlayPause, ivStartStopRecord,
                    rlPlayback, rlRecorder, sbAudio, tvDoneRecord, tvInfo, tvRecordTime, tvRestart,
                    tvSaveRecord, tvTimeInfo);
        }
        // getResourceName converts the int id into its package:type/entry name, so the message
        // names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
