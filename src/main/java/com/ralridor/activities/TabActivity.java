/*
 * Builds an activity whose screen is a shared outer layout: a horizontally scrollable strip of
 * tabs above a content area, with the subclass's own layout inflated into that content area.
 * Subclasses supply icons, titles, colors, fragments and the fragment container through abstract
 * getters, which onCreate reads once into fields. addtabs then creates one tab per icon,
 * setSelected styles the tabs and wires their clicks, and changeFragment shows the first fragment.
 * A tap on a tab runs changeFragment. That method calls tabIsPressed and lets an optional
 * PageChangeListener veto the switch, then restyles the tabs and replaces the fragment in the
 * container. currentIndex is the shared state that click handlers compare against, so taps on the
 * already selected tab are ignored.
 */
package com.ralridor.activities;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elrato.android.R;
import com.ralridor.customviews.BadgeView;
import com.ralridor.utils.ColorAnimation;
import com.ralridor.utils.GlobalFunctions;

import java.util.ArrayList;

/**
 * ********************************************************************
 * The Base Tab Activity help you to fragment your activity Easily contains <br>
 * {@link #tabIsPressed(int)} that will catches the on tab clicked <br>
 * {@link #getLayoutResId()} that will return the layout of the activity
 **********************************************************************
 */
public abstract class TabActivity extends BaseActivity {

    /**
     * Set to this in the constructor; changeFragment casts it to FragmentActivity to reach the
     * support fragment manager, so subclasses must extend FragmentActivity through BaseActivity.
     */
    public Activity activity;
    public RelativeLayout fullLayout;
    public FrameLayout fragmentContainer;
    public ArrayList<Fragment> fragments;
    public LinearLayout mTabParent;
    HorizontalScrollView scrollTab;
    View separator;
    ArrayList<String> titles;
    ArrayList<Drawable> icons;
    ArrayList<Drawable> selectedIconsColor;
    ArrayList<Integer> selectedTextColors;
    /**
     * Per-tab flags indexed by tab position, read only when titles is null; a true entry pads that
     * tab's image by itemPadding dp on every side.
     */
    ArrayList<Boolean> paddingIndexes;
    /**
     * Per-tab flags for setWhiteRippleEffect; a missing entry counts as true.
     */
    ArrayList<Boolean> enabledRippleIndexes;
    int selectedColor, unSelectedColor, layoutResId;
    /**
     * One badge per icon, created in onCreate, so a badge index is the same as its tab index.
     */
    ArrayList<BadgeView> BadgeViews;
    FrameLayout activity_content;
    //Listener
    PageChangeListener mPageChangeListener;
    int currentIndex;
    /**
     * changeFragment resets this to false after each switch, so a true value affects at most the
     * next tab tap.
     */
    boolean isNotifications = false;
    /**
     * In dp, and read only while addtabs builds the tabs, so changing it after onCreate leaves
     * existing tabs unchanged.
     */
    int itemPadding = 12;


    public TabActivity() {
        activity = this;
        currentIndex = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent because this layout becomes the top-level content view below.
        fullLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.full_layout, null);
        activity_content = fullLayout.findViewById(R.id.activity_content);
        mTabParent = fullLayout.findViewById(R.id.mTabParent);
        scrollTab = fullLayout.findViewById(R.id.scrollTab);
        separator = fullLayout.findViewById(R.id.separator);

        // Each getter is called once here; later styling and clicks use the lists held in these
        // fields.
        titles = getTitlesSet();
        icons = getIconsSet();
        selectedColor = getSelectedColor();
        unSelectedColor = getUnSelectedColor();
        selectedIconsColor = getSelectedIconColors();
        paddingIndexes = getPaddingIndexes();
        enabledRippleIndexes = getEnabledRippleIndexes();

        // Null color lists become empty ones so setSelected can choose its styling branch by list
        // size alone.
        if (selectedIconsColor == null)
            selectedIconsColor = new ArrayList<>();

        selectedTextColors = getSelectedTextColors();
        if (selectedTextColors == null)
            selectedTextColors = new ArrayList<>();
        fragments = getFragments();
        layoutResId = getLayoutResId();
        BadgeViews = new ArrayList<>();

        if (icons != null) {
            for (int i = 0; i < icons.size(); i++) {
                BadgeViews.add(new BadgeView(this));
            }
        }

        // The subclass layout goes into activity_content before the content view is set, and the
        // container is fetched only afterwards, so getFragmentContainer can return a view from the
        // inflated layout.
        activity.getLayoutInflater().inflate(layoutResId, activity_content, true);
        activity.setContentView(fullLayout);

