// Stand-in for droidninja filepicker's ContentUriUtils (not served here): a file URI gives its
// path; a content URI gives the MediaStore "_data" path when the provider has one, else a copy of
// its bytes in the app's cache.
package droidninja.filepicker.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class ContentUriUtils {
    private ContentUriUtils() {
    }

    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) return null;
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return uri.getPath();
        if (!"content".equals(uri.getScheme())) return null;
        String name = null;
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                int data = c.getColumnIndex("_data");
                if (data >= 0 && c.getString(data) != null && new File(c.getString(data)).exists()) return c.getString(data);
                int display = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0) name = c.getString(display);
            }
        } catch (Exception ignored) {
        }
        if (name == null) name = uri.getLastPathSegment() == null ? "document" : new File(uri.getLastPathSegment()).getName();
        File out = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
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
