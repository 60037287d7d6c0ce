package ui.widget;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Subclass of {@code StateListDrawable} that applies a tint color when selected.
 * <p>
 *     This drawable uses the same underlying drawable in the selected and default cases,
 *     but it uses the tint of the indicated color when selected.
 * </p>
 */
public class SelectedColorDrawable extends StateListDrawable {

    /** the tint color for the drawable when selected */
    public int selectedColor;

    /**
     * Constructor
     * @param drawable underlying drawable
     * @param selectedColor the color to apply when the drawable is selected
     */
    public SelectedColorDrawable(Drawable drawable, int selectedColor) {
        this.selectedColor = selectedColor;
        // Both states share one drawable. The empty state set matches every state, so it must come
        // last or it would hide the selected entry.
        addState(new int[] {android.R.attr.state_selected}, drawable);
        addState(new int[] {}, drawable);
    }

    @Override
    public boolean isStateful() {
        // the drawable responds to state
        return true;
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        // apply the color filter based on the state (selected / not selected)
        boolean hasSelectedState = false;
        for (int state : stateSet) {
            // Scans the whole set. The result is true if state_selected appears anywhere.
            hasSelectedState |= state == android.R.attr.state_selected;
        }
        if (hasSelectedState) {
            // SRC_ATOP paints the color only where the drawable is opaque, which keeps its shape
            // and alpha.
            super.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            super.clearColorFilter();
        }
        return super.onStateChange(stateSet);
    }
}
