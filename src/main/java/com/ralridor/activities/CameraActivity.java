/*
 * Runs one video capture round trip. onCreate chooses the output file, gives the camera app write
 * access to it through the FileProvider, and starts the camera. onActivityResult sets the file's
 * path as the result only when the capture succeeded, then finishes. The chosen file is kept in
 * the saved state, so the result can still find it if the activity is recreated while the camera
 * app is in front. A failure before the camera starts ends the activity with no result set.
 */
package com.ralridor.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Records a video with the device's camera app into the folder named by the "videoPath" extra
 * and returns the file's path in the "videoUrl" extra.
 */
public class CameraActivity extends Activity {
    private static final int REQUEST_VIDEO = 1;
    private static final String STATE_FILE = "videoFile";
    private File videoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the capture is already under way, so only the file is restored; starting
        // the camera again here would begin a second recording.
        if (savedInstanceState != null) {
            videoFile = new File(savedInstanceState.getString(STATE_FILE));
            return;
        }
        String folder = getIntent().getStringExtra("videoPath");
        // An absent or empty folder name writes straight into the app's external files directory;
        // "videoPath" = "clips" gives <external files>/clips.
        File dir = folder == null || folder.isEmpty() ? getExternalFilesDir(null) : new File(getExternalFilesDir(null), folder);
        // A folder that can't be created ends the activity with no result, which the caller
        // receives as RESULT_CANCELED.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            finish();
            return;
        }
        // The millisecond timestamp gives each recording a new name rather than overwriting an
        // earlier one.
        videoFile = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", videoFile);
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_VIDEO);
        } catch (android.content.ActivityNotFoundException e) {
            // No app handles video capture, so the activity ends without setting a result.
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (videoFile != null) outState.putString(STATE_FILE, videoFile.getAbsolutePath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture leaves the result unset, so the caller gets
        // RESULT_CANCELED and no "videoUrl".
        if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK && videoFile != null) {
            setResult(RESULT_OK, new Intent().putExtra("videoUrl", videoFile.getAbsolutePath()));
        }
        finish();
    }
}
