// Stand-in for the tooltip library that the app reaches under its shrunk name c4.e_2 (not served here):
// a builder (k(activity), G anchor, u0 text, b0 gravity, H dismiss on click, w0 dismiss on outside touch,
// L background colour, R(int) arrow colour, S build) whose R() shows the text in a popup at the anchor.
package c4;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class e_2 {
    private final Activity activity;
    private View anchor;
    private CharSequence text;
    private int gravity = Gravity.BOTTOM;
    private boolean dismissOnClick;
    private boolean dismissOnOutsideTouch;
    private int backgroundColor = Color.DKGRAY;
    private int arrowColor = Color.DKGRAY;
    private PopupWindow popup;

    private e_2(Activity activity) {
        this.activity = activity;
    }

    public static e_2 k(Activity activity) {
        return new e_2(activity);
    }

    public e_2 G(View anchor) { this.anchor = anchor; return this; }
    public e_2 u0(CharSequence text) { this.text = text; return this; }
    public e_2 b0(int gravity) { this.gravity = gravity; return this; }
    public e_2 H(boolean dismissOnClick) { this.dismissOnClick = dismissOnClick; return this; }
    public e_2 w0(boolean dismissOnOutsideTouch) { this.dismissOnOutsideTouch = dismissOnOutsideTouch; return this; }
    public e_2 L(int backgroundColor) { this.backgroundColor = backgroundColor; return this; }
    public e_2 R(int arrowColor) { this.arrowColor = arrowColor; return this; }

    /** Builds the popup; R() then shows it. */
    public e_2 S() {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(backgroundColor);
        int pad = (int) (8 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(arrowColor == backgroundColor ? backgroundColor : arrowColor));
        popup.setOutsideTouchable(dismissOnOutsideTouch);
        popup.setFocusable(dismissOnOutsideTouch);
        if (dismissOnClick) view.setOnClickListener(v -> popup.dismiss());
        return this;
    }

    public void R() {
        if (popup == null) S();
        if (anchor == null || anchor.getWindowToken() == null) return;
        int yOff = 0;
        if (gravity == Gravity.TOP) {
            popup.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            yOff = -(anchor.getHeight() + popup.getContentView().getMeasuredHeight());
        }
        popup.showAsDropDown(anchor, 0, yOff);
    }
}
