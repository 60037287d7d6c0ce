/*
 * An abstract fragment base that launches media pickers and recorders: a multi-image picker
 * library, a gallery photo, a camera photo, a camera video through CameraActivity, a gallery video
 * and a sound recorder. It then routes each result in onActivityResult, by request code, to the
 * abstract callbacks that subclasses implement. A camera photo needs getPhotoFromCamera to store
 * picUri before the result returns. It also owns one MediaPlayer for audio. playPause drives it
 * through the isInit and isPlaying flags, and a PlaybackUpdater reposted on mHandler every 500 ms
 * pushes progress to a SeekBar. onStop and onDestroy cancel that chain and stop or release the
 * player.
 */
package com.ralridor.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ReturnMode;
import com.esafirm.imagepicker.model.Image;
import com.elrato.android.R;
import com.ralridor.activities.CameraActivity;
import com.ralridor.utils.GlobalFunctions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class MediaFragment extends Fragment {
    /**
     * Request codes passed to startActivityForResult; onActivityResult picks its branch by
     * matching them, so they must stay distinct, and both gallery video launchers share
     * RESULT_VIDEO_GALLERY.
     */
    public static final int RESULT_PHOTO_CAMERA = 15;
    public static final int RESULT_PHOTO_GALLERY = 10;
    public static final int RESULT_VIDEO_CAMERA = 20;
    public static final int RESULT_AUDIO = 30;
    public static final int RESULT_VIDEO_GALLERY = 25;
    /**
     * Decoded gallery image, assigned only in the RESULT_PHOTO_GALLERY branch.
     */
    Bitmap bitmap;
    /**
     * Captured in onAttach; getRealPathFromURI, the photo branches and takeAudio dereference it,
     * so they need the fragment attached.
     */
    Activity activity;
    /**
     * Set by getPhotoFromCamera and read when the camera result arrives; while it is null the
     * camera branch reports nothing.
     */
    Uri picUri;
    private String imageFile = "";
    private String audioFile = "";
    /**
     * Last reported video path, also the source displayVideoThumb reads.
     */
    private String videoFile = "";
    /**
     * One player reused for every track and released in onDestroy, so it must not be used after
     * the fragment is destroyed.
     */
    public final MediaPlayer mPlayer = new MediaPlayer();
    public boolean isPlaying = false;
    /**
     * isInit is true once a source has been prepared and started; completion, stopPlayback and
     * onStop clear it so the next playPause resets and prepares again.
     */
    public boolean isInit = false;
    public Handler mHandler = new Handler();
    /**
     * Playback percent from 0 to 100, written by PlaybackUpdater.
     */
    public int progress = 0;
    /**
     * A single instance, so removeCallbacks can match the Runnable that was posted.
     */
    public PlaybackUpdater mProgressUpdater = new PlaybackUpdater();

    /**
     * Reads the MediaStore DATA column of the first row; returns "" when the query gives no
     * cursor, and the DATA value itself may be null, which the caller replaces with "".
     */
    public static String getVideoPath(Activity activity, Uri uri) {
        String[] filePathColumn = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION};

        String videoPath = "";
        Cursor cursor = activity.getContentResolver().query(uri, filePathColumn, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int c = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            videoPath = cursor.getString(c);
            cursor.close();
        }
        return videoPath;
    }

    /**
     * Returns the duration metadata in milliseconds; if the key is absent, parseLong receives null
     * and throws, while the finally block still releases the retriever.
     */
    public static long getVideoDuration(String url) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(url);
            return Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies a content URI into the app files dir under its display name and returns that path;
     * the camera branch uses it on API 28 and below. new File(name).getName() drops any directory
     * part of the name, and an existing file of that name is overwritten.
     */
    private static String getFilePathForN(Uri uri,Context context) {

        Uri returnUri = uri;
        Cursor returnCursor = context.getContentResolver().query(returnUri, null, null, null, null);

        /*
         * Get the column indexers of the data to be displayed
         */
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);

        returnCursor.moveToFirst();


        String name = new File(returnCursor.getString(nameIndex)).getName();
        String size = Long.toString(returnCursor.getLong(sizeIndex));
        returnCursor.close();

        // copy the content into a file of the same name in the app's files dir
        File file = new File(context.getFilesDir(), name);

        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             FileOutputStream outputStream = new FileOutputStream(file)) {
            int read = 0;
            int maxBufferSize = 1 * 1024 * 1024;
            int bytesAvailable = inputStream.available();

            // The buffer size follows available(), capped at 1 MiB: 200,000 available gives a
            // 200,000-byte buffer, and 0 gives 1,048,576. The loop reads to end of stream either
            // way.
            int bufferSize = bytesAvailable > 0 ? Math.min(bytesAvailable, maxBufferSize) : maxBufferSize;

            final byte[] buffers = new byte[bufferSize];
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }
            Log.e("File Size", "Size " + file.length());
            inputStream.close();
            outputStream.close();
            Log.e("File Path", "Path " + file.getPath());
            Log.e("File Size", "Size " + file.length());
        } catch (Exception e) {
            // The partial file is removed and the error rethrown; in the camera branch it reaches
            // the outer catch, so onImageReceived is not called.
            Log.e("Exception", e.getMessage());
            file.delete();
            throw new RuntimeException(e);
        }
        // This path is returned only when the copy completed.
        return file.getPath();
    }

    /**
     * Clears the view first so no earlier image stays on screen, then shows a MINI_KIND frame of
     * videoFile; a null thumbnail leaves the view empty.
     */
    public void displayVideoThumb(ImageView imageView) {
        try {
            imageView.setImageDrawable(null);
            Bitmap bmThumbnail = ThumbnailUtils.createVideoThumbnail(videoFile, MediaStore.Video.Thumbnails.MINI_KIND);
            imageView.setImageBitmap(bmThumbnail);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Results come back through ImagePicker.shouldHandle in onActivityResult and reach
     * onMultipleImagesReceived; camera and video are excluded and at most imageToPick images can
     * be chosen.
     */
    public void getMultiplePhotoFromGallery(int imageToPick) {
        ImagePicker
                .create(MediaFragment.this)
                .returnMode(ReturnMode.NONE)
                .folderMode(false)
                .toolbarImageTitle("Tap to select")
                .toolbarArrowColor(Color.WHITE)
                .includeVideo(false)
                .multi().limit(imageToPick)
                .showCamera(false)
                .enableLog(false)
                .start();
    }

    /**
     * A video-only pick; the 60 duration limit is only an extra handed to the picking app, and the
     * result goes to the RESULT_VIDEO_GALLERY branch.
     */
    public void getNormalVideoFromGallery() {
        try {
            Intent mediaDanceSelection = new Intent(Intent.ACTION_PICK);

            mediaDanceSelection.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            mediaDanceSelection.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
            mediaDanceSelection.setType("video/*");

            mediaDanceSelection.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(mediaDanceSelection,RESULT_VIDEO_GALLERY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before the camera returns, since the RESULT_PHOTO_CAMERA branch opens the picUri
     * stored here.
     */
    public void getPhotoFromCamera(String folderName) {
        Log.d("capturedUri", "FolderName "+folderName);
        picUri = GlobalFunctions.takePhoto(this, RESULT_PHOTO_CAMERA,folderName);

        GlobalFunctions.pathTem(String.valueOf(picUri));

        Log.d("capturedUri", "getPhotoFromCamera: "+picUri);
    }

    public void getPhotoFromGallery() {
        GlobalFunctions.getPhoto(this, RESULT_PHOTO_GALLERY);
    }

    /**
     * Reads the DATA column through the Activity; a missing column throws, which the audio branch
     * catches and falls back to the URI path.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Accepts both video and image types; the two SDK branches differ only in list order. Any pick
     * lands in the RESULT_VIDEO_GALLERY branch and is treated as a video.
     */
    public void getVideoFromGallery() {
        try {
            Intent videoPickerIntent = new Intent(Intent.ACTION_PICK);

            int checkVer=  Build.VERSION.SDK_INT;
            Log.e("checkVer",": "+checkVer);

            videoPickerIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            videoPickerIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
            if (checkVer >= Build.VERSION_CODES.TIRAMISU) {
                videoPickerIntent.setType("*/*");
                videoPickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"video/*", "image/*"});
            } else {
                videoPickerIntent.setType("*/*");
                videoPickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            }

            videoPickerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(videoPickerIntent,RESULT_VIDEO_GALLERY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The ImagePicker check runs separately from the request-code chain; only the audio branch
     * checks resultCode, and the outer catch stops any exception from leaving this method.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("cameraImage", "onActivityResult:  MeiaFragmnet" + resultCode+picUri);
        try {

                if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
                    List<Image> images = ImagePicker.getImages(data);
                    ArrayList<String> stringList = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        stringList.add(images.get(i).getPath());
                    }
                    onMultipleImagesReceived(stringList);
                }
                if (requestCode == RESULT_PHOTO_GALLERY) {
                    if (data != null) {
                        Log.d("capturedUri", "onActivityResult:  RESULT_PHOTO_GALLERY picUri is not null  "+picUri );

                        Log.d("capturedUri", "onActivityResult:  RESULT_PHOTO_GALLERY picUri data.getData()  "+data.getData() );

                        // The reported value comes from getFileName, not from realPath, and
                        // isFrontCamera is false for gallery photos.
                        String realPath = GlobalFunctions.getRealPathFromURI(activity, data.getData());
                        bitmap = GlobalFunctions.decodeFile(realPath, 0);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        imageFile = GlobalFunctions.getFileName(activity, data.getData());
                        onImageReceived(imageFile, false);
                    }
                } else if (requestCode == RESULT_PHOTO_CAMERA) {
                    if (picUri != null) {
                        Log.d("capturedUri", "onActivityResult:  RESULT_PHOTO_CAMERA picUri is not null  "+picUri );
                        Log.d("capturedUri", "onActivityResult: if " );

                        // Decodes the captured image straight from picUri through the content
                        // resolver.
                        final InputStream imageStream = activity.getContentResolver().openInputStream(picUri);
                        final Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                        imageStream.close();
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        selectedImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

                        // From API 29 the image is identified through getFileName. Older versions
                        // copy the content into the files dir and pass that path. If getFileName
                        // throws, no image is reported.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            try {
                                imageFile = GlobalFunctions.getFileName(activity, picUri);
                            } catch (Exception e) {

                                Log.d("cameraImage", "onActivityResult: catch ${e.cause()}");
                                return;

                            }


                        } else {
                            imageFile = getFilePathForN(picUri,activity);
                        }

                        // Every camera photo is reported with isFrontCamera true.
                        onImageReceived(imageFile, true);
                    }
                } else if (requestCode == RESULT_VIDEO_CAMERA) {
                    try {
                        // CameraActivity returns the recorded path in the "videoUrl" extra; with
                        // no data the exception is caught and nothing is reported.
                        videoFile = data.getStringExtra("videoUrl");
                        onVideoReceived(videoFile, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else if (requestCode == RESULT_VIDEO_GALLERY) {

                    try {
                        videoFile = getVideoPath(getActivity(), data.getData());
                        Log.d("capturedUri", "onActivityResult: ${ data.getData()}"+data.getData());
                        Log.d("capturedUri", "onActivityResult: videoFile "+videoFile);

                        if (videoFile == null) {
                            videoFile = "";
                        }
                        long size = new File(videoFile).length();
                        // The limit is 30242880 bytes, about 28.8 MiB. An empty path gives a
                        // length of 0, passes this check, and is then reported by the empty-path
                        // check below as a general error.
                        if (size > 30242880L) {
                            // video file is too large
                            GlobalFunctions.showToast(getActivity(), "File too large");
                            videoFile = "";
                        }
                        if (videoFile.equals("")) {
                            // size still holds the measured length, so "File too large" is chosen
                            // only for the oversize case; any other empty path gets error_message.
                            onVideoError(size > 30242880L ? "File too large" : getString(R.string.error_message));
                            return;
                        }

                        // From API 29 the content URI string is reported rather than the file
                        // path, though the path was still used for the size check.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            onVideoReceived(String.valueOf(data.getData()), false);
                        } else {
                            onVideoReceived(videoFile, false);

                        }
                    } catch (Exception e) {
                        Log.d("capturedUri", "onActivityResult: catch first  "+e.getMessage());

                        e.printStackTrace();
                    }
                } else if (requestCode == RESULT_AUDIO) {
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            Uri selectedAudio = data.getData();
                            try {
                                // If the DATA lookup fails, the raw URI path is reported instead.
                                audioFile = getRealPathFromURI(selectedAudio);
                            } catch (Exception e) {
                                audioFile = selectedAudio.getPath();
                            }
                            onAudioReceived(audioFile);
                        } catch (Exception e) {
                            e.toString();
                        }
                    }
                }

        } catch (Exception exeption) {
            Log.d("capturedUri", "onActivityResult: catch last "+exeption.getMessage());

            exeption.printStackTrace();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only logs whether picUri names an existing file; the view comes from the superclass.
        File file = new File(String.valueOf(Uri.parse(String.valueOf(picUri))));
        Log.d("capturedUri", "onCreateView: media fragment "+file.exists());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        mHandler.removeCallbacks(mProgressUpdater);
        // Clearing the flags makes the next playPause reset and prepare the player again.
        isInit = false;
        isPlaying = false;
        try {
            if (mPlayer != null) {
                // Wrapped because stop throws IllegalStateException when the player was never
                // prepared.
                mPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Callbacks are removed before release so the updater cannot query a released player.
        mHandler.removeCallbacks(mProgressUpdater);
        mPlayer.release();
        super.onDestroy();
    }

    /**
     * audioUrl is used only while isInit is false: the player resets, loads it, prepares
     * synchronously and starts. Later calls ignore the URL and toggle between pause and resume.
     * Any failure falls back to stopPlayback.
     */
    public void playPause(String audioUrl) {
        try {
            if (!isInit) {
                mPlayer.reset();
                mPlayer.setDataSource(audioUrl);
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer arg0) {
                        isInit = false;
                        isPlaying = false;
                        mHandler.removeCallbacks(mProgressUpdater);
                    }
                });

                mPlayer.prepare();
                mPlayer.start();

                isInit = true;
                isPlaying = true;
                // Removing before posting keeps a single update chain running.
                mHandler.removeCallbacks(mProgressUpdater);
                mHandler.postDelayed(mProgressUpdater, 500);

            } else {
                if (!isPlaying) {
                    mPlayer.start();
                    isPlaying = true;
                } else {
                    isPlaying = false;
                    mPlayer.pause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                stopPlayback();
            } catch (IllegalStateException ise) {
                ise.printStackTrace();
            }
        }
    }

    /**
     * Clearing mBarToUpdate ends the updater chain at its next tick; stop may throw
     * IllegalStateException, which playPause catches.
     */
    public void stopPlayback() {
        isPlaying = false;
        isInit = false;
        mProgressUpdater.mBarToUpdate = null;
        mPlayer.stop();
    }

    /**
     * The recording is handed back only when the result is RESULT_OK, through the RESULT_AUDIO
     * branch and onAudioReceived.
     */
    public void takeAudio() {
        try {
            GlobalFunctions.hideKeyboard(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            startActivityForResult(new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION), RESULT_AUDIO);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The folder goes in the "videoPath" extra, and CameraActivity answers with the "videoUrl"
     * extra read in the RESULT_VIDEO_CAMERA branch.
     */
    public void takeVideo(String folderName) {
        try {
            Intent intent =new Intent(getActivity(), CameraActivity.class);
            intent.putExtra("videoPath",folderName);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent,RESULT_VIDEO_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ************* methods to override
    public abstract void onImageReceived(String imagePath, boolean isFrontCamera);

    /**
     * Receives the picked paths in the order the picker returns them.
     */
    public abstract void onMultipleImagesReceived(ArrayList<String> imagePath);

    /**
     * isFrontCamera is true for camera recordings and false for gallery picks, whose path is a
     * content URI string on API 29 and up.
     */
    public abstract void onVideoReceived(String videoPath, boolean isFrontCamera);

    /**
     * Called only from the gallery video branch, with "File too large" or the error_message
     * string.
     */
    public abstract void onVideoError(String errorMessage);

    /**
     * Gets the DATA column path, or the URI path when that lookup failed.
     */
    public abstract void onAudioReceived(String audioPath);

    //    ************audio manager ********************
    public class PlaybackUpdater implements Runnable {
        /**
         * A subclass must assign the bar before the first tick at 500 ms; if it is still null
         * then, the chain ends and a bar assigned later is never updated.
         */
        public SeekBar mBarToUpdate = null;

        @Override
        public void run() {
            // The chain of reposts ends at the first tick where no bar is assigned. Clearing
            // mBarToUpdate or removing the posted callbacks stops it.
            if (mBarToUpdate != null) {
                // Multiplying before dividing keeps integer precision: 15,000 ms of 60,000 gives
                // 1,500,000 / 60,000 = 25, while dividing first would give 0. The int product
                // stays in range only up to about 21,474,836 ms of position.
                progress = (100 * mPlayer.getCurrentPosition()) / mPlayer.getDuration();
                mBarToUpdate.setProgress(progress);
                mHandler.postDelayed(this, 500);
            }
        }
    }

}
