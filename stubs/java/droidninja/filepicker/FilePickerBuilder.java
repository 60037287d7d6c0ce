// Stand-in for droidninja filepicker (not served here). pickFile() starts FilePickerActivity for
// request code 234; that activity lets the system document picker choose the files and returns
// their URIs under "SELECTED_DOCS", as the app reads them.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import java.util.ArrayList;

public class FilePickerBuilder {
    public static final int REQUEST_CODE_DOC = 234;

    private int maxCount = 1;
    private final ArrayList<String> mimeTypes = new ArrayList<>();
    private String title = "";
    private int orientation = -1;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /**
     * The title is ignored here, unlike the library, which shows it as the label of a file-type
     * tab.
     */
    public FilePickerBuilder addFileSupport(String title, String[] extensions) {
        for (String ext : extensions) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            if (mime != null && !mimeTypes.contains(mime)) mimeTypes.add(mime);
        }
        return this;
    }

    /**
     * Ignored here; in the library the flag turns its built-in document types on or off.
     */
    public FilePickerBuilder enableDocSupport(boolean enable) {
        return this;
    }

    public FilePickerBuilder withOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public FilePickerBuilder setActivityTitle(String title) {
        this.title = title;
        return this;
    }

    public void pickFile(Activity activity) {
        Intent intent = new Intent(activity, FilePickerActivity.class);
        intent.putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount);
        intent.putStringArrayListExtra(FilePickerActivity.EXTRA_MIME_TYPES, mimeTypes);
        intent.putExtra(FilePickerActivity.EXTRA_TITLE, title);
        intent.putExtra(FilePickerActivity.EXTRA_ORIENTATION, orientation);
        activity.startActivityForResult(intent, REQUEST_CODE_DOC);
    }
}
