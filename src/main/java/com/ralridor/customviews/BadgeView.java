/*
 * A TextView badge that places itself with FrameLayout.LayoutParams. setBackground,
 * setBadgeGravity and setBadgeMargin edit those params, and setTargetView attaches the badge over
 * a target. The params must stay FrameLayout ones, because each setter and setTargetView casts
 * them. The constructor sets them to wrap content, pinned top-end.
 */
package com.ralridor.customviews;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralridor.utils.GlobalFunctions;

/**
 * A small text badge drawn over another view. setTargetView puts the target in a FrameLayout at
 * its old place (unless it already sits in one) and lays the badge over it.
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        setGravity(Gravity.CENTER);
        int padding = GlobalFunctions.dip2pix(4, context);
        setPadding(padding, 0, padding, 0);
    }

    /** A rounded fill of the given colour, with corners of radiusDip. */
    public void setBackground(int radiusDip, int color) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(GlobalFunctions.dip2pix(radiusDip, getContext()));
        background.setColor(color);
        setBackground(background);
    }

    public void setBadgeGravity(int gravity) {
        // Writing the params back with setLayoutParams is what requests a new layout with the
        // changed gravity; changing the field alone would not re-lay the badge.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    /** Margins in dip. */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(GlobalFunctions.dip2pix(left, getContext()), GlobalFunctions.dip2pix(top, getContext()),
                GlobalFunctions.dip2pix(right, getContext()), GlobalFunctions.dip2pix(bottom, getContext()));
        setLayoutParams(params);
    }

    public void setTargetView(View target) {
        // The badge leaves any earlier target first, so it is attached to one target at most. A
        // null target, or a target with no parent, leaves it detached.
        if (getParent() != null)
            ((ViewGroup) getParent()).removeView(this);
        if (target == null || !(target.getParent() instanceof ViewGroup))
            return;
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        // A target that already sits in a FrameLayout gets the badge as a sibling drawn over it,
        // with no wrapper added.
        if (parent instanceof FrameLayout) {
            parent.addView(this, params);
            return;
        }
        // Otherwise the target is swapped for a wrapper FrameLayout at the same index and with the
        // target's own params, so the parent lays out the wrapper where the target was. The target
        // fills the wrapper, and the badge, added second, is drawn on top of it.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this, params);
        parent.addView(container, index, targetParams);
    }
}
