package com.ralridor.activities;

import java.util.ArrayList;

/**
 * Base of the screens that host media capture (the dynamic form screen): the activity twin of
 * com.ralridor.fragments.MediaFragment. Subclasses receive picked or captured media through these
 * callbacks.
 */
public abstract class MediaActivity extends BaseActivity {

    public abstract void onImageReceived(String imagePath);

    public abstract void onMultipleImagesReceived(ArrayList<String> imagePaths);

    public abstract void onAudioReceived(String audioPath);

    public abstract void onVideoReceived(String videoPath);

    public abstract void onVideoError(String errorMessage);
}
