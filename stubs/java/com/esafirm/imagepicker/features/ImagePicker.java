// Stand-in for esafirm imagepicker (not served here). start() opens the system's image picker
// (ACTION_GET_CONTENT, image/*, several allowed) for the fragment's result; getImages() turns the
// returned URIs into files the app can read (content URIs are copied into the app's cache).
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    static final int RC_IMAGE_PICKER = 553;
    private static Context appContext;
    private static int lastLimit = Integer.MAX_VALUE;

    private final Fragment fragment;
    private boolean multi;
    private int limit = Integer.MAX_VALUE;
    private boolean includeVideo;

    private ImagePicker(Fragment fragment) {
        this.fragment = fragment;
    }

    public static ImagePicker create(Fragment fragment) {
        appContext = fragment.requireContext().getApplicationContext();
        return new ImagePicker(fragment);
    }

    /**
     * This stub accepts these options and ignores them, always using the system picker; the
     * library acts on them in its own picker.
     */
    public ImagePicker returnMode(ReturnMode mode) { return this; }

    public ImagePicker folderMode(boolean folderMode) { return this; }

    public ImagePicker toolbarImageTitle(String title) { return this; }

    public ImagePicker toolbarArrowColor(int color) { return this; }

    public ImagePicker includeVideo(boolean include) {
        this.includeVideo = include;
        return this;
    }

    public ImagePicker multi() {
        this.multi = true;
        return this;
    }

    public ImagePicker limit(int count) {
        this.limit = count;
        return this;
    }

    public ImagePicker showCamera(boolean show) { return this; }

    public ImagePicker enableLog(boolean enable) { return this; }

    public void start() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        if (includeVideo) intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multi);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        lastLimit = multi ? limit : 1;
        fragment.startActivityForResult(intent, RC_IMAGE_PICKER);
    }

    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return requestCode == RC_IMAGE_PICKER && resultCode == Activity.RESULT_OK && data != null;
    }

    public static List<Image> getImages(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<Image> images = new ArrayList<>();
        for (Uri uri : uris) {
            // The limit is applied here only after return, by dropping extra images, whereas the
            // library's picker stops selection at the limit.
            if (images.size() >= lastLimit) break;
            String path = toFile(uri);
            if (path != null) images.add(new Image(path));
        }
        return images;
    }

    private static String toFile(Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) return uri.getPath();
        if (appContext == null) return null;
        String name = uri.getLastPathSegment() == null ? "image" : new File(uri.getLastPathSegment()).getName();
        // This stub copies content URIs into the cache, so the path is of a copy; the library
        // gives paths of the images on the device.
        File out = new File(appContext.getCacheDir(), "picked_" + System.nanoTime() + "_" + name);
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
