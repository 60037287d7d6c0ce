/*
 * Static helpers that mostly stand alone. The static path field links pathTem and getPAth,
 * carrying one camera output path between calls that is shared by all callers in the process.
 * takePhoto and openFile build FileProvider Uris with the package name plus ".provider", so that
 * authority must match the app's declared provider. Many helpers return quietly on null input, but
 * those that start activities or read resources need a non-null context.
 */
package com.ralridor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.view.animation.CycleInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.ralridor.dialogs.AlertDialogFragment;
import com.ralridor.dialogs.ProgressDialogFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * View, text, file and device helpers shared by the screens.
 */
public class GlobalFunctions {
    private static final String TAG = "GlobalFunctions";
    /** The camera output of the last takePhoto, kept across the camera round trip. */
    private static String path = "";

    public static void showToast(Context context, CharSequence message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, CharSequence message, int duration) {
        // A null context or message is dropped and nothing is shown.
        if (context == null || message == null) return;
        Toast.makeText(context, message, duration).show();
    }

    /** Disables the view and shows it at half opacity. */
    public static void disableAndDimmView(View view) {
        if (view == null) return;
        // setEnabled stops touches and clicks; the alpha only makes the disabled state visible.
        view.setEnabled(false);
        view.setAlpha(0.5f);
    }

    public static void enableView(View view) {
        if (view == null) return;
        view.setEnabled(true);
        view.setAlpha(1f);
    }

    public static void disableEditText(EditText editText) {
        if (editText == null) return;
        editText.setFocusable(false);
        editText.setEnabled(false);
        editText.setCursorVisible(false);
    }

