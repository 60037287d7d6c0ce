// Stand-in for camerash ToggleEditTextView (not served here): an EditText that can be switched
// between showing its text (not editable) and editing it.
package com.camerash.toggleedittextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

public class ToggleEditTextView extends FrameLayout {
    private final EditText editText;
    private boolean editing;

    public ToggleEditTextView(Context context) {
        this(context, null);
    }

    public ToggleEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        editText = new EditText(context);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setEditing(false, false);
    }

    public EditText getEditText() {
        return editText;
    }

    public CharSequence getText() {
        return editText.getText();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public boolean getEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        setEditing(editing, false);
    }

    /**
     * This stub ignores the animate flag and always switches at once, whereas the library can
     * animate the switch.
     */
    public void setEditing(boolean editing, boolean animate) {
        this.editing = editing;
        editText.setFocusable(editing);
        editText.setFocusableInTouchMode(editing);
        editText.setCursorVisible(editing);
        if (editing) editText.requestFocus();
        else editText.clearFocus();
    }
}