        fragmentContainer = getFragmentContainer();
        addtabs();
        // Passing false makes the first selection behave like a user tap: tabIsPressed(0) runs and
        // the listener may veto it.
        changeFragment(0, false);
    }

    /**
     * addtabs reads icons.size() directly, so getIconsSet must return a list, and titles and
     * paddingIndexes, when present, need at least as many entries as icons.
     */
    private void addtabs() {

        for (int i = 0; i < icons.size(); i++) {
            LayoutInflater mLayoutInflater = activity.getLayoutInflater();
            View tab = mLayoutInflater.inflate(R.layout.tab_item, null);

            tab.setTag(i);
            TextView tabTxt = tab.findViewById(R.id.tabTxt);
            ImageView tabImg = tab.findViewById(R.id.tabImg);
            if (titles != null)
                tabTxt.setText(titles.get(i));
            else {
                tabTxt.setVisibility(View.GONE);
                LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) tabImg.getLayoutParams();
                imageParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                imageParams.height = GlobalFunctions.dip2pix(60, activity);
                tabImg.setLayoutParams(imageParams);
                tab.setPadding(0, 0, 0, 0);

                if (paddingIndexes != null) {
                    if (paddingIndexes.get(i)) {
                        tabImg.setPadding(GlobalFunctions.dip2pix(itemPadding, activity),
                                GlobalFunctions.dip2pix(itemPadding, activity),
                                GlobalFunctions.dip2pix(itemPadding, activity),
                                GlobalFunctions.dip2pix(itemPadding, activity));
                    }
                }

            }

            tabImg.setImageDrawable(icons.get(i));
            mTabParent.addView(tab);

            // With few tabs, share the screen width equally between them
            if (icons.size() <= 6) {
                // The tab was inflated with no parent, so it only has LinearLayout params once
                // addView has generated them; reading them before addView would fail.
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) tab
                        .getLayoutParams();
                param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Integer division drops the remainder, e.g. a 1000 px screen with 3 tabs gives
                // 333 px each; with 7 or more tabs the layout widths are kept and the strip
                // scrolls.
                param.width = GlobalFunctions.getScreenWidth(activity) / icons.size();
                LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) tabTxt.getLayoutParams();
                textParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                tabTxt.setLayoutParams(textParams);
                tab.setLayoutParams(param);
            }


        }

        // Highlights the first tab and attaches the click listeners, which only setSelected
        // installs.
        setSelected(0);

    }

    public void setItemPadding(int itemPadding) {
        this.itemPadding = itemPadding;
    }

    public void setTabBackGround(@ColorInt int color) {
        mTabParent.setBackgroundColor(color);
    }

    public void setTabBackGroundDrawable(Drawable drawable) {
        mTabParent.setBackground(drawable);
    }

    /**
     * Gives each tab a white or cerise ripple background, skipping tabs flagged false; it does
     * nothing if called before onCreate has created the strip.
     */
    public void setWhiteRippleEffect(boolean white) {

        if (mTabParent == null) return;
        for (int i = 0; i < mTabParent.getChildCount(); i++) {
            boolean isValidToChangeRipple = true;
            if (enabledRippleIndexes != null) {
                try {
                    // An index past the end of the list throws, and the catch then treats that tab
                    // as enabled.
                    isValidToChangeRipple = enabledRippleIndexes.get(i);
                } catch (Exception e) {
                    e.printStackTrace();
                    isValidToChangeRipple = true;
                }
            }

            if (isValidToChangeRipple)
                if (white) {
                    mTabParent.getChildAt(i).setBackground(ContextCompat.getDrawable(this, R.drawable.ripple_effect_white));
                } else {
                    mTabParent.getChildAt(i).setBackground(ContextCompat.getDrawable(this, R.drawable.ripple_effect_cerise));
                }

        }

    }

    public void showSeparator(@ColorInt int color) {
        separator.setVisibility(View.VISIBLE);
        separator.setBackgroundColor(color);
    }

    /**
     * Static route into the private onItemClick, which only restyles the tabs without swapping
     * fragments.
     */
    public static void dispatchItemClick(TabActivity fragmentTabActivity, int index) {
        fragmentTabActivity.onItemClick(index);
    }

    private void onItemClick(int index) {
        setSelected(index);

    }

    /**
     * Re-tags every tab and rebuilds click listeners on each call, so any listener set with
     * overrideClickAtIndex is replaced for tabs that have a fragment.
     */
    public void setSelected(int index) {

        setCurrentIndex(index);
        for (int i = 0; i < mTabParent.getChildCount(); i++) {
            mTabParent.getChildAt(i).setTag(i);
            // Tabs at or beyond fragments.size() keep whatever listener they already had.
            if (i < fragments.size())
                mTabParent.getChildAt(i).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The tag holds the tab index, so tapping the selected tab does nothing.
                        if ((Integer) v.getTag() != getCurrentIndex()) {

                            if (fragments != null) changeFragment((Integer) v.getTag(), isNotifications);
                            if (mPageChangeListener != null && fragments == null) {
                                TabActivity.dispatchItemClick(TabActivity.this, (Integer) v.getTag());
                                mPageChangeListener.onPageChanged((Integer) v.getTag());
                            }

                        }

                    }
                });

            // This branch applies when there are only per-tab text colors: the selected icon is
            // tinted with selectedColor and its text uses that tab's color; the other tabs use
            // unSelectedColor.
            if (selectedIconsColor.size() == 0 && selectedTextColors.size() > 0) {
                if (i == index) {
                    ((ImageView) mTabParent.getChildAt(i).findViewById(R.id.tabImg)).setColorFilter(selectedColor);
                    ((TextView) mTabParent.getChildAt(i).findViewById(R.id.tabTxt)).setTextColor(selectedTextColors.get(i));
                } else {
                    ((ImageView) mTabParent.getChildAt(i).findViewById(R.id.tabImg)).setColorFilter(unSelectedColor);
                    ((TextView) mTabParent.getChildAt(i).findViewById(R.id.tabTxt)).setTextColor(unSelectedColor);
                }
            }
            // The selected tab swaps to its selected drawable, or falls back to a tint when the
            // list is shorter than the tab count. The other tabs restore the original icon and
            // clear the tint, undoing a previous selection.
            if (selectedIconsColor.size() > 0 && selectedTextColors.size() > 0) {
                if (i == index) {
                    if (i >= selectedIconsColor.size())
                        ((ImageView) mTabParent.getChildAt(i).findViewById(R.id.tabImg)).setColorFilter(selectedColor);
                    else
                        ((ImageView) mTabParent.getChildAt(i).findViewById(R.id.tabImg)).setImageDrawable(selectedIconsColor.get(i));
                    ((TextView) mTabParent.getChildAt(i).findViewById(R.id.tabTxt)).setTextColor(selectedTextColors.get(i));
                } else {
                    ((ImageView) mTabParent.getChildAt(i).findViewById(R.id.tabImg)).setImageDrawable(icons.get(i));
                    ((ImageView) mTabParent.getChildAt(i).findViewById(R.id.tabImg)).clearColorFilter();
                    ((TextView) mTabParent.getChildAt(i).findViewById(R.id.tabTxt)).setTextColor(unSelectedColor);
                }
            }
            // Same as the branch above, except the selected text uses selectedColor because there
            // are no per-tab text colors.
            if (selectedIconsColor.size() > 0 && selectedTextColors.size() == 0) {
                if (i == index) {
                    if (i >= selectedIconsColor.size())
                        ((ImageView) mTabParent.getChildAt(i).findViewById(R.id.tabImg)).setColorFilter(selectedColor);
                    else
                        ((ImageView) mTabParent.getChildAt(i).findViewById(R.id.tabImg)).setImageDrawable(selectedIconsColor.get(i));
                    ((TextView) mTabParent.getChildAt(i).findViewById(R.id.tabTxt)).setTextColor(selectedColor);
                } else {
                    ((ImageView) mTabParent.getChildAt(i).findViewById(R.id.tabImg)).setImageDrawable(icons.get(i));
                    ((ImageView) mTabParent.getChildAt(i).findViewById(R.id.tabImg)).clearColorFilter();
                    ((TextView) mTabParent.getChildAt(i).findViewById(R.id.tabTxt)).setTextColor(unSelectedColor);
                }
            }
            // With neither list, colors are animated, and the text's current color tells the
            // previously selected tab apart from the rest.
            if (selectedIconsColor.size() == 0 && selectedTextColors.size() == 0) {
                if (i == index) {

                    new ColorAnimation(activity, unSelectedColor, selectedColor, mTabParent.getChildAt(i).findViewById(R.id.tabImg)).animate();
                    new ColorAnimation(activity, unSelectedColor, selectedColor, mTabParent.getChildAt(i).findViewById(R.id.tabTxt)).animate();
                } else {
                    if (((TextView) mTabParent.getChildAt(i).findViewById(R.id.tabTxt)).getCurrentTextColor() == selectedColor) {
                        new ColorAnimation(activity, selectedColor, unSelectedColor, mTabParent.getChildAt(i).findViewById(R.id.tabImg)).animate();
                        new ColorAnimation(activity, unSelectedColor, unSelectedColor, mTabParent.getChildAt(i).findViewById(R.id.tabTxt)).animate();
                    } else {
                        new ColorAnimation(activity, unSelectedColor, unSelectedColor, mTabParent.getChildAt(i).findViewById(R.id.tabImg)).animate();
                        new ColorAnimation(activity, unSelectedColor, unSelectedColor, mTabParent.getChildAt(i).findViewById(R.id.tabTxt)).animate();
                    }
                }
            }
        }

        scrollToPosition(index);

    }

    // Smoothly scrolls the tab strip so the tab at the given index is centered
    private void scrollToPosition(int index) {

        // Before layout the widths are 0, and a missing child throws; either way the exception is
        // printed and no scroll happens.
        try {

            final int width = scrollTab.getWidth();
            int currentItemWidth = ((ViewGroup) scrollTab.getChildAt(0)).getChildAt(index).getWidth();
            // Example: strip width 1000, tab left 1200, tab width 200 gives 1200 - 500 + 100 =
            // 800, so the scroll X animates to 800 over 500 ms.
            int currentScrollX = ((ViewGroup) scrollTab.getChildAt(0)).getChildAt(index).getLeft() - (width / 2);
            currentScrollX = currentScrollX + (currentItemWidth / 2);
            ValueAnimator a = ValueAnimator.ofInt(new int[]{scrollTab.getScrollX(), currentScrollX});
            a.setDuration(500);
            a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    scrollTab.scrollTo(value, 0);
                }
            });
            a.start();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * isNotification true marks a switch that is not a user tap: tabIsPressed is skipped and a
     * veto from beforePageChanged is ignored.
     */
    public void changeFragment(int index, boolean isNotification) {

        if (!isNotification) tabIsPressed(index);

        isNotifications = false;
        if (mPageChangeListener != null) {

            boolean changePage = mPageChangeListener.beforePageChanged(index);
            // A veto returns before setSelected, so both the highlight and the fragment stay on
            // the current tab.
            if (!changePage && !isNotification) return;

            mPageChangeListener.onPageChanged(index);
        }

        setSelected(index);
        // A null entry moves the highlight but leaves the current fragment showing;
        // commitNowAllowingStateLoss replaces it synchronously, even after state has been saved.
        if (fragments.get(index) != null) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .beginTransaction()
                    .replace(fragmentContainer.getId(), fragments.get(index))
                    .commitNowAllowingStateLoss();

        }

    }

    public void setBackGroundColor(int color) {
        fullLayout.setBackgroundColor(color);
    }

    public abstract ArrayList<Boolean> getEnabledRippleIndexes();

    public abstract ArrayList<Boolean> getPaddingIndexes();

    /**
     * Returning null hides the text labels and makes image-only tabs.
     */
    public abstract ArrayList<String> getTitlesSet();

    /**
     * The size of this list sets the number of tabs and badges.
     */
    public abstract ArrayList<Drawable> getIconsSet();

    public abstract ArrayList<Drawable> getSelectedIconColors();

    public abstract ArrayList<Integer> getSelectedTextColors();

    /**
     * Indexed by tab; changeFragment calls get on it, so it must cover every index that gets
     * selected.
     */
    public abstract ArrayList<Fragment> getFragments();

    public abstract int getSelectedColor();

    public abstract int getUnSelectedColor();

    public abstract int getLayoutResId();

    /**
     * Called on each user-initiated switch before the page listener is consulted.
     */
    public abstract int tabIsPressed(int i);

    /**
     * Called after setContentView; the id of the returned view is the target of each fragment
     * replace.
     */
    public abstract FrameLayout getFragmentContainer();

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Only setSelected updates this, so it tracks the highlighted tab even when a fragment swap is
     * skipped.
     */
    private void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * The override lasts only until the next setSelected call reinstalls the default listener on
     * tabs that have a fragment; a bad index is caught and printed.
     */
    public void overrideClickAtIndex(int index, View.OnClickListener onClickListener) {
        try {
            mTabParent.getChildAt(index).setOnClickListener(onClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the pre-created badge for that tab with empty text; a bad index is caught and printed.
     */
    public void addBadgeToIndex(int index, int textColor, int color) {

        try {
            BadgeView badgeView = BadgeViews.get(index);
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setTargetView(mTabParent.getChildAt(index));
            badgeView.setTextColor(textColor);
            badgeView.setBackground(13, color);
            badgeView.setText("");

            badgeView.setBadgeGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL);
            badgeView.setBadgeMargin(8, 0, 0, 11);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only hides the badge, leaving it attached so addBadgeToIndex can show it again.
     */
    public void removeBadgeAtIndex(int index) {
        try {
            BadgeViews.get(index).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any earlier listener; passing null removes page-change callbacks and vetoes.
     */
    public void setOnPageChangeListener(PageChangeListener listener) {
        this.mPageChangeListener = listener;
    }


    /**
     * beforePageChanged runs before each switch and can cancel a user tap by returning false;
     * onPageChanged runs once the switch is going ahead, before the tabs are restyled.
     */
    public interface PageChangeListener {

        boolean beforePageChanged(int index);

        void onPageChanged(int index);

    }


}
