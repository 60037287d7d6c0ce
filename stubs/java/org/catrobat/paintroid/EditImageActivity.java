// Stand-in for Paintroid's image editor screen (not served here; an editor program is not rebuilt):
// shows the image given in the "image" extra with a Done button that returns it unchanged (RESULT_OK).
package org.catrobat.paintroid;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class EditImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("image");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        if (path != null) image.setImageBitmap(BitmapFactory.decodeFile(path));
        root.addView(image, new LinearLayout.LayoutParams(-1, 0, 1f));
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, getIntent());
            finish();
        });
        root.addView(done);
        setContentView(root);
    }
}