    public static void enableEditText(EditText editText) {
        if (editText == null) return;
        // This line is needed because setFocusable(false) in disableEditText also cleared
        // focusable-in-touch-mode; without it the field would not take focus on touch.
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);
        editText.setEnabled(true);
        editText.setCursorVisible(true);
    }

    /**
     * Writes a number with at most two decimals and no trailing zeros ("12.500" gives "12.5",
     * "3.14159" gives "3.14"). Text that is not a number comes back unchanged, null as "".
     */
    public static String formatDecimals(String value) {
        if (value == null) return "";
        try {
            // The pattern "0.##" keeps at most two decimals and drops trailing zeros, with no
            // grouping separators. DecimalFormat rounds half-even by default, so "2.345" gives
            // "2.34" and "2.355" gives "2.36". BigDecimal parses the trimmed text exactly, so no
            // binary rounding happens before formatting.
            DecimalFormat format = new DecimalFormat("0.##");
            return format.format(new BigDecimal(value.trim()));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public static void printException(Throwable e) {
        // Logs the whole stack trace at error level; a null throwable logs nothing.
        if (e != null) Log.e(TAG, Log.getStackTraceString(e));
    }

    public static void printLn(String message) {
        // String.valueOf logs a null message as the text "null".
        Log.d(TAG, String.valueOf(message));
    }

    public static View findViewByTag(ViewGroup parent, Object tag) {
        return parent == null ? null : parent.findViewWithTag(tag);
    }

    public static int dip2pix(int dp, Context context) {
        // Rounds to the nearest pixel; 3 dp at density 2.75 is 8.25, which gives 8 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int getScreenWidth(Context context) {
        // The width of the current display in pixels, which changes with orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void hideKeyboard(Context context) {
        // Only an Activity has a current focus to read; any other context does nothing.
        if (!(context instanceof Activity)) return;
        View focus = ((Activity) context).getCurrentFocus();
        if (focus != null) hideSoftKeyBoard(context, focus);
    }

    public static void hideSoftKeyBoard(Context context, View view) {
        if (context == null || view == null) return;
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding the keyboard needs the window token of a view in the window that owns it.
        if (manager != null) manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String getUniquePhoneIdentity(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** A byte count given as text, written in B, KB, MB or GB with one decimal ("1536" gives "1.5 KB"). */
    public static String getStringSizeLengthFile(String size) {
        double bytes;
        try {
            // Null text (a NullPointerException from parseDouble) and text that is not a number
            // both give "0 B".
            bytes = Double.parseDouble(size);
        } catch (NullPointerException | NumberFormatException e) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit reaches GB. "1536" gives 1.5
        // KB and "5368709120" gives 5.0 GB; larger counts stay in GB, such as "2048.0 GB".
        while (bytes >= 1024 && unit < units.length - 1) {
            bytes /= 1024;
            unit++;
        }
        // Plain bytes are truncated to a whole number ("1023.9" gives "1023 B"). Locale.ENGLISH
        // keeps the decimal separator a dot on every device.
        return unit == 0 ? ((long) bytes) + " B" : String.format(Locale.ENGLISH, "%.1f %s", bytes, units[unit]);
    }

    /**
     * Stores the path for a later getPAth. The static field is shared by every caller and keeps
     * the value until the next call.
     */
    public static void pathTem(String newPath) {
        path = newPath;
    }

    public static String getPAth() {
        return path;
    }

    /** Copies the picked content into the app's files folder under its display name; returns the copy's path. */
    public static String getFileName(Context context, Uri uri) {
        if (uri == null) return null;
        // The last path segment is the fallback name when the Uri is not a content Uri or the
        // provider gives no display name.
        String name = uri.getLastPathSegment();
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    // The index check covers providers that return no DISPLAY_NAME column.
                    if (index >= 0) name = cursor.getString(index);
                }
            }
        }
        // getName keeps only the last segment of the name, so a name containing slashes can't
        // create sub-folders. An existing file with the same name is overwritten.
        File file = new File(context.getFilesDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            printException(e);
            return null;
        }
        return file.getAbsolutePath();
    }

    public static String getRealPathFromURI(Context context, Uri uri) {
        if (uri == null) return null;
        String[] projection = {MediaStore.MediaColumns.DATA};
        // Asks the provider for the file-system path column. If the column is missing or empty, or
        // the query fails, the Uri's own path is returned.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0 && cursor.getString(index) != null) return cursor.getString(index);
            }
        } catch (Exception e) {
            printException(e);
        }
        return uri.getPath();
    }

    /** The extension of a file name or path, or the one a MIME type stands for; "" if none. */
    public static String getFileExtension(String name) {
        if (name == null) return "";
        // A slash marks a MIME type such as "image/png", which maps to "png". A path like
        // "photos/img.jpg" is not a known type, so it falls through to the last-dot rule and gives
        // "jpg".
        if (name.contains("/")) {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(name);
            if (extension != null) return extension;
        }
        int dot = name.lastIndexOf('.');
        // Text with no dot gives "". Otherwise the text after the last dot is returned as is, so
        // "archive.tar.gz" gives "gz".
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public static boolean isJSONArray(String text) {
        try {
            // Returns true only when the text parses as an array; an object's text gives false
            // here and true in isJSONObject.
            new JSONArray(text);
            return true;
        } catch (JSONException | NullPointerException e) {
            return false;
        }
    }

    public static boolean isJSONObject(String text) {
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException | NullPointerException e) {
            return false;
        }
    }

    public static boolean isEmailValid(CharSequence email) {
        // The pattern must match the whole text, so surrounding spaces make it fail.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static Spanned fromHtml(String html) {
        // Null is rendered as empty text; legacy mode separates block elements with blank lines.
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    /** value with every occurrence of query (matched without case) coloured and backed. */
    public static CharSequence highlight(String query, String value, int backgroundColor, int textColor) {
        if (value == null) return "";
        SpannableString text = new SpannableString(value);
        if (query == null || query.isEmpty()) return text;
        // The search runs on lowercased copies, while the spans go on the original text at the
        // same offsets.
        String lower = value.toLowerCase(Locale.getDefault());
        String needle = query.toLowerCase(Locale.getDefault());
        int start = lower.indexOf(needle);
        while (start >= 0) {
            int end = start + needle.length();
            text.setSpan(new BackgroundColorSpan(backgroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The next search starts at end, so matches never overlap; query "aa" in "aaaa" marks
            // 0–2 and 2–4.
            start = lower.indexOf(needle, end);
        }
        return text;
    }

    /** Decodes the image file; a positive size scales it down until both sides fit in size pixels. */
    public static Bitmap decodeFile(String filePath, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions. The scale then doubles until both sides,
        // divided by it, fit within size; 4000×3000 with size 1024 gives scale 4, or 1000×750.
        if (size > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            int scale = 1;
            while (options.outWidth / scale > size || options.outHeight / scale > size) scale *= 2;
            // A fresh Options object drops inJustDecodeBounds, so the second decode returns
            // pixels. The decoder applies inSampleSize in powers of two, which the doubling
            // already produces.
            options = new BitmapFactory.Options();
            options.inSampleSize = scale;
        }
        return BitmapFactory.decodeFile(filePath, options);
    }

    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect. The DEFAULT Base64 flag
        // breaks the output text into lines.
        image.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
    }

    /** Starts the camera writing to a new file named after name; the file's Uri is returned. */
    public static Uri takePhoto(Fragment fragment, int requestCode, String name) {
        Context context = fragment.requireContext();
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The timestamp suffix makes each photo a new file in the app's external Pictures folder;
        // the returned Uri is how the caller finds it after the result.
        File file = new File(folder, name + "_" + System.currentTimeMillis() + ".jpg");
        // The write grant lets the camera app fill a file that belongs to this app.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, requestCode);
        return uri;
    }

    public static void getPhoto(Fragment fragment, int requestCode) {
        // Picks from the shared images collection; the chosen image's Uri comes back in the result
        // data for requestCode.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void openFile(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(file.getName()).toLowerCase(Locale.ROOT));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // NEW_TASK lets a context that is not an activity start the viewer, and the read grant
        // lets the viewer open the provider Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openURLinBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    public static void goToApplicationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    public static void showDialog(Activity activity, String message) {
        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.setMessage(message);
        // The OK button only dismisses the dialog. It uses the framework fragment manager because
        // AlertDialogFragment is a framework DialogFragment.
        dialog.setPositiveButton(activity.getString(android.R.string.ok), (d, which) -> d.dismiss());
        dialog.show(activity.getFragmentManager(), null);
    }

    public static ProgressDialogFragment getProgressDialog(Activity activity, String message, boolean cancelable) {
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        dialog.setMessage(message);
        // Message mode is on only for non-empty text. The dialog is returned unshown, so the
        // caller must show it.
        dialog.setWithMessage(message != null && !message.isEmpty());
        dialog.setCancel(cancelable);
        return dialog;
    }

    /** A short sideways shake that draws the eye to a field. */
    public static void shakeView(Context context, View view) {
        // CycleInterpolator(5) runs five sine cycles over the 500 ms, so the view swings up to 10
        // px on each side of its place and ends back where it started.
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(5));
        view.startAnimation(shake);
    }

    public static void scrollToView(ScrollView scrollView, View view) {
        // getTop is read only when the posted runnable runs, after any pending layout; it is
        // measured within the view's own parent.
        scrollView.post(() -> scrollView.smoothScrollTo(0, view.getTop()));
    }

    public static void scrollToView(androidx.core.widget.NestedScrollView scrollView, View view) {
        scrollView.post(() -> scrollView.smoothScrollTo(0, view.getTop()));
    }

    /** Deletes the files inside the folder, and those of its sub-folders; the folders stay. */
    public static void deleteDirectoryFiles(File directory) {
        if (directory == null) return;
        // listFiles gives null for a missing path or one that is not a folder, which ends the
        // call.
        File[] files = directory.listFiles();
        if (files == null) return;
        for (File file : files) {
            // Sub-folders are emptied depth-first and left in place; a file that can't be deleted
            // is logged and skipped.
            if (file.isDirectory()) deleteDirectoryFiles(file);
            else if (!file.delete()) Log.w(TAG, "could not delete " + file);
        }
    }
}
