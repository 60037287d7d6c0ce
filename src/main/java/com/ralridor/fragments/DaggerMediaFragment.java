/*
 * Base fragment that starts media capture or picking (one or several gallery photos, a camera
 * photo, gallery or camera video, a sound recording) and turns each result into a file path or
 * name passed to an abstract callback. onActivityResult dispatches on the request codes below,
 * with the multi-image picker detected separately. It also plays one audio file at a time through
 * a shared MediaPlayer, with isInit and isPlaying tracking its state and a Handler-driven updater
 * moving a SeekBar. onStop stops playback and onDestroy releases the player.
 */
package com.ralridor.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ReturnMode;
import com.esafirm.imagepicker.model.Image;
import com.elrato.android.R;
import com.ralridor.activities.CameraActivity;
import com.ralridor.utils.GlobalFunctions;

import dagger.android.support.DaggerFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class DaggerMediaFragment extends DaggerFragment {
    /**
     * Request codes matched in onActivityResult; the multi-image picker uses its own code, checked
     * through ImagePicker.shouldHandle.
     */
    public static final int RESULT_PHOTO_GALLERY = 10;
    public static final int RESULT_PHOTO_CAMERA = 15;
    public static final int RESULT_VIDEO_CAMERA = 20;
    public static final int RESULT_VIDEO_GALLERY = 25;
    public static final int RESULT_AUDIO = 30;
    /**
     * Set in onAttach; the gallery photo result, takeAudio and getRealPathFromURI read it, so they
     * need the fragment attached.
     */
    Activity activity;
    /**
     * Kept from getPhotoFromCamera until the camera result; it is not saved in state, so after
     * recreation it is null and that result is ignored.
     */
    Uri picUri;
    Bitmap bitmap;
    private String imageFile = "";
    private String audioFile = "";
    private String videoFile = "";

    public abstract void onImageReceived(String Filename);

    public abstract void onVideoReceived(String Filename);

    public abstract void onVideoError(String message);

    public abstract void onAudioReceived(String Filename);

    public abstract void onMultipleImagesReceived(ArrayList<String> imagesPath);

    /**
     * Returns the duration in milliseconds as stored in the file's metadata; if that key is absent
     * parseLong throws, and a bad path throws from setDataSource, with the retriever released in
     * either case.
     */
    public static long getVideoDuration(String path) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(path);
            String durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return Long.parseLong(durationStr);
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the DATA column of the first row; returns an empty string when the cursor is null or
     * has no rows, and a non-null cursor is closed in every case.
     */
    public static String getVideoPath(Activity activity, Uri contentUri) {
        String[] proj = {MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION};

        String videoPath = "";
        Cursor c = activity.getContentResolver().query(contentUri, proj, null, null,
                null);
        if (c != null) {
            try {
                if (c.moveToFirst())
                    videoPath = c.getString(c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
            } finally {
                c.close();
            }
        }
        return videoPath;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    /**
     * One player is reused by every playPause call and released in onDestroy; being final, it
     * cannot be replaced afterwards.
     */
    public final MediaPlayer mPlayer = new MediaPlayer();
    public boolean isPlaying = false;
    public boolean isInit = false;
    public Handler mHandler = new Handler();
    public int progress = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    public void getVideoFromGallery() {
        try {
            Intent videoGalleryIntent = new Intent(Intent.ACTION_PICK);
            videoGalleryIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            // Asks for a 60-second limit; the size limit is enforced only after the result comes
            // back.
            videoGalleryIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
            videoGalleryIntent.setType("video/*");
            startActivityForResult(videoGalleryIntent,
                    RESULT_VIDEO_GALLERY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void takeAudio() {
        try {
            // A failure to hide the keyboard does not stop the recorder from launching; a launch
            // failure is only logged.
            GlobalFunctions.hideKeyboard(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = null;
        try {
            intent = new Intent(
                    MediaStore.Audio.Media.RECORD_SOUND_ACTION);
            startActivityForResult(intent, RESULT_AUDIO);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void takeVideo() {
        try {
            // The result handler reads the recorded path from the "videoUrl" extra of the returned
            // intent.
            Intent intent = new Intent(getActivity(), CameraActivity.class);
            startActivityForResult(intent, RESULT_VIDEO_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getMultiplePhotoFromGallery(int count) {
        // count caps the number of images; the chosen paths come back through the ImagePicker
        // check at the top of onActivityResult.
        ImagePicker.create(this)
                .returnMode(ReturnMode.NONE) // set whether pick and / or camera action should return immediate result or not.
                .folderMode(false) // folder mode
                .toolbarImageTitle("Tap to select") // image selection title
                .toolbarArrowColor(Color.WHITE) // Toolbar 'up' arrow color
                .includeVideo(false) // Show video on image picker
                .multi() // multi mode
                .limit(count) // max images can be selected
                .showCamera(false) // show camera or not
                .enableLog(false) // disabling log
                .start(); // start image picker activity
    }

    public void getPhotoFromCamera(String imageFileName) {
        picUri = GlobalFunctions.takePhoto(this, RESULT_PHOTO_CAMERA, imageFileName);
    }

    public void getPhotoFromGallery() {
        GlobalFunctions.getPhoto(this, RESULT_PHOTO_GALLERY);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Independent of the chain below, which still runs afterwards on the same request
            // code.
            if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
                List<Image> images = ImagePicker.getImages(data);
                ArrayList<String> imagesPaths = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    imagesPaths.add(images.get(i).getPath());
                }
                onMultipleImagesReceived(imagesPaths);
            }
            // This branch ignores resultCode and acts whenever data is non-null.
            if (requestCode == RESULT_PHOTO_GALLERY) {
                if (data != null) {
                    String imgPath = GlobalFunctions.getRealPathFromURI(activity, data.getData());

                    // An exception while decoding or compressing reaches the outer catch, so
                    // onImageReceived is then not called.
                    bitmap = GlobalFunctions.decodeFile(imgPath, 0);

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    // The callback gets the name from getFileName, whereas the camera branch
                    // passes the full path.
                    imageFile = GlobalFunctions.getFileName(activity, data.getData());
                    onImageReceived(imageFile);
                }
            } else if (requestCode == RESULT_PHOTO_CAMERA) {
                if (picUri != null && resultCode == Activity.RESULT_OK) {
                    bitmap = GlobalFunctions.decodeFile(picUri.getPath(), 0);
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    imageFile = picUri.getPath();
                    onImageReceived(imageFile);
                }
            } else if (requestCode == RESULT_VIDEO_CAMERA) {
                try {
                    // A canceled capture can leave data null; the exception is caught here and no
                    // callback runs.
                    videoFile = data.getStringExtra("videoUrl");
                    this.onVideoReceived(videoFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == RESULT_VIDEO_GALLERY) {
                try {
                    videoFile = getVideoPath(getActivity(), data.getData());
                    // File.length gives 0 for a missing file, so an empty path passes the size
                    // check.
                    long fileSize = new File(videoFile).length();
                    // maximum accepted video size in bytes
                    if (fileSize > 30242880L) {
                        // For example a 31,000,000-byte file exceeds 30,242,880 bytes (about 28.8
                        // MiB), so the user sees this toast and onVideoError also gets "File too
                        // large".
                        GlobalFunctions.showToast(getActivity(), "File too large");
                        videoFile = "";
                    }
                    // An empty path from the lookup also ends here, and is reported as a general
                    // error rather than as a size error.
                    if (videoFile.equals(""))
                        onVideoError(fileSize > 30242880L ? "File too large" : getString(R.string.error_message));
                    else
                        this.onVideoReceived(videoFile);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Here the user only sees a toast; onVideoError is not called.
                    GlobalFunctions.showToast(getActivity(), getString(R.string.error_message));
                }
            } else if (requestCode == RESULT_AUDIO) {
                // This branch and the camera photo branch check RESULT_OK. The others rely on data
                // being present.
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        Uri mAudioUri = null;
                        mAudioUri = data.getData();
                        try {
                            // If the lookup throws, for example on an empty cursor, the path part
                            // of the URI is used instead.
                            audioFile = getRealPathFromURI(mAudioUri);
                        } catch (Exception e) {
                            audioFile = mAudioUri.getPath();
                        }
                        try {
                            // Exceptions from the subclass callback are dropped without logging.
                            this.onAudioReceived(audioFile);
                        } catch (Exception e) {
                            e.toString();
                        }
                    } catch (Exception e) {
                        e.toString();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public class PlaybackUpdater implements Runnable {
        public SeekBar mBarToUpdate = null;

        @Override
        public void run() {
            if (mBarToUpdate != null) {
                // Integer percentage of the track played, multiplied before dividing: 15000 ms of
                // 60000 ms gives 25.
                progress = mPlayer.getCurrentPosition() * 100 / mPlayer.getDuration();
                mBarToUpdate.setProgress(progress);
                // Reposts itself every 500 ms while a bar is set; setting mBarToUpdate to null
                // ends the loop at its next run. Callers must set the bar themselves, as playPause
                // does not.
                mHandler.postDelayed(this, 500);
            }
        }
    }

    public PlaybackUpdater mProgressUpdater = new PlaybackUpdater();


    @Override
    public void onStop() {
        super.onStop();
        // With isInit cleared, the next playPause reloads the file and starts from the beginning.
        mHandler.removeCallbacks(mProgressUpdater);
        isInit = false;
        isPlaying = false;
        try {
            if (mPlayer != null)
                mPlayer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mProgressUpdater);
        // The player is unusable after this, so playPause must not be called after onDestroy.
        mPlayer.release();
    }

    public void stopPlayback() {
        isPlaying = false;
        isInit = false;
        // Clearing the bar ends the updater loop at its next run instead of removing the posted
        // callback.
        mProgressUpdater.mBarToUpdate = null;
        mPlayer.stop();
    }

    /**
     * Works as a three-state toggle: when not initialized it resets, loads path, prepares, starts
     * and schedules the updater; when initialized and paused it resumes; when playing it pauses.
     * path is read only in the first state, so a new path has no effect until stopPlayback or
     * completion clears isInit.
     */
    public void playPause(String path) {
        try {
            if (!isInit) {
                mPlayer.reset();
                mPlayer.setDataSource(path);
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mHandler.removeCallbacks(mProgressUpdater);
                        isInit = false;
                        isPlaying = false;
                    }
                });
                // prepare loads the file synchronously and blocks the calling thread until it is
                // ready.
                mPlayer.prepare();
                mPlayer.start();
                isInit = true;
                isPlaying = true;
                // Removing first keeps only one updater chain posted when playback restarts.
                mHandler.removeCallbacks(mProgressUpdater);
                mHandler.postDelayed(mProgressUpdater, 500);
            } else if (!isPlaying) {
                mPlayer.start();
                isPlaying = true;
            } else {
                isPlaying = false;
                mPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // Resets the flags so the next call starts again from loading; stop can itself
                // throw in some player states, hence the inner catch.
                stopPlayback();
            } catch (IllegalStateException ise) {
                ise.printStackTrace();
            }
        }

    }

    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Audio.Media.DATA};
        // managedQuery leaves the cursor to the activity to manage, so it is not closed here; with
        // no rows getString throws, which the audio branch catches.
        Cursor cursor = activity.managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    public void displayVideoThumb(ImageView imageView) {
        try {
            // Cleared first so an old picture does not remain if no thumbnail is made; the
            // thumbnail comes from the videoFile of the last video result.
            imageView.setImageDrawable(null);
            Bitmap b = ThumbnailUtils.createVideoThumbnail(videoFile,
                    MediaStore.Video.Thumbnails.MINI_KIND);
            imageView.setImageBitmap(b);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
