// Stand-in for droidninja filepicker's picker screen (not served here): hands the choice to the
// system document picker and returns the chosen URIs (at most the max count) as "SELECTED_DOCS".
package droidninja.filepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Unlike the library, which browses files in its own screen, this stub leaves the choice to the
 * system document picker.
 */
public class FilePickerActivity extends Activity {
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_MIME_TYPES = "MIME_TYPES";
    static final String EXTRA_TITLE = "TITLE";
    static final String EXTRA_ORIENTATION = "ORIENTATION";
    public static final String KEY_SELECTED_DOCS = "SELECTED_DOCS";
    private static final int RC_SYSTEM_PICKER = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int orientation = getIntent().getIntExtra(EXTRA_ORIENTATION, -1);
        if (orientation > 0) setRequestedOrientation(orientation == 1 ? 1 : 0);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        if (savedInstanceState != null) return;
        ArrayList<String> mimes = getIntent().getStringArrayListExtra(EXTRA_MIME_TYPES);
        Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType("*/*");
        if (mimes != null && !mimes.isEmpty()) pick.putExtra(Intent.EXTRA_MIME_TYPES, mimes.toArray(new String[0]));
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX_COUNT, 1) > 1);
        startActivityForResult(pick, RC_SYSTEM_PICKER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RC_SYSTEM_PICKER) return;
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int max = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            // The system picker takes no limit, so picks past the max count are dropped here.
            for (int i = 0; i < clip.getItemCount() && uris.size() < max; i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(KEY_SELECTED_DOCS, uris);
        setResult(RESULT_OK, result);
        finish();
    }
}
